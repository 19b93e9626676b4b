/*
 * Lists device images from MediaStore, tracks which ones the user ticks up to a limit, and uploads
 * the ticked ones. getIntentPathByMode fills imagePathList either from the whole device or from
 * one folder. Clicks toggle entries in selectedImageArray, keyed by grid position. Upload runs as
 * a chain of use cases: prepare4UpLoadPic decodes each Uri to a Bitmap (result tag 134), saves it
 * as a temp file (136), then uploads that file (133). Each 133 result, success or error, bumps
 * uploadedCount. When the count reaches the number of selected images, the view gets the uploaded
 * Uris and their returned base paths together.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.cache.UploadFileUseCase;
import com.selritix.jollychic.domain.resource.DecodeBitmapUseCase;
import com.selritix.jollychic.domain.resource.SaveBitmapUseCase;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 相册图片选择器Activity的Presenter层，数据处理、判断等在这里实现，
 * 界面显示或者Activity跳转的逻辑由View层处理
 */
public class ImageDisplayPresenter extends BasePresenter implements ImageDisplayContract.SubPresenter {

    /**
     * Starts at 5. initVariable lowers it by the photos already attached, so the two together
     * never exceed 5.
     */
    private int maxSelectNum = 5;  //过滤后的图片可选数量
    /**
     * Keys are grid positions and values the image Uris. SparseArray keeps keys sorted, so
     * iteration follows grid order, not click order.
     */
    private SparseArray<Uri> selectedImageArray; //保存图片、位置
    /**
     * Set by getPhotoFile and read by addPhotographPath2SelectedImage, so a photo must be
     * requested before its path is added.
     */
    private File photoFile; //拍照的图片路径
    private List<Uri> imagePathList; //存放从数据库读取到的图片Uri
    private int jumpType; //代表从哪个页面跳转过来，20055是从单个相册跳转过来
    private String albumFolderPath; //相册页面的文件夹路径
    /**
     * Filled in the same step as uploadedUriList, so the two lists stay index-aligned: entry i of
     * each belongs to the same upload.
     */
    private ArrayList<String> basePathList;
    /**
     * Holds the Uris of the saved temp files that uploaded successfully, not the original
     * MediaStore Uris.
     */
    private ArrayList<Uri> uploadedUriList;
    /**
     * Maps the random tag sent with each upload back to the Uri of the file being uploaded, so a
     * server reply can be matched to its image.
     */
    private HashMap<Long, Uri> pendingUriMap;
    /**
     * Counts finished uploads, failed ones included. Nothing here resets it.
     */
    private int uploadedCount;//已经上传完成个数

    ImageDisplayPresenter(IBaseView view) {
        super(view);
    }

    //初始化参数
    @Override
    public void initVariable(ImageDisplayViewParams params) {
        int photoSize = params.getPhotoListSize();
        // Example: 2 photos already attached gives 5 - 2 = 3 more selectable; 5 or more attached
        // gives 0.
        maxSelectNum = photoSize < maxSelectNum ? (maxSelectNum - photoSize) : 0; //需要过滤去不需要选择个数的图片
        jumpType = params.getJumpType();
        albumFolderPath = params.getAlbumFolderPath();
        basePathList = new ArrayList<>();
        uploadedUriList = new ArrayList<>();
        pendingUriMap = new HashMap<>();
        selectedImageArray = new SparseArray<>();
    }

    @Override
    public void getIntentPathByMode(){
        // The value 20055 selects the single-folder scan; any other jump type scans every image on
        // the device.
        if(jumpType != 20055){ //如果不是从相册跳转过来的，即扫瞄全盘的图片
            imagePathList = getAllImagePathsBySdCard();
        } else {    //如果是从相册跳转过来的，即只扫描指定文件夹下的图片
            imagePathList = getImagePathsByFolder(albumFolderPath);
        }
    }

