/*
 * Loads the child navigation menu under one parent category. The NavMenuRequest carrying the
 * parent id goes whole to OtherRepository.getNavMenuByParentId. There is no parseBean override, so
 * buildModel parses the response body into a NavMenuListModel. It then stamps the model with the
 * parent id read back from the use case's request values, so the model records which parent it was
 * loaded for.
 */
package com.selritix.jollychic.domain.homecategory;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;

/**
 * description：根据父分类标签加载下一级分类标签
 */
public class NavMenuListUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    @SuppressWarnings("JavaDoc")
    private OtherRepository otherRepository;

    /**
     * The parent id is used twice: the whole request goes to the repository when the request is
     * built, and convertNavMenuList reads the id again to tag the result.
     */
    public static class NavMenuRequest implements AbsUseCase.RequestValues{

        private int parentId;

        public NavMenuRequest(int parentId) {
            this.parentId = parentId;
        }

        public int getParentId() {
            return parentId;
        }
    }

    public NavMenuListUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return loadNavMenuList((NavMenuRequest) requestValues);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        return convertNavMenuList(volleyOkEntity, (NavMenuListModel) responseBean);
    }

    protected NavMenuListModel convertNavMenuList(@NonNull ResponseVolleyOkEntity<String> responseBean, NavMenuListModel result) {
        // The result argument is not used; the model comes straight from the response body.
        NavMenuListModel model = parseRemoteModel(responseBean, NavMenuListModel.class);
        // Reads the parent id through getRequestValues, which must return a NavMenuRequest or the
        // cast fails. Example: for NavMenuRequest(12), the model's parent id is set to 12.
        model.setParentId(((NavMenuRequest) getRequestValues()).parentId);
        return model;
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadNavMenuList(NavMenuRequest request){
        return otherRepository.getNavMenuByParentId(request);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 102;
    }
}
