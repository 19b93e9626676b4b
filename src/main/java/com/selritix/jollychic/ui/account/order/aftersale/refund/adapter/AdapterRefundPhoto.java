/*
 * Shows refund photos in a RecyclerView, followed by an add-photo tile while fewer than maxPhotos
 * photos exist and, when not limited, a trailing view-example entry. getItemCount, getItemViewType
 * and the bind branches all derive positions from the same two inputs, the photo list size and the
 * limited flag. One click listener is set on every clickable view; the photo and add tiles use the
 * same ImageView and are told apart by the id and tags set at bind time, the model and position
 * for a photo, the anchor view and addPosition for the add tile.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * Adapter class,refund photos
 */

public class AdapterRefundPhoto extends AdapterRecyclerBase<BaseViewHolder, RefundUploadFileModel> {

    private View.OnClickListener clickListener;

    /**
     * Only stored as a tag on the add tile and the example link; the adapter never derives it
     * itself.
     */
    private int addPosition;

    private boolean limited;
    /**
     * When true the add tile gets a red border; every other bind resets the border to grey.
     */
    private boolean highlightAdd;

    /**
     * setLimited(true) lowers this to 3; setLimited(false) leaves the current value in place.
     */
    private int maxPhotos = 6;

    public AdapterRefundPhoto(Context context, List<RefundUploadFileModel> photoList,
                              View.OnClickListener clickListener) {
        super(context, photoList);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the example entry gets type 1 from getItemViewType; every other type builds a photo
        // ViewHolder.
        if (viewType == 1) {
            View view = getLayoutInflater().inflate(R.layout.item_refund_view_example, parent, false);
            return new ViewExampleViewHolder(view);
        } else {
            View view = getLayoutInflater().inflate(R.layout.item_refund_photo, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        if (getItemViewType(position) == 1) {
            bindExample((ViewExampleViewHolder) baseViewHolder);
        } else {
            ViewHolder viewHolder = (ViewHolder) baseViewHolder;
            // Cancels any Glide load still targeting this recycled ImageView, so an image for its
            // previous position cannot land on it after it is rebound, possibly as the add tile.
            Glide.with(getContext()).clear(viewHolder.ivImg);
            viewHolder.tvDelete.setOnClickListener(clickListener);
            viewHolder.ivImg.setOnClickListener(clickListener);

            // Reset on each bind because a recycled holder may still carry the red add-tile
            // border.
            viewHolder.rlImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_refund_img_grey_border));

            // Unlimited with 2 photos gives 4 rows: photos at 0 and 1, add tile at 2 (count - 2),
            // example at 3. Limited with 2 photos gives 3 rows and the add tile at 2 (count - 1).
            // At the maximum no add tile exists, so every non-example row is a photo.
            if (CollectionUtil.getSize(getList()) < maxPhotos && !limited && position == getItemCount() - 2) {
                bindAddButton(viewHolder);
            } else if (CollectionUtil.getSize(getList()) < maxPhotos && limited && position ==  getItemCount() - 1) {
                bindAddButton(viewHolder);
            } else {
                bindPhoto(viewHolder, position);
            }
        }
    }

    private void bindPhoto(ViewHolder viewHolder, int position) {
        // position is within the photo list here, because the add and example positions are
        // handled by other branches.
        RefundUploadFileModel uploadFileModel = (RefundUploadFileModel) getList().get(position);
        // Restores the photo id, since a recycled holder may have been given the add-tile id.
        viewHolder.ivImg.setId(R.id.iv_feed_back_item_img);
        viewHolder.ivImg.setTag(R.id.key_tag_glide_ad_image, uploadFileModel);
        viewHolder.ivImg.setTag(R.id.key_tag_glide_goods_image, position);
        viewHolder.tvDelete.setTag(uploadFileModel);

        (uploadFileModel != null && !TextUtils.isEmpty(uploadFileModel.getBasePath())
            ? Glide.with(getContext()).load(uploadFileModel.getFile() == null
                ? (Object) uploadFileModel.getBasePath() : (Object) uploadFileModel.getFile())
            : Glide.with(getContext()).load(""))
            .apply(new RequestOptions().centerCrop().placeholder(PlaceHolderFactory.create(getContext())).dontAnimate())
            .into(viewHolder.ivImg);

        // Shown only for photos; bindAddButton hides it.
        viewHolder.tvDelete.setVisibility(View.VISIBLE);

    }

    private void bindAddButton(ViewHolder viewHolder) {
        viewHolder.ivImg.setId(R.id.iv_refund_add_camera);
        viewHolder.ivImg.setTag(R.id.key_tag_glide_ad_image, viewHolder.viewAnchor);
        viewHolder.ivImg.setTag(R.id.key_tag_glide_goods_image, addPosition);
        // Set directly after the earlier Glide clear, so no pending load replaces the camera icon.
        viewHolder.ivImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_write_review_camera));
        viewHolder.tvDelete.setVisibility(View.GONE);
        if (highlightAdd) {
            viewHolder.rlImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_refund_img_red));
        }
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
        if (this.limited) {
            maxPhotos = 3;
        }
    }

    private void bindExample(ViewExampleViewHolder viewHolder) {
        // Limited mode hides the link; otherwise it is shown with the shared listener and tagged
        // with addPosition.
        if (limited) {
            ViewUtils.hide(viewHolder.tvViewExample);
        } else {
            ViewUtils.show(viewHolder.tvViewExample);
            viewHolder.tvViewExample.setOnClickListener(clickListener);
            viewHolder.tvViewExample.setTag(addPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When not limited, the last item is the "view example" entry
        if (position == getItemCount() - 1 && !limited) {
            return 1;
        }
        // Photo and add tiles both use the base type and share the photo layout, differing only in
        // how they are bound.
        return super.getItemViewType(position);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView (R.id.iv_feed_back_item_img)
                ImageView ivImg;
        @BindView (R.id.iv_item_refund_img_del)
                ImageView tvDelete;
        @BindView (R.id.rl_item_refund_photo)
                RelativeLayout rlImg;
        @BindView (R.id.view_item_refund_photo_anchor)
                View viewAnchor;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // AdapterRefundPhoto$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewExampleViewHolder extends BaseViewHolder {

        @BindView (R.id.tv_item_refund_view_example)
                TextView tvViewExample;

        ViewExampleViewHolder(View itemView) {
            super(itemView);
            // Fills tvViewExample through the generated
            // AdapterRefundPhoto$ViewExampleViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Photos, plus the add button while below the maximum, plus the example entry when not limited
        int count = CollectionUtil.getSize(getList());
        if (limited) {
            // Limited with 3 photos and a maximum of 3 gives 3 rows and no add tile; unlimited
            // with 6 photos gives 7 rows, the last being the example entry.
            return count < maxPhotos ? count + 1 : count;
        } else {
            return count < maxPhotos ? count + 2 : count + 1;
        }
    }

    public void setAddPosition(int addPosition) {
        // Views pick up the new value only at their next bind.
        this.addPosition = addPosition;
    }

    public void setHighlightAdd(boolean highlightAdd) {
        this.highlightAdd = highlightAdd;
    }
}
