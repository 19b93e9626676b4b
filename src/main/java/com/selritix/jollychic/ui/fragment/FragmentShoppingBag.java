/*
 * Runs the shopping bag screen. It loads the bag and its totals from the server, lets the user
 * change quantities and SKUs, deletes items or moves them to the wish list, and starts checkout.
 * Every request reports back through the shared listener to onServerOkResponseFastJson, which
 * branches on the request URL tag and refreshes list, totals and title menu. mShoppingBagList and
 * mSellerRecord are shared by reference with the adapter, so changes here are followed by notify
 * calls. mGoodRecordModel remembers which row and number a pending request was for, so its
 * response can be applied. Whether the fragment was given a jump callback decides how it navigates
 * and which title buttons it shows.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.serial.TotalCountInfoEntity;
import com.selritix.jollychic.data.entity.server.EditGoodFromCartEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.data.entity.server.TotalNumAndPriceEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.helper.ShoppingBagPHelper;
import com.selritix.jollychic.presentation.model.normal.EditGoodParamsModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.EditGoodRecordModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerGoodModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerPromotionModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.SellerRecordModel;
import com.selritix.jollychic.ui.adapter.AdapterShoppingBag;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerGoodHolder;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogEditQty;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车主页,控制从网络加载购物车、购物车删除、购物车结算、显示tab购物车的数字和进入到用户登录、进入到商品列表
 */
public class FragmentShoppingBag extends BaseFragment {
    /**
     * Serves as the class tag, as the key whose ticker actions are removed on pause and destroy,
     * and as the tag reported by the gift timeout listener.
     */
    public static final String TAG = "Jollychic:" + FragmentShoppingBag.class.getSimpleName();
    //标志选择商品
    private List<String> mCheckedCartIdsList;    //已选购物车id
    /**
     * Goods ids kept in step with mCheckedCartIdsList: setCheckedCartIds adds and removes both
     * together. They feed analytics and, when logged out, the local wish list after a
     * multi-delete.
     */
    private List<String> mCheckedGoodIds4Countly;
    /**
     * True in edit mode. Edit mode hides the checkout bar, shows checkboxes and the delete/wish
     * menu, turns the left title button into Done, and blocks item clicks and the long-press menu.
     */
    private boolean mIsEdit;
    /**
     * The same list object is given to the adapter, so every clear or addAll here must be followed
     * by a notify call for the rows to update. Positions stored in view tags index into this list.
     */
    private List<BaseSellerModel> mShoppingBagList;
    //加载下一个页面的回调接口
    private FragmentHomeContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;
    /**
     * Built in initAdapter. Several callbacks use it directly, so they assume initAdapter has run.
     */
    private AdapterShoppingBag mAdapterShoppingBag;
    /**
     * State object shared with the adapter. It carries the edit flag, the checked cart ids and the
     * countdown start time that the rows read when they bind.
     */
    private SellerRecordModel mSellerRecord;
    /**
     * Taken from each bag list response. It is sent with the checkout request and passed on to the
     * checkout page.
     */
    private int mBestChoiceBonusId = 0;
    /**
     * Scratch record for the operation in flight: edit, SKU and long-press positions, the
     * add/dialog flags, the requested number, and whether a delete is really a logged-out move to
     * wish. Server responses read it back, so it must be set before each request is sent.
     */
    private EditGoodRecordModel mGoodRecordModel;
    /**
     * Kept so the goods picture gallery can be opened over the SKU dialog. It is set back to null
     * when the dialog reports result 6.
     */
    private FragmentDialogSKU mDialogSKU;
    //view
    @BindView(R.id.pbLoading) ProgressBar pbProgressBar;
    @BindView(R.id.rlv_shopping_bag) RecyclerView rlvShoppingBag;
    @BindView(R.id.srl_shopping_bag) SwipeRefreshLayoutForJollyChic srlShoppingBag;
    @BindView(R.id.tvBagCount) TextView tvBagCount;
    @BindView(R.id.tvBagTotalPrice) TextView tvBagTotalPrice;
    @BindView(R.id.tvCheckOut) TextView tvCheckOut;
    @BindView(R.id.layCheckout) CardView layCheckout;
    @BindView(R.id.btnGoShopping) Button btnGoShopping;
    @BindView(R.id.layoutTopContent) RelativeLayout layoutTopContent;
    @BindView(R.id.sl_shop_empty_view) ScrollView slShopEmptyView;
    //helper
    private ShoppingBagPHelper bagHelper;

    /**
     * Created without a jump callback, so isInsideBag() is true. Checkout and goods detail are
     * then pushed as child fragments for result, and the back button is shown.
     */
    public static FragmentShoppingBag getInstance(){
        return new FragmentShoppingBag();
    }

    /**
     * Used when the bag is hosted inside the home container. Navigation then goes through the
     * given callback, and the left title button stays hidden outside edit mode.
     */
    public static FragmentShoppingBag getInstance(
            FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack){
        FragmentShoppingBag fragmentShopping = new FragmentShoppingBag();
        fragmentShopping.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
        return fragmentShopping;
    }

    private void setJumpNextFragmentCallBack(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        this.mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
    }

