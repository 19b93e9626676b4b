/*
 * Declares miscellaneous app calls: language resources, deep links, live chat, file and
 * feedback-picture uploads, exchange rate, properties, navigation menus, time zone, membership,
 * scan results and upgrade checks. Each returns a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase;

import java.io.File;

public interface OtherRemoteApi {

    Request<String> getResourceSync(String langCode);

    Request<String> getLanguageList();

    Request<String> recordOutDeepLink(String link);

    Request<String> getLiveChatGroupInfo();

    /**
     * Sends one file for a ticket id; isShowToUserFlag is an int flag, not a boolean.
     */
    Request<String> uploadFile(long ticketId, File file, int isShowToUserFlag);

    Request<String> getExchangeRate();

    Request<String> getGoogleDeferredDeepLink();

    Request<String> getProperties(boolean app_flyers);

    Request<String> getNavMenuByParentId(NavMenuListUseCase.NavMenuRequest request);

    Request<String> getAllFirstNavMenu(FirstNavMenuListUseCase.FirstNavMenuRequest request);

    Request<String> uploadFeedbackPic(UploadFeedbackPicUseCase.UploadPicParams requsetParams);

    /**
     * The time zone is passed as a double, so fractional offsets can be expressed.
     */
    Request<String> setUserTimeZone(double timeZone);

    Request<String> requestShowMember();

    Request<String> requestScanResult(String params);

    Request<String> requestVersionUpgrade();

}
