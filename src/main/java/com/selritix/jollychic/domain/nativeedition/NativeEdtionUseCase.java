/*
 * Fetches the native edition container for a given type and page and maps it into a
 * NativeEdtionContainerModel. For the home page's first page, it also schedules the result to be
 * saved under the cache key that CachedNativeEdtionUseCase reads back. Once a model is ready,
 * onModelReady drops a trailing goods promotion module from a copy of the bean. cacheContainer
 * then checks the request's type and page before handing that bean to DelayedCacheSaveUseCase on
 * the RepositoryProvider executor.
 */
package com.selritix.jollychic.domain.nativeedition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.domain.resource.usecase.cache.DelayedCacheSaveUseCase;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

import java.util.ArrayList;
import java.util.List;

public class NativeEdtionUseCase extends VolleyUseCase<NativeEdtionUseCase.NativeEdtionRequestValues, NativeEdtionContainerBean, NativeEdtionContainerModel> {

    private NativeEdtionRepository repository;

    public NativeEdtionUseCase(UseCaseBundle bundle, NativeEdtionRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 109;
    }

    @Override
    protected NativeEdtionContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> dataEntity, NativeEdtionContainerBean dataBean) {
        return new NativeEdtionContainerMapper().transform(dataBean);
    }

    @Override
    protected NativeEdtionContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> dataEntity) {
        return parseRemoteBean(dataEntity, NativeEdtionContainerBean.class);
    }

    @Override
    protected void onModelReady(@Nullable NativeEdtionContainerBean dataBean, @Nullable NativeEdtionContainerModel dataModel) {
        // Nothing is written to the cache from here when the reply had no bean, no modules or no
        // model.
        if (dataBean == null || CollectionUtil.isEmpty(dataBean.getModules())) {
            return;
        }
        if (dataModel == null) {
            return;
        }
        List<String> moduleList = dataBean.getModules();
        if (CollectionUtil.isEmpty(moduleList)) {
            return;
        }
        cacheContainer(removePromotionModule(moduleList, dataBean));
    }

    /**
     * Returns a copy without the last module when that module is a goods promotion, otherwise the bean itself.
     */
    @NonNull
    private NativeEdtionContainerBean removePromotionModule(@NonNull List<String> moduleList, @NonNull NativeEdtionContainerBean dataBean) {
        // The last entry decides. For example, modules ["banner", "goodsPromotion"] are cached as
        // ["banner"], while ["goodsPromotion", "banner"] are cached as they are. contains is a
        // substring test, so any module string holding goodsPromotion matches.
        String strLastModule = moduleList.get(moduleList.size() - 1);
        if (strLastModule.contains("goodsPromotion")) {
            // A new bean is built instead of editing dataBean, so the bean passed to onModelReady
            // keeps all its modules; only the copy that goes to the cache loses the last one.
            NativeEdtionContainerBean newBean = new NativeEdtionContainerBean();
            newBean.setBaseInfo(dataBean.getBaseInfo());
            newBean.setImgeShowType(dataBean.getImgeShowType());
            newBean.setStatus(dataBean.getStatus());
            newBean.setMessage(dataBean.getMessage());
            newBean.setMessageCode(dataBean.getMessageCode());
            newBean.setResult(dataBean.getResult());
            newBean.setMessageType(dataBean.getMessageType());
            // A fresh list is needed because removing from dataBean's own list would change the
            // original bean as well.
            newBean.setModules(new ArrayList<String>());
            newBean.getModules().addAll(dataBean.getModules());
            newBean.getModules().remove(strLastModule);
            return newBean;
        }
        return dataBean;
    }

    // Only the first page of the default type is cached for the home page.
    private void cacheContainer(NativeEdtionContainerBean dataBean) {
        // For example, type -1 with page 1 is saved, while type -1 with page 2, or type 3 with
        // page 1, is skipped.
        if (getRequestValues().getType() != -1 || getRequestValues().getPage() != 1) {
            return;
        }
        // The key must match the one CachedNativeEdtionUseCase reads, or the saved container would
        // never be found by it.
        DelayedCacheSaveUseCase.DelayedSaveRequest request = new DelayedCacheSaveUseCase.DelayedSaveRequest<>("key_home_native_edtion_json", dataBean, 5000L);
        RepositoryProvider.getExecutor().execute(new DelayedCacheSaveUseCase(), request);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchNativeEdtion(NativeEdtionRequestValues requestValues) {
        // Only type and page reach the repository, and the same two values decide in
        // cacheContainer whether the result is cached.
        return repository.getNativeEdtion(requestValues.getType(), requestValues.getPage());
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(NativeEdtionRequestValues requestValues) {
        return fetchNativeEdtion(requestValues);
    }

    public static final class NativeEdtionRequestValues implements AbsUseCase.RequestValues {

        private int type;
        private int page;

        public NativeEdtionRequestValues(int type, int page) {
            this.type = type;
            this.page = page;
        }

        public int getType() {
            return type;
        }

        public int getPage() {
            return page;
        }

    }

}
