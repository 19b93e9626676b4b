/*
 * Decides which URL the web view loads, based on the state of a local resource package recorded in
 * user config and a cache of timestamps. A recent unzip failure keeps the given URL. An older
 * failure or an expired package triggers requestH5Resource and may still use a local copy.
 * Otherwise a local URL is used when one exists. The chosen URL is formatted, kept in mTargetUrl
 * and sent to the view through doWebViewLoad.
 */
package com.selritix.jollychic.base.base.webview;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolWebView;

/**
 * Webview presenter base class.
 *
 * add method:
 * 1、process load url.<br>
 */
public abstract class BaseWebViewPresenter<TParams extends BaseViewParamsModel, TSubPresenter extends BaseWebViewContract.SubPresenter
        , TSubView extends BaseWebViewContract.SubView> extends BasePresenter<TParams, TSubPresenter, TSubView>
        implements BaseWebViewContract.SubPresenter{

    /**
     * Null until processLoadUrl receives a non-empty URL; afterwards it holds the last formatted
     * URL sent to the view.
     */
    private String mTargetUrl;

// -------------------------------------------------------------------------------------------------------------- //

    public BaseWebViewPresenter(IBaseView<TParams, TSubPresenter, TSubView> view) {
        super(view);
    }

// -------------------------------------------------------------------------------------------------------------- //

    @Override
    public void processLoadUrl(String url) {

        // Empty input returns early, so mTargetUrl keeps its previous value and the view loads
        // nothing.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // If the unzip failed within the last 600000 ms (10 minutes), the given URL is used
        // unchanged and no resource request is made.
        if (!isResourceUnzipFailedRecently()) {

            // Example: the unzip succeeded and the timestamp is 40 minutes old, so the package
            // counts as expired. The URL is then resolved by age, and a new resource request is
            // made.
            if (isResourceUnzipFailed() || isResourceExpired()) {

                url = getLoadUrl4OutTime(url);
                requestH5Resource();

            } else {

                url = ToolWebView.getNativeUrlIfExist(url);
            }
        }

        // Every branch ends here, so the URL is always formatted before it is stored and sent.
        mTargetUrl = ToolWebView.processUrlFormat(getActivityCtx(), url);

        getView().getSub().doWebViewLoad(mTargetUrl);
    }

    @Override
    public String getTargetUrl() {
        return mTargetUrl;
    }

// -------------------------------------------------------------------------------------------------------------- //

    /**
     * 判断资源包解压异常。<br>
     * @return 是否解压异常
     */
    protected boolean isResourceUnzipFailed() {
        return !UserConfig.getInstance().isResourceUnzipResult();
    }

    /**
     * 判断资源包时间有效性。<br>如果当前时间比资源时间戳大30分钟返回true,否则返回false
     * @return 是否过期
     */
    private boolean isResourceExpired() {

        String time = CacheDaoManager.getInstance().getValue("native_resource_time_stamp", "0");
        long resourceTimeStamp = ConvertUtils.toLong(time);
        // Expired only when the unzip succeeded and the stamp is more than 1800000 ms (30 minutes)
        // old. A missing stamp defaults to "0", so it always counts as expired.
        return !isResourceUnzipFailed() && (System.currentTimeMillis() - resourceTimeStamp > 1800000);
    }

    private String getLoadUrl4OutTime(String url) {

        String time = CacheDaoManager.getInstance().getValue("native_resource_time_stamp", "0");
        long resourceTimeStamp = ConvertUtils.toLong(time);
        // 259200000 ms is 72 hours. A package younger than that still serves local URLs while the
        // refresh runs; an older one falls back to the remote URL.
        boolean nativeLoad = System.currentTimeMillis() - resourceTimeStamp <= 259200000;
        return nativeLoad ? ToolWebView.getNativeUrlIfExist(url) : url;
    }

    /**
     * 判断资源包解压最近是否有错误，并且目前该错误依然存在
     * @return 结果
     */
    private boolean isResourceUnzipFailedRecently() {

        String timeStr = CacheDaoManager.getInstance().getValue("resource_error_time_stamp", "0");
        long resourceErrorTimeStamp = ConvertUtils.toLong(timeStr);
        // Requires both a current unzip failure and an error stamp no more than 600000 ms old. A
        // missing stamp reads as 0, which fails the time test.
        return isResourceUnzipFailed() && (System.currentTimeMillis() - resourceErrorTimeStamp <= 600000);
    }


// -------------------------------------------------------------------------------------------------------------- //

    /**
     * enforce request h5 resource
     */
    protected void requestH5Resource(){}
}
