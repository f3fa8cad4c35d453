/*
 * Plain holder for an icon view and a title view, with no behaviour.
 */
package com.teltator.dutchdictionary;

import android.widget.ImageView;
import android.widget.TextView;

//Holder

public class ItemViewHolder {

	ImageView iconView;
	TextView titleView;
		
}
