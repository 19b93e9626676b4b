/*
 * Fetches share data for one product on one channel from GoodsDetailRepository. The parsing
 * happens in parseBean, which builds the final ShareModel directly with parseRemoteModel.
 * buildModel then returns whatever object it receives through passThroughShare, so no mapping step
 * exists. Callers must pass a GoodsShareRequest carrying the goods id and the channel.
 */
package com.selritix.jollychic.domain.goodsshare;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;

/**
 * Description: Product sharing
 */

public class GoodsShareUseCase extends VolleyUseCase<AbsUseCase.RequestValues, ShareModel, ShareModel> {

    /**
     * Set once in the constructor; it builds the share request from a GoodsShareRequest.
     */
    private GoodsDetailRepository goodsDetailRepository;

    public GoodsShareUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        GoodsShareRequest request = (GoodsShareRequest) requestValues;
        // The whole request object is passed to the repository, which reads goodsId and channel
        // from it. Any other request type throws at the cast.
        return goodsDetailRepository.getGoodsShare(request);
    }

    @Override
    protected ShareModel parseBean(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity) {
        // Forwarding to parseResponse keeps the parsing step overridable on its own.
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected ShareModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity, ShareModel shareModel) {
        // No conversion takes place here, because the parsed bean is already of the model type.
        return passThroughShare(responseVolleyOkEntity, shareModel);
    }

    //Analysis entity
    protected ShareModel parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        // parseRemoteModel is used rather than parseRemoteBean because the bean type here is the
        // model class itself.
        return parseRemoteModel(responseVolleyOkEntity, ShareModel.class);
    }

    protected ShareModel passThroughShare(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                          ShareModel shareModel) {
        // Returns the received instance unchanged, including null when nothing was passed in.
        return shareModel;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 178;
    }

    /**
     * Immutable pair of goods id and channel for one share lookup.
     */
    public static final class GoodsShareRequest implements AbsUseCase.RequestValues {

        private String goodsId;
        private String channel;

        public GoodsShareRequest(String goodsId, String channel) {
            this.goodsId = goodsId;
            this.channel = channel;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getChannel() {
            return channel;
        }
    }
}
