/*
 * Decides which API calls are redirected to a mock server. loadMockConfig fetches an on/off flag
 * and a list of API paths. getMockUrl then removes the API host from a request URL and, if the
 * remaining path exactly equals a listed entry, returns the mock base address plus that path.
 * Until a config has been loaded successfully, mocking stays off and the list is null.
 */
package com.selritix.jollychic.base.mock;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.mock.entity.MockConfigRemoteBean;
import com.selritix.jollychic.base.net.http.Http;
import com.selritix.jollychic.base.net.http.request.Request;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;

import java.util.List;

/**
 * mock URL 管理
 */
public class MockManager
{
    private boolean mockEnable = false;

    /**
     * Null until the first successful config load; only read after isMockEnable is checked by the
     * interceptor.
     */
    private List<String> mockUrls;

    public static MockManager getInstance()
    {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder
    {
        private static final MockManager instance = new MockManager();
    }

    private void setMockUrls(List<String> mockUrls)
    {
        this.mockUrls = mockUrls;
    }

    public boolean isMockEnable()
    {
        return mockEnable;
    }

    String getMockUrl(String url)
    {
        if (StringUtils.isNotEmpty(url)) {
            // The API host is passed to replaceAll, which treats it as a regular expression. For
            // example, "<apiHost>/user/info" becomes "/user/info", and a listed "/user/info" maps
            // it to the mock base followed by "/user/info". A query string stays in the path and
            // must also match.
            final String path = url.replaceAll(ApplicationBase.getInstance().getSystemConfig().getHostHome().getApiHost(), "");
            if (Stream.of(mockUrls).withoutNulls().filter(input -> isSameUrl(path, input)).count() > 0) {
                return "http://mock.example:7300/mock/PROJECT_ID/jc" + path;
            }
        }

        // Null means "not mocked"; the interceptor tests for empty and sends the original request.
        return null;
    }

    /** 是否是相同的 URL */
    private static boolean isSameUrl(String url, String mockUrl)
    {
        return mockUrl.equals(url);
    }

    /** 从服务端拉取 mock 的 config */
    public void loadMockConfig()
    {
        Http.postBody(new Request(getMockConfigUrl(), MockConfigRemoteBean.class)).subscribe(new NetObserver() {
            @Override
            public void onSuccess(@NonNull IServerResult serverResult)
            {
                // Only a successful reply changes state; the cast assumes the result is the
                // requested MockConfigRemoteBean.
                applyConfig((MockConfigRemoteBean) serverResult);
            }

            public void applyConfig(@NonNull MockConfigRemoteBean remoteBean)
            {
                // The list is replaced before the flag is set, so enabling never happens with the
                // previous list still in place.
                MockManager.this.setMockUrls(remoteBean.getMockUrls());
                MockManager.this.mockEnable = remoteBean.isMockEnable();
            }
        });
    }

    /** mock 配置的请求地址 */
    private String getMockConfigUrl()
    {
        return "http://mock.example:7300/mock/PROJECT_ID/jc/getMockConfig";
    }
}
