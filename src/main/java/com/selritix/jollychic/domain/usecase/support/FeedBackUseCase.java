/*
 * Sends a feedback entry through HelpRepository and turns the server reply into a FeedBackModel.
 * executeUseCase casts the generic request values to FeedBackParams, and buildRequest hands that
 * whole object to the repository, which builds the Volley request. parseBean decodes the reply
 * into a FeedBackBean, and buildModel converts a bean into the model with a fresh FeedBackMapper.
 * Each overridden hook only forwards to a protected helper, so a subclass can change one step by
 * overriding that helper alone.
 */
package com.selritix.jollychic.domain.usecase.support;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.support.FeedBackBean;
import com.selritix.jollychic.domain.repository.HelpRepository;
import com.selritix.jollychic.ui.account.support.model.FeedBackMapper;
import com.selritix.jollychic.ui.account.support.model.FeedBackModel;

public class FeedBackUseCase extends VolleyUseCase<AbsUseCase.RequestValues, FeedBackBean, FeedBackModel> {

    /**
     * Set once in the constructor and read only by buildRequest.
     */
    private HelpRepository repository;

    @Override
    protected FeedBackBean parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected FeedBackModel buildModel(@NonNull ResponseVolleyOkEntity entity, FeedBackBean responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return buildRequest((FeedBackParams) requestValues);
    }

    public FeedBackUseCase(UseCaseBundle useCaseBundle, HelpRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected Repo<Request<String>> buildRequest(FeedBackParams params) {
        // All five form values reach the repository as one object; which of them end up in the
        // request is decided there.
        return repository.fendBack(params);

    }

    protected FeedBackBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity){
        return parseRemoteBean(entity, FeedBackBean.class);
    }

    /**
     * The entity is not read; the model comes from the bean alone, through a new mapper made on
     * every call.
     */
    protected FeedBackModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, FeedBackBean remoteBean) {
        return new FeedBackMapper().transform(remoteBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 220;
    }

    /**
     * Holds the feedback form values, set only in the constructor with no null or empty checks.
     */
    public final static class FeedBackParams implements AbsUseCase.RequestValues{

        private String content;

        private String email;

        private String phone;

        private String picPath;

        private int type;

        public FeedBackParams(String content,
                              String email,
                              String phone,
                              String picPath,
                              int type) {
            this.content = content;
            this.email = email;
            this.phone = phone;
            this.picPath = picPath;
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicPath() {
            return picPath;
        }

        public int getType() {
            return type;
        }
    }
}
