/*
 * Loads the main detail data for one goods item and copies the response's currency onto its detail
 * info. parseBean reads the reply straight into a GoodsDetailMainRemoteModel with
 * parseRemoteModel, and buildModel returns that same object, so the bean and the model are one
 * instance. onModelReady then sets the currency on the nested detail info through the bean
 * argument.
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
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;

public class GoodsDetailMainUseCase extends VolleyUseCase<GoodsDetailMainUseCase.GoodsDetailMainRequestValues, GoodsDetailMainRemoteModel, GoodsDetailMainRemoteModel> {

    /**
     * Source of the detail request, assigned once in the constructor.
     */
    private GoodsDetailRepository goodsDetailRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 174;
    }


    public GoodsDetailMainUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }


    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(GoodsDetailMainRequestValues requestValues) {
        return goodsDetailRepository.getGoodsDetailMain(requestValues);
    }

    @Override
    protected GoodsDetailMainRemoteModel parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        // Uses parseRemoteModel rather than parseRemoteBean, because the parsed type is already
        // the model type.
        return parseRemoteModel(responseBean, GoodsDetailMainRemoteModel.class);
    }

    @Override
    protected GoodsDetailMainRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, GoodsDetailMainRemoteModel remoteBean) {
        // There is no mapping step: the parsed object is returned unchanged as the model.
        return remoteBean;
    }

    /**
     * fill currency to model.
     */
    @Override
    protected void onModelReady(@Nullable GoodsDetailMainRemoteModel remoteBean, @Nullable GoodsDetailMainRemoteModel model) {
        // Only the bean is checked here. The model argument is not read by this method.
        if (remoteBean == null) {
            return;
        }

        // The reply may have no detail info; in that case the currency is not applied anywhere.
        GoodsDetailMainGoodsDetailInfoModel residentGoodsInfoModel = remoteBean.getGoodsDetailInfo();
        if (residentGoodsInfoModel != null) {
            residentGoodsInfoModel.setCurrency(remoteBean.getCurrency());
        }
    }

    /**
     * goodsId is required and fixed. specId and quantity are optional and stay null and 0 until
     * their setters are called, so callers who need them must set them before handing the values
     * to the use case.
     */
    public static final class GoodsDetailMainRequestValues implements AbsUseCase.RequestValues {
        private int goodsId;
        private String specId;
        private int quantity;


        public GoodsDetailMainRequestValues(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
