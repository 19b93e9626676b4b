/*
 * Claims a coupon identified by a code and returns the claim result together with the position the
 * caller chose. The repository builds the request from the code. parseBean reads the reply into a
 * ReceiveCouponBean, and ReceiveCouponMapper turns that bean into a ReceiveCouponModel.
 * onModelReady then copies selectIndex from the current request values onto the model, so the
 * result carries the position the caller set.
 */
package com.selritix.jollychic.domain.goods.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponMapper;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

/**
 * UseCase for receive goods coupon
 */
public class ReceiveGoodsCouponUseCase extends VolleyUseCase<ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues, ReceiveCouponBean, ReceiveCouponModel> {

    /**
     * Source of the coupon request, assigned once in the constructor.
     */
    private GoodsDetailRepository goodsDetailRepository;

    public ReceiveGoodsCouponUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 171;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ReceiveCouponRequestValues requestValues) {
        return goodsDetailRepository.receiveGoodsCoupon(requestValues);
    }

    @Override
    protected ReceiveCouponModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, ReceiveCouponBean remoteBean) {
        return new ReceiveCouponMapper().transform(remoteBean);
    }

    @Override
    protected ReceiveCouponBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, ReceiveCouponBean.class);
    }


    @Override
    protected void onModelReady(@Nullable ReceiveCouponBean remoteBean, @Nullable ReceiveCouponModel model) {
        // The values returned by getRequestValues are cast to this use case's request type, and
        // their select index is written onto the model. For example, an index of 2 set before
        // execution comes back as 2 on the model.
        model.setSelectIndex(((ReceiveCouponRequestValues)getRequestValues()).getSelectIndex());
    }

    /**
     * code is fixed at construction. selectIndex defaults to 0 until setSelectIndex is called, and
     * onModelReady echoes it back on the model.
     */
    public static class ReceiveCouponRequestValues implements AbsUseCase.RequestValues {
        private String code;
        private int selectIndex;

        public ReceiveCouponRequestValues(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }


        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }
}
