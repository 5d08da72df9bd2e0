package com.evrotia.oldManLauncher.widgets;

import android.support.v4.view.ViewPager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrotia.oldManLauncher.R;

/**
 * A view that represents introductory screens to the phone.
 * 
 */
public final class WelcomeView extends FrameLayout {
	ViewPager pager;

	Callback listener;
	
	public WelcomeView(Context context) {
		super(context);

		Context ctx = getContext();
		pager = new ViewPager(ctx);
		int[] pages = new int[] { R.drawable.welcome1, R.drawable.welcome2,
				R.drawable.welcome3 };
		
		final ImagePagerAdapter imageAdapter = new ImagePagerAdapter(ctx,pages);
		imageAdapter.setClickListener(new WelcomePageListener(this, pages));
		pager.setAdapter(imageAdapter);
		pager.setOnPageChangeListener(new WelcomeLastPageListener(this, pages));
		addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	}

    /**
     * Moves the pager to the previous page, if there is one
     */
    public final void goToPreviousPage() {
        int pageIndex = pager.getCurrentItem();
        if(pageIndex > 0){
            pager.setCurrentItem(pageIndex - 1); 
        }
    }

    /**
     * Sets a completion callback that is called when the pager reaches the page after the last image
     * @param l the callback to set
     */
    public final void setListener(Callback l) {
        listener = l;
    }
}
