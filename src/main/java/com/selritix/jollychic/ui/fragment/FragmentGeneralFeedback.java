/*
 * Drives a feedback form screen where the user picks one of three category buttons, types a
 * description and a contact, may attach gallery images, and submits through the title bar's save
 * menu item. The save handler checks the text-watcher flag and the contact format, then sends the
 * text request. A success response carries an id that a background thread uses to upload any
 * attached images. Two parallel lists of image names and files, kept in step with the adapter's
 * list, are the state shared by picking, deleting and uploading. The flow ends with a success
 * dialog, shown either directly or through the handler once the images are uploaded.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolRegex;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolsBitmap;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.data.entity.server.FeedBackEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolHelp;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyAccount;
import com.selritix.jollychic.ui.adapter.AdapterFeedBackImg;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.DialogFeedbackSuccess;
import com.selritix.jollychic.ui.widget.GridViewHeight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback page screen
 */
public class FragmentGeneralFeedback extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentGeneralFeedback.class.getSimpleName();

    private TextView btnFunction;
    private TextView btnOperation;
    private TextView btnOther;
    private EditText etWhatHappen;
    private TextView etMobileOrEmail;
    private TextView tvEmailHint;
    private GridViewHeight gvHeightGoodsImg;
    private TextView tvScreenShotsNumTip;

    private Drawable mNotSelectedDrawable;
    private Drawable mSelectedDrawable;

    private AdapterFeedBackImg mAdapterFeedBackImg;
    private DialogFeedbackSuccess mSuccessDialog;

    private ArrayList<File> mFilesList;
    private ArrayList<String> mPicNamesList;

    private Resources mResources;
    private boolean mIsContentOK = false;
    private File mImageFile;
    private int mFeedBackId;

    /**
     * Receives the message posted by the upload thread in uploadImage, so closing the loading
     * dialog and showing the success dialog run on the looper of the thread that created this
     * handler, not on the worker thread. The message contents are never read, so any message
     * triggers both steps.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ToolProgressDialog.dismissLoading();
            showSuccessDialog();
        }
    };

    /**
     * The adapter's last entry is the placeholder File added in initAdapter, so only a tap on the
     * final grid cell opens the gallery, and taps on real image cells do nothing here. For
     * example, with two images attached the list has size 3 and only position 2 opens the picker.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener  = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mAdapterFeedBackImg != null && ToolList.isNotEmpty(mAdapterFeedBackImg.getList())) {
                List<File> mFileListTemp = mAdapterFeedBackImg.getList();

                if (position == mFileListTemp.size() - 1) {
                    createSelectPic();
                }
            }
        }
    };

    public static FragmentGeneralFeedback getInstance() {
        return new FragmentGeneralFeedback();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The right-hand save menu is wired to mOnMenuItemClickListener, which is the only path in
        // this class that submits the form.
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_general_feedback, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_save, mOnMenuItemClickListener);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mResources = mainActivity.getResources();

        mPicNamesList = new ArrayList<>();
        mFilesList    = new ArrayList<>();

        // Bounds are set to the minimum size because setCompoundDrawables draws each drawable
        // using its existing bounds, unlike the variant that applies intrinsic bounds itself.
        mSelectedDrawable = mResources.getDrawable(R.drawable.iv_single_select);
        if (mSelectedDrawable != null) {
            mSelectedDrawable.setBounds(0, 0, mSelectedDrawable.getMinimumWidth(),
                    mSelectedDrawable.getMinimumHeight());
        }

        mNotSelectedDrawable = mResources.getDrawable(R.drawable.iv_single_un_select);
        if (mNotSelectedDrawable != null) {
            mNotSelectedDrawable.setBounds(0, 0, mNotSelectedDrawable.getMinimumWidth(),
                    mNotSelectedDrawable.getMinimumHeight());
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        btnFunction           = (TextView) mFragmentView.findViewById(R.id.tv_feedback_function);
        btnOperation          = (TextView) mFragmentView.findViewById(R.id.tv_feedback_operation);
        btnOther              = (TextView) mFragmentView.findViewById(R.id.tv_feedback_other);
        etWhatHappen          = (EditText) mFragmentView.findViewById(R.id.et_feedback_what_happen);
        etMobileOrEmail       = (TextView) mFragmentView.findViewById(R.id.et_feedback_contact);
        tvEmailHint           = (TextView) mFragmentView.findViewById(R.id.tvAddressHint);
        gvHeightGoodsImg      = (GridViewHeight) mFragmentView.findViewById(R.id.gvh_feedback_screenshots);
        tvScreenShotsNumTip   = (TextView) mFragmentView.findViewById(R.id.tv_feedback_screenshots_num);

        // Reads the fields found just above, so it has to run after the findViewById calls.
        changeExt2RTL();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {

        setViewsOnClickListener(btnFunction, btnOperation, btnOther);

        // Each field gets its own watcher instance, but both recompute the same flag from both
        // fields, so editing either one re-evaluates the whole form.
        etWhatHappen.addTextChangedListener(new FeedbackTextWatcher());
        etMobileOrEmail.addTextChangedListener(new FeedbackTextWatcher());
        gvHeightGoodsImg.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // Seeds the adapter with one placeholder File that serves as the add-image cell. Picked
        // images are inserted before it, so it stays last and the adapter list is always one
        // longer than the number of attached images.
        List<File> fileListTemp = new ArrayList<>();
        fileListTemp.add(new File(""));
        mAdapterFeedBackImg = new AdapterFeedBackImg(getActivity(), fileListTemp, this);
        gvHeightGoodsImg.setAdapter(mAdapterFeedBackImg);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {}

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Navigates home first and then dismisses the dialog created by showSuccessDialog,
            // which registers this fragment as its button listener.
            case R.id.btnDialogSure: //Complete success prompt popup button.
                changeFragmentToHome();
                mSuccessDialog.dismiss();

                break;

            case R.id.rlTitleLeft://Clicked on the left top corner button.
                ToolDisplay.closeKeyboard(mainActivity);
                processBack();
                break;

            // deletePicItem expects the clicked view's tag to hold the item's index in the adapter
            // list.
            case R.id.tv_feed_back_item_delete://删除图片
                deletePicItem(v);
                break;

            case R.id.tv_feedback_function://问题反馈
                selectFunc();
                break;

            case R.id.tv_feedback_operation://操作异常
                selectOperation();
                break;

            case R.id.tv_feedback_other://其他问题
                selectOther();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 matches the request code used in createSelectPic. The picked image is decoded with
        // 90dp, converted to pixels, as both target width and height, then saved under the image
        // directory with a millisecond-timestamp name. The same File goes into both the name list
        // and the file list, which uploadImage later sends as a pair.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                if (data != null) {
                    String url = BusinessMyAccount.getImagePath(getActivity(), data.getData());
                    if (url != null) {
                        mImageFile = ToolSdCardFile.saveBitmap(ToolsBitmap.decodeSampleBitmapFromUri(url,
                                (int) ToolDisplay.dip2Px(getActivity(), 90.0F),
                                (int) ToolDisplay.dip2Px(getActivity(), 90.0F)),
                                SettingsManager.DIR_IMAGE, System.currentTimeMillis() + ".jpg");
                        mPicNamesList.add(mImageFile.getName());
                        mFilesList.add(mImageFile);

                        // addOnePicItem reads the mImageFile field rather than taking a parameter,
                        // so the field must be assigned before this call.
                        addOnePicItem();
                    }
                }
            }
        }
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity bean, String url, int operationCode) {
        // Only the feedback text upload is handled here, while the image upload goes through
        // uploadImage's thread and handler. Result 0 stores the server's feedback id in
        // mFeedBackId, replacing the category value sent with the request. It then either starts
        // the image upload or, with no images, closes the loading dialog and shows success at
        // once. Result 1 shows the server message and closes the loading dialog, leaving the form
        // open for another try.
        if (url.equals(Urls.URL_UPLOAD_FEEDBACK_INFO)) {
            FeedBackEntity feedBackEntity = (FeedBackEntity) bean;

            switch (feedBackEntity.getResult()) {

                case 0://Success
                    mFeedBackId = feedBackEntity.getFeedbackId();
                    if (mPicNamesList.size() > 0) {
                        uploadImage(mPicNamesList, mFilesList);
                    } else {
                        ToolProgressDialog.dismissLoading();
                        showSuccessDialog();
                    }
                    break;

                case 1://Fail
                    CustomToast.showToast(mainActivity, feedBackEntity.getMessage());
                    ToolProgressDialog.dismissLoading();

                    break;
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int operationCode) {
        // Any network error only closes the loading dialog opened in requestUploadFeedbackInfo. No
        // message or hint is shown here.
        ToolProgressDialog.dismissLoading();
        return true;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_general_feedback;
    }

    @Override
    public String getTagGAScreenName() {
        return "GeneralFeedback";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 21;
    }

    /**
     * Adapt to RTL text direction during runtime
     */
    private void changeExt2RTL() {
        // Gravity is set from the language at runtime so the typed text aligns to the reading
        // side, and the description field also stays anchored to the top.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            etWhatHappen.setGravity(Gravity.TOP | Gravity.RIGHT);
            etMobileOrEmail.setGravity(Gravity.RIGHT);
        } else {
            etWhatHappen.setGravity(Gravity.TOP | Gravity.LEFT);
            etMobileOrEmail.setGravity(Gravity.LEFT);
        }
    }

    /**
     * 1、select 问题反馈
     */
    private void selectFunc() {
        // Clearing all three first leaves exactly one button showing the selected icon. The icon
        // sits on the left in RTL layouts and on the right otherwise, which is the same side
        // clearButtonSelection uses.
        clearButtonSelection();

        if (BusinessLanguage.isLanguageNeedRTL()) {
            btnFunction.setCompoundDrawables(mSelectedDrawable, null, null, null);
        } else {
            btnFunction.setCompoundDrawables(null, null, mSelectedDrawable, null);
        }
    }

    /**
     * 2、select 操作异常
     */
    private void selectOperation() {
        clearButtonSelection();

        if (!BusinessLanguage.isLanguageNeedRTL()) {
            btnOperation.setCompoundDrawables(null, null, mSelectedDrawable, null);
        } else {
            btnOperation.setCompoundDrawables(mSelectedDrawable, null, null, null);
        }
    }

    /**
     * 3、select 其他问题
     */
    private void selectOther() {
        clearButtonSelection();

        // Of the three categories, only this one assigns mFeedBackId, which the save handler sends
        // as the type argument. Choosing the other two leaves whatever value the field already
        // held, 0 by default.
        mFeedBackId = 1;
        if (!BusinessLanguage.isLanguageNeedRTL()) {
            btnOther.setCompoundDrawables(null, null, mSelectedDrawable, null);
        } else {
            btnOther.setCompoundDrawables(mSelectedDrawable, null, null, null);
        }
    }

    /**
     * 将3个按钮的选择状态都取消
     */
    private void clearButtonSelection() {
        // Each button gets only one drawable slot set, the left in RTL and the right otherwise,
        // matching the slot the select methods later replace.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            btnFunction.setCompoundDrawables(mNotSelectedDrawable, null, null, null);
            btnOperation.setCompoundDrawables(mNotSelectedDrawable, null, null, null);
            btnOther.setCompoundDrawables(mNotSelectedDrawable, null, null, null);
        } else {
            btnFunction.setCompoundDrawables(null, null, mNotSelectedDrawable, null);
            btnOperation.setCompoundDrawables(null, null, mNotSelectedDrawable, null);
            btnOther.setCompoundDrawables(null, null, mNotSelectedDrawable, null);
        }
    }

    /**
     * 选择一张图片
     */
    private void createSelectPic() {
        // ACTION_GET_CONTENT with an image MIME type lets the user pick from any app offering
        // images. The result returns to onActivityResult under code 1002.
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        getAlbum.putExtra("return-data", true);
        startActivityForResult(getAlbum, 1002);
    }

    //----------------------------------------------------

    private class FeedbackTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // The flag is true only when both fields are non-empty. Spaces alone count as content
            // here, since nothing is trimmed before the length check.
            mIsContentOK = etMobileOrEmail.getText().toString().length() != 0 &&
                           etWhatHappen.getText().toString().length() != 0;
        }
    }

    //----------------------------------------------------

    //Menu for right top corner menu bar.
    Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_save:
                    // When either field is empty, the tap is ignored without any message. When
                    // checkEmail fails, the hint text is shown and nothing is sent.
                    if (mIsContentOK) {
                        if (checkEmail()) {
                            requestUploadFeedbackInfo(etWhatHappen.getText().toString(),
                                    mFeedBackId, etMobileOrEmail.getText().toString());

                            // The analytics event is sent after the request is queued, so it
                            // records submit taps that passed both checks, whatever the server
                            // later answers.
                            LittleCubeEvt.sendEvent(getBiPvId(false), "Feedback", "Submit", null);
                        } else {
                            tvEmailHint.setText(mResources.getString(R.string.text_error_email_text));
                            tvEmailHint.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
            return false;
        }
    };

    private boolean checkEmail() {
        // Trimming means leading or trailing spaces do not affect the '@' check or the regex.
        String content = ToolsText.trim(etMobileOrEmail.getText().toString());

        // A contact without '@' is treated as a phone number and passes without any regex check.
        // Only a contact containing '@' must satisfy ToolRegex.checkEmailFormat.
        return !content.contains("@") || ToolRegex.checkEmailFormat(content);
    }

    /**
     * Add one picture.
     */
    private void addOnePicItem() {
        // Inserts at size minus one, just before the placeholder. For example, [img, placeholder]
        // becomes [img, new, placeholder], with the new file at index 1.
        mAdapterFeedBackImg.getList().add(mAdapterFeedBackImg.getList().size() - 1, mImageFile);

        mAdapterFeedBackImg.notifyDataSetChanged();
        processScreenShotsNumTip();
    }

    /**
     * 删除一个图片条目
     *
     * @param view delete button whose tag holds the item index
     */
    private void deletePicItem(View view) {
        // The tag is unboxed as an Integer index into the adapter's list. The removed File is then
        // removed from the file list by equality and from the name list by its name, keeping the
        // upload pair in step with the grid.
        int position = (int) view.getTag();
        if (mAdapterFeedBackImg.getList().size() >= position) {

            File fileTemp = mAdapterFeedBackImg.getList().remove(position);
            mFilesList.remove(fileTemp);
            mPicNamesList.remove(fileTemp.getName());

            mAdapterFeedBackImg.notifyDataSetChanged();
            processScreenShotsNumTip();
        }
    }

    /**
     * Modify the prompt text of number of screenshots.
     */
    private void processScreenShotsNumTip() {
        // The image count is the adapter list size minus the placeholder. Size 1 shows the default
        // text, size 2 shows the single-image text, and size 4 formats the plural text with 3.
        if (mAdapterFeedBackImg == null || ToolList.isEmpty(mAdapterFeedBackImg.getList())
                || mAdapterFeedBackImg.getList().size() == 1) {
            tvScreenShotsNumTip.setText(R.string.feedback_screenshots);
        } else {
            int sizeTemp = mAdapterFeedBackImg.getList().size() - 1;
            if (sizeTemp <= 1) {
                tvScreenShotsNumTip.setText(R.string.feedback_single_screenshot);
            } else {
                tvScreenShotsNumTip.setText(mResources.getString(R.string.feedback_more_screenshots, sizeTemp));
            }
        }
    }

    /**
     * 显示提交成功提示
     */
    private void showSuccessDialog() {
        // A new dialog is built on each success. Its button click comes back to this fragment as
        // btnDialogSure in onViewClick.
        mSuccessDialog = new DialogFeedbackSuccess(mainActivity);
        mSuccessDialog.setOnButtonClickListener(this);
        mSuccessDialog.show();
    }

    /**
     * 请求提交反馈数据
     * @param text feedback text
     * @param type feedback type
     * @param email contact mobile or email
     */
    private void requestUploadFeedbackInfo(String text, int type, String email) {
        // Sends the device SDK level and a manufacturer-hyphen-model string along with the form
        // values. listener and errorListener are inherited fields, and the loading dialog shown
        // next stays up until a response handler in this class closes it.
        ProtocolHelp.sendRequestUploadFeedbackInfoNew(Build.VERSION.SDK_INT,
                Build.MANUFACTURER + "-" + Build.MODEL, text, type, email, listener, errorListener);
        ToolProgressDialog.showCustomLoading(mainActivity, true);
    }

    /**
     * 上传图片
     * @param picNames The name of images.
     * @param files    Files of images
     */
    private void uploadImage(final ArrayList<String> picNames, final ArrayList<File> files) {
        // Runs ProtocolOther.sendRequestUploadPicture on a new plain thread and hands completion
        // to mHandler. It reads mFeedBackId, which the success response set just before this call.
        // A null return posts no message. An exception is logged through ToolException and also
        // posts no message.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    String msg = ProtocolOther.sendRequestUploadPicture(mFeedBackId, picNames, files);
                    if (msg != null) {
                        Message message = new Message();
                        message.obj = msg;
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    ToolException.printStackTrace(FragmentGeneralFeedback.class, "uploadImage()", e);
                }
            }
        });
        thread.start();
    }

}
