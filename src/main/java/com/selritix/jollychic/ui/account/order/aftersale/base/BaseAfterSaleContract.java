/*
 * Declares the view and presenter halves of the after-sale editing screen as nested sub-contracts.
 * The presenter half covers loading regions by parent code, compressing and saving photos, reading
 * and deleting photo entries, fetching pickup dates and choosing a reason. The view half receives
 * the results: pickup date lists, a refreshed photo slot and district choices. It also shows the
 * error prompts, most of which take the int position of the item they concern.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base;

import android.content.Context;
import android.net.Uri;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.data.entity.account.address.RegionBean;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel;

import java.io.File;
import java.util.List;

/**
 * <p>Description: 退货退款编辑界面base协议</p>
 *
 */
public interface BaseAfterSaleContract {


    interface SubView extends IBaseView.ISubView {

        byte getAfterSaleType();

        /**
         * Receives the pickup dates as a list of strings, which is the form that getPickUpDate on
         * the presenter side is declared to work from.
         */
        void updatePickUpDate(List<String> pickUpDate);


        /***************** 照片相关 *****************/


        void refreshPhotoContainer(final int position);



        /***************** 区域相关 *****************/

        void showDistrictDialog(List<RegionBean> list);


        /***************** 错误处理 *****************/

        void gotoAfterSaleDetails(String afterSaleNumber, String msg);


        void showPhotoSizeErrorTip();

        void showNotChooseReasonError(int position);

        void showUploadPhotoError(int position);

        void showSubmitErrorMsg();

        void showResponseErrorCodeTip(String errorCode);

        void showUploadPhotoFailedError(int position);

    }



    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getRegionListFromNet(int parentCode);

        /**
         * The two overloads differ only in the photo source, a content Uri or a File. Both also
         * take the array position of the slot the photo belongs to.
         */
        void doCompressBitmapAndSave2Local(Context context, Uri sourceUri, int arrayPosition);

        void doCompressBitmapAndSave2Local(Context context, File sourceFile, int arrayPosition);

        List<String> getImgPathForGalleryList(RefundUploadFileModel uploadFileEntity);

        boolean deletePhotoItem(RefundUploadFileModel uploadFileEntity);

        void getPickUpDate(ReturnSendMethodModel sendMethod);

        /**
         * The presenter returns the updated edit-info model for the chosen reason at the given
         * array position, so the caller gets the result directly instead of through a view
         * callback.
         */
        ReturnGoodsEditInfoModel chooseReason(int reasonId, int arrayPosition);

    }


}
