package com.teltator.dutchdictionary;

import android.os.CountDownTimer;

/**
 * Counts down a timer before showing a question.
 * When timer reaches 0, call for the quiz to begin.
 */
class QuizTimer extends CountDownTimer {
    final TestFragment quizFragment;

    QuizTimer(TestFragment testFragment, long long1, long long2) {
        super(long1, long2);
        quizFragment = testFragment;
    }

    public void onFinish() {
        quizFragment.timer.cancel();
        // Both flags are set before startTest runs.
        quizFragment.running = true;
        quizFragment.answerEnabled = true;
        quizFragment.startTest();
    }

    public void onTick(long l) {
        // Answers stay blocked on every tick of the countdown before the question.
        quizFragment.answerEnabled = false;
        quizFragment.disableOptions();
    }
}
