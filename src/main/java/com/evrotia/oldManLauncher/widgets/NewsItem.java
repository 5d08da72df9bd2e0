package com.evrotia.oldManLauncher.widgets;

/**
 * A single news item that is displayed in the header bar
 */
final class NewsItem {

    final NewsHeaderView header;

    String title;

    String link;

    NewsItem(NewsHeaderView header) {
        this.header = header;
    }
}
