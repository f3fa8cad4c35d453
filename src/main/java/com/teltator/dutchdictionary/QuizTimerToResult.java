/*
 * Runs the overall quiz clock. Each tick shows the whole seconds left. On finishing, it stops the
 * fragment's timer, ends any pause after an answer, opens FinalResult with the question, correct
 * and incorrect counts, and switches the main screen back to its first drawer item.
 */
package com.teltator.dutchdictionary;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

class QuizTimerToResult extends CountDownTimer {
    final TestFragment quizFragment;

    QuizTimerToResult(TestFragment testFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        quizFragment = testFragment;
    }

    public void onFinish() {
        quizFragment.timer.cancel();
        quizFragment.running = false;
        try {
            // Time that runs out in the pause after an answer ends the pause first, so the next
            // question counts as shown and unanswered, as at any other time.
            if (!quizFragment.answerEnabled) {
                quizFragment.delayTimer.cancel();
                quizFragment.delayTimer.onFinish();
            }
            Intent intent = new Intent(quizFragment.getActivity(), FinalResult.class);
            Bundle bundle = new Bundle();
            bundle.putString("noQue", String.valueOf(quizFragment.questionCount));
            bundle.putString("noCorrect", String.valueOf(quizFragment.trueCount));
            bundle.putString("noIncorrect", String.valueOf(quizFragment.falseCount));
            intent.putExtras(bundle);
            quizFragment.startActivity(intent);
            ((MainActivity) quizFragment.getActivity()).selectItem(0);
        } catch (Exception e) {
            // Any exception on the way is only printed, and the steps after it are skipped.
            e.printStackTrace();
        }
    }

    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 4999 ms left shows 4 and the last second shows 0.
        quizFragment.timerText.setText(Long.toString(millisUntilFinished / 1000));
    }
}
