/*
 * Fetches the review options for one product and returns them as a ReviewOptionsRemoteModel.
 * ReviewOptionValues holds a goods id and a scale, and executeUseCase passes the whole object to
 * GoodsRepository.getReviewOption. The reply is parsed into a ReviewOptionRemoteBean, and
 * ReviewTagListMapper then maps that bean into the model.
 */
package com.selritix.jollychic.domain.usecase.review;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionRemoteBean;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagListMapper;

/**
 * Query review options UseCase
 */
public class ReviewOptionUseCase extends VolleyUseCase<ReviewOptionUseCase.ReviewOptionValues, ReviewOptionRemoteBean, ReviewOptionsRemoteModel> {
    private GoodsRepository goodsRepository;

    public ReviewOptionUseCase(UseCaseBundle bundle, GoodsRepository goodsRepository) {
        super(bundle);
        this.goodsRepository = goodsRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 223;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ReviewOptionValues requestValues) {
        // The values object is passed whole, so both goodsId and scale reach the repository in one
        // argument.
        return goodsRepository.getReviewOption(requestValues);
    }

    @Override
    protected ReviewOptionRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, ReviewOptionRemoteBean.class);
    }

    @Override
    protected ReviewOptionsRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, ReviewOptionRemoteBean bean) {
        // A fresh ReviewTagListMapper per call maps the options bean into the model that is
        // returned.
        return new ReviewTagListMapper().transform(bean);
    }

    public static final class ReviewOptionValues implements AbsUseCase.RequestValues {
        private int goodsId;
        /**
         * A double, unlike the int goods id; it is stored and returned exactly as given, with no
         * range check.
         */
        private double scale;

        public ReviewOptionValues(int goodsId, double scale) {
            this.goodsId = goodsId;
            this.scale = scale;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public double getScale() {
            return scale;
        }
    }
}
