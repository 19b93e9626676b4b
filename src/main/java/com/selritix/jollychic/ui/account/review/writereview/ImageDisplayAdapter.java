/*
 * Grid adapter for choosing photos, with a camera tile in cell 0 and the image Uris after it. Cell
 * n shows list item n-1. A checkbox mirrors that image's entry in checkedStates, which callers
 * reach through getCheckedStates. The checkbox is disabled, so its state changes only through that
 * array and a later redraw.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * class name：ImageDisplayAdapter<BR>
 * Class Description: Image adapter.<BR>
 */
public class ImageDisplayAdapter extends BaseListAdapter<Uri>{

    /**
     * Keyed by image index (adapter position minus one), not by adapter position; a missing key
     * reads as unchecked.
     */
    private SparseBooleanArray checkedStates;

    public ImageDisplayAdapter(Context context, List<Uri> items) {
        super(context, items);
        this.checkedStates = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        // One more cell than there are images, for the camera tile. An empty or null list still
        // gives one cell.
        return CollectionUtil.size(getList())+1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageItemHolder imageItemHolder;
        // A recycled cell reuses the holder stored in its tag, so the two findViewById lookups
        // happen once per inflated view.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_image_display, parent, false);
            imageItemHolder = new ImageItemHolder();
            imageItemHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_pic);
            imageItemHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.setTag(imageItemHolder);
        }else {
            imageItemHolder = (ImageItemHolder) convertView.getTag();
        }

        // Position 0 is the camera entry, images start at 1
        int imagePosition = position-1;
        if(position == 0){
            imageItemHolder.imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_write_review_camera));
            imageItemHolder.checkBox.setVisibility(View.GONE);
        }else{
            Uri uri = getList().get(imagePosition);
            GlideLoader.getInstance().load(uri).with(getContext()).intoView(imageItemHolder.imageView);
            imageItemHolder.checkBox.setVisibility(View.VISIBLE);
            // For example, adapter position 3 reads checkedStates at image index 2.
            imageItemHolder.checkBox.setChecked(checkedStates.get(imagePosition));
            // The disabled checkbox cannot toggle itself when tapped, so the check state always
            // comes from checkedStates.
            imageItemHolder.checkBox.setEnabled(false);
            imageItemHolder.imageView.setColorFilter(ContextCompat.getColor(getContext(),R.color.c_1A000000));
        }

        // The camera cell gets the tag -1, and image cells get their image index.
        imageItemHolder.checkBox.setTag(imagePosition);

        return convertView;

    }

    /**
     * Returns the adapter's own array, so changes made through it are what getView shows after the
     * next redraw.
     */
    public SparseBooleanArray getCheckedStates(){
        return checkedStates;
    }

    private class ImageItemHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

}
