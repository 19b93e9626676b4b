/*
 * Fetches the promotion, tag, coupon and related sections for one goods item and prepares them
 * with a currency. parseBean reads the reply into a PromotionAndEndorsementBean. buildModel then
 * copies the bean's fields one by one into a new PromotionAndEndorsementModel through a private
 * overload. onModelReady applies the model's currency to the coupon list and the seckill info.
 * That step works only because the copy step also carried the currency across from the bean.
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
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementBean;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

public class PromotionAndEndorsementUseCase extends VolleyUseCase<PromotionAndEndorsementUseCase.PromotionRequestValues, PromotionAndEndorsementBean, PromotionAndEndorsementModel> {

    /**
     * Source of the promotion request, assigned once in the constructor.
     */
    private GoodsDetailRepository goodsDetailRepository;

    public PromotionAndEndorsementUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 172;
    }

    @Override
    protected PromotionAndEndorsementBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean,PromotionAndEndorsementBean.class);
    }

    @Override
    protected PromotionAndEndorsementModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, PromotionAndEndorsementBean remoteBean) {
        // Calls the private one-argument overload, not itself; Java selects it by the number of
        // arguments.
        return buildModel(remoteBean);
    }


    /**
     * Apply currency information to the model
     */
    @Override
    protected void onModelReady(@Nullable PromotionAndEndorsementBean remoteBean, @Nullable PromotionAndEndorsementModel model) {
        // A null model skips currency handling. The bean is not needed here, because the model
        // already holds the currency.
        if (model == null) {
            return;
        }

        // The coupon list and the seckill info both receive the same currency value, the one
        // copied from the bean in buildModel.
        BusinessUtils.applyCurrencyToList(model.getCouponList(), model.getCurrency());
        BusinessUtils.setModelCurrency(model.getSeckillInfo(), model.getCurrency());
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(PromotionAndEndorsementUseCase.PromotionRequestValues requestValues) {
        return goodsDetailRepository.getPromotionInfo(requestValues);
    }

    /**
     * Build model
     */
    private PromotionAndEndorsementModel buildModel(PromotionAndEndorsementBean remoteBean) {

        // A model is created even when the bean is null, so the caller gets an empty model with
        // unset fields instead of null.
        PromotionAndEndorsementModel model = new PromotionAndEndorsementModel();

        if (remoteBean != null) {
            model.setGoodsTagList(remoteBean.getGoodsTagList());
            model.setPromotionTagList(remoteBean.getPromotionTagList());
            model.setPromotionTagExtList(remoteBean.getPromotionTagExtList());
            model.setCouponList(remoteBean.getCouponList());
            model.setServiceTagList(remoteBean.getServiceTagList());
            model.setGoodsLabelList(remoteBean.getGoodsLabelList());
            model.setUserGoodsInfo(remoteBean.getUserGoodsInfo());
            model.setGoodsTextLabelList(remoteBean.getGoodsTextLabelList());
            model.setGroupInfo(remoteBean.getGroupInfo());
            model.setFlashSaleInfo(remoteBean.getFlashSaleInfo());
            model.setAuthenticInfo(remoteBean.getAuthenticInfo());
            model.setSpecificationList(remoteBean.getSpecificationList());
            model.setFastLabelInfo(remoteBean.getFastLabelInfo());
            model.setMessage(remoteBean.getMessage());
            model.setSeq(remoteBean.getSeq());
            model.setResult(remoteBean.getResult());
            model.setMessageType(remoteBean.getMessageType());
            model.setRequestSeq(remoteBean.getRequestSeq());
            model.setMessageCode(remoteBean.getMessageCode());
            // This copy must stay, because onModelReady reads the currency back from the model.
            // Any bean field not listed in this block is dropped from the model.
            model.setCurrency(remoteBean.getCurrency());
        }

        return model;
    }


    /**
     * goodsId is required and fixed. source and label are optional and default to 0 and null until
     * their setters are called.
     */
    public static final class PromotionRequestValues implements AbsUseCase.RequestValues {
        private int goodsId;
        private int source;
        private String label;

        public PromotionRequestValues(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
