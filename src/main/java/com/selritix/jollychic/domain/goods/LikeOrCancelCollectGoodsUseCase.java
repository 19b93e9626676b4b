/*
 * Sends a request that marks one goods item as liked (collected) or removes that mark, and turns
 * the server reply into the app's default remote model. The repository supplies the Volley request
 * built from the request values. parseBean reads the response into a DefaultRemoteBean, and
 * buildModel hands that bean to a new DefaultServerMapper. No onModelReady step is overridden, so
 * nothing is applied to the model after mapping.
 */
package com.selritix.jollychic.domain.goods;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class LikeOrCancelCollectGoodsUseCase extends VolleyUseCase<LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Supplies the request for executeUseCase and is assigned once, in the constructor.
     */
    private GoodsRepository goodsRepository;

    public LikeOrCancelCollectGoodsUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.goodsRepository = goodsRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 169;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(LikeCollectRequestValues requestValues) {
        return goodsRepository.likeOrCancelCollectGoods(requestValues);
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, DefaultRemoteBean remoteBean) {
        return new DefaultServerMapper().transform(remoteBean);
    }


    /**
     * Input for one like or unlike call. All three values are fixed at construction and exposed
     * only through getters. like set to true asks to collect the item and false asks to cancel it;
     * the timestamp is passed on exactly as given.
     */
    public static final class LikeCollectRequestValues implements AbsUseCase.RequestValues {

        private String goodsId;
        private long timestamp;
        private boolean like;

        public LikeCollectRequestValues(String goodsId, long timestamp, boolean like) {
            this.goodsId = goodsId;
            this.timestamp = timestamp;
            this.like = like;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Returns the like field, even though the getter's name differs from the field's.
         */
        public boolean getLiked() {
            return like;
        }
    }
}
