/*
 * Shows a clock header that alternates with news headlines. A self-rescheduling ticker on a
 * Handler runs every five seconds. Each tick fetches the feed at most once an hour, refreshes the
 * time, date, weekday and day-part labels, and then flips between the clock and a randomly chosen
 * headline. NewsFeedCallback fills newsItems while showNextNews reads it, so both lock on that
 * list. The view fields and fade animations are assigned by a subclass, which must call initView
 * after binding them.
 */
package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.util.XmlDom;
import com.evrotia.oldManLauncher.util.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * A view group that shows the time, date and weekday, alternating with random news headlines
 * fetched from a news feed.
 */
public class NewsHeaderView extends RelativeLayout {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is Saturday.
     */
    static String[] WEEKDAYS = new String[] {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

    /**
     * Index 0 covers hours 0 to 11, index 1 covers hour 12 only, and index 2 covers hours 13 to
     * 23.
     */
    static String[] AM_PM = new String[] {"上午","中午","下午"};

    /**
     * Created by initView and null until then, which onDetachedFromWindow checks for.
     */
    Handler handler;

    Runnable ticker;

    TextView timeView;

    TextView dateView;

    TextView ampmView;

    TextView weekView;

    TextView newsView;

    TextView newsLogoView;

    View headerRoot;

    Calendar calendar = Calendar.getInstance();
    CharSequence timeFormat = "k:mm";
    Animation fadeIn;

    Animation fadeOut;
    /**
     * A raw list of NewsItem, also used as the lock between the feed callback and showNextNews.
     */
    List newsItems = new ArrayList();

    Random random = new Random();

    /**
     * Static, so the hourly limit on fetches is shared by every header instance in the process.
     */
    private static long lastFetchTime = 0;

    private boolean enabled = true;

    public NewsHeaderView(Context context) {
        super(context);
    }

    public NewsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void setNewsVisibility(final int visibility) {
        // The fade animations run only on a real change, but the visibility itself is set either
        // way.
        if (visibility != newsView.getVisibility()) {
            if (visibility == View.VISIBLE) {
                newsView.startAnimation(fadeIn);
                newsLogoView.startAnimation(fadeIn);
            } else {
                newsView.startAnimation(fadeOut);
                newsLogoView.startAnimation(fadeOut);
            }
        }
        newsView.setVisibility(visibility);
        newsLogoView.setVisibility(visibility);
    }

    final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // twoDigits pads each part, so month 3 and day 9 give "-03-09" at the end.
        final String dateTime = twoDigits(year) + "-" + twoDigits(month) + "-" + twoDigits(day);
        final CharSequence time = DateFormat.format(timeFormat, calendar);
        // For example, hour 12 picks AM_PM[1], hour 9 picks AM_PM[0] and hour 15 picks AM_PM[2].
        final String ampm = hour == 12 ? AM_PM[1] : hour >= 0 && hour < 12 ? AM_PM[0] : AM_PM[2];
        final String dayOfWeek = WEEKDAYS[week];
        // Check if the text views have been initialized.
        if (timeView != null) {
            timeView.setText(time);
            dateView.setText(dateTime);
            ampmView.setText(ampm);
            weekView.setText(dayOfWeek);
        }
    }

    final void setTimeVisibility(final int visibility) {
        if (visibility != timeView.getVisibility()) {
            if (visibility == View.VISIBLE) {
                timeView.startAnimation(fadeIn);
                dateView.startAnimation(fadeIn);
                ampmView.startAnimation(fadeIn);
                weekView.startAnimation(fadeIn);
            } else {
                timeView.startAnimation(fadeOut);
                dateView.startAnimation(fadeOut);
                ampmView.startAnimation(fadeOut);
                weekView.startAnimation(fadeOut);
            }
        }
        timeView.setVisibility(visibility);
        dateView.setVisibility(visibility);
        ampmView.setVisibility(visibility);
        weekView.setVisibility(visibility);
    }

    final void showNextNews() {
        if (hasNews()) {
            setTimeVisibility(View.INVISIBLE);
            setNewsVisibility(View.VISIBLE);
            NewsItem item = null;
            synchronized (newsItems) {
                // Picks uniformly among the current headlines; the size and the get happen under
                // one lock, so they see the same list.
                int i = random.nextInt(newsItems.size());
                item =(NewsItem) newsItems.get(i);
            }

            // Cleared first so a click never opens the link of the headline shown before.
            newsView.setTag(null);
            if (item != null) {
                newsView.setText(item.title);
                // We also set the NewsItem as the tag of the view, so the click listener can
                // launch the web page.
                newsView.setTag(item);
            }
        } else {
            setNewsVisibility(View.GONE);
            setTimeVisibility(View.VISIBLE);
        }
    }

    static String twoDigits(int x) {
        final String s = "" + x;
        if (s.length() == 1) {
            return "0" + s;
        } else {
            return s;
        }
    }

    final void scheduleTicker() {
        // Schedule the ticker at the next 5 second boundary of the uptime clock.
        long now = SystemClock.uptimeMillis();
        // Rounds up to the next multiple of 5000 ms. For example, now 12,300 gives 12,300 + 2,700
        // = 15,000, and now exactly 15,000 gives 20,000, so the delay is never zero.
        long next = now + (5 * 1000 - now % (5 * 1000));
        handler.postAtTime(ticker, next);
    }

    private boolean hasNews() {
        if (!enabled) {
            return false;
        }
        if (newsView == null) {
            return false;
        }
        // News is offered only while the news view is hidden, so ticks alternate: one tick shows a
        // headline, and the next finds it visible and shows the clock again.
        if (newsView.getVisibility() != View.GONE) {
            return false;
        }

        synchronized (newsItems) {
            if (newsItems != null && newsItems.size() > 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The ticker reschedules itself, so it stops only here, when the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(ticker);
        }
    }

    public final void disable() {
        // Makes hasNews return false, so the next tick hides any headline and shows the clock;
        // fetching still goes on.
        enabled = false;
    }

    final void initView() {
        // The null check makes initView run only once, and edit mode skips fonts, the click
        // listener and the ticker in the layout editor.
        if (handler == null && !isInEditMode()) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font.ttf");
            } catch (Throwable t) // Just in case
            {

            }

            // If the font asset is missing or fails to load, the labels keep their default
            // typeface.
            if (typeface != null) {
                timeView.setTypeface(typeface);
                dateView.setTypeface(typeface);
                ampmView.setTypeface(typeface);
                weekView.setTypeface(typeface);
            }

            newsView.setOnClickListener(new NewsClickListener(this));
            handler = new Handler();
            ticker = new NewsTickerTask(this);
            // The first tick runs synchronously here, so the clock is filled in at once and the
            // next tick is scheduled.
            ticker.run(); // Kick off the ticker
        }
    }

    final void fetchNews() {
        long curNow = System.currentTimeMillis();
        if (curNow - lastFetchTime >= 60 * 60 * 1000L) {
            // Stamped before the request, so a failed or empty fetch is not retried until the hour
            // has passed.
            lastFetchTime = curNow;
            AQuery request = new AQuery(this);
            // The system property points the feed at another server (a stand-in feed in runs and tests).
            request.ajax(
                    System.getProperty("oldManLauncher.newsUrl",
                            "http://m.chinanews.com/iphone/xwlb/newRss.xml") + "?_="
                            + DateFormats.hourStamp.format(new Date()), XmlDom.class,
                    new NewsFeedCallback(this));
        }
    }
}
