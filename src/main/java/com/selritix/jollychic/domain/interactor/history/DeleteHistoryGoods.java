/*
 * Deletes goods from the browsing history by sending their ids as one string to the
 * GoodsRepository and reducing the reply to a generic remote result. buildUseCase hands goodsIdBat
 * to deleteHistory. transformBean parses the reply into a DefaultRemoteBean, and transformModel
 * converts it with DefaultServerMapper into a BaseRemoteModel.
 */
package com.selritix.jollychic.domain.interactor.history;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：删除浏览记录商品<br/>
 */
public class DeleteHistoryGoods extends AbsLightUseCase4Volley<DeleteHistoryGoods.RequestValues, BaseRemoteBean, BaseRemoteModel> {

    //================================================== global object start ===============================================================

    private GoodsRepository mGoodsRepository;

    //================================================== global object end =================================================================

    public DeleteHistoryGoods(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.mGoodsRepository = goodsRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {

        // The parser builds the concrete DefaultRemoteBean, while the declared BaseRemoteBean
        // return type is what transformModel and the mapper accept.
        return transform2Object(volleyOkEntity.getResponse(), DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean baseRemoteBean) {

        // A new mapper is created for each conversion, so no mapper instance state carries over
        // between calls.
        return new DefaultServerMapper().transform(baseRemoteBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, one above the 213 used by GetHistoryGoods.
        return 214;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {

        // The id string is forwarded as given; its format, and whether it may be empty, are left
        // to the repository.
        return mGoodsRepository.deleteHistory(requestValues.getGoodsIdBat());
    }

    //================================================== model api start ===================================================================

    public static final class RequestValues implements AbsUseCase.RequestValues {

        /**
         * A single string, not a list: callers must pack every id to delete into it in the form
         * deleteHistory expects.
         */
        private String goodsIdBat;

        public RequestValues(String goodsIdBat) {
            this.goodsIdBat = goodsIdBat;
        }

        public String getGoodsIdBat() {
            return goodsIdBat;
        }
    }

    //================================================== model api end =====================================================================
}
