/*
 * Keeps a process-wide registry of UseCaseBundle objects keyed by use case id, reached through the
 * synchronized getInstance singleton. Callers take an id from createUseCaseId, register the bundle
 * with put, look it up with get, and release it with remove, either by id or by page unique id.
 * Every removal also drops the matching cached Volley request reference through
 * RepositoryVolleyManager. All public methods are synchronized on the single instance, so the
 * lazily built map and counter are each created once.
 */
package com.selritix.jollychic.domain.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.repository.RepositoryVolleyManager;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * UseCase管理器
 */
public class UseCaseManager {

    private static UseCaseManager mInstance;
    /**
     * Static and lazily created, so ids keep rising across the whole process rather than per
     * manager instance.
     */
    private static AtomicInteger mActionSeqCreator;

    private ConcurrentHashMap<Integer, UseCaseBundle> mUseCaseBundleMap;

    private UseCaseManager() {

    }

    public static synchronized UseCaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new UseCaseManager();
        }

        return mInstance;
    }

    /**
     * 将UseCaseBundle保存到mUseCaseBundleMap中
     */
    public synchronized boolean put(UseCaseBundle useCaseBundle) {
        // A null bundle, or an id of zero or less, is reported through ToolException; if that call
        // returns, put answers false and stores nothing. An existing entry under the same id is
        // replaced.
        if (isUseCaseBundleEmpty(useCaseBundle)) {
            return false;
        } else if (!isUseCaseIdOk(useCaseBundle.getUseCaseId())) {
            return false;
        } else {
            getUseCaseBundleMap().put(useCaseBundle.getUseCaseId(), useCaseBundle);
        }

        return true;
    }

    @Nullable
    public synchronized UseCaseBundle get(int useCaseId) {
        if (!isUseCaseIdOk(useCaseId)) {
            return null;
        }

        return getUseCaseBundleMap().get(useCaseId);
    }

    @Nullable
    public synchronized UseCaseBundle remove(int useCaseId) {
        //从volley请求删除缓存Request的引用
        RepositoryVolleyManager.getInstance().remove(useCaseId);

        return (UseCaseBundle) getUseCaseBundleMap().remove(useCaseId);
    }

    /**
     * Cancels and unregisters every bundle whose page unique id equals viewUniqueId. The first
     * pass gathers the matches; the second cancels each one, removes it from the map and clears
     * its request reference in RepositoryVolleyManager.
     */
    public synchronized void remove(String viewUniqueId) {
        if (TextUtils.isEmpty(viewUniqueId)) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), "-> remove() viewUniqueId is empty!");
            return;
        }

        ConcurrentHashMap<Integer, UseCaseBundle> useCaseBundleMap = getUseCaseBundleMap();
        ArrayList<UseCaseBundle> removeBundleList = new ArrayList<>(1);
        for (int useCaseId : useCaseBundleMap.keySet()) {
            UseCaseBundle bundleTemp = useCaseBundleMap.get(useCaseId);
            if (bundleTemp != null) {
                if (viewUniqueId.equals(bundleTemp.getPageUniqueId())) {
                    removeBundleList.add(bundleTemp);
                }
            }
        }

        for (int i = 0; i < removeBundleList.size(); i++) {
            UseCaseBundle bundleTemp = removeBundleList.get(i);
            bundleTemp.cancel();
            useCaseBundleMap.remove(bundleTemp.getUseCaseId());

            //从volley请求删除缓存Request的引用
            RepositoryVolleyManager.getInstance().remove(bundleTemp.getUseCaseId());
        }
    }

    /**
     * 生成新的useCaseId（从500000起递增）
     */
    public synchronized int createUseCaseId() {
        if (mActionSeqCreator == null) {
            mActionSeqCreator = new AtomicInteger();
        }
        // The first call returns 500001, the next 500002, and so on. Once the counter passes
        // Integer.MAX_VALUE minus 500000, the sum wraps negative and isUseCaseIdOk would reject
        // it.
        return 500000 + mActionSeqCreator.incrementAndGet();
    }

    public synchronized int getSize() {
        return getUseCaseBundleMap().size();
    }

    @NonNull
    private ConcurrentHashMap<Integer, UseCaseBundle> getUseCaseBundleMap() {
        if (mUseCaseBundleMap == null) {
            mUseCaseBundleMap = new ConcurrentHashMap<>();
        }
        return mUseCaseBundleMap;
    }

    private boolean isUseCaseIdOk(int useCaseId) {
        // Only positive ids pass. For example, 0 or -5 is reported and yields false, while
        // generated ids from 500001 upward pass.
        boolean isError = useCaseId <= 0;
        if (isError) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), " -> isUseCaseIdOk() -> (isError==true), useCaseId:" + useCaseId);
        }

        return !isError;
    }

    private boolean isUseCaseBundleEmpty(UseCaseBundle useCaseBundle) {
        boolean isEmpty = useCaseBundle == null;
        if (isEmpty) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), "isUseCaseBundleEmpty() -> useCaseBundle is empty!");
        }

        return isEmpty;
    }
}
