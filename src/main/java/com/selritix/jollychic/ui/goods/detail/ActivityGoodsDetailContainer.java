/*
 * Hosts product detail pages as a stack of FragmentGoodsDetail inside one activity. pushDetail
 * hides the current top page and adds a new one, keeping at most two pages alive. Back presses
 * unwind that stack one page at a time before the activity itself leaves. Each new page gets an
 * analytics trace derived from the previous page's trace. Activity results, dialog callbacks and
 * share outcomes are all forwarded to the top page, and isStackInvalid guards every such path.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.FragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.share.ShareResultHandler;

import java.util.LinkedList;

/**
 * 商品详情页容器
 * 新的详情页以栈的方式叠加在当前页上；
 * 返回时依次退出最新的详情页，退到最后一个时退出本页
 */
@Route(path = "/app/ui/goods/detail/ActivityGoodsDetailContainer", extras = 3)
public class ActivityGoodsDetailContainer extends ActivityMvpBase
                                                         <GoodsDetailViewParams, IBasePresenter.ISubPresenter, IBaseView.ISubView> {

    private final static String TAG = "Jollychic:" + ActivityGoodsDetailContainer.class.getCanonicalName();

    /**
     * Detail pages in push order; the last element is the visible page and the one that receives
     * forwarded events. pushDetail caps the list at two entries.
     */
    private LinkedList<FragmentGoodsDetail> fragmentStack;
    /**
     * Recreated on each shareDetail and cleared in onDestroyBefore, so it is non-null only after a
     * share has been started.
     */
    private CallbackManager mCallbackManager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_goods_detail_home;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @NonNull
    @Override
    public String getTagGAScreenName() {
        return "GoodsDetail";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20039;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The stack must exist before pushDetail runs. The first page is built from the activity's
        // own view params, and since there is no previous fragment its trace is taken from those
        // params.
        this.fragmentStack = new LinkedList<>();
        pushDetail(getViewParams());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Each bag-count refresh event redraws the bottom view of every active page in the stack,
        // not only the top one.
        registerEvent(obj -> refreshBagNum(obj), "action_type_refresh_bag_num");
    }

    private void refreshBagNum(Object obj) {
        refreshVisibleDetails();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // On returning to this activity, the visible page's view params get a fresh UUID as their
        // view id, so analytics records a new view.
        if (!isStackInvalid()) {
            BusinessAnalytics.changeViewId(resolveViewParams(fragmentStack.getLast()),
                    AppUtils.generateUuid());
        }
    }

    @Override
    protected void onDestroyBefore() {
        mCallbackManager = null;
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // Only the top of the stack counts as current; hidden lower pages return false.
        return !isStackInvalid()
                && fragmentStack.getLast() == fragment;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel result) {
        if (isStackInvalid()) {
            return;
        }

        // The Facebook callback manager receives results only for this one request code and only
        // after a share has created it; the result is still forwarded to the page below.
        if (64207 == result.getRequestCode()
                && null != mCallbackManager) {
            mCallbackManager.onActivityResult(result.getRequestCode(),
                    result.getResultCode(), result.getResultIntent());
        }

        if (result.getResultCode() != 103) {
            fragmentStack.getLast().onActivityResult(
                    result.getRequestCode(),
                    result.getResultCode(),
                    result.getResultIntent());
        } else {
            // 结果码为103时重新请求当前详情数据
            refreshLastDetail();
        }
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, @Nullable Intent data) {
        if (isStackInvalid()) {
            return;
        }
        fragmentStack.getLast().onDialogCallback(requestCode, resultCode, data);
    }

    /**
     * 以最新的参数入参进行渲染
     */
    public void pushDetail(@NonNull GoodsDetailViewParams params) {
        // The removal, the hide and the add all share one transaction. It is committed allowing
        // state loss, so a push after state has been saved does not throw.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Trimming happens before the top is read. With [A, B] on the stack, A is removed and B
        // stays the previous page, so this push leaves [B, C].
        removeOldestDetail(transaction);

        final FragmentGoodsDetail preFragment = getLastFragmentInStack();
        if (null != preFragment) {
            // The outgoing page finishes its exit handling and is only hidden, not removed, so a
            // later back press can show it again.
            preFragment.onPageExit();
            transaction.hide(preFragment);
        }

        final FragmentGoodsDetail newFragment = new FragmentGoodsDetail();

        initNewDetail(preFragment, newFragment, params);
        transaction.add(R.id.rl_goods_detail_home, newFragment);

        transaction.commitAllowingStateLoss();
        // The commit runs asynchronously. Until it does, the new fragment has no host activity,
        // and isStackInvalid treats the stack as invalid.
        fragmentStack.add(newFragment);
    }

    private FragmentGoodsDetail getLastFragmentInStack() {
        return CollectionUtil.size(fragmentStack) > 0 ? fragmentStack.getLast() : null;
    }

    /**
     * The previous trace comes from the previous fragment, or from the activity's params when
     * there is none. Only a real previous fragment causes params to receive a derived trace.
     * Either way the previous trace's spm fields are cleared, and params reach the fragment in its
     * arguments under "view_params_model".
     */
    private void initNewDetail(FragmentAnalyticsBase preFragment,
            FragmentAnalyticsBase newFragment, GoodsDetailViewParams params) {
        final ViewTraceModel preTraceModel
                = resolveViewParams(preFragment).getViewTraceModel();

        if (null != preFragment) {
            bindNextViewTrace(preTraceModel, params);
        }

        clearSpm(preTraceModel);

        final Bundle args = new Bundle();
        newFragment.setArguments(args);
        args.putParcelable("view_params_model", params);
    }

    /**
     * With no fragment (the first push), this falls back to the activity's own params.
     */
    private BaseViewParamsModel resolveViewParams(FragmentAnalyticsBase preFragment) {
        return null != preFragment ? preFragment.getViewParams() : getViewParams();
    }

    /**
     * Creates the next trace in the chain from the previous one, names it from the new params,
     * keeps the previous launcher code, and stores the result on the new params.
     */
    private void bindNextViewTrace(ViewTraceModel preTraceModel, GoodsDetailViewParams params) {
        final ViewTraceModel newTraceModel
                = BusinessAnalytics.createNextViewTraceModel(preTraceModel);

        newTraceModel.setViewName(GoodsDetailNavigator.buildViewName(params))
                .setLauncherCode(preTraceModel.getLauncherCode());

        params.setViewTraceModel(newTraceModel);
    }

    /**
     * Runs after bindNextViewTrace, so the next trace is derived while the previous trace still
     * holds both spm values.
     */
    private void clearSpm(ViewTraceModel preTraceModel) {
        preTraceModel.setNonhereditarySpm(null);
        preTraceModel.setItemSpm(null);
    }

    private void removeOldestDetail(FragmentTransaction transaction) {
        // Counted before the add, so at most one hidden previous page survives beside the page
        // about to be added.
        if (CollectionUtil.size(fragmentStack) >= 2) {
            FragmentGoodsDetail oldestFragment = fragmentStack.removeFirst();
            transaction.remove(oldestFragment);
        }
    }

    /**
     * A back press is consumed in steps. A playing video is stopped first and nothing else
     * happens. With one page, popDetail lets the activity leave. With two pages, the top is
     * dropped and the hidden page is shown. An invalid stack finishes the activity directly.
     */
    public void handleBack() {
        if (isStackInvalid()) {
            finish();
            return;
        }

        FragmentGoodsDetail lastFragment = fragmentStack.getLast();
        if (lastFragment.stopVideoIfPlaying()) {
            return;
        }

        if (CollectionUtil.size(fragmentStack) == 1) {
            popDetail();
        } else {
            backToPrevious();
        }
    }

    private void refreshVisibleDetails() {
        if (isStackInvalid()) {
            return;
        }

        for (FragmentGoodsDetail fragment : fragmentStack) {
            if (!fragment.isActive()) {
                continue;
            }
            fragment.refreshBottomView();
        }
    }

    /**
     * Copies the departing page's trace onto the activity's params before the base back handling
     * runs, so the activity leaves carrying the last page's trace.
     */
    private void popDetail() {
        if (!isStackInvalid()) {
            FragmentGoodsDetail fragment = fragmentStack.removeLast();
            fragment.onPageExit();

            getViewParams().setViewTraceModel(fragment.getViewTraceModel());
        }
        super.onKeyBack();
    }

    /**
     * handleBack calls this only when the stack holds at least two pages. The top page is removed
     * in its own transaction. The new top then gets a fresh view id and an empty fragment result
     * before being shown.
     */
    private void backToPrevious() {
        FragmentGoodsDetail topFragment = fragmentStack.removeLast();
        topFragment.onPageExit();
        removeDetail(topFragment);

        FragmentGoodsDetail newTopFragment = fragmentStack.getLast();
        BusinessAnalytics.changeViewId(newTopFragment.getViewParams(), AppUtils.generateUuid());

        newTopFragment.dispatchFragmentResult(new FragmentResultModel());
        showDetail(newTopFragment);
    }

    /**
     * Returns true for an empty stack, a null top, or a top not yet or no longer attached to an
     * activity; only the top entry is checked.
     */
    private boolean isStackInvalid() {
        if (CollectionUtil.size(fragmentStack) == 0) {
            return true;
        }
        FragmentGoodsDetail fragment = fragmentStack.getLast();
        return null == fragment || null == fragment.getActivity();
    }

    private void removeDetail(FragmentAnalyticsBase fragment) {
        if (null != fragment) {
            final FragmentTransaction transaction
                    = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void showDetail(FragmentAnalyticsBase fragment) {
        if (null != fragment) {
            final FragmentTransaction transaction
                    = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when the params carry no trace model or the app is not in the foreground. Each
     * call replaces the callback manager, so only the latest share's Facebook results are routed
     * through onActivityResultInner.
     */
    public void shareDetail(IBaseView iView, GoodsDetailViewParams viewParams, String goodsSn,
                            int shareType) {
        if (null == viewParams.getViewTraceModel() || !AppUtils.isAppForeground(this)) {
            return;
        }

        mCallbackManager = CallbackManager.Factory.create();
        iView.getMsgBox().showLoading(false);

        ShareResultHandler resultHandler = new ShareResultHandler(iView);
        resultHandler.setFacebookCallbacks(mCallbackManager, mShareCallback)
                .setTranceCode(viewParams.getTracingCode())
                .shareGoods(shareType, goodsSn);
    }

    private void refreshLastDetail() {
        if (isStackInvalid()) {
            return;
        }
        fragmentStack.getLast().requestDetailData();
    }

    /**
     * Share outcomes are tracked on the top page only, as "success", "cancel" or "failed".
     */
    private void dispatchAction(String action) {
        if (isStackInvalid()) {
            return;
        }
        fragmentStack.getLast().trackEvent(action);
    }

    //分享的回调
    private FacebookCallback<Sharer.Result> mShareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            onShareSuccess(result);
        }

        @Override
        public void onCancel() {
            dispatchAction("cancel");
        }

        @Override
        public void onError(FacebookException error) {
            dispatchAction("failed");
        }

        private void onShareSuccess(Sharer.Result result) {
            dispatchAction("success");
        }
    };

}
