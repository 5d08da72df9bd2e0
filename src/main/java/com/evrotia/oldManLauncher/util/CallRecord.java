/*
 * Immutable holder for one call log row: its id, number and time, built by CallLogReader from a
 * query's _ID, NUMBER and DATE columns.
 */
package com.evrotia.oldManLauncher.util;

/**
 * 通话记录: one call log row.
 */
public final class CallRecord {
    private final int id;
    private final String number;
    private final long time;

    CallRecord(int id, String number, long time) {
        this.id = id;
        this.number = number;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getTime() {
        return time;
    }
}
