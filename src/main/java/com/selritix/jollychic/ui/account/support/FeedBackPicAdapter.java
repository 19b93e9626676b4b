/*
 * Grid adapter for feedback pictures. Each entry except the last shows its file as a 90dp
 * thumbnail with a delete button, and the last entry is drawn as an add tile instead of a picture.
 * Rows are recycled through a ViewHolder kept in the row's tag. The delete button carries its
 * current position as a tag, so one shared click listener can tell which picture was tapped.
 * Thumbnails load asynchronously through Glide and are rotated by the file's EXIF orientation
 * before they are shown.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.io.File;
import java.util.List;

public class FeedBackPicAdapter extends BaseListAdapter<File> {

    public List<File> getPicList() {
        return getList();
    }

    /**
     * Shared by every row's delete button and attached once, when a row is inflated; the listener
     * reads the Integer tag on the clicked view to get the position.
     */
    private View.OnClickListener deleteClickListener;

    FeedBackPicAdapter(Context context, List<File> list, View.OnClickListener listener) {
        super(context, list);
        this.deleteClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewgroup) {
        ViewHolder holder;
        if(convertView == null){
            convertView = getInflater().inflate(R.layout.item_grid_feed_back_img, viewgroup, false);
            holder = new ViewHolder();
            holder.picView = convertView.findViewById(R.id.iv_feed_back_item_img);
            holder.deleteView = convertView.findViewById(R.id.tv_feed_back_item_delete);
            holder.addView = convertView.findViewById(R.id.tv_feed_back_item_add);
            holder.deleteView.setOnClickListener(deleteClickListener);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Re-tagged on every bind, including recycled rows, so the tag matches the position the
        // row shows now; the thumbnail callback also reads this tag.
        holder.deleteView.setTag(position);
        if (position == getList().size() - 1){
            // Clearing the bitmap keeps a recycled row from showing an older thumbnail under the
            // add tile.
            holder.picView.setImageBitmap(null);
            ViewUtils.hide(holder.picView);
            holder.deleteView.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);
        }else {
            ViewUtils.show(holder.picView);
            bindThumbnail(getList().get(position), holder);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void bindThumbnail(File thumbnail, final ViewHolder holder) {
        if (thumbnail == null) {
            return;
        }
        int size = DensityUtil.dp2px(getContext(), 90f);
        final int exifRotation = BitmapUtils.getExifRotation(thumbnail.getAbsolutePath());
        GlideLoader.getInstance()
                .load(thumbnail)
                .with(getContext())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The load finishes later, so the position is re-read from the tag because
                        // the row may have been rebound meanwhile. The bitmap is applied unless
                        // the list is empty, or the list has fewer than five entries and the tag
                        // now equals getCount() - 1. For example, with 3 entries and a count of 3,
                        // tag 1 gets the bitmap and tag 2 does not.
                        int position = (int) holder.deleteView.getTag();
                        boolean isNotOverFive = CollectionUtil.size(getList()) == 0 || (CollectionUtil.size(getList()) < 5 && position == getCount() - 1);
                        if (!isNotOverFive) {
                            holder.picView.setImageBitmap(BitmapUtils.rotateBitmap(exifRotation, resource));
                        }
                    }
                });
    }

    private class ViewHolder{
        ImageView picView;
        TextView deleteView;
        TextView addView;
    }
}
