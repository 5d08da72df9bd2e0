package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

/**
 * Listens for click events on the news bar and opens the news link in the browser
 */
final class NewsClickListener implements View.OnClickListener {

    final NewsHeaderView header;

    NewsClickListener(final NewsHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(final View v) {
        final NewsItem newsItem = (NewsItem) header.newsView.getTag();
        if (newsItem != null && !TextUtils.isEmpty(newsItem.link)) {
            Context context = header.getContext();
            String link = newsItem.link;
            if (!TextUtils.isEmpty(link)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    intent.setData(Uri.parse(link));
                    // Without the stock browser, any app that views the link opens it.
                    if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                        intent.setComponent(null);
                    }
                    context.startActivity(intent);
                } catch (Throwable e) {
                    Log.e("SystemComponent", "openBrowser error", e);
                }
            }
        }
    }
}
