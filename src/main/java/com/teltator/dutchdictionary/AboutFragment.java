/*
 * Builds the about screen. It inflates the layout, starts an ad request, and attaches click
 * listeners to the about row and the privacy text. Each listener keeps this fragment so it can
 * start the Webview activity with its own extra.
 */
package com.teltator.dutchdictionary;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fragment showing the about menu and an ad view.
 */
public class AboutFragment extends Fragment {

    TextView privacyText;
    LinearLayout aboutLayout;
    private View rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_about_fragment, container, false);

        // Load the ad.
        AdView adView = (AdView) rootView.findViewById(R.id.adViewabout);
        adView.loadAd(new AdRequest.Builder().build());

        // "About" section
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.about_layout);
        // Passing this fragment lets the listener use its activity as the intent context and start
        // the new activity from it.
        aboutLayout.setOnClickListener(new AboutClickListener(this));

        // Privacy policy
        privacyText = (TextView) rootView.findViewById(R.id.privacytxt);
        privacyText.setOnClickListener(new PrivacyClickListener(this));

        return rootView;
    }
}
