/*
 * Drives the second step of a goods return. It keeps the returnable goods of an order and an
 * index-aligned list of per-item edit state (quantity, reason, description, photos), hands both to
 * the sub view, and batches them into one submit request. The goods come either from the view
 * params or, in add-proof mode, from a server request whose reply arrives in onResultOk. Photos
 * are tracked by each file model's birth time, which is later used to match upload replies and
 * deletions. initVariable must run before bindData, and the edit list exists only once goods are
 * bound.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean;
import com.selritix.jollychic.ui.account.api.AddressApi;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.order.aftersale.base.BaseAfterSalePresenter;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ExtraRefundParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepTwoViewParams;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsSubmitModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.SubmitReturnGoodsResultModel;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RefundStepTwoPresenter extends BaseAfterSalePresenter implements RefundStepTwoContract.SubPresenter {

    /**
     * goodsList and editInfoList are index-aligned: entry i of one describes the same goods as
     * entry i of the other, and checkIfCanSubmit and submitReturnApplication walk them together by
     * index.
     */
    private List<ReturnOrderGoodsModel> goodsList;
    private List<ReturnGoodsEditInfoModel> editInfoList;

    /**
     * Once setContainerModel has run this is never null, because a null model is swapped for an
     * empty one; order id and the refund-account requirement are read from it.
     */
    private ReturnOrderContainerModel containerModel;

    /**
     * True only when the view params flag equals 1. It chooses the data source in bindData and is
     * sent as 1 or 0 with the submit request.
     */
    private boolean addProof;
    /**
     * Record id taken from the view params. It is used for the add-proof info request, in the
     * submit params, and as the fallback details id when submit fails with message code 155 or
     * 156.
     */
    private int returnRecId;

    public RefundStepTwoPresenter(@NonNull ActivityRefundStepTwo activity) {
        super(activity);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return returnSelf();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onResultOk(@NonNull ResultOkModel okResultModel) {
        // Dispatches replies by use case tag. True marks the reply as handled here, and unknown
        // tags return false.
        switch (okResultModel.getUseCaseTag()) {
            case 189: // refund page data
                ReturnOrderContainerModel containerModel = (ReturnOrderContainerModel)okResultModel.getResult();
                onContainerLoaded(containerModel);
                return true;

            case 190: // file ready for upload
                RefundUploadFileModel fileModel = (RefundUploadFileModel)okResultModel.getResult();
                if (fileModel != null) {
                    uploadFile(fileModel.getFileBirthTime(), fileModel.getFile());
                }
                return true;

            case 133: // file upload finished
                UploadFileResultModel uploadFileResult = (UploadFileResultModel)okResultModel.getResult();
                onUploadResult(uploadFileResult);
                return true;

            case 188: // submit return application
                getView().getMsgBox().hideLoading();
                SubmitReturnGoodsResultModel submitResultModel = (SubmitReturnGoodsResultModel)okResultModel.getResult();
                // On success the details page opens with the record id from the reply. On failure
                // the message is shown, and codes 155 and 156 still open the details using the
                // record id from the view params.
                if (submitResultModel.isServerDataOk()) {
                    getSubView().gotoAfterSaleDetails(this.containerModel.getOrderId(), String.valueOf(submitResultModel.getReturnRecId()));
                } else  {
                    getView().getMsgBox().showErrorMsg(submitResultModel.getMessage());
                    // The cast to Object selects the Object overload of toInt for the message
                    // code.
                    int messageCode = ConvertUtils.toInt((Object) submitResultModel.getMessageCode());
                    if (messageCode == 155
                            || messageCode == 156) {
                        getSubView().gotoAfterSaleDetails(this.containerModel.getOrderId(), String.valueOf(returnRecId));
                    }
                }
                return true;

            case 196: // refund amount rule
                getView().getMsgBox().hideLoading();
                Object result = okResultModel.getResult();
                // The instanceof check means a null or differently typed result is ignored, apart
                // from the loading being hidden.
                if (result instanceof CoinDiscountRuleModel) {
                    CoinDiscountRuleModel discountRuleModel = (CoinDiscountRuleModel)result;
                    if (discountRuleModel.isServerDataOk()) {
                        getSubView().showRuleMessageDialog(discountRuleModel);
                    } else {
                        getView().getMsgBox().showMsg(discountRuleModel.getMessage());
                    }
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorResultModel) {
        // Errors for page data and file uploads are swallowed with no message. A submit error
        // hides the loading and shows the generic submit error, and a rule error only hides the
        // loading.
        switch (errorResultModel.getUseCaseTag()) {

            case 189:
                return true;

            case 190:
            case 133:
                return true;

            case 188:
                getView().getMsgBox().hideLoading();
                getSubView().showSubmitErrorMsg();
                return true;

            case 196:
                getView().getMsgBox().hideLoading();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void initVariable(RefundStepTwoViewParams viewParams) {
        // Any flag value other than 1 means normal mode.
        addProof = viewParams.isAddProof() == 1;
        returnRecId = viewParams.getReturnRecId();
        // In add-proof mode the container is not taken from the params; it stays null until
        // bindData's request returns and onContainerLoaded stores it.
        if (!addProof) {
            setContainerModel(viewParams.getContainerModel());
        }
    }

    @Override
    public void bindData(String orderId) {
        // Add-proof mode fetches goods from the server and builds the view when the reply arrives.
        // Normal mode builds immediately from the container given in initVariable.
        if (addProof) {
            requestRefundOrderInfo(orderId, returnRecId);
        } else {
            refreshGoodsView();
        }
    }

    @Override
    public void getRegionListFromNet(int parentId) {
        // Requests the child regions of parentId; on success the result is cast to
        // AddressRegionListBean and its region list is shown in the district dialog.
        api().postBody(AddressApi.getRegionByParent(parentId))
                .subscribe(new AutoProLoadingObserver(getView()) {
                    @Override
                    public void onSuccess(@NonNull IServerResult result) {
                        showRegionList((AddressRegionListBean) result);
                    }

                    public void showRegionList(@NonNull AddressRegionListBean result) {
                        getSubView().showDistrictDialog(result.getRegionList());
                    }
                });
    }


    /************************************************************
     *
     * Method - view
     *
     *
     */
    private void setContainerModel(ReturnOrderContainerModel containerModel) {
        this.containerModel = containerModel;
        // A null model is logged and replaced with an empty one, so later reads such as getOrderId
        // need no null check.
        if (this.containerModel == null) {
            LogUtil.log(RefundStepTwoPresenter.class.getSimpleName(), "ReturnOrderContainerModel 为空!");
            this.containerModel = new ReturnOrderContainerModel();
        }
    }


    /**
     * Builds one edit model per goods item from the server fields. goodsList is replaced first
     * because getNumCondition reads it through getMaxQty. If the list is empty, editInfoList keeps
     * its previous value.
     */
    private void buildEditInfoList(List<ReturnOrderGoodsModel> orderGoodsList, int showRefundAmount) {
        this.goodsList = orderGoodsList;
        if (CollectionUtil.isNotEmpty(orderGoodsList)) {
            editInfoList = new ArrayList<>(orderGoodsList.size());
            for (int index = 0; index < orderGoodsList.size(); index++) {
                ReturnOrderGoodsModel goodsModel = orderGoodsList.get(index);
                ReturnGoodsEditInfoModel editInfoModel = new ReturnGoodsEditInfoModel();
                // The clamp writes into the goods model itself, so getMaxQty and isQtyValid later
                // see at least 1; a server value of 0 becomes 1.
                if (goodsModel.getCanBeReturnGoodsNum() < 1) {
                    LogUtil.log(RefundStepTwoPresenter.class.getSimpleName(), goodsModel.getGoodsId()
                            + " 最大可退货数量小于1,为：" + goodsModel.getCanBeReturnGoodsNum());
                    goodsModel.setCanBeReturnGoodsNum(1);//加容错代码，防止为0
                }
                // Order matters: qty is resolved after the clamp, needUploadImg is computed after
                // the reason is set because hasAddImageReason reads the edit model, and
                // numCondition uses the qty just stored.
                editInfoModel.setQty(resolveQty(goodsModel));
                editInfoModel.setDesc(goodsModel.getRefundDesc());
                editInfoModel.setReturnReasonModel(findReturnReason(goodsModel));
                editInfoModel.setUploadFileModelList(buildUploadFileList(goodsModel, index));
                editInfoModel.setNeedUploadImg(hasAddImageReason(editInfoModel));
                editInfoModel.setAfterSaleType(getSubView().getAfterSaleType());
                editInfoModel.setNumCondition(getNumCondition(editInfoModel.getQty(), index));
                editInfoModel.setCurrency(goodsModel.getCurrency());
                editInfoModel.setMaxReturnAmount(goodsModel.getMaxRefundableAmount());
                editInfoModel.setSingleOrderGoodsPayAmount(goodsModel.getSingleOrderGoodsPayAmount());
                editInfoModel.setShowRefundAmount(showRefundAmount);
                editInfoList.add(editInfoModel);
            }
        }
    }

    /**
     * Needs containerModel to be set; the adapter receives the same list objects that validation
     * and submit later read.
     */
    private void refreshGoodsView() {
        buildEditInfoList(containerModel.getOrderGoodsList(), containerModel.getShowRefundAmount());
        getSubView().showRefundDesc(containerModel.getNotice());
        getSubView().refreshAdapter(goodsList, editInfoList, addProof, containerModel);
    }

    /************************************************************
     *
     * Method - RefundStepTwoContract.SubPresenter
     *
     *
     */
    @NonNull
    @Override
    public List<ReturnGoodsEditInfoModel> getEditInfoList() {
        // Returns the field itself, so edits made through it are what checkIfCanSubmit validates
        // and submitReturnApplication sends.
        return editInfoList;
    }

    @Override
    public int getMaxQty(int position) {
        // Position must be a valid goods index; the value is the maximum after the clamp in
        // buildEditInfoList.
        return goodsList.get(position).getCanBeReturnGoodsNum();
    }

    @NonNull
    @Override
    public  String[] getReturnReasonList(int position) {
        // Reason texts keep the order of the reason list, so an index picked from this array can
        // be passed straight to chooseReason.
        return Stream.of(getOrCreateGoodsList().get(position).getReturnReasonList())
                .map((Function<ReturnReasonModel, String>) ReturnReasonModel::getReason)
                .toArray((IntFunction<String[]>) String[]::new);
    }

    @NonNull
    @Override
    public ReturnGoodsEditInfoModel chooseReason(int position, int chooseIndex) {
        // An out-of-range chooseIndex leaves the model untouched and returns null. Otherwise both
        // error flags are cleared, the reason is stored, and the photo requirement is recomputed
        // because the new reason may differ.
        ReturnGoodsEditInfoModel editInfoModel = getEditInfoList().get(position);
        List<ReturnReasonModel> returnReasonList = getOrCreateGoodsList().get(position).getReturnReasonList();
        if (chooseIndex >= 0 && chooseIndex < returnReasonList.size()) {
            editInfoModel.setErrorUploadImg(false);
            editInfoModel.setErrorChooseReason(false);
            editInfoModel.setReturnReasonModel(returnReasonList.get(chooseIndex));
            editInfoModel.setNeedUploadImg(hasAddImageReason(editInfoModel));
            return editInfoModel;
        }
        return null;
    }

    @Override
    public void doCompressBitmapAndSave2Local(Context context, Uri imgUri, int currentTouchPosition) {
        // From Android 7.0 on the picked image is uploaded through its Uri
        if (24 <= Build.VERSION.SDK_INT) {
            // The Uri branch has no size check and no File; the model keeps the Uri and
            // uploadRefundFile receives a null File.
            ReturnGoodsEditInfoModel editInfoModel = editInfoList.get(currentTouchPosition);
            ArrayList<RefundUploadFileModel> uploadFileModelList = editInfoModel.getUploadFileModelList();
            // Each item holds at most 6 photos; a seventh pick, a null context or a null Uri shows
            // the upload error, but only if an activity context exists.
            if (context == null || imgUri == null || uploadFileModelList.size() >= 6) {
                if (getActivityCtx() != null) {
                    getView().getMsgBox().showErrorMsg(getActivityCtx().getString(R.string.refund_upload_photo_failed_error));
                }
                return;
            }
            editInfoModel.setErrorUploadImg(false);
            RefundUploadFileModel fileModel = new RefundUploadFileModel();
            fileModel.setFileBirthTime(System.currentTimeMillis());
            fileModel.setItemIndex(currentTouchPosition);
            fileModel.setImageUri(imgUri);
            // Inserted at index 0 so the newest photo is first. Its base path stays empty until
            // onUploadResult fills it, and allPhotosUploaded checks for that.
            uploadFileModelList.add(0, fileModel);
            // The (File) cast picks the File overload of uploadRefundFile for the null argument.
            uploadRefundFile((File)null, fileModel);
            getSubView().refreshPhotoContainer(currentTouchPosition);
        } else {
            super.doCompressBitmapAndSave2Local(context, imgUri, currentTouchPosition);
        }
    }

    @Override
    public void doCompressBitmapAndSave2Local(Context context, File imgFile, int currentTouchPosition) {
        ReturnGoodsEditInfoModel editInfoModel = editInfoList.get(currentTouchPosition);
        ArrayList<RefundUploadFileModel> uploadFileModelList = editInfoModel.getUploadFileModelList();
        // The count and size checks run before the error flag is cleared, so a rejected photo
        // leaves the item's flags as they were.
        if (context == null || imgFile == null || uploadFileModelList.size() >= 6) {
            if (getActivityCtx() != null) {
                getView().getMsgBox().showErrorMsg(getActivityCtx().getString(R.string.refund_upload_photo_failed_error));
            }
            return;
        }
        // 10 MB
        if (imgFile.length() > 10485760L) {
            getSubView().showPhotoSizeErrorTip();
            return;
        }
        editInfoModel.setErrorUploadImg(false);
        RefundUploadFileModel fileModel = new RefundUploadFileModel();
        fileModel.setFileBirthTime(System.currentTimeMillis());
        fileModel.setItemIndex(currentTouchPosition);
        uploadFileModelList.add(0, fileModel);
        uploadRefundFile(imgFile, fileModel);
        getSubView().refreshPhotoContainer(currentTouchPosition);
    }

    /************************************************************
     *
     * Method - private
     *
     *
     */
    private void onContainerLoaded(ReturnOrderContainerModel containerModel) {
        // On success the goods are first passed through RefundPickUpHelper.filterSelectedGoods,
        // then stored and rendered, and the refund view is shown. On failure only the error
        // message is shown and the old container stays.
        if (containerModel.isServerDataOk()) {
            containerModel.setOrderGoodsList(new RefundPickUpHelper().filterSelectedGoods(containerModel.getOrderGoodsList()));
            setContainerModel(containerModel);
            refreshGoodsView();
            getSubView().showOrHideRefundView(true);
        } else {
            getView().getMsgBox().showErrorMsg(containerModel.getMessage());
        }
    }

    private int resolveQty(ReturnOrderGoodsModel goodsModel) {
        // A nonzero edit count is capped at the maximum and written back to the goods model. For
        // example, edit 5 with max 3 gives 3, while edit 0 defaults to the full maximum, here 3.
        if (goodsModel.getEditNum() != 0) {
            if (goodsModel.getEditNum() > goodsModel.getCanBeReturnGoodsNum()) {
                goodsModel.setEditNum(goodsModel.getCanBeReturnGoodsNum());
            }
            return goodsModel.getEditNum();
        } else {
            return goodsModel.getCanBeReturnGoodsNum();
        }
    }

    @Nullable
    private ReturnReasonModel findReturnReason(ReturnOrderGoodsModel goodsModel) {
        // Preselects the first reason whose id equals the goods' refund reason id, or null when
        // none matches.
        return (ReturnReasonModel) Stream.of(goodsModel.getReturnReasonList())
                .filter((Predicate<ReturnReasonModel>) o -> isSameReason(goodsModel, o))
                .findFirst()
                .orElse(null);
    }

    private static boolean isSameReason(ReturnOrderGoodsModel goodsModel, ReturnReasonModel reason) {
        return goodsModel.getRefundReasonId() == reason.getReasonId();
    }

    @NonNull
    private ArrayList<RefundUploadFileModel> buildUploadFileList(ReturnOrderGoodsModel goodsModel, int position) {
        // Each image path already on the server becomes a file model with its base path set, so
        // allPhotosUploaded treats it as uploaded.
        List<String> imageArray = goodsModel.getImageArray();
        ArrayList<RefundUploadFileModel> uploadFileModelList = new ArrayList<>(imageArray.size());
        for (String src : imageArray) {
            RefundUploadFileModel fileModel = new RefundUploadFileModel();
            fileModel.setBasePath(src);
            fileModel.setItemIndex(position);
            uploadFileModelList.add(fileModel);
        }
        return uploadFileModelList;
    }


    private void onUploadResult(UploadFileResultModel uploadFileResult) {
        // Scans every item's photos for those whose birth time equals the reply's file tag, stores
        // the server base path, and refreshes that item's row; the scan does not stop at the first
        // match. A failed reply only shows its message.
        if (uploadFileResult.isServerDataOk()) {
            List<ReturnGoodsEditInfoModel> editInfoModelList = editInfoList;
            for (int i = 0; i < editInfoModelList.size(); i++) {
                ReturnGoodsEditInfoModel editInfoModel = editInfoModelList.get(i);
                ArrayList<RefundUploadFileModel> fileList = editInfoModel.getUploadFileModelList();
                for (RefundUploadFileModel fileModel : fileList) {
                    if (fileModel.getFileBirthTime() == uploadFileResult.getFileTag()) {
                        fileModel.setBasePath(uploadFileResult.getBasePath());
                        getSubView().refreshPhotoContainer(i);
                    }
                }
            }
        } else {
            getSubView().showResponseErrorCodeTip(uploadFileResult.getMessage());
        }
    }

    @Override
    public boolean deletePhotoItem(RefundUploadFileModel deleteFileModel) {
        List<ReturnGoodsEditInfoModel> editInfoList = this.editInfoList;
        // Looks only inside the item at the model's itemIndex and removes the first photo with the
        // same birth time. It returns false for a null model, an empty list, an index out of range
        // or no match.
        if (deleteFileModel != null && !CollectionUtil.isEmpty(editInfoList)
                && (deleteFileModel.getItemIndex() >= 0 && deleteFileModel.getItemIndex() < editInfoList.size())) {
            List<RefundUploadFileModel> uploadFileModelList = editInfoList.get(deleteFileModel.getItemIndex()).getUploadFileModelList();
            Iterator<RefundUploadFileModel> iterator = uploadFileModelList.iterator();
            while (iterator.hasNext()) {
                RefundUploadFileModel fileModel = iterator.next();
                if (fileModel.getFileBirthTime() == deleteFileModel.getFileBirthTime()) {
                    iterator.remove();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<String> getImgPathForGalleryList(RefundUploadFileModel clickFileModel) {
        List<ReturnGoodsEditInfoModel> editInfoList = this.editInfoList;
        // Returns null for a null model or an invalid index; otherwise it returns one path per
        // photo of that item, in list order.
        if (clickFileModel != null && !CollectionUtil.isEmpty(editInfoList)
                && (clickFileModel.getItemIndex() >= 0 && clickFileModel.getItemIndex() < editInfoList.size())) {
            List<RefundUploadFileModel> uploadFileModelList = editInfoList.get(clickFileModel.getItemIndex()).getUploadFileModelList();
            return Stream.of(uploadFileModelList)
                    .map((Function<RefundUploadFileModel, String>) fileModel ->
                            getPhotoPath(clickFileModel, fileModel))
                    .toList();
        }
        return null;
    }

    private static String getPhotoPath(RefundUploadFileModel clickFileModel, RefundUploadFileModel fileModel) {
        if (!TextUtils.isEmpty(fileModel.getBasePath())) {
            return fileModel.getFile().getAbsolutePath();
        }
        return clickFileModel.getBasePath();
    }

    @Override
    public boolean checkIfCanSubmit(boolean hasVerifyBankCard, boolean hasVerifyEmail) {
        List<ReturnGoodsEditInfoModel> editInfoModelList = this.editInfoList;
        boolean success = true;
        // Items are checked in order and the loop stops at the first failure: quantity range, then
        // reason, then photos. For example, qty 0 with max 2 scrolls to that row and returns
        // false.
        for (int i = 0; i < editInfoModelList.size(); i++) {
            ReturnOrderGoodsModel goodsModel = goodsList.get(i);
            ReturnGoodsEditInfoModel editInfoModel = editInfoModelList.get(i);
            if (!isQtyValid(editInfoModel.getQty(), goodsModel.getCanBeReturnGoodsNum())) {
                getSubView().scrollToPosition(i);
                success = false;
                break;
            }
            if (!editInfoModel.hasChooseReason()) {
                editInfoModel.setErrorChooseReason(true);
                getSubView().showNotChooseReasonError(i);
                success = false;
                break;
            }
            boolean allPhotosUploaded = checkUploadPhotos(editInfoModel, i);
            if (!allPhotosUploaded) {
                success = false;
                break;
            }
        }
        if (!success) {
            return false;
        }

        // A requirement of 1 needs either a verified bank card or a verified email, 2 needs a
        // verified email, and any other value adds no check.
        if (containerModel.getNeedBindRefundAccount() == 1) {
            if (!hasVerifyBankCard && !hasVerifyEmail) {
                getSubView().showBindRefundAccountDialog();
                return false;
            }
        } else if (containerModel.getNeedBindRefundAccount() == 2) {
            if (!hasVerifyEmail) {
                getSubView().showRefundAccountInvalidDialog();
                return false;
            }
        }
        return true;
    }

    private boolean checkUploadPhotos(ReturnGoodsEditInfoModel editInfoModel, int position) {
        // Only items whose reason needs photos are checked. No photos sets the error flag and
        // shows the missing-photo error; any photo without a base path shows the failed-upload
        // error.
        if (editInfoModel.needUploadImg()) {
            ArrayList<RefundUploadFileModel> uploadFileModelList = editInfoModel.getUploadFileModelList();
            if (CollectionUtil.isEmpty(uploadFileModelList)) {
                editInfoModel.setErrorUploadImg(true);
                getSubView().showUploadPhotoError(position);
                return false;
            } else {
                boolean allPhotoUploaded = allPhotosUploaded(uploadFileModelList);
                if (!allPhotoUploaded) {
                    getSubView().showUploadPhotoFailedError(position);
                    return false;
                }
            }
        }
        return true;
    }

    private boolean allPhotosUploaded(ArrayList<RefundUploadFileModel> uploadFileModelList) {
        // A photo counts as uploaded once its base path is non-empty.
        return Stream.of(uploadFileModelList).allMatch(fileModel -> !TextUtils.isEmpty(fileModel.getBasePath()));
    }

    @Override
    public void submitReturnApplication(ExtraRefundParamsModel extraRefundParamsModel) {
        // One submit model per goods item, in goods order. The reason is read without a null
        // check, so checkIfCanSubmit has to pass first.
        ArrayList<ReturnGoodsSubmitModel> submitModelList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            ReturnOrderGoodsModel goodsModel = goodsList.get(i);
            ReturnGoodsEditInfoModel editInfoModel = editInfoList.get(i);
            ReturnGoodsSubmitModel submitModel = new ReturnGoodsSubmitModel();
            submitModel.setOrderGoodsId(goodsModel.getId());
            submitModel.setReasonId(editInfoModel.getReturnReasonModel().getReasonId());
            submitModel.setDesc(editInfoModel.getDesc());
            submitModel.setReturnGoodsNum(editInfoModel.getQty());
            // Image paths are sent only when the reason needs photos; otherwise the image list is
            // left unset even if photos exist.
            if (editInfoModel.needUploadImg()) {
                if (CollectionUtil.isNotEmpty(editInfoModel.getUploadFileModelList())) {
                    submitModel.setImageList(Stream.of(editInfoModel.getUploadFileModelList())
                            .map((Function<RefundUploadFileModel, String>) RefundUploadFileModel::getBasePath)
                            .toList());
                }
            }
            submitModelList.add(submitModel);
        }
        OrderRepository orderRepository = RepositoryProvider.getOrderRepository();
        // addProof goes out as 1 or 0, together with the order id and the record id from the view
        // params.
        BatchSubmitReturnGoodsUseCase.SubmitParams submitParams = new BatchSubmitReturnGoodsUseCase.SubmitParams(submitModelList, containerModel.getOrderId(), returnRecId, addProof ? 1 : 0, extraRefundParamsModel);
        executeUseCase(new BatchSubmitReturnGoodsUseCase(createUseCaseBundle(), orderRepository), submitParams);
    }

    @Override
    public int getNumCondition(int qty, int position) {
        // Given max 3: qty 1 gives -1, qty 2 gives 0 and qty 3 gives 1. With max 1, qty 1 gives 2.
        // A qty of 0 falls into the first branch.
        if (qty <= 1) {
            if (qty >= getMaxQty(position)) {
                return 2;
            } else {
                return -1;
            }
        } else {
            if (qty >= getMaxQty(position)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void requestRefundOrderInfo(String orderId, int returnRecId) {
        OrderRepository orderRepository = RepositoryProvider.getOrderRepository();
        // Called by bindData in add-proof mode with the record id from the view params.
        executeUseCase(new ReturnOrderInfoUseCase(createUseCaseBundle(), orderRepository), new ReturnOrderInfoUseCase.Params(orderId, returnRecId));
    }

    @Override
    public boolean isAddProof() {
        return addProof;
    }

    @Override
    public void requestReturnAmountRule() {
        // The loading shown here is hidden in both the success and error branches for the rule
        // reply.
        getView().getMsgBox().showLoading();
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        executeUseCase(new GetCoinDiscountRuleUseCase(createUseCaseBundle(), cartRepository),
                new GetCoinDiscountRuleUseCase.RuleTypeParams(5));
    }

    /************************************************************
     *
     * Method - other
     *
     *
     */
    private List<ReturnOrderGoodsModel> getOrCreateGoodsList() {
        // Creates an empty list on first use so the reason methods get a list rather than null.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    private boolean isQtyValid(int qty, int maxQty) {
        // Valid quantities run from 1 to maxQty inclusive.
        return qty >= 1 && qty <= maxQty;
    }

    private RefundStepTwoContract.SubView getSubView() {
        // The sub view is the view's getSub result cast to the contract's SubView.
        return (RefundStepTwoContract.SubView) getView().getSub();
    }

    public RefundStepTwoContract.SubPresenter returnSelf() {
        return this;
    }
}
