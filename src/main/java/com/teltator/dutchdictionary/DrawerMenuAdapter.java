/*
 * Feeds the navigation drawer's list. Each position pairs the title at that index with the icon at
 * the same index, and rows are recycled through an ItemViewHolder kept in the view's tag.
 */
package com.teltator.dutchdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawerMenuAdapter extends BaseAdapter {
    String[] menuTitles;
    /**
     * Icons are in drawer order, and the title at each index must describe the icon at that index.
     * Only seven positions have icons.
     */
    int[] menuIcons = new int[] {
            R.drawable.home_icon,
            R.drawable.test_icon,
            R.drawable.fav_icon,
            R.drawable.his_icon,
            R.drawable.rate_icon,
            R.drawable.moreapps,
            R.drawable.about_icon};
    Context context;
    LayoutInflater inflater;

    public DrawerMenuAdapter(Context context, String[] menuArr) {
        this.context = context;
        this.menuTitles = menuArr;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menuTitles.length;
    }

    @Override
    public Object getItem(int index) {
        // Items are identified by position alone, so the boxed position is returned as the item.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        System.out.println("In View");
        ItemViewHolder holder;
        View returnView = view;

        try {
            // A null view means there is no row to recycle. A row is inflated, its two child views
            // are looked up once, and they are stored in the tag for later calls.
            if (returnView == null) {
                holder = new ItemViewHolder();

                // Find the menu item text and image in the adapter view.
                returnView = inflater.inflate(R.layout.layout_menu_adapter, null, false);
                holder.titleView = (TextView) returnView.findViewById(R.id.tv_Menu_Item);
                holder.iconView = (ImageView) returnView.findViewById(R.id.iv_Menu_Item);

                returnView.setTag(holder);
            } else {
                holder = (ItemViewHolder) returnView.getTag();
            }
            holder.titleView.setText(menuTitles[index]);
            holder.iconView.setImageResource(menuIcons[index]);
        } catch (Exception e) {
            // Any exception while binding is only printed, and the view is returned as far as it
            // was set up.
            System.out.println("Errors in View (Item List Adapter):- " + e);
        }

        return returnView;
    }

}
