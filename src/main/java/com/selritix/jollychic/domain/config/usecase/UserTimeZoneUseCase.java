package com.selritix.jollychic.domain.config.usecase;

import androidx.annotation.NonNull;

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

/**
 * 描述 设置用户的时区
 */
public class UserTimeZoneUseCase
            extends
                VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteBean, DefaultRemoteModel> {

    private OtherRepository repository;

    public UserTimeZoneUseCase(UseCaseBundle useCaseBundle,
                               OtherRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(final RequestValues values) {
        return repository.setUserTimeZone(((TimeZoneRequest) values).getOffset());
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response,
                                         DefaultRemoteBean dataModel) {
        return new DefaultServerMapper().transform(dataModel);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 145;
    }

    //########## 内部类 ##########

    public static final class TimeZoneRequest implements AbsUseCase.RequestValues {

        private double offset;

        public TimeZoneRequest(double offset) {
            this.offset = offset;
        }

        public double getOffset() {
            return offset;
        }
    }
}
