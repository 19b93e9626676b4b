/*
 * Feeds a RecyclerView with three kinds of recommendation rows: full-image ad banners,
 * similar-topic cards that hold their own nested label list, and goods cards. Each model's item
 * type is the view type, and holder creation picks the holder class from it; for goods rows the
 * edition module's star-info flag chooses between the home goods holder and the shared grid
 * holder. Binding fills each holder and tags views with an event model and spm value. It also
 * registers exposure callbacks whose maps get common spm, area and page keys plus event-specific
 * keys. setEditionModule must run before any row is created or bound, since both read the module.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsBean;
import com.selritix.jollychic.ui.sale.tetris.holder.HomeGoodsHolder;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.RecommendGoodsEventModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;
import com.selritix.jollychic.ui.widget.decoration.CommonMarginDecoration;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * 商品数据的排版、重定义
 */
public class AdapterEdtionRecommendGoods extends AdapterRecyclerBase<RecyclerView.ViewHolder, RecommendDataModel> {

    /**
     * Shared click listener given to goods holders, ad images, similar-topic cards and every
     * nested label row; the tags and ids set during binding are what tell those clicks apart.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Supplies the star-info flag, module id and id that drive holder choice, spm strings,
     * exposure maps and event models.
     */
    private TableGoodsEditionModule editionModule;

    private FragmentMvpBase fragment;

    /**
     * Page number written as the P segment of item spm values and as the scm exposure key.
     */
    private int pageIndex;

    /**
     * Outer spm that fillExposureParams joins with each item's spm.
     */
    private String moduleSpm;

    /**
     * Position of this module on the page, appended after the module id in the M segment of item
     * spm values.
     */
    private int moduleIndex;

    /**
     * Passed to home goods holders at creation and to grid holders as their image ratio on each
     * bind.
     */
    protected int listStyle;

