/*
 * Shows one goods on the detail page. initVariable takes mGoodsId from the arguments, initView
 * builds the gallery adapter, and initListener attaches a click listener to that adapter, so
 * initView has to come before initListener. bindData refreshes the bag icon and requests the goods
 * detail; a successful answer reaches showGoodsDetail, which fills name, prices, wish state,
 * gallery, stock button, COD lines and description. mGoodsDetailEntity stays null until that
 * answer arrives. Page changes and dialogs go through mGoodsCallback, which only getInstance sets
 * and clear nulls.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.server.GoodsDetailEntity;
import com.selritix.jollychic.data.entity.server.GoodsDetailParentEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.ui.adapter.AdapterGoodsImage;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods of the goods detail page (FragmentGoodsDetailHome keeps a ring of these, one per goods
 * opened from another): its gallery, name, prices, wish count, description, COD/shipping lines
 * and the add-to-bag button, from the goods detail request. Whatever opens another page or a
 * dialog goes through the home page's GoodsItemCallback.
 */
public class FragmentGoodsDetailItem extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentGoodsDetailItem.class.getSimpleName();

    RelativeLayout tbTitleContainer;
    ViewPager vpGoodsGallery;
    LinearLayout llGalleryNum;
    TextView tvFlashDetail;
    TextView tvFlashRemind;
    CardView cvFlashRemind;
    RelativeLayout rlTitleBefore;
    TextView tvFlashDes;
    TextView tvFlashTime;
    RelativeLayout rlTitleStartOrEnd;
    LinearLayout llDetailTop;
    TextView tvPromotePrice;
    TextView tvGoodsPrice;
    TextView tvGoodsName;
    ImageView ivWish;
    TextView tvWishNum;
    ImageView ivMark;
    RelativeLayout rlGoodDetailPromoteInfo;
    ImageView ivCommentPic;
    RelativeLayout rlComment;
    View dvContentComment;
    ImageView ivDescPic;
    RelativeLayout rlDes;
    ProgressBar pbLoadingRecommendLabel;
    RecyclerView rvRecommendGoods;
    ScrollView svGoodsDetail;
    TextView tvAddBagTip;
    TextView tvAddToBag;
    LinearLayout llCODInfo;
    RelativeLayout rlGoodDetailCODInfo;
    View vCODLine;
    TextView tvPromote;
    ImageView ivPromoteRightArrow;
    View vStatusBar;
    ImageView ivMask;
    LinearLayout llTitleContain;
    LinearLayout llDesc;
    CardView cvInfo;
    View vInfoLine;
    LinearLayout llSpecialOfferTip;
    RelativeLayout rlSpecialOfferTip;
    TextView tvSpecialOfferIntro;
    ImageView ivSpecialOfferTip;
    LinearLayout llSizeGuide;
    TextView tvEndIn;
    TextView tvBag;
    TextView tvDescMore;
    LinearLayout llDesPart;

    /** The home page's callback: pages and dialogs opened from this goods go through it */
    private FragmentGoodsDetailHome.GoodsItemCallback mGoodsCallback;
    private int mGoodsId;
    private GoodsDetailEntity mGoodsDetailEntity;
    /**
     * Created in initView around vpGoodsGallery; the gallery click listener and showGoodsDetail
     * both use it.
     */
    private AdapterGoodsImage mAdapterGoodsImage;

    /**
     * @param goodsDetailBundle the goods to show, kept under "key_goods_detail_params"
     * @param goodsCallback     the home page's callback
     */
    public static FragmentGoodsDetailItem getInstance(GoodsDetailBundle goodsDetailBundle,
                                                      FragmentGoodsDetailHome.GoodsItemCallback goodsCallback) {
        Bundle args = new Bundle();
        args.putSerializable("key_goods_detail_params", goodsDetailBundle);
        FragmentGoodsDetailItem fragment = new FragmentGoodsDetailItem();
        fragment.setArguments(args);
        // The callback sits in a field, not in the Bundle, so a fragment the system rebuilds from
        // its arguments alone has mGoodsCallback null, and its clicks then do nothing.
        fragment.mGoodsCallback = goodsCallback;
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        GoodsDetailBundle goodsDetailBundle = (GoodsDetailBundle) bundle.getSerializable("key_goods_detail_params");
        // With no bundle under the key the id is 0, and bindData still sends the detail request
        // with 0.
        mGoodsId = goodsDetailBundle == null ? 0 : goodsDetailBundle.getGoodsId();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // The title bar is part of this page's own layout (tbTitleContainer).
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        mAdapterGoodsImage = new AdapterGoodsImage(getActivity(), vpGoodsGallery);
        // Two-column grid for recommended goods; its loading bar starts hidden.
        rvRecommendGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        pbLoadingRecommendLabel.setVisibility(View.GONE);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(tvAddToBag, tvBag, rlComment, rlDes, tvDescMore, tvFlashRemind);
        mAdapterGoodsImage.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the full gallery needs the loaded goods for the image URLs and the
                // callback for the page change, so a tap before the response or after clear does
                // nothing.
                if (mGoodsDetailEntity != null && mGoodsCallback != null) {
                    mGoodsCallback.gotoFragmentPicGallery(getGalleryUrls(), mAdapterGoodsImage);
                }
            }
        });
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        BusinessGoodsDetail.refreshBag(getActivity(), tvBag);
        // The bag icon is refreshed at once, apart from the request; the detail answer comes later
        // through listener and errorListener into onServerOkResponseFastJson.
        ProtocolGoods.getRequestGoodsDetail(mGoodsId, listener, errorListener);
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity result, String dataUrl, int seqNumber) {
        // Answers for other URLs arriving through the shared listener are ignored; for this URL
        // the result is cast to GoodsDetailParentEntity.
        if (Urls.URL_GOODS_DETAIL.equals(dataUrl) && result.isResponseSuccess()) {
            setFirstVisitNet(false);
            showGoodsDetail(((GoodsDetailParentEntity) result).getGoodsDetail());
        }
    }

    private void showGoodsDetail(GoodsDetailEntity goodsDetailEntity) {
        // A null detail leaves the views and mGoodsDetailEntity as they were.
        if (goodsDetailEntity == null) {
            return;
        }
        mGoodsDetailEntity = goodsDetailEntity;
        tvGoodsName.setText(goodsDetailEntity.getGoodsName());
        BusinessGoodsDetail.priceSet(getActivity(), goodsDetailEntity, tvGoodsPrice, tvPromotePrice);
        BusinessGoodsDetail.showWhetherCollected(getActivity(), goodsDetailEntity, ivWish, tvWishNum);
        // A null or empty gallery skips init and leaves the pager and dots as they were; otherwise
        // the pager gets one dot per image and starts at index 0.
        if (ToolList.isNotEmpty(goodsDetailEntity.getGoodsGallery())) {
            mAdapterGoodsImage.init(goodsDetailEntity.getGoodsGallery(), llGalleryNum,
                    R.drawable.iv_detail_point_select, R.drawable.iv_detail_point_normal, 0);
        }
        tvAddBagTip.setText(goodsDetailEntity.getAddBagTip());
        // Anything other than IN_STOCK disables the button and changes its text to the
        // out-of-stock note; an in-stock answer only enables the button and keeps whatever text it
        // already had.
        boolean inStock = goodsDetailEntity.getInStock() == GoodsDetailEntity.IN_STOCK;
        tvAddToBag.setEnabled(inStock);
        if (!inStock) {
            tvAddToBag.setText(R.string.text_tip_out_stock);
        }
        // showCodInfo loops over the list and calls isEmpty on it, so initCodInfo has to return a
        // list, not null.
        showCodInfo(BusinessGoodsDetail.initCodInfo(goodsDetailEntity));
        List<com.selritix.jollychic.data.entity.server.KeyValueEntity> descList = goodsDetailEntity.getGoodsDescList();
        // llDesc gets its rows from the same list that the description click later hands to
        // jumpToDesc.
        BusinessGoodsDetail.initDetailSkuView(getActivity(), llDesc, descList, ToolList.getSize(descList));
    }

    /** One line per COD / free shipping / return note; the block is hidden when there is none */
    private void showCodInfo(List<String> codInfoList) {
        // Earlier lines are removed first, so a second response replaces them instead of adding
        // duplicates.
        llCODInfo.removeAllViews();
        for (String codInfo : codInfoList) {
            TextView tvCodInfo = new TextView(getActivity());
            tvCodInfo.setText(codInfo);
            llCODInfo.addView(tvCodInfo);
        }
        // The block and its divider share one visibility: both go when the list is empty, and both
        // show for one line or more.
        int visibility = codInfoList.isEmpty() ? View.GONE : View.VISIBLE;
        rlGoodDetailCODInfo.setVisibility(visibility);
        vCODLine.setVisibility(visibility);
    }

    private ArrayList<String> getGalleryUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // Only the gallery click calls this, after it has checked mGoodsDetailEntity for null.
        // URLs keep the gallery's order, so three images give URLs at indices 0, 1 and 2, matching
        // the pager's positions.
        for (int i = 0; i < ToolList.getSize(mGoodsDetailEntity.getGoodsGallery()); i++) {
            urls.add(mGoodsDetailEntity.getGoodsGallery().get(i).getImgUrl());
        }
        return urls;
    }

    @Override
    public void onViewClick(View v) {
        // After clear, or in a fragment rebuilt without getInstance, every click is ignored.
        if (mGoodsCallback == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAddToBag:
                // false asks for the existing page-view id instead of starting a new one, so the
                // add-to-bag goes under the page view already reported.
                mGoodsCallback.doAddToBag(this, mGoodsId, getBiParamPvid(false));
                break;
            case R.id.tvBag:
                mGoodsCallback.jump2ShoppingBag();
                break;
            case R.id.rlComment:
                mGoodsCallback.gotoReview(mGoodsId);
                break;
            case R.id.rlDesc:
            case R.id.tv_Desc_More:
                // Needs the loaded goods for its description list; before the response arrives the
                // click does nothing.
                if (mGoodsDetailEntity != null) {
                    mGoodsCallback.jumpToDesc(mGoodsDetailEntity.getGoodsDescList());
                }
                break;
            case R.id.tvFlashRemind:
                mGoodsCallback.doRemindUser(mGoodsDetailEntity, mGoodsId, tvFlashRemind, cvFlashRemind,
                        getBiParamPvid(false));
                break;
            default:
                break;
        }
    }

    /** The SKU dialog answers after the goods went into the bag: the bag icon follows */
    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        // With no tvBag the refresh is skipped, but the result still goes on to the superclass.
        if (tvBag != null) {
            BusinessGoodsDetail.refreshBag(getActivity(), tvBag);
        }
        return super.onCallback(requestCode, resultCode, data);
    }

    /** Back from a page opened over the goods (bag, login, review): bag icon and wish state follow */
    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        // Without views nothing is redrawn; with them the bag always refreshes, and the wish state
        // is redrawn only once the goods has loaded.
        if (tvBag == null) {
            return;
        }
        BusinessGoodsDetail.refreshBag(getActivity(), tvBag);
        if (mGoodsDetailEntity != null) {
            BusinessGoodsDetail.showWhetherCollected(getActivity(), mGoodsDetailEntity, ivWish, tvWishNum);
        }
    }

    /**
     * Reports this goods' page view.
     *
     * @param isCreate true starts a new page view (a new pvid)
     */
    public void onSendScreen(String preScreenName, boolean isCreate) {
        // Both trackers get the same screen name; LittleCubePv also receives the previous screen
        // and the pvid.
        ToolsGA.sendScreen(getTagGAScreenName());
        LittleCubePv.sendScreen(preScreenName, getTagGAScreenName(), getBiParamPvid(isCreate));
    }

    /** Page-view id of this goods for BI */
    public String getBiParamPvid(boolean isCreate) {
        return getBiPvId(isCreate);
    }

    /** The home page dropped this goods from its ring: the goods and its gallery are let go */
    public void clear() {
        // With the entity and callback gone, later clicks and gallery taps do nothing; setting a
        // null adapter makes the pager drop its pages.
        mGoodsDetailEntity = null;
        mGoodsCallback = null;
        if (vpGoodsGallery != null) {
            vpGoodsGallery.setAdapter(null);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_item;
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetail";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 22;
    }
}
