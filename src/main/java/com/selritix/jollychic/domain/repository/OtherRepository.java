package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase.UploadPicParams;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase.FirstNavMenuRequest;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase.NavMenuRequest;

import java.io.File;

/**
 * <br> other repo
 * <br>
 */
public interface OtherRepository {


    /**
     * 获取汇率
     */
    Repo<Request<String>> getExchangeRate();


    /**
     * 设置时区
     */
    Repo<Request<String>> setUserTimeZone(double timeZone);


    /**
     * 各种语言列表
     */
    Repo<Request<String>> getLanguageList();


    /**
     * 获取客服分组信息
     */
    Repo<Request<String>> getLiveChatGroupInfo();


    /**
     * 获取属性
     */
    Repo<Request<String>> getProperties(boolean isRetrieveAll);


    /**
     * 上传文件
     */
    Repo<Request<String>> uploadFile(long userId, File file, int type);


    /**
     * <>上传照片到反馈
     */
    Repo<Request<String>> uploadFeedbackPic(final UploadPicParams params);


    /**
     * 记录外部深度链接
     */
    Repo<Request<String>> recordOutDeepLink(String fandId);


    /**
     * <>请求扫描结果
     */
    Repo<Request<String>> requestScanResult(String criteria);


    /**
     * 请求版本升级
     */
    Repo<Request<String>> requestVersionUpgrade();


    /**
     * 显示会员
     */
    Repo<Request<String>> requestShowMember();


    /**
     * 获取 google 延迟深度链接
     */
    Repo<Request<String>> getGoogleDeferredDeepLink();


    /**
     * 根据languageKey获取资源包数据
     */
    Repo<Request<String>> getResourceSync(String languageKey);


    /**
     * 根据父级id获取导航菜单
     */
    Repo<Request<String>> getNavMenuByParentId(NavMenuRequest requestParams);

    /**
     * 获取所有一级导航菜单
     */
    Repo<Request<String>> getAllFirstNavMenu(
            FirstNavMenuRequest requestParams);

}
