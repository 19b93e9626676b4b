/*
 * Return-application screen: loads the returnable goods of an order, lets the user set a quantity,
 * pick a reason, write a description and attach photos, then submits through the refund presenter.
 * bindData starts the load, and the presenter drives the screen back through the SubView callbacks
 * that fill the maximum quantity, example images and photo items. Camera or gallery results are
 * handed to the presenter for compression, which in turn asks for a placeholder item and later its
 * bitmap or error image. Photo item views are recycled through a small pool of at most three
 * detached views. Submit runs local checks on quantity, reason, photos and the agreement box
 * before the presenter sends the application.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.contact.RefundContract;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.presentation.presenter.RefundPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.refund.FragmentRefundDetail;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description</b>:立即退货<br>
 */
public class FragmentRefund extends BaseFragment<RefundContract.SubPresenter, RefundContract.SubView> implements RefundContract.SubView{

    /**
     * Also returned by getTagClassName as this fragment's identifying tag.
     */
    public static final String TAG = "Jollychic:" + FragmentRefund.class.getSimpleName();
    /**
     * Lower bound of the return quantity, enforced by the stepper, the quantity text watcher and
     * checkQty alike.
     */
    private static final int MIN_QTY = 1;
    /**
     * Limit handed to the description box in initView and the length at which the description
     * watcher shows its error.
     */
    private static final int MAX_INPUT_LENGTH = 200;