    /**
     * Sets up the centered title and the right-side menu, whose edit, delete and wish items are
     * later shown or hidden by the showTitleRightView helpers.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.home_nav_bar_txt_bag, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_edit_delete_wish, mOnMenuItemClickListener);
        if (isInsideBag()) {
            ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        } else {
            //不显示左边返回键
            ToolTitleBar.showOrHideTitleViewById(mFragmentView, R.id.rlTitleLeft, View.GONE);
        }
    }

    /**
     * Sets up fresh, empty selection and record state. It must run before initAdapter, which hands
     * mShoppingBagList and mSellerRecord to the adapter.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mIsEdit = false;
        mSellerRecord = new SellerRecordModel();
        mShoppingBagList = new ArrayList<>();
        mCheckedGoodIds4Countly = new ArrayList<>();
        mCheckedCartIdsList = new ArrayList<>();
        mGoodRecordModel = new EditGoodRecordModel();
    }

    /**
     * Created lazily, on first use, because many paths need the helper.
     */
    private ShoppingBagPHelper getHelper() {
        if (bagHelper == null) {
            bagHelper = new ShoppingBagPHelper();
        }
        return bagHelper;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Change animations are turned off so the frequent notifyItemChanged and
        // notifyItemRangeChanged calls redraw rows in place. The cast works only while the
        // RecyclerView's item animator is a SimpleItemAnimator.
        rlvShoppingBag.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((androidx.recyclerview.widget.SimpleItemAnimator) rlvShoppingBag.getItemAnimator()).setSupportsChangeAnimations(false);
        srlShoppingBag.setScrollView(rlvShoppingBag);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only checkout and go-shopping are wired here. The row controls and title buttons reach
        // onViewClick through other registrations that pass this fragment as listener.
        setViewsOnClickListener(tvCheckOut,
                btnGoShopping);

        srlShoppingBag.setOnRefreshListenerForJollyChic(mPullToRefreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The adapter gets this fragment as well, which is how row controls such as the quantity
        // buttons and the SKU edit area reach onViewClick.
        mAdapterShoppingBag = new AdapterShoppingBag(getActivity(), mShoppingBagList, mSellerRecord, this);
        mAdapterShoppingBag.setCheckedChangeListener(mOnCheckedChangeListener);
        mAdapterShoppingBag.setGiftTimeOutListener(mGiftTimeOutListener);
        mAdapterShoppingBag.setOnItemClickListener(mOnItemClickListener);
        mAdapterShoppingBag.setOnItemLongClickListener(mOnItemLongClickListener);
        rlvShoppingBag.setAdapter(mAdapterShoppingBag);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The first load also uploads any locally stored bag items before the server list is
        // fetched; see requestShoppingGoods.
        requestShoppingGoods();
    }

    @Override
    protected void onPauseActive() {
        // Removes any ticker action registered under TAG while the page is not active.
        // onFragmentResult later re-notifies the adapter through reStartCountDown.
        TickerManager.removeAction(TAG);
        super.onPauseActive();
    }

    @Override
    public void onDestroy() {
        TickerManager.removeAction(TAG);
        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_shoppingbag_legacy;
    }

    @Override
    public void onKeyBack() {
        processBack();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        // Numeric page code reported to the base fragment. It is used as a fixed value here.
        return 35;
    }

    @Override
    public String getTagGAScreenName() {
        return "ShoppingBag";
    }

    @Override
    public void onViewClick(View v) {
        // The two numeric cases are handled without a resource id: 205 reloads list and totals,
        // and 207 shows the loader and reruns bindData. Row controls carry their list position in
        // the view tag, which the handlers read back.
        switch (v.getId()) {
            case 205:
                reRefresh();
                LittleCubeEvt.sendEvent(getBiPvId(false),
                        "LoadData",
                        "Reload",
                        null );
                break;
            case 207:
                showLoading();
                bindData(getBundle());
                break;
            case R.id.layoutBagEdit:
                shoppingBagSkuEdit(v);
                break;
            case R.id.rlTitleLeft:    //titleBar上的
                // In edit mode the left title button is the Done icon set by
                // showTitleLeftView4Edit, so it finishes editing instead of going back.
                if(mIsEdit){
                    processEditDone();
                    sendCountlyEvent("shoppingbag_done_click");
                } else {
                    processBack();
                }
                break;
            case R.id.tvCheckOut:
                checkOutGoods();
                break;
            case R.id.btnGoShopping:
                changeFragmentToHome();
                sendCountlyEvent("shoppingbag_goshopping_click");
                break;
            case R.id.ll_shopping_bag_invalid_clear:
                showClearAllInvalidGoodsDialog();
                sendCountlyEvent("shoppingbag_invalid_click");
                break;
            case R.id.iv_shop_bag_decrease:
                // The quantity buttons only differ in the isAdd flag. The helper's getEditGoodNum
                // reads this flag, and the dialog flag, to compute the new number.
                mGoodRecordModel.setDialogEdit(false);
                mGoodRecordModel.setIsAdd(false);
                shoppingBagGoodNumEdit(v);
                break;
            case R.id.iv_shop_bag_increase:
                mGoodRecordModel.setDialogEdit(false);
                mGoodRecordModel.setIsAdd(true);
                shoppingBagGoodNumEdit(v);
                break;
            case R.id.tv_shop_bag_edit_qty:
                // Only the dialog flag is set here. The number itself is stored once the user
                // confirms the dialog.
                mGoodRecordModel.setDialogEdit(true);
                shoppingBagQtyDialogEdit(v);
                break;
            case R.id.rl_shopping_bag_promote_info:
                gotoActiveByDeepLink(v);
                break;
            default:
                break;
        }
    }

    //服务器成功返回
    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String tag, int sequence) {
        // Handles every success response and branches on the request URL tag. Inside most
        // branches, result 0 means success and result 1 means the server sent a message to show.
        // Setting first-visit to false first means later list failures show the refresh snack, not
        // the first-visit one.
        setFirstVisitNet(false);
        if(tag.equals(Urls.URL_BAG_LIST)){
            hideLoading();
            rlvShoppingBag.setVisibility(View.VISIBLE);
            srlShoppingBag.setRefreshing(false);
            ToolProgressDialog.dismissLoading();
            switch (serverResEntity.getResult()){
                case 0:
                    ShoppingBagContainerEntity shoppingBagContainerEntity = (ShoppingBagContainerEntity)serverResEntity;
                    // The bonus id is saved before the list is processed, so a checkout started
                    // right after this response sends the matching id.
                    mBestChoiceBonusId = getHelper().getEffectiveBestChoiceId(shoppingBagContainerEntity);
                    processShopBagNetWork(shoppingBagContainerEntity);
                    // Must follow processShopBagNetWork, because the checkout count is computed
                    // from mShoppingBagList, which that call has just refilled.
                    showTotalCartInfo(shoppingBagContainerEntity.getTotalCountInfo());
                    break;
                case 1:
                    CustomToast.showToast(getActivity(), serverResEntity.getMessage());
                    break;
                default:
                    break;
            }
        } else if(Urls.URL_CART_ORDER_CHECKOUT.equals(tag)){    //结账返回
            ToolProgressDialog.dismissLoading();
            switch (serverResEntity.getResult()){
                case 0:
                    ShoppingBagContainerEntity shoppingBagContainerEntity = (ShoppingBagContainerEntity)serverResEntity;
                    goToCheckoutFragment(shoppingBagContainerEntity);
                    break;
                case 1:
                    CustomToast.showToast(getActivity(), serverResEntity.getMessage());
                    // A refused checkout reloads list and totals so the bag shows what the server
                    // now allows.
                    getAllShoppingBagInfo();
                    break;
                default:
                    break;
            }
        } else if(tag.equals(Urls.URL_DELETE_CART_GOODS) ||
                tag.equals(Urls.URL_MOVE_TO_WISH_LIST)){ //删除商品和移入wish，下面有区分
            switch (serverResEntity.getResult()){
                case 0:  //成功刷新重新计算商品数量，并进行界面刷新。
                    // Passes true only for a real delete. A logged-out move to wish also goes
                    // through the delete endpoint and must be reported as a wish move; for
                    // example, with isLogoutWish true, false is passed even for
                    // URL_DELETE_CART_GOODS. The flag is read here before processDeleteOrWish
                    // clears it.
                    processDeleteOrWish(!mGoodRecordModel.isLogoutWish() && tag.equals(Urls.URL_DELETE_CART_GOODS));
                    getAllShoppingBagInfo();
                    break;
                case 1:
                    ToolProgressDialog.dismissLoading();
                    // The flag is reset on failure too, so the next delete is not mistaken for a
                    // wish move.
                    if(mGoodRecordModel.isLogoutWish()){
                        mGoodRecordModel.setLogoutWish(false);
                    }
                    CustomSnackBar.showSnack(mFragmentView, serverResEntity.getMessage());
                    break;
            }
        }else if(tag.equals(Urls.URL_BAG_NUMPRICE)){
            switch (serverResEntity.getResult()) {
                case 0:
                    TotalNumAndPriceEntity totalNumAndPriceEntity = (TotalNumAndPriceEntity)serverResEntity;
                    // Stores the server's total quantity as the bag count; nothing else on this
                    // page uses this response.
                    refreshSbCount(totalNumAndPriceEntity.getTotalNum());
                    break;
            }
        }else if (tag.equals(Urls.URL_GROUP_ADDTOBAGS)){
            switch (serverResEntity.getResult()){
                case 0:
                    // The local bag items were merged on the server, so the full list is loaded
                    // and the local copy is deleted, which keeps requestShoppingGoods from
                    // uploading them again.
                    getAllShoppingBagInfo();
                    BusinessShoppingBag.deleteAllShoppingBags(getActivity());
                    break;
                case 1:
                    hideLoading();
                    CustomSnackBar.showSnack(mFragmentView, serverResEntity.getMessage());
                    break;
                default:
                    break;
            }


        }else if(tag.equals(Urls.URL_EDITSKUVALUE)){     //修改商品
            // Errors still fall through to processEditGood. The row then keeps the requested
            // number and, if the item is flagged as in stock, takes the stock count from the
            // response.
            ToolProgressDialog.dismissLoading();
            if(serverResEntity.isResponseError()){
                CustomSnackBar.showSnack(mFragmentView, serverResEntity.getMessage());
            }
            EditGoodFromCartEntity editGoodEntity = (EditGoodFromCartEntity)serverResEntity;
            processEditGood(editGoodEntity, serverResEntity.isResponseSuccess());
        }
    }

