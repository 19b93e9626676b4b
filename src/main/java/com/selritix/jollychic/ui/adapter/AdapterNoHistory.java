/*
 * Shows recommended goods in a RecyclerView when the user has no history. Adapter position 0 is a
 * fixed header row, and every later position maps to list index position minus one.
 * getItemViewType picks the header or content type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row; setViewData and initClicker handle the image, like
 * count, price and click wiring of goods rows. One click listener from the constructor is shared
 * by the header's two texts and by each goods card and its like text. The card and like text carry
 * the list index as tag, which is the index getItemEntityData takes.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 用户没有历史记录时显示推荐商品数据
 */
public class AdapterNoHistory extends AdapterRecyclerBase<BaseViewHolder, GoodsGeneralModel> {
    /**
     * Image URLs that already start with this prefix are used as they are instead of being joined
     * with the configured image host.
     */
    private final String HTTP_TITLE = "http://";
    private View.OnClickListener mClickListener;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; only position 0
     * gets VIEW_HEAD.
     */
    private static final int VIEW_HEAD = 1;
    private static final int VIEW_CONTENT = 2;
    /**
     * Both colors are resolved once in the constructor and reused for every price span.
     */
    private int mFontColorGrey;
    private int mFontColorRed;
    private SettingsManager mSettings;

    public AdapterNoHistory(Context context, List<GoodsGeneralModel> list, View.OnClickListener clickListener) {
        super(context, list);

        mClickListener = clickListener;
        mFontColorGrey = context.getResources().getColor(R.color.grey_font3);
        mFontColorRed = context.getResources().getColor(R.color.red_ff0000);
        mSettings = SettingsManager.getSettingsManager(context);
    }

