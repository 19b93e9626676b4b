/*
 * Implements OtherRepository for app-wide requests not tied to goods or orders. These cover
 * exchange rate, file and feedback-image uploads, properties, time zone, languages, resource sync,
 * live chat group info, navigation menus, version upgrade, QR scan results and deep links. Each
 * method forwards to the matching RemoteApi method and wraps the result with Repo.of. The class
 * holds no state besides the RemoteApi.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase;

import java.io.File;

public class OtherRepositoryImpl implements OtherRepository {

    /**
     * Assigned only in the constructor.
     */
    private RemoteApi remoteApi;

    public OtherRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
// 获取当前汇率
    @Override
    public Repo<Request<String>> getExchangeRate() {
        return Repo.of(remoteApi.getExchangeRate());
    }
// 上传文件
    @Override
    public Repo<Request<String>> uploadFile(long id, File file, int cmd) {
        // id, file and cmd are forwarded as given. The File is not checked for existence or size
        // here, so a missing file is left to RemoteApi.
        return Repo.of(remoteApi.uploadFile(id, file, cmd));
    }

    @Override
    public Repo<Request<String>> requestShowMember() {
        return Repo.of(remoteApi.requestShowMember());
    }
// 获取属性
    @Override
    public Repo<Request<String>> getProperties(boolean firstFlag) {
        return Repo.of(remoteApi.getProperties(firstFlag));
    }
// 设置用户的时区
    @Override
    public Repo<Request<String>> setUserTimeZone(double timeZone) {
        // timeZone is a double forwarded unchanged, so fractional values such as 5.5 reach
        // RemoteApi without rounding.
        return Repo.of(remoteApi.setUserTimeZone(timeZone));
    }
// 获取语言列表
    @Override
    public Repo<Request<String>> getLanguageList() {
        return Repo.of(remoteApi.getLanguageList());
    }
// 同步资源
    @Override
    public Repo<Request<String>> getResourceSync(String resourceIds) {
        // resourceIds is one String passed on unchanged; no splitting or validation of ids happens
        // here.
        return Repo.of(remoteApi.getResourceSync(resourceIds));
    }
// 上传反馈图片
    @Override
    public Repo<Request<String>> uploadFeedbackPic(UploadFeedbackPicUseCase.UploadPicParams params) {
        return Repo.of(remoteApi.uploadFeedbackPic(params));
    }
// 获取客服组信息
    @Override
    public Repo<Request<String>> getLiveChatGroupInfo() {
        return Repo.of(remoteApi.getLiveChatGroupInfo());
    }
// 获取所有一级菜单
    @Override
    public Repo<Request<String>> getAllFirstNavMenu(FirstNavMenuListUseCase.FirstNavMenuRequest requestValues) {
        return Repo.of(remoteApi.getAllFirstNavMenu(requestValues));
    }
// 根据父级ID获取导航菜单
    @Override
    public Repo<Request<String>> getNavMenuByParentId(NavMenuListUseCase.NavMenuRequest requestValues) {
        return Repo.of(remoteApi.getNavMenuByParentId(requestValues));
    }
// 请求版本升级
    @Override
    public Repo<Request<String>> requestVersionUpgrade() {
        return Repo.of(remoteApi.requestVersionUpgrade());
    }
// 二维码扫码
    @Override
    public Repo<Request<String>> requestScanResult(String url) {
        // The scanned url is forwarded without parsing.
        return Repo.of(remoteApi.requestScanResult(url));
    }
// Google延时深度链接请求
    @Override
    public Repo<Request<String>> getGoogleDeferredDeepLink() {
        return Repo.of(remoteApi.getGoogleDeferredDeepLink());
    }
// 记录外部deeplink
    @Override
    public Repo<Request<String>> recordOutDeepLink(String uri) {
        // The uri string is forwarded unchanged, with no parsing or null check at this layer.
        return Repo.of(remoteApi.recordOutDeepLink(uri));
    }
}
