package com.teltator.dutchdictionary;

import android.os.CountDownTimer;

/**
 * Counts down a timer before showing a question.
 * When timer reaches 0, the next question is shown while the quiz timer runs on.
 */
class QuizTimer extends CountDownTimer {
    final TestFragment quizFragment;

    QuizTimer(TestFragment testFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        quizFragment = testFragment;
    }

    public void onFinish() {
        quizFragment.answerEnabled = true;
        quizFragment.nextQuestion();
    }

    public void onTick(long millisUntilFinished) {
        // Answers stay blocked on every tick of the countdown before the question.
        quizFragment.answerEnabled = false;
        quizFragment.disableOptions();
    }
}