    /**
     * Context comes from the fragment, and the fragment is kept as the lifecycle owner for image
     * loads.
     */
    public AdapterEdtionRecommendGoods(FragmentMvpBase fragment, List<RecommendDataModel> list) {
        super(fragment.getContext(), list);
        this.fragment = fragment;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public void setModuleSpm(String moduleSpm) {
        this.moduleSpm = moduleSpm;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2 selects the ad holder, 10 the similar-topics holder, and any other value a
        // goods card.
        RecommendDataModel goodsModel = (RecommendDataModel) getList().get(position);
        return goodsModel.getItemType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_good_recommend_ad, parent, false));
        } else if (viewType == 10) {
            return new SimilarTopicsViewHolder(getLayoutInflater().inflate(R.layout.item_recycler_similar_topics_data, parent, false));
        } else {
            // The flag is read when a holder is created, not when it is bound, so holders made
            // earlier keep the class chosen then.
            if (editionModule.getShowGoodsStarInfo() == 1) {
                return new HomeGoodsHolder(getContext(), itemClickListener, listStyle, getLayoutInflater().inflate(R.layout.item_recycler_home_goods, parent, false));
            } else {
                return GoodsListViewHolderFactory.createGridViewHolder(parent, itemClickListener, true);
            }
        }
    }

    public void bindItemViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        // Runs the base adapter binding before the type-specific work below.
        super.onBindViewHolder(baseViewHolder, position);

        RecommendDataModel goodsModel = (RecommendDataModel) getList().get(position);
        // Branches match on the holder's class, not on the view type. A null model, or a holder of
        // none of these classes, gets nothing beyond the base binding.
        if (goodsModel != null && baseViewHolder instanceof HomeGoodsHolder) {
            HomeGoodsHolder holder = (HomeGoodsHolder) baseViewHolder;
            holder.bind(goodsModel.getGoodsModel(), position);
            // The item view is tagged with an event model under the same key the ad banner image
            // uses.
            ToolViewExt.setViewsTag4Id(R.id.key_tag_glide_goods_image, buildGoodsEventModel(goodsModel.getGoodsModel(), position), holder.itemView);

        } else if (goodsModel != null && baseViewHolder instanceof GoodsGridListViewHolder) {
            GoodsGridListViewHolder holder = (GoodsGridListViewHolder)baseViewHolder;

            holder.setSpm(createGoodsSpm(editionModule, position));

            holder.setImageRatio(listStyle);

            holder.setSalesHidden(true);

            holder.bind(goodsModel.getGoodsModel(), position);

            // Grid goods pass no extra callback, so their exposure maps carry only the common spm,
            // area and page keys.
            holder.setExposureDataWithCallback(this, position, goodsModel.getGoodsModel(), createExposureCallback(position, null));

            ToolViewExt.setViewsTag4Id(R.id.key_tag_glide_goods_image, buildGoodsEventModel(goodsModel.getGoodsModel(), position), holder.itemView);

        } else if (goodsModel != null && baseViewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseViewHolder;

            bindAdBanner(holder, position, goodsModel.getGoodsModel());

            //统计特征曝光
            BusinessAnalytics.setExposureData4View(this, position, holder.itemView, createExposureCallback(position, map -> fillFeaturesExposure(position, map)));

        } else if (goodsModel != null && baseViewHolder instanceof SimilarTopicsViewHolder) {
            SimilarTopicsViewHolder holder = (SimilarTopicsViewHolder) baseViewHolder;
            // The goods id is copied into the bean before binding because this same bean becomes
            // the tag of the card and of each of its labels.
            goodsModel.getTopicsGoodsBean().setOriginGoodsId(goodsModel.getGoodsId());
            bindSimilarTopics(holder, goodsModel.getTopicsGoodsBean());

            //统计推荐曝光
            BusinessAnalytics.setExposureData4View(this, position, holder.itemView, createExposureCallback(
                    position, map -> fillRecommendExposure(goodsModel, map)));
        }
    }

    /**
     * Event-specific keys for ad banners, added after the common keys.
     */
    private static void fillFeaturesExposure(int position, Map<String, Object> map) {
        map.put("pos", position);//位置,0开始
        map.put("c_evt_name", "features_impression");
    }

    /**
     * Event-specific keys for similar-topic cards: the row's goods id and the recommendation
     * impression event name.
     */
    private static void fillRecommendExposure(RecommendDataModel goodsModel, Map<String, Object> map) {
        map.put("gid", goodsModel.getGoodsId());//商品ID
        map.put("c_evt_name", "rec_impression");//商品推荐曝光事件
    }

    /**
     * Loads the banner image center-cropped with a placeholder. It then makes ivAd the click
     * target by giving it the shared click id and tagging it with the event model and adapter
     * position.
     */
    private void bindAdBanner(ViewHolder holder, int position, GoodsGeneralModel wholeImgLink) {
        GlideLoader.getInstance().load(wholeImgLink.getWholeImgLink()).with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .transform(new Transformation[]{new CenterCrop()}).into(holder.ivAd);
        holder.ivAd.setId(R.id.click_id_item_goods_container);
        holder.ivAd.setTag(R.id.key_tag_glide_goods_image, buildGoodsEventModel(wholeImgLink, position));
        holder.ivAd.setTag(R.id.v_tag_recycler_item_position, position);
        // A recycled holder keeps its listener, so one is attached only on first bind; the tags
        // above are refreshed on every bind and always describe the current row.
        if (!holder.ivAd.hasOnClickListeners()) {
            ViewUtils.bindClickListener(itemClickListener, new View[]{holder.ivAd});
        }
        // Only when star info is shown does the banner get a gray rounded border with 1dp padding
        // on all four sides; for example, on a 3x density screen that padding is 3px.
        if (editionModule.getShowGoodsStarInfo() == 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_btn_gray_round));
            int dp1 = DensityUtil.dpToPx(getContext(), 1.0F);
            holder.itemView.setPadding(dp1, dp1, dp1, dp1);
        }

        BusinessSpm.setSpmItemValue2View(holder.ivAd, createGoodsSpm(editionModule, position));
    }

    /**
     * Sizes and loads the card image, gives the label list a new adapter over the bean's topic
     * names, and tags the whole card with the bean for the shared click listener.
     */
    private void bindSimilarTopics(SimilarTopicsViewHolder holder, SimilarTopicsGoodsBean wholeImgLink) {

        holder.applyImageLayout();

        GlideLoader.getInstance().load(wholeImgLink.getWholeImgLink()).with(fragment).into(holder.ivImg);

        // A new label adapter is made on every bind, so the nested list always shows the current
        // bean's names.
        holder.rvLabel.setAdapter(new AdapterLabel(getContext(), wholeImgLink));
        holder.itemView.setTag(R.id.key_item_model, wholeImgLink);
        ViewUtils.bindClickListener(itemClickListener, new View[]{holder.itemView});
    }

    /**
     * Binds fillExposureParams to this position. The optional callback adds event-specific keys
     * after the common ones.
     */
    private Consumer2<Map<String, Object>> createExposureCallback(int position, Consumer2<Map<String, Object>> callback) {
        return map -> fillExposureParams(position, callback, map);
    }

    private void fillExposureParams(int position, Consumer2<Map<String, Object>> callback, Map<String, Object> map) {
        // The item spm from createGoodsSpm is joined with moduleSpm, and a null result is stored
        // as an empty string.
        String spmValue = BusinessSpm.assembleSpmValue(moduleSpm, createGoodsSpm(editionModule, position));
        map.put("spm", spmValue == null ? "" : spmValue);
        map.put("are", String.valueOf(editionModule.getId()));
        // scm holds only the page segment; for example, page 2 gives P2.
        map.put("scm", "P" + getPageIndex());//页码
        // The extra callback runs last, so any key it writes replaces a common key of the same
        // name.
        if (callback != null) callback.accept(map);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // createItemViewHolder returns only BaseViewHolder subclasses, so this cast always holds
        // for holders made here.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only the image is handled on recycle; the base adapter's recycle handling is not called.
        releaseImage((BaseViewHolder) holder);
    }

    public void setEditionModule(TableGoodsEditionModule editionModule) {
        this.editionModule = editionModule;
    }

    /**
     * Builds the tag stored on clickable views: the goods, the module's module id and id, and the
     * adapter position.
     */
    private RecommendGoodsEventModel buildGoodsEventModel(GoodsGeneralModel wholeImgLink, int position) {
        RecommendGoodsEventModel model = new RecommendGoodsEventModel();
        model.setGoodsModel(wholeImgLink);
        model.setModuleId(editionModule.getModuleId());
        model.setId(editionModule.getId());
        model.setPosition(position);
        return model;
    }

    /**
     * Only the module id comes from the parameter; page and module index come from this adapter.
     * For example, page 2, module id 7, module index 3 and position 5 give P2, M7-3 and L5.
     */
    private String createGoodsSpm(TableGoodsEditionModule editionModule, int position){
        return BusinessSpm.createSpmItemValue(
                "P" + getPageIndex(),//页码
                "M" + editionModule.getModuleId() + "-" + this.moduleIndex,//模块id+模块下序号
                "L" + position//底层商品列表位置,从0开始
        );
    }

    public void releaseImage(@NonNull BaseViewHolder holder) {
        // Returns early when the context is a destroyed Activity, so no image load is started
        // against it.
        if ((getContext() instanceof Activity) && ((Activity) getContext()).isDestroyed()) {
            return;
        }
        // Each branch starts a new load into the holder's image view, which takes the place of the
        // request still attached to it. Home goods holders match no branch and are left as they
        // are.
        if (holder instanceof GoodsGridListViewHolder) {
            GoodsGridListViewHolder listViewHolder = (GoodsGridListViewHolder) holder;
            GlideLoader.getInstance().load("").with(getContext()).into(listViewHolder.getImageView());
        } else if  (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideLoader.getInstance().load("").with(getContext()).into(viewHolder.ivAd);
        } else if (holder instanceof SimilarTopicsViewHolder) {
            SimilarTopicsViewHolder viewHolder = (SimilarTopicsViewHolder) holder;
            // Similar-topic images use the fragment as owner, as bindSimilarTopics does; the other
            // branches use the context.
            GlideLoader.getInstance().load("").with(fragment).into(viewHolder.ivImg);
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ad)
        ImageView ivAd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a similar-topic card with an image and a nested list of topic labels.
     */
    class SimilarTopicsViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_item_similar_topics_img)
        ImageView ivImg;

        @BindView(R.id.rv_item_similar_topics_label)
        RecyclerView rvLabel;

        SimilarTopicsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The label list lives inside a scrolling row, so its own nested scrolling is turned
            // off.
            rvLabel.setNestedScrollingEnabled(false);

            // Labels are laid out by a flexbox manager, configured below with raw library constant
            // values.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(AdapterEdtionRecommendGoods.this.getContext());
            manager.setFlexWrap(1);
            manager.setFlexDirection(0);
            manager.setAlignItems(4);
            manager.setJustifyContent(0);
            rvLabel.setLayoutManager(manager);

            // Adds 8dp spacing, passed as the first and third of the decoration's four values.
            rvLabel.addItemDecoration(new CommonMarginDecoration(DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 8.0F), 0,
                    DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 8.0F), 0));
        }

        void applyImageLayout() {
            // Integer math. For example, a 1080px screen at 3x density gives (1080 - 102) / 2 =
            // 489, minus 48 is 441 wide, and 441 * 4 / 3 = 588 tall.
            int width = (ScreenManager.getInstance().getScreenWidth() - DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 34.0F)) / 2;
            width = width - DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 16.0F);

            int height = width * 4 / 3;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
            params.topMargin = DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 16.0F);
            params.leftMargin = DensityUtil.dpToPx(AdapterEdtionRecommendGoods.this.getContext(), 8.0F);
            params.rightMargin = params.leftMargin;
            // The image is pinned below the card's title view, 16dp below it, with 8dp on the left
            // and right.
            params.topToBottom = R.id.tv_item_similar_topics_title;

            ivImg.setLayoutParams(params);
        }
    }

    /**
     * Nested adapter over one bean's topic names. Each row shows one name and shares the outer
     * click listener, with the bean as its tag.
     */
    class AdapterLabel extends AdapterRecyclerBase {

        private SimilarTopicsGoodsBean goodsBean;

        AdapterLabel(Context context, SimilarTopicsGoodsBean goodsBean) {
            // The names are read at once, so goodsBean must not be null here.
            super(context, goodsBean.getTopicNames());
            this.goodsBean = goodsBean;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createLabelViewHolder(parent, viewType);
        }

        @NonNull
        public LabelViewHolder createLabelViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(getLayoutInflater().inflate(R.layout.item_recycler_similar_topics_label, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindLabel((LabelViewHolder) holder, position);
        }

        public void bindLabel(@NonNull LabelViewHolder baseViewHolder, int position) {
            super.onBindViewHolder(baseViewHolder, position);

            // Each list element is cast to CharSequence, so topic names must be strings or other
            // char sequences.
            baseViewHolder.tvLabel.setText((CharSequence) getList().get(position));
            baseViewHolder.itemView.setOnClickListener(itemClickListener);
            // Every label carries the whole bean rather than its own name, so each label of a card
            // gives a click handler the same tag.
            baseViewHolder.itemView.setTag(R.id.key_item_model, goodsBean);
        }

        class LabelViewHolder extends BaseViewHolder {

            @BindView(R.id.tv_item_similar_topics_label)
            TextView tvLabel;

            LabelViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Every label row gets this same id, so the shared listener can recognise a label
                // click by id.
                itemView.setId(R.id.cl_item_similar_topics);
            }
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

}
