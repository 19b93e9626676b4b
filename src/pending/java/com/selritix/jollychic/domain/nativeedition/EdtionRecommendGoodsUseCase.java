package com.selritix.jollychic.domain.nativeedition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsMapper;

/**
 * Fetches recommended goods and maps them into a list model. After mapping, the currency reported
 * by the server is applied to the goods list.
 */
public class EdtionRecommendGoodsUseCase extends VolleyUseCase<EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues, String, EdtionRecommendGoodsListBean, EdtionRecommendGoodsListModel> {

    private NativeEdtionRepository repository;

    public EdtionRecommendGoodsUseCase(UseCaseBundle bundle, NativeEdtionRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 113;
    }

    @Override
    protected EdtionRecommendGoodsListModel buildModel(@NonNull ResponseVolleyOkEntity<String> dataEntity, EdtionRecommendGoodsListBean dataBean) {
        return new EdtionRecommendGoodsMapper().transform(dataBean);
    }

    @Override
    protected EdtionRecommendGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> dataEntity) {
        return parseRemoteBean(dataEntity, EdtionRecommendGoodsListBean.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchRecommendGoods(RecommendGoodsRequestValues requestValues) {
        return repository.getEdtionRecommendGoods(requestValues);
    }

    /**
     * The base class passes the generic request type. Anything other than a
     * RecommendGoodsRequestValues throws ClassCastException here.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> fetchData(AbsUseCase.RequestValues requestValues) {
        return fetchRecommendGoods((RecommendGoodsRequestValues) requestValues);
    }

    /**
     * Copies the currency from the bean onto the model's goods list once mapping is done. It is
     * skipped when either the bean or the model is null, so a failed parse or mapping leaves the
     * list unchanged.
     */
    @Override
    protected void onModelTransformed(@Nullable EdtionRecommendGoodsListBean dataBean, @Nullable EdtionRecommendGoodsListModel dataModel) {
        if (dataBean == null || dataModel == null) {
            return;
        }
        BusinessUtils.applyCurrencyToList(dataModel.getGoodsList(), dataBean.getCurrency());
    }

    /**
     * The first four values are fixed at construction. The rest are optional and set afterwards.
     * Any that are never set stay at 0 for ints or null for strings, and are passed to the
     * repository like that.
     */
    public static final class RecommendGoodsRequestValues implements AbsUseCase.RequestValues {

        private int first;
        private int second;
        private int third;
        private int fourth;
        private String strSecond;
        private int fifth;
        private int sixth;
        private int seventh;
        private String strFirst;

        public RecommendGoodsRequestValues(int first, int second, int third, int fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }

        public int getFourth() {
            return fourth;
        }

        public String getStrSecond() {
            return strSecond;
        }

        public void setStrSecond(String strSecond) {
            this.strSecond = strSecond;
        }

        public int getFifth() {
            return fifth;
        }

        public void setFifth(int fifth) {
            this.fifth = fifth;
        }

        public int getSixth() {
            return sixth;
        }

        public void setSixth(int sixth) {
            this.sixth = sixth;
        }

        public String getStrFirst() {
            return strFirst;
        }

        public void setStrFirst(String strFirst) {
            this.strFirst = strFirst;
        }

        public int getSeventh() {
            return seventh;
        }

        public void setSeventh(int seventh) {
            this.seventh = seventh;
        }

    }

}
