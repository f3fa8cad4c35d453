/*
 * Handles a tap on option A: it locks all four options, compares A's displayed text with the
 * fragment's correctAnswer, colours A and bumps the matching counter, and on a miss also
 * highlights the right option. It then starts the delay timer.
 */
package com.teltator.dutchdictionary;

import android.view.View;

class OptionAClickListener implements View.OnClickListener {
	
	final TestFragment fragment;
	
	OptionAClickListener(TestFragment fragment) {
		
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Locking first keeps further taps from scoring again until nextQuestion calls
		// enableOptions.
		fragment.disableOptions();

		String optionA = fragment.optionAText.getText().toString();

		if (optionA.equals(fragment.correctAnswer)) {
			System.out.println("correct");

			fragment.optionALayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));

			fragment.incrementTrueCount();

		} else {

			fragment.optionALayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));

			fragment.incrementFalseCount();

			fragment.highlightCorrect();

		}

		fragment.startDelayTimer();
	}

}
