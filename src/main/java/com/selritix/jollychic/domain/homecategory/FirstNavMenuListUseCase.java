/*
 * Fetches the first-level navigation menu. executeUseCase casts the request to
 * FirstNavMenuRequest, and loadFirstNavMenu passes it whole to OtherRepository.getAllFirstNavMenu.
 * parseBean deserializes the body into a FirstNavMenuListBean with parseRemoteBean. buildModel
 * then casts it back and maps it into a FirstNavMenuListModel with a new FirstNavMenuListMapper.
 */
package com.selritix.jollychic.domain.homecategory;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuListBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListMapper;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;

/**
 * description：获取一级导航分类菜单
 */
public class FirstNavMenuListUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{
    /**
     * Set in the constructor; loadFirstNavMenu is its only reader.
     */
    @SuppressWarnings("JavaDoc")
    private OtherRepository otherRepository;

    /**
     * Carries the menu id, and the whole object goes to the repository; any other request type
     * fails the cast in executeUseCase.
     */
    public static class FirstNavMenuRequest implements AbsUseCase.RequestValues{

        private int mMenuId;

        public FirstNavMenuRequest(int menuId) {
            this.mMenuId = menuId;
        }

        public int getMenuId() {
            return mMenuId;
        }
    }

    public FirstNavMenuListUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return loadFirstNavMenu((FirstNavMenuRequest) requestValues);
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseResponse(responseBean);
    }

    protected FirstNavMenuListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, FirstNavMenuListBean.class);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        // The cast assumes parseBean produced a FirstNavMenuListBean; a null value passes through
        // to the mapper unchanged.
        return mapFirstNavMenu(volleyOkEntity, (FirstNavMenuListBean) responseBean);
    }

    protected FirstNavMenuListModel mapFirstNavMenu(@NonNull ResponseVolleyOkEntity<String> responseBean,
                                        FirstNavMenuListBean result) {
        // A new mapper is made on each call; the response argument is not read.
        return new FirstNavMenuListMapper().transform(result);
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadFirstNavMenu(FirstNavMenuRequest request){
        return otherRepository.getAllFirstNavMenu(request);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 103;
    }
}
