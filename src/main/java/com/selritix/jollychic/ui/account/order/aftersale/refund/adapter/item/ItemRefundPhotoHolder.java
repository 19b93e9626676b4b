/*
 * Shows the photo-upload section of one after-sale row: a label, an optional description from the
 * chosen reason and a four-column photo grid. The constructor builds the grid and its adapter
 * once. bind gives the adapter the row position, then shows or hides the whole section depending
 * on whether the model needs images. When images are needed, it refills the adapter from the
 * model's upload list. bindDetail repeats that refill without changing the position.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.aftersale.refund.ActivityRefundStepTwo;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterRefundPhoto;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

/**
 * 售后-退货/换货图片
 */
public class ItemRefundPhotoHolder extends BaseReturnItemHolder {

    @BindView(R.id.view_item_edit_return_goods_photo)
    View viewPhotoSeparate;
    @BindView(R.id.tv_item_edit_return_goods_photo)
    TextView tvPhotoHint;
    @BindView(R.id.rv_item_edit_return_goods_choose_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.tv_item_edit_return_goods_photo_desc)
    TextView tvPhotoDesc;

    /**
     * Holds the grid items; the click listener passed to the constructor goes only to this adapter
     * and is not kept by the holder.
     */
    public AdapterRefundPhoto photoAdapter;

    /**
     * Same as the four-argument form with limitEdit false.
     */
    public ItemRefundPhotoHolder(Context context, View view, View.OnClickListener clickListener) {
        this(context, view, clickListener, false);
    }

    public ItemRefundPhotoHolder(Context context, View view, View.OnClickListener clickListener, boolean limitEdit) {
        super(context);
        ButterKnife.bind(this, view);
        highlightStar(tvPhotoHint, getContext().getString(R.string.refund_image_verification));

        // Four columns, matching the four-column spacing decoration below.
        rvPhoto.setLayoutManager(new ExceptionGridLayoutManager(context, 4, ActivityRefundStepTwo.TAG));
        // Starts with an empty list; bindPhotos replaces it with the model's list.
        photoAdapter = new AdapterRefundPhoto(context, new ArrayList<>(), clickListener);
        photoAdapter.setLimited(limitEdit);
        // Converts a 4dp gap to pixels for the current screen density and passes it twice to the
        // decoration.
        int space = DensityUtil.dp2px(getContext(), 4.0F);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, space, space));
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel infoModel, int position) {
        super.bind(infoModel, position);
        // Gives the adapter this row's index before the list is refreshed.
        photoAdapter.setAddPosition(position);
        bindPhotos(infoModel);
    }

    @Override
    public void bindDetail(@NonNull ReturnGoodsEditInfoModel infoModel) {
        bindPhotos(infoModel);
    }

    private void bindPhotos(ReturnGoodsEditInfoModel infoModel) {
        // The whole section depends on needUploadImg; when it is false, every part is hidden and
        // the description text is cleared.
        if (infoModel.needUploadImg()) {
            rvPhoto.setVisibility(View.VISIBLE);
            tvPhotoHint.setVisibility(View.VISIBLE);

            // show desc
            ReturnReasonModel reasonModel = infoModel.getReturnReasonModel();
            // The description appears only when the chosen reason has a non-empty image
            // description.
            if (hasImageDesc(reasonModel)) {
                tvPhotoDesc.setVisibility(View.VISIBLE);
                tvPhotoDesc.setText(reasonModel.getAddImageDesc());
            } else {
                tvPhotoDesc.setVisibility(View.GONE);
                tvPhotoDesc.setText(null);
            }

            viewPhotoSeparate.setVisibility(View.VISIBLE);

            // Highlights the add entry when the model flags an upload error, then replaces the
            // adapter list and redraws the whole grid.
            photoAdapter.setHighlightAdd(infoModel.isErrorUploadImg());
            photoAdapter.setList(infoModel.getUploadFileModelList());
            photoAdapter.notifyDataSetChanged();

        } else {
            tvPhotoDesc.setVisibility(View.GONE);
            tvPhotoDesc.setText(null);
            tvPhotoHint.setVisibility(View.GONE);
            viewPhotoSeparate.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * A null reason counts as having no description.
     */
    private boolean hasImageDesc(ReturnReasonModel reasonModel) {
        return reasonModel != null && !TextUtils.isEmpty(reasonModel.getAddImageDesc());
    }

}
