/*
 * Shows each suggested word as one row of list_item_search_tip. A recycled row from the ListView
 * is reused, and a new one is inflated only when none is passed in; AdapterBase supplies both the
 * inflater and the item lookup.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * The search page's list of suggested words (one text row per word).
 */
public class AdapterSearchTip extends AdapterBase<String> {

    public AdapterSearchTip(Context context, List<String> tipList) {
        super(context, tipList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.list_item_search_tip, parent, false);
        }
        // The lookup runs on every call because a recycled row still shows its previous word and
        // no holder is kept.
        TextView tvTip = convertView.findViewById(R.id.tv_search_tip);
        tvTip.setText(getItem(position));
        return convertView;
    }
}
