package com.evrotia.oldManLauncher.widgets;

import a.a.a.b.av;

/**
 * Notifies the welcome view's listener when the pager reaches the page after the last image
 * 
 */
final class WelcomeLastPageListener implements av {
	final WelcomeView view;
	final int[] pages;

	WelcomeLastPageListener(WelcomeView view, int[] pages) {
		this.view = view;
		this.pages = pages;
	}

	@Override
	public void a(int position) {
        int size = pages.length;
		if (position == size && view.listener != null) {
			view.listener.onDone();
		}
	}
}
