package com.evrotia.oldManLauncher.widgets;

/**
 * Simple and tiny callback interface.
 */
public interface Callback {
	/**
	 * Signals whatever this callback is attached to that it is done
	 */
	void onDone();
}
