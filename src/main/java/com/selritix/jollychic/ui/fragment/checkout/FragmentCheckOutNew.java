/*
 * Runs the checkout page from the bag container and default bonus id passed as arguments: a
 * PopCenter built from them feeds the section list through AdapterCheckoutPop, under an address
 * header and above the order total. Shipping choices change PopCenter directly, while address and
 * discount changes send a new checkout request whose parameters are cached under its sequence
 * number. The matching response replaces the container, updates the pop data for what changed, and
 * redraws the list and total. Submitting validates the order, disables the button and sends it;
 * success opens payment and errors re-enable the button.
 */
package com.selritix.jollychic.ui.fragment.checkout;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.AddressDataEntity;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.data.entity.serial.TotalCountInfoEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.data.entity.server.SubmitOrderEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.presentation.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDiscountModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordShippingModel;
import com.selritix.jollychic.ui.adapter.AdapterCheckoutPop;
import com.selritix.jollychic.ui.fragment.FragmentAddressManage;
import com.selritix.jollychic.ui.fragment.FragmentCheckOutGoods;
import com.selritix.jollychic.ui.fragment.address.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopCenter;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopModel;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogDiscount;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogShipping;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: checkOut Page
 */

public class FragmentCheckOutNew extends BaseFragment{
    /**
     * Also returned by getTagClassName and used as the tag when a parse error is reported from
     * this page.
     */
    public static final String TAG = "Jollychic:" + FragmentCheckOutNew.class.getSimpleName();

    /** ListView  **/
    @BindView(R.id.lv_checkout)
    ListView lvCheckout;
    /** 订单商品数量  **/
    @BindView(R.id.tv_order_goods_count)
    TextView tvOrderGoodsCount;
    /** 订单商品总金额    **/
    @BindView(R.id.tv_order_pay_amount)
    TextView tvOrderPayAmount;
    /** 提交按钮  **/
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    ////////////////////////////////地址section
    /** 地址区域   **/
    LinearLayout llAddress;
    /** 收货人     **/
    TextView tvAddressConsignee;
    /** 邮箱     **/
    TextView tvAddressEmail;
    /** 电话    **/
    TextView tvAddressMobile;
    /** 税费   **/
    TextView tvAddressCpf;
    /** 地址备注  **/
    TextView tvAddressMarks;
    /** 旧地址提示   **/
    TextView tvAddressErrorTip;
    /** 编辑按钮  **/
    Button btnAddressAddOrEdit;
    /** 地址拼接显示  **/
    TextView tvAddressDetail;
    /** 有地址的时候为 >    图标 **/
    ImageView ivAddressGoTo;
    ////////////////////////////////地址section

    /** checkOut 的数据集合 **/
    private ShoppingBagContainerEntity mShoppingBagContainerEntity;
    /**
     * Built in initVariable; totals, dialogs and order parameters all read or change the section
     * records through it.
     */
    private PopCenter mPopCenter;
    /**
     * Created only in showPop during bindData; the callback paths call notifyDataSetChanged on it
     * without a null check, so they rely on bindData having run.
     */
    private AdapterCheckoutPop mPopAdapter;

    /** key：checkout对应的seq , value:请求checkout请求的参数， key 用于标识回调是请求哪个接口   **/
    private SparseArray<RequestCheckoutParamModel> mRequestCheckoutParamSpaArr = new SparseArray<>(3);

