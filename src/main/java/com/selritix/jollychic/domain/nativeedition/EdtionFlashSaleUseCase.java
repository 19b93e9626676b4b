/*
 * Fetches flash sale data for the native edition page and turns the parsed EdtionFsContainerBean
 * into an EdtionFsContainerModel through EdtionFsContainerMapper. The request takes no parameters:
 * executeUseCase forwards the values to fetchFlashSale, which ignores them and asks the repository
 * for the flash sale request.
 */
package com.selritix.jollychic.domain.nativeedition;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFsContainerBean;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;

public class EdtionFlashSaleUseCase extends VolleyUseCase<AbsUseCase.RequestValues, EdtionFsContainerBean, EdtionFsContainerModel>{

    private NativeEdtionRepository repository;

    public EdtionFlashSaleUseCase(UseCaseBundle bundle, NativeEdtionRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    @UseCase
    protected short getTag() {
        // The five use cases in this package each return a different tag, 109 through 113; this
        // one takes 110.
        return 110;
    }

    @Override
    protected EdtionFsContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> dataEntity) {
        return parseRemoteBean(dataEntity, EdtionFsContainerBean.class);
    }

    /**
     * The bean comes from parseBean and is mapped as it arrives.
     */
    @Override
    protected EdtionFsContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> dataEntity, EdtionFsContainerBean bean) {
        return new EdtionFsContainerMapper().transform(bean);
    }

    /**
     * The request values are never read, so every call builds the same request whatever is passed,
     * and no cast is made, unlike in the coupon and recommend goods use cases.
     */
    protected Repo<com.android.volley.request.base.Request<String>> fetchFlashSale(AbsUseCase.RequestValues requestValues) {
        return repository.getEdtionFlashSale();
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchFlashSale(requestValues);
    }

}
