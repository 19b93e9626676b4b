/*
 * Builds the list of photo albums, one per folder that holds jpg, jpeg or png images. A loading
 * indicator is shown and the MediaStore query runs on an IO thread. The resulting list is
 * delivered on the main thread, where the view gets it and loading is hidden. The subscription is
 * tied to the view's lifecycle, so the view must also be a LifecycleOwner. For each new folder,
 * two more queries count its images and pick its newest image as the cover.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PhotoAlbumPresenter extends BasePresenter implements AlbumContract.SubPresenter {

    public PhotoAlbumPresenter(IBaseView view) {
        super(view);
    }

    /**
     * 通过内容提供者获取相册集合信息
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestAlbumModelByContentProvider(final ContentResolver contentResolver) {
        getView().getMsgBox().showLoading();

        // Observable.create wraps the blocking queries. subscribeOn moves them to the IO pool,
        // observeOn brings the result to the main thread, and AutoDispose drops the subscription
        // when the view's lifecycle ends.
        io.reactivex.Observable.create(new ObservableOnSubscribe<List<PhotoAlbumModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoAlbumModel>> emitter) throws Exception {
                // Emits one list through onNext; no onComplete is sent.
                queryAlbumModels(contentResolver, emitter);
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())//耗时操作在子线程
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//后续操作在主线程
        .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))//解除后台动作订阅
        .subscribe(new Consumer<List<PhotoAlbumModel>>() {
            @Override
            public void accept(List<PhotoAlbumModel> albumModels) throws Exception {
                showAlbumList(albumModels);
            }
        });
    }

    /**
     * 查询所有存放图片的相册（耗时操作）
     */
    private void queryAlbumModels(ContentResolver contentResolver, ObservableEmitter observableEmitter) throws Exception{
        List<PhotoAlbumModel> photoAlbumModelLists = new ArrayList<>();

        // Only the file path column is read, ordered by modification date ascending.
        Cursor mCursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);

        // A folder is added once, at its first sighting, which is its newest image because the
        // cursor is walked backwards.
        HashSet<String> parentPaths = new HashSet<>(); //已扫描的文件夹集合，防止重复扫描
        // Images in the app's own temp folder, where captured and saved photos go, are kept out of
        // the album list.
        String tempRootPath = ToolSdCardFile.getRootFileAbsolutePath("temp");

        if(mCursor != null){
            // Walking from the last row to the first, with ascending date order, puts folders with
            // the newest images first.
            if(mCursor.moveToLast()) {
                do {
                    String path = mCursor.getString(0);
                    String parentPath = "";
                    if(StringUtils.isNotEmpty(path)){
                        // Example: "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera". An
                        // empty path, or one whose only separator is at index 0, leaves parentPath
                        // as "".
                        int strLength = path.lastIndexOf(File.separator);
                        if(strLength > 0)
                            parentPath = path.substring(0, path.lastIndexOf(File.separator));
                    }

                    Log.d("agag", "requestAlbumModelByContentProvider: parentPath = " + parentPath);

                    if(!parentPaths.contains(parentPath) && !parentPath.equals(tempRootPath)){
                        parentPaths.add(parentPath);

                        // Each new folder costs two extra MediaStore queries on this background
                        // thread.
                        PhotoAlbumModel albumModel = new PhotoAlbumModel(parentPath,
                                countImagesInFolder(parentPath), getFolderCoverUri(parentPath));
                        photoAlbumModelLists.add(albumModel);
                    }
                } while (mCursor.moveToPrevious());
            }
            mCursor.close();
        }

        observableEmitter.onNext(photoAlbumModelLists);

    }

    /**
     * 显示相册集合信息
     */
    private void showAlbumList(List<PhotoAlbumModel> photoAlbumModels) throws Exception{
        ((AlbumContract.SubView) getView().getSub()).processAlbumList(photoAlbumModels);
        // Hidden only after the view has the list, so loading covers the whole query and display.
        getView().getMsgBox().hideLoading();
    }

    /**
     * 统计指定文件夹下的图片数量
     *
     * @param folderPath  文件夹路径
     */
    private int countImagesInFolder(String folderPath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getView().getActivityCtx().getContentResolver();

        String[] projection = {MediaStore.Images.Media.DATA};
        // LIKE with % on both sides counts every image whose path contains folderPath, subfolders
        // included. Unlike the album query, no MIME filter is applied.
        String selection = MediaStore.Images.Media.DATA + " like ?";
        String[] selectionArgs = {"%" + folderPath + "%"};

        int count = 0;
        Cursor cursor = contentResolver.query(uri, projection, selection,
                selectionArgs, MediaStore.Images.Media.DATE_MODIFIED);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * 获取指定文件夹下的最后一张图片，设置为封面
     *
     * @param folderPath  文件夹路径
     */
    private Uri getFolderCoverUri(String folderPath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getView().getActivityCtx().getContentResolver();

        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " like ?";
        String[] selectionArgs = {"%" + folderPath + "%"};

        Uri coverUri = null;
        try {
            Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_MODIFIED);
            if (cursor != null) {
                // The last row in ascending date order is the newest image. With no rows, getLong
                // throws, and the catch below turns that into a null cover.
                cursor.moveToLast();
                long imageId = cursor.getLong(0);
                coverUri = ContentUris.withAppendedId(uri, imageId);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coverUri;
    }

    public AlbumContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // This presenter starts no use cases, so it handles no results.
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return false;
    }

}
