package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase;

import java.io.File;

/**
 * Resource, language, upload and app-level calls, inherited by RemoteApi.
 */
public interface OtherRemoteApi {

    a<String> getResourceSync(String langCode);

    a<String> getLanguageList();

    a<String> recordOutDeepLink(String link);

    a<String> getLiveChatGroupInfo();

    /**
     * ticketId is a long, and isShowToUserFlag is passed as an int flag.
     */
    a<String> uploadFile(long ticketId, File file, int isShowToUserFlag);

    a<String> getExchangeRate();

    a<String> getGoogleDeferredDeepLink();

    a<String> getProperties(boolean app_flyers);

    a<String> getNavMenuByParentId(NavMenuListUseCase.NavMenuRequest request);

    a<String> getAllFirstNavMenu(FirstNavMenuListUseCase.FirstNavMenuRequest request);

    a<String> uploadFeedbackPic(UploadFeedbackPicUseCase.UploadPicParams requsetParams);

    a<String> setUserTimeZone(double timeZone);

    a<String> requestShowMember();

    a<String> requestScanResult(String params);

    a<String> requestVersionUpgrade();

}
