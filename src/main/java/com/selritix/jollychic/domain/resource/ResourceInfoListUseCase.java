/*
 * Fetches the H5 resource list for a key over Volley and turns it into a ResourceInfoListModel.
 * Its hooks form a pipeline: executeUseCase builds the request through
 * OtherRepository.getResourceSync, parseBean decodes the response into ResourceInfoListBean, and
 * convertToModel maps that bean with ResourceInfoListMapper. It takes the same request type as
 * ResourceInfoSaveUseCase, but it only produces the model and starts no download.
 */
package com.selritix.jollychic.domain.resource;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListMapper;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.resource.ResourceInfoSaveUseCase.ResourceKeyRequest;

/**
 * Class description：获取H5资源列表
 */
public class ResourceInfoListUseCase extends VolleyUseCase<ResourceKeyRequest, ResourceInfoListBean, ResourceInfoListModel> {

    /**
     * Source of the Volley request, set once in the constructor.
     */
    private OtherRepository repository;

    public ResourceInfoListUseCase(UseCaseBundle bundle, OtherRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    /**
     * The key comes from ResourceKeyRequest, declared in ResourceInfoSaveUseCase, so both use
     * cases accept the same request object.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ResourceKeyRequest requestValues) {
        return fetchResource(requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchResource(ResourceKeyRequest requestValues) {
        return repository.getResourceSync(requestValues.getKey());
    }

    /**
     * Decodes the raw response body into ResourceInfoListBean through the inherited
     * parseRemoteBean.
     */
    @Override
    protected ResourceInfoListBean parseBean(@NonNull ResponseVolleyOkEntity body) {
        return parseResponse(body);
    }

    protected ResourceInfoListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> body) {
        return parseRemoteBean(body, ResourceInfoListBean.class);
    }

    /**
     * Casts the parsed bean back to ResourceInfoListBean, so any other object type throws
     * ClassCastException.
     */
    protected Object convertToModel(@NonNull ResponseVolleyOkEntity body, Object responseBean) {
        return buildModel(body, (ResourceInfoListBean) responseBean);
    }

    /**
     * The response body is ignored; the model is built only from the bean.
     */
    protected ResourceInfoListModel buildModel(@NonNull ResponseVolleyOkEntity<String> body, ResourceInfoListBean responseBean) {
        return new ResourceInfoListMapper().transform(responseBean);
    }

    /**
     * Constant use-case tag; the values differ across the use cases in this package.
     */
    @UseCase @Override
    protected short getTag() {
        return 141;
    }

}