    @BindView(R.id.ll_refund_content_container) LinearLayout llRefundContent;
    @BindView(R.id.ll_refund_bottom) LinearLayout llBtnBottom;
    @BindView(R.id.tv_refund_return_num) TextView tvReturnNum;
    @BindView(R.id.tvIncrease) TextView tvIncrease;
    @BindView(R.id.tvDecrease) TextView tvDecrease;
    @BindView(R.id.etNum) EditText etNum;
    @BindView(R.id.rl_refund_add_camera) RelativeLayout rlAddPhoto;//相机
    @BindView(R.id.rl_refund_example_photo) RelativeLayout rlExamplePhoto;//样图
    @BindView(R.id.ll_photo_whole_container) LinearLayout llWholePhotoContainer;//相机和样图的容器
    @BindView(R.id.cb_refund_agree) AppCompatCheckBox cbAgree;
    @BindView(R.id.tv_refund_return_policy) TextView tvReturnPolicy;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.eit_refund_return_reason) CustomEditInputBox etReason;
    @BindView(R.id.eit_refund_detail_description) CustomEditInputBox eitDesc;
    @BindView(R.id.ll_refund_img_container) LinearLayout llPhotoContainer;//照片容器
    @BindView(R.id.ll_example_img_container) LinearLayout llExampleImgContainer;//示例容器
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.rl_refund_container) RelativeLayout rlRefundContainer;//最外层容器
    @BindView(R.id.view_refund_add_camera_anchor) View viewAnchor;

    /**
     * Read in initVariable; passed to the presenter when loading goods and sent with the submit
     * analytics event.
     */
    private int mOrderId;
    /**
     * Set when the camera is launched and read back for request code 1001, since this field is the
     * only place the capture location is kept between launch and result.
     */
    private Uri mPhotoOnSDCardUri;
    /**
     * Pool of detached photo item views kept for reuse; isPhotoItemViewsFull caps it at three.
     */
    private ArrayList<View> mPhotoItemViewsList;
    /**
     * Large-size image URLs of the example pictures, in the same order as the thumbnails' position
     * tags.
     */
    private ArrayList<String> mImgUrlForGalleryList;

    /**
     * Stores both ids under the keys that initVariable and bindData later read; a missing key
     * reads back as 0.
     */
    public static FragmentRefund getInstance(int orderId, int orderGoodsId){
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putInt("key_goods_id", orderGoodsId);

        FragmentRefund fragment = new FragmentRefund();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView,this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.refund_application, null);
    }

    /**
     * 获取统计用的页面名称
     *
     * @return 统计用的页面名称
     */
    @Override
    public String getTagGAScreenName() {
        return "order return application";
    }

    /**
     * 获取Fragment主容器的ResId
     *
     * @return Fragment主容器的ResId
     */
    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_refund;
    }

    /**
     * 获取统计PageCode
     *
     * @return 统计PageCode
     */
    @Override
    public short getPageCode() {
        return 73;
    }

    /**
     * 获取Fragment的Tag名称,一般作为其标识
     * 一般为 "Jollychic:" + getClass().getSimpleName()
     *
     * @return Fragment的Tag名称
     */
    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 获取对应的ISubView对象,此ISubView是针对于IXxxPresenter.ISubPresenter的
     *
     * @return 对应的ISubView对象
     */
    @Override
    public RefundContract.SubView getSubView() {
        return this;
    }

    /**
     * 创建Presenter
     *
     * @return 创建Presenter
     */
    @Override
    public IBasePresenter<RefundContract.SubPresenter, RefundContract.SubView> createPresenter() {
        return new RefundPresenter(this);
    }

    /**
     * 初始化变量
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Initial capacity matches the pool limit of three used by isPhotoItemViewsFull.
        mPhotoItemViewsList = new ArrayList<>(3);
        mOrderId = savedInstanceState.getInt("key_order_id", 0);
    }

    /**
     * 初始化视图组件相关View
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Pan mode keeps the layout from resizing while the keyboard is up; onDestroy switches the
        // window back to resize mode.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        etReason.setIsOnlyJump();
        etReason.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.iv_address_add_edit_down_arrow,
                R.drawable.bg_edit_rect_grey_default
                );
        eitDesc.setLimitEditView(MAX_INPUT_LENGTH);
        // setFlags replaces all paint flags, which clears anti-aliasing, so it is switched back on
        // in the next step.
        tvReturnPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReturnPolicy.getPaint().setAntiAlias(true);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // One listener for all these views; onViewClick dispatches on the view id.
        ToolView.setViewsOnClickListener(this, btnSubmit, tvIncrease, tvDecrease, etReason, tvReturnPolicy, rlAddPhoto);
        eitDesc.setTextWatcherForInputBox(mDescTextWatcher);
        etNum.addTextChangedListener(mNumTextWatcher);
    }

    /**
     * 更新数据到Fragment
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        int orderGoodsId = savedInstanceState.getInt("key_goods_id", 0);
        // Starts the goods load; results arrive later through the SubView callbacks such as
        // hideLoading and showCanReturnMaxNum.
        getPresenter().getSubPresenter().getReturnOrderGoods(mOrderId, orderGoodsId);
    }

    @Override
    public void hideLoading() {
        // Swaps the progress bar for the form content and bottom bar once the presenter has data.
        ToolView.showOrHideView(View.GONE, pbLoading);
        ToolView.showOrHideView(View.VISIBLE, llBtnBottom, llRefundContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to clear its temporary images, then restores the soft-input mode set
        // in initView.
        getPresenter().getSubPresenter().clearImageTemp();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showResponseErrorCodeTip(String message) {
        Snackbar.make(mFragmentView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short resultCode, Bundle result) {
        // Only response page code 74 is handled, and it closes this page as well.
        switch (responsePageCode) {
            case 74:
                processBack();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1001 comes from the camera path, which wrote to the stored URI; code 1002 comes
        // from the gallery path, whose result data carries the picked URI. Both go to the
        // presenter for compression, which later calls back to add the photo item.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                getPresenter().getSubPresenter().doCompressBitmap(getContext(), mPhotoOnSDCardUri);
            } else if (requestCode == 1002 && data != null) {
                getPresenter().getSubPresenter().doCompressBitmap(getContext(), data.getData());
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        switch(view.getId()){
            case R.id.btnSubmit:
                // Validation happens inside doBtnSubmit; the analytics event is sent after that
                // call whether or not the checks passed.
                doBtnSubmit();
                CountlyManager.getInstance().sendEvent(
                        "returnapplication_submit_apply",
                        getTagGAScreenName(),
                        new String[]{"lbl", "oid"},
                        new String[]{getPresenter().getSubPresenter().getChooseReasonId(), String.valueOf(mOrderId)}
                );
                break;
            case R.id.rl_refund_add_camera:
                showChoosePhotoDialog();
                break;
            case R.id.tvIncrease:
                doCrease(etNum, true);
                break;
            case R.id.tvDecrease:
                doCrease(etNum, false);
                break;
            // Delete icons on photo items receive this listener in addPhotoItemPlaceHolder, with
            // their photo model as the tag.
            case R.id.iv_item_refund_img_del:
                deletePhotoItemView(view);
                break;
            case R.id.tv_refund_return_policy:
                Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getReturnPolicyModel(getActivityCtx());
                addBackFragmentForResult(this, FragmentWebView4Display.getInstance(model));
                CountlyManager.getInstance().sendEvent(
                        "returnapplication_returnpolicy_click",
                        getTagGAScreenName()
                        );
                break;
            case R.id.rlTitleLeft:
                doBackClick();
                break;
            case R.id.eit_refund_return_reason:
                // The dialog shows the presenter's reason labels, and a chosen index maps back to
                // the same array.
                String[] reasonList = getPresenter().getSubPresenter().getReturnReasonList();
                showReasonDialog(reasonList);
                break;
            case R.id.iv_refund_example_img_item:
                // Example thumbnails share this id; the tag set in inflateExampleImgContainerView
                // is the thumbnail's position.
                int position = (Integer) view.getTag();
                jumpToGoodsPicGallery(position);
                break;
        }
    }

    private void jumpToGoodsPicGallery(int clickPosition) {
        // With no example images loaded there is nothing to show, so the click does nothing.
        if(!ToolList.isEmpty(mImgUrlForGalleryList)) {
            addBackFragmentForResult(this, FragmentRefundExampleImg.getInstance(mImgUrlForGalleryList, clickPosition));
        }
    }

    @Override
    public void onKeyBack() {
        doBackClick();
    }

    private void doBackClick(){
        ToolDisplay.closeKeyboard(getContext());
        processBack();
    }

    /**
     * 退货数量加减
     *
     * @param etNum 显示退货数量的edit text
     * @param isAdd 是否增加
     */
    private void doCrease(EditText etNum, boolean isAdd){

        // An empty field is reset to the default quantity text without stepping.
        if(TextUtils.isEmpty(etNum.getText().toString())){
            etNum.setText(R.string.text_def_goodsnum);
            return;
        }

        // Steps by one and clamps to the range; for example, with a maximum of 3, adding to 3
        // gives 4, clamped back to 3, and subtracting from 1 gives 0, clamped to MIN_QTY. The
        // setText also runs the quantity watcher.
        int num = Integer.valueOf(etNum.getText().toString());
        if(isAdd){
            num++;
            if(num >= getPresenter().getSubPresenter().getMaxQty()){
                num = getPresenter().getSubPresenter().getMaxQty();
            }
        }else{
            num--;
            if(num<=MIN_QTY){
                num = MIN_QTY;
            }
        }
        etNum.setText(String.valueOf(num));
    }

    private void doBtnSubmit(){
        // Checks run in this order and stop at the first failure, so only that check's message is
        // shown.
        if(!checkQty()||!checkIfHasChooseReason() || !checkPhotoRequirement() || !checkAgreeBtn()){
            return;
        }
        // The field is non-empty here because checkQty writes MIN_QTY into an empty field before
        // returning true.
        getPresenter().getSubPresenter().submitReturnApplication(Integer.parseInt(etNum.getText().toString()), eitDesc.getText());
    }

    private boolean checkAgreeBtn(){
        if(!cbAgree.isChecked()){
            CustomSnackBar.showSnack(mFragmentView, R.string.refund_agree_error);
            return false;
        }
        return true;
    }

    private boolean checkPhotoRequirement(){
        // Photos are demanded only when the chosen reason requires them; then at least one photo
        // must exist and every upload must have succeeded.
        if(getPresenter().getSubPresenter().needUploadImg()){//需要上传图片的理由，在这里检查
            if(getPresenter().getSubPresenter().isPhotoFileListEmpty()) {
                CustomSnackBar.showSnack(mFragmentView, R.string.refund_need_upload_photo_error);
                return false;
            }
            if(!getPresenter().getSubPresenter().isImgListUploadSuccess()) {
                CustomSnackBar.showSnack(mFragmentView, R.string.refund_upload_photo_failed_error);
                return false;
            }
        }
        return true;
    }

    private boolean checkIfHasChooseReason(){
        // The missing reason is reported twice, as a snackbar and as an inline error on the reason
        // box.
        if(!getPresenter().getSubPresenter().hasChooseReason()) {
            CustomSnackBar.showSnack(mFragmentView, R.string.refund_reason_error);
            etReason.setError(getResources().getString(R.string.refund_reason_error));
            etReason.setErrorEnabled(true);
            return false;
        }
        return true;
    }

    private boolean checkQty(){
        // An empty field counts as MIN_QTY and is written back so that the later parse in
        // doBtnSubmit has text.
        if(TextUtils.isEmpty(etNum.getText())){
            etNum.setText(String.valueOf(MIN_QTY));
            return true;
        }
        // Valid range is MIN_QTY to the presenter's maximum inclusive; for example, with a maximum
        // of 5, a value of 6 fails.
        if(Integer.parseInt(etNum.getText().toString()) > getPresenter().getSubPresenter().getMaxQty() ||
                Integer.parseInt(etNum.getText().toString()) < MIN_QTY){
            return false;
        }
        return true;
    }

    private void showChoosePhotoDialog(){
        // The menu is placed relative to viewAnchor and offers the camera and gallery choices
        // handled below.
        PopupMenu popupMenu = new PopupMenu(getContext(), viewAnchor, Gravity.CENTER);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_choose_photo, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_take_photo:
                        Intent photograph = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The current time in milliseconds gives each capture its own file name in
                        // the temporary image directory; the URI is saved for the 1001 result.
                        File imageFile = ToolSdCardFile.createFile(SettingsManager.DIR_IMAGE_TEMP,
                                System.currentTimeMillis()+ ".jpg");
                        mPhotoOnSDCardUri = Uri.fromFile(imageFile);
                        photograph.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOnSDCardUri);
                        startActivityForResult(photograph, 1001);
                        break;
                    case R.id.menu_choose_photo:
                        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                        getAlbum.setType("image/*");
                        getAlbum.putExtra("return-data", true);
                        startActivityForResult(getAlbum, 1002);
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private void deletePhotoItemView(View view){
        // The tag is the photo model set in addPhotoItemPlaceHolder, and the clicked icon's parent
        // is the item's root view.
        RefundUploadFileModel fileModel = (RefundUploadFileModel) view.getTag();
        if(fileModel != null) {
            // The presenter drops the photo first, then the shown bitmap is cleared so the item
            // view no longer holds it.
            getPresenter().getSubPresenter().deletePhotoItem(fileModel);
            ImageView imageView = fileModel.getShowView();
            if(imageView != null){
                imageView.setImageBitmap(null);
            }
            // The item root is pooled before it is removed from the container, unless the pool
            // already holds three views.
            if(!isPhotoItemViewsFull()) {
                pushPhotoItemView((View) view.getParent());
            }
            llPhotoContainer.removeView((View) view.getParent());
        }
    }

    @Override
    public void addPhotoItemPlaceHolder(RefundUploadFileModel uploadFileModel) {
        View view;
        // A pooled view is reused when available, otherwise a new item is inflated; inserting at
        // index 0 puts the newest photo first.
        if(!isPhotoItemViewsEmpty()){
            view = popPhotoItemView();
        }else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.item_refund_photo, llPhotoContainer, false);
        }
        llPhotoContainer.addView(view, 0);

        ImageView ivDel = (ImageView) view.findViewById(R.id.iv_item_refund_img_del);
        ImageView ivPhotoItem = (ImageView) view.findViewById(R.id.iv_feed_back_item_img);
        // The default background stays until the presenter calls showPhotoItemViewBitmap or
        // showPhotoItemViewErrorImg on this ImageView.
        ivPhotoItem.setBackgroundResource(R.drawable.default_download);
        // The model keeps the ImageView so the presenter can target it later, and the delete icon
        // carries the model so deletePhotoItemView can find both.
        uploadFileModel.setShowView(ivPhotoItem);
        ivDel.setTag(uploadFileModel);
        ToolView.setViewsOnClickListener(this, ivDel);
    }

    @Override
    public void showPhotoItemViewBitmap(ImageView ivShow, Bitmap bitmap) {
        ivShow.setImageBitmap(bitmap);
    }

    @Override
    public void showRejectDialog(String message) {
        CustomDialogVHelper dialogManager = new CustomDialogVHelper(this);
        dialogManager.showDialog(null, message, R.string.ok, null,
                null, null, null, new BaseDialogFragmentForPopUp.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(BaseDialogFragmentForPopUp dialog) {
                        // After dismissal the page is closed unless
                        // FragmentCommon.isFragmentDeprecated reports this fragment.
                        if(!FragmentCommon.isFragmentDeprecated(FragmentRefund.this)) {
                            processBack();
                        }
                    }
        });
    }

    @Override
    public void showPhotoSizeErrorTip() {
        CustomSnackBar.showSnack(mFragmentView, R.string.refund_upload_photo_size_error);
    }

    @Override
    public void showPhotoItemViewErrorImg(ImageView ivShow) {
        ivShow.setBackgroundResource(R.drawable.error);
    }

    @Override
    public void showOrHideAddCamera(boolean hideCamera) {
        // True hides the add-photo tile and false shows it again.
        if(hideCamera){
            ToolView.showOrHideView(View.GONE, rlAddPhoto);
        }else {
            ToolView.showOrHideView(View.VISIBLE, rlAddPhoto);
        }
    }

    private void showReasonDialog(final String[] reasonList){
        CustomDialogVHelper dialogManager = new CustomDialogVHelper(this);
        dialogManager.showDialogWithScrollContent(getString(R.string.refund_reason_for_return),
                getString(R.string.ok),
                getString(R.string.cancel), reasonList, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        int index = ((FragmentDialogContentForScroll)dialog).getChooseIndex();
                        // An index of -1 means nothing was selected, so the current reason stays
                        // unchanged.
                        if(index == -1){
                            return;
                        }
                        // The presenter records the reason first, because needUploadImg is then
                        // read for the new reason to show or hide the photo section.
                        getPresenter().getSubPresenter().chooseReasonIndex(index);
                        if(getPresenter().getSubPresenter().needUploadImg()){
                            llWholePhotoContainer.setVisibility(View.VISIBLE);
                        }else{
                            llWholePhotoContainer.setVisibility(View.GONE);
                        }
                        // The label comes from the same array the dialog listed, so index and text
                        // match.
                        etReason.setText(reasonList[index]);
                    }
                }, null, null);
    }

    @Override
    public void inflateExampleImgContainerView(List<String> exampleImgUrlList){
        // Each call rebuilds from scratch, clearing old thumbnails and starting a new gallery URL
        // list.
        llExampleImgContainer.removeAllViews();
        mImgUrlForGalleryList = new ArrayList<>();

        if (!ToolList.isEmpty(exampleImgUrlList)) {
            for(int i = 0; i < exampleImgUrlList.size(); i++) {
                String url = exampleImgUrlList.get(i);
                NetworkImageView networkImageView = new NetworkImageView(getContext());
                llExampleImgContainer.addView(networkImageView);

                // addView without parameters gives the child LinearLayout parameters, so this cast
                // matches the container's type.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) networkImageView.getLayoutParams();
                params.width = (int)ToolDisplay.dip2Px(getContext(), 32);
                params.height = (int)ToolDisplay.dip2Px(getContext(), 32);
                //RTL时间距放在右侧，否则放在左侧
                if(BusinessLanguage.isLanguageNeedRTL()) {
                    params.setMargins(0, 0, (int)ToolDisplay.dip2Px(getContext(), 12), 0);
                }else{
                    params.setMargins((int)ToolDisplay.dip2Px(getContext(), 12), 0, 0, 0);
                }
                networkImageView.setLayoutParams(params);

                // Thumbnails load the "_80x80x100.jpg" variant while the gallery list keeps the
                // "_750x750x50.jpg" variant at the same index; tag i opens the gallery there, so
                // the second thumbnail, tagged 1, opens list item 1.
                ToolView.setNetworkImage(networkImageView, url + "_80x80x100.jpg");
                networkImageView.setId(R.id.iv_refund_example_img_item);
                mImgUrlForGalleryList.add(url + "_750x750x50.jpg");
                networkImageView.setTag(i);
                ToolView.setViewsOnClickListener(this, networkImageView);
            }
        }
    }

    @Override
    public void showCanReturnMaxNum(String maxNum) {
        // The maximum is inserted into the formatted return-quantity string resource.
        tvReturnNum.setText(getResources().getString(R.string.refund_return_num, maxNum));
    }

    @Override
    public void gotoRefundDetail(int orderId, int orderGoodsId) {
        addBackFragmentForResult(this, FragmentRefundDetail.getInstance(orderId, orderGoodsId));
    }

    private void pushPhotoItemView(View v){
        // A view is dropped rather than pooled when three are already kept.
        if(!isPhotoItemViewsFull()) {
            mPhotoItemViewsList.add(v);
        }
    }

    private View popPhotoItemView(){
        if(!isPhotoItemViewsEmpty()) {
            // Removes from the front, so the view pooled first is reused first.
            return mPhotoItemViewsList.remove(0);
        }
        return null;
    }

    private boolean isPhotoItemViewsFull(){
        return mPhotoItemViewsList.size() >= 3;
    }

    private boolean isPhotoItemViewsEmpty(){
        return mPhotoItemViewsList.isEmpty();
    }

    CustomEditInputBox.TextWatcherForInputBox mDescTextWatcher = new CustomEditInputBox.TextWatcherForInputBox(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The error appears once the length reaches MAX_INPUT_LENGTH, for example at 200
            // characters, and is cleared for anything shorter.
            if(s.length() >= MAX_INPUT_LENGTH){
                eitDesc.setError(getString(R.string.refund_desc_error));
            }else {
                eitDesc.setErrorEnabled(false);
            }
        }
    };

    TextWatcher mNumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is left alone while typing; text that fails to parse stays 0 and is
            // raised to MIN_QTY.
            if(!TextUtils.isEmpty(s.toString())) {
                int qty = 0;
                try {
                    qty = Integer.parseInt(s.toString());
                }catch (NumberFormatException e) {
                    // ignore
                }
                // Out-of-range input is replaced by the nearest bound; for example, with a maximum
                // of 4, typing 9 becomes 4. The setText calls this watcher again with the
                // corrected value.
                if (qty > getPresenter().getSubPresenter().getMaxQty()) {
                    etNum.setText(String.valueOf(getPresenter().getSubPresenter().getMaxQty()));
                } else if (qty < MIN_QTY) {
                    etNum.setText(String.valueOf(MIN_QTY));
                }
            }
        }
    };
}
