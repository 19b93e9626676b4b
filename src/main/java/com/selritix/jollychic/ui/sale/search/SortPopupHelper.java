/*
 * Builds the sort-option popup and keeps the sort anchor's visibility matched to the goods list.
 * The helper keeps no state, so one instance can serve repeated calls.
 */
package com.selritix.jollychic.ui.sale.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;

public class SortPopupHelper {

    public void updateVisibility(View anchorView, RecyclerView rvGoodsList) {
        // The anchor shows only when the list is VISIBLE; an INVISIBLE or GONE list makes the
        // anchor GONE.
        anchorView.setVisibility((rvGoodsList.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    public PopupWindow createSortPopup(Context context, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        @SuppressLint("InflateParams")
        View vPopupSort = LayoutInflater.from(context).inflate(R.layout.view_sort_new, null, false);
        ListView lvSortList = (ListView) vPopupSort.findViewById(R.id.lv_sort_list);
        lvSortList.setAdapter(adapter);
        lvSortList.setOnItemClickListener(listener);

        // Full width, with height wrapping the list content.
        PopupWindow popupWindow = new PopupWindow(vPopupSort, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background together with outside-touchable lets a touch outside close the
        // popup, including on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        return popupWindow;
    }
}
