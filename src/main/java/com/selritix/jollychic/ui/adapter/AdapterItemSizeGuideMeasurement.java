/*
 * Shows the rows of a size guide list, one SizePropertyEntity per row, with its name, inch value
 * and centimetre value. getView inflates a row only when no view is recycled. It stores the three
 * TextViews in a ViewHolder kept as the view's tag, so later rows skip the findViewById lookups.
 * When the inch text contains a space, everything after the first space-separated part is drawn
 * smaller and grey.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.SizePropertyEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * <p>尺码指南适配器
 */
public class AdapterItemSizeGuideMeasurement extends AdapterBase<SizePropertyEntity> {

    public AdapterItemSizeGuideMeasurement(Context context,
                                           List<SizePropertyEntity> childList){
        super(context, childList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is attached as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.listitem_size_measurement_child, parent, false);
            viewHolder.tvSizeName = (TextView) convertView
                    .findViewById(R.id.tvSizeGuideSizeName);
            viewHolder.tvSizeInch = (TextView) convertView
                    .findViewById(R.id.tvSizeGuideInch);
            viewHolder.tvSizeCm = (TextView) convertView.findViewById(R.id.tvSizeGuideCm);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SizePropertyEntity entity = getList().get(position);
        // String.valueOf turns whatever getCm returns into text, whether it is a number or an
        // object.
        viewHolder.tvSizeCm.setText(String.valueOf(entity.getCm()));

        //为了使英寸部分的小数部分字体缩小一点
        String sizeInch = entity.getInch();
        // Without a space the text is shown as a single plain string.
        if(sizeInch.contains(" ")) {
            String[] split = sizeInch.split(" ");
            SpannableString ssSizeInch = new SpannableString(sizeInch);
            // The styling starts just after the first part and its space. For "12 1/2", split[0]
            // is "12", so the span covers positions 3 to 6, which is "1/2". The size 10 is in dip
            // because the second argument is true.
            ssSizeInch.setSpan(new AbsoluteSizeSpan(10, true),
                    split[0].length() + 1, sizeInch.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // It uses the same range as the size span, so only the smaller trailing part turns
            // grey.
            ssSizeInch.setSpan(new ForegroundColorSpan(
                            getContext().getResources().getColor(R.color.grey_font3)),
                    split[0].length() + 1, sizeInch.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvSizeInch.setText(ssSizeInch);
        }
        else {
            viewHolder.tvSizeInch.setText(sizeInch);
        }

        viewHolder.tvSizeName.setText(entity.getPropertyName());
        return convertView;
    }

    private class ViewHolder {
        TextView tvSizeName;
        TextView tvSizeInch;
        TextView tvSizeCm;
    }
}
