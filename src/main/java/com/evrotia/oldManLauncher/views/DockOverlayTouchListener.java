/*
 * Touch listener that consumes every touch by returning true, so the overlay shade views it is
 * attached to block taps beneath them.
 */
package com.evrotia.oldManLauncher.views;

import android.view.MotionEvent;
import android.view.View;

final class DockOverlayTouchListener
	implements View.OnTouchListener
{

	DockOverlayTouchListener(DockEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		return true;
	}

	final DockEditActivity activity;
}
