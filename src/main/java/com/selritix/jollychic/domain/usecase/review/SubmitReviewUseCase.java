/*
 * Submits a product review and returns the server's reply as a ReviewSubmitRemoteModel.
 * SubmitReviewValues holds the product id and three scores given at construction, plus an optional
 * title, content, images, options and size infos set through setters; executeUseCase passes the
 * whole object to GoodsRepository.submitReview. parseBean parses the reply straight into the model
 * type, and buildModel returns that same object, so the bean-to-model step does nothing here.
 */
package com.selritix.jollychic.domain.usecase.review;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeInfoModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel;

import java.util.List;

public class SubmitReviewUseCase extends VolleyUseCase<SubmitReviewUseCase.SubmitReviewValues, ReviewSubmitRemoteModel, ReviewSubmitRemoteModel> {
    private GoodsRepository goodsRepository;

    public SubmitReviewUseCase(UseCaseBundle bundle, GoodsRepository goodsRepository) {
        super(bundle);
        this.goodsRepository = goodsRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 222;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(SubmitReviewValues requestValues) {
        // Everything set on the values object, including the optional lists, goes to the
        // repository in this one argument.
        return goodsRepository.submitReview(requestValues);
    }

    @Override
    protected ReviewSubmitRemoteModel parseBean(@NonNull ResponseVolleyOkEntity<String>
                                                            response) {
        // The bean type is the model type, so the reply is read with parseRemoteModel rather than
        // parseRemoteBean.
        return parseRemoteModel(response, ReviewSubmitRemoteModel.class);
    }

    @Override
    protected ReviewSubmitRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, ReviewSubmitRemoteModel model) {
        // Passes the parsed object through unchanged; a null input gives a null result.
        return model;
    }

    public static final class SubmitReviewValues implements AbsUseCase.RequestValues {
        private String productId;

        /**
         * The scores are plain ints with no range check in this class.
         */
        private int rating;
        private int fitScore;
        private int quality;

        /**
         * Title, content and images stay null until their setters are called; the constructor does
         * not set them.
         */
        private String title;
        private String content;
        private List<ImageUrlModel> images;

        /**
         * Also null until set; each list is stored by reference as given.
         */
        private List<ReviewOptionInfoModel> options;
        private List<ReviewSizeInfoModel> sizeInfos;

        /**
         * The arguments run rating, quality, fitScore, which is not the order the fields are
         * declared in: new SubmitReviewValues("p1", 5, 4, 3) gives rating 5, quality 4 and
         * fitScore 3.
         */
        public SubmitReviewValues(String productId, int rating, int quality, int fitScore) {
            this.productId = productId;
            this.rating = rating;
            this.fitScore = fitScore;
            this.quality = quality;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImageUrlModel> getImages() {
            return images;
        }

        /**
         * The list is kept by reference, not copied, so later changes the caller makes to it also
         * show through getImages.
         */
        public void setImages(List<ImageUrlModel> images) {
            this.images = images;
        }

        public String getProductId() {
            return productId;
        }

        public int getRating() {
            return rating;
        }

        public int getFitScore() {
            return fitScore;
        }

        public int getQuality() {
            return quality;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<ReviewOptionInfoModel> getOptions() {
            return options;
        }

        public void setOptions(List<ReviewOptionInfoModel> options) {
            this.options = options;
        }

        public List<ReviewSizeInfoModel> getSizeInfos() {
            return sizeInfos;
        }

        public void setSizeInfos(List<ReviewSizeInfoModel> sizeInfos) {
            this.sizeInfos = sizeInfos;
        }
    }
}
