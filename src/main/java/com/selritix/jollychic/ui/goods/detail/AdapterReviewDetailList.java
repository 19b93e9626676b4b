/*
 * Feeds a RecyclerView of product reviews, with a fixed header view at position 0 and one row per
 * review after it. Row binding shifts the adapter position down by one to index the review list.
 * It then fills the name, star bar, text, avatar and date, the reply line, and four nested lists
 * for sku attributes, photos, tags and user sizes. Any part whose data is empty is hidden.
 * setHeaderView must be called before the header holder is created.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.reviewlist.model.ReplyModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewDetailOption;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewImage;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterReviewDetailList extends AdapterRecyclerBase {
    /**
     * Rows are told apart from the header only by comparing their view type with this value.
     */
    private final int headerViewType = 1;
    /**
     * Shown unchanged at position 0; it stays null until setHeaderView is called.
     */
    private View headerView;
    private View.OnClickListener imageClickListener;

    public AdapterReviewDetailList(Context context, List<ReviewModel> list, View.OnClickListener onClickListener) {
        super(context, list);
        this.imageClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only BaseViewHolder instances.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Position 0 is always the header, even when the review list is empty.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    public int getItemCount() {
        // One slot for the header plus one per review: three reviews give 4, and an empty or null
        // list gives 1.
        return CollectionUtil.size(getList()) > 0 ? getList().size() + 1 : 1;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            return new BaseViewHolder(headerView);
        }
        return new ReviewDetailViewHolder(getLayoutInflater().inflate(R.layout.item_review_detail, parent, false));
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        // Base binding runs for both the header and the rows; only the header then returns early.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == headerViewType) {
            return;
        }
        ReviewDetailViewHolder mHolder = (ReviewDetailViewHolder) holder;
        bindReviewItem(mHolder, position);
    }

    private void bindReviewItem(ReviewDetailViewHolder holder, int pos) {
        //去除header的影响
        int position = pos - 1;
        if (position < 0) {
            return;
        }
        ReviewModel review = (ReviewModel) getList().get(position);
        if (review == null) {
            return;
        }
        holder.tvUserName.setText(review.getUserName());
        // Stars become a percentage of five: 4 stars give 4/5*100 = 80, and 3 stars give 60.
        float percent = ((float) review.getStar() / (float) 5) * 100;
        holder.pbReviewStar.setProgress((int) percent);
        if (TextUtils.isEmpty(review.getContent())) {
            holder.tvReview.setVisibility(View.GONE);
        } else {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setText(review.getContent());
        }

        // The avatar URL gets the server-configured picture suffix, and the placeholder image
        // shows until it loads.
        GlideLoader.getInstance()
                .load(BusinessUtils.buildImageUrl(review.getAvatar(), ServerConfigPrefs.getInstance().getPicSuffix4()))
                .with(getContext())
                .placeholder(R.drawable.ic_my_account_header_icon)
                .into(holder.ivUserPhoto);


        DateFormatter dateFormatter = new DateFormatter();
        // addTime is in seconds. Casting to long before multiplying by 1000 keeps large values
        // from overflowing int: 1000 seconds become 1,000,000 ms. Zero or a negative value hides
        // the date, and dates are formatted with the US locale.
        if (review.getAddTime() > 0) {
            holder.tvReviewDate.setVisibility(View.VISIBLE);
            holder.tvReviewDate.setText(
                    dateFormatter.formatDateWithLocale(new Date((long) review.getAddTime() * 1000),
                            dateFormatter.getDatePattern(), Locale.US));
        } else {
            holder.tvReviewDate.setVisibility(View.GONE);
        }

        bindGoodsSku(holder, review.getGoodsAttrList());

        bindReply(holder, review.getReplyList());

        bindImages(holder, position, holder, review.getImgList());

        bindTags(holder, review.getOptionList());

        bindSize(holder, review.getUserSizeInfoList());
    }

    private void bindGoodsSku(ReviewDetailViewHolder holder, List<ReviewOptionResultModel> goodsSkuList) {
        // Attributes appear in a two-column grid. A fresh adapter and layout manager are set on
        // every bind because holders are reused across reviews.
        if (CollectionUtil.size(goodsSkuList) > 0) {
            holder.rvGoodsSku.setVisibility(View.VISIBLE);
            holder.rvGoodsSku.setFocusableInTouchMode(Boolean.FALSE);
            holder.rvGoodsSku.requestFocus();

            AdapterReviewDetailOption skuAdapter = new AdapterReviewDetailOption(getContext(), goodsSkuList);
            holder.rvGoodsSku.setLayoutManager(new GridLayoutManager(getContext(), 2));
            holder.rvGoodsSku.setAdapter(skuAdapter);
        } else {
            holder.rvGoodsSku.setVisibility(View.GONE);
        }
    }

    private void bindSize(ReviewDetailViewHolder holder, List<ReviewUserSizeInfoModel> sizeList) {
        // An empty or null list hides the size grid; otherwise each size is turned into a
        // key/value option.
        if (CollectionUtil.size(sizeList) <= 0) {
            holder.rvSize.setVisibility(View.GONE);
            return;
        }

        holder.rvSize.setVisibility(View.VISIBLE);
        holder.rvSize.setFocusableInTouchMode(Boolean.FALSE);
        holder.rvSize.requestFocus();

        AdapterReviewDetailOption sizeAdapter = new AdapterReviewDetailOption(getContext(),
                                                                              toOptionModels(sizeList));
        holder.rvSize.setLayoutManager(new GridLayoutManager(getContext(), 2));
        holder.rvSize.setAdapter(sizeAdapter);
    }

    private List<ReviewOptionResultModel> toOptionModels(List<ReviewUserSizeInfoModel> sizeList) {
        // Null entries are dropped before conversion, so the grid can have fewer rows than
        // sizeList.
        return Stream.of(sizeList).withoutNulls().map(model -> toOptionModel(model)).toList();
    }

    @NonNull
    private ReviewOptionResultModel toOptionModel(@NonNull ReviewUserSizeInfoModel userSizeInfoModel) {
        ReviewOptionResultModel optionResultModel = new ReviewOptionResultModel();
        optionResultModel.setKeyName(userSizeInfoModel.getKeyName());

        double size = userSizeInfoModel.getSize();
        // Centimetre sizes go into the review_size_value string with the formatted number and an
        // inch conversion. Any other unit shows the raw double followed by the unit, so 38.0 with
        // "EU" gives "38.0EU".
        if (TextUtils.equals("cm", userSizeInfoModel.getUnit())) {
            optionResultModel.setValueName(getContext().getString(
                    R.string.review_size_value, String.valueOf(ConvertUtils.formatNumber(size)),
                    BusinessUtils.formatInches(size)));
        } else {
            optionResultModel.setValueName(size + userSizeInfoModel.getUnit());
        }
        return optionResultModel;
    }

    private void bindImages(ReviewDetailViewHolder holder, int position, ReviewDetailViewHolder holder2, List<ImageUrlModel> mPhotos) {
        // Photos scroll horizontally. The position handed to the image adapter is the review
        // index, already shifted past the header.
        if (CollectionUtil.size(mPhotos) > 0) {
            holder2.rvReviewImg.setVisibility(View.VISIBLE);
            AdapterReviewImage pictureAdapter = new AdapterReviewImage(getContext(), mPhotos, imageClickListener, position);
            holder2.rvReviewImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.rvReviewImg.setAdapter(pictureAdapter);
        } else {
            holder2.rvReviewImg.setVisibility(View.GONE);
        }
    }

    private void bindTags(ReviewDetailViewHolder holder, List<ReviewOptionResultModel> options) {
        if (CollectionUtil.size(options) > 0) {
            holder.rvReviewTag.setVisibility(View.VISIBLE);
            holder.rvReviewTag.setFocusableInTouchMode(Boolean.FALSE);
            holder.rvReviewTag.requestFocus();

            AdapterReviewDetailOption optionAdapter = new AdapterReviewDetailOption(getContext(), options);
            holder.rvReviewTag.setLayoutManager(new GridLayoutManager(getContext(), 2));
            holder.rvReviewTag.setAdapter(optionAdapter);
        } else {
            holder.rvReviewTag.setVisibility(View.GONE);
        }
    }

    private void bindReply(ReviewDetailViewHolder holder, List<ReplyModel> replies) {
        // Only the first reply is shown, and only when its content is non-empty; it is inserted
        // into the review_response format string.
        if (CollectionUtil.size(replies) > 0 && !TextUtils.isEmpty(replies.get(0).getContent())) {
            holder.tvReviewReply.setVisibility(View.VISIBLE);
            holder.tvReviewReply.setText(String.format(getContext().getString(R.string.review_response),
                    replies.get(0).getContent()));
        } else {
            holder.tvReviewReply.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set before the header holder is created, because createHolder wraps whatever view is
     * held at that moment.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor and then read by
     * bindReviewItem.
     */
    public class ReviewDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.pb_review_rating)
        ProgressBar pbReviewStar;
        @BindView(R.id.tv_review_date)
        TextView tvReviewDate;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_review_reply)
        TextView tvReviewReply;
        @BindView(R.id.rv_review_img)
        RecyclerView rvReviewImg;
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.rl_review_size)
        RecyclerView rvSize;
        @BindView(R.id.rl_review_tag)
        RecyclerView rvReviewTag;
        @BindView(R.id.rv_goods_sku)
        RecyclerView rvGoodsSku;

        ReviewDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
