/*
 * Handles a tap on option B by locking every option, scoring B's displayed text against
 * correctAnswer, colouring B, revealing the right option on a miss and then starting the delay
 * timer.
 */
package com.teltator.dutchdictionary;

import android.view.View;

class OptionBClickListener implements View.OnClickListener {
	
	final TestFragment fragment;
	
	OptionBClickListener(TestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.disableOptions();

		String optionB = fragment.optionBText.getText().toString();

		// Matching is on displayed text, so any option whose text equals correctAnswer scores as
		// correct.
		if (optionB.equals(fragment.correctAnswer)) {
			System.out.println("correct");

			fragment.optionBLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));

			fragment.incrementTrueCount();
		} else {

			fragment.optionBLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));

			fragment.incrementFalseCount();

			fragment.highlightCorrect();

		}

		fragment.startDelayTimer();

	}

}
