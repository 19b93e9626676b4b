/*
 * Loads the categories related to one category over the network. executeUseCase casts the request
 * to CategoryRelationRequest and passes its category id to GoodsRepository, which returns a Repo
 * wrapping a Volley string request. There is no parseBean override here, so buildModel builds the
 * CategoryRelationListModel straight from the raw response through convertResponse.
 */
package com.selritix.jollychic.domain.categoryrelation;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryRelationListModel;

/**
 * Description: 获取当前分类的关联分类
 */
public class CategoryRelationUseCase extends VolleyUseCase<AbsUseCase.RequestValues, CategoryRelationListModel, CategoryRelationListModel> {

    /**
     * Set once in the constructor; loadCategoryRelation is its only reader.
     */
    private GoodsRepository goodsRepository;

    /**
     * Carries the only input, the category id. executeUseCase requires the request to be this
     * type, so any other RequestValues fails the cast with ClassCastException.
     */
    public static class CategoryRelationRequest implements AbsUseCase.RequestValues{

        private int categoryId;

        public CategoryRelationRequest(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }

    public CategoryRelationUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RequestValues requestValues) {
        return loadCategoryRelation((CategoryRelationRequest) requestValues);
    }

    @Override
    protected CategoryRelationListModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, CategoryRelationListModel responseBean) {
        return convertResponse(volleyOkEntity, responseBean);
    }

    /**
     * Builds the result from the response body alone through parseRemoteModel; the incoming result
     * argument is not read.
     */
    protected CategoryRelationListModel convertResponse(@NonNull ResponseVolleyOkEntity<String> responseBean, CategoryRelationListModel result) {
        return parseRemoteModel(responseBean, CategoryRelationListModel.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadCategoryRelation(CategoryRelationRequest request) {
        return goodsRepository.getCurrentCategoryRelation(request.getCategoryId());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag returned under the UseCase annotation; each of the use cases alongside this one
        // returns a different value, from 101 to 108.
        return 104;
    }
}
