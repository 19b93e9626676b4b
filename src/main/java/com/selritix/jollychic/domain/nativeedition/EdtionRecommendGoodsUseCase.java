/*
 * Loads a page of recommended goods for the native edition page. executeUseCase casts the values
 * to RecommendGoodsRequestValues and hands them to the repository. The JSON reply is parsed into
 * an EdtionRecommendGoodsListBean and mapped by EdtionRecommendGoodsMapper. onModelReady then
 * passes the model's goods list and the bean's currency to BusinessUtils.applyCurrencyToList. The
 * values object is mutable, so callers set the optional tab, module, view type, page size and uri
 * fields before executing.
 */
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

public class EdtionRecommendGoodsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, EdtionRecommendGoodsListBean, EdtionRecommendGoodsListModel> {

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
    protected EdtionRecommendGoodsListBean parseBean(@NonNull ResponseVolleyOkEntity<String> dataEntity) {
        return parseRemoteBean(dataEntity, EdtionRecommendGoodsListBean.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchRecommendGoods(RecommendGoodsRequestValues requestValues) {
        // The repository receives the whole values object, setter fields included, so any optional
        // field must be set before the use case runs.
        return repository.getEdtionRecommendGoods(requestValues);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass RecommendGoodsRequestValues; any other RequestValues type makes this
        // cast throw ClassCastException.
        return fetchRecommendGoods((RecommendGoodsRequestValues) requestValues);
    }

    /**
     * The currency is read from the bean while the goods list comes from the model, so this step
     * needs both; when either is null, nothing is applied.
     */
    @Override
    protected void onModelReady(@Nullable EdtionRecommendGoodsListBean dataBean, @Nullable EdtionRecommendGoodsListModel dataModel) {
        if (dataBean == null || dataModel == null) {
            return;
        }
        BusinessUtils.applyCurrencyToList(dataModel.getGoodsList(), dataBean.getCurrency());
    }

    /**
     * Four values come through the constructor. tabCode and uri stay null, and moduleId,
     * edtionVType and pageSize stay 0, unless their setters are called.
     */
    public static final class RecommendGoodsRequestValues implements AbsUseCase.RequestValues {

        private int showGoodsStarInfo;
        private int page;
        private int sortType;
        /**
         * Written both by the constructor and by setRequestFlag, and the later write wins: built
         * with seq 1 and then given setRequestFlag(7), the request carries 7.
         */
        private int seq;
        private String tabCode;
        private int moduleId;
        private int edtionVType;
        private int pageSize;
        /**
         * setUri and setViewName both write this field, so whichever is called last decides the
         * uri.
         */
        private String uri;

        public RecommendGoodsRequestValues(int showGoodsStarInfo, int page, int sortType, int seq) {
            this.showGoodsStarInfo = showGoodsStarInfo;
            this.page = page;
            this.sortType = sortType;
            this.seq = seq;
        }

        public int getShowGoodsStarInfo() {
            return showGoodsStarInfo;
        }

        public int getPage() {
            return page;
        }

        public int getSortType() {
            return sortType;
        }

        public int getSeq() {
            return seq;
        }

        public String getTabCode() {
            return tabCode;
        }

        public void setTabCode(String tabCode) {
            this.tabCode = tabCode;
        }

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public int getEdtionVType() {
            return edtionVType;
        }

        public void setEdtionVType(int edtionVType) {
            this.edtionVType = edtionVType;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        /**
         * The name of the page asking, sent as its uri.
         */
        public void setViewName(String viewName) {
            this.uri = viewName;
        }

        /**
         * The flag of this request, sent as seq; the server answers with it, so a late answer can
         * be told from the current one.
         */
        public void setRequestFlag(int requestFlag) {
            this.seq = requestFlag;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

    }

}
