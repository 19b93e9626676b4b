/*
 * Reads the home native edition container that NativeEdtionUseCase saves under the shared cache
 * key and maps it into a display model, with no network call. executeUseCase simply delegates to
 * loadCachedContainer.
 */
package com.selritix.jollychic.domain.nativeedition;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

public class CachedNativeEdtionUseCase extends HeavyTrackedUseCase {

    public CachedNativeEdtionUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 111;
    }

    @Override
    protected Object executeUseCase(AbsUseCase.RequestValues values) {
        return loadCachedContainer(values);
    }

    /**
     * Returns null when nothing has been cached under the key yet, so callers must treat null as
     * no saved page. Otherwise the cached bean goes through the same NativeEdtionContainerMapper
     * that the network path uses.
     */
    protected NativeEdtionContainerModel loadCachedContainer(AbsUseCase.RequestValues values) {
        NativeEdtionContainerBean dataBean = CacheDaoManager.getInstance()
                .getEntity4Json("key_home_native_edtion_json", NativeEdtionContainerBean.class);
        if (dataBean == null) {
            return null;
        }
        return new NativeEdtionContainerMapper().transform(dataBean);
    }

}
