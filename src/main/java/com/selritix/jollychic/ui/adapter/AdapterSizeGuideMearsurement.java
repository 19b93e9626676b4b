/*
 * ListView adapter where each row shows a size name above a nested ListViewHeight listing that
 * size's measurement properties. getView reuses a recycled row's holder through the view tag. It
 * then either creates the inner AdapterItemSizeGuideMeasurement on the row's first use, or swaps
 * the inner list's data and notifies it when the row is recycled.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.SizeGuideAreaEntity;
import com.selritix.jollychic.data.entity.serial.SizePropertyEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;
import com.selritix.jollychic.ui.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;

public class AdapterSizeGuideMearsurement extends AdapterBase<SizeGuideAreaEntity> {

    public AdapterSizeGuideMearsurement(Context context, List<SizeGuideAreaEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // For a new row, both child views are looked up once and kept in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_size_guide_measurement, parent, false);
            viewHolder.tvSizeName = (TextView) convertView.findViewById(R.id.tvSizeGuideSizeName);
            viewHolder.lvhContent = (ListViewHeight) convertView.findViewById(R.id.lvhSizeGuideContent);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SizeGuideAreaEntity sizeGuideAreaEntity = getList().get(position);
        viewHolder.tvSizeName.setText(sizeGuideAreaEntity.getSize());

        ArrayList<SizePropertyEntity> listSizeItems = sizeGuideAreaEntity.getSizePropertyList();

        // The cast relies on any adapter already on this inner list being one set below; a
        // recycled row always has one after its first getView.
        AdapterItemSizeGuideMeasurement adapterItemSizeGuideMeasurement = (AdapterItemSizeGuideMeasurement) viewHolder.lvhContent.getAdapter();
        // A null adapter means this row view was just inflated.
        if (adapterItemSizeGuideMeasurement == null) {

            adapterItemSizeGuideMeasurement = new AdapterItemSizeGuideMeasurement(getContext(), listSizeItems);
            viewHolder.lvhContent.setAdapter(adapterItemSizeGuideMeasurement);

        } else {
            // On a recycled row the inner adapter gets this size's properties, and the notify call
            // makes the inner list redraw instead of showing the previous size's rows.
            adapterItemSizeGuideMeasurement.setList(listSizeItems);
            adapterItemSizeGuideMeasurement.notifyDataSetChanged();
        }

        return convertView;
    }

    /**
     * Holds one row's two child views and is stored as that row view's tag.
     */
    private class ViewHolder {
        TextView tvSizeName;
        ListViewHeight lvhContent;
    }
}