    @Override
    public void onServerJsonParseErr(final int errorCode, final String tag, final String desc, int sequence) {
        super.onServerJsonParseErr(errorCode, tag, desc, sequence);
        if(tag.equals(Urls.URL_GROUP_ADDTOBAGS)){
            hideLoading();
        }else if(tag.equals(Urls.URL_CART_ORDER_CHECKOUT)){
            ToolLog.sendEmail4Research(TAG, "Bag, checkout.do解析有误! msg:"  + desc);
        }else if(tag.equals(Urls.URL_BAG_LIST)){
            ToolLog.sendEmail4Research(TAG, "Bag, CartNew.do.do解析有误! msg:" + desc);
        }
    }

    @Override
    public boolean onServerErrResponse(String msg, VolleyError error, String tag, int sequence) {
        srlShoppingBag.setRefreshing(false);
        if (isFirstVisitNet() && tag.equals(Urls.URL_BAG_LIST)) {
            hideLoading();
            CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
        }else {
            if(pbProgressBar != null){    //防止在组装界面还没好时提前刷新
                hideLoading();
            }
            ToolProgressDialog.dismissLoading();
            if(tag.equals(Urls.URL_BAG_LIST)){
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
            }
        }
        return true;
    }


    @Override
    public int onCallback(int action, int resultCode, Intent data){
        super.onCallback(action, resultCode, data);
        if(1 == action){
            switch (resultCode){
                case 3:
                    ShoppingBag shoppingbag = (ShoppingBag)data.getSerializableExtra("key_sku_shopping_bag");
                    if(shoppingbag != null){
                        LittleCubeEvt.sendEvent(getBiPvId(false),
                                "Carts",
                                "Change",
                                shoppingbag.getGoodsId() + "", shoppingbag.getSkuValue(), shoppingbag.getGoodsNumber() + "");
                    }
                    // A sku code of 0 replaces the bag item of the row saved in skuEditPos and
                    // redraws only that row. Any other code leaves the list untouched.
                    switch (data.getIntExtra("key_sku_code", -1)){
                        case 0:
                            SellerGoodModel sellerGoodModel = (SellerGoodModel)mShoppingBagList.get(mGoodRecordModel.getSkuEditPos());
                            sellerGoodModel.setShoppingBag(shoppingbag);
                            rlvShoppingBag.getAdapter().notifyItemChanged(mGoodRecordModel.getSkuEditPos());
                            break;
                        default:
                            break;
                    }
                    break;
                case 5:
                    BusinessSku.jumpToGoodsPicGallery(this, mDialogSKU, data.getStringArrayListExtra("key_sku_goods_pic_gallery_url"));
                    break;
                case 6:
                    mDialogSKU = null;
                    break;
                default:
                    break;
            }
        }

        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only acts while attached. Any return clears the selection. A return with RESULT_OK for
        // request 2006, the code given to gotoLogin in checkOutGoods, reloads the whole bag
        // because the user has just logged in.
        if(isAdded()){
            clearCheckedGood();
            if(resultCode==Activity.RESULT_OK && requestCode == 2006){
                reBindData();
            }
        }
    }

    @Override
    public void onFragmentResult(final short requestPageCode, final short responsePageCode, short requestCode, final Bundle data) {
        // Coming back from a child page always leaves edit mode, clears the selection and redraws
        // the rows. The bag is reloaded only when UserConfig holds a non-empty change tag;
        // otherwise just the bag analytics event is sent again.
        reSetEditStatus();
        clearCheckedGood();
        reStartCountDown();
        String dataChange = UserConfig.getInstance(getActivity()).getShoppingBagChangeTag();
        if(!TextUtils.isEmpty(dataChange)){
            reBindData();
        }else{
            sendShopBagEvent();
        }
    }

    /**
     * 请求购物车中商品
     */
    private void requestShoppingGoods(){
        // Items saved locally, for example while logged out, are uploaded first with the group add
        // request. Its success branch then loads list and totals. With no local items, list and
        // totals are requested at once.
        List<ShoppingBag> localShoppingBags = BusinessShoppingBag.getShoppingBags(getActivity());
        if(ToolList.isNotEmpty(localShoppingBags)){
            ProtocolCart.getRequestGroupAddShoppingBag(localShoppingBags, listener, errorListener);
        }else{
            getAllShoppingBagInfo();
        }
    }

    private void getAllShoppingBagInfo(){
        // Two separate requests whose responses can arrive in either order. Each is handled by its
        // own tag branch, so neither relies on the other.
        getShoppingBagList();
        getShoppingBagNumPrice();
    }

    /**
     * 请求购物车列表
     */
    private void getShoppingBagList(){
        ProtocolCart.getRequestAllBagList(listener, errorListener);
    }

