/*
 * Hosts the screen where a user rates a bought item, writes text, adds photos, picks option
 * scores, tags and body sizes, then submits the review. The activity acts as a passive view:
 * lifecycle hooks forward to the presenter from getPre().getSub(), which loads the review options
 * in bindData and answers through showWriteReviewInfo, showTagList and hideCustomLoading. Photos
 * live in the presenter's file list and are drawn by the photo adapter, with camera and album
 * results passed back through onActivityResultInner. Tag choices are kept by the presenter, while
 * option and size choices live in maps on their adapters, and submitReview gathers all of them
 * into one SubmitReviewModel.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewPromptModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeViewParam;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeWheelModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewValueModel;
import com.selritix.jollychic.ui.account.review.writereview.model.SubmitReviewModel;
import com.selritix.jollychic.ui.account.review.writereview.model.WriteReviewViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.GridViewHeight;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The route string registered here is the one navigation uses to open this screen.
 */
@Route(path = "/app/ui/account/review/writereview/ActivityWriteReview")
public class ActivityWriteReview extends ActivityAnalyticsBase implements WriteReviewContract.SubView {

    /**
     * Serves as the class tag name and is also handed to the option list's layout manager.
     */
    private static final String TAG = "ShopApp:" + ActivityWriteReview.class.getSimpleName();

    @BindView(R.id.et_review_content)
    EditText etReviewContent;

    @BindView(R.id.rb_review_rate)
    ScaleRatingBar rbReviewRate;

    @BindView(R.id.gv_review_photo)
    GridViewHeight gvReviewPhoto;

    @BindView(R.id.tv_review_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_write_review)
    LinearLayout llContainer;

    @BindView(R.id.ll_review_content)
    LinearLayout llReviewContent;

    @BindView(R.id.tv_review_max_length_tips)
    TextView tvReviewMaxLengthTips;

    @BindView(R.id.rv_review_options)
    RecyclerView rvReviewOption;

    @BindView(R.id.tv_review_option_tips)
    TextView tvReviewOptionTips;

    @BindView(R.id.rv_user_size)
    RecyclerView rvReviewSize;

    @BindView(R.id.v_size_suit)
    View vSizeSuit;

    @BindView(R.id.v_option_line)
    View vOptionLine;

    @BindView(R.id.tv_size_tips)
    TextView tvReviewSizeTips;

    @BindView(R.id.cl_review_size)
    ConstraintLayout clReviewSize;

    @BindView(R.id.ll_line_feed_write_review)
    LinearLayoutForAutoNewLine llReviewTag;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Both adapters are built only when the server data holds options or sizes, so they can stay
     * null, and submitReview checks for that before reading their maps.
     */
    private AdapterReviewOptionScore optionAdapter;
    private AdapterReviewSize sizeAdapter;

    /**
     * Built in initAdapter from the presenter's file list; presenter changes are redrawn through
     * notifyDataSetChanged4Adapter.
     */
    private WriteReviewPhotoAdapter photoAdapter;

    /**
     * Created lazily on the first photo chooser and then reused, unlike the give-up dialog, which
     * builds a new helper each time.
     */
    private DialogHelper dialogHelper;

    //------ override(BaseActivity) --------------------------------------------------------------------

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    public WriteReviewContract.SubView asSubView() {
        return this;
    }

    @Override
    public IBasePresenter<WriteReviewViewParams, WriteReviewContract.SubPresenter,
                                    WriteReviewContract.SubView> createPresenter() {
        return new WriteReviewPresenter(this);
    }

