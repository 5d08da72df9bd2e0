package com.evrotia.oldManLauncher.widgets;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;

import java.util.List;

/**
 * A callback that is executed when the news feed XML is received. It rebuilds the header's
 * news item list from the feed items.
 */
final class NewsFeedCallback extends AjaxCallback<XmlDom> {

    final NewsHeaderView header;

    NewsFeedCallback(NewsHeaderView header) {
        this.header = header;
    }

    @Override
    public void callback(String url, XmlDom channel, AjaxStatus status) {
        if (channel != null) {
            final List<XmlDom> items = channel.tags("item");
            synchronized (header.newsItems) {
                header.newsItems.clear();
                for (XmlDom item : items) {
                    final NewsItem newsItem = new NewsItem(header);
                    newsItem.title = item.text("title");
                    newsItem.link = item.text("link");
                    header.newsItems.add(newsItem);
                }
            }
        }
    }
}
