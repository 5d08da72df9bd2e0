package com.evrotia.oldManLauncher.widgets;

import java.util.List;

/**
 * A callback that is executed when the news feed XML is received. It rebuilds the header's
 * news item list from the feed items.
 */
final class NewsFeedCallback extends com.a.b.c {

    final NewsHeaderView header;

    NewsFeedCallback(NewsHeaderView header) {
        this.header = header;
    }

    @Override
    public void b(Object data) {
        final com.a.c.e channel = (com.a.c.e) data;
        if (channel != null) {
            final List<com.a.c.e> items = channel.a("item");
            synchronized (header.newsItems) {
                header.newsItems.clear();
                for (com.a.c.e item : items) {
                    final NewsItem newsItem = new NewsItem(header);
                    newsItem.title = item.b("title");
                    newsItem.link = item.b("link");
                    header.newsItems.add(newsItem);
                }
            }
        }
    }
}
