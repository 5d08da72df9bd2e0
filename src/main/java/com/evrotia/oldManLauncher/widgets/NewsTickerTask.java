package com.evrotia.oldManLauncher.widgets;

/**
 * Fetches news when due, updates the time and news display and schedules the next tick.
 */
final class NewsTickerTask implements Runnable {

    final NewsHeaderView header;

    NewsTickerTask(NewsHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.fetchNews();
        header.updateTime();
        header.showNextNews();
        header.invalidate(); // Force view redraw
        header.scheduleTicker();
    }
}
