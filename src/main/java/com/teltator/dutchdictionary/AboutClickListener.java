/*
 * Opens the Webview activity from the about fragment when clicked, passing an "About" extra so
 * that activity can tell which page to show.
 */
package com.teltator.dutchdictionary;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final AboutFragment fragment;

    AboutClickListener(AboutFragment aboutFragment) {
        fragment = aboutFragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), Webview.class);
        intent.putExtra("About", "About");
        fragment.startActivity(intent);
    }
}
