/*
 * Shows a list of regions or plain strings as single text rows, reading items by position from the
 * list passed to the constructor. Each row caches its TextView as the view's tag so recycled rows
 * skip findViewById.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.server.RegionEntity;

import java.util.ArrayList;

public class AdapterRegionInAddress extends BaseAdapter {

    private Context context;
    private ArrayList<? extends Object> countryList;

    public AdapterRegionInAddress(Context context, ArrayList<? extends Object> countryList) {
        this.context = context;
        this.countryList = countryList;

    }

    @Override
    public int getCount() {
        return countryList.size();
    }

    @Override
    public Object getItem(int position) {
        return countryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_region, parent, false);
            mText = (TextView) convertView.findViewById(R.id.mText);
            convertView.setTag(mText);
        } else {
            mText = (TextView) convertView.getTag();
        }

        // Size and color are set on every bind, not only at inflation, so new and recycled rows
        // alike show 16 sp black text.
        mText.setTextSize(16);
        mText.setTextColor(context.getResources().getColor(R.color.black));
        Object obj = countryList.get(position);
        // A RegionEntity shows its region name and a String shows itself, so one list can mix both
        // types.
        if (obj instanceof RegionEntity) {
            mText.setText(((RegionEntity) obj).getRegionName());
        } else if (obj instanceof String) {
            mText.setText(obj.toString());
        }
        return convertView;
    }
}
