/*
 * A bottom-anchored dialog where the shopper picks one value for each product property, the
 * matching SKU is found, and that SKU is either added to the bag or replaces an existing bag line.
 * A non-null mShoppingBag selects edit mode; otherwise the dialog is in add mode. bindData builds
 * the property rows from cached SKU JSON, or requests that JSON and builds them in
 * onServerOkResponse. mSelectPropValueArr, indexed by property position, holds the current choice.
 * Each value tap updates that array, the other rows' availability, the tip, the price and the
 * stock cap, while a TextWatcher keeps the quantity field within that cap. Two one-shot layout
 * listeners measure views to size the window, and results reach the host through numbered callback
 * codes.
 */
package com.selritix.jollychic.ui.fragment.dialog.sku;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageViewListener;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.server.GoodsSizeColorEntity;
import com.selritix.jollychic.data.entity.server.PropertyEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.SizeGuideContainerEntity;
import com.selritix.jollychic.data.entity.server.SkuEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogSizeGuide;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.CustomNetImageView;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;
import com.selritix.jollychic.ui.widget.SKUPropTextView;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDialogSKU extends BaseDialogFragment{

    /**
     * Log tag, also returned by getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentDialogSKU.class.getSimpleName();

    /**
     * Sentinel meaning "no price": a flash sale price above it marks a flash sale, and passing it
     * as a max asks for a single price instead of a range.
     */
    private static final double DEFAULT_PRICE = 0.00;

    /**
     * Every SKU of the goods, parsed from the server JSON; checkProp scans it for the SKU whose
     * key matches the full selection.
     */
    private List<SkuEntity> mSkuEntitiesList;
    private TextView tvPrice,
            tvSkuTip, tvAddToBag, tvStockTip;
    private CustomNetImageView nivGoodsImg;
    private ProgressBar pbGoodsImgLoading, pbLoading;
    private LinearLayout llSkuProp, llSku;
    private ImageView ivCancel, ivIncrease, ivDecrease;
    private EditText etNum;
    private GoodsSizeColorEntity mGoodsEntity;
    /**
     * One map per property row; fillPropViews requires each map to hold exactly one key (the
     * property) mapped to its selectable values.
     */
    private List<Map<PropertyEntity, PropertyEntity[]>> mPropList;
    private LayoutInflater mInflater;
    /**
     * Pixel heights of the add button and the property area, captured once by
     * MyOnGlobalLayoutListener and combined in getDialogShowHeight.
     */
    private int mBottomLayoutHeight;
    private int mScreenHeight;
    private int mMidLayoutHeight;
    /**
     * Full selection as "propId:valueId" pairs joined by dots, e.g. properties 3 and 5 with values
     * 12 and 40 give "3:12.5:40"; written only by checkPropSelected.
     */
    private String mSelectedAllPropValueId;
    /**
     * Selected value per property row, null while that row has no choice; its length must cover
     * mPropStyleArr, which initSelectPropValueArr ensures.
     */
    private PropertyEntity[] mSelectPropValueArr;
    /**
     * Property header entity per row, used to name unselected rows in the tip.
     */
    private PropertyEntity[] mPropStyleArr;
    private MyOnGlobalLayoutListener mMidGlobalLayoutListener;
    private MyOnGlobalLayoutListener mBottomGlobalLayoutListener;
    /**
     * True while the price shows a SKU-specific value, so processSelectedAllPropView knows to
     * restore the range when the selection becomes incomplete.
     */
    private boolean mIsPriceChange;
    private int mEditGoodsNum;
    /**
     * Stock cap for the quantity field; 0 means the selected SKU has no cap.
     */
    private int mEditNumLimitLength;
    private int mGoodsId;
    private String mSelectedImgUrl;
    private ShoppingBag mShoppingBag;
    private boolean mIsShowSizeGuide;
    private SizeGuideContainerEntity mSizeGuideContainerEntity;
    private ArrayList<String> mImgUrlForGalleryList;

    /**
     * Edit-mode factory; goodsId is passed as 0 because initVariable reads the id from the bag
     * instead.
     */
    public static FragmentDialogSKU getInstance(ShoppingBag shoppingBag, String pvid, String gaScreenName) {
        return getInstance(0, pvid, shoppingBag, gaScreenName);
    }

    public static FragmentDialogSKU getInstance(int goodsId, String pvid) {
        return getInstance(goodsId, pvid, null);
    }

    public static FragmentDialogSKU getInstance(int goodsId, String pvid, String gaScreenName) {
        return getInstance(goodsId, pvid, null, gaScreenName);
    }

    /**
     * All public factories end here; the keys written below are read back by initVariable and
     * getPreTagNameGaScreen.
     */
    private static FragmentDialogSKU getInstance(int goodsId, String pvid, ShoppingBag shoppingBag, String gaScreenName) {
        FragmentDialogSKU fragmentDialogSKU = new FragmentDialogSKU();
        Bundle bundle = new Bundle();
        bundle.putString(fragmentDialogSKU.getBiPvidBundleKey(), pvid);
        bundle.putInt("key_sku_goods_id", goodsId);
        bundle.putSerializable("key_sku_shopping_bag", shoppingBag);
        bundle.putString("key_previous_page_ga_name", gaScreenName);//countly need it(client)
        fragmentDialogSKU.setArguments(bundle);
        return fragmentDialogSKU;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the window at two thirds of the screen height (e.g. 1920 px gives 1280 px) until
        // the measured content height is known.
        mScreenHeight = ToolDisplay.getDisplayMetrics(mainActivity.getWindowManager()).heightPixels;

        Window window = getDialog().getWindow();
        // The animation is set on the attributes object itself, and setAttributes then applies it
        // together with the 0.8 dim.
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8F;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT, mScreenHeight * 2/3);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners exist only after the property rows are built, so this re-applies the
        // measured height that onStart overwrote with the two-thirds default.
        if(mBottomGlobalLayoutListener != null && mMidGlobalLayoutListener != null){
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, getDialogShowHeight());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the host the dialog is gone with code 6, without dismissing again.
        callback(false, 6, null);
    }

    @Override
    public void initVariable(@NonNull Bundle saveState) {
        // In edit mode the goods id comes from the bag line; otherwise from the argument,
        // defaulting to 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mShoppingBag = (ShoppingBag) bundle.getSerializable("key_sku_shopping_bag");
            mGoodsId = mShoppingBag == null
                    ? bundle.getInt("key_sku_goods_id", 0)
                    : mShoppingBag.getGoodsId();
        }
    }

    @Override
    public void initView(@NonNull Bundle saveState) {
        setDialogPosition();

        mInflater = LayoutInflater.from(mainActivity);
        tvPrice = (TextView) mFragmentView.findViewById(R.id.tvGoodsPrice);
        nivGoodsImg = (CustomNetImageView) mFragmentView.findViewById(R.id.nivGoodsImg);
        tvSkuTip = (TextView) mFragmentView.findViewById(R.id.tvSkuTip);
        ivCancel = (ImageView) mFragmentView.findViewById(R.id.ivClose);
        tvAddToBag = (TextView) mFragmentView.findViewById(R.id.tvAddToBag);
        pbLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbLoading);
        llSku = (LinearLayout) mFragmentView.findViewById(R.id.llSku);
        llSkuProp = (LinearLayout) mFragmentView.findViewById(R.id.llSkuPropContent);
        etNum = (EditText) mFragmentView.findViewById(R.id.etNum);
        ivIncrease = (ImageView) mFragmentView.findViewById(R.id.iv_sku_num_increase);
        ivDecrease = (ImageView) mFragmentView.findViewById(R.id.iv_sku_num_decrease);
        pbGoodsImgLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbImgLoading);
        tvStockTip = (TextView) mFragmentView.findViewById(R.id.tv_sku_stock_tip);

        // Measures the add button once it is laid out; the listener removes itself after the first
        // pass.
        mBottomGlobalLayoutListener = new MyOnGlobalLayoutListener(tvAddToBag);
        tvAddToBag.getViewTreeObserver().addOnGlobalLayoutListener(mBottomGlobalLayoutListener);

        // Must run after the views are bound, since it disables the quantity controls for gift
        // lines.
        enableEditNumFalse();
    }

    @Override
    public void initListener(@NonNull Bundle saveState) {
        // Every listed view routes to onViewClick.
        setViewsOnClickListener(tvAddToBag, ivCancel, ivIncrease, ivDecrease, nivGoodsImg);
        etNum.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void bindData(@NonNull Bundle saveState) {
        // The same button reads as add in add mode and as confirm in edit mode.
        tvAddToBag.setText(mShoppingBag == null ? R.string.dialogSizeColor_text_submit : R.string.ok);

        // The size guide is always requested, while SKU data is requested only when no cache
        // exists for this goods id; both responses arrive through the listener callbacks.
        ProtocolGoods.getRequestSizeGuide(mGoodsId, listener, errorListener);
        String skuCacheStr = BusinessSku.getCacheSku(mGoodsId);
        if (TextUtils.isEmpty(skuCacheStr)) {
            ProtocolGoods.getRequestAllSkuValue(mGoodsId, listener, errorListener);
        } else {
            // The cached JSON is parsed exactly as a fresh server response; fillPropViews itself
            // returns early when no property rows were parsed.
            try {
                JSONObject jsonObj = new JSONObject(skuCacheStr);
                mSkuEntitiesList = SkuEntity.parseJson(jsonObj, mSettingsMgr);
                mGoodsEntity = GoodsSizeColorEntity.paresJson(jsonObj, mSettingsMgr);
                mPropList = PropertyEntity.parseJson(jsonObj, mSkuEntitiesList, mSettingsMgr);
                initViewsByResMsg();
                fillPropViews();
                pbLoading.setVisibility(View.GONE);
                llSku.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                ToolException.printStackTrace(FragmentDialogSKU.class.getSimpleName(), "bindData()", e);
            }
        }
    }

    @Override
    protected void analyseData4Init(@NonNull Bundle saveState) {
        super.analyseData4Init(saveState);
        // Reports the dialog opening for this goods id to the BI event tracker.
        LittleCubeEvt.sendEvent(getBiPvId(), "Carts", "Click", mGoodsId + "");
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_sku;
    }

    @Override
    public void onViewClick(View v) {
        // Every clickable view of the dialog, including the dynamically added size-guide buttons
        // and property values, arrives here by id.
        switch (v.getId()) {
            case R.id.btnSizeGuide:
                processLookSizeGuide();
                sendCountlyEvent("addtobag_sizeguide_click", mGoodsId);
                break;
            case R.id.ivClose:
                hidePopWindow();
                break;
            case R.id.nivGoodsImg:
                jumpToGoodsPicGallery();
                break;
            // Order matters: processPropValueArr toggles the selection first, so isSelected()
            // already holds the new state when the other rows are updated and the SKU price is
            // resolved.
            case R.id.skuptvValue:
                if (v instanceof SKUPropTextView) {
                    SKUPropTextView propTextView = (SKUPropTextView) v;
                    processPropValueArr(propTextView);
                    processPropLayout(propTextView, propTextView.isSelected());
                    processSelectedAllPropView();
                }
                break;
            case R.id.tvAddToBag:
                addToBag();
                break;
            // iv_sku_num_increase passes false to doCrease and reports the minus event, while
            // iv_sku_num_decrease passes true and reports the plus event;
            // processAddAndSubtractView gives them images on the same pairing.
            case R.id.iv_sku_num_increase:
                BusinessSku.doCrease(etNum, false);
                sendCountlyEvent4Qty("addtobag_qty_minus_click", mGoodsId, 1);
                break;
            case R.id.iv_sku_num_decrease:
                BusinessSku.doCrease(etNum, true);
                sendCountlyEvent4Qty("addtobag_qty_plus_click", mGoodsId, 1);
                break;
        }
    }

    /**
     * Sent only when the opening screen's name was supplied; the label is fixed at "0".
     */
    private void sendCountlyEvent(String eventName, int goodsId) {
        if (!TextUtils.isEmpty(getPreTagNameGaScreen())) {
            CountlyManager.getInstance().sendEvent(eventName, getPreTagNameGaScreen(),
                    new String[]{"gid", "lbl"}, new String[]{String.valueOf(goodsId), "0"});
        }
    }

    private void sendCountlyEvent4Qty(String eventName, int goodsId, int label) {
        if (!TextUtils.isEmpty(getPreTagNameGaScreen())) {
            CountlyManager.getInstance().sendEvent(eventName, getPreTagNameGaScreen(),
                    new String[]{"gid", "lbl"}, new String[]{String.valueOf(goodsId), String.valueOf(label)});
        }
    }

    /**
     * Always sent, tagged with a fixed ShoppingBag screen and the chosen quantity and SKU value
     * id.
     */
    private void sendCountlyEvent4EditOK(String eventName, int mGoodsId, int mEditGoodsNum, String skuId) {
        CountlyManager.getInstance().sendEvent(eventName, "ShoppingBag",
                new String[]{"gid", "num", "sku"}, new String[]{String.valueOf(mGoodsId), String.valueOf(mEditGoodsNum), skuId});
    }

    /**
     * Returns an empty string when no screen name was passed, so callers can check it with
     * TextUtils.isEmpty.
     */
    private String getPreTagNameGaScreen() {
        return getArguments().getString("key_previous_page_ga_name", "");
    }

    public void hidePopWindow() {
        dismiss();
    }

    @Override
    public void onServerOkResponse(int code, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
        // Code 0 is success and code 1 is a server-side failure; any other code is ignored.
        if (url.equals(Urls.URL_GOODS_SKU)) {
            switch (code) {
                case 0:
                    int goodsId = jsonObj.getInt("goodsId");
                    // A response for a different goods id is dropped, leaving the loading state
                    // untouched.
                    if (mGoodsId == goodsId) {
                        pbLoading.setVisibility(View.GONE);
                        mSkuEntitiesList = SkuEntity.parseJson(jsonObj, mSettingsMgr);
                        mGoodsEntity = GoodsSizeColorEntity.paresJson(jsonObj, mSettingsMgr);
                        mPropList = PropertyEntity.parseJson(jsonObj, mSkuEntitiesList, mSettingsMgr);
                        initViewsByResMsg();

                        // Only a response that yields property rows is cached; one without them
                        // marks the goods out of stock.
                        if (!ToolList.isEmpty(mPropList)) {
                            fillPropViews();
                            llSku.setVisibility(View.VISIBLE);
                            BusinessSku.setCacheSku(goodsId, jsonObj.toString());
                        } else {
                            ToolLog.e(TAG, "解析SKU信息失败 : " + url + "goodsId : " + mGoodsId);
                            setSubmitBtnOOS();
                        }
                    } break;
                case 1:
                    CustomToast.showToast(mainActivity, msg);
                    // Clears the cached SKU JSON so the next opening asks the server again.
                    BusinessSku.setCacheSku(mGoodsId, null);
                    ToolLog.e(TAG, "获取SKU信息失败 : " + msg + url);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity entity, String url, int seqNum) {
        // Edit result: success updates the local bag line and dismisses with code 3; failure shows
        // the message and reports code 3 without dismissing.
        if (url.equals(Urls.URL_EDITSKUVALUE)) {//编辑商品的回调
            ToolProgressDialog.dismissLoading();
            if (entity.isResponseSuccess()) {
                processShoppingBagForEdit();
                onSizeColorEditResponse(true, 0, mainActivity.getString(R.string.text_tip_editsb_success), mShoppingBag);
            } else {
                CustomSnackBar.showSnack(mFragmentView, entity.getMessage());
                onSizeColorEditResponse(false, 1, entity.getMessage(), mShoppingBag);
            }
        } else if (url.equals(Urls.URL_GOODS_SIZE_GUIDE)) {
            if (entity.isResponseSuccess()) {
                mSizeGuideContainerEntity = (SizeGuideContainerEntity) entity;
                if(ToolList.isNotEmpty(mSizeGuideContainerEntity.getSizeGuideAreaList())){
                    mIsShowSizeGuide = true;
                }
                BusinessSku.processSizeGuideReturn(llSkuProp, mIsShowSizeGuide, this);
            } else {
                ToolLog.e(TAG, "获取sizeGuide信息失败 : " + entity.getMessage() + url);
            }
        } else if (Urls.URL_BAG_ADD.equals(url)) {
            ToolProgressDialog.dismissLoading();
            if (entity.isResponseSuccess()) {
                onSizeColorAddResponse(true, entity.getResult(), mainActivity.getString(R.string.text_tip_addsb_success), mEditGoodsNum, null, mGoodsEntity);
            } else {
                onSizeColorAddResponse(false, entity.getResult(), entity.getMessage(), mEditGoodsNum, null, mGoodsEntity);
            }
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void setDialogPosition() {
        //设置dialog的位置在底部
        getDialog().getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * Chooses between dismissing with the result and only reporting it while the dialog stays
     * visible.
     */
    private void callback(boolean isDismissDialog, int code, Intent intent) {
        if (isDismissDialog) {
            super.dismissWithCallback(code, intent);
        } else {
            super.callback(code, intent);
        }
    }

    /**
     * Removing the click listener means the out-of-stock button can no longer start an add or
     * edit.
     */
    private void setSubmitBtnOOS(){
        tvAddToBag.setText(getResources().getString(R.string.text_tip_out_stock));
        tvAddToBag.setBackgroundColor(getResources().getColor(R.color.bg_out_of_stock));
        tvAddToBag.setTextColor(getResources().getColor(R.color.tv_out_of_stock_color));
        tvAddToBag.setOnClickListener(null);
    }

    /**
     * Gift bag lines keep their quantity, so the field and both stepper buttons are disabled.
     */
    private void enableEditNumFalse(){
        if(mShoppingBag != null && mShoppingBag.isNormalGift()){
            etNum.setEnabled(false);
            ivDecrease.setEnabled(false);
            ivIncrease.setEnabled(false);
        }
    }

    /**
     * Packs message, code and bag line into an intent and reports it under code 3.
     */
    private void onSizeColorEditResponse(boolean isDismissDialog, int code, String message, ShoppingBag shoppingbag) {
        Intent intent = new Intent();
        intent.putExtra("key_sku_message", message);
        intent.putExtra("key_sku_code", code);
        intent.putExtra("key_sku_shopping_bag", shoppingbag);
        callback(isDismissDialog, 3, intent);
    }

    /**
     * super.callback(2, null) is asked first; only when it returns 0 does a success update the bag
     * count, show a toast and send add-to-cart tracking. The result intent with code 1 is sent in
     * every case.
     */
    private void onSizeColorAddResponse(boolean isDismissDialog, int code, String message, int selNum, String skuValue, GoodsSizeColorEntity goodsEntity) {
        int codeReturn = super.callback(2, null);
        Intent intent = new Intent();
        intent.putExtra("key_sku_message", message);
        intent.putExtra("key_sku_code", code);
        intent.putExtra("key_sku_sel_num", selNum);
        intent.putExtra("key_sku_goods_entity", goodsEntity);
        // Stays empty when the current selection matches no SKU.
        String skuKey = "";
        SkuEntity skuEntity = checkProp();
        if (skuEntity != null) {
            skuKey = skuEntity.getSkuKey();
        }
        intent.putExtra("key_sku_sel_sku", skuKey);
        if(codeReturn == 0){
            switch (code) {
                case 0:
                    if (mSettingsMgr != null) {
                        // Adds the chosen quantity to the stored bag count, e.g. 3 items plus 2
                        // gives 5.
                        mSettingsMgr.setSbCount(mSettingsMgr.getSbCount() + selNum, true);
                    }
                    CustomToast.showToast(mainActivity, message);
                    if (goodsEntity != null) {
                        ToolsGA.measureAddCartInWishList(goodsEntity.getGoodsSn(),
                                goodsEntity.getGoodsName(),
                                selNum, goodsEntity.getShopPrice(), skuValue);
                        AppsFlyerManager.getInstance().trackAddToCart(getActivity(), mEditGoodsNum, goodsEntity.getShopPriceMin(), mGoodsId);
                    }
                    BusinessShoppingBag.saveBagStatusTag(getActivity(), FragmentDialogSKU.class.getSimpleName());
                    break;
                case 1:
                    CustomSnackBar.showSnack(mFragmentView, message);
                    break;
                default:
                    break;
            }
        }
        callback(isDismissDialog, 1, intent);
    }

    /**
     * Opens the size guide over this dialog and only hides this one, so the back listener can
     * bring it back with its state intact.
     */
    private void processLookSizeGuide() {
        FragmentDialogSizeGuide fragmentDialogSizeGuide = FragmentDialogSizeGuide.getInstance(mGoodsId, getBiPvId(), mSizeGuideContainerEntity);
        fragmentDialogSizeGuide.setOnBackListener(BusinessSku.getPicGalleryOnBackListener(this));
        fragmentDialogSizeGuide.show(mainActivity.getSupportFragmentManager(), FragmentDialogSizeGuide.TAG);
        Dialog thisDialog = getDialog();
        if(thisDialog != null){
            thisDialog.hide();
        }
        LittleCubeEvt.sendEvent(getBiPvId(), "SizeGuide", "Click", mGoodsId + "");
    }

    /**
     * Creates the selection array sized to the property count, or grows one that initEditViews
     * built too short while keeping its entries. Example: one preselected value and two properties
     * give a length-2 array with slot 1 null. mPropStyleArr must be assigned before this runs.
     */
    private void initSelectPropValueArr() {
        if (mSelectPropValueArr == null) {
            mSelectPropValueArr = new PropertyEntity[mPropList.size()];
        } else if (mSelectPropValueArr.length < mPropStyleArr.length) {
            PropertyEntity[] propertyEntitiesArr = mSelectPropValueArr;
            mSelectPropValueArr = new PropertyEntity[mPropList.size()];
            System.arraycopy(propertyEntitiesArr, 0, mSelectPropValueArr, 0, propertyEntitiesArr.length);
        }
    }

    /**
     * Builds one row per property: header, optional size-guide button and a flow of value views.
     * It then starts height measurement, writes the tip and resolves the price.
     */
    private void fillPropViews() {
        if (ToolList.isEmpty(mPropList)) {
            return;
        }
        mPropStyleArr = new PropertyEntity[mPropList.size()];
        initSelectPropValueArr();

        for (int i = 0; i < mPropList.size(); i++) {
            RelativeLayout itemPropLayout = (RelativeLayout) mInflater.inflate(R.layout.sku_dialog_prop_item, llSkuProp, false);
            TextView tvPropName = (TextView) itemPropLayout.findViewById(R.id.tvSkuLabel);
            TextView tvSizeGuide = (TextView) itemPropLayout.findViewById(R.id.btnSizeGuide);
            FlowPropLinearLayout fpllContent = (FlowPropLinearLayout) itemPropLayout.findViewById(R.id.fpllPropContent);

            Map<PropertyEntity, PropertyEntity[]> propValuesMap = mPropList.get(i);
            // A map with more than one key is treated as malformed: the method logs and returns,
            // so that row and every later row are left out and no height or tip is computed.
            if (propValuesMap.size() == 1) {
                Iterator<PropertyEntity> itors = propValuesMap.keySet().iterator();
                PropertyEntity propEntity = itors.next();
                mPropStyleArr[i] = propEntity;
                tvPropName.setText(ToolsText.captureStr(propEntity.getPropName()));
                tvPropName.setTag(propEntity.getPropId());
                // The size-guide button appears only on size properties, and only when the
                // size-guide response has already arrived with data.
                if(BusinessSku.isSizePropGroup(propEntity.getPropId()) && mIsShowSizeGuide){
                    tvSizeGuide.setVisibility(View.VISIBLE);
                    tvSizeGuide.setOnClickListener(this);
                }
                PropertyEntity[] propValuesArr = propValuesMap.get(propEntity);
                fillPropItemView(fpllContent, propValuesArr, i);
            } else {
                ToolLog.e(TAG, "解析SKU信息错误 : fillPropViews()方法中");
                return;
            }
            llSkuProp.addView(itemPropLayout);
        }
        calPropLayoutHeight();
        initSkuTip();
        processSelectedAllPropView();
    }

    /**
     * Each value becomes a SKUPropTextView tagged with its PropertyEntity, which later taps read
     * back. A new view starts unselected, so processPropValueArr here always selects it: either
     * because it is the row's only value, or because in edit mode its value id matches the
     * preselected one.
     */
    private void fillPropItemView(FlowPropLinearLayout fpllContent, PropertyEntity[] propValuesArr, int position) {
        if (fpllContent != null && propValuesArr != null && propValuesArr.length > 0) {
            for (PropertyEntity propValueEntity : propValuesArr) {
                PropertyValueModel valueModel = new PropertyValueModel();
                valueModel.setPropValueName(propValueEntity.getPropValueName());
                SKUPropTextView sptvValue = new SKUPropTextView(mainActivity, valueModel);
                sptvValue.setOnClickListener(this);
                sptvValue.setTag(propValueEntity);
                if(propValuesArr.length == 1){
                    processPropValueArr(sptvValue);
                }else if(mShoppingBag != null && mSelectPropValueArr[position] != null &&
                        propValueEntity.getPropValueId() == mSelectPropValueArr[position].getPropValueId()){
                    processPropValueArr(sptvValue);
                }
                fpllContent.addView(sptvValue);
            }
        }
    }

    /**
     * Content height is mid plus bottom plus a fixed 123dp, capped at the screen height minus
     * 70dp. Example at 3x density: screen 1920 gives a cap of 1710, and 900 + 150 + 369 = 1419
     * stays below it, so 1419 is used.
     */
    private int getDialogShowHeight() {
        int dis = mScreenHeight - (int) mainActivity.getResources().getDimension(R.dimen.dim_dp70);
        int totalHeight = (int) (mMidLayoutHeight + mBottomLayoutHeight +
                getResources().getDimension(R.dimen.dim_dp123));
        return totalHeight > dis ? dis : totalHeight;
    }

    //当切换某个SKU属性时，切换到商品下相对应的属性
    private void initGoodsImg(String imgUrl) {
        // An empty URL leaves the current image. The spinner is shown only when the URL changes,
        // and either load outcome hides it.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (!imgUrl.equals(mSelectedImgUrl)) {
                pbGoodsImgLoading.setVisibility(View.VISIBLE);
                mSelectedImgUrl = imgUrl;
            }
            nivGoodsImg.setListener(new NetworkImageViewListener(){
                @Override
                public void onLoadedError() {
                    ToolView.showOrHideView(View.GONE, pbGoodsImgLoading);
                }

                @Override
                public void onLoadedSuccess() {
                    ToolView.showOrHideView(View.GONE, pbGoodsImgLoading);
                }
            });
            nivGoodsImg.setImageUrl(imgUrl, HttpVolley.getInstance(getActivity()).getImageLoader());
        }
    }

    /**
     * Produces either "please select" followed by the unselected property names, or the
     * selected-values template filled with the chosen value names. The trailing separator is
     * trimmed by its length. Example: Color chosen as Red and Size unchosen give the prefix plus
     * "Size".
     */
    private void initSkuTip() {
        String str = mainActivity.getResources().getString(R.string.dialogSku_please_select);
        StringBuilder sb = new StringBuilder(str);
        StringBuilder selectSB = new StringBuilder();
        String split_str = null;
        boolean isSelectAll = true;

        for (int i = 0; i < mPropStyleArr.length; i++) {
            if (mSelectPropValueArr[i] == null) {
                isSelectAll = false;
                split_str = getResources().getString(R.string.dialogSku_tip_split);
                PropertyEntity entity = mPropStyleArr[i];
                if (entity != null) {
                    sb.append(ToolsText.captureStr(entity.getPropName())).append(split_str);
                }
            } else {
                split_str = getResources().getString(R.string.dialogSku_tip_selected_over_split);
                String selectValue = mSelectPropValueArr[i].getPropValueName();
                selectSB.append(selectValue).append(split_str);
            }
        }
        if (!isSelectAll) {
            String commaFlag = getResources().getString(R.string.dialogSku_tip_split);
            tvSkuTip.setText(sb.delete(sb.length() - commaFlag.length(), sb.length()).toString());
        } else {
            String selectedStr = getResources().getString(R.string.dialogSku_select_prop,
                    selectSB.delete(selectSB.length() - split_str.length(), selectSB.length()).toString());
            tvSkuTip.setText(selectedStr);
        }
    }

    /**
     * Edit mode: restores the bag line's selection, preferring the value id and falling back to
     * the raw SKU value, and shows its quantity. It runs before fillPropViews, so
     * initSelectPropValueArr finds this array.
     */
    private void initEditViews() {//初始化选择的SKU属性和数量
        String skuValueId = mShoppingBag.getSkuValueId();
        if (TextUtils.isEmpty(skuValueId)) {
            skuValueId = mShoppingBag.getSkuValue();
        }
        if (!TextUtils.isEmpty(skuValueId)) {
            mSelectPropValueArr = BusinessSku.getPropArrFromSkuValue(mPropList, skuValueId);
        }
        etNum.setText(String.valueOf(mShoppingBag.getGoodsNumber()));//添加的时候，mShoppingBag为null
    }

    /**
     * Edit mode relies on initEditViews alone; add mode also sets the image, price and stock state
     * from the goods entity.
     */
    private void initViewsByResMsg() {
        if (mShoppingBag != null) {   //购物车下某个商品的属性编辑，通过shoppingBag进行初始化
            initEditViews();
        } else if (mGoodsEntity != null) {//商品添加的时候,mShoppingBag为null
            initGoodsImg(mGoodsEntity.getDefaultUrl());
            // During a flash sale a single price is shown, with the flash price as the promotional
            // one; otherwise ranges built from the min and max prices are shown.
            if ( mGoodsEntity.getFlashSalePrice() > DEFAULT_PRICE ) {
                initPriceView(mGoodsEntity.getShopPriceMin(),
                        DEFAULT_PRICE,
                        mGoodsEntity.getDiscountShow(),
                        mGoodsEntity.getFlashSalePrice(),
                        DEFAULT_PRICE,
                        true);
            } else {
                initPriceView(mGoodsEntity.getShopPriceMin(),
                        mGoodsEntity.getShopPriceMax(),
                        mGoodsEntity.getDiscountShow(),
                        mGoodsEntity.getPromotePriceMin(),
                        mGoodsEntity.getPromotePriceMax(),
                        true);
            }
            // When getInStock returns 1, the submit button is switched to out of stock.
            if(1 == mGoodsEntity.getInStock()){
                setSubmitBtnOOS();
            }
        }
    }

    /**
     * With no matching SKU, the tip text is shown as the toast. With a match, the quantity is
     * read, and an empty or below-1 value becomes 1; the SKU is then added in add mode or compared
     * against the bag line in edit mode.
     */
    private void addToBag() {
        SkuEntity entity = checkProp();
        if (entity == null) {
            String tipStr = tvSkuTip.getText().toString();
            // Formatting the template with "" gives its fixed prefix, which the tip starts with
            // only when every property is chosen; in that case the combination matched no SKU, so
            // a generic invalid-data message is shown instead.
            if (tipStr.startsWith(mainActivity.getResources().getString(R.string.dialogSku_select_prop, ""))) {
                tipStr = getResources().getString(R.string.text_tip_invalid_data);
                ToolLog.e(TAG, "Can't Add to Shopping bag, there is not mRecId ! goodsId : " + mGoodsId + " skuValue : " + tvSkuTip.getText().toString());
            }
            CustomToast.showToast(mainActivity, tipStr);
        } else {
            String numStr = etNum.getText().toString();
            if (TextUtils.isEmpty(numStr)) {
                mEditGoodsNum = 1;
            } else {
                mEditGoodsNum = Integer.valueOf(numStr);
            }
            if (mEditGoodsNum < 1) {
                mEditGoodsNum = 1;
            }
            if (mShoppingBag == null) {
                BusinessSku.sendEvent4AddBag(getBiPvId(), false, mGoodsId, entity.getSkuKey(), mEditGoodsNum, getPreTagNameGaScreen());
                BusinessSku.addToBag(mainActivity, entity, mEditGoodsNum, mGoodsId, listener, errorListener);
            } else {
                doEditShoppingBagGoods(entity);
            }
        }
    }

    /**
     * A request is sent only when the quantity or the SKU record id differs from the bag line;
     * otherwise the dialog just closes. The event still carries the line's previous SKU value id,
     * since the line is updated only after the server replies.
     */
    private void doEditShoppingBagGoods(SkuEntity entity) {
        boolean isChange = false;
        int recId = mShoppingBag.getRecId();
        int goodsNum = mShoppingBag.getGoodsNumber();
        if (goodsNum != mEditGoodsNum) {
            isChange = true;
        }
        if (recId != Integer.valueOf(entity.getRecId())) {
            isChange = true;
        }

        if (isChange) {
            BusinessSku.editShoppingBagGoods(mainActivity, entity, mShoppingBag,  mEditGoodsNum, mGoodsId, listener, errorListener);
        } else {
            dismiss();
        }
        sendCountlyEvent4EditOK("shoppingbag_editone_ok_click", mGoodsId, mEditGoodsNum, mShoppingBag.getSkuValueId());
    }

    /**
     * Returns false at the first empty slot and leaves mSelectedAllPropValueId as it was; with
     * every slot filled it rebuilds the string, dropping the final dot. Example: [3:12, 5:40]
     * gives "3:12.5:40".
     */
    private boolean checkPropSelected() {
        boolean hasSelected = false;
        if (mSelectPropValueArr != null) {
            StringBuilder sb = new StringBuilder();
            for (PropertyEntity propValueEntity : mSelectPropValueArr) {
                if (propValueEntity == null) {
                    return hasSelected;
                } else {
                    String skuKey = propValueEntity.getPropId() + ":" + propValueEntity.getPropValueId();
                    sb.append(skuKey).append(".");
                }
            }
            if (sb.length() > 0) {
                mSelectedAllPropValueId = sb.deleteCharAt(sb.length() - 1).toString();
            }
            hasSelected = true;
        }
        return hasSelected;
    }

    /**
     * The full selection and each SKU key are parsed into pairs and compared with checkEqualsArr;
     * the first SKU that matches is returned.
     */
    private SkuEntity checkProp() {
        // 判断用户是否把所有的属性都选了，没选全则返回null
        if (checkPropSelected() && mSelectedAllPropValueId != null) {
            for (int i = 0; i < mSkuEntitiesList.size(); i++) {
                SkuEntity entity = mSkuEntitiesList.get(i);
                String[][] selectSkuKey = BusinessSku.parseSkuItems(mSelectedAllPropValueId);
                String[][] skuKey = BusinessSku.parseSkuItems(entity.getSkuKey());
                //对商品属性的每个组合进行判断，判断是否商品在都勾选的时候才符合要求的商品
                if (BusinessSku.checkEqualsArr(selectSkuKey, skuKey)) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * The promotional range is tried first. When it is a single value (no "-"), it is shown with
     * the original price and discount in the fixed colors. When it is empty, the shop price range
     * is shown instead. isDefault false records that a SKU-specific price is on screen.
     */
    private void initPriceView(double shopPriceMin, double shopPriceMax, @Nullable String discountShow, double promotePriceMin, double promotePriceMax, boolean isDefault) {
        String price = BusinessSku.getRegionPrice(promotePriceMin, promotePriceMax, true);
        if(!TextUtils.isEmpty(price)){
            if(!price.contains("-")){
                tvPrice.setText(BusinessLanguage.getSSPromotePriceWithOFF(promotePriceMin, shopPriceMin,
                        discountShow, getResources().getColor(R.color.red_countdown),
                        getResources().getColor(R.color.grey_font2),
                        getResources().getColor(R.color.red_countdown), 16, false));
            }
        }else {
            price = BusinessSku.getRegionPrice(shopPriceMin, shopPriceMax, true);
            tvPrice.setText(price);
        }
        mIsPriceChange = !isDefault;
    }

    //如果没有选全属性
    private void processSelectedAllPropView() {
        SkuEntity entity = checkProp();
        if (entity == null) {
            if (mIsPriceChange) {
                initPriceView(mGoodsEntity.getShopPriceMin(),
                        mGoodsEntity.getShopPriceMax(),
                        mGoodsEntity.getDiscountShow(),
                        mGoodsEntity.getPromotePriceMin(),
                        mGoodsEntity.getPromotePriceMax(),
                        true);
            }
        } else {
            double shopPrice = mGoodsEntity.getFlashSalePrice() > DEFAULT_PRICE ?
                    mGoodsEntity.getShopPriceMin() : entity.getShopPrice();
            double promotePrice = mGoodsEntity.getFlashSalePrice() > DEFAULT_PRICE ?
                    mGoodsEntity.getFlashSalePrice() : entity.getPromotePrice();
            String discountShow = mGoodsEntity.getFlashSalePrice() > DEFAULT_PRICE ?
                    mGoodsEntity.getDiscountShow() : entity.getDiscountShow();
            initPriceView(shopPrice,
                    DEFAULT_PRICE,
                    discountShow,
                    promotePrice,
                    DEFAULT_PRICE,
                    mGoodsEntity.getFlashSalePrice() > DEFAULT_PRICE);
            initStockEditView(entity);
        }
    }

    /**
     * Reads the typed quantity (empty counts as 1). A SKU without stock tracking lifts the cap; a
     * tracked one caps the quantity, e.g. 5 typed with 3 in stock becomes 3. Setting the text runs
     * the TextWatcher again.
     */
    private void initStockEditView(SkuEntity entity){
        int editNum = TextUtils.isEmpty(etNum.getText().toString()) ?
                1 : Integer.valueOf(etNum.getText().toString());

        if(!entity.isSoldStock()){
            mEditNumLimitLength = 0;
            etNum.setText(String.valueOf(editNum));
        }else{
            mEditNumLimitLength = entity.getStockNum();
            etNum.setText(String.valueOf(editNum > mEditNumLimitLength ? mEditNumLimitLength : editNum));
        }
    }

    /**
     * Measures the property area after layout so the window can be resized to fit it.
     */
    private void calPropLayoutHeight() {
        mMidGlobalLayoutListener = new MyOnGlobalLayoutListener(llSku);
        llSku.getViewTreeObserver().addOnGlobalLayoutListener(mMidGlobalLayoutListener);
    }

    /**
     * Toggles one value. Selecting restyles the view, stores the entity at its property position
     * and switches the image; deselecting clears that slot. The tip is rebuilt afterwards.
     */
    private void processPropValueArr(SKUPropTextView propTextView) {
        boolean isSelected = propTextView.isSelected();

        PropertyEntity propValueEntity = (PropertyEntity) propTextView.getTag();
        if (propValueEntity != null) {
            int position = propValueEntity.getPosition();
            if (isSelected) {
                propTextView.setIsSelected(false);
                propTextView.initParentChildViewEnableStyle(true);
                mSelectPropValueArr[position] = null;
            } else {
                propTextView.initParentChildViewEnableStyle(false);
                propTextView.setIsSelected(true);
                propTextView.changeCheckedStyle();
                mSelectPropValueArr[position] = propValueEntity;
                initGoodsImg(propValueEntity.getImgUrl());
            }
        }
        // getPreTagNameGaScreen falls back to an empty string, so this check passes for every tap.
        if (getPreTagNameGaScreen() != null) {
            CountlyManager.getInstance().sendEvent("addtobag_property_select", getPreTagNameGaScreen(),
                    new String[]{"lbl", "res","gid"},
                    new String[]{propValueEntity.getPropName(), propValueEntity.getPropValueName(), String.valueOf(mGoodsId)});
        }
        initSkuTip();
    }

    /**
     * Updates every other row, assuming child index equals property position. A deselection resets
     * them through processCancelPropItemLayout; a selection lets processPropItemLayout restyle
     * them against the SKU list and current choices.
     */
    private void processPropLayout(SKUPropTextView propTextView, boolean isSelected) {
        PropertyEntity propValueEntity = (PropertyEntity) propTextView.getTag();
        if (propValueEntity != null) {
            int count = llSkuProp.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == propValueEntity.getPosition()) {
                    continue;
                }
                ViewGroup viewGroup = (ViewGroup) llSkuProp.getChildAt(i);
                if (!isSelected) {//如果是非选中的情况下“关闭”所有可选
                    BusinessSku.processCancelPropItemLayout(viewGroup);
                } else {
                    BusinessSku.processPropItemLayout(mGoodsId, i, propValueEntity, mSkuEntitiesList, viewGroup, mSelectPropValueArr);
                }
            }
            initSkuTip();
        }
    }

    //启动Gallery图片相册
    private void jumpToGoodsPicGallery(){
        // The image list is built once from the property values and reused; with no images nothing
        // happens.
        if(ToolList.isEmpty(mImgUrlForGalleryList)){
            mImgUrlForGalleryList = BusinessSku.getPicImgUrlList(mPropList);
        }
        if(!ToolList.isEmpty(mImgUrlForGalleryList)){
            Dialog dialog = getDialog();
            if(dialog != null){
                // Hidden rather than dismissed, so the host can show the gallery, which receives
                // the URLs under code 5, and then return to this dialog.
                dialog.hide();
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("key_sku_goods_pic_gallery_url", mImgUrlForGalleryList);
            callback(false, 5, intent);
        }
    }

    /**
     * Uses the pre-Jelly Bean removal method on old API levels; both listeners call this after
     * their first pass.
     */
    private void removeGlobalListener(View view, MyOnGlobalLayoutListener onGlobalLayoutListener){
        if(view != null && onGlobalLayoutListener != null){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            } else {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
    }

    /**
     * Treats 0 as 1 and caps at the stock limit, then picks the images: ivIncrease turns to its
     * _enable image at 1, and ivDecrease at the cap. With no cap (0) ivDecrease never does,
     * because num is at least 1.
     */
    private void processAddAndSubtractView(int num){
        if(num == 0){
            num = 1;
        }
        if(mEditNumLimitLength != 0 &&
                num >= mEditNumLimitLength){
            num = mEditNumLimitLength;
        }
        ivIncrease.setImageResource(num == 1 ?
                R.drawable.btn_dialog_size_color_reduce_enable : R.drawable.btn_dialog_size_color_reduce);
        ivDecrease.setImageResource(num == mEditNumLimitLength ?
                R.drawable.btn_dialog_size_color_add_enable : R.drawable.btn_dialog_size_color_add);
    }

    /**
     * Hidden with no cap. With a cap it shows when stock is 10 or less, or when the quantity has
     * reached the cap: stock 25 with 3 typed stays hidden, and 25 typed shows it.
     */
    private void processStockTipView(int num){
        if(mEditNumLimitLength == 0){
            ToolView.showOrHideView(View.GONE, tvStockTip);
        }else{
            ToolView.showOrHideView(mEditNumLimitLength <= 10 ||
                            num >= mEditNumLimitLength ? View.VISIBLE : View.GONE, tvStockTip);
            tvStockTip.setText(getString(R.string.shopbag_in_stock_tip, "" + mEditNumLimitLength));
        }
    }

    /**
     * Typing 0 resets the field to the default quantity, and a value above a nonzero cap is
     * replaced by the cap; both changes run the watcher again.
     */
    private void processEditNumView(int num){
        if(num == 0){
            etNum.setText(R.string.text_def_goodsnum);
        }else if(num > mEditNumLimitLength && mEditNumLimitLength != 0){
            etNum.setText(String.valueOf(mEditNumLimitLength));
        }
    }

    /**
     * Strips every leading zero: "007" becomes "7", and "000" becomes an empty string.
     */
    @NonNull
    private String deleteZeroBegin(String editStr){
        if(TextUtils.isEmpty(editStr)){
            editStr = "";
        }else{
            StringBuilder sb;
            while (editStr.startsWith("0")){
                sb = new StringBuilder(editStr);
                editStr = sb.deleteCharAt(0).toString();
            }
        }
        return editStr;
    }

    /**
     * After a successful edit, copies the new quantity, SKU record id, SKU list and image onto the
     * bag line passed back to the host.
     */
    private void processShoppingBagForEdit(){
        SkuEntity skuEntity = checkProp();
        if(skuEntity != null){
            mShoppingBag.setGoodsNumber(mEditGoodsNum);
            mShoppingBag.setSkuValueId(skuEntity.getRecId());
            mShoppingBag.setBriefSkuList(skuEntity.getSkuList());
            mShoppingBag.setWholeImgUrl(mSelectedImgUrl);
        }
    }

    /**
     * Empty text is ignored. Text with a leading zero is rewritten, which runs the watcher again
     * with the stripped value. Other text is parsed, and failures count as 0; the clamp, stock tip
     * and stepper images are then updated.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            if (s.toString().startsWith("0")) {
                etNum.setText(deleteZeroBegin(s.toString()));
            }else{
                String editText = s.toString();
                int num = 0;
                try {
                    num = Integer.parseInt(editText);
                } catch (NumberFormatException e) {
                    // non-numeric input is treated as 0
                }
                processEditNumView(num);
                processStockTipView(num);
                processAddAndSubtractView(num);
            }
        }
    };

    /**
     * One listener class serves both measured views: it records the add button's height, or
     * records the property area's height and resizes the window. Each instance removes itself
     * after its first call.
     */
    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        private View view;

        MyOnGlobalLayoutListener(View view) {
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            if (view == tvAddToBag) {
                mBottomLayoutHeight = tvAddToBag.getHeight();
                removeGlobalListener(tvAddToBag, mBottomGlobalLayoutListener);
            } else {
                if (view == llSku && getDialog() != null) {
                    mMidLayoutHeight = llSku.getHeight();
                    getDialog().getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, getDialogShowHeight());
                    removeGlobalListener(llSku, mMidGlobalLayoutListener);
                }
            }
        }
    }

}
