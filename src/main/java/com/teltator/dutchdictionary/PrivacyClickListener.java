package com.teltator.dutchdictionary;

import android.content.Intent;
import android.view.View;

// Opens the Webview activity with an extra telling it to show the privacy page.
class PrivacyClickListener implements View.OnClickListener {

    final AboutFragment fragment;

    PrivacyClickListener(AboutFragment aboutFragment) {
        fragment = aboutFragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), Webview.class);
        // The key and value are both "Privacy". Only this extra differs from the About click.
        intent.putExtra("Privacy", "Privacy");
        fragment.startActivity(intent);
    }
}
