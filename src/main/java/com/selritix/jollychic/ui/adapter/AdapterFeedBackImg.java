/*
 * Grid of feedback images read from files, whose last cell always shows the add button instead of
 * an image. getView reuses cells through a tag-held ViewHolder and tags each delete button with
 * its position for the shared click listener. It decodes each other file into a 90dp square bitmap
 * rotated by the file's reported degree. The final list element is never decoded, so the list
 * needs one trailing entry that stands for the add cell.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolsBitmap;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.io.File;
import java.util.List;

/**
 * <p>feedback image list adapter</p>
 */

public class AdapterFeedBackImg extends AdapterBase<File> {

    private View.OnClickListener mOnClickListener;

    public AdapterFeedBackImg(Context context, List<File> list, View.OnClickListener onClickListener) {
        super(context, list);
        mOnClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_grid_feed_back_img, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.iv_feed_back_item_img);
            viewHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_feed_back_item_delete);
            viewHolder.tvAdd = (TextView) convertView.findViewById(R.id.tv_feed_back_item_add);

            // Attached once at inflation; the position tag set on each bind tells the listener
            // which image to delete.
            viewHolder.tvDelete.setOnClickListener(mOnClickListener);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvDelete.setTag(position);
        // The bitmap is cleared so a recycled image cell does not show its old picture behind the
        // add button.
        if (position == getList().size() - 1) {
            viewHolder.ivImg.setImageBitmap(null);
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.tvAdd.setVisibility(View.VISIBLE);

        } else {
            // Decodes the file again each time the cell is bound.
            setGoodsImg(getList().get(position), viewHolder.ivImg);

            viewHolder.tvDelete.setVisibility(View.VISIBLE);
            viewHolder.tvAdd.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView ivImg;
        TextView tvDelete;
        TextView tvAdd;
    }

    /**
     * Scales the file to fit a 90dp square in pixels, then rotates it by the degree
     * readPictureDegree reports so photos appear upright; a null file leaves the previous bitmap.
     */
    private void setGoodsImg(File fileImg, ImageView ivImg) {

        if (fileImg != null) {

            int widthOrHeight = (int) ToolDisplay.dip2Px(getContext(), 90);

            int degree = ToolsBitmap.readPictureDegree(fileImg.getAbsolutePath());
            ivImg.setImageBitmap(ToolsBitmap.rotatingBitmap(degree, ToolsBitmap.getScalBitmap(fileImg.getAbsolutePath(), widthOrHeight, widthOrHeight)));

        }
    }

}
