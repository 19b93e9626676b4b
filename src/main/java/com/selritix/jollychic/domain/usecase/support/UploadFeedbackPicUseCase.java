/*
 * Uploads feedback pictures through OtherRepository and maps the server reply to a
 * DefaultRemoteModel. Callers build UploadPicParams from a type plus parallel lists of prefixes
 * and files, and the constructor turns those lists into a map from prefix to file list.
 * executeUseCase casts the request values back to UploadPicParams before buildRequest passes them
 * to uploadFeedbackPic. parseBean decodes the reply as a DefaultRemoteBean, and buildModel
 * converts it with a new DefaultServerMapper.
 */
package com.selritix.jollychic.domain.usecase.support;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFeedbackPicUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteBean, DefaultRemoteModel> {

    private OtherRepository repository;

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity entity, DefaultRemoteBean responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // A ClassCastException results here if the request values are not an UploadPicParams.
        return buildRequest((UploadPicParams) requestValues);
    }

    public UploadFeedbackPicUseCase(UseCaseBundle useCaseBundle, OtherRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected Repo<Request<String>> buildRequest(UploadPicParams params) {
        return repository.uploadFeedbackPic(params);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity){
        return parseRemoteBean(entity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean remoteBean) {
        // Only the bean is used; the entity argument plays no part in the result.
        return new DefaultServerMapper().transform(remoteBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 221, one above FeedBackUseCase's 220.
        return 221;
    }

    public final static class UploadPicParams implements AbsUseCase.RequestValues{

        private int type;

        /**
         * Built once in the constructor; getFileMap returns this same HashMap, so any change made
         * through it is seen by every later reader.
         */
        private Map<String, List<File>> fileMap;

        public UploadPicParams(int type, List<String> prefixList, List<File> fileList) {
            this.type = type;
            fileMap = buildFileMap(prefixList, fileList);
        }

        public int getType() {
            return type;
        }

        public Map<String, List<File>> getFileMap() {
            return fileMap;
        }

        // Pairs each prefix with a one-element list holding the file at the same index.
        private Map<String, List<File>> buildFileMap(List<String> prefixList, List<File> fileList){
            // The loop is bounded by prefixList, so extra entries in a longer fileList are
            // dropped, a shorter fileList throws IndexOutOfBoundsException, and a repeated prefix
            // keeps only its last file. Example: prefixes [a, b, a] with files [f1, f2, f3] give
            // {a=[f3], b=[f2]}.
            Map<String, List<File>> fileMap = new HashMap<>();
            for(int i = 0; i < prefixList.size(); i++){
                List<File> files = new ArrayList<>();
                files.add(fileList.get(i));
                fileMap.put(prefixList.get(i), files);
            }
            return fileMap;
        }
    }
}
