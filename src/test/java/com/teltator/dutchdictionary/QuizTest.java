/*
 * Plays the quiz section with fixed random draws and checks its questions, scoring, option
 * colours, two-second pause, countdown, result screen and the empty-table case. The AsyncTask
 * executor is swapped for a paused one before the quiz opens, so DataCheckTask waits until
 * startQuiz has replaced the fragment's Random; running the queued tasks then builds the first
 * question from DRAWS. Time is advanced with looper idles, and FinalResult is checked both from
 * the quiz and when built directly from its three string extras.
 */
package com.teltator.dutchdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Draws for two questions, five each: question row, first distractor, answer slot, second and
     * third distractors. The first draws its first distractor on the question row, so its first
     * three are drawn again; it asks "bicycle" with its meaning in B, and the third distractor at
     * the highest draw, the last word; the second asks "book" with its meaning in A.
     */
    static final int[] DRAWS = {4, 0, 0, 0, 0, 1, 2, 36, 2, 0, 0, 6, 4};

    MainActivity main;
    TestFragment quiz;
    /**
     * Holds AsyncTask work until runAll, so the quiz's first database task cannot run before its
     * Random is replaced.
     */
    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void startApp() throws Exception {
        main = AppLauncher.startMain();
        // From here on, AsyncTasks started by the app queue on background instead of running.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Taps the drawer's Quiz row and lets DataCheckTask answer, with the draws above. */
    void startQuiz() {
        AppLauncher.tapDrawerRow(main, 1);
        AppLauncher.idleFor(100);
        quiz = (TestFragment) main.getFragmentManager().findFragmentById(R.id.frame_container);
        // Replaces the fragment's Random after it is created but before its queued task runs, so
        // the first question uses DRAWS.
        quiz.random = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored and draws cycle through DRAWS, so each value must already
                // fit the bound the quiz passes.
                return DRAWS[next++ % DRAWS.length];
            }
        };
        // Runs the queued task, then idles the looper so the results posted back to the main
        // thread reach the views.
        background.runAll();
        AppLauncher.idleFor(0);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    int colour(int id) {
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
    }

    int colourResource(int id) {
        return main.getResources().getColor(id);
    }

    @Test
    public void firstQuestionShowsAWordWithItsMeaningAmongTheOptions() {
        startQuiz();
        assertEquals("bicycle", text(R.id.tv_Test_Question));
        assertEquals("de brug", text(R.id.tv_Test_OptoinA));
        assertEquals("de fiets", text(R.id.tv_Text_OptionB));
        assertEquals("de vogel", text(R.id.tv_Text_OptionC));
        assertEquals("de wereld", text(R.id.tv_Text_OptionD));
        assertEquals("0", text(R.id.tv_Test_True));
        assertEquals("0", text(R.id.tv_Test_False));
    }

    @Test
    public void rightTapScoresAndTheNextQuestionFollowsTwoSecondsLater() {
        startQuiz();
        // Kept to check that the first question's cursor is closed once the next question replaces
        // it.
        Cursor firstWords = ReflectionHelpers.getField(quiz, "wordCursor");
        main.findViewById(R.id.ll_Opt_B).performClick();
        assertEquals("1", text(R.id.tv_Test_True));
        assertEquals("0", text(R.id.tv_Test_False));
        assertEquals(colourResource(R.color.correct), colour(R.id.ll_Opt_B));

        // At 1900 ms the pause is not over: all four options are locked and the question is
        // unchanged; 100 ms more brings the next one.
        AppLauncher.idleFor(1900);
        for (int id : new int[] {R.id.ll_Opt_A, R.id.ll_Opt_B, R.id.ll_Opt_C, R.id.ll_Opt_D}) {
            assertFalse(main.findViewById(id).isClickable());
        }
        assertEquals("bicycle", text(R.id.tv_Test_Question));

        AppLauncher.idleFor(100);
        assertEquals("book", text(R.id.tv_Test_Question));
        assertTrue(firstWords.isClosed());
        assertEquals("het boek", text(R.id.tv_Test_OptoinA));
        assertEquals("de stoel", text(R.id.tv_Text_OptionD));
        View optionB = main.findViewById(R.id.ll_Opt_B);
        assertTrue(optionB.isClickable());
        // The next question resets option B from the correct colour back to its normal colour.
        assertEquals(colourResource(R.color.optionA), colour(R.id.ll_Opt_B));
    }

    @Test
    public void wrongTapScoresAndShowsTheRightOption() {
        startQuiz();
        // C is wrong for bicycle, whose meaning is in B, so C turns the incorrect colour and B the
        // correct one.
        main.findViewById(R.id.ll_Opt_C).performClick();
        assertEquals("0", text(R.id.tv_Test_True));
        assertEquals("1", text(R.id.tv_Test_False));
        assertEquals(colourResource(R.color.incorrect), colour(R.id.ll_Opt_C));
        assertEquals(colourResource(R.color.correct), colour(R.id.ll_Opt_B));
        assertEquals(colourResource(R.color.optionA), colour(R.id.ll_Opt_A));
    }

    @Test
    public void countdownRunsOnThroughAnswersThenOpensResultWithTheCountsAndReturnsHome() {
        startQuiz();
        main.findViewById(R.id.ll_Opt_B).performClick();
        AppLauncher.idleFor(2000);
        // 2000 ms brings the second question, and 57700 ms more runs the countdown close to its
        // end.
        AppLauncher.idleFor(57700);

        // Time runs out in the pause after this answer, about a second later.
        main.findViewById(R.id.ll_Opt_A).performClick();
        AppLauncher.idleFor(2000);
        FinalResult result = AppLauncher.startNext(main, FinalResult.class);
        // noQue is 3 after two answers, both right; the tests expect percentages over one less
        // than noQue, so 2 of 2 shows 100%.
        assertEquals("3", result.getIntent().getStringExtra("noQue"));
        assertEquals("2", result.getIntent().getStringExtra("noCorrect"));
        assertEquals("0", result.getIntent().getStringExtra("noIncorrect"));
        assertEquals("100%", text(result, R.id.tv_Final_True_Percent));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals("Home", text(R.id.textViewActivityTitle));
    }

    @Test
    public void leavingTheQuizInThePauseStopsItsTimers() {
        startQuiz();
        main.findViewById(R.id.ll_Opt_B).performClick();
        AppLauncher.tapDrawerRow(main, 0);
        // 62 seconds is past any pending pause or countdown; with the quiz fragment gone, no
        // result screen is expected to start.
        AppLauncher.idleFor(62000);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyWordTableShowsToastAndNoQuestion() {
        // Empties the word table in the database file before the quiz loads its words.
        SQLiteDatabase.openDatabase("/data/data/com.teltator.dutchdictionary/databases/eng_dutch.sqlite",
                null, SQLiteDatabase.OPEN_READWRITE).delete("eng_dutch", null, null);
        startQuiz();
        assertEquals("No Data in Database", ShadowToast.getTextOfLatestToast());
        // No question is set, so the question text stays empty.
        assertEquals("", text(R.id.tv_Test_Question));
    }

    FinalResult result(String questions, String right, String wrong) {
        Intent intent = new Intent(main, FinalResult.class)
                .putExtra("noQue", questions).putExtra("noCorrect", right).putExtra("noIncorrect", wrong);
        return Robolectric.buildActivity(FinalResult.class, intent).setup().get();
    }

    static String text(FinalResult result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsCountsAndPercentagesAndAToolbarItemGoesBack() {
        FinalResult result = result("11", "7", "3");
        // The shown question count is one less than noQue, 11 gives 10; percentages use it, 7 of
        // 10 is 70% and 3 of 10 is 30%.
        assertEquals("10", text(result, R.id.tv_final_noOfQue));
        assertEquals("7", text(result, R.id.tv_Final_True_Ans));
        assertEquals("3", text(result, R.id.tv_Final_False_Ans));
        assertEquals("70%", text(result, R.id.tv_Final_True_Percent));
        assertEquals("30%", text(result, R.id.tv_Final_False_Percent));

        // Up in the toolbar finishes the result screen.
        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultShowsZeroPercentForACountOfZero() {
        FinalResult result = result("5", "0", "4");
        // A count of 0 gives 0% without error, and 4 wrong of the 4 counted questions gives 100%.
        assertEquals("0%", text(result, R.id.tv_Final_True_Percent));
        assertEquals("100%", text(result, R.id.tv_Final_False_Percent));
    }
}
