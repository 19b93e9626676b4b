package com.selritix.jollychic.domain.cache;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.presentation.model.mapper.server.UploadFileResultMapper;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

import java.io.File;

/**
 * Uploads one local file (a photo of a review or an after-sale application) as a multipart
 * request. The file tag travels with the upload and comes back in the result, so the caller can
 * tell which of its pending files the answer is for.
 */
public class UploadFileUseCase extends VolleyUseCase<UploadFileUseCase.UploadRequestValues, UploadFileResultBean, UploadFileResultModel> {

    private final OtherRepository repository;

    public UploadFileUseCase(UseCaseBundle useCaseBundle, OtherRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected Repo<Request<String>> executeUseCase(UploadRequestValues requestValues) {
        return repository.uploadFile(requestValues.getFileTag(), requestValues.getFile(), requestValues.getFileType());
    }

    @Override
    protected UploadFileResultBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, UploadFileResultBean.class);
    }

    @Override
    protected UploadFileResultModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, UploadFileResultBean remoteBean) {
        return new UploadFileResultMapper().transform(remoteBean);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 133;
    }

    /**
     * The file, its tag (the time it was picked) and its kind for the server.
     */
    public static final class UploadRequestValues implements AbsUseCase.RequestValues {
        private final long fileTag;
        private final File file;
        private final int fileType;

        public UploadRequestValues(long fileTag, File file, int fileType) {
            this.fileTag = fileTag;
            this.file = file;
            this.fileType = fileType;
        }

        public long getFileTag() {
            return fileTag;
        }

        public File getFile() {
            return file;
        }

        public int getFileType() {
            return fileType;
        }
    }
}
