/*
 * Shows a grid of images for choosing review photos, with a camera cell at grid position 0, and
 * sends the chosen images to the caller once the presenter has prepared them. The activity only
 * routes events. It passes taps, clicks and activity results to the sub-presenter and acts as the
 * sub-view that the presenter calls back to update the count, the preview button, the overlay and
 * the grid. Each upload start shows rlProgressBar. do4UpLoadSuccess hides it and finishes with
 * result 1048, returning a Uri list and a server-path list.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams;
import com.selritix.jollychic.ui.account.review.model.CommentBigPicParamsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/ui/account/review/writereview/ActivityImageDisplay", extras = 1)
public class ActivityImageDisplay extends ActivityAnalyticsBase<ImageDisplayViewParams,
        ImageDisplayContract.SubPresenter, ImageDisplayContract.SubView> implements ImageDisplayContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityImageDisplay.class.getSimpleName();

    @BindView(R.id.tv_preview)
    TextView tvPreview;

    @BindView(R.id.tv_done)
    TextView tvDone;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.gv_photo)
    GridView gvPhoto;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    /**
     * Created anew by every loadImageList call, so applyViewParams gives the grid a fresh adapter;
     * it stays null if external storage was never writeable.
     */
    ImageDisplayAdapter adapter;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the camera cell: it opens the camera with the presenter's photo file
            // instead of changing the selection.
            if (position == 0) {
                BusinessUtils.openCamera(getActivityCtx(), ActivityImageDisplay.this,
                        getPre().getSub().getPhotoFile());

            } else {
                // Other positions send the adapter's current checked states to the presenter,
                // which decides the new selection; a null state array makes the tap do nothing.
                SparseBooleanArray checkedStates = adapter.getCheckedStates();

                if (checkedStates != null) {
                    getPre().getSub().do4ItemClick(position, checkedStates);
                }
            }
        }
    };

    /**
     * Sends toolbar menu taps to onMenuItemSelected, which returns false in every case.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = item -> ActivityImageDisplay.this.onMenuItemSelected(item);

    @Override
    public ImageDisplayContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        getPre().getSub().initVariable(getViewParams());
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_cancel, menuItemListener);
        ToolTitleBar.showCenterButton(this, getPre().getSub().getTitle());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Shows a count of zero before anything is selected; the text also carries the presenter's
        // max number.
        setPhotoNum(0);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvDone, tvPreview);
        gvPhoto.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        loadImageList();
    }

    @Override
    public IBasePresenter<ImageDisplayViewParams, ImageDisplayContract.SubPresenter,
            ImageDisplayContract.SubView> createPresenter() {
        return new ImageDisplayPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {

        // Both branches start preparing the upload with the overlay shown. This one needs request
        // code 2002 with RESULT_OK (-1), so it never overlaps cases 1047 and 20055, which test
        // only the result code.
        if (resultModel.getRequestCode() == 2002
                && resultModel.getResultCode() == Activity.RESULT_OK) {

            showCustomLoading();
            // Runs before prepare4UpLoadPic, so whatever it adds to the selection is present when
            // the upload is prepared.
            getPre().getSub().addPhotographPath2SelectedImage();
            //处理图片
            getPre().getSub().prepare4UpLoadPic();
        }

        switch (resultModel.getResultCode()) {
            case 1047:
                //处理图片
                showCustomLoading();
                getPre().getSub().prepare4UpLoadPic();
                break;

            // This result carries new view params in its intent, and applyViewParams rebuilds the
            // screen from them.
            case 20055:
                applyViewParams(resultModel.getResultIntent());
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The title-left button opens the album rather than going back; without storage read
            // permission it asks under request code 1, and onPermissionsGranted opens the album
            // once granted.
            case R.id.m_base_rl_title_left:
                if (EasyPermissions.hasPermissions(getActivityCtx(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openAlbum();

                } else {
                    EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(this, R.string
                            .rationale_ask_storage_permission, R.string.ok, R.string.cancel, 1,
                            Manifest.permission.READ_EXTERNAL_STORAGE));
                }
                break;

            case R.id.tv_preview:
                openCommentBigPic();
                break;

            // Done starts preparing the current selection for upload; the overlay stays until
            // hideCustomLoading or do4UpLoadSuccess hides it.
            case R.id.tv_done:
                showCustomLoading();
                //处理图片
                getPre().getSub().prepare4UpLoadPic();
                break;

            default:
                break;
        }
    }

    @Override
    public void setPhotoNum(int num) {
        // Both numbers are turned into strings before formatting; with 2 selected and a max of 5
        // the arguments are "2" and "5".
        tvNum.setText(String.format(getString(R.string.photo_selected_num), num + "",
                getPre().getSub().getMaxNum() + ""));
    }

    @Override
    public void changeButtonAvailability() {
        // Preview is enabled only when at least one image is selected; when disabled its text
        // switches to c_80ffffff.
        boolean btnAvailable = getPre().getSub().getSelectedImage().size() > 0;
        tvPreview.setEnabled(btnAvailable);
        tvPreview.setTextColor(ContextCompat.getColor(getActivityCtx(), btnAvailable ? R.color.white
                : R.color.c_80ffffff));
    }

    @Override
    public void notifyAdapterDataChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void do4UpLoadSuccess(ArrayList<Uri> selectedPathList, ArrayList<String> selectedServerPathList) {
        hideCustomLoading();
        // The caller must read the Uri list and the server path list from these two separate keys
        // on result 1048.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selected_photo_path_list", selectedPathList);
        intent.putStringArrayListExtra("selected_photo_server_path_list", selectedServerPathList);
        getNavi().goBackWithResult(1048, intent);
    }

    @Override
    public void showSelectImageTips() {
        DialogHelper dialogHelper = new DialogHelper(this);
        // The hint puts the max number into review_photo_toast and offers only an OK button.
        dialogHelper.showCustomHint(null, String.format(getString(R.string.review_photo_toast),
                getPre().getSub().getMaxNum() + ""), R.string.ok, null, null, null);
    }

    @Override
    public void hideCustomLoading() {
        rlProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCustomLoading() {
        rlProgressBar.setVisibility(View.VISIBLE);
    }

    private void openAlbum() {
        // applyFlags adds FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, so the album screen is left out of
        // the recents list.
        getNavi().go("/app/ui/account/review/writereview/ActivityAlbum", ActivityImageDisplay::applyFlags);
    }

    private static void applyFlags(Postcard postcard) {
        postcard.withFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 0 opens the camera and 1 opens the album; any other code is ignored.
        switch (requestCode) {
            case 0:
                BusinessUtils.openCamera(getActivityCtx(), this, getPre().getSub().getPhotoFile());
                break;

            case 1:
                openAlbum();
                break;
        }
    }

    private void loadImageList() {
        // When external storage is not writeable nothing loads, and the grid and adapter stay as
        // they were.
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            // Runs before initIntentPathList, whose list backs the new adapter.
            getPre().getSub().getIntentPathByMode();

            Log.d(TAG, "getAlbumFolderPath: path = " + getViewParams().getAlbumFolderPath());

            adapter = new ImageDisplayAdapter(this, getPre().getSub().initIntentPathList());
            gvPhoto.setAdapter(adapter);
        }
    }

    private void openCommentBigPic() {
        CommentBigPicParamsModel paramsModel = new CommentBigPicParamsModel(getPre().getSub().getSelectedPathList());
        getNavi().go("/app/ui/account/review/writereview/ActivityCommentBigPic", paramsModel);
    }

    private void applyViewParams(Intent intent) {

        // A null intent or a missing key_view_params_model extra leaves the screen unchanged.
        if (intent != null) {
            ImageDisplayViewParams reviewGoodsModel = intent.getParcelableExtra("key_view_params_model");

            if (reviewGoodsModel != null) {
                // Re-initialising replaces the presenter state, so the count is reset to 0, the
                // title refreshed and the grid reloaded to match.
                getPre().getSub().initVariable(reviewGoodsModel);
                setPhotoNum(0);
                ToolTitleBar.showCenterButton(this, getPre().getSub().getTitle());
                loadImageList();
            }
        }
    }

    private boolean onMenuItemSelected(MenuItem item) {
        // Cancel finishes with RESULT_CANCELED; other menu items do nothing.
        if (item.getItemId() == R.id.menu_cancel) {
            getNavi().goBackWithResult(Activity.RESULT_CANCELED);
        }
        return false;
    }

    public ImageDisplayContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_image_display;
    }

    @Override
    public String getTagGAScreenName() {
        return "image_display";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20054;
    }

}
