package com.selritix.jollychic.domain.config.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.ToolLog;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesMapper;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.ll.lib.log.LogFacade;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 获取服务器配置属性
 */
public class ServerPropertiesUseCase
            extends
                VolleyUseCase<AbsUseCase.RequestValues, ServerPropertiesBean, ServerPropertiesModel> {

    private OtherRepository repository;

    public ServerPropertiesUseCase(UseCaseBundle useCaseBundle,
                                   OtherRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(final RequestValues values) {
        return repository.getProperties(((ServerPropertiesRequest) values).getForceRefresh());
    }

    @Override
    protected ServerPropertiesBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, ServerPropertiesBean.class);
    }

    @Override
    protected ServerPropertiesModel buildModel(@NonNull ResponseVolleyOkEntity<String> response,
                                             ServerPropertiesBean dataModel) {
        return new ServerPropertiesMapper().transform(dataModel);
    }

    @Override
    protected void onModelReady(@Nullable ServerPropertiesBean rawModel, @Nullable ServerPropertiesModel dataModel) {
        if (dataModel == null) {
            return;
        }

        if (dataModel.isServerDataOk()) {
            try {
                HashMap<String, String> map = parseProperties(new JSONArray(dataModel.getProperties()));
                ServerConfigPrefs configPrefs = ServerConfigPrefs.getInstance();

                configPrefs.updateConfig(map);
                ExchangeRateManager.getInstance().changeAndSaveCurrency(configPrefs.getCurrency());
                BusinessUtils.initDevEmail2(configPrefs.getDevEmails());

            } catch (Exception e) {
                ToolLog.logError(getUseCaseId() + "", "doDataThings() errCause:", e.getCause());
            }
        } else {
            LogFacade.logErrorTagged(getUseCaseId() + "", "doDataThings() ic_error:" + dataModel.getMessage());
        }
    }

    @Nullable
    private HashMap<String, String> parseProperties(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }

        int keyArraySize = jsonArray.length();
        HashMap<String, String> dataMap = new HashMap<>();

        JSONObject tempObj;
        for (int i = 0; i < keyArraySize; i++) {
            tempObj = jsonArray.getJSONObject(i);
            dataMap.put(tempObj.optString("key"), tempObj.optString("value"));
        }

        return dataMap;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 147;
    }

    //########## 内部类 ##########

    public static final class ServerPropertiesRequest implements AbsUseCase.RequestValues {

        private boolean forceRefresh;

        public ServerPropertiesRequest(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        public boolean getForceRefresh() {
            return forceRefresh;
        }
    }
}
