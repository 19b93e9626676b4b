/*
 * Shows a feedback form with three category options, a description box, a contact field and a grid
 * of attached screenshots, and hands submission to the FeedBackPresenter built in createPresenter.
 * Setup is split across initVariable (option icons), initView (text alignment), initListener and
 * initAdapter, where the screenshot list starts with one trailing slot that opens the gallery when
 * tapped. Picked images reach the presenter through onActivityResultInner, and addOnePicItem
 * inserts each file before that slot; removing one also removes it from the presenter's file and
 * name lists. Saving needs both text fields filled and a passing contact check, then shows a
 * loading state.
 */
package com.selritix.jollychic.ui.account.support;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ValidateUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.widget.DialogFeedbackSuccess;
import com.selritix.jollychic.ui.widget.GridViewHeight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ui/account/support/ActivityGeneralFeedback", extras = 1)
public class ActivityGeneralFeedback extends ActivityAnalyticsBase
        implements GeneralFeedBackContract.SubView {

    //~ Static Fields/Initializers

    private static final String logTag = "ShopApp:" + ActivityGeneralFeedback.class.getSimpleName();

    //~ Instance Fields

    @BindView(R.id.gvh_feedback_screenshots)
    GridViewHeight gvHeightGoodsImg;
    @BindView(R.id.tv_address_hint)
    TextView tvEmailHint;
    @BindView(R.id.tv_feedback_screenshots_num)
    TextView tvScreenShotsNumTip;
    @BindView(R.id.tv_feedback_function)
    TextView btnFunction;
    @BindView(R.id.tv_feedback_operation)
    TextView btnOperation;
    @BindView(R.id.tv_feedback_other)
    TextView btnOther;
    @BindView(R.id.et_feedback_contact)
    TextView etMobileOrEmail;
    @BindView(R.id.et_feedback_what_happen)
    EditText etWhatHappen;

    private Resources resources;
    private FeedBackPicAdapter screenshotAdapter;
    private DialogFeedbackSuccess successDialog;
    private Drawable selectedIcon;
    private Drawable unselectedIcon;
    /**
     * Recomputed by inputWatcher on every edit of either text field; onSaveMenuClicked does
     * nothing while it is false.
     */
    private boolean canSubmit = false;

    /* ---------------------------------------   Override IBaseView ----------------------------------------- */

    @NonNull
    @Override
    public IBaseView.ISubView getSub() {
        // Returns the same object as getSubView, which is this activity.
        return getSubView();
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20051;
    }

    /* ---------------------------------------   Override IBaseActivity ----------------------------------------- */

    @NonNull
    public GeneralFeedBackContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_general_feedback;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, GeneralFeedBackContract.SubPresenter, GeneralFeedBackContract.SubView> createPresenter() {
        // The presenter gets this activity as its view; the rest of the class reaches it through
        // getPre().getSub(), cast to the feedback sub-presenter.
        return new FeedBackPresenter(this);
    }

    @Override
    public String getTagGAScreenName() {
        return "GeneralFeedback";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        resources = getResources();

        // setCompoundDrawables draws with the bounds already set on a drawable, so each icon is
        // given its minimum size here; a null drawable is left untouched.
        selectedIcon = ContextCompat.getDrawable(this, R.drawable.ic_single_select);
        if (selectedIcon != null) {
            selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
        }
        unselectedIcon = ContextCompat.getDrawable(this, R.drawable.ic_single_un_select);
        if (unselectedIcon != null) {
            unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        applyTextGravity();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, Integer.valueOf(R.string.text_general_feedback));
        // Taps on the right-side menu go to menuItemListener, which forwards them to
        // onSaveMenuClicked.
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_save, menuItemListener);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setOnClickListener(btnFunction, btnOperation, btnOther);
        // One shared watcher serves both text fields, so a change to either re-evaluates
        // canSubmit.
        etWhatHappen.addTextChangedListener(inputWatcher);
        etMobileOrEmail.addTextChangedListener(inputWatcher);
        gvHeightGoodsImg.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        List<File> list = new ArrayList<>();
        // Seeds the list with one placeholder entry that stays last and acts as the add-picture
        // tile; addOnePicItem, updateScreenshotTip and itemClickListener all count on that
        // trailing slot.
        list.add(new File(""));
        screenshotAdapter = new FeedBackPicAdapter(this, list, this);
        gvHeightGoodsImg.setAdapter(screenshotAdapter);
    }

    @Override
    public void onDestroyBefore() {
        // Detaches the same watcher instance that initListener added to both fields.
        etWhatHappen.removeTextChangedListener(inputWatcher);
        etMobileOrEmail.removeTextChangedListener(inputWatcher);
    }

    /* ---------------------------------------   Override IBaseViewListener ----------------------------------------- */

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left://Back
                KeyboardUtil.hideKeyboard(ActivityGeneralFeedback.this);//Hide keyboard
                processBack();
                break;

            // The delete view's tag holds the adapter index of the screenshot to drop; see
            // removeScreenshot.
            case R.id.tv_feed_back_item_delete://Delete screenshot
                removeScreenshot(v);
                break;

            case R.id.tv_feedback_function://Function error
                selectFunction();
                break;

            case R.id.tv_feedback_operation://Operation error
                selectOperation();
                break;

            case R.id.tv_feedback_other://Others
                selectOther();
                break;

            case R.id.tv_dialog_sure://Confirm
                // successDialog is assigned only in showSuccessDialog, which also makes this
                // activity the dialog's button listener.
                HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath());
                successDialog.dismiss();
                break;

            default:
                break;
        }
    }

    /* ------------------------------------------------  startActivityForResult  ------------------------------------------------ */

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultInfoModel) {
        super.onActivityResultInner(resultInfoModel);
        // Only a successful result for request code 2003 that carries an intent reaches the
        // presenter; every other result stops after the base handling above.
        if (resultInfoModel.getResultCode() == Activity.RESULT_OK && resultInfoModel.getRequestCode() == 2003
                && resultInfoModel.getResultIntent() != null) {
            ((GeneralFeedBackContract.SubPresenter) getPre().getSub()).processActivityResult(resultInfoModel.getResultIntent());
        }
    }

    /* ---------------------------------------------------  Menu Item  --------------------------------------------------- */

    Toolbar.OnMenuItemClickListener menuItemListener = item -> onSaveMenuClicked(item);

    /* ---------------------------------------------------  API  --------------------------------------------------- */

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // The gallery opens only for permission request code 1; other granted requests are ignored
        // here.
        if (requestCode == 1) {
            BusinessUtils.openGallery((Activity) this);
        }
    }

    @Override
    public void addOnePicItem(File file) {
        // Inserts at size - 1 so the new file lands just before the add-picture slot: with [slot]
        // the file goes to index 0, giving [file, slot].
        screenshotAdapter.getPicList().add(screenshotAdapter.getPicList().size() - 1, file);
        screenshotAdapter.notifyDataSetChanged();

        // Refreshes the count text now that one more screenshot sits before the slot.
        updateScreenshotTip();
    }

    @Override
    public void showSuccessDialog() {
        successDialog = new DialogFeedbackSuccess(this);
        successDialog.setOnButtonClickListener(this);
        successDialog.show();
    }

    //~ Methods

    /** Apply text alignment according to the language direction  */
    private void applyTextGravity(){
        // In right-to-left languages both fields align right; the description box also keeps its
        // text at the top in either direction.
        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            etWhatHappen.setGravity(Gravity.TOP|Gravity.RIGHT);
            etMobileOrEmail.setGravity(Gravity.RIGHT);
        }else{
            etWhatHappen.setGravity(Gravity.TOP|Gravity.LEFT);
            etMobileOrEmail.setGravity(Gravity.LEFT);
        }
    }

    /** Select "Function error" option  */
    private void selectFunction() {
        // Clears all three options first so only the tapped one shows the selected icon.
        resetOptionDrawables();
        // The selected icon goes in the left slot (first argument) for right-to-left layouts and
        // in the right slot (third argument) otherwise, matching resetOptionDrawables.
        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            btnFunction.setCompoundDrawables(selectedIcon, null, null, null);
        }else{
            btnFunction.setCompoundDrawables(null, null, selectedIcon, null);
        }
    }

    /** Select "Operation error" option  */
    private void selectOperation() {
        resetOptionDrawables();
        if(!LanguageManager.getInstance().isLanguageNeedRTL()){
            btnOperation.setCompoundDrawables(null, null, selectedIcon, null);
        }else{
            btnOperation.setCompoundDrawables(selectedIcon, null, null, null);
        }
    }

    /** Select "Others" option; its feedback id is hardcoded to 1. */
    private void selectOther() {
        resetOptionDrawables();
        ((GeneralFeedBackContract.SubPresenter) getPre().getSub()).setFeedBackId(1);
        if(!LanguageManager.getInstance().isLanguageNeedRTL()){
            btnOther.setCompoundDrawables(null, null, selectedIcon, null);
        }else{
            btnOther.setCompoundDrawables(selectedIcon, null, null, null);
        }
    }

    /** Reset option state  */
    private void resetOptionDrawables() {
        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            btnFunction.setCompoundDrawables(unselectedIcon, null, null, null);
            btnOperation.setCompoundDrawables(unselectedIcon, null, null, null);
            btnOther.setCompoundDrawables(unselectedIcon, null, null, null);
        }else{
            btnFunction.setCompoundDrawables(null, null, unselectedIcon, null);
            btnOperation.setCompoundDrawables(null, null, unselectedIcon, null);
            btnOther.setCompoundDrawables(null, null, unselectedIcon, null);
        }
    }

    private boolean isContactValid() {
        String contact = StringUtils.trim(etMobileOrEmail.getText().toString());
        // The text is trimmed first; anything containing '@' passes at once, otherwise
        // ValidateUtil.isValidPhoneOrEmail decides.
        return (contact.contains("@") || ValidateUtil.isValidPhoneOrEmail(contact));
    }

    /** Submitting is allowed once both fields are not empty. */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks raw length, with no trimming, so a field holding only spaces still counts as
            // filled; the Editable passed in is not used, both fields are read directly.
            canSubmit = (etMobileOrEmail.getText().toString().length() != 0
                    && etWhatHappen.getText().toString().length() != 0);
        }
    };

    /** Remove screenshot from gallery list and file list. */
    private void removeScreenshot(View view) {
        // The tag is expected to hold an Integer index; unboxing throws on a null tag and the cast
        // fails on any other type.
        int index = (int) view.getTag();
        if(screenshotAdapter.getPicList().size() < index){
            return;
        }

        // The removed File is also taken out of the presenter's file list and its name out of the
        // name list, keeping all three lists in step.
        File file = (File) screenshotAdapter.getPicList().remove(index);
        ((GeneralFeedBackContract.SubPresenter) getPre().getSub()).getFileList().remove(file);
        ((GeneralFeedBackContract.SubPresenter) getPre().getSub()).getPicNameList().remove(file.getName());
        screenshotAdapter.notifyDataSetChanged();

        updateScreenshotTip();
    }

    private void updateScreenshotTip(){
        // A missing adapter, an empty list or a list holding only the add-picture slot all show
        // the default prompt.
        if(screenshotAdapter == null || CollectionUtil.isEmpty(screenshotAdapter.getPicList())
                || screenshotAdapter.getPicList().size() == 1){
            tvScreenShotsNumTip.setText(R.string.feedback_screenshots);
            return;
        }

        // the last item is the "add picture" placeholder
        int size = screenshotAdapter.getPicList().size() - 1;
        // Example: [a, b, c, slot] gives size 3, so the plural text is filled with "3"; [a, slot]
        // gives size 1 and the single-screenshot text.
        if(size <= 1){
            tvScreenShotsNumTip.setText(R.string.feedback_single_screenshot);
        }else{
            tvScreenShotsNumTip.setText(resources.getString(R.string.feedback_more_screenshots, String.valueOf(size)));
        }
    }

    private void submitFeedback(String describe, String contact) {
        // Sends the SDK level and a "maker-model" device string along with the description and
        // contact; the loading indicator is shown right after the upload call is made.
        int sysVersion = Build.VERSION.SDK_INT;
        String phoneType = Build.MANUFACTURER + "-" + Build.MODEL;
        ((GeneralFeedBackContract.SubPresenter) getPre().getSub()).upLoadFeedBackInfo(sysVersion, phoneType, describe, contact);
        getMsgBox().showLoading();
    }

    /**
     * With canSubmit false the tap is ignored without any message; a contact that fails
     * isContactValid shows the error hint and nothing is sent.
     */
    private boolean onSaveMenuClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_save) {
            if (canSubmit) {
                if (isContactValid()) {
                    submitFeedback(etWhatHappen.getText().toString(), etMobileOrEmail.getText().toString());
                } else {
                    tvEmailHint.setText(resources.getString(R.string.text_error_email));
                    tvEmailHint.setVisibility(View.VISIBLE);
                }
            }
        }

        // Returns false for every item, including menu_save.
        return false;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1,
                                int position, long index) {
            // Only a tap on the last position, the add-picture slot, opens the gallery; taps on
            // existing screenshots do nothing here.
            if (screenshotAdapter != null
                    && CollectionUtil.isNotEmpty(screenshotAdapter.getPicList())
                    && position == screenshotAdapter.getPicList().size() - 1) {
                BusinessUtils.openGallery((Activity) ActivityGeneralFeedback.this);
            }
        }
    };
}
