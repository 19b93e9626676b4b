/*
 * Drives a product-return request screen. getReturnOrderGoods loads the returnable quantity, the
 * reasons, the example images and the ids for one order item. Each photo then moves through three
 * use cases, compress, save to the temp directory and upload, whose results come back through
 * onResultOk by tag. A photo is matched across those steps by the millisecond time stamped on its
 * RefundUploadFileModel. mFileModel carries one photo from the compress result to the save result.
 * submitReturnApplication sends the chosen reason, the uploaded paths and the escaped description,
 * and a successful reply opens the refund detail view.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsBitmap;
import com.selritix.jollychic.domain.interactor.common.ClearFileNoBack;
import com.selritix.jollychic.domain.interactor.common.CompressBitmap;
import com.selritix.jollychic.domain.interactor.common.SaveBitmap2Sd;
import com.selritix.jollychic.domain.interactor.common.UploadFile;
import com.selritix.jollychic.domain.interactor.order.refund.GetReturnOrderGoods;
import com.selritix.jollychic.domain.interactor.order.refund.SubmitReturnOrderGoods;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.presentation.business.BusinessMyAccount;
import com.selritix.jollychic.presentation.contact.RefundContract;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.ReturnReasonModel;
import com.selritix.jollychic.presentation.model.remote.RefundOrderGoodsModel;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RefundPresenter extends BasePresenter<RefundContract.SubPresenter, RefundContract.SubView>
        implements RefundContract.SubPresenter {

    /**
     * Lower bound for maxQty. A reply that allows fewer items, even zero, still shows 1.
     */
    private static final int DEFAULT_MAX_QTY = 1;
    /**
     * Value of a reason's addImage that means no photos are needed. Any other value makes
     * needUploadImg true.
     */
    private static final int PHOTO_NOT_SHOW = 0;
    private static final int PHOTO_SHOW = 1;

    private int maxQty = DEFAULT_MAX_QTY;
    /**
     * -1 means no reason has been chosen. chooseReasonIndex changes it only to an index inside
     * mReasonList.
     */
    private int mReasonIndex = -1;
    private int mOrderId;
    private int mOrderGoodsId;

    private boolean mHasChooseReason;

    private List<ReturnReasonModel> mReasonList;
    /**
     * Holds at most three photos, in the order they were saved. Each entry is keyed by its file
     * birth time.
     */
    private ArrayList<RefundUploadFileModel> mUploadFileList = new ArrayList<>();
    /**
     * Created when a compressed bitmap arrives and completed when its saved file arrives. A second
     * compress result that lands before the first save result replaces it.
     */
    private RefundUploadFileModel mFileModel;

    public RefundPresenter(IBaseView<RefundContract.SubPresenter, RefundContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public RefundContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean result = true;
        // Each tag maps one use case result to its handler. Any tag not listed returns false,
        // which leaves it unhandled here.
        switch (resultOkModel.getUseCaseTag()) {
            case 212:
                fileMakeResponse(resultOkModel);
                break;
            case 211:
                bitmapCompressResponse(resultOkModel);
                break;
            case 216:
                getView().hideLoading();
                RefundOrderGoodsModel refundOrderGoodsModel =
                        (RefundOrderGoodsModel) resultOkModel.getResult();
                getReturnOrderGoodsResponse(refundOrderGoodsModel);
                break;
            case 218:
                UploadFileResultModel uploadFileResultModel =
                        (UploadFileResultModel) resultOkModel.getResult();
                uploadFileResponse(uploadFileResultModel);
                break;
            case 217:
                submitReturnApplyResponse(resultOkModel);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    private void submitReturnApplyResponse(ResultOkModel resultOkModel) {
        // The success and failure branches both depend on the server flag. The process loader is
        // hidden only on success.
        BaseRemoteModel baseRemoteModel = (BaseRemoteModel) resultOkModel.getResult();

        if (baseRemoteModel.isServerDataOk()) {
            getView().hideProcessLoading();

            // Uses the ids stored by getReturnOrderGoodsResponse, not the ids passed to
            // getReturnOrderGoods.
            getView().getSubView().gotoRefundDetail(mOrderId, mOrderGoodsId);
        } else {
            getView().getSubView().showResponseErrorCodeTip(baseRemoteModel.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean result = true;
        switch (resultErrorModel.getUseCaseTag()) {
            // A load failure is consumed here with no view action, and true is returned for it.
            case 216:
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    private void getReturnOrderGoodsResponse(RefundOrderGoodsModel refundOrderGoodsModel) {
        if (refundOrderGoodsModel.isServerDataOk()) {
            // The server count is clamped from below. A count of 0 becomes 1, and a count of 5
            // stays 5.
            maxQty = refundOrderGoodsModel.getCanBeReturnGoodsNum();
            if (maxQty < DEFAULT_MAX_QTY) {
                maxQty = DEFAULT_MAX_QTY;
            }
            mReasonList = refundOrderGoodsModel.getReturnReasonList();
            mOrderId = refundOrderGoodsModel.getOrderId();
            mOrderGoodsId = refundOrderGoodsModel.getOrderGoodsId();

            getView().getSubView().showCanReturnMaxNum(String.valueOf(maxQty));
            getView().getSubView().inflateExampleImgContainerView(refundOrderGoodsModel.getExampleImages());
            return;
        }

        // These six codes open a reject dialog carrying the server message. Every other failure
        // code shows only an error tip.
        String code = refundOrderGoodsModel.getMessageCode();
        if (code.equals("103")
                || code.equals("105")
                || code.equals("106")
                || code.equals("109")
                || code.equals("112")
                || code.equals("116")) {
            getView().getSubView().showRejectDialog(refundOrderGoodsModel.getMessage());
        } else {
            getView().getSubView().showResponseErrorCodeTip(refundOrderGoodsModel.getMessage());
        }
    }

    private void uploadFileResponse(UploadFileResultModel uploadFileResultModel) {
        if (uploadFileResultModel.isServerDataOk()) {
            for (RefundUploadFileModel item : mUploadFileList) {
                // The file tag is the birth time passed to uploadImage. This lets a reply update
                // the photo it belongs to, even when several uploads are in flight.
                if (item.getFileBirthTime() == uploadFileResultModel.getFileTag()) {
                    // The path is stored wrapped in double quotes, so abc becomes "abc". These
                    // quoted strings are what submitReturnApplication sends.
                    item.setBasePath("\"" + uploadFileResultModel.getBasePath() + "\"");
                    File file = item.getFile();
                    // The thumbnail is decoded at 56 dp square, converted to pixels for the
                    // current display.
                    Bitmap bitmap = ToolsBitmap.getScalBitmap(file.getAbsolutePath(), (int) ToolDisplay.dip2Px(getActivityCtx(), 56), (int) ToolDisplay.dip2Px(getActivityCtx(), 56));
                    getView().getSubView().showPhotoItemViewBitmap(item.getShowView(), bitmap);
                }
            }
        } else {
            getView().getSubView().showResponseErrorCodeTip(uploadFileResultModel.getMessage());
        }
    }

    private void fileMakeResponse(ResultOkModel resultOkModel) {
        File file = (File) resultOkModel.getResult();
        if (file == null) {
            return;
        }

        // The three-photo limit is checked again here. A file that arrives when three photos are
        // already held is dropped without being uploaded.
        if (mUploadFileList.size() < 3) {
            mFileModel.setFile(file);
            mFileModel.setSize(file.length());
            mUploadFileList.add(mFileModel);
            // The add-camera control is hidden once the third photo is added.
            getView().getSubView().showOrHideAddCamera(mUploadFileList.size() >= 3);
            getView().getSubView().addPhotoItemPlaceHolder(mFileModel);
            uploadImage(mFileModel.getFileBirthTime(), file);
        }
    }

    /**
     * The first step of the photo pipeline. It stamps a new model with the current time and then
     * saves the bitmap.
     */
    private void bitmapCompressResponse(ResultOkModel resultOkModel) {
        Bitmap bitmap = (Bitmap) resultOkModel.getResult();
        if (bitmap == null) {
            return;
        }

        // One timestamp serves as the model's key, as the upload tag and, through saveBitmap2Sd,
        // as the file name time + ".jpg".
        long time = System.currentTimeMillis();
        mFileModel = new RefundUploadFileModel();
        mFileModel.setFileBirthTime(time);

        saveBitmap2Sd(bitmap, time);
    }

    @Override
    public boolean isImgListUploadSuccess() {
        // Returns true for an empty list. Returns false while any photo still has no base path,
        // meaning its upload has not succeeded.
        for (RefundUploadFileModel model : mUploadFileList) {
            if (TextUtils.isEmpty(model.getBasePath())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getChooseReasonId() {
        // Returns an empty string while no reason has been chosen.
        return mReasonIndex >= 0 && mReasonIndex < mReasonList.size() ? String.valueOf(mReasonList.get(mReasonIndex).getReasonId()) : "";
    }

    @Override
    public void chooseReasonIndex(int index) {
        // An out-of-range index is ignored, and any earlier choice stays.
        if (index >= 0 && index < mReasonList.size()) {
            mHasChooseReason = true;
            mReasonIndex = index;
        }
    }

    @Override
    public boolean hasChooseReason() {
        return mHasChooseReason;
    }

    @Override
    public boolean needUploadImg() {
        // Needs both a chosen reason and a reason whose addImage is not PHOTO_NOT_SHOW. It reads
        // mReasonList, so reasons must already be loaded.
        return mHasChooseReason
                && mReasonIndex < mReasonList.size()
                && mReasonList.get(mReasonIndex).getAddImage() != PHOTO_NOT_SHOW;
    }

    @Override
    public void doCompressBitmap(Context ctx, Uri uri) {
        if (ctx == null || uri == null) {
            return;
        }
        // Stops before compressing when three photos are already held.
        if (mUploadFileList.size() >= 3) {
            //limit max photo num
            return;
        }

        // A URI that resolves to no file path is ignored without a message.
        String filePathStr = BusinessMyAccount.getImagePath(ctx, uri);
        if (filePathStr == null) {
            return;
        }

        File file = new File(filePathStr);
        // 10485760 bytes is 10 × 1024 × 1024. The source file is checked before compression, so an
        // 11 MB image is refused even if it would compress below that size.
        if (file.length() > 10485760L) {
            getView().getSubView().showPhotoSizeErrorTip();
            return;
        }

        compressBitmap(uri);
    }

    @Override
    public void deletePhotoItem(RefundUploadFileModel model) {
        // Removes only the first entry with the same birth time. Photo views are left to the
        // caller.
        Iterator<RefundUploadFileModel> iterator = mUploadFileList.iterator();
        while (iterator.hasNext()) {
            RefundUploadFileModel itemModel = iterator.next();
            if (itemModel.getFileBirthTime() == model.getFileBirthTime()) {
                iterator.remove();
                break;
            }
        }

        // The add-camera control reappears once the count drops below three.
        getView().getSubView().showOrHideAddCamera(mUploadFileList.size() >= 3);
    }

    @Override
    public boolean isPhotoFileListEmpty() {
        return mUploadFileList.isEmpty();
    }

    @Override
    public int getMaxQty() {
        return maxQty;
    }

    @Override
    public void submitReturnApplication(int num, String desc) {
        // imgList stays null when the chosen reason needs no photos, even if some photos were
        // added.
        ArrayList<String> imgList = null;
        if (needUploadImg()) {
            imgList = new ArrayList<>();
            for (RefundUploadFileModel model : mUploadFileList) {
                imgList.add(model.getBasePath());
            }
        }

        desc = escapeDescSymbol(desc);
        OrderRepository orderRepository = GlobalInjection.provideOrderRepository();
        SubmitReturnOrderGoods.RequestValues requestValues = new SubmitReturnOrderGoods.RequestValues(mOrderId, mOrderGoodsId,
                mReasonList.get(mReasonIndex).getReasonId(), imgList, desc, num);
        executeUseCase(new SubmitReturnOrderGoods(createUseCaseBundle(), orderRepository), requestValues);
    }

    //drops line breaks, swaps quotes and backslashes, pads a leading '[' or trailing ']' with a dot
    private String escapeDescSymbol(String desc) {
        // Examples: "[note]" becomes ".[note]" and "note]" becomes "note].". When a string both
        // starts with '[' and ends with ']', only the leading dot is added. Line breaks are
        // removed before the bracket checks.
        String result = desc;
        result = result.replaceAll("\r|\n", "").
                replaceAll("\"", "'").
                replaceAll("\\\\", "/");

        if (result.startsWith("[")) {
            result = "." + result;
        } else if (result.endsWith("]")) {
            result = result + ".";
        }
        return result;
    }

    @Override
    public void getReturnOrderGoods(int orderId, int orderGoodsId) {
        OrderRepository orderRepository = GlobalInjection.provideOrderRepository();
        GetReturnOrderGoods.RequestValues requestValues = new GetReturnOrderGoods.RequestValues(orderId, orderGoodsId);
        executeUseCase(new GetReturnOrderGoods(createUseCaseBundle(), orderRepository), requestValues);
    }

    @Override
    public String[] getReturnReasonList() {
        // Returns null rather than an empty array when ToolList reports no reasons.
        if (ToolList.isEmpty(mReasonList)) {
            return null;
        }
        String[] resList = new String[mReasonList.size()];
        for (int i = 0; i < mReasonList.size(); i++) {
            resList[i] = mReasonList.get(i).getReason();
        }
        return resList;
    }

    private void saveBitmap2Sd(Bitmap bitmap, long time) {
        // The file name matches the model's birth time set in bitmapCompressResponse.
        String fileName = time + ".jpg";
        SaveBitmap2Sd fileMake = new SaveBitmap2Sd(createUseCaseBundle());
        SaveBitmap2Sd.RequestValues requestValues = new SaveBitmap2Sd.RequestValues(bitmap, fileName, SettingsManager.DIR_IMAGE_TEMP);
        executeUseCase(fileMake, requestValues);
    }

    private void uploadImage(long time, File file) {
        OtherRepository otherRepository = GlobalInjection.provideOtherRepository();
        UploadFile uploadFile = new UploadFile(createUseCaseBundle(), otherRepository);
        UploadFile.RequestValues requestValues = new UploadFile.RequestValues(time, file);
        executeUseCase(uploadFile, requestValues);
    }

    /**
     * Only the URI is passed here. The size and count checks happen earlier, in doCompressBitmap.
     */
    private void compressBitmap(Uri uri) {
        CompressBitmap compressBitmap = new CompressBitmap(createUseCaseBundle());
        CompressBitmap.RequestValues requestValues = new CompressBitmap.RequestValues(getActivityCtx(), uri);
        executeUseCase(compressBitmap, requestValues);
    }

    @Override
    public void clearImageTemp() {
        // Empties the temp directory that saveBitmap2Sd writes into.
        ClearFileNoBack clearFile = new ClearFileNoBack();
        ClearFileNoBack.RequestValues requestValues = new ClearFileNoBack.RequestValues(SettingsManager.DIR_IMAGE_TEMP);
        executeUseCase(clearFile, requestValues);
    }
}
