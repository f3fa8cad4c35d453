/*
 * Links the drawer layout to the toolbar's drawer button. Whenever the drawer finishes opening or
 * closing, it asks MainActivity to rebuild its options menu so the menu items can match the drawer
 * state.
 */
package com.teltator.dutchdictionary;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(
            MainActivity mainActivity, Activity hostActivity, DrawerLayout drawerLayout,
            Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        activity = mainActivity;
    }

    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        // The base call updates the toggle first. Invalidating afterwards makes the activity
        // create and prepare its options menu again.
        activity.invalidateOptionsMenu();
    }

    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
    }
}
