package com.selritix.jollychic.domain.config.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageListBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListMapper;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListModel;

/**
 * 描述 获取语言列表
 */
public class LanguageListUseCase
            extends
                VolleyUseCase<
                                    AbsUseCase.RequestValues,
                                    SettingLanguageListBean,
                                    SettingLanguageListModel> {

    private OtherRepository repository;

    public LanguageListUseCase(UseCaseBundle useCaseBundle,
                               OtherRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(final RequestValues values) {
        return repository.getLanguageList();
    }

    @Override
    protected SettingLanguageListBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, SettingLanguageListBean.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 146;
    }

    @Override
    protected SettingLanguageListModel buildModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                SettingLanguageListBean dataModel) {
        return new SettingLanguageListMapper().transform(dataModel);
    }
}
