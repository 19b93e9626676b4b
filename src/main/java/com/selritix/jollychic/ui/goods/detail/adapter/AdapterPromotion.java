/*
 * Shows the promotion block of a goods detail list as one row with a clickable title and one view
 * per promotion tag. The model is held in promotionModel and also passed to the base class through
 * setPromotionModel; the row count and binding read only the field. Binding resets the title
 * visibility and its view tags, then rebuilds the tag views when none exist or the flag behind
 * getLoadMoreEnabled is on, and then clears that flag. Each tag becomes a coupon view or an info
 * view, chosen by its show type, with HTML text lines.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagModel;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 商品详情页 促销 适配器
 * </pre>
 */
public class AdapterPromotion extends BaseAdapterGoodsDetail {

    /**
     * Read by the row count and binding without casting the base data; a null model gives zero
     * rows.
     */
    private PromotionAndEndorsementModel promotionModel;

    //---------------------------------------------------   构造器   --------------------------------------------------------

    /**
     * 构造器
     */
    public AdapterPromotion(FragmentAnalyticsBase analyticsFragment, PromotionAndEndorsementModel dataModel, int item) {
        super(analyticsFragment, dataModel, item);
        promotionModel = dataModel;
    }

    //---------------------------------------------------   继承   --------------------------------------------------------

    @Override
    public void setData(Object itemDataModel) {
        // Every data update goes through setPromotionModel, so the field and the base class data
        // stay in step.
        setPromotionModel((PromotionAndEndorsementModel) itemDataModel);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindPromotion((PromotionViewHolder) holder, position);
    }

    public void setPromotionModel(PromotionAndEndorsementModel promotionModel) {
        this.promotionModel = promotionModel;
        // Calls the base setData, not the override, which would call back into this method without
        // end.
        super.setData(promotionModel);
    }

    @Override
    public int getItemCount() {
        // 0 for a null model or an empty tag list, otherwise exactly one row.
        return promotionModel != null && CollectionUtil.isNotEmpty(promotionModel.getPromotionTagList()) ? 1 : 0;
    }


    //---------------------------------------------------   继承 RecyclerView.Adapter   --------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPromotionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPromotion((PromotionViewHolder) holder, position);
    }

    //---------------------------------------------------   相关方法   --------------------------------------------------------

    @NonNull
    public PromotionViewHolder createPromotionViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_recycle_good_detail_promote, parent, false);
        return new PromotionViewHolder(view);
    }

    public void bindPromotion(PromotionViewHolder holder, int position) {
        super.bindHolder(holder, position);

        if (promotionModel == null) {
            return;
        }

        // Visibility is set on every bind, so a reused holder never keeps a title state from an
        // earlier model.
        holder.rlTitle.setVisibility(CollectionUtil.isNotEmpty(promotionModel.getPromotionTagList()) ? View.VISIBLE : View.GONE);

        bindPromotionTitle(holder);

        bindPromotionTags(holder, promotionModel.getPromotionTagList());

        // Cleared only after bindPromotionTags has read it, so the first bind still rebuilds the
        // tags.
        if (getLoadMoreEnabled()) {
            setLoadMoreEnabled(false);
        }
    }

    private void bindPromotionTitle(PromotionViewHolder holder) {
        //设置附加参数
        holder.rlTitle.setTag(R.id.ll_gd_promote_tag_list, promotionModel);
        holder.llPromote.setTag(R.id.ll_gd_promote_tag_list, promotionModel);
        ViewUtils.bindClickListener(analyticsFragment, holder.rlTitle, holder.llPromote);
    }

    private void bindPromotionTags(PromotionViewHolder holder, ArrayList<PromotionTagModel> promotionTagList) {
        if (CollectionUtil.isEmpty(promotionTagList)) {
            return;
        }

        // 已有子 View 且无需刷新时不重建
        if (holder.llPromote.getChildCount() > 0 && !getLoadMoreEnabled()) {
            return;
        }

        holder.llPromote.removeAllViews();

        for (PromotionTagModel tagModel : promotionTagList) {
            // Null entries are skipped, so there can be fewer views than list entries.
            if (tagModel == null) {
                continue;
            }

            // Show type 2 picks the coupon layout; any other value gets the info layout.
            View view = 2 == tagModel.getShowType() ? createCouponView(tagModel) : createPromotionInfoView(tagModel);
            holder.llPromote.addView(view);
        }
    }

    private View createPromotionInfoView(@NonNull PromotionTagModel tagModel) {
        View promotionInfo = getInflater().inflate(R.layout.layout_good_detail_promote_info, null);
        ViewUtils.setText((TextView) promotionInfo.findViewById(R.id.tv_promote_tag), tagModel.getTitle());
        LinearLayout llPromoteInfo = promotionInfo.findViewById(R.id.ll_promote_content);

        // Null info entries are skipped; each other entry adds one content line, in list order.
        for (int i = 0; i < CollectionUtil.size(tagModel.getPromotionInfoList()); i++) {
            PromotionInfoModel infoModel = (PromotionInfoModel) tagModel.getPromotionInfoList().get(i);
            if (infoModel == null) {
                continue;
            }

            View promoteInfoContent = getInflater().inflate(R.layout.layout_promote_tag_content, null);
            TextView tvPromoteInfo = promoteInfoContent.findViewById(R.id.tv_content);
            // The cast requires the content text to sit in a RelativeLayout. Dropping vertical
            // centring and aligning to the top makes multi-line text start at the top of its line
            // view.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvPromoteInfo.getLayoutParams();
            lp.removeRule(RelativeLayout.CENTER_VERTICAL);
            tvPromoteInfo.setGravity(Gravity.TOP);
            tvPromoteInfo.setLayoutParams(lp);
            // Content goes through ToolViewExt as HTML rather than plain text.
            ToolViewExt.setText4Html(tvPromoteInfo, infoModel.getContent());
            llPromoteInfo.addView(promoteInfoContent);
        }
        return promotionInfo;
    }

    private View createCouponView(PromotionTagModel tagModel) {
        View promotionCoupon = getInflater().inflate(R.layout.layout_good_detail_promote_coupon, null);
        ViewUtils.setText((TextView) promotionCoupon.findViewById(R.id.tv_promote_coupon), tagModel.getTitle());
        LinearLayout llPromoteCoupon = promotionCoupon.findViewById(R.id.ll_promote_coupon);

        // Same loop as the info view, but each coupon line keeps its layout's default alignment.
        for (int i = 0; i < CollectionUtil.size(tagModel.getPromotionInfoList()); i++) {
            PromotionInfoModel infoModel = (PromotionInfoModel) tagModel.getPromotionInfoList().get(i);
            if (infoModel == null) {
                continue;
            }

            View promoteCoupon = getInflater().inflate(R.layout.layout_goods_detail_coupon, null);
            TextView tvCoupon = promoteCoupon.findViewById(R.id.tv_content);
            ToolViewExt.setText4Html(tvCoupon, infoModel.getContent());
            llPromoteCoupon.addView(promoteCoupon);
        }
        return promotionCoupon;
    }

    //---------------------------------------------------   View Holder   --------------------------------------------------------

    /**
     * Promotion Holder
     */
    class PromotionViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_gd_promote_title)
        RelativeLayout rlTitle;

        @BindView(R.id.ll_gd_promote_tag_list)
        LinearLayout llPromote;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
