package com.teltator.dutchdictionary;

import android.os.AsyncTask;
import android.widget.Toast;

import com.teltator.dutchdictionary.db.DBHelper;

/**
 * Displays a loading dialog while checking the app's database for content.
 */
class DataCheckTask extends AsyncTask<Void, Void, Boolean> {
    final TestFragment quizFragment;

    DataCheckTask(TestFragment testFragment) {
        quizFragment = testFragment;
    }

    // Use the DBHelper to see if we have a word count greater than 0.
    protected Boolean checkDatabase(Void... params) {
        // Runs on the background thread and also stores the count on the fragment.
        quizFragment.wordCount = DBHelper.getDatabase().getWordCount();

        // A zero or negative count both mean no data.
        if (quizFragment.wordCount <= 0) {
            return false;
        }

        return true;
    }

    // This is called after the database check is complete. Used to cancel the dialog.
    protected void onCheckDone(Boolean withData) {
        // Called from onPostExecute on the UI thread, so showQuestion can touch views.
        super.onPostExecute(withData);
        if (withData) {
            quizFragment.showQuestion();
        } else {
            // Toasts have to be shown from the UI thread.
            Toast.makeText(quizFragment.getActivity(), "No Data in Database", Toast.LENGTH_SHORT).show();
        }
        // The dialog is cancelled in both outcomes, after the question or Toast.
        quizFragment.loadingDialog.cancel();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkDatabase(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCheckDone(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground starts, and cancelled in onCheckDone.
        quizFragment.loadingDialog.show();
    }
}
