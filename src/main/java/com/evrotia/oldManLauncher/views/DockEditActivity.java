/*
 * Lets the user choose the app for each of three shortcut slots. Each select method starts
 * SelectAppActivity_ for slot 1, 2 or 3 with request code 3, and the result swaps dockImage
 * between a finished and an unfinished picture. Shortcut buttons load in setupViews and again on
 * every resume, so a new choice shows on return. When the window first gains focus, a dark
 * translucent overlay is built around the three items, leaving holes over them.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ShortcutButtons;
import com.evrotia.oldManLauncher.widgets.ItemView;
import com.evrotia.oldManLauncher.widgets.NewsHeaderView;
import com.evrotia.oldManLauncher.widgets.TitleLayout;

/**
 * 快捷键编辑
 */
public class DockEditActivity extends BaseActivity {
  ImageView dockImage;
  TitleLayout titleLayout;
  AbsoluteLayout overlayLayout;
  NewsHeaderView headerView;
  ViewGroup rootView;
  ItemView firstItem;
  ItemView secondItem;
  ItemView thirdItem;
  ItemView callItem;
  private ShortcutButtons shortcutButtons;

  private void startSelectApp(int position) {
    new SelectAppIntentBuilder(this).withPosition(position).start();
  }

  final void setupViews() {
    headerView.disable();
    overlayLayout.setVisibility(View.INVISIBLE);
    titleLayout.setTitle("选择快捷键");
    // onResume calls load on this without a null check, so setupViews must run before the first
    // onResume.
    this.shortcutButtons = new ShortcutButtons(this, firstItem, secondItem, thirdItem);
    shortcutButtons.load();
    callItem.setLabelAndBackground("打电话", R.drawable.call_button);
  }

  final void selectFirst() {
    startSelectApp(1);
  }

  final void selectSecond() {
    startSelectApp(2);
  }

  final void selectThird() {
    startSelectApp(3);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 3 is the one SelectAppIntentBuilder uses when started from an activity; any other code
    // goes to the base class.
    if (requestCode == 3) {
      if (resultCode == RESULT_OK) {
        dockImage.setImageResource(R.drawable.changedock_finished);
      } else {
        dockImage.setImageResource(R.drawable.changedock_unfinished);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    shortcutButtons.load();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The overlay is built once: it becomes visible at the end, so later focus gains skip this
    // block. Item bounds are read here because they are only set after layout.
    if (hasFocus && overlayLayout.getVisibility() != View.VISIBLE) {
      // The column spans the item width inset by 2 px per side; an item from 40 to 440 gives x1 =
      // 42, x2 = 438, columnWidth = 396.
      int x1 = firstItem.getLeft() + 2;
      int x2 = firstItem.getRight() - 2;
      int overlayWidth = overlayLayout.getWidth();
      int overlayHeight = overlayLayout.getHeight();

      int columnWidth = x2 - x1;
      // Each hole is inset 2 px at the top and 6 px at the bottom of its item.
      int firstY1 = firstItem.getTop() + 2;
      int firstY2 = firstItem.getBottom() - 6;
      int secondY1 = secondItem.getTop() + 2;
      int secondY2 = secondItem.getBottom() - 6;
      int thirdY1 = thirdItem.getTop() + 2;
      int thirdY2 = thirdItem.getBottom() - 6;
      // Gap heights between holes: a first item ending at 300 and a second starting at 320 give
      // firstY2 = 294, secondY1 = 322, deltaH1 = 28. deltaH3 runs from the third hole to the
      // overlay's bottom.
      int deltaH1 = secondY1 - firstY2;
      int deltaH2 = thirdY1 - secondY2;
      int deltaH3 = overlayHeight - thirdY2;

      // Six shade views: four stacked in the column (above the first hole, between the holes,
      // below the third) and two full-height side strips.
      View[] views = new View[6];
      // One listener serves all six; it consumes every touch, so taps on shaded areas do not reach
      // the views beneath.
      View.OnTouchListener onTouchListener = new DockOverlayTouchListener(this);
      for (int i = 0; i < views.length; i++) {
        views[i] = new View(this);
        // Black with alpha 0xb3, about 70% opaque.
        views[i].setBackgroundColor(Color.parseColor("#b3000000"));
        views[i].setOnTouchListener(onTouchListener);
      }

      AbsoluteLayout.LayoutParams lp;
      // AbsoluteLayout.LayoutParams takes width, height, x, y; this piece runs from the overlay
      // top down to the first hole.
      lp = new AbsoluteLayout.LayoutParams(columnWidth, firstY1, x1, 0);
      overlayLayout.addView(views[0], lp);
      lp = new AbsoluteLayout.LayoutParams(columnWidth, deltaH1, x1, firstY2);
      overlayLayout.addView(views[1], lp);
      lp = new AbsoluteLayout.LayoutParams(columnWidth, deltaH2, x1, secondY2);
      overlayLayout.addView(views[2], lp);
      lp = new AbsoluteLayout.LayoutParams(columnWidth, deltaH3, x1, thirdY2);
      overlayLayout.addView(views[3], lp);
      // The left strip spans x 0 to x1 at full height; the right strip starts at x2 and fills to
      // the overlay's width.
      lp = new AbsoluteLayout.LayoutParams(x1, overlayHeight, 0, 0);
      overlayLayout.addView(views[4], lp);
      lp = new AbsoluteLayout.LayoutParams(overlayWidth - x2, overlayHeight, x2, 0);
      overlayLayout.addView(views[5], lp);

      overlayLayout.setVisibility(View.VISIBLE);
    }
  }
}
