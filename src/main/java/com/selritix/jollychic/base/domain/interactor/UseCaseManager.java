/*
 * Keeps one shared registry of use case bundles, keyed by use case id, so that the work started
 * for a page can be cancelled together. Callers take an id from nextId, store it in a bundle and
 * register the bundle. removeById drops one entry. removeByPageId cancels and removes every bundle
 * whose page id matches, also removes their callbacks from VolleyResponseDispatcher, and then may
 * report the remaining size once. All public methods synchronize on the singleton, and the map is
 * created on first use.
 */
package com.selritix.jollychic.base.domain.interactor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:用例管理类，对需要注册生命周期的用例提供基本的增删改查功能。
 *
 */
@SuppressWarnings("all")
public class UseCaseManager {

    /**
     * Created lazily under the class lock in getInstance, so every caller shares one manager.
     */
    private static UseCaseManager instance;
    /**
     * Static and created on the first nextId call, so ids keep rising for the life of the process.
     */
    private static AtomicInteger idGenerator;
    /**
     * Set the first time the remaining map size exceeds 15 after a page cleanup and never reset,
     * so the report goes out at most once.
     */
    private boolean reported;
    /**
     * Keyed by use case id; registering a second bundle with the same id replaces the earlier one.
     */
    private Map<Integer, UseCaseBundle> useCases;

    //<editor-fold desc="线程安全的单例模式">
    private UseCaseManager() {
    }

    /**
     * 获取单例
     *
     * @return UseCaseManager
     */
    public static synchronized UseCaseManager getInstance() {
        if (instance == null) {
            instance = new UseCaseManager();
        }

        return instance;
    }
    //</editor-fold>

    /**
     * 注册用例
     *
     * @param useCaseBundle 用例包裹对象
     */
    public synchronized void register(UseCaseBundle useCaseBundle) {
        // A null bundle is logged and ignored.
        if (isBundleEmpty(useCaseBundle)) {
            return;
        }

        // Ids of zero or below are rejected, so a bundle whose id was never set (it defaults to 0)
        // is not stored.
        if (!isIdValid(useCaseBundle.getUseCaseId())) {
            return;
        }

        getUseCases().put(useCaseBundle.getUseCaseId(), useCaseBundle);
    }

    /**
     * 通过用例id删除用例及其响应回调。
     *
     * @param id 用例id
     */
    public synchronized void removeById(int id) {
        // Drops the callback and the map entry only; unlike removeByPageId, this does not call
        // cancel on the bundle.
        VolleyResponseDispatcher.getInstance().removeCallback(id);
        getUseCases().remove(id);
    }

    /**
     * 根据页面id删除用例，删除之后会为该用例设置是否取消的标志。
     *
     * @param viewUniqueId 页面id
     */
    public synchronized void removeByPageId(String viewUniqueId) {
        if (TextUtils.isEmpty(viewUniqueId)) {
            LogUtil.log(getClass().getSimpleName(), "-> remove() viewUniqueId is empty!");
            return;
        }

        // Runs only when the page id is non-empty.
        cancelByPageId(viewUniqueId);

        // Reports the size left after the cleanup; for example, 16 bundles still registered
        // triggers the one-time report.
        reportSize(getUseCases().size());
    }

    /**
     * 生成并返回用例id
     *
     * @return 用例id
     */
    public synchronized int nextId() {
        if (idGenerator == null) {
            idGenerator = new AtomicInteger();
        }

        // The offset keeps ids above 500000: the first call returns 500001 and the second returns
        // 500002.
        return idGenerator.incrementAndGet() + 500000;
    }

    private void cancelByPageId(@NonNull String pageUniqueId) {
        if (useCases == null) {
            return;
        }

        // Matches are gathered first and removed in a second pass, so the map is not changed while
        // its keys are being walked.
        List<UseCaseBundle> bundleList = new ArrayList<>(1);
        for (int key : useCases.keySet()) {
            UseCaseBundle bundle = useCases.get(key);

            if (bundle == null) {
                continue;
            }

            if (pageUniqueId.equals(bundle.getPageUniqueId())) {
                bundleList.add(bundle);
            }
        }

        for (int i = 0; i < bundleList.size(); i++) {
            UseCaseBundle bundle = bundleList.get(i);

            // Cancelling first marks the bundle, so result runnables that are already queued skip
            // it, and also cancels any request attached to it.
            bundle.cancel();
            useCases.remove(bundle.getUseCaseId());
            VolleyResponseDispatcher.getInstance().removeCallback(bundle.getUseCaseId());
        }

        bundleList.clear();
    }

    @NonNull
    private Map<Integer, UseCaseBundle> getUseCases() {
        // Lazy creation lets callers use the map without a null check; the concurrent map
        // tolerates access from outside the lock.
        if (useCases == null) {
            useCases = new ConcurrentHashMap<>();
        }

        return useCases;
    }

    private boolean isIdValid(int useCaseId) {
        if (useCaseId <= 0) {
            LogUtil.log(getClass().getSimpleName(), " -> isUseCaseIdOk() -> (isError==true), useCaseId:" + useCaseId);
            return false;
        }

        return true;
    }

    private boolean isBundleEmpty(UseCaseBundle useCaseBundle) {
        if (useCaseBundle == null) {
            LogUtil.log(getClass().getSimpleName(), "isUseCaseBundleEmpty() -> useCaseBundle is empty!");
            return true;
        }

        return false;
    }

    /**
     * 用例数量超过15时只上报一次
     */
    private void reportSize(int size) {
        String msg = "R:" + size;

        // Fires only when more than 15 use cases remain and no report has been sent yet. In debug
        // builds it is logged; otherwise it is sent as an analytics event.
        if (size > 15 && !reported) {
            reported = true;

            if (ToolAppExt.getEnvHome().isDebug()) {
                LogUtil.log("UseCaseMgr", msg);
            } else {
                HitSender.sendEvent("Test", "UseCaseMgr", msg);
            }

        }

    }

}
