/*
 * Receives clicked page indexes; the final index is the trailing blank page.
 */
package com.evrotia.oldManLauncher.widgets;

public interface PageClickCallback {
	void onPageClicked(int page);
}
