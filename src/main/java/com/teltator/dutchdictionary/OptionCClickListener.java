/*
 * Scores a tap on option C: all options are locked, C's text is compared with correctAnswer, C is
 * coloured correct or incorrect with the matching counter raised, and a miss also highlights the
 * right option before the delay timer starts.
 */
package com.teltator.dutchdictionary;

import android.view.View;

class OptionCClickListener implements View.OnClickListener {
	
	final TestFragment fragment;
	
	OptionCClickListener(TestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.disableOptions();

		String optionC = fragment.optionCText.getText().toString();

		if (optionC.equals(fragment.correctAnswer)) {

			fragment.optionCLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));

			fragment.incrementTrueCount();
		} else {

			fragment.optionCLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));

			fragment.incrementFalseCount();

			fragment.highlightCorrect();
		}

		fragment.startDelayTimer();
	}

}