    //扫描全盘的图片
    @Override
    public List<Uri> getAllImagePathsBySdCard() {
        // If there is no activity context, or the query returns no cursor, an empty list comes
        // back.
        List<Uri> images = new ArrayList<>();
        if(getActivityCtx() == null) {
            return images;
        }

        ContentResolver contentResolver = getActivityCtx().getContentResolver();
        String[] projection = {MediaStore.Images.Media._ID};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED; // 按修改日期排序
        // Restricts the query to jpg, jpeg and png images; only the _ID column is read and turned
        // into a content Uri.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = new String[]{"image/jpg", "image/jpeg", "image/png"};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(queryUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Uri contentUri = ContentUris.withAppendedId(queryUri, id);
                images.add(contentUri);
            }
            cursor.close();
        }
        // The query sorts by modification date ascending, so reversing puts the newest image
        // first.
        Collections.reverse(images);
        return images;
    }

    //扫描指定文件夹下的图片
    private List<Uri> getImagePathsByFolder(String folderPath) {
        Log.d("afasgasga", "getAllImagePathsByFolder: folderPath = " + folderPath);

        List<Uri> images = new ArrayList<>();

        if(getActivityCtx() == null) {
            return images;
        }

        ContentResolver contentResolver = getActivityCtx().getContentResolver();
        String[] projection = {MediaStore.Images.Media._ID};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED; // 按修改日期排序
        String selection = MediaStore.Images.Media.DATA + " like ?";
        // LIKE with % on both sides matches any stored path that contains folderPath, so images in
        // subfolders of it are included too.
        String[] selectionArgs = {"%" + folderPath + "%"};

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(queryUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Uri contentUri = ContentUris.withAppendedId(queryUri, id);
                images.add(contentUri);
            }
            cursor.close();
        }
        Collections.reverse(images);
        return images;
    }

    @Override
    public void do4ItemClick(int position, SparseBooleanArray mSelectedImage) {
        // The incoming position is one ahead of the index used for imagePathList and the selection
        // maps, so it is shifted down before use.
        position -= 1;

        // Only a new pick is blocked at the limit; an image already selected can still be
        // unticked. Example: with maxSelectNum 3 and three picked, a fourth click shows the tip
        // and changes nothing.
        if (selectedImageArray.get(position) == null && selectedImageArray.size() >= maxSelectNum) { //已达到可选上限时，不让再选择新的图片
            ((ImageDisplayContract.SubView)getView().getSub()).showSelectImageTips();
            return;
        }

        // With a null state array nothing is toggled and the view is not refreshed.
        if (mSelectedImage != null) {
            mSelectedImage.put(position, !mSelectedImage.get(position));    //切换图片的选中状态

            if (mSelectedImage.get(position)) { //当奇数次时，表示被选择，则位置和路径插入集合中
                selectedImageArray.append(position, imagePathList.get(position));
            } else {
                selectedImageArray.delete(position);  //当偶数次时，表示被取消，则位置和路径从集合中移除，
            }
            ((ImageDisplayContract.SubView)getView().getSub()).notifyAdapterDataChange();
            ((ImageDisplayContract.SubView)getView().getSub()).setPhotoNum(selectedImageArray.size()); //更新显示已选择照片张数
            ((ImageDisplayContract.SubView)getView().getSub()).changeButtonAvailability();
        }
    }

    @Override
    public File getPhotoFile() {
        // Each call makes a new timestamp-named file under the temp folder and replaces the
        // remembered photoFile.
        photoFile = ToolSdCardFile.createFile("temp", System.currentTimeMillis() + ".jpg");
        return photoFile;
    }

    @Override
    public String getTitle() {
        if (getActivityCtx() != null) {
            String title = "";  //默认标题
            // No folder path means the whole-device view, which uses the camera-roll string as its
            // title.
            if (TextUtils.isEmpty(albumFolderPath)) {
                title = getActivityCtx().getResources().getString(R.string.photo_camera_roll);
            } else {
                title = getFileNameFromPath(albumFolderPath); //根据文件夹路径获取文件夹名
            }
            return title;
        }
        return "";
    }

    /**
     * 根据地址获取文件名
     *
     * @param path 路径
     * @return String
     */
    private String getFileNameFromPath(String path) {
        // Example: "/sdcard/DCIM/Camera" gives "Camera". A path without a separator gives
        // lastIndexOf -1, so substring(0) returns the whole path.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    @Override
    public ArrayList<Uri> getSelectedPathList() {
        // Always returns a new list, empty when nothing is picked. Callers can change it without
        // touching the selection.
        ArrayList<Uri> resultList = new ArrayList<>();
        if (selectedImageArray != null && selectedImageArray.size() > 0) {
            for (int i = 0; i < selectedImageArray.size(); i++) {
                resultList.add(selectedImageArray.valueAt(i));  //将已选的图片path从array中获取并插入集合中
            }
        }
        return resultList;
    }

    //当从拍照页面选择图片返回到此界面时，将拍照图片path插入集合首位
    @Override
    public void addPhotographPath2SelectedImage() {
        if (selectedImageArray != null) {
            // A captured photo replaces any grid selection; it is stored under key 0 as the only
            // selected image.
            selectedImageArray.clear();//去掉所有的选项
            selectedImageArray.put(0, BusinessUtils.getFileUri(getView().getActivityCtx(), photoFile));
        }
    }

    @Override
    public List<Uri> initIntentPathList() {
        return imagePathList;
    }

    @Override
    public int getMaxNum() {
        return maxSelectNum;
    }

    @Override
    public SparseArray<Uri> getSelectedImage() {
        return selectedImageArray;
    }

    private synchronized void checkAllUploadsDone() {
        // synchronized keeps the increment and the size check together. The check recomputes the
        // selection size, so the selection must not change while uploads run.
        uploadedCount++;
        if (uploadedCount == getSelectedPathList().size()) {
            ((ImageDisplayContract.SubView)getView().getSub()).do4UpLoadSuccess(uploadedUriList, basePathList);
        }
    }

    private synchronized void handleUploadResult(UploadFileResultModel uploadFileResultModel) {
        // Only a server-accepted upload adds to the result lists; a rejected one is still counted
        // by checkAllUploadsDone.
        if (uploadFileResultModel.isServerDataOk()) {
            basePathList.add(uploadFileResultModel.getBasePath());
            uploadedUriList.add(pendingUriMap.get(uploadFileResultModel.getFileTag()));
        }
    }

    @Override
    public void prepare4UpLoadPic() {
        ArrayList<Uri> uriList = getSelectedPathList();

        // With nothing selected no upload starts, so the loading indicator the view showed is
        // hidden here.
        if (CollectionUtil.getSize(uriList) == 0) {
            ((ImageDisplayContract.SubView)getView().getSub()).hideCustomLoading();
            return;
        }

        // Each Uri starts its own decode → save → upload chain; completion is detected later by
        // counting results, not here.
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            uploadUriImage(uri);
        }
    }

    private void uploadPhotoFile(File file) {
        uploadFileTagged(file);
    }

    private void uploadBitmap(Bitmap bitmap) {
        long currentTime = System.currentTimeMillis();
        // The current time becomes the temp file name, e.g. 1700000000000 gives
        // "1700000000000.jpg".
        uploadBitmapAsFile(bitmap, currentTime);
    }

    private void uploadBitmapAsFile(Bitmap bitmap, long currentTime) {
        String resourceTag = "temp";
        executeUseCase(new SaveBitmapUseCase(createUseCaseBundle()),
                new SaveBitmapUseCase.SaveBitmapRequest(bitmap, currentTime + ".jpg", resourceTag));
    }

    private synchronized void uploadUriImage(Uri uri) {
        if (uri != null) {
            // The decoded Bitmap comes back through onResultOk under tag 134. A null Uri starts
            // nothing, so it is never counted.
            executeUseCase(new DecodeBitmapUseCase(createUseCaseBundle()),
                    new DecodeBitmapUseCase.ImageParams(getActivityCtx(), uri));
        }
    }

    private synchronized void uploadFileTagged(File file) {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        UploadFileUseCase uploadFileUseCase = new UploadFileUseCase(createUseCaseBundle(), otherRepository);
        // The tag travels with the request and comes back in the result. A repeated tag would
        // overwrite the earlier map entry.
        long fileTag = generateRandomTag();

        pendingUriMap.put(fileTag, BusinessUtils.getFileUri(getView().getActivityCtx(), file));
        // The map entry is stored before the upload starts, so a reply can always find its Uri.
        executeUseCase(uploadFileUseCase, new UploadFileUseCase.UploadRequestValues(fileTag, file, 3));
    }

    private long generateRandomTag() {
        Random random = new Random();
        // Gives a value from 0 up to Integer.MAX_VALUE - 1, widened to long.
        return random.nextInt(Integer.MAX_VALUE);
    }

    public ImageDisplayContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Each tag is told apart by its payload: 134 carries the decoded Bitmap, 136 the saved
        // File, 133 the upload result. A null Bitmap or File ends that image's chain, and it is
        // never counted toward completion.
        switch (resultOkModel.getUseCaseTag()) {
            case 134:
                Bitmap bitmap = (Bitmap) resultOkModel.getResult();
                if (bitmap != null) {
                    uploadBitmap(bitmap);
                }
                return true;
            case 133:
                handleUploadResult((UploadFileResultModel) resultOkModel.getResult());
                checkAllUploadsDone();
                return true;
            case 136:
                File file = (File) resultOkModel.getResult();
                if (file != null) {
                    uploadPhotoFile(file);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // A failed upload still counts as finished, so one failure does not stall the completion
        // check.
        switch (resultErrorModel.getUseCaseTag()) {
            case 133:
                checkAllUploadsDone();
                return true;
            default:
                return false;
        }
    }

}
