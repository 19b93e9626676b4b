/*
 * Shows the goods of an order to be reviewed, optionally led by one header row. When a header view
 * is set, position 0 is the header and every other position maps to list index position minus one;
 * without a header, positions and indices match. Each goods row shows a name and an image, labels
 * and enables its button by review status, and tags the button with the list index so the shared
 * click listener can tell which goods was tapped.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterOrderReviewGoods extends AdapterRecyclerBase<RecyclerView.ViewHolder, OrderReviewGoodsModel> {
    /**
     * View types; the header type is used only while a header view is set.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;
    private View headerView;
    /**
     * Shared by every row button; the Integer tag on the button tells it which goods was tapped.
     */
    private View.OnClickListener clickListener;

    public AdapterOrderReviewGoods(Context context, List<OrderReviewGoodsModel> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            // An empty anonymous subclass wraps the header view, since RecyclerView.ViewHolder is
            // abstract; every header holder wraps the same view.
            return new RecyclerView.ViewHolder(headerView) {
            };
        } else {
            return new OrderReviewGoodsViewHolder(getLayoutInflater().inflate(R.layout.item_review_goods_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header rows are skipped, because only goods rows have data to bind.
        if (TYPE_ITEM == holder.getItemViewType()) {
            final int itemPosition = toDataPosition(position);
            OrderReviewGoodsModel goodsModel = getList().get(itemPosition);
            final OrderReviewGoodsViewHolder itemViewHolder = (OrderReviewGoodsViewHolder) holder;
            if (goodsModel != null) {
                itemViewHolder.tvReviewGoodsName.setText(goodsModel.getGoodsName());
                GlideLoader
                        .getInstance()
                        .load(ServerConfigPrefs.getInstance().getPicUrl() + goodsModel.getImgUrl())
                        .with(getContext())
                        .placeholder(PlaceHolderFactory.create(getContext()))
                        .into(itemViewHolder.ivReviewGoods);

                // The tag stores the data index, not the adapter position, so the listener can
                // index the list directly.
                itemViewHolder.btnWriteReview.setTag(itemPosition);
                itemViewHolder.btnWriteReview.setOnClickListener(clickListener);

                int statusText = getStatusTextId(goodsModel.getStatus());
                // A status with no known label gets id 0 and shows an empty label instead of
                // looking up resource 0.
                itemViewHolder.btnWriteReview.setText(statusText != 0 ? getContext().getResources().getString(statusText) : "");
                // only goods not yet reviewed (status 0) can be reviewed
                itemViewHolder.btnWriteReview.setEnabled(goodsModel.getStatus() == 0);
                itemViewHolder.btnWriteReview.setTextColor(ContextCompat
                        .getColor(getContext(), goodsModel.getStatus() == 0 ? R.color.bg_order_review : R.color.grey_font2));
            }

        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the list size, e.g. three goods give four rows.
        if (headerView == null) {
            return super.getItemCount();
        }
        return 1 + CollectionUtil.getSize(getList());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header; e.g. position 2 is a goods row that reads list index
        // 1.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private int toDataPosition(int position) {
        if (headerView != null) {
            return position - 1;
        }
        return position;
    }

    /**
     * Changes the row count and view types without notifying the adapter, so the caller must
     * refresh a list that is already on screen.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Maps status 0, 1 and 2 to the write, reviewed and returned labels; any other status gives 0.
     */
    private int getStatusTextId(int status) {
        switch (status) {
            case 0:
                return R.string.write_review;
            case 1:
                return R.string.review_reviewed;
            case 2:
                return R.string.review_returned;
            default:
                return 0;
        }
    }

    class OrderReviewGoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_review_goods)
        ImageView ivReviewGoods;
        @BindView(R.id.tv_review_goods_name)
        TextView tvReviewGoodsName;
        @BindView(R.id.btn_write_review)
        Button btnWriteReview;

        public OrderReviewGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