    /**
     * 获取购物车中的总价格和总商品数
     */
    private void getShoppingBagNumPrice(){
        ProtocolCart.getRequestBagNumPriceNew(listener, errorListener);
    }

    /**
     * 删除单一购物车中商品
     * @param cartId 需要删除的购物车中商品ID
     */
    private void requestDeleteGoodSingle(int cartId) {
        ProtocolCart.deleteBagGoodsSingleNew(cartId, listener, errorListener);
    }

    /**
     * 单一购物车中商品移入wish
     * @param cartId 需要移入wish的购物车中商品ID
     */
    private void requestWishGoodSingle(int cartId) {
        ProtocolCart.moveToWishListSingle(cartId, listener, errorListener);
    }

    /**
     * 批量删除购物车中商品
     * @param cardIdsJsonArr  购物车ID数组字符串。格式：JSON数组。如：[1,2,3]。表示删除购物车ID为1、2、3的商品
     */
    private void requestDeleteGoodsMore(String cardIdsJsonArr){
        // Unlike the single delete, the multi-delete opens its own loading dialog here. The
        // response branch closes it on failure.
        ToolProgressDialog.showCustomLoading(getActivity(), false);
        ProtocolCart.deleteBagGoodsMoreNew(cardIdsJsonArr, listener, errorListener);
    }

    /**
     * 批量将购物车中商品移入wish
     * @param cardIdsJsonArr  购物车ID数组字符串。格式：JSON数组。如：[1,2,3]
     */
    private void requestWishGoodMore(String cardIdsJsonArr){
        ToolProgressDialog.showCustomLoading(getActivity(), false);
        ProtocolCart.moveToWishListMore(cardIdsJsonArr, listener, errorListener);
    }

    /**
     * 编辑购物车中商品
     * @param editGoodNum         购物车中商品传过来数量
     * @param shoppingBag         编辑后的购物车中商品
     */
    private void requestEditShoppingBag(int editGoodNum, ShoppingBag shoppingBag){
        // The cart id is sent as a string, along with the new number and the item's current SKU
        // value, SKU id and goods id.
        EditGoodParamsModel paramsModel = new EditGoodParamsModel(String.valueOf(shoppingBag.getCartId()), editGoodNum, shoppingBag.getSkuValue(), shoppingBag.getSkuId(), shoppingBag.getGoodsId());
        ProtocolCart.getRequestEditShoppingBag(paramsModel, listener, errorListener);
    }

