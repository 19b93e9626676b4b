/*
 * Defines the presenter and view for a return application. The presenter loads the goods by order
 * and goods id and keeps the list of return reasons and the chosen index. It manages the uploaded
 * photos and compresses picked images, and it submits the quantity with free text. The view adds a
 * photo placeholder, later fills its ImageView with a bitmap or an error image, and shows or hides
 * the camera entry. It also shows example images, the maximum quantity, several error tips, and
 * can open the detail screen by order and goods id.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function：退货申请界面接口
 * <p>
 */
public interface RefundContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Both ids are ints, and the same pair is passed to gotoRefundDetail.
         */
        void getReturnOrderGoods(int orderId, int goodsId);

        void deletePhotoItem(RefundUploadFileModel photoItemModel);

        /**
         * Returns the reasons as a String array; chooseReasonIndex takes a position in this array.
         */
        String[] getReturnReasonList();

        void clearImageTemp();

        /**
         * isImgListUploadSuccess and needUploadImg are separate checks, so an empty photo list can
         * be handled apart from a failed upload.
         */
        boolean isImgListUploadSuccess();

        boolean needUploadImg();

        int getMaxQty();

        void chooseReasonIndex(int currPosition);

        String getChooseReasonId();

        boolean isPhotoFileListEmpty();

        /**
         * 是否选择了退货原因
         */
        boolean hasChooseReason();

        /**
         * Takes the selected quantity and the typed text; getMaxQty gives the int upper value that
         * the view shows.
         */
        void submitReturnApplication(int selectQty, String inputText);

        /**
         * Takes a Context and the Uri of the picked image; the result comes back through the
         * view's photo-item methods, not as a return value.
         */
        void doCompressBitmap(Context context, Uri data);

    }


    interface SubView extends IBaseView.ISubView {

        void addPhotoItemPlaceHolder(RefundUploadFileModel photo);

        /**
         * Takes the target ImageView directly, so the presenter picks which placeholder gets the
         * bitmap.
         */
        void showPhotoItemViewBitmap(ImageView imageView, Bitmap bitmap);

        void showPhotoItemViewErrorImg(ImageView imageView);

        void inflateExampleImgContainerView(List<String> imgUrlList);

        void showOrHideAddCamera(boolean isShowCamera);

        void showRejectDialog(String returnReason);

        /**
         * The maximum is passed as a String, while getMaxQty returns an int.
         */
        void showCanReturnMaxNum(String maxNum);

        void showPhotoSizeErrorTip();

        void gotoRefundDetail(int orderId, int goodsId);

        void showResponseErrorCodeTip(String errorCode);

    }

}
