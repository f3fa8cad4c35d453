/*
 * Scores a tap on option D the same way as the other options: lock all four, compare D's text with
 * correctAnswer, colour D, count the result, reveal the right option on a miss, then start the
 * delay timer.
 */
package com.teltator.dutchdictionary;

import android.view.View;

class OptionDClickListener implements View.OnClickListener {
	
	final TestFragment fragment;
	
	OptionDClickListener(TestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.disableOptions();

		String optionD = fragment.optionDText.getText().toString();

		if (optionD.equals(fragment.correctAnswer)) {

			fragment.optionDLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));

			fragment.incrementTrueCount();

		} else {

			fragment.optionDLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));

			fragment.incrementFalseCount();

			fragment.highlightCorrect();
		}

		fragment.startDelayTimer();
	}

}
