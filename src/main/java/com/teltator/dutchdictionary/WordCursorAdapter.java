/*
 * Binds the home screen's word cursor to list rows. newView inflates a row, and bindView fills it
 * from the cursor's current row: the word from column 2, the meaning from column 3 and a key from
 * column 1. The key goes into the row's tag, and the meaning is passed to WordFormatter with the
 * "Data" preference that HomeFragment stores.
 */
package com.teltator.dutchdictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WordCursorAdapter extends CursorAdapter {
    private String className = WordCursorAdapter.class.getSimpleName();
    private String dataSuffix = "";
    private final LayoutInflater inflater;
    SharedPreferences prefs;
    private View rowView;
    Context context;

    public WordCursorAdapter(Context context, Cursor cursor) {
        // Flags 0 turn off automatic requery and content observing, so the cursor changes only
        // through changeCursor, as SearchHandler does.
        super(context, cursor, 0);
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    // Sets the word and meaning TextViews with the query values in the
    // cursor.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Get the word, meaning view and row layout from the view and then
        // assign them each their values.
        TextView wordView = (TextView) view
                .findViewById(R.id.tv_custom_list_word);
        TextView meaningView = (TextView) view
                .findViewById(R.id.tv_custom_list_mean);
        LinearLayout rowLayout = (LinearLayout) view
                .findViewById(R.id.ll_set_id);

        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/shruti.ttf");
        meaningView.setTypeface(tf);

        // The preference is read on each bind, so a value written after this adapter was built is
        // still picked up. An unset key gives an empty suffix.
        dataSuffix = prefs.getString("Data", "");
        wordView.setText(cursor.getString(2).trim());
        meaningView.setText(WordFormatter.formatMeaning(cursor.getString(3).trim(), dataSuffix));
        rowLayout.setTag(cursor.getString(1).trim());
        rowLayout.setOnClickListener(new CursorWordClickListener(this, context));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Inflating against the parent without attaching lets the row's layout parameters apply,
        // and the list attaches the row itself.
        rowView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.custom_list_word_inflater, viewGroup, false);
        return rowView;
    }

}
