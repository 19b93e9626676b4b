/*
 * Sends one photo file through OtherRepository as an after-sale upload and maps the server's
 * answer to an UploadFileResultModel for the page. The base class queues the request that
 * buildUseCase returns, then calls transformBean and transformModel in that order with the answer.
 */
package com.selritix.jollychic.domain.interactor.common;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.presentation.model.mapper.server.UploadFileResultMapper;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

import java.io.File;

/**
 * Uploads one photo of a return (refund) request; the answer carries the photo's path on the
 * server. The time the photo was taken is its tag, so the page can match the answer to it.
 */
public class UploadFile extends AbsLightUseCase4Volley<UploadFile.RequestValues, UploadFileResultBean, UploadFileResultModel> {

    /** The server's file type of after-sale (return) photos. */
    private static final int FILE_TYPE_AFTER_SALE = 4;

    private final OtherRepository mOtherRepository;

    public UploadFile(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        mOtherRepository = otherRepository;
    }

    @Override
    protected short getTag() {
        // Tag 218 is what the page receives with the model or with a connection error, to tell
        // this upload apart from other jobs.
        return 218;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Every upload uses the after-sale type 4; the request is only built here, and the base
        // runJob sends it.
        return mOtherRepository.uploadFile(requestValues.fileTag, requestValues.file, FILE_TYPE_AFTER_SALE);
    }

    @Override
    protected UploadFileResultBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        // Parses the answer's JSON text into the bean; a null bean makes the base class skip
        // transformModel and dispatch null.
        return transform2Object(okEntity.getResponse(), UploadFileResultBean.class);
    }

    @Override
    protected UploadFileResultModel transformModel(@NonNull UploadFileResultBean bean) {
        // A new mapper is made for each answer; it turns the bean into the model the page
        // receives.
        return new UploadFileResultMapper().transform(bean);
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final long fileTag;
        private final File file;

        public RequestValues(long fileTag, File file) {
            this.fileTag = fileTag;
            this.file = file;
        }
    }
}
