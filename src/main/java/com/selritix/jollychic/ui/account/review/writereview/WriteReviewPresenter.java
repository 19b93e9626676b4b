/*
 * Runs the write-review screen: it loads the review options for the goods, gathers photos from the
 * album or the camera, keeps the selected tag ids, and submits the review. A camera photo passes
 * through three use cases in turn: decode (tag 134), save as a new jpg in "temp" (tag 136), then
 * upload (tag 133). Each result comes back through onResultOk or onResultError, keyed by the
 * use-case tag, and the next step starts from there. selectedUris and serverPaths are parallel
 * lists, so index i in both refers to the same image. initVariable must run before any album,
 * camera or delete call, because it creates those two lists.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase;
import com.selritix.jollychic.domain.cache.UploadFileUseCase;
import com.selritix.jollychic.domain.resource.ClearFileUseCase;
import com.selritix.jollychic.domain.resource.DecodeBitmapUseCase;
import com.selritix.jollychic.domain.resource.SaveBitmapUseCase;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel;
import com.selritix.jollychic.ui.account.review.writereview.model.SubmitReviewModel;
import com.selritix.jollychic.ui.account.review.writereview.model.WriteReviewViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteReviewPresenter extends BasePresenter implements WriteReviewContract.SubPresenter {

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    /**
     * The file most recently handed to upload; handleUploadResult turns it into the Uri shown once
     * the upload succeeds.
     */
    private File photoFile;
    /**
     * Camera target created by getPhotographFile and read back by do4PhotographReturn, so the two
     * calls must happen in that order.
     */
    private File photographFile;
    private int orderGoodsId;
    private int goodsId;
    private String orderId;
    private ArrayList<String> serverPaths;
    private ArrayList<Uri> selectedUris;
    /**
     * Created at construction, unlike the two image lists, so the tag methods work before
     * initVariable runs.
     */
    private ArrayList<Integer> selectedTagIds = new ArrayList<>();

    public WriteReviewPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Returning true marks the result as handled here; false leaves it for other handling. Tags
     * 134 and 136 only start the next step of the photo chain, so they keep the loading indicator
     * unchanged.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        switch (result.getUseCaseTag()) {
            case 133: // file upload finished
                getView().getMsgBox().hideLoading();
                handleUploadResult((UploadFileResultModel) result.getResult());
                return true;
            // A null bitmap ends the camera chain silently; nothing is uploaded and no message is
            // shown.
            case 134: // bitmap decoded
                Bitmap bitmap = (Bitmap) result.getResult();
                if (bitmap != null) {
                    uploadBitmap(bitmap);
                }
                return true;
            case 136: // bitmap saved to file
                File resultCamera = (File) result.getResult();
                if (resultCamera != null) {
                    uploadPhotoFile(resultCamera);
                }
                return true;
            case 222: // review submitted
                getView().getMsgBox().hideLoading();
                handleSubmitResult(result);
                return true;
            case 223: // review options loaded
                ((WriteReviewContract.SubView)getView().getSub()).hideCustomLoading();
                handleReviewOptions(result);
                return true;
            default:
                return false;
        }
    }

    /**
     * Hides the loading indicator for every failed tag, but only a failed submit or options load
     * shows the network error; other tags return false.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        getView().getMsgBox().hideLoading();
        switch (result.getUseCaseTag()) {
            case 222:
            case 223:
                ((WriteReviewContract.SubView)getView().getSub()).showNetworkErrorMsg();
                return true;
            default:
                return false;
        }
    }

    /**
     * Replaces both image lists with empty ones, so any earlier selection is dropped, and copies
     * the ids from the view params.
     */
    public void initVariable(Bundle bundle) {
        selectedUris = new ArrayList<>();
        serverPaths = new ArrayList<>();
        final WriteReviewViewParams params = (WriteReviewViewParams)getView().getViewParams();
        orderGoodsId = params.getOrderGoodsId();
        goodsId = params.getGoodsId();
        orderId = params.getOrderId();
    }

    /**
     * True when there are no images yet, or when the position is the last cell and fewer than five
     * images exist. Example: with 3 images and getCount() of 4, position 3 gives true; with 5
     * images it is false at every position, which caps the photos at five.
     */
    public boolean isAddPicButton(int position, BaseListAdapter adapter) {
        if (adapter != null) {
            List<?> list = adapter.getList();
            return list.size() == 0 || (position == adapter.getCount() - 1 && list.size() < 5);
        } else {
            return false;
        }
    }

    /**
     * Returns the live list itself, so any change the caller makes to it changes the presenter's
     * state.
     */
    public ArrayList<Uri> getFilesList() {
        return selectedUris;
    }

    /**
     * Both extras must be non-empty and the same size, or the whole result is ignored. Uris are
     * appended first, then the server paths, extending both parallel lists.
     */
    public void do4AlbumReturn(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra("selected_photo_path_list");
        ArrayList<String> serverPaths = intent.getStringArrayListExtra("selected_photo_server_path_list");
        if (CollectionUtil.getSize(uris) == 0 || CollectionUtil.getSize(serverPaths) == 0 || CollectionUtil.getSize(uris) != CollectionUtil.getSize(serverPaths)) {
            return;
        }

        if (CollectionUtil.getSize(uris) > 0) {
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                if (uri != null) {
                    selectedUris.add(uri);
                }
            }
            ((WriteReviewContract.SubView)getView().getSub()).notifyDataSetChanged4Adapter();
        }

        if (CollectionUtil.getSize(serverPaths) > 0) {
            this.serverPaths.addAll(serverPaths);
        }
    }

    /**
     * Does nothing unless getPhotographFile was called earlier; if the file was never written,
     * uploadImageFromPath stops at its exists check.
     */
    public void do4PhotographReturn() {
        if (photographFile != null) {
            uploadImageFromPath(photographFile.getAbsolutePath());
        }
    }

    /**
     * Returns when the position is past the end or the two lists differ in length. Removing the
     * same index from both keeps each Uri paired with its server path.
     */
    public void deleteImage(int position) {
        if (CollectionUtil.getSize(selectedUris) <= position
                || CollectionUtil.getSize(serverPaths) < 0
                || CollectionUtil.getSize(selectedUris) != CollectionUtil.getSize(serverPaths)) {
            return;
        }
        selectedUris.remove(position);
        serverPaths.remove(position);
        ((WriteReviewContract.SubView)getView().getSub()).notifyDataSetChanged4Adapter();
    }

    /**
     * The current time in milliseconds names each capture, so successive captures get distinct
     * files in "temp".
     */
    public File getPhotographFile() {
        String fileName = System.currentTimeMillis() + ".jpg";
        photographFile = ToolSdCardFile.createFile("temp", fileName);
        return photographFile;
    }

    public void getReviewOption() {
        OrderReviewGoodsModel reviewGoods = ((WriteReviewViewParams)getView().getViewParams()).getReviewGoods();
        // Without a goods model the options request is sent with price 0.
        double price = reviewGoods != null ? reviewGoods.getGoodsPrice() : 0;
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        ReviewOptionUseCase.ReviewOptionValues requestValues = new ReviewOptionUseCase.ReviewOptionValues(goodsId, price);
        ReviewOptionUseCase useCase = new ReviewOptionUseCase(createUseCaseBundle(), repository);
        executeUseCase(useCase, requestValues);
    }

    /**
     * Analytics map; string concatenation turns a null orderId into "null" rather than failing.
     */
    public HashMap<String, String> getCountlyParams4NoLbl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", orderId + "");
        params.put("gid", goodsId + "");
        return params;
    }

    /**
     * Builds "lbl" as a comma list of codes: 1 when the rating is not 5, 2 when any tag is chosen,
     * 3 when there is text, and 4 when there are images. Example: rating 4, no tags, content "ok"
     * and two images gives "1,3,4". With no codes the value is an empty string.
     */
    public HashMap<String, String> getCountlyParams4Lbl(int rating, String content) {
        HashMap<String, String> map = getCountlyParams4NoLbl();
        StringBuilder sb = new StringBuilder();
        if (rating != 5) {
            sb.append("1,");
        }
        if (selectedTagIds.size() > 0) {
            sb.append("2,");
        }
        if (!TextUtils.isEmpty(content)) {
            sb.append("3,");
        }
        if (CollectionUtil.getSize(serverPaths) > 0) {
            sb.append("4,");
        }
        if (sb.length() > 0) {
            // Drops the trailing comma left by the last code appended.
            sb.deleteCharAt(sb.length()-1);
        }
        map.put("lbl", sb.toString());
        return map;
    }

    /**
     * Empties the "temp" folder that the camera capture and the saved bitmaps are written to.
     */
    public void clearImageTemp() {
        ClearFileUseCase useCase = new ClearFileUseCase();
        ClearFileUseCase.ClearFileParams params = new ClearFileUseCase.ClearFileParams("temp");
        executeUseCase(useCase, params);
    }

    /**
     * Toggles the tag and returns its new state. Because tagId is an Integer, remove(Object) is
     * called here, deleting the value and not the element at that index.
     */
    public boolean setTagChecked(Integer tagId) {
        boolean selected = false;
        if (isTagSelected(tagId)) {
            selectedTagIds.remove(tagId);
        } else {
            selectedTagIds.add(tagId);
            selected = true;
        }
        return selected;
    }

    /**
     * Content must be non-null, because checkContentLength reads its length. Over-long text
     * returns before the loading indicator is shown. The selected tags are sent as the title
     * field.
     */
    public void doSubmit(SubmitReviewModel reviewModel) {
        String content = reviewModel.getContent();
        if (!checkContentLength(content)) {
            return;
        }
        SubmitReviewUseCase.SubmitReviewValues values = new SubmitReviewUseCase.SubmitReviewValues(orderId, goodsId, orderGoodsId, reviewModel.getRating());
        getView().getMsgBox().showLoading();
        values.setContent(content);
        values.setImages(toImageUrlModels(serverPaths));
        values.setTitle(getSelectedTagIds());
        values.setOptions(toOptionInfoModels(reviewModel.getOption()));
        values.setSizeInfos(toSizeInfoModels(reviewModel.getSize()));
        executeSubmit(values);
    }

    /**
     * Joins tag ids with commas, for example [3, 7] becomes "3,7", and returns null when no tag is
     * selected.
     */
    @Nullable
    private String getSelectedTagIds() {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isNotEmpty(selectedTagIds)) {
            for (Integer tagId : selectedTagIds) {
                sb.append(tagId.intValue()).append(",");
            }
            if (sb.length() >= 1) {
                return sb.substring(0, sb.length() - 1);
            }
        }
        return null;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Its result returns as tag 222, which hides the loading shown in doSubmit.
     */
    private void executeSubmit(SubmitReviewUseCase.SubmitReviewValues values) {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        executeUseCase(new SubmitReviewUseCase(createUseCaseBundle(), repository), values);
    }

    /**
     * A null map yields null, not an empty list; the entries follow the map's own iteration order.
     */
    private List<ReviewOptionInfoModel> toOptionInfoModels(Map<Integer, Integer> map) {
        List<ReviewOptionInfoModel> models;
        if (map != null) {
            models = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                ReviewOptionInfoModel infoModel = new ReviewOptionInfoModel();
                infoModel.setKeyId(entry.getKey());
                infoModel.setValueId(entry.getValue());
                models.add(infoModel);
            }
            return models;
        }
        return null;
    }

    /**
     * Like toOptionInfoModels, a null map yields null.
     */
    private List<ReviewSizeInfoModel> toSizeInfoModels(Map<Integer, Double> map) {
        List<ReviewSizeInfoModel> models = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<Integer, Double> entry : map.entrySet()) {
                ReviewSizeInfoModel infoModel = new ReviewSizeInfoModel();
                infoModel.setKeyId(entry.getKey());
                infoModel.setSize(entry.getValue());
                models.add(infoModel);
            }
            return models;
        }
        return null;
    }

    /**
     * The int is boxed for contains, so the comparison is by value.
     */
    private boolean isTagSelected(int tagId) {
        return CollectionUtil.isNotEmpty(selectedTagIds) && selectedTagIds.contains(tagId);
    }

    /**
     * The result must be a ReviewOptionsRemoteModel; a server-side failure shows the server's
     * message instead of the tags.
     */
    private void handleReviewOptions(ResultOkModel result) {
        ReviewOptionsRemoteModel remoteModel = (ReviewOptionsRemoteModel) result.getResult();
        if (remoteModel.isServerDataOk()) {
            ((WriteReviewContract.SubView)getView().getSub()).showTagList(remoteModel.getTagList());
            ((WriteReviewContract.SubView)getView().getSub()).showWriteReviewInfo(remoteModel);
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * On success the view returns to the review goods list with the server response; otherwise the
     * server's message is shown.
     */
    private void handleSubmitResult(ResultOkModel result) {
        ReviewSubmitRemoteModel remoteModel = (ReviewSubmitRemoteModel)result.getResult();
        if (remoteModel.isServerDataOk()) {
            ((WriteReviewContract.SubView)getView().getSub()).returnToReviewGoodsList(remoteModel);
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * Appends to both lists together, pairing the local Uri of photoFile with the server's base
     * path so the indexes stay aligned.
     */
    private void handleUploadResult(UploadFileResultModel resultModel) {
        if (resultModel.isServerDataOk()) {
            selectedUris.add(BusinessUtils.getFileUri(getActivityCtx(), photoFile));
            serverPaths.add(resultModel.getBasePath());
            ((WriteReviewContract.SubView)getView().getSub()).notifyDataSetChanged4Adapter();
        } else {
            getView().getMsgBox().showErrorMsg(resultModel.getMessage());
        }
    }

    /**
     * The limit is strict: 999 characters pass and 1000 fail. The tip is shown only when an
     * activity context exists, but the text is rejected either way.
     */
    private boolean checkContentLength(String body) {
        if (body.length() >= 1000) {
            if (getActivityCtx() != null) {
                ((WriteReviewContract.SubView)getView().getSub())
                        .showErrorTip(getActivityCtx().getResources().getString(R.string.review_content_tip));
            }
            return false;
        }
        return true;
    }

    /**
     * Returns an empty list, never null, when there are no paths.
     */
    private List<ImageUrlModel> toImageUrlModels(ArrayList<String> paths) {
        List<ImageUrlModel> imgList = new ArrayList<>();
        if (CollectionUtil.getSize(paths) > 0) {
            for (String path : paths) {
                ImageUrlModel model = new ImageUrlModel();
                model.setImgUrl(path);
                imgList.add(model);
            }
        }
        return imgList;
    }

    /**
     * A missing file ends the chain with no use case started and no message.
     */
    private synchronized void uploadImageFromPath(String path) {
        File file = new File(path);
        if (file.exists()) {
            Uri fileUri = Uri.fromFile(file);
            DecodeBitmapUseCase useCase = new DecodeBitmapUseCase(createUseCaseBundle());
            DecodeBitmapUseCase.ImageParams params = new DecodeBitmapUseCase.ImageParams(getActivityCtx(), fileUri);
            executeUseCase(useCase, params);
        }
    }

    private synchronized void uploadBitmap(Bitmap bitMap) {
        uploadBitmapAsFile(bitMap, System.currentTimeMillis());
    }

    /**
     * Writes the bitmap as "<time>.jpg" into "temp"; the saved File returns as tag 136.
     */
    private synchronized void uploadBitmapAsFile(Bitmap bmp, long time) {
        String name = time + ".jpg";
        SaveBitmapUseCase.SaveBitmapRequest request = new SaveBitmapUseCase.SaveBitmapRequest(bmp, name, "temp");
        SaveBitmapUseCase useCase = new SaveBitmapUseCase(createUseCaseBundle());
        executeUseCase(useCase, request);
    }

    /**
     * Stores the file before the upload starts so handleUploadResult can read it; the current time
     * is used as the file id.
     */
    private synchronized void uploadPhotoFile(File album) {
        photoFile = album;
        OtherRepository repository = RepositoryProvider.getOtherRepository();
        long fileId = System.currentTimeMillis();
        UploadFileUseCase useCase = new UploadFileUseCase(createUseCaseBundle(), repository);
        UploadFileUseCase.UploadRequestValues requestValues = new UploadFileUseCase.UploadRequestValues(fileId, photoFile, 3);
        executeUseCase(useCase, requestValues);
    }

    /**
     * This presenter serves as its own sub-presenter, which getSub also returns.
     */
    public WriteReviewContract.SubPresenter getSubPresenter() {
        return this;
    }
}