    /** Get content item 数量,需要加上1表示header */
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone; with 5
        // goods the count is 6.
        return this.getList().size() + 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header holder is built for VIEW_HEAD and a goods holder for any other type;
        // onBindViewHolder relies on this pairing when it casts by position.
        return viewType == VIEW_HEAD ? new WishGoodsHeadViewHolder(this.getLayoutInflater()
                .inflate(R.layout.fragment_history_header, parent, false))
                : new WishGoodsViewHolder(this.getLayoutInflater()
                        .inflate(R.layout.listitem_no_history_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {//这里需要设置ｈeader的点击事件
            WishGoodsHeadViewHolder headViewHolder = (WishGoodsHeadViewHolder) holder;
            setClickListener4HeadView(headViewHolder.tvEmptyContent, headViewHolder.tvGoShoppingOrGoLogin);
            // Header texts come from string resources on every bind, so they do not depend on the
            // list data.
            headViewHolder.tvEmptyContent.setText(R.string.history_login_no_data);
            headViewHolder.tvGoShoppingOrGoLogin.setText(R.string.history_go_shopping);
        } else {
            WishGoodsViewHolder nhViewHolder = (WishGoodsViewHolder) holder;
            position = position - 1;// 由于有了header,这里要重新设置position

            // For example, adapter position 3 reads list index 2.
            GoodsGeneralModel model = this.getList().get(position);
            // Rows whose model is null or has goodsId 0 are not filled by setViewData.
            if (model != null && model.getGoodsId() != 0) {
                setViewData(nhViewHolder.nivGoodsCol, nhViewHolder.tvGoodsPriceCol, nhViewHolder.tvWishCol
                        , nhViewHolder.llNoHistoryContainer, model, position);
            }
        }
    }

    private void setClickListener4HeadView(TextView tvEmptyMessage, TextView tvGoHome) {
        // The hasOnClickListeners checks attach the shared listener only the first time a header
        // view is bound, not on every rebind.
        if (!tvEmptyMessage.hasOnClickListeners()) {
            tvEmptyMessage.setOnClickListener(this.mClickListener);
        }
        if (!tvGoHome.hasOnClickListeners()) {
            tvGoHome.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEAD : VIEW_CONTENT;
    }

    @Override
    public void clear() {
        // After clearing, getItemCount returns 1, so only the header row remains.
        this.getList().clear();
        notifyDataSetChanged();
    }

    private void setViewData(NetworkImageView nivPhoto, TextView tvGoodsInfo
            , TextView tvLikeCount, CardView container, GoodsGeneralModel model, int position) {
        this.initClicker(container, tvLikeCount, position);

        String url = model.getImgUrl();
        if (!TextUtils.isEmpty(url) && (!TextUtils.isEmpty(mSettings.getCfgImgHostNew())
                && !url.startsWith(HTTP_TITLE))) {//拼接图片地址
            url = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(), model.getImgUrl()
                    , mSettings.getCfgImgSX4());
        }
        ToolView.setNetworkImage(nivPhoto, url);

        int imgLike = model.isWished() ? R.drawable.iv_like_md : R.drawable.iv_unlike_md;//图片
        tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(imgLike, 0, 0, 0);//心的左边drawable
        // A like count of 0 or less shows empty text, leaving only the heart drawable; a count of
        // 12 shows "12".
        tvLikeCount.setText(model.getLikeCount() > 0 ? "" + model.getLikeCount() : "");

        double oriPrice = model.getShopPrice();//原价
        double promotePrice = model.getPromotePrice();//促销价
        SpannableString ssPrice;

        // The promotional format is used only when a positive promote price is below the shop
        // price. For example, shop 20.0 with promote 15.0 uses getSSPromotePrice with red and grey
        // colors and sizes 12 and 10. Promote 0 or promote 20.0 falls back to the plain shop price
        // in grey at size 12.
        if (oriPrice > promotePrice && promotePrice > 0) {
            ssPrice = BusinessLanguage.getSSPromotePrice(model.getPromotePrice(), model.getShopPrice(), mFontColorRed, mFontColorGrey, 12, 10, false);
        } else {
            ssPrice = BusinessLanguage.getSSPrice(oriPrice, 12, mFontColorGrey, false);
        }

        tvGoodsInfo.setText(ssPrice);//显示商品的价格

    }

    /**
     * The like text gets the shared listener only once per view, but the card's listener is set on
     * every bind. Both views receive the list index, not the adapter position, as their tag.
     */
    private void initClicker(CardView no_history_container, TextView tvLikeCount, int position) {

        if (!tvLikeCount.hasOnClickListeners()) {//收藏事件
            tvLikeCount.setOnClickListener(mClickListener);
        }

        no_history_container.setOnClickListener(mClickListener);

        no_history_container.setTag(position);
        tvLikeCount.setTag(position);
    }

    /** 获取指定位置的商品数据,越界或列表为空时返回null */
    public GoodsGeneralModel getItemEntityData(int position) {
        List<GoodsGeneralModel> list = getList();
        // Returns null for an empty list or for a position at or past the list size.
        return !ToolList.isEmpty(list) && list.size() > position ? list.get(position) : null;
    }

    /**
     * Holder for goods rows; its fields are filled by ButterKnife.bind when it is constructed.
     */
    class WishGoodsViewHolder extends BaseViewHolder {
        /** 图片 */
        @BindView(R.id.nivGoodsCol1) NetworkImageView nivGoodsCol;
        /** 价格信息 */
        @BindView(R.id.tvGoodsPriceCol1) TextView tvGoodsPriceCol;
        /** 收藏数目 */
        @BindView(R.id.tvWishCol1) TextView tvWishCol;
        /**
         * Card wrapping the whole goods row; its click listener and tag are set in initClicker.
         */
        @BindView(R.id.list_item_mo_history_container) CardView llNoHistoryContainer;

        public WishGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder; both of its texts use the adapter's shared click listener.
     */
    class WishGoodsHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContent) TextView tvEmptyContent;
        @BindView(R.id.tvGoShopping) TextView tvGoShoppingOrGoLogin;

        public WishGoodsHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
