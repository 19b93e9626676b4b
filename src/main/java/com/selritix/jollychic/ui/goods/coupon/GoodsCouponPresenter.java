/*
 * Presenter for the goods coupon dialog. It shows a coupon list model that the caller supplies,
 * and receives one coupon through a use case. The caller must call setCouponListModel before
 * processCouponList and setSelectCoupon before receiveCoupon, because the receive result updates
 * the selected coupon in place. It also builds the analytics parameter maps for receive clicks and
 * receive results, keyed by the goods id taken from the view params.
 */
package com.selritix.jollychic.ui.goods.coupon;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;
import com.selritix.jollychic.ui.goods.detail.model.DialogPromoteModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Function：Goods coupon dialog
 */
public class GoodsCouponPresenter extends BasePresenter implements GoodsCouponDialogContract.SubPresenter {

    /**
     * Read from the DialogPromoteModel view params in initVariable4New; it stays 0 in the
     * analytics maps if that method never runs.
     */
    protected int        goodsId;

    /**
     * Set from outside through setCouponListModel; this presenter never fetches the list itself.
     */
    GoodsCouponListModel couponListModel;

    /**
     * Must be set before a receive result arrives, because handleReceiveResult reads and changes
     * it without a null check.
     */
    private GoodsCouponModel selectedCoupon;

    public GoodsCouponPresenter(IBaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    public GoodsCouponDialogContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // 171: use case tag of the coupon receive request
        if (171 == resultOkModel.getUseCaseTag()) {
            handleReceiveResult((ReceiveCouponModel) resultOkModel.getResult());
            return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return false;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initVariable4New() {
        // The view params must be a DialogPromoteModel, or the cast throws.
        DialogPromoteModel viewParams = (DialogPromoteModel) getView().getViewParams();
        goodsId = viewParams.getGoodsId();
    }

    @Override
    public void processCouponList() {
        if (couponListModel == null || getView() == null) {
            return;
        }
        // A non-zero result code counts as a server error and shows its message, leaving the
        // loading state as it is.
        if (couponListModel.getResult() != 0) {
            getView().getMsgBox().showErrorMsg(couponListModel.getMessage());
        } else {
            ((GoodsCouponDialogContract.SubView)getView().getSub()).hideCustomLoading();
            ArrayList<GoodsCouponModel> couponList = couponListModel.getCouponList();
            // A null list counts as size 0, so a missing list shows the empty state too.
            if (CollectionUtil.getSize(couponList) > 0) {
                ((GoodsCouponDialogContract.SubView)getView().getSub()).showCouponList(couponList);
            } else {
                ((GoodsCouponDialogContract.SubView)getView().getSub()).showEmpty();
            }
        }
    }

    @Override
    public void receiveCoupon(String sn) {
        GoodsDetailRepository goodsRepository = RepositoryProvider.getGoodsDetailRepository();
        ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues requestValues = new ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues(sn);
        ReceiveGoodsCouponUseCase receiveGoodsCouponUseCase = new ReceiveGoodsCouponUseCase(createUseCaseBundle(), goodsRepository);
        // The result comes back asynchronously through onResultOk, tagged 171.
        executeUseCase(receiveGoodsCouponUseCase, requestValues);
    }

    private void handleReceiveResult(ReceiveCouponModel receiveCouponModel) {
        ((GoodsCouponDialogContract.SubView)getView().getSub()).hideCustomLoading();
        if (receiveCouponModel.isServerDataOk()) {
            ((GoodsCouponDialogContract.SubView)getView().getSub()).showReceiveSuccessToast();
            int leftTimes = receiveCouponModel.getLeftTimes();
            // Remaining times decide the status: 2 left gives 1, so the row stays enabled, while 0
            // left gives 0, so the adapter shows it as received and disables it.
            selectedCoupon.setStatus(leftTimes > 0 ? 1 : 0);
            ((GoodsCouponDialogContract.SubView)getView().getSub()).refreshCouponList(selectedCoupon);
            ((GoodsCouponDialogContract.SubView)getView().getSub()).sendReceiveResultEvent(selectedCoupon.getPromoteSn(), 1);
        } else {
            getView().getMsgBox().showErrorMsg(receiveCouponModel.getMessage());
            ((GoodsCouponDialogContract.SubView)getView().getSub()).sendReceiveResultEvent(selectedCoupon.getPromoteSn(), 0);
        }
    }

    @Override
    public void setSelectCoupon(GoodsCouponModel couponModel) {
        selectedCoupon = couponModel;
    }

    @Override
    public HashMap<String, String> createParams4ReceiveClick(String pageName, boolean isReceiveable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(goodsId));
        params.put("lbl", pageName);
        if (isReceiveable) {
            // "sou" is added with value "1" only for a coupon that can still be received.
            params.put("sou", String.valueOf(1));
        }
        return params;
    }

    @Override
    public HashMap<String, String> createParams4ReceiveResult(String pageName, int receiveTag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(goodsId));
        params.put("lbl", pageName);
        params.put("res", String.valueOf(receiveTag));
        return params;
    }

    @Override
    public void setCouponListModel(GoodsCouponListModel couponListModel) {
        this.couponListModel = couponListModel;
    }
}
