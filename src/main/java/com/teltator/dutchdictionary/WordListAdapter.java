/*
 * Adapts a cursor of words to list rows for the favourites and history screens. The row count
 * comes from the cursor. getView moves the cursor to the requested position before reading the
 * key, word and meaning from columns 0, 1 and 2, so the cursor must stay open while the list is
 * shown. Rows are reused through a WordViewHolder kept in each view's tag.
 */
package com.teltator.dutchdictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WordListAdapter extends BaseAdapter {
    Cursor cursor;
    Context context;
    private String dataSuffix = "";

    private LayoutInflater inflater = null;
    SharedPreferences prefs;

    public WordListAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = this.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Items are not looked up in the cursor; the position itself serves as both item and id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WordViewHolder viewHolder;
        View inflatedView = view;
        try {

            // Only a fresh row needs inflating and its child views found, because a recycled row
            // already carries its holder.
            if (inflatedView == null) {
                viewHolder = new WordViewHolder(this);

                inflatedView = inflater.inflate(
                        R.layout.custom_list_word_inflater, null, false);

                viewHolder.wordView = (TextView) inflatedView
                        .findViewById(R.id.tv_custom_list_word);
                viewHolder.meaningView = (TextView) inflatedView
                        .findViewById(R.id.tv_custom_list_mean);
                viewHolder.rowLayout = (LinearLayout) inflatedView
                        .findViewById(R.id.ll_set_id);

                inflatedView.setTag(viewHolder);
            } else {
                viewHolder = (WordViewHolder) inflatedView.getTag();
            }
            // This move is needed because the cursor position is shared and the list asks for rows
            // in any order, for example position 5 and then 2 while scrolling back.
            cursor.moveToPosition(position);


            Typeface tf = Typeface.createFromAsset(context.getAssets(),
                    "fonts/shruti.ttf");
            viewHolder.meaningView.setTypeface(tf);

            dataSuffix = prefs.getString("Data", "");
            viewHolder.wordView.setText(cursor.getString(1).trim());
            viewHolder.meaningView.setText(WordFormatter.formatMeaning(cursor.getString(2).trim(),dataSuffix));
            // This tag is what ListWordClickListener sends as the "Word" extra.
            viewHolder.rowLayout.setTag(cursor.getString(0).trim());
            viewHolder.rowLayout.setOnClickListener(new ListWordClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in List View:- " + e);
        }
        return inflatedView;
    }
}