    /**
     * 检查库存
     */
    private void requestCheckRepertory(){
        // Builds the cart id array from the valid goods only, through
        // BusinessShoppingBag.getCheckedCartIds. It sends the saved best-choice bonus id, and 0
        // and an empty string for the other two arguments.
        List<ShoppingBag> validGoodsList = BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, false);
        String cartIdsJsonArr = BusinessShoppingBag.getCheckedCartIds(validGoodsList);
        ProtocolCart.checkout(mBestChoiceBonusId, 0, "", cartIdsJsonArr, listener, errorListener);
    }

    /**
     * ShopBag服务器返回购物车列表
     * @param containerEntity     服务器数据
     */
    private void processShopBagNetWork(ShoppingBagContainerEntity containerEntity) {
        // The views are switched first from the raw response. Then the list is rebuilt, the
        // analytics event is sent from the new list, and finally the change tag is cleared.
        refreshViewAfterDataBack(containerEntity);
        List<BaseSellerModel> goodsList = BusinessShoppingBag.getShoppingBagList(containerEntity);
        processShopBagAdapter(goodsList);
        sendShopBagEvent();
        clearBagStatus();
    }

    private void refreshViewAfterDataBack(ShoppingBagContainerEntity containerEntity) {
        // An empty pop data list counts as nothing to check out. The edit menu and checkout bar
        // are then hidden and the empty view is shown, sized according to whether invalid goods
        // remain.
        List<PopDataEntity> popList = containerEntity.getPopDataList();
        List<ShoppingBag> inValidList = containerEntity.getInvalidList();
        showTitleRightView4Empty(ToolList.isNotEmpty(popList));
        showShoppingBagView(ToolList.isEmpty(popList), ToolList.isEmpty(inValidList));
        showCheckOutLayout(ToolList.isNotEmpty(popList));
    }

    /**
     * 组装bag的内容
     * @param goodsList 服务器返回值
     */
    private void processShopBagAdapter(List<BaseSellerModel> goodsList) {
        // The shared list is always cleared. The rows are notified only when new data arrived;
        // then the countdown start is set to now, so the rows count from this load.
        ToolList.clear(mShoppingBagList);
        if(!ToolList.isEmpty(goodsList)){
            mShoppingBagList.addAll(goodsList);
            mSellerRecord.setStartCountDownTime(System.currentTimeMillis());
            rlvShoppingBag.getAdapter().notifyItemRangeChanged(0, mShoppingBagList.size());
        }
    }

    private void clearBagStatus() {
        // Only the hosted instance (not isInsideBag) clears the change tag after a load.
        // onFragmentResult reads that tag to decide whether to reload.
        if(!isInsideBag()){
            UserConfig.getInstance(getActivity()).setShoppingBagChangeTag(null);
        }
    }

    /**
     * 显示新的购物车总价格
     * @param totalCountInfoEntity   服务器返回值
     */
    private void showTotalCartInfo(TotalCountInfoEntity totalCountInfoEntity) {
        // Skipped when the response carries no totals. The check-out label gets the valid goods
        // quantity in parentheses: for example, a total of 5 gives the label followed by "(5)".
        if(totalCountInfoEntity != null){
            double price = totalCountInfoEntity.getOrderTotal();
            String priceStr = String.format(getResources().getString(R.string.shoppingbag_totalprice),
                    BusinessLanguage.getPriceStrForResString(price));
            tvBagTotalPrice.setText(priceStr);
            List<ShoppingBag> validGoodsList = BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, false);
            int totalValidGoodsNum = BusinessShoppingBag.getValidGoodsTotalQty(validGoodsList);
            tvCheckOut.setText(getActivity().getResources().getString(R.string.shopbag_checkout) + "(" + totalValidGoodsNum + ")");
        }
    }

    /**
     * With no checkout goods and no invalid goods, the empty view fills the parent with no margin.
     * With invalid goods still present, it only wraps its content and gets a 40 px bottom margin.
     */
    private void showShoppingBagView(boolean isPopEmpty, boolean isInvalidEmpty){
        slShopEmptyView.setVisibility(isPopEmpty ? View.VISIBLE : View.GONE);
        if(isPopEmpty){
            LinearLayout.LayoutParams emptyLayoutParams;
            if(isInvalidEmpty){
                emptyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                emptyLayoutParams.bottomMargin = 0;
            }else{
                emptyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                emptyLayoutParams.bottomMargin = 40;
            }
            slShopEmptyView.setLayoutParams(emptyLayoutParams);
        }
    }

    private void showCheckOutLayout(boolean isShow) {
        // Shown only when asked to and not in edit mode. For example, showCheckOutLayout(true)
        // while editing still hides the bar.
        layCheckout.setVisibility(isShow && !mIsEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * 编辑了购物车中某件商品后
     * @param editGoodEntity
     */
    private void processEditGood(EditGoodFromCartEntity editGoodEntity, boolean isResponseOk) {
        // Applies the response to the row saved in editGoodPos by shoppingBagGoodNumEdit. The
        // number sent is stored even on failure. The stock count from the response is copied only
        // on failure, and only when the item is flagged as in stock.
        SellerGoodModel sellerGoodModel = (SellerGoodModel) mShoppingBagList.get(mGoodRecordModel.getEditGoodPos());
        ShoppingBag bag = sellerGoodModel.getShoppingBag();
        bag.setGoodsNumber(mGoodRecordModel.getParamGoodNum());
        if(!isResponseOk && bag.isStock()){
            bag.setStockNum(editGoodEntity.getStockNum());
        }
        rlvShoppingBag.getAdapter().notifyItemChanged(mGoodRecordModel.getEditGoodPos());
    }

    /**
     * 进入结账页面，无可结账商品时提示并刷新购物车
     *
     * @param containerEntity     集合实体
     */
    private void goToCheckoutFragment(ShoppingBagContainerEntity containerEntity) {
        // An empty pop data list in the checkout answer means nothing can be paid. The server
        // message is shown and the bag is reloaded instead of navigating.
        if(ToolList.isEmpty(containerEntity.getPopDataList())) {
            CustomSnackBar.showSnack(mFragmentView, containerEntity.getMessage());
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            getAllShoppingBagInfo();
        } else {
            FragmentCheckOutNew fragmentCheckOut = FragmentCheckOutNew.getInstance(containerEntity, mBestChoiceBonusId);
            // Inside the bag, the checkout page is pushed for a result; in the container, the
            // callback performs the jump.
            if(isInsideBag()){
                addBackFragmentForResult(this, fragmentCheckOut);
            }else{
                mJumpNextFragmentCallBack.jumpToNextFragment(fragmentCheckOut);
            }
        }
    }

    /**
     * 删除或加入wish
     *
     * @param isDelete true/移除，false/加Wish
     */
    private void processDeleteOrWish(boolean isDelete) {
        // For a logged-out wish move, the removed goods are added to the local wish list: one item
        // when not editing, all checked ones when editing. The flag is then reset. In edit mode
        // the selection is cleared and editing ends; otherwise a success snack is shown.
        if(mGoodRecordModel.isLogoutWish()){
            moveToWishList2Local(!mIsEdit);
            mGoodRecordModel.setLogoutWish(false);
        }
        if(mIsEdit){
            getHelper().clearCheckedGood(mCheckedCartIdsList, mCheckedGoodIds4Countly);    //加入wish成功也要清除phone中记录
            changeWholeView4Edit();
        }else{
            CustomSnackBar.showSnack(mFragmentView,
                    isDelete ? getActivity().getResources().getString(R.string.shopbag_delete_success_tip) :
                            getActivity().getResources().getString(R.string.shopbag_move_to_wish_success_tip));
        }
    }

    /**
     * 未登录时把商品加入本地wish
     *
     * @param isSingle 是否是单个的
     */
    private void moveToWishList2Local(boolean isSingle) {
        // Single mode reads the long-pressed row through the helper. Multi mode walks
        // mCheckedGoodIds4Countly, so it must run before processDeleteOrWish clears that list.
        if(isSingle){
            ShoppingBag clickGood = getHelper().getClickGood(
                    mGoodRecordModel.getItemLongClickPos(), mAdapterShoppingBag, mShoppingBagList);
            BusinessWishGoods.addCollectGoods(getActivity(), clickGood != null ? clickGood.getGoodsId() + "" : "");
        } else {
            for(int i = 0; i < ToolList.getSize(mCheckedGoodIds4Countly); i++){
                BusinessWishGoods.addCollectGoods(getActivity(), mCheckedGoodIds4Countly.get(i));
            }
        }
    }

    /**
     * 处理结账
     */
    private void checkOutGoods() {
        // Without login, the login page is opened with request code 2006, and onActivityResult
        // reloads the bag on success.
        if(mSettingsMgr.isLogin()){
            doCheckRepertory();
        } else {
            mainActivity.gotoLogin(10,
                    2006,
                    getTagGAScreenName());
        }
    }

    /**
     * 执行库存检查请求
     */
    private void doCheckRepertory() {
        // The stock check runs only when the list has rows, but the analytics events below are
        // sent on every tap.
        if(ToolList.isNotEmpty(mShoppingBagList)) {      //bag无数据时，不应该进行结算的动作
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            requestCheckRepertory();
        }
        ToolsGA.sendEvent("Checkout", "Click",
                SettingsManager.getSettingsManager(getActivity()).getUserId());
        sendCountlyEvent("shoppingbag_checkout_click");
        LittleCubeEvt.sendEvent(getBiPvId(false),
                "Checkout",
                "Click",
                SettingsManager.getSettingsManager(getActivity()).getUserId());
    }

    /**
     * 编辑完成后，再次重新刷新购物车
     */
    private void processEditDone(){
        // The selection is cleared before editing is toggled off, so the rows redraw without
        // checkmarks. Then list and totals are reloaded under a loading dialog.
        getHelper().clearCheckedGood(mCheckedCartIdsList, mCheckedGoodIds4Countly);
        changeWholeView4Edit();
        ToolProgressDialog.showCustomLoading(getActivity(), true);
        getAllShoppingBagInfo();
    }

    private void gotoActiveByDeepLink(View v) {
        // The view tag holds the row position, which must point to a promotion row. Nothing is
        // opened when the row has no deep link.
        int pos = (int)v.getTag();
        SellerPromotionModel promotionModel = (SellerPromotionModel) mShoppingBagList.get(pos);
        if(promotionModel != null && !TextUtils.isEmpty(promotionModel.getPromoteDeepLink())){
            Uri deepLinkUri = BusinessNotification.createUri(promotionModel.getPromoteDeepLink());
            BusinessNotification.analysisDeepLink(mainActivity, this, deepLinkUri);
        }
    }

    private boolean isInsideBag() {
        // True when created without a jump callback; this one check picks between pushing child
        // fragments and calling the container.
        return mJumpNextFragmentCallBack == null;
    }

    /**
     * 重新加载购物车
     */
    private void reRefresh() {
        // Stops the pull spinner and shows the plain loader, so the two never show together.
        srlShoppingBag.setRefreshing(false);
        showLoading();
        getAllShoppingBagInfo();
    }

    private void showEmptyView(boolean isShow) {
        slShopEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 改变购物列表的编辑模式
     */
    private void changeWholeView4Edit(){
        // Toggles edit mode. The checkout bar is then refreshed with the inverse of the new state:
        // entering edit mode hides it, and leaving edit mode shows it.
        mIsEdit = !mIsEdit;
        showIsEditStatus(mIsEdit);
        showCheckOutLayout(!mIsEdit);
    }

    private void showIsEditStatus(boolean isEdit) {
        // Updates both title sides, then sets the shared record flag and redraws every row, so the
        // rows show or hide their checkboxes.
        showTitleLeftView4Edit(isEdit);
        showTitleRightView4Edit(isEdit);
        mSellerRecord.setEdit(isEdit);
        //不能仅仅有个标志位,还应显示增加勾选框
        mAdapterShoppingBag.notifyItemRangeChanged(0, mAdapterShoppingBag.getList().size());
    }

    private void showTitleLeftView4Edit(boolean isEdit){
        // Entering edit mode always shows the left button with the Done icon, even in the
        // container where it is normally hidden. Leaving edit mode restores the back icon inside
        // the bag, or hides the button in the container.
        if(isEdit){
            if(!isInsideBag()){
                ToolTitleBar.showOrHideTitleViewById(mFragmentView, R.id.rlTitleLeft, View.VISIBLE);
            }
            ToolTitleBar.showTitleCustomLeft(mFragmentView, R.drawable.iv_address_done, this);
        }else{
            if(isInsideBag()){
                ToolTitleBar.showTitleCustomLeft(mFragmentView, R.drawable.btn_back_md, this);
            }else{
                ToolTitleBar.showOrHideTitleViewById(mFragmentView, R.id.rlTitleLeft, View.GONE);
            }
        }
    }

    private void showTitleRightView4Edit(boolean isEdit){
        // Returns early once the fragment is no longer usable, because the lines below reach into
        // the fragment view.
        if(FragmentCommon.isFragmentDeprecated(this)){
            return;
        }
        //删除或移入My List
        Toolbar toolbar = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
        List<ShoppingBag> validGoodsList = BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, false);
        // Edit is offered only outside edit mode and only when valid goods exist. Delete and
        // move-to-wish are offered only while editing.
        boolean isEditShow = !isEdit && !ToolList.isEmpty(validGoodsList);
        toolbar.getMenu().findItem(R.id.menu_edit).setVisible(isEditShow);
        toolbar.getMenu().findItem(R.id.menu_delete).setVisible(isEdit);
        toolbar.getMenu().findItem(R.id.menu_wish).setVisible(isEdit);
    }

    private void showTitleRightView4Empty(boolean isShow){
        // While editing, the menu set by showTitleRightView4Edit is kept, so a reload does not
        // bring back the edit item.
        if(mIsEdit){
            return;
        }
        Toolbar toolbar = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
        toolbar.getMenu().findItem(R.id.menu_edit).setVisible(isShow);
    }

    private void sendCountlyEvent(String eventName){
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName());
    }

    private void sendCountlyEvent(String eventName, String goodsId){
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(), "gid", goodsId);
    }

    /**
     * Sends the label and the goods id as two parallel key and value arrays under the keys lbl and
     * gid.
     */
    private void sendCountlyEvent(String eventName, String goodsId, int label){
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(),
                new String[]{"lbl", "gid"},
                new String[]{String.valueOf(String.valueOf(label)), goodsId});
    }

    //购物车商品埋点
    private void sendShopBagEvent(){
        // Reports valid goods first and invalid goods second, as one combined list.
        List<ShoppingBag> allGoodList = new ArrayList<>();
        allGoodList.addAll(BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, false));
        allGoodList.addAll(BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, true));
        BusinessShoppingBag.sendShoppingBagEvent(getActivity(), allGoodList);
    }

    // --- --- 数量修改 --- ---
    private void shoppingBagGoodNumEdit(View v) {
        // Saves the row position for processEditGood, computes the new number through the helper,
        // and caps it at the stock count when doCheckStockNum says so, with a snack. For example,
        // with a stock of 3 the request carries 3. The number actually sent is stored so the
        // response can apply it.
        int pos = (int)v.getTag();
        mGoodRecordModel.setEditGoodPos(pos);
        SellerGoodModel goodModel = (SellerGoodModel) mShoppingBagList.get(pos);
        ShoppingBag shoppingBag = goodModel.getShoppingBag();
        if(shoppingBag != null){
            int editGoodNum = getHelper().getEditGoodNum(mGoodRecordModel, shoppingBag);
            if(getHelper().doCheckStockNum(editGoodNum, shoppingBag.getStockNum())){
                editGoodNum = shoppingBag.getStockNum();
                CustomSnackBar.showSnack(mFragmentView, String.format(getActivity().getResources().getString(R.string.shopbag_in_stock_tip),
                        shoppingBag.getStockNum() + ""));
            }
            mGoodRecordModel.setParamGoodNum(editGoodNum);
            requestEditShoppingBag(editGoodNum, shoppingBag);
            sendCountlyEvent(mGoodRecordModel.isAdd() ? "addtobag_qty_plus_click" :
                    "addtobag_qty_minus_click", String.valueOf(shoppingBag.getGoodsId()), 2);
        }
    }

    //弹窗输入数量修改
    private void shoppingBagQtyDialogEdit(final View v) {
        // An empty entry just closes the dialog. Otherwise the typed number is stored as the
        // dialog quantity, and the same path as the plus and minus buttons runs with the original
        // view, whose tag still holds the row position.
        final FragmentDialogEditQty fragmentDialogEditQty = FragmentDialogEditQty.getInstance(
                getString(R.string.shopbag_edit_num_dialog_title), getString(R.string.yes), getString(R.string.no));
        fragmentDialogEditQty.setOnPositiveBtnClickListener(new BaseDialogFragmentForPopUp.OnDialogClickListener(){
            @Override
            public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForPopUp, int whichButton) {
                if(TextUtils.isEmpty(fragmentDialogEditQty.getDialogEditGoodNum())){
                    fragmentDialogEditQty.dismissForCustomDialog();
                }else{
                    mGoodRecordModel.setDialogEditNum(Integer.valueOf(fragmentDialogEditQty.getDialogEditGoodNum()));
                    shoppingBagGoodNumEdit(v);
                }
            }
        });
        // Falls back to getFragmentManager when no activity is attached.
        fragmentDialogEditQty.show(getActivity() != null ? getActivity().getSupportFragmentManager() : getFragmentManager(), "");
    }



    // --- --- 规格修改 --- ---
    private void shoppingBagSkuEdit(View v) {
        // Saves the row for onCallback and opens the SKU dialog with callback action 1. The result
        // comes back in onCallback.
        int skuEditPos = (int)v.getTag();
        mGoodRecordModel.setSkuEditPos(skuEditPos);
        SellerGoodModel sellerGoodModel = (SellerGoodModel) mShoppingBagList.get(skuEditPos);
        ShoppingBag shoppingBag = sellerGoodModel.getShoppingBag();
        if(shoppingBag != null){
            mDialogSKU = FragmentDialogSKU.getInstance(shoppingBag, this.getBiPvId(false), getTagGAScreenName());
            mDialogSKU.showWithCallback(getActivity().getSupportFragmentManager(), this, (short) 1);
            sendCountlyEvent("shoppingbag_editone_click", String.valueOf(shoppingBag.getGoodsId()));
            LittleCubeEvt.sendEvent(getBiPvId(false),
                    "Carts",
                    "Edit",
                    shoppingBag.getGoodsId() + "");
        }
    }



    // --- --- 选择商品 --- ---
    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        // Called by the adapter's checkboxes, whose tag carries the row position.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setCheckedCartIds(buttonView, isChecked);
        }
    };

    private void setCheckedCartIds(CompoundButton buttonView, boolean isChecked) {
        // Ids are stored as strings, so List.remove(Object) removes by value and not by index. The
        // shared record gets the list again so redrawn rows keep their checkmarks.
        int pos = (int) buttonView.getTag();
        SellerGoodModel goodModel = (SellerGoodModel) mShoppingBagList.get(pos);
        ShoppingBag shoppingBag = goodModel.getShoppingBag();
        if(shoppingBag != null){
            if(isChecked){
                mCheckedCartIdsList.add(String.valueOf(shoppingBag.getCartId()));
                mCheckedGoodIds4Countly.add(String.valueOf(shoppingBag.getGoodsId()));
            }else{
                mCheckedCartIdsList.remove(String.valueOf(shoppingBag.getCartId()));
                mCheckedGoodIds4Countly.remove(String.valueOf(shoppingBag.getGoodsId()));
            }
            mSellerRecord.setCheckedCartIdsList(mCheckedCartIdsList);
        }
    }

    // --- --- 删除无效商品 --- ---
    private void showClearAllInvalidGoodsDialog() {
        // Only the Yes button deletes; both buttons send their own analytics event.
        Resources resources = getActivity().getResources();
        new CustomDialogVHelper(this).showDialog("", resources.getString(R.string.shopbag_clear_invalid_goods_message),
                resources.getString(R.string.yes), resources.getString(R.string.no),
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForPopUp, int whichButton) {
                        clearAllInvalidGoods();
                        sendCountlyEvent("shoppingbag_invalid_yes_click");
                    }
                },
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForPopUp, int whichButton) {
                        sendCountlyEvent("shoppingbag_invalid_no_click");
                    }
                });
    }

    private void clearAllInvalidGoods() {
        // Collects the cart ids of the invalid goods and removes them with one multi-delete
        // request.
        List<ShoppingBag> invalidGoodsList = BusinessShoppingBag.getValidOrInvalidGoodsList(mShoppingBagList, true);
        String cartIdsJsonArr = BusinessShoppingBag.getCheckedCartIds(invalidGoodsList);
        requestDeleteGoodsMore(cartIdsJsonArr);
    }

    private void shoppingBagDeleteOrWishSingle(boolean isDelete){
        // Acts on the row saved by the long-press listener. The loading dialog opens before the
        // lookup, and the request and events run only when the helper finds a goods row there.
        ToolProgressDialog.showCustomLoading(getActivity(), false);
        ShoppingBag clickGood = getHelper().getClickGood(
                mGoodRecordModel.getItemLongClickPos(), mAdapterShoppingBag, mShoppingBagList);
        if(clickGood != null){
            if(isDelete){
                requestDeleteGoodSingle(clickGood.getCartId());
            } else {
                doWishGoodSingle(clickGood);
            }
            sendCountlyEvent(isDelete ? "shoppingbag_delete_click" :
                    "shoppingbag_movetowishlist_click", String.valueOf(clickGood.getGoodsId()), 1);
            if(isDelete){
                LittleCubeEvt.sendEvent(getBiPvId(false),
                        "Carts",
                        "Delete",
                        clickGood.getGoodsId() + "");
            }
        }
    }

    // --- --- 删除/加Wish可见的商品 --- ---
    private void showDeleteOrWishConfirmDialog(final boolean isDelete){
        // With nothing checked, only a toast is shown. The delete message includes the count: for
        // example, three checked items fill in "3".
        if(ToolList.isEmpty(mCheckedCartIdsList)){
            CustomToast.showToast(getActivity(), getActivity().getResources().getString(R.string.shopbag_select_is_empty_tip));
        }else{
            Resources resources = getActivity().getResources();
            String s = isDelete ?
                    (String.format(resources.getString(R.string.shopbag_delete_dialog_message), mCheckedCartIdsList.size() + "")) :
                    resources.getString(R.string.shopbag_move_to_wish_dialog_message);
            new CustomDialogVHelper(this).showDialog("", s, getActivity().getResources().getString(R.string.yes), getActivity().getResources().getString(R.string.no),
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForPopUp, int whichButton) {
                            shoppingBagDeleteOrWishMore(isDelete);
                        }
                    },
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForPopUp, int whichButton) {
                            String goodIdsJsonArr = JSON.toJSONString(mCheckedGoodIds4Countly);
                            sendCountlyEvent(isDelete ? "shoppingbag_deletealertcancel_click" :
                                    "shoppingbag_movetowishlistalertcancel_click", goodIdsJsonArr);
                        }
                    });
        }
    }

    private void shoppingBagDeleteOrWishMore(boolean isDelete) {
        // The checked ids become a JSON array of strings such as ["12","15"]. Empty selections
        // were already stopped by showDeleteOrWishConfirmDialog.
        String cartIdsJsonArr = JSON.toJSONString(mCheckedCartIdsList);
        if(!TextUtils.isEmpty(cartIdsJsonArr)){
            if(isDelete){
                requestDeleteGoodsMore(cartIdsJsonArr);
            }else{
                doWishGoodMore(cartIdsJsonArr);
            }
            String goodIdsJsonArr = JSON.toJSONString(mCheckedGoodIds4Countly);
            sendCountlyEvent(isDelete ? "shoppingbag_delete_click" :
                    "shoppingbag_movetowishlist_click", goodIdsJsonArr, 2);

            sendCountlyEvent(isDelete ? "shoppingbag_deletealertsure_click" :
                    "shoppingbag_movetowishlistalertsure_click", goodIdsJsonArr);
        }
    }

    private void doWishGoodMore(String cartIdsJsonArr){
        // Logged out, the items are deleted from the server cart and the flag is set. The delete
        // success branch then adds them to the local wish list.
        if(mSettingsMgr.isLogin()){
            requestWishGoodMore(cartIdsJsonArr);
        }else{
            mGoodRecordModel.setLogoutWish(true);
            //未登录时从购物车删除，成功后加入本地wish
            requestDeleteGoodsMore(cartIdsJsonArr);
        }
    }

    private void doWishGoodSingle(ShoppingBag clickGood) {
        // Same split as doWishGoodMore, for the long-pressed item only.
        if(mSettingsMgr.isLogin()){
            requestWishGoodSingle(clickGood.getCartId());
        }else{
            mGoodRecordModel.setLogoutWish(true);
            //未登录时从购物车删除，成功后加入本地wish
            requestDeleteGoodSingle(clickGood.getCartId());
        }
    }

    // --- --- 商品操作后状态调整和数据刷新 --- ---
    private void reStartCountDown() {
        // Redraws all rows so the countdowns restart from the shared start time. Before
        // initAdapter has run, it does nothing.
        if(mAdapterShoppingBag != null){
            mAdapterShoppingBag.notifyDataSetChanged();
        }
    }

    private void reSetEditStatus() {
        // Forces edit mode off regardless of its current state, unlike the toggle in
        // changeWholeView4Edit.
        mIsEdit = false;
        showIsEditStatus(false);
    }

    private void clearCheckedGood(){
        // Clears both selection lists, hands the emptied list back to the shared record, and
        // redraws the rows so no checkmark remains.
        getHelper().clearCheckedGood(mCheckedCartIdsList, mCheckedGoodIds4Countly);  //清除phone中记录
        mSellerRecord.setCheckedCartIdsList(mCheckedCartIdsList);
        rlvShoppingBag.getAdapter().notifyItemRangeChanged(0, mShoppingBagList.size());
    }

    private void refreshSbCount(int totalNum) {
        // Stores the total quantity as the bag count.
        mSettingsMgr.setSbCount(totalNum, true);
    }

    private void reBindData() {
        // Full reload that looks like a first entry: the list, checkout bar and empty view are
        // hidden and the loader is shown until the server answers.
        reSetVariable();
        showCheckOutLayout(false);
        showEmptyView(false);
        reRequestGoodList();
    }

    private void reSetVariable(){
        // The list is emptied and hidden so stale rows don't show during the reload. The edit flag
        // and a zero countdown start are pushed to the shared record.
        if(mShoppingBagList != null){    //防止数据尚未返回
            ToolList.clear(mShoppingBagList);
            rlvShoppingBag.getAdapter().notifyDataSetChanged();
            rlvShoppingBag.setVisibility(View.GONE);  //列表设置为gone，重新bind数据时显示加载，与刚进页面一样。
        }
        mSellerRecord.setEdit(mIsEdit);
        mSellerRecord.setStartCountDownTime(0L);
    }

    private void reRequestGoodList() {
        // Marks the visit as first, so a failed list request shows the first-visit snack instead
        // of the refresh one.
        setFirstVisitNet(true);
        showLoading();
        requestShoppingGoods();
    }


    // --- --- other --- ---
    //下拉刷新
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mPullToRefreshListener
            = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        // Skipped once the fragment is no longer usable. Otherwise it marks the request as not
        // first, so a failure shows the refresh snack, and loads list and totals without the
        // loader.
        @Override
        public void onRefresh() {
            if(!FragmentCommon.isFragmentDeprecated(FragmentShoppingBag.this)){
                setFirstVisitNet(false);
                getAllShoppingBagInfo();
            }
        }
    };

    @Override
    public void showLoading() {
        // pbProgressBar comes from view binding, so this relies on the views already being bound.
        pbProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbProgressBar.setVisibility(View.GONE);
    }

    //点击商品进入商品详情
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClickListener
            = new AdapterRecyclerBase.OnRecyclerItemClickListener(){
        @Override
        public void onItemClick(View view, int position) {
            ShoppingBag shoppingBag = getHelper().getGoodDetailShoppingBag(mShoppingBagList.get(position));
            if(shoppingBag != null && !mIsEdit){
                GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(
                        "ShoppingBag")
                        .setGoodsId(shoppingBag.getGoodsId())
                        .build();
                if(isInsideBag()){
                    addBackFragmentForResult(FragmentShoppingBag.this, FragmentGoodsDetailHome.getInstance(goodsDetailBundle));
                }else{
                    mJumpNextFragmentCallBack.jumpToNextFragment(FragmentGoodsDetailHome.getInstance(goodsDetailBundle));
                }
            }
        }
    };

    AdapterRecyclerBase.OnRecyclerItemLongClickListener mOnItemLongClickListener
            = new AdapterRecyclerBase.OnRecyclerItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
            mGoodRecordModel.setItemLongClickPos(position);
            if((mAdapterShoppingBag.getItemViewType(position) == 2 ||
                    mAdapterShoppingBag.getItemViewType(position) == 4) && !mIsEdit){
                View viewAnchor = view.findViewById(R.id.tvGoodsName);
                PopupMenu popupMenu = new PopupMenu(getContext(), viewAnchor, Gravity.CENTER);
                popupMenu.getMenuInflater().inflate(R.menu.menu_shopping_bag_delete_move, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(mPopMenuItemClickListener);
                popupMenu.show();
            }
        }
    };

    PopupMenu.OnMenuItemClickListener mPopMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Delete and move-to-wish both act on the row saved by the long press.
            switch (item.getItemId()){
                case R.id.menu_item_delete:
                    shoppingBagDeleteOrWishSingle(true);
                    break;
                case R.id.menu_item_move_to_list:
                    shoppingBagDeleteOrWishSingle(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()){
                case R.id.menu_edit:
                    // Toggles edit mode; the analytics event is sent only when entering it.
                    changeWholeView4Edit();
                    if(mIsEdit){
                        sendCountlyEvent("shoppingbag_edit_click");
                    }
                    break;
                case R.id.menu_delete:
                    showDeleteOrWishConfirmDialog(true);
                    break;
                case R.id.menu_wish:
                    showDeleteOrWishConfirmDialog(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    //adapter回调优惠券时间到标志
    SellerGoodHolder.GiftTimeOutListener mGiftTimeOutListener = new SellerGoodHolder.GiftTimeOutListener() {
        // Row holders use this listener to check whether the page is still usable and which tag to
        // use. When a gift times out, list and totals are reloaded under a loading dialog.
        @Override
        public boolean isFragmentDeprecated() {
            return FragmentCommon.isFragmentDeprecated(FragmentShoppingBag.this);
        }

        @Override
        public String getTag() {
            return FragmentShoppingBag.TAG;
        }

        @Override
        public void giftTimeOut() {
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            getAllShoppingBagInfo();
        }
    };
}
