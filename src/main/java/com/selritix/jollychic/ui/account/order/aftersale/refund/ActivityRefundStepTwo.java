/*
 * Second step of a refund or return application: a list of the order's goods in which each item
 * takes a reason, photos and a quantity, then a closing section for the send method, an agreement
 * checkbox and a submit button. The presenter reached through getPre().getSub() holds the
 * edit-info list, the reasons, the quantity limits and the submission, while this activity passes
 * clicks on and shows the presenter's results. bindData asks the presenter to load the order, and
 * the presenter answers through refreshAdapter, which creates the adapter and enables submit.
 * Photo results return through onActivityResultInner, and pickup district, address and date return
 * through onDialogCallback. Both paths write into containerModel and redraw the adapter's last
 * item.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentDialogEditQty;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.order.aftersale.base.ActivityAfterSaleBase;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterRefundGoodsEdit;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.EditGoodsViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepTwoViewParams;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

/**
 * <p>申请退款、退货：填写原因及凭证页<p/>
 */
@Route(path = "/app/ui/account/order/aftersale/refund/ActivityRefundStepTwo", extras = 2)
public class ActivityRefundStepTwo extends ActivityAfterSaleBase<RefundStepTwoViewParams, RefundStepTwoContract.SubPresenter, RefundStepTwoContract.SubView>
                                   implements RefundStepTwoContract.SubView {
    /**
     * Returned by getTagClassName and used as the log tag when typed quantity text cannot be
     * parsed.
     */
    public static final String TAG = "Jollychic:" + ActivityRefundStepTwo.class.getSimpleName();

    /**
     * The container and the bottom bar are always shown or hidden together, and the progress bar
     * takes the opposite state (see showOrHideRefundView).
     */
    @BindView(R.id.cdl_refund_container)
    CoordinatorLayout cdlRefundContainer;
    @BindView(R.id.rv_refund_step_two)
    RecyclerView rvRefundStepTwo;
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    @BindView(R.id.tv_refund_return_policy)
    TextView tvReturnPolicy;
    @BindView(R.id.cb_refund_agree)
    AppCompatCheckBox cbAgree;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_refund_bottom)
    LinearLayout llRefundBottom;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Set in applyContainerModel when the goods load. It is the object the refund helper reads and
     * writes for pickup district, address and date, and it feeds the extra params built on submit.
     */
    private ReturnOrderContainerModel containerModel;

    //当前编辑的商品位置
    private int editPosition;

    /**
     * Set when the user taps the second button of the bind-account dialog, just before
     * submitApplication runs again. It is passed to the presenter's checkIfCanSubmit on every
     * later submit.
     */
    private boolean accountSettingCanceled = false;
    /**
     * Set only when the account web page returns result code 2304 with flag 2401, right before the
     * automatic resubmit.
     */
    private boolean accountSetupDone = false;

    //退货方式，0为上门自寄，1为上门取件
    private byte sendMethod = -1;

    /**
     * Created in refreshAdapter and cleared in onDestroyAfter. Its last item holds the send-method
     * and pickup section, which is why so many updates call notifyItemChanged(getItemCount() - 1).
     */
    private AdapterRefundGoodsEdit goodsAdapter;

    /**
     * Holds the most recent account dialog so that onDestroyAfter can dismiss it with state loss
     * allowed.
     */
    private FragmentDialogForPopUpBase dialog;

    @Override
    public RefundStepTwoContract.SubView getSub() {
        return this;
    }

    /**
     * The view params go to the presenter first. When they already carry a container model, its
     * send-method info goes to the base class now; otherwise applyContainerModel does it once the
     * goods load.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        getPre().getSub().initVariable(getViewParams());

        if(getViewParams().getContainerModel() != null){
            setReturnSendMethod(getViewParams().getContainerModel().getSendMethodInfo());
        }
    }

    /**
     * In add-proof mode this passes false, so the progress bar shows and the form stays hidden
     * until showOrHideRefundView is called again. The checkbox starts ticked, so the agreement
     * check in validateSubmit passes unless the user unticks it.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        showOrHideRefundView(!getPre().getSub().isAddProof());

        tvReturnPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvReturnPolicy.getPaint().setAntiAlias(true);
        cbAgree.setChecked(true);

    }

    /**
     * The video-guide menu is added only when the server config has a non-empty return video URL.
     */
    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.refund_application);

        if(StringUtils.isNotEmpty(ServerConfigPrefs.getInstance().getReturnVideoUrl())){
            ToolTitleBar.showTitleRightMenu(this, R.menu.menu_video_guide, menuItemListener);
        }

    }

    /**
     * Only the policy link is bound here. The submit button is bound in refreshAdapter, so submit
     * cannot fire before the goods list and adapter exist.
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvReturnPolicy);
    }

    /**
     * Pickup dates are requested only when the send-method info has getIsShowPickUpTime() == 1.
     * The result arrives in updatePickUpDate.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().bindData(getViewParams().getOrderId());
        if(getReturnSendMethod() != null && getReturnSendMethod().getIsShowPickUpTime() == 1){
            getPre().getSub().getPickUpDate(getViewParams().getContainerModel().getSendMethodInfo());
        }
    }

    @Override
    public void onDestroyAfter() {
        if(dialog != null){
            dialog.dismissAllowingStateLoss();
        }
        dialog = null;
        goodsAdapter = null;
    }

    /**
     * Positions come from tags the adapter's views carry. The add-photo view uses the keyed tag
     * R.id.key_tag_glide_goods_image, and the delete view's plain tag holds a
     * RefundUploadFileModel rather than an int.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.tv_refund_return_policy://退货政策
                openReturnPolicy();
                break;
            case R.id.btn_submit://提交申请
                submitApplication();
                break;
            case R.id.iv_refund_add_camera://选择照片
                openPhotoPicker(v, (int) v.getTag(R.id.key_tag_glide_goods_image));
                break;
            case R.id.iv_item_refund_img_del://删除照片
                removePhoto(v);
                break;
            case R.id.tv_item_eidt_return_goods_reason://退货的原因
                // Stored because the reason dialog's callback reads editPosition later to know
                // which item the chosen reason belongs to.
                editPosition = (int) v.getTag();
                showReasonDialog(getPre().getSub().getReturnReasonList(editPosition));
                break;
            case R.id.tv_item_refund_view_example://查看样例
                showPhotoExample((int) v.getTag());
                break;

            case R.id.tv_number_decrease://退货数量-
                changeQty((int) v.getTag(), false);
                break;
            case R.id.tv_number_increase://退货数量+
                changeQty((int) v.getTag(), true);
                break;
            case R.id.tv_number_count://退货数量-直接修改数量
                showQtyEditDialog((int) v.getTag());
                break;
            case R.id.tv_amount_desc://退款规则弹窗
                getPre().getSub().requestReturnAmountRule();
                break;

            case R.id.rl_self_container://上门自寄
                // Per the field comment, 0 is self-send and 1 is pickup. Any value other than -1
                // passes the send-method check in validateSubmit.
                setSendMethod((byte) 0);
                break;

            case R.id.rl_pickup_container://上门取件
                setSendMethod((byte) 1);
                break;

            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray id2EventNameMap) {
        id2EventNameMap.put(R.id.tv_refund_return_policy, "returnapplication_returnpolicy_click");
    }

    /**
     * Photo results are compressed and saved for editPosition, which openPhotoPicker set before
     * the menu opened. Request 2002 reads from the base class temp file, and 2003 from the Uri in
     * the returned intent.
     */
    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {

        int requestCode = resultModel.getRequestCode();
        Intent resultIntent = resultModel.getResultIntent();
        int resultCode = resultModel.getResultCode();

        if(resultCode == RESULT_OK) {
            if (requestCode == 2002) {
                getPre().getSub().doCompressBitmapAndSave2Local(this, getTempFile(), editPosition);
            } else if (requestCode == 2003 && resultIntent != null) {
                getPre().getSub().doCompressBitmapAndSave2Local(this, resultIntent.getData(), editPosition);
            }
        }else if(2304 == resultCode
                && resultIntent != null
                && 2401 == resultIntent.getIntExtra("flag", 0)
                ){
            //从退款账户页面返回后重新提交
            accountSetupDone = true;
            submitApplication();
        }

    }

    /**
     * Each branch needs both a matching helper check and a non-null intent. It uses goodsAdapter
     * without a null check, so it relies on refreshAdapter having already run.
     */
    @Override
    public void onDialogCallback(int requestCode, int resultCode, @Nullable Intent resultIntent) {
        if(getRefundHelper().isSendMethodResult(requestCode, resultCode) && resultIntent != null){
            getRefundHelper().setPickUpDistrict(containerModel,
                    resultIntent.getIntExtra("key_sel_addr", 0),
                    resultIntent.getStringExtra("key_sel_district"));
            goodsAdapter.notifyItemChanged(goodsAdapter.getItemCount() - 1);
        }else if(getRefundHelper().isPickUpAddressResult(requestCode, resultCode) && resultIntent != null){
            getRefundHelper().setPickUpAddressField(containerModel,
                    resultIntent.getStringExtra("key_input_done"),
                    resultIntent.getIntExtra("key_input_tag", 0));
            goodsAdapter.notifyItemChanged(goodsAdapter.getItemCount() - 1);
        }else if(getRefundHelper().isPickUpDateResult(requestCode, resultCode) && resultIntent != null){
            String pickUpDate = resultIntent.getStringExtra("key_pick_up_time");
            // An empty or null date leaves the container, the adapter and the list unchanged.
            if(StringUtils.isNotEmpty(pickUpDate)){
                getRefundHelper().setPickUpDate3(containerModel, pickUpDate);
                // The date is written to both the container (used for submit and validation) and
                // the adapter (used for display) before the last item is redrawn.
                goodsAdapter.setPickUpDate(pickUpDate);
                goodsAdapter.notifyItemChanged(goodsAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public IBasePresenter<RefundStepTwoViewParams, RefundStepTwoContract.SubPresenter, RefundStepTwoContract.SubView> createPresenter() {
        return new RefundStepTwoPresenter(this);
    }

    @Override
    public byte getAfterSaleType() {
        return 1;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_refund_step_two;
    }

    @Override
    public String getTagGAScreenName() {
        return "RefundSelectReason";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20042;
    }

    //是否显示 refunding 页面
    @Override
    public void showOrHideRefundView(boolean hide) {

        cdlRefundContainer.setVisibility(hide ? View.VISIBLE : View.GONE);
        llRefundBottom.setVisibility(hide ? View.VISIBLE : View.GONE);
        pbLoading.setVisibility(!hide ? View.VISIBLE : View.GONE);
    }

    //初始化 adapter，加载订单商品列表
    @Override
    public void refreshAdapter(List<ReturnOrderGoodsModel> goodsList, List<ReturnGoodsEditInfoModel> editInfoList,
                               boolean twoStage, ReturnOrderContainerModel containerModel) {
        applyContainerModel(containerModel);

        // Without send-method info, sendMethod keeps its current value (initially -1).
        // validateSubmit then asks the user to choose unless the presenter is in add-proof mode.
        if(this.containerModel != null && this.containerModel.getSendMethodInfo() != null){
            sendMethod = this.containerModel.getSendMethodInfo().getSendMethod();
        }

        // The last constructor argument is true only when the view params carry a non-zero return
        // record id.
        goodsAdapter = new AdapterRefundGoodsEdit(
                this, goodsList, twoStage, containerModel, this,
                getViewParams().getReturnRecId() != 0);
        goodsAdapter.setRefundMethod(sendMethod);
        goodsAdapter.setEditInfoList(editInfoList);

        rvRefundStepTwo.setLayoutManager(new ExceptionLinearLayoutManager(this, getTagGAScreenName()));
        rvRefundStepTwo.setAdapter(goodsAdapter);

        // Binding submit here, after the adapter exists, means submitApplication never runs
        // against a list that has not loaded.
        ViewUtils.bindClickListener(this, btnSubmit);
    }

    @Nullable
    private ReturnGoodsEditInfoModel getEditInfoModel(int position){
        List<ReturnGoodsEditInfoModel> editInfoList = getPre().getSub().getEditInfoList();
        if (position < 0 || position >= editInfoList.size()) {
            return null;
        }

        return editInfoList.get(position);
    }

    @Override
    public void refreshPhotoContainer(int position) {
        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(position);
        if(isViewHolderMissing(editInfoModel)){
            return;
        }
        editInfoModel.getReturnViewHolder().clearPhotos();
    }

    @Override
    public void showNotChooseReasonError(int position) {
        scrollToPosition(position);
        getMsgBox().showErrorMsg(getString(R.string.refund_reason_error));

        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(position);
        if(isViewHolderMissing(editInfoModel)){
            return;
        }
        editInfoModel.getReturnViewHolder().clearReason();
    }

    @Override
    public void showUploadPhotoError(int position) {
        scrollToPosition(position);

        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(position);
        if(isViewHolderMissing(editInfoModel)){
            return;
        }
        editInfoModel.getReturnViewHolder().clearPhotos();

        getMsgBox().showErrorMsg(getString(R.string.refund_need_upload_photo_error));
    }

    @Override
    public void showUploadPhotoFailedError(int position) {
        scrollToPosition(position);
        getMsgBox().showErrorMsg(getString(R.string.refund_upload_photo_failed_error));
    }

    @Override
    public void scrollToPosition(int position) {
        rvRefundStepTwo.scrollToPosition(position);
    }

    @Override
    public void showRefundDesc(String desc) {
        tvRefundDesc.setText(desc);
    }

    @Override
    public void showBindRefundAccountDialog() {
        dialog = new DialogHelper(this).showCustomHint(
                R.string.add_refund_account_dialog_title_new,
                R.string.add_refund_dialog_message_new,
                R.string.add_card,
                R.string.next_time,
                this::onAddCardClick,
                this::onCancelSettingClick
        );
    }

    private void onAddCardClick(FragmentDialogForPopUpBase fragmentDialog, int which){
        // Dialog callbacks can arrive after the activity is destroyed, so each one returns early
        // in that case.
        if(AppUtils.isActivityDestroyed(this)){
            return;
        }

        openRefundAccountPage();
        getAnaly().sendEvent("refundapplication_settingaccount_click");
    }

    private void onCancelSettingClick(FragmentDialogForPopUpBase fragmentDialog, int which){
        if(AppUtils.isActivityDestroyed(this)){
            return;
        }

        // Set before submitApplication so that the presenter's checkIfCanSubmit already sees the
        // cancel on this same call.
        accountSettingCanceled = true;
        submitApplication();
        getAnaly().sendEvent("refundapplication_cancelsetting_click");
    }

    @Override
    public void showRefundAccountInvalidDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.setCancelable(false);
        dialog = dialogHelper.showCustomHintSimple(
                R.string.invalid_bank_card,
                R.string.refund_account_invalid_dialog_content,
                R.string.change_now,
                this::onEditAccountClick
        );
    }

    private void onEditAccountClick(FragmentDialogForPopUpBase fragmentDialog, int which){
        if(AppUtils.isActivityDestroyed(this)){
            return;
        }

        openRefundAccountPage();
        getAnaly().sendEvent("refundapplication_editaccount_click");
    }

    @Override
    public void showRuleMessageDialog(CoinDiscountRuleModel coinDiscountRule) {
        // Returns when the activity is inactive. The dialog body is the rule's content text under
        // a fixed title.
        if (!isActive()) {
            return;
        }

        MessageParamsModel model = new MessageParamsModel(getViewTraceModel());
        model.setTitle(getString(R.string.return_amount_dialog_title));
        model.setMessage(coinDiscountRule.getContent());

        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogMessage", model);
    }

    @Override
    public void showDistrictDialog(List districtList) {
        showDistrictDialog2(districtList, getRefundHelper().getPickUpDistrictId(containerModel));
    }

    @Override
    public void updatePickUpDate(@Nullable List dateList) {
        super.updatePickUpDate(dateList);
        goodsAdapter.updatePickUpState(CollectionUtil.isNotEmpty(getPickUpDateList()));
        goodsAdapter.notifyItemChanged(goodsAdapter.getItemCount() - 1);
    }

    private void openRefundAccountPage(){
        // View code 2304 ties this page's result to the branch in onActivityResultInner that marks
        // setup done and resubmits.
        String url = BusinessWeb.getLoadUrl4AddRefundAccount(0);

        WebViewParams params = new WebViewParams.Builder(url)
                .setTitle(getString(R.string.refund_account))
                .setViewCode(2304)
                .build();
        getNavi().go("/app/ui/other/func/webview/ActivityWebView", params);
    }

    @Override
    public void gotoAfterSaleDetails(String orderId, String asNo) {
        KeyboardUtils.hideSoftInput(this);

        String url = BusinessWeb.setLoadURL4RefundDetail(orderId, asNo, NetUrls.URL_REFUND_DETAIL);

        WebViewParams params = new WebViewParams.Builder(url)
                .setTitle(getString(R.string.return_detail))
                .build();

        getNavi().go("/app/ui/other/func/webview/ActivityWebView", params);

        getAnaly().sendEvent("refundapplication_pickup_submit_success");
    }

    //=======================private================================

    /**
     * 处理菜单项点击事件
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.menu_guide) {
            //点击 退货流程
            BusinessOrderDetail.gotoReturnGuideVideo(this);
        }

        return false;
    }
    /**
     * A field initializer, so it is set when the instance is built and already non-null when
     * showHeader passes it.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = this::onMenuItemSelected;

    private void submitApplication() {
        // The presenter's account-related check runs before local validation; when it fails, it is
        // expected to show its own dialog, and those dialogs call back into this method. Loading
        // is shown only once both checks pass.
        if (!getPre().getSub().checkIfCanSubmit(accountSettingCanceled, accountSetupDone)) {
            return;
        }

        if (!validateSubmit()) {
            return;
        }
        getMsgBox().showLoading(false);
        getPre().getSub().submitReturnApplication(getRefundHelper().buildExtraRefundParams(sendMethod, containerModel));
    }

    /**
     * 校验提交数据
     */
    private boolean validateSubmit() {
        // Checks run in this order and stop at the first failure: agreement, send method, then
        // pickup date. In add-proof mode only the agreement check applies.
        if (!cbAgree.isChecked()) {
            getMsgBox().showErrorMsg(getString(R.string.refund_application_agree_tip));
            return false;
        }

        if (sendMethod == -1 && !getPre().getSub().isAddProof()) {
            getMsgBox().showMsg(R.string.refund_method_unselected);
            return false;
        }

        // Blocks submit when dates exist, the presenter is not in add-proof mode, and the helper's
        // isPickUpDateValid returns true for the container.
        if (CollectionUtil.isNotEmpty(getPickUpDateList())
                && !getPre().getSub().isAddProof()
                && getRefundHelper().isPickUpDateValid(containerModel)) {
            getMsgBox().showMsg(R.string.refund_pick_up_time_unselected);
            return false;
        }

        return true;
    }

    private void showPhotoExample(int position) {
        // Returns quietly for an out-of-range position or an item without a chosen reason, because
        // the example page is chosen by the reason id.
        ReturnGoodsEditInfoModel model = getEditInfoModel(position);
        if (model == null || !model.hasChooseReason()) {
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        WebViewParams params = new WebView4DisplayVHelper()
                .getPhotoExampleModel(this, model.getReturnReasonModel().getReasonId());

        getNavi().go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", params);
    }

    private void setSendMethod(byte currSendMethod) {
        // The field changes even when the adapter is still null; the adapter's copy, the redraw
        // and the scroll to the last item happen only after refreshAdapter.
        this.sendMethod = currSendMethod;

        if (goodsAdapter != null) {
            goodsAdapter.setRefundMethod(sendMethod);
            goodsAdapter.notifyItemChanged(goodsAdapter.getItemCount() - 1);
            rvRefundStepTwo.smoothScrollToPosition(goodsAdapter.getItemCount() - 1);
        }
    }

    private void openReturnPolicy() {
        KeyboardUtils.hideSoftInput(this);
        WebViewParams params = new WebView4DisplayVHelper().getReturnPolicyModel(getActivityCtx());

        getNavi().go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", params);
    }

    private void removePhoto(View view) {
        // The tag carries the upload model, and its item index gives the row. That row is
        // refreshed only when the presenter reports the photo was actually deleted.
        RefundUploadFileModel uploadFile = (RefundUploadFileModel) view.getTag();
        if (uploadFile == null) {
            return;
        }

        boolean photoDeleted = getPre().getSub().deletePhotoItem(uploadFile);

        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(uploadFile.getItemIndex());
        if(photoDeleted && editInfoModel != null){
            editInfoModel.getReturnViewHolder().clearPhotos();
        }
    }

    private void openPhotoPicker(View view, int currPos) {
        // editPosition is stored even for an invalid position, but the photo menu opens only when
        // an edit-info model exists there.
        editPosition = currPos;

        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(currPos);
        if (editInfoModel != null) {
            showPhotoMenu(view);
        }
    }

    private void changeQty(int position, boolean increase) {
        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(position);
        if (isViewHolderMissing(editInfoModel)) {
            return;
        }

        // The current quantity is read from the holder's text, changed by one and clamped. For
        // example, 1 decreased gives 0 and then 1, and 3 increased with a limit of 3 gives 4 and
        // then 3.
        int recentQty = ConvertUtils.toInt(editInfoModel.getReturnViewHolder().getQtyText());
        int newQty = increase ? recentQty + 1 : recentQty - 1;

        int limitQty = getPre().getSub().getMaxQty(position);

        //Limit the return quantity
        newQty = clampQty(newQty, limitQty);

        // The clamped quantity is stored, the presenter recomputes the item's number condition
        // from it, and the holder is then refreshed through clearInputs.
        editInfoModel.setQty(newQty);

        editInfoModel.setNumCondition(getPre().getSub().getNumCondition(newQty, position));

        editInfoModel.getReturnViewHolder().clearInputs();
    }

    private void showReasonDialog(String[] reasonList) {

        new DialogHelper(this).showScrollDialog(
                getString(R.string.refund_reason_for_return),
                getString(R.string.ok),
                getString(R.string.cancel),
                reasonList,
                new FragmentDialogForPopUpBase.OnDialogClickListener() {
                    @Override
                    public void onClick(FragmentDialogForPopUpBase fragmentDialog, int which) {
                        if (!isActive()) {
                            return;
                        }

                        // The dialog reports the selected row, or -1 when nothing is selected, in
                        // which case nothing changes.
                        int position = ((FragmentDialogContentForScroll) fragmentDialog).setupKeyListener();

                        if(position != -1){
                            ReturnGoodsEditInfoModel editInfoModel
                                    = getPre().getSub().chooseReason(editPosition, position);

                            if (isViewHolderMissing(editInfoModel)) {
                                return;
                            }

                            EditGoodsViewHolder viewHolder = editInfoModel.getReturnViewHolder();
                            viewHolder.clearReason();
                            viewHolder.clearPhotos();
                        }

                    }
                },
                null,
                null
        );
    }

    private void showQtyEditDialog(final int position) {
        // Input is read only on the listener's click. An empty value simply dismisses the dialog,
        // and anything else goes to setQtyFromText.
        final FragmentDialogEditQty qtyDialog
                = FragmentDialogEditQty.newInstance(
                getString(R.string.shopbag_edit_num_dialog_title),
                getString(R.string.yes), getString(R.string.no));

        qtyDialog.setClickListener(new FragmentDialogForPopUpBase.OnDialogClickListener() {
            @Override
            public void onClick(FragmentDialogForPopUpBase fragmentDialog, int which) {
                if (!isActive()) {
                    return;
                }
                if (TextUtils.isEmpty(qtyDialog.getInputQty())) {
                    qtyDialog.dismissSafely();
                    return;
                }
                setQtyFromText(position, qtyDialog.getInputQty());
            }
        });
        qtyDialog.show(getSupportFragmentManager(), "");
    }


    private void setQtyFromText(int position, String qtyText) {

        ReturnGoodsEditInfoModel editInfoModel = getEditInfoModel(position);

        if (editInfoModel == null || editInfoModel.getReturnViewHolder() == null) {
            return;
        }

        // If ConvertUtils.toInt throws NumberFormatException, qty stays 0 and the clamp below
        // raises it to 1. For example, "abc" gives 1, and "10" with a limit of 4 gives 4.
        int qty = 0;
        try {
            qty = ConvertUtils.toInt(qtyText);
        } catch (NumberFormatException e) {
            LogUtil.log(TAG, qtyText + " 不是数字");
        }

        //商品数量 最小值/最大值判定
        qty = clampQty(qty, getPre().getSub().getMaxQty(position));

        editInfoModel.setQty(qty);

        editInfoModel.setNumCondition(getPre().getSub().getNumCondition(qty, position));

        editInfoModel.getReturnViewHolder().clearInputs();
    }

    private void applyContainerModel(ReturnOrderContainerModel containerModel) {
        // The field is always replaced. The view params take the model, and the send method is
        // applied, only when the params had no container yet, so a container passed in at start
        // stays in the params.
        this.containerModel = containerModel;

        if(getViewParams().getContainerModel() == null){
            getViewParams().setContainerModel(containerModel);
            applySendMethod();
        }
    }

    private void applySendMethod() {
        if(getViewParams().getContainerModel() != null){
            setReturnSendMethod(getViewParams().getContainerModel().getSendMethodInfo());
        }
    }

    /**
     * 数量小于1时取1，否则不超过最大值
     */
    private int clampQty(int qty, int maxQty) {
        if (qty < 1) {
            qty = 1;
        } else if (qty > maxQty) {
            qty = maxQty;
        }
        return qty;
    }

}
