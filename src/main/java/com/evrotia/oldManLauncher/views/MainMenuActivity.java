/*
 * Home screen with three configurable shortcut items and a fixed phone item. initPanels binds
 * ShortcutButtons to the call, sms and all-apps items and, on first run, shows a full-screen
 * WelcomeView whose close callback hides it and records that first run is done. The open methods
 * reuse the matching item's click handling, and the labels from menuItems are matched by exact
 * text in onSelect.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ShortcutButtons;
import com.evrotia.oldManLauncher.widgets.ItemView;
import com.evrotia.oldManLauncher.widgets.NewsHeaderView;
import com.evrotia.oldManLauncher.widgets.WelcomeView;

public class MainMenuActivity extends BaseActivity
{
  ViewGroup rootView;
  NewsHeaderView headerView;
  ItemView callItem;
  ItemView smsItem;
  ItemView allAppsItem;
  ItemView phoneItem;
  FrameLayout welcomeContainer;
  private ShortcutButtons shortcutButtons;
  private WelcomeView welcomeView;

  final void initPanels()
  {
    // onResume calls load on this without a null check, so initPanels must run before the first
    // onResume.
    this.shortcutButtons = new ShortcutButtons(this, this.callItem, this.smsItem, this.allAppsItem);
    this.phoneItem.setLabelAndBackground("打电话", R.drawable.main_item_phone_selector);

    // welcomeView is only created here, so it stays null unless this is the first run.
    if (this.appConfig.isFirstRun()) {
      this.welcomeView = new WelcomeView(this);
      welcomeView.setListener(new MainMenuPanelCloseListener(this));
      welcomeContainer.addView(welcomeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      welcomeContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onSelect(String menuItem) {
    // Labels are compared by exact text and must stay in step with menuItems; "关闭" and any other
    // label only close the menu.
    if (menuItem.equals("设置")) {
      new SettingActivityIntent(this).start();
    } else if (menuItem.equals("所有程序")) {
      new AppsIntent(this).start();
    } else if (menuItem.equals("短信")) {
      new SmsListIntent(this).start();
    } else {
      closeMenu();
    }
  }

  final void openContacts() {
    new ContactActivityIntentBuilder(this).withAction("REQUEST_ACTION_SHOW_CONTACT").start();
  }

  @Override
  public final String[] menuItems() {
    return new String[]{"设置", "所有程序", "短信", "关闭"};
  }

  final void openCall() {
    // openCall, openSms and openAllApps delegate to the item's own onClick, passing this activity.
    this.callItem.onClick(this);
  }

  final void openSms() {
    this.smsItem.onClick(this);
  }

  final void openAllApps()
  {
    this.allAppsItem.onClick(this);
  }

  @Override
  public void onBackPressed()
  {
    // super is not called, so back never runs the default action; it only steps the welcome pages
    // back while they are visible.
    if (this.welcomeContainer.getVisibility() == View.VISIBLE)
      this.welcomeView.goToPreviousPage();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads on each resume so shortcuts changed on other screens show up.
    this.shortcutButtons.load();
  }
}
