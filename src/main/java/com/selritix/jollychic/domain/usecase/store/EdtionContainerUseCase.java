/*
 * Loads a store layout container page through the store repository, decodes it into
 * NativeEdtionContainerBean, maps it to EdtionContainerModel and then rebuilds the model's modules
 * from the raw bean. The VolleyUseCase hooks forward to helpers here: executeUseCase to
 * fetchEdtionInfo, parseBean to parseResponse, buildModel to mapToModel and onModelReady to
 * applyModules. The last step needs the bean for its raw modules and the model for its currency,
 * so modules are filled only once the container model exists. The request carries a container id
 * with page number and page size.
 */
package com.selritix.jollychic.domain.usecase.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.ui.sale.tetris.store.help.EdtionModelParser;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel;

public class EdtionContainerUseCase extends VolleyUseCase<EdtionContainerUseCase.EdtionContainerRequest, NativeEdtionContainerBean, EdtionContainerModel> {

    private StoreRepository repository;

    public EdtionContainerUseCase(UseCaseBundle useCaseBundle, StoreRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    /**
     * Decodes the raw response into NativeEdtionContainerBean with the base parseRemoteBean
     * helper.
     */
    protected NativeEdtionContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseRemoteBean(string, NativeEdtionContainerBean.class);
    }

    /**
     * A fresh mapper per call; the result's module list may be replaced later by applyModules.
     */
    protected EdtionContainerModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, NativeEdtionContainerBean data) {
        EdtionContainerMapper mapper = new EdtionContainerMapper();
        return mapper.transform(data);
    }

    protected void applyModules(@Nullable NativeEdtionContainerBean bean, @Nullable EdtionContainerModel container) {
        // A null bean, or a module list CollectionUtil reports empty, leaves the container's
        // modules exactly as the mapper set them.
        if (bean == null || CollectionUtil.isEmpty(bean.getModules())) {
            return;
        }

        // Without a container there is nowhere to store the parsed modules and no currency to
        // read.
        if (container == null) {
            return;
        }

        // Replaces whatever module list the mapper produced; each raw module is parsed with the
        // container's currency, read here after mapping.
        container.setModules(new EdtionModelParser().parseModels(bean.getModules(), container.getCurrency()));
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 127 differs from every other tag in these use cases.
        return 127;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(EdtionContainerUseCase.EdtionContainerRequest requestValues) {
        return fetchEdtionInfo((EdtionContainerRequest) requestValues);
    }

    @Override
    protected EdtionContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, NativeEdtionContainerBean result) {
        return mapToModel(string, result);
    }

    @Override
    protected void onModelReady(@Nullable NativeEdtionContainerBean responseData, @Nullable EdtionContainerModel model) {
        // Post-processing step: rebuilds typed modules on the mapped container from the bean's raw
        // modules.
        applyModules(responseData, model);
    }

    @Override
    protected NativeEdtionContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    protected Repo<Request<String>> fetchEdtionInfo(EdtionContainerRequest requestValues) {
        // Passes the whole request, container id and paging, to the store repository.
        return repository.getStoreEdtionInfo(requestValues);
    }

    /**
     * Paging values are stored as given with no range checks; new EdtionContainerRequest(9, 2, 20)
     * holds container 9, page 2 and page size 20.
     */
    public static class EdtionContainerRequest implements AbsUseCase.RequestValues {
        private int containerId;
        private int pageNum;
        private int pageSize;

        public EdtionContainerRequest(int containerId, int pageNum, int pageSize) {
            this.containerId = containerId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public int getContainerId() {
            return containerId;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
