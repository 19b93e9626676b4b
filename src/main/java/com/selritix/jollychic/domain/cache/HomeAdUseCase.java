/*
 * Loads home-page advert data for one slot. The HomeAdRequest built by HomeAdRequestBuilder goes
 * to GoodsRepository, and the body is parsed into a HomeAdContainerBean and mapped into a
 * HomeAdContainerModel. Each advert's pop-up list is then converted to the container's currency.
 * parseBean, buildModel and onModelReady are overridden VolleyUseCase hooks, and each one forwards
 * to a protected method of this class. buildAdModel reads the request a second time through
 * getRequestValues, so it relies on the base class still holding the request of the current run.
 */
package com.selritix.jollychic.domain.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerMapper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.Map;

/**
 * Home advertisement data, including content configuration and content data
 */

public class HomeAdUseCase extends VolleyUseCase<AbsUseCase.RequestValues, HomeAdContainerBean, HomeAdContainerModel> {

    /**
     * Set once in the constructor; it builds the advert request from a HomeAdRequest.
     */
    private GoodsRepository goodsRepository;

    public HomeAdUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass a HomeAdRequest, or this cast throws a ClassCastException. The whole
        // request object is handed to the repository, not just its params.
        HomeAdRequest request = (HomeAdRequest) requestValues;
        return goodsRepository.getHomeAdInfo(request);
    }

    //Analysis entity
    protected HomeAdContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        // Parses the body as a HomeAdContainerBean; HomeAdContainerBean.class selects the target
        // type.
        return parseRemoteBean(responseVolleyOkEntity, HomeAdContainerBean.class);
    }

    @Override
    protected HomeAdContainerBean parseBean(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    protected HomeAdContainerModel buildAdModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                                 HomeAdContainerBean homeAdContainerBean) {
        // A new mapper is created per call, and the response entity itself is not read here.
        HomeAdContainerModel model = new HomeAdContainerMapper().transform(homeAdContainerBean);
        // The request is fetched again from the base class rather than passed in, and it must be
        // the same HomeAdRequest type that executeUseCase expects.
        HomeAdRequest homeAdRequest = (HomeAdRequest)getRequestValues();
        // The model's seq is set from the request's position field, not from its seq field.
        model.setSeq(homeAdRequest.getPosition());
        return model;
    }

    @Override
    protected HomeAdContainerModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity,
                                              HomeAdContainerBean homeAdContainerBean) {
        return buildAdModel(responseVolleyOkEntity, homeAdContainerBean);
    }

    protected void applyAdPopups(@Nullable HomeAdContainerBean bean, @Nullable HomeAdContainerModel model) {
        // A null model skips the currency step entirely. The bean parameter is not read.
        if (model == null) {
            return;
        }

        // Uses the Lightweight-Stream-API Stream to visit each advert of the model in list order.
        com.annimon.stream.Stream.of(model.getHomeAdList())
                .forEach(homeAdvert -> showPopInfo(model, homeAdvert));
    }

    @Override
    protected void onModelReady(@Nullable HomeAdContainerBean homeAdContainerBean,
                                @Nullable HomeAdContainerModel model) {
        // Currency handling runs here, after the model has been built, instead of inside
        // buildModel.
        applyAdPopups(homeAdContainerBean, model);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 128;
    }

    /**
     * The container is passed in because the currency is kept on the container, not on each
     * advert.
     */
    private static void showPopInfo(HomeAdContainerModel container, HomeAdvertModel homeAdvert) {
        // Adverts without pop-up info are skipped, so currency is applied only to adverts that
        // have a pop-up list.
        if (homeAdvert.getHomeAdPopInfo() != null) {
            BusinessUtils.applyCurrencyToList(homeAdvert.getHomeAdPopInfo().getList(), container.getCurrency());
        }
    }

    /**
     * Holds the request values for one advert slot. The constructor is private, so instances come
     * only from HomeAdRequestBuilder.build().
     */
    public static final class HomeAdRequest implements AbsUseCase.RequestValues {

        private int seq;
        private int pageNo;
        private int pageSize;
        private int position;
        private String title;
        private Map<String, String> params;

        /**
         * Copies all six builder fields. params is stored as the same map reference the builder
         * held.
         */
        private HomeAdRequest(HomeAdRequestBuilder builder) {
            this.seq = builder.seq;
            this.pageNo = builder.pageNo;
            this.pageSize = builder.pageSize;
            this.title = builder.title;
            this.params = builder.params;
            this.position = builder.position;
        }

        public int getSeq() {
            return seq;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, String> getParams() {
            return params;
        }

        /**
         * seq is required by the constructor, and title and params are set through chainable
         * setters. The builder has no setters for pageNo, pageSize or position.
         */
        public static class HomeAdRequestBuilder {

            private int seq;
            private int pageNo;
            private int pageSize;
            private int position;
            private String title;
            private Map<String, String> params;

            public HomeAdRequestBuilder(int seq) {
                this.seq = seq;
            }

            /**
             * Returns this so that calls can be chained before build().
             */
            public HomeAdRequestBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public HomeAdRequestBuilder setParams(Map<String, String> params) {
                this.params = params;
                return this;
            }

            /**
             * Each call creates a new HomeAdRequest from the builder's current values, so one
             * builder can produce several requests.
             */
            public HomeAdRequest build() {
                return new HomeAdRequest(this);
            }
        }
    }
}