    /** 点击商品跳转到商品列表 **/
    private AdapterView.OnItemClickListener mGoodsItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // List item clicks take the same path as the goods-list clicks in onViewClick, so the
            // row view must carry its pop id as an Integer tag.
            goToGoodsLists(view);
        }
    };

    /**
     * The two keys must match the ones initVariable reads; a missing bonus id is read back as 0.
     */
    public static FragmentCheckOutNew getInstance(ShoppingBagContainerEntity bundleGoods,
                                                  int defaultBonusId){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key_checkout_goods", bundleGoods);
        mBundle.putInt("key_checkout_default_bonus_id", defaultBonusId);
        FragmentCheckOutNew fragmentCheckOutNew = new FragmentCheckOutNew();
        fragmentCheckOutNew.setArguments(mBundle);
        return fragmentCheckOutNew;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_title_checkout, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The container must be present: showAddressAndSavePhoneRule and showAddress dereference
        // its address data without checking.
        mShoppingBagContainerEntity = (ShoppingBagContainerEntity)bundle.getSerializable("key_checkout_goods");
        int defaultBonusId = bundle.getInt("key_checkout_default_bonus_id", 0);
        // 出入数据，形成弹窗所需数据结构
        mPopCenter = new PopCenter(mShoppingBagContainerEntity, defaultBonusId);
        // PopCenter receives this fragment and the goods click listener here, before initView has
        // built any views.
        mPopCenter.init(this, mGoodsItemClickListener);

    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // The address block lives in a list header rather than the fragment layout, so its views
        // are looked up by hand on the inflated header and stay null until this runs.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_list_checkout_address, null);
        llAddress = (LinearLayout)headerView.findViewById(R.id.ll_address);
        tvAddressConsignee = (TextView)headerView.findViewById(R.id.tv_address_consignee);
        tvAddressEmail = (TextView)headerView.findViewById(R.id.tv_address_email);
        tvAddressMobile = (TextView)headerView.findViewById(R.id.tv_address_mobile);
        tvAddressCpf = (TextView)headerView.findViewById(R.id.tv_address_cpf);
        tvAddressMarks = (TextView)headerView.findViewById(R.id.tv_address_marks);
        tvAddressErrorTip = (TextView)headerView.findViewById(R.id.tv_address_error_tip);
        btnAddressAddOrEdit = (Button)headerView.findViewById(R.id.btn_address_add_or_edit);
        tvAddressDetail = (TextView)headerView.findViewById(R.id.tv_address_detail);
        ivAddressGoTo = (ImageView)headerView.findViewById(R.id.iv_address_go_to);
        // The header is added here, before showPop sets the adapter in bindData.
        lvCheckout.addHeaderView(headerView);

        BusinessLanguage.changeGravity4RTL(tvAddressConsignee, tvAddressDetail, tvAddressMobile, tvAddressCpf, tvAddressEmail, tvAddressMarks, tvAddressErrorTip);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // llAddress is not registered here; showAddress registers it only when an address exists,
        // so without one only the add button opens an address page.
        setViewsOnClickListener(btnAddressAddOrEdit, tvSubmit);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    /**
     * Order matters: the address step uses header views from initView, showPop creates the adapter
     * that later callbacks notify, and showOrderTotal reads totals through mPopCenter.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        //地址，和保存号码规则数据部分
        showAddressAndSavePhoneRule(mShoppingBagContainerEntity);
        //显示checkout数据
        showPop();
        //总价显示部分
        showOrderTotal();
        //请求H5支付方式
        BusinessCheckout.getPayModes4H5();
    }

    @Override
    public void onViewClick(View v) {
        // The shipping and discount containers reach their dialogs with a direct Integer cast of
        // the view tag, whereas goToGoodsLists checks the tag type first.
        switch (v.getId()){
            //提交按钮
            case R.id.tv_submit:
                // The event is sent on every tap, even when validation fails and no order goes
                // out.
                submitMyOrder();
                sendCountlyEvent("checkout_confirmandpay_click");
                break;
            //地址相关
            case R.id.ll_address:
                // With an address, the manage page receives that address's id; without one it
                // opens with no id.
                addBackFragmentForResult(this, getUserAddress() == null ? FragmentAddressManage.getInstance() : FragmentAddressManage.getInstance(getUserAddress().getAddressId()));
                sendCountlyEvent("checkout_shippingaddress_select");
                break;
            case R.id.btn_address_add_or_edit:
                // isEditAddress reads the button label, so the edit page gets the current address
                // only after showAddress has set the edit text.
                addBackFragmentForResult(this, isEditAddress() ? FragmentAddressAddAndEdit.getInstance(getUserAddress()) : FragmentAddressAddAndEdit.getInstance(false));
                sendCountlyEvent("checkout_shippingaddress_edit_click");
                break;
            //跳转到商品列表相关
            case R.id.iv_go_to_goods_list:
            case R.id.ll_shipping_goods:
                goToGoodsLists(v);
                sendCountlyEvent("checkout_productlist_click");
                break;
                // 折扣弹窗
            case R.id.ll_discount_container:
                showDiscountDialog(v);
                break;
                //运费选择弹窗
            case R.id.ll_shipping_container:
                showShippingDialog(v);
                break;
        }
    }

    private void sendCountlyEvent(String key){
        CountlyManager.getInstance().sendEvent(key, getTagGAScreenName());
    }

    private void sendCountlyEvent(String key, String value){
        CountlyManager.getInstance().sendEvent(key, getTagGAScreenName(), "res", value);
    }

    //fragment 回调
    @Override
    public int onCallback(int requestCode, int retCode, Intent dataIntent) {
        super.onCallback(requestCode, retCode, dataIntent);

        // Results are dropped once isFragmentDeprecated reports this fragment, so no views or
        // requests are touched.
        if(!FragmentCommon.isFragmentDeprecated(this)) {
            //运费选择弹窗
            if (requestCode == 5 && retCode == 10) {
                // Request codes 5 and 6 are the ones showShippingDialog and showDiscountDialog
                // pass; shipping reacts only to retCode 10, while the discount handler uses
                // retCode to pick coupon, bonus or none.
                doShippingDialog4Callback(dataIntent);
            //折扣弹窗
            } else if (requestCode == 6) {
                doDiscountDialog4Callback(retCode, dataIntent);
            }
        }
        return 0;
    }

    @Override
    public void onFragmentResult(short fragmentForwardLocalId, short fragmentComeBackLocalId, short isNeedSelfAction, Bundle data) {

        if(!FragmentCommon.isFragmentDeprecated(this)) {
            // Only results that BusinessCheckout identifies as coming back from an address page
            // are handled; others are ignored.
            if (BusinessCheckout.isAddressPageBack(isNeedSelfAction)) {
                doAddressPageBack(data);
            }
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_checkout_new;
    }

    @Override
    public String getTagGAScreenName() {
        return "Checkout";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 14;
    }

    @Override
    public void onServerOkResponse(int requestCode, String strUrl, String msg, JSONObject jsonObject, int seqNum) throws JSONException {

    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResponseEntity, String strUrl, int seqNum) {
        //结账数据
        if (strUrl.equals(Urls.URL_CART_ORDER_CHECKOUT)){
            // seqNum is passed on so the response can be paired with the parameters cached when
            // the request was sent.
            doCheckoutServerData(serverResponseEntity, seqNum);
        }
        //提交订单数据
        else if(strUrl.equals(Urls.URL_ORDER_SUBMIT)){
            doSubmitOrderServerData(serverResponseEntity);
        }
    }

    @Override
    public boolean onServerErrResponse(String requestTag, VolleyError volleyError, String strUrl, int seqNum) {
        // Both request types show the loader, so any error dismisses it; only a submit error
        // re-enables the button that submitMyOrder disabled.
        ToolProgressDialog.dismissLoading();
        if (strUrl.equals(Urls.URL_ORDER_SUBMIT)){
            tvSubmit.setEnabled(true);
        }
        return true;
    }

    @Override
    public void onServerJsonParseErr(int requestCode, String strUrl, String msg, int seqNum) {
        super.onServerJsonParseErr(requestCode, strUrl, msg, seqNum);
        ToolProgressDialog.dismissLoading();
        if (strUrl.equals(Urls.URL_CART_ORDER_CHECKOUT)){
            // Parse failures of the checkout call are only reported; the page keeps its current
            // data.
            ToolLog.sendEmail4Research(TAG, "checkout, checkout.do解析有误!, msg:" + msg);
        }
        //提交订单数据
        else if(strUrl.equals(Urls.URL_ORDER_SUBMIT)){
            tvSubmit.setEnabled(true);
        }
    }



    //提交订单数据
    private void doSubmitOrderServerData(ServerResponseEntity serverResponseEntity) {
        ToolProgressDialog.dismissLoading();
        // On success the response is an order result; the bag count is zeroed and analytics
        // receive the goods, order id and amount before navigating to payment.
        if(serverResponseEntity.isResponseSuccess()){
            BusinessShoppingBag.saveBagStatusTag(getActivity(), getTagGAScreenName());
            SettingsManager.getSettingsManager(getActivity()).setSbCount(0, true);
            // Goods are collected from the current container, which still holds the checked-out
            // items, so GA and AppsFlyer receive the same list.
            List<ShoppingBag> shoppingBagList = collectAllShoppingBags();
            ToolsGA.measureOrderCheckout(shoppingBagList);
            SubmitOrderEntity submitOrderEntity = (SubmitOrderEntity)serverResponseEntity;
            // The order id arrives as a string and must be numeric here and in gotoFragmentPay,
            // since Integer.parseInt throws on anything else.
            LittleCubePv.changeOidValue(Integer.parseInt(submitOrderEntity.getOrderId()));
            AppsFlyerManager.getInstance().trackPurchase(getActivity(), toGoodModels(shoppingBagList), submitOrderEntity.getOrderId(), submitOrderEntity.getOrderAmount());
            CountlyManager.getInstance().sendEvent("key_checkout_result",
                    getTagGAScreenName(),
                    new String[]{"oid", "rev", "res"},
                    new String[]{String.valueOf(submitOrderEntity.getOrderId()), String.valueOf(submitOrderEntity.getOrderAmount()), "success"});
            gotoFragmentPay(submitOrderEntity);
        } else{
            CountlyManager.getInstance().sendEvent("key_checkout_result", getTagGAScreenName(), "res", "failed");
            // A rejected order re-enables submit and shows the server's message so the user can
            // retry.
            tvSubmit.setEnabled(true);
            CustomSnackBar.showSnack(mFragmentView, serverResponseEntity.getMessage());
            BusinessShoppingBag.saveBagStatusTag(getActivity(), getTagGAScreenName());
        }
    }

    //checkout 数据回调 + 地址回调相关逻辑
    private void doCheckoutServerData(ServerResponseEntity serverResponseEntity, int seqNum) {
        ToolProgressDialog.dismissLoading();
        if (serverResponseEntity.isResponseSuccess()){

            // Each sequence is read and removed, so a response is applied at most once; a response
            // whose sequence is not cached changes nothing, though the loader is still dismissed.
            RequestCheckoutParamModel checkoutParamModel = mRequestCheckoutParamSpaArr.get(seqNum);
            mRequestCheckoutParamSpaArr.remove(seqNum);
            //请求的参数不为空，则改变弹窗数据
            if(checkoutParamModel != null) {
                // The whole container is swapped for the response, so later totals, cart ids and
                // addresses all come from the newest checkout.
                mShoppingBagContainerEntity = (ShoppingBagContainerEntity)serverResponseEntity;
                changePopData(mShoppingBagContainerEntity, checkoutParamModel);
                mPopAdapter.notifyDataSetChanged();
                showOrderTotal();
            }
        } else{
            CustomToast.showToast(getActivity(), serverResponseEntity.getMessage());
        }
    }

    //根据类型选择改交那个弹窗数据
    private void changePopData(ShoppingBagContainerEntity bundleGoods, @NonNull RequestCheckoutParamModel jsonPostParamModel) {
        //折扣信息被改变了
        if(jsonPostParamModel.isDiscountChanged()) {
            // The discount flag is tested first, so a request marked as both only takes this
            // branch and the address is not redrawn.
            mPopCenter.doDiscountChanged(jsonPostParamModel, bundleGoods);
        }
        //地址被修改过
        else if(jsonPostParamModel.isAddressChanged()) {
            // The default flag comes from the address in the response, whereas the first display
            // in showAddressAndSavePhoneRule passes true.
            showAddress(mShoppingBagContainerEntity.getAddressData().getUserAddress().getIsDefault());
            // After an address change every section is rebuilt from the new container, since
            // shipping options may differ per address.
            mPopCenter.doAllPopDataChanged(mShoppingBagContainerEntity);
        }
    }

    //跳转到商品详情列表
    private void goToGoodsLists(View view){
        // Views without an Integer tag are ignored, as is a pop id that PopCenter cannot find.
        if(view.getTag() instanceof Integer) {
            int popIdKey = (Integer)view.getTag();
            PopModel<PopRecordModel> popModel = mPopCenter.getPopModeByPopId(popIdKey);
            if(popModel != null){
                // Only the goods of the tapped section are listed, not the whole bag.
                ArrayList<ShoppingBag> popGoodsLists = BusinessShoppingBag.collectAllShoppingBags(popModel.getPopData());
                //跳转
                addBackFragmentForResult(this, FragmentCheckOutGoods.getInstance(popGoodsLists));
            }
        }
    }

    //显示折扣弹窗
    private void showDiscountDialog(View view){
        // The tag must be an Integer pop id; the dialog returns it as key_checkout_pop_id so the
        // callback can update the same section.
        int popIdKey = (Integer)view.getTag();
        PopModel<PopRecordModel> popModel = mPopCenter.getPopModeByPopId(popIdKey);
        if(popModel != null){
            PopRecordDiscountModel discountModel = mPopCenter.getDiscountRecord(popModel);
            String validCartIds = BusinessCheckout.getValidCartIds(mShoppingBagContainerEntity);
            // Cart ids come from the current container, so the dialog sees the items of the latest
            // checkout response.
            FragmentDialogDiscount fragmentDiscountDialog = FragmentDialogDiscount.getInstance(popIdKey, validCartIds, (ArrayList) popModel.getPopData().getBonusList(), getBiPvId(false), discountModel);
            fragmentDiscountDialog.showWithCallback(getActivity().getSupportFragmentManager(), this, (short) 6);
        }
    }

    //显示运费弹窗
    private void showShippingDialog(View view){

        int popIdKey = (Integer)view.getTag();
        PopModel<PopRecordModel> popModel = mPopCenter.getPopModeByPopId(popIdKey);
        if(popModel != null){
            PopRecordShippingModel shippingModel = mPopCenter.getShippingRecord(popModel);
            // Preselects the recorded shipping id, else the section's default: a recorded 7
            // preselects 7, while a recorded 0 falls back to getDefaultShippingId from the
            // section's cart count info.
            int shippingId = shippingModel.getShippingId()>0? shippingModel.getShippingId(): popModel.getPopData().getCartCountInfo().getDefaultShippingId();
            //预先选择的项目
            FragmentDialogShipping fragmentShippingDialog = FragmentDialogShipping.getInstance(popIdKey, (ArrayList)popModel.getPopData().getShippingList(), shippingId, getBiPvId(false));
            // Request code 5 routes the result to doShippingDialog4Callback through onCallback.
            fragmentShippingDialog.showWithCallback(getActivity().getSupportFragmentManager(), this, (short) 5);
        }
    }

    //地址页面返回
    private void doAddressPageBack(Bundle data){
        if(data != null){
            // The old address is read before setUserAddress replaces it, so isRequestCheckout
            // compares the previous and the returned address.
            AddressEntity oldAddressEntity = getUserAddress();
            //从BundleBody 中取出新的addressEntity
            AddressEntity newAddressEntity = (AddressEntity)data.getSerializable("key_sel_addr");
            //判断是否需要重新请求接口
            if(BusinessCheckout.isRequestCheckout(oldAddressEntity, newAddressEntity)){
                // The address is stored before requestCheckout so the request sends the new
                // address id; the header is not redrawn here and waits for the checkout response.
                setUserAddress(newAddressEntity);
                requestCheckout((byte) 2);
                mPopAdapter.notifyDataSetChanged();
            //这种就是地址变了，但是地址省和编码没变
            } else{
                // A null returned address leaves everything as it was in this branch.
                if(newAddressEntity != null) {
                    setUserAddress(newAddressEntity);
                    showAddress(newAddressEntity.getIsDefault());
                    mPopAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //运费弹窗数据回调
    private void doShippingDialog4Callback(Intent dataIntent){
        // Missing extras read as 0 for both the pop id and the shipping id.
        int popId = dataIntent.getIntExtra("key_checkout_pop_id", 0);
        int shippingId = dataIntent.getIntExtra("key_checkout_shipping_checked_id", 0);
        // Shipping changes stay local with no server request; the total is then recomputed from
        // PopCenter's updated record.
        mPopCenter.doShippingChanged(popId, shippingId);
        mPopAdapter.notifyDataSetChanged();
        showOrderTotal();
        sendCountlyEvent("checkout_shippingmethod_select", String.valueOf(shippingId));
    }

    //折扣优惠券，bonus,  弹窗回调
    private void doDiscountDialog4Callback(int retCode, Intent dataIntent){

        // With no address the request carries address id 0.
        int addressId = getUserAddress()==null? 0: getUserAddress().getAddressId();
        //属于优惠券
        if (retCode == 15) {
            // retCode 15 sends a coupon with discount type 1, 14 a bonus id with type 2, and 13 no
            // discount with type 3; the same type number goes to Countly, and other retCodes send
            // nothing.
            int popId = dataIntent.getIntExtra("key_checkout_pop_id", 0);
            String coupon = dataIntent.getStringExtra("key_checkout_discount_checked_coupon_code");
            // The builder takes the dialog's pop id with action 1, so the response is tied to that
            // section.
            RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder(popId, (byte) 1)
                    .setDiscountType((byte) 1)
                    .setCoupon(coupon);
            requestCheckout(builder, addressId);
            sendCountlyEvent("checkout_discount_select", String.valueOf(1));
        //经典的bonus
        } else if(retCode == 14){
            int popId = dataIntent.getIntExtra("key_checkout_pop_id", 0);
            int bonusId = dataIntent.getIntExtra("key_checkout_discount_checked_bonus_id", 0);
            RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder(popId, (byte) 1)
                    .setDiscountType((byte) 2)
                    .setBonusId(bonusId);
            requestCheckout(builder, addressId);
            sendCountlyEvent("checkout_discount_select", String.valueOf(2));
        //不使用
        }else if(retCode == 13){
            int popId = dataIntent.getIntExtra("key_checkout_pop_id", 0);
            RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder(popId, (byte) 1)
                    .setDiscountType((byte) 3);
            requestCheckout(builder, addressId);
            sendCountlyEvent("checkout_discount_select", String.valueOf(3));
        }
    }

    //显示地址和电话相关信息
    private void showAddressAndSavePhoneRule(ShoppingBagContainerEntity bundleGoods) {
        //显示地址
        showAddress(true);
        //保存号码规则数据到本地
        AddressDataEntity addressDataEntity = bundleGoods.getAddressData();
        // Assumes the container has address data; the phone rules are stored locally before any
        // address check uses them.
        BusinessAddress.savePhoneRulesToDB(addressDataEntity.getPhoneRuleList());
    }

    //显示checkOut弹窗数据
    private void showPop() {
        //显示pop情况
        mPopAdapter = new AdapterCheckoutPop(getContext(), mPopCenter);
        // A new adapter is created over the same PopCenter, so later data changes only need
        // notifyDataSetChanged.
        lvCheckout.setAdapter(mPopAdapter);
    }

    //设置总价格显示
    private void showOrderTotal() {
        // Nothing is redrawn when either the container or its total info is null, leaving the
        // previous text in place.
        if(mShoppingBagContainerEntity != null) {
            if(mShoppingBagContainerEntity.getTotalCountInfo() != null) {
                TotalCountInfoEntity totalCount = mShoppingBagContainerEntity.getTotalCountInfo();
                //显示数量
                int resIdOrderCount = totalCount.getTotalQty() <= 1 ? R.string.shopping_bag_one_count : R.string.shoppingbag_count;
                tvOrderGoodsCount.setText(getResources().getString(resIdOrderCount, totalCount.getTotalQty()));
                //设置总金额
                double amount = BusinessCheckout.getPayAmount(totalCount, mPopCenter);
                tvOrderPayAmount.setText(getResources().getString(R.string.payment_order_total, BusinessLanguage.getPriceStrForResString(amount)));
            }
        }
    }

    //显示地址
    private void showAddress(boolean isDefaultAddress) {
        // The flag is written into the stored address entity itself. Whichever branch runs,
        // checkOldAddress runs afterwards and reads the container's address data, so the container
        // must be set even when there is no address.
        if (getUserAddress()!=null) {
            AddressEntity addressEntity = getUserAddress();
            addressEntity.setIsDefault(isDefaultAddress);

            // The header click is only registered here and never removed, so it stays active if a
            // later container has no address.
            setViewsOnClickListener(llAddress);
            ToolView.showOrHideView(View.VISIBLE, ivAddressGoTo, tvAddressMobile, tvAddressConsignee, tvAddressEmail);
            ToolView.setText(btnAddressAddOrEdit, R.string.checkout_edit_address);
            //收货人和电话
            ToolView.setText(tvAddressConsignee, addressEntity.getConsignee());
            ToolView.setText(tvAddressMobile, BusinessAddress.getPhoneStrForShowWithCode(addressEntity.getMobile()));
            ToolView.setText(tvAddressEmail, addressEntity.getEmail());
            // Below this, the tariff shows as type and value joined by a colon, e.g. type T and
            // value 5 give T:5; an empty tariff or empty marks pass an empty string to
            // showByValue.
            ToolView.setText(tvAddressDetail, BusinessCheckout.getAddressDetail(addressEntity));
            //费用
            BusinessCheckout.showByValue(tvAddressCpf, TextUtils.isEmpty(addressEntity.getTariff())? "": addressEntity.getTariffType() + ":" + addressEntity.getTariff());
            boolean isMarksEmpty = TextUtils.isEmpty(addressEntity.getMarks());
            BusinessCheckout.showByValue(tvAddressMarks, isMarksEmpty ? "" : getResources().getString(R.string.checkout_address_note) + addressEntity.getMarks());

        } else{
            // This label makes isEditAddress return false, so the button opens the add page.
            btnAddressAddOrEdit.setText(R.string.checkout_add_address);
            tvAddressDetail.setText(R.string.text_tip_sel_shipping_addr);
        }
        //地址不规则，边界提示
        BusinessCheckout.checkOldAddress(getActivity(), getUserAddress(), mShoppingBagContainerEntity.getAddressData().getPhoneRuleList(), tvAddressErrorTip);
    }

    /**
     * 提交订单前的验证
     */
    private void submitMyOrder() {
        //生成的订单数据
        SubmitOrderParamModel submitOrderParamModel = BusinessCheckout.createOrderParams(mShoppingBagContainerEntity, mPopCenter);
        // The order parameters are built from the container and PopCenter, and validation receives
        // the address error tip view so it can show the problem there.
        if(BusinessCheckout.validateOrder(submitOrderParamModel, tvAddressErrorTip)){
            // Disabled to block a second submit while the request is pending; only the error and
            // failure paths turn it back on.
            tvSubmit.setEnabled(false);
            LittleCubeEvt.sendEvent(getBiPvId(false), "SubmitOrder", "Click",
                    SettingsManager.getSettingsManager(mainActivity).getUserId());
            submitOrder(submitOrderParamModel);
        }
    }

    /**
     * 提交Order
     */
    private void submitOrder(SubmitOrderParamModel submitOrderParamModel) {
        // With null parameters no loader is shown and no request is sent.
        if(submitOrderParamModel != null) {
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            ProtocolOrder.getRequestSubmitOrder(submitOrderParamModel, listener, errorListener);
        }
    }

    /** The bag's goods as AppsFlyer reads them: id, quantity and prices */
    private static List<ShoppingGoodModel> toGoodModels(List<ShoppingBag> shoppingBags) {
        // A null list yields an empty list; each ShoppingBag becomes one model with its id,
        // quantity and three prices.
        List<ShoppingGoodModel> goodModels = new ArrayList<>();
        if (shoppingBags != null) {
            for (ShoppingBag shoppingBag : shoppingBags) {
                ShoppingGoodModel goodModel = new ShoppingGoodModel();
                goodModel.setGoodsId(shoppingBag.getGoodsId());
                goodModel.setGoodsNumber(shoppingBag.getGoodsNumber());
                goodModel.setShopPrice(shoppingBag.getShopPrice());
                goodModel.setPromotePrice(shoppingBag.getPromotePrice());
                goodModel.setFlashSalePrice(shoppingBag.getFlashSalePrice());
                goodModels.add(goodModel);
            }
        }
        return goodModels;
    }

    /**
     * 跳转到下一个界面PayMode,透传参数
     */
    private void gotoFragmentPay(SubmitOrderEntity submitOrderEntity) {
        //封装支付页面所需的数据
        OrderPaymentEntity orderPaymentEntity = new OrderPaymentEntity(Integer.parseInt(submitOrderEntity.getOrderId()), null, submitOrderEntity.getOrderAmount(), 0);
        // The payment entity holds the parsed order id and the order amount; the other two
        // arguments are null and 0.
        addBackFragmentForResult(this, BusinessPayment.getPayFragment(orderPaymentEntity));
    }

    /**
     * 重新请求checkout数据
     */
    private void requestCheckout(byte actionRequest){

        //获取跟随商品的折扣数据
        PopModel<PopRecordModel> popModel = mPopCenter.getPopModeByPopId(0);
        // Reuses the discount of the pop with id 0 so an address-driven request keeps it; without
        // that pop the request carries type 0, bonus 0 and no coupon. The pop id is -1 in both
        // cases.
        RequestCheckoutParamModel.Builder builder;
        if(popModel != null){
            PopRecordDiscountModel discountModel = mPopCenter.getDiscountRecord(popModel);
            builder = new RequestCheckoutParamModel.Builder(-1, actionRequest)
                    .setDiscountType(discountModel.getType())
                    .setBonusId(discountModel.getBonusId())
                    .setCoupon(discountModel.getCoupon());
        } else{
            builder = new RequestCheckoutParamModel.Builder(-1, actionRequest)
                    .setDiscountType((byte) 0)
                    .setBonusId(0)
                    .setCoupon(null);
        }
        // Address id 0 is sent when there is no address.
        requestCheckout(builder, getUserAddress() == null ? 0 : getUserAddress().getAddressId());
    }

    /**
     * 重新请求checkout数据
     */
    private void requestCheckout(RequestCheckoutParamModel.Builder builder, int addressId){

        // Without an activity nothing is sent or cached. Otherwise the request uses the builder's
        // bonus id and coupon with the current cart ids, and its sequence number keys the cached
        // parameters that doCheckoutServerData later pairs with the response.
        if(getActivity() != null) {
            //显示loading
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            //生成请求的参数
            RequestCheckoutParamModel jsonPostParamModel = new RequestCheckoutParamModel(builder);
            //被选中的购物车的Id
            String cartIds = BusinessCheckout.getValidCartIds(mShoppingBagContainerEntity);
            //发送请求
            int seq = ProtocolCart.checkout(jsonPostParamModel.getBonusId(), addressId, jsonPostParamModel.getCoupon(), cartIds, listener, errorListener).getSequence();
            //缓存请求参数
            mRequestCheckoutParamSpaArr.put(seq, jsonPostParamModel);
        }
    }

    @Nullable
    private AddressEntity getUserAddress() {
        AddressEntity addressEntity;
        // Returns null when the container or its address data is missing; every caller checks for
        // null before use.
        if(mShoppingBagContainerEntity != null && mShoppingBagContainerEntity.getAddressData() != null){
            addressEntity = mShoppingBagContainerEntity.getAddressData().getUserAddress();
        } else{
            addressEntity = null;
        }
        return addressEntity;
    }

    /**
     * Requires the container and its address data; otherwise the container and address go to
     * ToolException in the error message.
     */
    private void setUserAddress(@NonNull AddressEntity addressEntity){
        //更新地址
        if(mShoppingBagContainerEntity != null && mShoppingBagContainerEntity.getAddressData() != null) {
            mShoppingBagContainerEntity.getAddressData().setUserAddress(addressEntity);
            // PopCenter's shipping records are updated with the new address too, so they stay in
            // step with the header.
            mPopCenter.changeShippingRecordAddress(addressEntity);
        } else{
            ToolException.throwIllegalStateExceptionError(TAG, "setUseAddress() -> empty! bag:" + mShoppingBagContainerEntity + ", address:" + addressEntity);
        }
    }

    //收集所有的购物车详情
    private ArrayList<ShoppingBag> collectAllShoppingBags() {
        return BusinessShoppingBag.collectAllShoppingBags(mShoppingBagContainerEntity);
    }

    //是否编辑地址
    private boolean isEditAddress(){
        //编辑按钮显示的时候就是地址编辑
        return btnAddressAddOrEdit.getText().equals(getResources().getString(R.string.checkout_edit_address));
    }

}
