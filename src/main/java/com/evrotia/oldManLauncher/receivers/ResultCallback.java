/*
 * Receives an integer result code, as SmsSentReceiver passes for its sent action.
 */
package com.evrotia.oldManLauncher.receivers;

public interface ResultCallback {
    void onResultCode(int resultCode);
}
