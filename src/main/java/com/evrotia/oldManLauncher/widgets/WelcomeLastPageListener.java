package com.evrotia.oldManLauncher.widgets;

import android.support.v4.view.ViewPager;

/**
 * Notifies the welcome view's listener when the pager reaches the page after the last image
 * 
 */
final class WelcomeLastPageListener extends ViewPager.SimpleOnPageChangeListener {
	final WelcomeView view;
	final int[] pages;

	WelcomeLastPageListener(WelcomeView view, int[] pages) {
		this.view = view;
		this.pages = pages;
	}

	@Override
	public void onPageSelected(int position) {
        int size = pages.length;
		if (position == size && view.listener != null) {
			view.listener.onDone();
		}
	}
}
