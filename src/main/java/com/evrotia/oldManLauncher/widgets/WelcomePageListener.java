package com.evrotia.oldManLauncher.widgets;

/**
 * Moves the pager to the next page when a page is clicked
 * 
 */
final class WelcomePageListener implements PageClickCallback {
	final WelcomeView view;
	final int[] pages;

	WelcomePageListener(WelcomeView view, int[] pages) {
		this.view = view;
		this.pages = pages;
	}

	@Override
	public void onPageClicked(final int pageIndex) {
		int size = pages.length;
		if (pageIndex != size) {
			view.pager.setCurrentItem(pageIndex + 1);
		}
	}
}
