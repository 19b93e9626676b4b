/*
 * Fetches the H5 resource list for a key and, once the model is ready, marks the resource as
 * pending and queues a background download of it. Fetching, parsing and mapping match
 * ResourceInfoListUseCase: getResourceSync builds the request, parseBean yields a
 * ResourceInfoListBean and buildModel maps it with ResourceInfoListMapper. onModelReady then
 * passes the model to persistResourceInfo, which acts only when the model holds a resource with a
 * non-empty recUrl. In that case the unzip-result flag is reset to false, an error timestamp is
 * saved, and a ResourceDownloadUseCase carrying the resource is handed to the shared executor.
 */
package com.selritix.jollychic.domain.resource;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListMapper;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.resource.ResourceDownloadUseCase.DownloadParams;

/**
 * Class description：保存H5资源列表
 */
public class ResourceInfoSaveUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, ResourceInfoListModel>{

    private OtherRepository repository;

    public ResourceInfoSaveUseCase(UseCaseBundle bundle, OtherRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    /**
     * The generic request type is plain RequestValues, so callers must pass a ResourceKeyRequest;
     * any other type throws ClassCastException here.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchResource((ResourceKeyRequest) requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchResource(ResourceKeyRequest requestValues) {
        return repository.getResourceSync(requestValues.getKey());
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> body) {
        return parseResponse(body);
    }

    protected ResourceInfoListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> body) {
        return parseRemoteBean(body, ResourceInfoListBean.class);
    }

    /**
     * Bridges the Object-typed base signature to the typed overload below by casting.
     */
    @Override
    protected ResourceInfoListModel buildModel(@NonNull ResponseVolleyOkEntity<String> body, Object responseBean) {
        return buildModel(body, (ResourceInfoListBean) responseBean);
    }

    protected ResourceInfoListModel buildModel(@NonNull ResponseVolleyOkEntity<String> body, ResourceInfoListBean responseBean) {
        return new ResourceInfoListMapper().transform(responseBean);
    }

    /**
     * The cast of resultBean relies on parseBean having produced a ResourceInfoListBean.
     */
    @Override
    protected void onModelReady(@Nullable Object resultBean, @Nullable ResourceInfoListModel resultModel) {
        saveResourceInfo((ResourceInfoListBean) resultBean, (ResourceInfoListModel) resultModel);
    }

    /**
     * The bean is accepted, but only the model is used.
     */
    protected void saveResourceInfo(@Nullable ResourceInfoListBean resultBean, @Nullable ResourceInfoListModel resultModel) {
        persistResourceInfo(resultModel);
    }

    /**
     * 持久化信息，并提交资源下载任务
     */
    private void persistResourceInfo(ResourceInfoListModel resultModel){
        // Guard: a missing resource or an empty recUrl leaves the flag and timestamps unchanged
        // and queues no download.
        ResourceInfoModel resource = resultModel.getResourceInfo();
        if(resource == null || TextUtils.isEmpty(resource.getRecUrl())){
            return;
        }

        // With the flag reset before the download is queued, the stored state reads as not
        // unzipped until H5ResourceUnzipUseCase commits a successful extraction.
        UserConfig.getInstance().setResourceUnzipResult(false).commit();
        CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));

        postResourceEvent(resource);
    }

    /**
     * 提交资源下载任务
     */
    private void postResourceEvent(ResourceInfoModel recource){
        // A fresh download use case is created for each call and run by the shared executor with
        // DownloadParams wrapping the resource.
        ResourceDownloadUseCase downloadUseCase = new ResourceDownloadUseCase();
        DownloadParams downloadParams = new DownloadParams(recource);
        RepositoryProvider.getExecutor().execute(downloadUseCase, downloadParams);
    }

    /**
     * Constant use-case tag, distinct from the other tags in this package.
     */
    @UseCase
    @Override
    protected short getTag() {
        return 135;
    }

    /**
     * Request holding the resource key; ResourceInfoListUseCase uses it too.
     */
    public static final class ResourceKeyRequest implements RequestValues {

        private String key;

        public ResourceKeyRequest(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

}
