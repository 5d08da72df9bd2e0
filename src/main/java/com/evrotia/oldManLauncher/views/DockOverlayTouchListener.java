package com.evrotia.oldManLauncher.views;

import android.view.MotionEvent;
import android.view.View;

final class DockOverlayTouchListener
	implements View.OnTouchListener
{

	DockOverlayTouchListener(DockEditActivity dockeditactivity)
	{
		activity = dockeditactivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Returning true consumes the touch, so it never reaches views under the panel.
		return true;
	}

	final DockEditActivity activity;
}