    @Override
    @ViewCode
    public int getViewCode() {
        // The same value is passed as the jump type in openImageDisplay, so the image display
        // screen receives this caller's view code.
        return 20005;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "write_review";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_write_review;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((WriteReviewContract.SubPresenter) getPre().getSub()).initVariable(savedInstanceState);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The form stays hidden until hideCustomLoading shows it once the option data has arrived.
        llContainer.setVisibility(View.GONE);

        rvReviewOption.setFocusableInTouchMode(false);
        rvReviewOption.requestFocus();

        rvReviewSize.setFocusableInTouchMode(false);
        rvReviewSize.requestFocus();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.write_review);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // A tap on the content container raises the keyboard on the text field (see onViewClick),
        // so taps beside the field still start typing.
        ViewUtils.bindClickListener(this, llReviewContent, tvSubmit);
        gvReviewPhoto.setOnItemClickListener(photoItemClickListener);
        // The watcher only toggles the max-length tip; it never changes the text.
        etReviewContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The presenter's file list is the data source, so adding or deleting images is done in
        // the presenter and not in the adapter.
        photoAdapter = new WriteReviewPhotoAdapter(this, ((WriteReviewContract.SubPresenter) getPre().getSub()).getFilesList(), this);
        gvReviewPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((WriteReviewContract.SubPresenter) getPre().getSub()).getReviewOption();
    }

    /**
     * Runs on destroy so the presenter can drop its temporary image files.
     */
    @Override
    protected void onDestroyAfter() {
        ((WriteReviewContract.SubPresenter) getPre().getSub()).clearImageTemp();
    }

    @Override
    public void onViewClick(View view) {
        // A single handler serves this activity's own views and the views from adapters and tag
        // rows that were given this activity as their click listener; the view id picks the
        // action.
        switch(view.getId()){
            case R.id.m_base_rl_title_left:
                showGiveUpDialog();
                break;
            case R.id.ll_review_content:
                KeyboardUtils.showSoftInput(getActivityCtx(), etReviewContent);
                break;
            case R.id.tv_review_submit:
                submitReview();
                break;
            case R.id.tv_tag_write_review:
                toggleTag(view);
                break;
            // The delete icon carries its grid position as an Integer tag, and the cast unboxes it
            // for the presenter's deleteImage.
            case R.id.iv_item_img_del:
                if(photoAdapter == null){
                    break;
                }

                int position =  (int)view.getTag();
                ((WriteReviewContract.SubPresenter) getPre().getSub()).deleteImage(position);
                break;

            // Option value views carry their ReviewValueModel under the key_item_model tag.
            case R.id.tv_review_tag_item:
                updateOption(view);
                break;
            // Both the size value text and its icon carry the row position under
            // key_item_position, so they open the same dialog.
            case R.id.tv_size_value:
            case R.id.ll_size_icon:
                openSizeDialog(view);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        // The switch is on the result code. RESULT_OK with request code 2002 is treated as a
        // camera return, and result code 1048 is treated as an album return whatever the request
        // code was.
        switch(activityResultModel.getResultCode()){
            case Activity.RESULT_OK:
                if(2002 == activityResultModel.getRequestCode()){
                    // The loading box appears before the presenter processes the captured photo.
                    getMsgBox().showProcessLoading();
                    ((WriteReviewContract.SubPresenter) getPre().getSub()).do4PhotographReturn();
                }
                break;
            case 1048:
                ((WriteReviewContract.SubPresenter) getPre().getSub()).do4AlbumReturn(activityResultModel.getResultIntent());
                break;

            default:
                break;
        }
    }

    @Override
    public void onDialogCallback(int iDialogId, int iResultCode, @Nullable Intent sourceIntent) {
        // Only result code 2019 that comes with a non-null intent updates a size; any other dialog
        // result is ignored.
        if(2019 == iResultCode && sourceIntent != null){
            updateUserSize(sourceIntent);
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventMap) {
        // Title-left taps are logged under this event name, and putBiEventNameFixParams supplies
        // its parameters.
        eventMap.put(R.id.m_base_rl_title_left, "review_giveup_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map params) {
        params.put("review_giveup_click", ((WriteReviewContract.SubPresenter) getPre().getSub()).getCountlyParams4NoLbl());
    }

    //------ From WriteReviewContract.SubView --------------------------------------------------------------------

    @Override
    public void notifyDataSetChanged4Adapter() {
        // The presenter calls this after its image list changes, so the grid redraws from that
        // list.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Besides hiding the spinner, this reveals the form container that initView hid.
     */
    @Override
    public void hideCustomLoading() {
        pbLoading.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCustomLoading() {
        // Shows only the spinner and leaves the form's visibility as it is.
        pbLoading.setVisibility(View.VISIBLE);
    }

    /**
     * The hardware back key shows the same give-up dialog as the title button, but sends the
     * give-up event itself because the BI click map covers only the title view.
     */
    @Override
    public void onKeyBack() {
        showGiveUpDialog();
        getAnaly().sendEvent("review_giveup_click", ((WriteReviewContract.SubPresenter) getPre().getSub()).getCountlyParams4NoLbl());
    }

    @Override
    public void showErrorTip(String tip) {
        // Every error is shown as the EditText's error popup, including the network error below.
        etReviewContent.setError(tip);
    }

    @Override
    public void showNetworkErrorMsg() {
        showErrorTip(getString(R.string.m_base_net_error_tip));
    }

    /**
     * A null or empty list hides the tag row and its divider. Otherwise the row is cleared first,
     * so repeated calls don't duplicate tags.
     */
    @Override
    public void showTagList(List<ReviewTagModel> list) {
        if(CollectionUtil.isNotEmpty(list)){
            ViewUtils.show(llReviewTag, vOptionLine);
            llReviewTag.removeAllViews();

            for(ReviewTagModel item : list){
                TextView text = createTagView(this, item);
                // All tag views share one id and this listener, so their clicks reach toggleTag
                // through onViewClick.
                text.setOnClickListener(this);
                llReviewTag.addView(text);
            }
        }else{
            ViewUtils.hide(llReviewTag, vOptionLine);
        }
    }

    @Override
    public void showWriteReviewInfo(ReviewOptionsRemoteModel reviewModel) {
        // All three sections are filled from the same remote model: prompt texts first, then
        // options, then sizes.
        showPromptInfo(reviewModel);
        setupOptionList(reviewModel);
        setupUserSizeList(reviewModel);
    }

    @Override
    public void returnToReviewGoodsList(@NonNull ReviewSubmitRemoteModel submitRemoteModel) {
        // The submit result is packed under key_review_submit_result and returned to the caller
        // with result code 1060.
        Intent intent = new Intent();
        Bundle bData = new Bundle();
        bData.putParcelable("key_review_submit_result", submitRemoteModel);
        intent.putExtras(bData);
        getNavi().goBackWithResult(1060, intent);
    }

    //------ Permission --------------------------------------------------------------------

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // Code 1 matches the storage request made in onPhotoChooserClick, so a granted permission
        // carries on into the album flow; code 0 opens the camera.
        if(requestCode == 0){
            BusinessUtils.openCamera(this, this, ((WriteReviewContract.SubPresenter) getPre().getSub()).getPhotographFile());
        }else if(requestCode == 1){
            openImageDisplay();
        }
    }

    //------ Private method --------------------------------------------------------------------

    private TextView createTagView(Context context, ReviewTagModel item){
        // Builds one tag chip: width capped at 280dp, height 32dp, one line ellipsized at the end.
        // The tag id is stored as the view tag so that toggleTag can read it.
        TextView text = new TextView(context);
        text.setMaxWidth((int)DensityUtil.dp2px(context, 280));
        text.setText(item.getName());
        text.setTextSize(12);
        text.setTextColor(ContextCompat.getColor(context, R.color.grey_font2));
        text.setGravity(Gravity.CENTER);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setMaxLines(1);
        text.setHeight(DensityUtil.dp2px(context, 32));
        text.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tag_write_review));
        text.setTag(item.getId());
        text.setId(R.id.tv_tag_write_review);

        return text;
    }

    private void toggleTag(View view){
        // The presenter flips the tag's checked state and returns the new state, and the chip is
        // restyled from that result, not from its current look.
        int tagId = (int)view.getTag();
        boolean isChecked = ((WriteReviewContract.SubPresenter) getPre().getSub()).setTagChecked(tagId);

        TextView textView = (TextView) view;

        if(isChecked){
            // mutate() gives this chip its own drawable state, so tinting it doesn't tint other
            // chips built from the same resource.
            Drawable drawable = DrawableCompat.wrap(textView.getBackground().mutate());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivityCtx(), R.color.m_base_global_theme));
            textView.setBackground(drawable);

            textView.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.white));
        }else{
            // Unchecking loads a fresh, untinted background and restores the grey text.
            textView.setBackground(ContextCompat.getDrawable(getActivityCtx(), R.drawable.bg_tag_write_review));
            textView.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.grey_font2));
        }

        // The event name follows the new state, and the goods id and tag id are sent as string
        // parameters.
        String traceKey = isChecked ? "review_select_label_click" : "review_deselect_label_click";
        getAnaly().sendEvent(traceKey, new String[]{"gid", "lbl"}, new String[]{""+((WriteReviewContract.SubPresenter) getPre().getSub()).getGoodsId(), ""+tagId});
    }

    private final AdapterView.OnItemClickListener photoItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps that arrive before initAdapter has run are ignored.
            if(photoAdapter == null){
                return;
            }

            // The presenter decides whether the tapped cell is the add-picture button; any other
            // cell opens the full-screen viewer at that position.
            if(((WriteReviewContract.SubPresenter) getPre().getSub()).isAddPicButton(position, photoAdapter)){
                showPhotoChooser();
            }else{
                showRefundExample(position);
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The tip shows once the text reaches 1000 characters: 999 characters hide it, 1000
            // show it. The isEmpty check also covers null.
            boolean showTips = !TextUtils.isEmpty(s) && s.length() >= 1000;

            ViewUtils.setVisibility(showTips ? View.VISIBLE : View.GONE, tvReviewMaxLengthTips);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showPhotoChooser() {
        if(dialogHelper == null){
            dialogHelper = new DialogHelper(this);
        }

        // Index 0 is the camera and index 1 is the album, matching the branches in
        // onPhotoChooserClick; item 0 is preselected.
        dialogHelper.showSingleChoice(null, new String[]{getString(R.string.take_photo), getString(R.string.choose_from_photo)}, 0, false,
                (dListener, which) -> onPhotoChooserClick(dListener, which)
        );
    }

    private void onPhotoChooserClick(FragmentDialogForPopUpBase dListener, int which) {
        if (which == 0) {
            // The camera writes to the file the presenter supplies.
            BusinessUtils.openCamera(this, this, ((WriteReviewContract.SubPresenter) getPre().getSub()).getPhotographFile());
        } else if (which == 1) {
            ActivityWriteReview activity = this;

            // The album needs permission to read storage. If it is missing, a request with code 1
            // is made, and onPermissionsGranted resumes by opening the image display.
            if (EasyPermissions.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                openImageDisplay();
            } else {
                EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(activity,
                                R.string.rationale_ask_storage_permission, R.string.ok, R.string.cancel,
                                        1, "android.permission.READ_EXTERNAL_STORAGE"));
            }
        }
    }

    private void openImageDisplay() {
        // The image display receives this screen's view code and the number of photos already
        // picked.
        ImageDisplayViewParams viewParams = new ImageDisplayViewParams();
        viewParams.setJumpType(20005);
        viewParams.setPhotoListSize(((WriteReviewContract.SubPresenter) getPre().getSub()).getFilesList().size());
        getNavi().go("/app/ui/account/review/writereview/ActivityImageDisplay", viewParams);
    }

    private void showRefundExample(int position){
        // The viewer gets the adapter's current list and opens at the tapped position.
        RefundExampleImgViewParams viewParams=new RefundExampleImgViewParams(getViewTraceModel(), null, position);
        viewParams.setUriList(photoAdapter.getList());
        getNavi().go("/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg", viewParams);
    }

    private void updateUserSize(Intent sourceIntent){
        // The size dialog returns a ReviewSizeWheelModel. Its value is stored under its key id in
        // the adapter's map, replacing any earlier value for that key, and then the list redraws.
        ReviewSizeWheelModel sizeModel = sourceIntent.getParcelableExtra("key_review_user_size");
        int keyId = sizeModel.getKeyId();
        double value = sizeModel.getValue();

        sizeAdapter.getSizeValues().put(keyId, value);
        sizeAdapter.notifyDataSetChanged();
    }

    private void updateOption(View view) {
        // Selections are kept as keyId to valueId, so picking a second value for a key replaces
        // the first. Only item 0 of the list is then redrawn.
        ReviewValueModel valueModel = (ReviewValueModel) view.getTag(R.id.key_item_model);

        int keyId = valueModel.getKeyId();
        int valueId = valueModel.getValueId();

        optionAdapter.getSelectedOptions().put(keyId, valueId);
        optionAdapter.notifyItemChanged(0);
    }

    private void setupOptionList(ReviewOptionsRemoteModel reviewModel) {
        List<ReviewOptionModel> list = reviewModel.getOptionList();

        // When options exist, the tips text, the list and the vSizeSuit view are shown; otherwise
        // all three are hidden and no adapter is built.
        if(CollectionUtil.isNotEmpty(list)){
            ViewUtils.show(tvReviewOptionTips, rvReviewOption, vSizeSuit);

            optionAdapter = new AdapterReviewOptionScore(this, list, this);
            rvReviewOption.setLayoutManager(new ExceptionLinearLayoutManager(this, TAG));
            rvReviewOption.setAdapter(optionAdapter);
        }else{
            ViewUtils.hide(tvReviewOptionTips, rvReviewOption, vSizeSuit);
        }
    }

    private void setupUserSizeList(ReviewOptionsRemoteModel reviewModel) {
        List<ReviewUserSizeInfoModel> list = reviewModel.getUserSizeInfoList();

        // Sizes are laid out in a two-column grid; with no size data the whole size block is
        // hidden.
        if(CollectionUtil.size(list) > 0){
            ViewUtils.show(clReviewSize);

            sizeAdapter = new AdapterReviewSize(this, list, this);
            rvReviewSize.setLayoutManager(new GridLayoutManager(this, 2));
            rvReviewSize.setAdapter(sizeAdapter);
        }else{
            ViewUtils.hide(clReviewSize);
        }
    }

    private void openSizeDialog(View view){
        // No dialog opens while the app is in the background.
        if(!AppUtils.isAppForeground(getActivityCtx())){
            return;
        }
        // The row position from the view tag indexes the size adapter's list to find the model the
        // dialog edits.
        int position = (int)view.getTag(R.id.key_item_position);
        ReviewUserSizeInfoModel sizeModel = (ReviewUserSizeInfoModel) sizeAdapter.getList().get(position);
        ReviewSizeViewParam viewParam = new ReviewSizeViewParam(getViewTraceModel(), sizeModel);

        // The navigator builds the dialog and then shows it with id 1016 in the callback; the
        // chosen size comes back through onDialogCallback.
        getNavi().showDialog("/app/ui/account/review/writereview/FragmentDialogSize", viewParam, dBase -> showSizeDialog(dBase));
    }

    private void showSizeDialog(FragmentDialogMvpBase dBase) {
        dBase.showDialog2(getSupportFragmentManager(), this, (short) 1016);
    }

    private void showPromptInfo(ReviewOptionsRemoteModel reviewModel){
        ReviewPromptModel promptInfo = reviewModel.getPromptInfo();

        // Without prompt info, the default hint and size tip stay as they are.
        if(promptInfo == null){
            return;
        }

        if(!TextUtils.isEmpty(promptInfo.getPictureMsg())){
            // The server's picture message is rendered from HTML as the review field's hint.
            etReviewContent.setHint(Html.fromHtml(promptInfo.getPictureMsg()));
        }

        if(!TextUtils.isEmpty(promptInfo.getMySizeMsg())){
            ToolViewExt.setText4Html(tvReviewSizeTips, promptInfo.getMySizeMsg());
        }
    }

    private void showGiveUpDialog() {
        // The positive button leads to onGiveUpConfirm, and the negative button only logs a cancel
        // event.
        new DialogHelper(this)
              .showCustomHint(null, R.string.review_give_up_review, R.string.yes, R.string.no,
                      (dListener, which) -> onGiveUpConfirm(dListener, which),
                      (dListener, which) -> onGiveUpCancel(dListener, which)
              );
    }

    private void onGiveUpConfirm(FragmentDialogForPopUpBase dListener, int which) {
        // Skips everything if the activity is no longer active when the button is pressed.
        if(!isActive()){
            return;
        }

        // Only the positive button logs the yes event with the current rating and text, then
        // leaves the screen.
        if(which == DialogInterface.BUTTON_POSITIVE){
            getAnaly().sendEvent("review_giveup_yes_click",
                    ((WriteReviewContract.SubPresenter) getPre().getSub()).getCountlyParams4Lbl((int)rbReviewRate.getRating(), String.valueOf(etReviewContent.getText())));
            processBack();
        }
    }

    private void onGiveUpCancel(FragmentDialogForPopUpBase dListener, int which) {
        // Cancelling keeps the user on the screen and only records the click.
        getAnaly().sendEvent("review_giveup_no_click", ((WriteReviewContract.SubPresenter) getPre().getSub()).getCountlyParams4NoLbl());
    }

    private void submitReview() {
        // A star rating is required; with zero stars a toast asks for one and nothing is sent. The
        // rating is cast to int, so 3.5 becomes 3.
        if(rbReviewRate.getRating() > 0){
            KeyboardUtils.hideSoftInput(this);

            SubmitReviewModel submitReviewModel = new SubmitReviewModel((int)rbReviewRate.getRating());
            submitReviewModel.setContent(String.valueOf(etReviewContent.getText()));

            // Null is sent for options or sizes when their lists were never built because the
            // server sent no data.
            submitReviewModel.setOption(optionAdapter != null ? optionAdapter.getSelectedOptions() : null);

            submitReviewModel.setSize(sizeAdapter != null ? sizeAdapter.getSizeValues() : null);

            ((WriteReviewContract.SubPresenter) getPre().getSub()).doSubmit(submitReviewModel);

            // The event is logged right after the submit request is made, before any result
            // returns.
            getAnaly().sendEvent("review_submit_click", ((WriteReviewContract.SubPresenter) getPre().getSub()).getCountlyParams4Lbl((int)rbReviewRate.getRating(), String.valueOf(etReviewContent.getText())));
        }else{
            CustomToast.showToast(R.string.review_choose_star);
        }
    }
}
