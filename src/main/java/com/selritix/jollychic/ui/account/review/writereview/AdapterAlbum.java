/*
 * Lists photo albums in a RecyclerView, one row per entry of the list given to the constructor.
 * Creating a row inflates the album item layout and wraps it in a holder whose views are bound on
 * construction. Binding casts the list entry at the position to an album model and shows its first
 * image, the last segment of its path as the name, and its count.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.io.File;
import java.util.List;

public class AdapterAlbum extends AdapterRecyclerBase {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createAlbumViewHolder is the only holder this adapter creates.
        bindAlbumViewHolder((AlbumViewHolder) holder, position);
    }

    public AdapterAlbum(Context context, List list) {
        super(context, list);
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(getLayoutInflater().inflate(R.layout.item_album, parent, false));
    }

    public void bindAlbumViewHolder(AlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The list is raw and is cast per row, so an entry that is not an album model fails here
        // with ClassCastException.
        PhotoAlbumModel albumModel = (PhotoAlbumModel) getList().get(position);

        // A null entry sets nothing, so a recycled row keeps whatever it showed before.
        if (albumModel != null) {
            GlideLoader.getInstance().load(albumModel.getFirstImagePath())
                    .with(getContext())
                    .into(holder.ivAlbumImage);
            holder.tvAlbumName.setText(getAlbumName(albumModel));
            // Appending "" turns the count into a String; passing the int directly would pick the
            // setText overload that expects a string resource id.
            holder.tvAlbumNum.setText(albumModel.getAlbumCount() + "");
        }
    }

    private String getAlbumName(PhotoAlbumModel albumBean) {
        String albumPath = albumBean.getAlbumPath();

        // Keeps the text after the last separator: "/storage/DCIM/Camera" gives "Camera"; with no
        // separator lastIndexOf is -1, so the index becomes 0 and the whole path is returned.
        return albumPath.substring(albumPath.lastIndexOf(File.separator) + 1);
    }

    class AlbumViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_album_image)
        ImageView ivAlbumImage;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_album_num)
        TextView tvAlbumNum;

        AlbumViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
