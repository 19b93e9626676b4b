/*
 * Grid adapter for the photos attached to a review, holding up to five Uris plus a trailing camera
 * slot while fewer than five are present. Each cell's delete button carries its position as a tag
 * and shares one click listener passed in by the screen. Images load as bitmaps at 90dp, are
 * rotated by their EXIF rotation, and are discarded if the cell has become the camera slot
 * meanwhile.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * class name：WriteReviewPhotoAdapter<BR>
 * Class Description: Photos attached to a review, with an add-photo slot while fewer than 5 are chosen.<BR>
 */
public class WriteReviewPhotoAdapter extends BaseListAdapter<Uri>{

    /**
     * Shared by every delete button; the handler reads the button's Integer tag to know which
     * photo to remove.
     */
    private View.OnClickListener clickListener;

    public WriteReviewPhotoAdapter(Context context, List<Uri> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener=clickListener;
    }

    @Override
    public int getCount() {
        // For example, 3 photos give 4 cells with the camera slot last, while 5 photos give
        // exactly 5 cells and no camera slot.
        int size= CollectionUtil.size(getList());
        if(size<5){
            return size+1;
        }else {
            return size;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItemHolder imageItemHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_write_review_photo, parent, false);
            imageItemHolder = new PhotoItemHolder();
            imageItemHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_feed_back_item_img);
            imageItemHolder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_item_img_del);
            // The listener is attached only when the view is inflated. The position tag is
            // refreshed on every bind below, so recycled buttons report their current cell.
            imageItemHolder.deleteButton.setOnClickListener(clickListener);
            convertView.setTag(imageItemHolder);
        }else {
            imageItemHolder = (PhotoItemHolder) convertView.getTag();
        }
        imageItemHolder.deleteButton.setTag(position);
        // The cell is the camera slot when the list is empty or when it is the extra last cell
        // while under five photos. This is the same rule as getCount.
        if(CollectionUtil.size(getList())==0||
                (CollectionUtil.size(getList())<5&&position==getCount()-1)){
            imageItemHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageItemHolder.imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_write_review_camera));
            imageItemHolder.deleteButton.setVisibility(View.GONE);
        }else {
            imageItemHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only reached for real photo cells, where position is a valid list index.
            bindImage(getList().get(position),imageItemHolder);
            imageItemHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private void bindImage(Uri uri, final PhotoItemHolder holder){
        if(null==uri){
            return;
        }
        // The 90dp size in pixels is used for both the width and height of the requested bitmap.
        final int size=DensityUtil.dpToPx(getContext(),90.0F);
        // The rotation is read from the Uri's EXIF data before loading, and it is applied once the
        // bitmap arrives.
        final int rotation= BitmapUtils.getExifRotation(getContext(),uri);
        GlideLoader.getInstance()
                .load(uri)
                .with(getContext())
                .asBitmap()
                .intoTarget(new SimpleTarget(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        showBitmap((Bitmap) resource, transition);
                    }

                    public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition){
                        // The view may have been rebound to the add-photo slot while loading
                        int position= (int) holder.deleteButton.getTag();
                        boolean isAddButton;
                        // This repeats the camera slot test on the position tagged at callback
                        // time, not the position the load started with.
                        if(CollectionUtil.size(getList())==0||
                                (CollectionUtil.size(getList())<5&&position==getCount()-1)){
                            isAddButton=true;
                        }else{
                            isAddButton=false;
                        }
                        if(isAddButton){
                            return;
                        }
                        // BitmapUtils.rotateBitmap turns the loaded bitmap by the EXIF rotation so
                        // the photo is shown upright.
                        holder.imageView.setImageBitmap(BitmapUtils.rotateBitmap(rotation,resource));
                    }
                });
    }
    private class PhotoItemHolder {
        ImageView imageView;
        ImageView deleteButton;
    }
}
