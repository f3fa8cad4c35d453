/*
 * When the interstitial is closed, requests a new ad for the next showing and moves the quiz on to
 * the next question.
 */
package com.teltator.dutchdictionary;

import com.google.android.gms.ads.AdListener;

class TestAdListener extends AdListener {

	final TestFragment fragment;
	
	TestAdListener(TestFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onAdClosed() {
		
		fragment.loadAdRequest();
		fragment.nextQuestion();
	}
}
