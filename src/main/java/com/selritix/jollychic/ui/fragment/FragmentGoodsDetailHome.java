/*
 * Hosts stacked product-detail pages in one screen by cycling item fragments through a ring of
 * FrameLayouts keyed 1 to N, with N read from settings and capped by five layout ids. A
 * key-to-GoodsDetailItemModel map is built lazily on first lookup and mShowFragmentKey names the
 * visible slot; forward and back navigation both step to the next key with wrap-around, so forward
 * pages beyond N reuse the oldest slot. Item fragments reach this host through
 * GoodsItemCallbackImpl, which forwards navigation, cart, login, reminder and share requests,
 * while activity results, screen reports and page results are relayed to the visible item.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.server.GoodsDetailEntity;
import com.selritix.jollychic.data.entity.server.KeyValueEntity;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.model.normal.GoodsDetailItemModel;
import com.selritix.jollychic.ui.adapter.AdapterGoodsImage;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.ICallback;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogShare;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.helper.StatusBarManager;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：商品详情主入口
 *
 */
public class FragmentGoodsDetailHome extends BaseFragment {

    public static final String TAG = "Jollychic:" + FragmentGoodsDetailHome.class.getSimpleName();
    /** 起始key值 */
    private static final int KEY_ITEM_BEGIN = 1;

    /** 当前显示页面 key值 */
    private int mShowFragmentKey;
    /** 每个控制条目的区间Map集合 */
    private HashMap<Integer, GoodsDetailItemModel> mGoodsDetailControlerMap;
    /** 控制条目数量的 id List集合 */
    private SparseArray<Integer> mGoodsFrameLayoutIdSa;
    /** 单据详情的Bundle对象可用 */
    private boolean mIsGoodsDetailBundleOk;

    /** facebook回调对象 */
    private CallbackManager mCallbackManager;

    /** sku 的Dialog对象 */
    private FragmentDialogSKU mDialogSKU;

    @Override
    public String getTagClassName() {
        return "GoodsDetail";
    }

    /**
     * This page code is what the host passes to items in onCallback and as all three codes of the
     * page result replayed after a back step.
     */
    @Override
    public short getPageCode() {
        return 22;
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetail";
    }

    /**
     * Hides the status bar while this screen is shown; onPauseActive and onDestroy show it again,
     * and handleOnFragmentResult hides it once more on return.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        StatusBarManager.getInstance().showOrHideStatusBar(false);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_home;
    }

    /**
     * Screen reports are delegated to the visible item and skipped until the control map exists
     * and a key of at least 1 has been chosen.
     */
    @Override
    public void onSendScreen(Context context, String preScreen) {
        if (isGoodsDetailHomeInit()) {
            onSendScreen(mShowFragmentKey, preScreen);
        }
    }

    /**
     * Restores the status bar that showTitleBarView hid.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StatusBarManager.getInstance().showOrHideStatusBar(true);
    }

    /**
     * On pause the status bar comes back and the visible item receives the same onCallback that
     * changeGoodsFragment sends to a page it is about to hide.
     */
    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        StatusBarManager.getInstance().showOrHideStatusBar(true);
        stopItemTicker();
    }

    /**
     * Validates the arguments bundle and stores the result in mIsGoodsDetailBundleOk for bindData;
     * only a valid bundle forces the lazy build of FrameLayouts and map, which also creates the
     * first item fragment, and that build needs mFragmentView already inflated.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        if (checkGoodsDetailBundle("initVariable()")) {
            checkGoodsDetailControlerMapNotEmpty();
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    /**
     * Starts on key 1 and attaches the fragment created during the map build to its FrameLayout;
     * there is no previous page to hide, and false makes it an add rather than a replace.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (mIsGoodsDetailBundleOk) {
            changeShowFragmentKey(KEY_ITEM_BEGIN);
            changeGoodsFragment(
                    getFrameLayout(mShowFragmentKey), null, getItemFragment(mShowFragmentKey), false);

        }
    }

    /**
     * Back goes through doBack so a stacked item page is unwound before the host itself pops.
     */
    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public void onServerOkResponse(int requestCode, String url, String message, JSONObject jsonObject, int errorCode) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String url, VolleyError volleyError, String traceId, int requestCode) {
        return false;
    }

    /**
     * Loader入口对象
     * <p>
     * @param goodsDetailBundle {@link GoodsDetailBundle}
     * */
    public static FragmentGoodsDetailHome getInstance(GoodsDetailBundle goodsDetailBundle) {
        // The bundle is stored under the argument key that checkGoodsDetailBundle validates and
        // createGoodsDetailControlerMap reads to create the page for slot 1.
        Bundle args = new Bundle();
        args.putSerializable("key_goods_detail_params", goodsDetailBundle);
        FragmentGoodsDetailHome fragment = new FragmentGoodsDetailHome();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Results go first to the Facebook CallbackManager, which exists only after fbShare has run,
     * and then to the visible item fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 传递回到facebook处理*/
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        /** 传递给Item处理*/
        if (getItemFragment(mShowFragmentKey) != null) {
            getItemFragment(mShowFragmentKey).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * If the host or visible item is no longer alive the result is dropped and the host backs out
     * through processBack; otherwise it reaches the visible item with the status bar hidden again.
     */
    @Override
    protected void onFragmentResult(short requestPage, short responsePage, short flag, Bundle args) {

        /** 子页面被回收了则直接回退 */
        if (isGoodsDetailDirty()) {
            processBack();
            return;
        }

        handleOnFragmentResult(requestPage, responsePage, flag, args);
    }

    /** 获取回退的参数对象 */
    @Override
    public Bundle getBackBundle() {
        // The dirty check also covers a missing item fragment, so the dereference after it only
        // runs when the visible item exists.
        return isGoodsDetailDirty() ? null : getItemFragment(mShowFragmentKey).getBackBundle();
    }

    /** 处理回退事件 */
    private void doBack() {

        /** 单据详情脏了直接后退 */
        if (isGoodsDetailDirty()) {
            // A dead host or item skips all slot handling and pops the host directly.
            super.onKeyBack();
            return;
        }

        // Back uses the same next-key step as forward navigation; an empty next slot pops the
        // whole host, otherwise the other slot is shown and the current page is removed, cleared
        // and unlinked. With the default of two layers and key 2 visible, the next key is 1, the
        // page opened before it.
        int nextKey = getNextKey();
        if (isPopGoodsHomeFragment(nextKey)) {
            removeGoodsFragment(getItemFragment(mShowFragmentKey));
            super.onKeyBack();
        } else {

            /** 切换View */
            toggleGoodsItemFrameLayout(nextKey);

            /** 处理Fragment 关系 */
            showPreviousGoodsFragment(getItemFragment(mShowFragmentKey), getItemFragment(nextKey));
            // Clearing happens while the model still points at the leaving page; unlinking it
            // right after means a later forward step into this slot takes the add path, and a back
            // step that reaches it pops the host.
            clearFragmentGoodsItem(getItemFragment(mShowFragmentKey));

            /** 置空先前层针对该Fragment的引用 */
            getGoodsDetailUiEntity(mShowFragmentKey).setFragment(null);

            /** 更换显示key值 */
            changeShowFragmentKey(nextKey);

            /** 发送页面统计 */
            onSendScreen(nextKey, getTagGAScreenName());
            // The newly visible item gets a page result carrying this host's page code in every
            // code field and no arguments, which also hides the status bar again.
            handleOnFragmentResult(getPageCode(), getPageCode(), getPageCode(), null);
        }
    }

    /**
     * 单据详情脏了:
     * <p>
     * 包括页面被回收，Activity为空等一系列脏了的条件满足其一就认为是脏的
     * <p>
     * @return true 满足脏条件 false 单据详情页面是活的
     * */
    private boolean isGoodsDetailDirty() {
        // mFragmentView is tested first, so the lookups after it, which may build the map from
        // that view, only run once the view exists; any single failed condition marks the screen
        // dirty.
        if (mFragmentView == null
                || getActivity() == null
                || getGoodsDetailUiEntity(mShowFragmentKey) == null
                || getItemFragment(mShowFragmentKey) == null
                || getItemFragment(mShowFragmentKey).getActivity() == null
                ) {
            return true;
        } else {
            return false;
        }
    }

    /** 添加Fragment到FragmentGoodsHome中显示 */
    private void addGoodsFragment(GoodsDetailBundle goodsDetailBundle) {

        // The new page goes into the next slot of the ring; with three layers and key 3 visible it
        // lands in slot 1, and if that slot still holds an older page the transaction replaces it
        // instead of adding.
        int nextKey = getNextKey();
        toggleGoodsItemFrameLayout(nextKey);

        /** 再次看查看之前看过的调整Fragment显示逻辑 */
        boolean isNextFragmentInControler = getItemFragment(nextKey) != null ? true : false;

        FragmentGoodsDetailItem fragmentGoodsDetailItem = createFragmentGoodsDetailItem(goodsDetailBundle);
        changeGoodsFragment(
                getFrameLayout(nextKey),
                getItemFragment(mShowFragmentKey),
                fragmentGoodsDetailItem,
                isNextFragmentInControler);
        // The key must change only after toggleGoodsItemFrameLayout and changeGoodsFragment, both
        // of which read the current key to find the outgoing slot and page.
        changeShowFragmentKey(nextKey);

        // getItemFragment(nextKey) still returns the displaced older page here because the model
        // is updated only on the next line, so clear runs on the old occupant and not on the new
        // fragment.
        if (isNextFragmentInControler) {
            clearFragmentGoodsItem(getItemFragment(nextKey));
        }

        getGoodsDetailUiEntity(nextKey).setFragment(fragmentGoodsDetailItem);

    }

    /** 切换FragmentGoodsHome中显示的Fragment */
    private void changeGoodsFragment(
            FrameLayout nextFrameLayout,
            FragmentGoodsDetailItem previousGoodsFragment,
            FragmentGoodsDetailItem nextGoodsFragment,
            boolean isNextFragmentInControler) {

        // A null new fragment is reported through ToolException and no transaction is started.
        if (nextGoodsFragment == null) {
            ToolException.throwIllegalAccessError(
                    FragmentGoodsDetailHome.class.getSimpleName(),
                    "changeGoodsFragment() nextGoodsFragment==null!"
                    + " previousGoodsFragment:" + previousGoodsFragment
                    + ", isNextFragmentInControler:" + isNextFragmentInControler);
        } else {

            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();

            // The outgoing page is notified and then hidden rather than removed, so it stays in
            // the child FragmentManager and showPreviousGoodsFragment can show it again.
            if (previousGoodsFragment != null) {
                previousGoodsFragment.onCallback(getPageCode(), 0, null);
                transaction.hide(previousGoodsFragment);
            }

            // replace swaps out whatever sits in that container, which is the older page when a
            // slot is reused; add is used for an empty slot.
            if (isNextFragmentInControler) {
                transaction.replace(nextFrameLayout.getId(), nextGoodsFragment);
            } else {
                transaction.add(nextFrameLayout.getId(), nextGoodsFragment);
            }

            transaction.commit();
        }

    }

    /** 显示前一个Fragment */
    private void showPreviousGoodsFragment(
            FragmentGoodsDetailItem currentFragment,
            FragmentGoodsDetailItem previousFragment) {

        // Both fragments are required; if either is missing no transaction is made, though doBack
        // still clears and unlinks the current page afterwards.
        if (currentFragment == null || previousFragment == null) {
            return;
        }

        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();

        // The leaving page is removed for good, unlike the forward path, which only hides it.
        transaction.remove(currentFragment);

        transaction.show(previousFragment);

        transaction.commit();

    }

    /** 移除Fragment */
    private void removeGoodsFragment(FragmentGoodsDetailItem fragmentItem) {
        if (fragmentItem == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(fragmentItem);
        // commitAllowingStateLoss lets this removal go through even after the activity state has
        // been saved, just before the host itself pops.
        transaction.commitAllowingStateLoss();
    }

    /** 是否弹出GoodsHomeFragment */
    private boolean isPopGoodsHomeFragment(int nextKey) {
        // An empty next slot means no earlier page is kept there, so back leaves the whole host.
        return (getItemFragment(nextKey) == null);
    }

    /** 获取当前Key的下一个值 */
    private int getNextKey() {
        int keyTemp = mShowFragmentKey;
        int KEY_ITEM_MAX = getMaxKey();
        // Valid keys run from 1 to N and the next key is key % N + 1: with N = 3, 1 goes to 2, 2
        // to 3 and 3 back to 1. A key outside the range, such as 0 before bindData sets it, is
        // reported through ToolException and 1 is returned if that call comes back.
        if (keyTemp > KEY_ITEM_BEGIN - 1 && keyTemp <= KEY_ITEM_MAX) {
            return keyTemp % getGoodsItemsDeepCount() + KEY_ITEM_BEGIN;
        } else {
            ToolException.throwIllegalStateExceptionError(
                    "IllegalStateException",
                    "== FragmentGoodsDetailHome -> getNextKey(), keyTemp="
                            + keyTemp
                            + ", max:"
                            + KEY_ITEM_MAX);
            return 1;
        }
    }

    /** 获取最大值Key */
    private int getMaxKey() {
        // With KEY_ITEM_BEGIN at 1 this equals the layer count, for example 3 with three layers.
        return KEY_ITEM_BEGIN + getGoodsItemsDeepCount() - 1;
    }

    /** 获取指定key值的实体对象 */
    private GoodsDetailItemModel getGoodsDetailUiEntity(int key) {
        // Every key lookup passes through here, so the first lookup of any kind builds the views
        // and the map; a key with no entry yields null.
        checkGoodsDetailControlerMapNotEmpty();
        return mGoodsDetailControlerMap.get(key);
    }

    /** 获取指定key值的FrameLayout对象 */
    private FrameLayout getFrameLayout(int key) {
        return getGoodsDetailUiEntity(key).getFrameLayout();
    }

    /** 控制查询单个FrameLayout显隐 */
    private void toggleItemFrameLayout(int key, int visibility) {
        getFrameLayout(key).setVisibility(visibility);
    }

    /** 获取指定key值的Fragment */
    private FragmentGoodsDetailItem getItemFragment(int key) {
        return getGoodsDetailUiEntity(key).getFragment();
    }

    /** 检查控制Map是否添加了 FrameLayout布局资源 */
    private void checkGoodsDetailControlerMapNotEmpty() {

        // Builds only while the map is missing or empty; the FrameLayouts must be added before the
        // map is created because the map is filled from the container's children.
        if (mGoodsDetailControlerMap == null || mGoodsDetailControlerMap.isEmpty()) {

            RelativeLayout rlGoodsHome = (RelativeLayout) mFragmentView.findViewById(R.id.rlGoodsDetailHome);

            /** 初始化设置UI View */
            addFrameLayoutViews(rlGoodsHome);

            /** 初始FrameLayout依赖View对象 */
            mGoodsDetailControlerMap = createGoodsDetailControlerMap(rlGoodsHome);
        }

    }

    /** 创建Map控制集合 */
    private HashMap<Integer, GoodsDetailItemModel> createGoodsDetailControlerMap(
            RelativeLayout rlGoodsHome) {
        HashMap<Integer, GoodsDetailItemModel> goodsDetailMap = new HashMap<>();

        if (rlGoodsHome == null) {
            ToolException.throwIllegalStateExceptionError(
                    FragmentGoodsDetailHome.class.getSimpleName(),
                    "createGoodsDetailControlerMap() -> rlGoodsHome==null");
        } else {

            // Child i gets key i + 1, so three FrameLayouts become keys 1, 2 and 3; each child is
            // cast to FrameLayout, so the container must hold only the views added by
            // addFrameLayoutViews.
            for (int i = 0; i < rlGoodsHome.getChildCount(); i++) {
                int key = KEY_ITEM_BEGIN + i;
                goodsDetailMap.put(key, new GoodsDetailItemModel(key, (FrameLayout) rlGoodsHome.getChildAt(i)));
            }

            /** 初始化显示第一个Fragment */
            if (goodsDetailMap.get(KEY_ITEM_BEGIN) != null
                    && checkGoodsDetailBundle("createGoodsDetailControlerMap()")) {
                // Only slot 1 gets a fragment at build time, made from the arguments bundle; the
                // other slots stay empty until addGoodsFragment fills them.
                GoodsDetailBundle goodsDetailBundle = (GoodsDetailBundle) this.getArguments().getSerializable("key_goods_detail_params");
                goodsDetailMap.get(KEY_ITEM_BEGIN).setFragment(createFragmentGoodsDetailItem(goodsDetailBundle));
            }

        }

        return goodsDetailMap;
    }

    /** 添加FrameLayout View到底层View */
    private void addFrameLayoutViews(RelativeLayout rlGoodsHome) {

        if (rlGoodsHome == null) {
            ToolException.throwIllegalStateExceptionError(
                    FragmentGoodsDetailHome.class.getSimpleName(),
                    "addFrameLayoutViews() -> rlGoodsHome==null");
            return;
        }

        // Existing children are removed so a rebuild does not stack a second set of layers.
        if (rlGoodsHome.getChildCount() > 0) {
            rlGoodsHome.removeAllViews();
        }

        // One LayoutParams instance matching the parent in both directions is shared by every
        // layer, so the layers overlap and only their visibility decides which one is seen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        int goodsItemCount = getGoodsItemsDeepCount();
        // One FrameLayout per layer gets its fixed resource id; a key without an id comes back as
        // 0 and is skipped, and the byte counter suffices because the count never exceeds five.
        for (byte key = KEY_ITEM_BEGIN; key <= goodsItemCount; key++) {
            if (getFrameLayoutId(key) == 0) {
                continue;
            }
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.setId(getFrameLayoutId(key));
            rlGoodsHome.addView(frameLayout);
        }

    }

    /** 获取Key对应的FrameLayoutId */
    private int getFrameLayoutId(int key) {
        // A key without an entry is reported and yields 0, which addFrameLayoutViews treats as a
        // skip.
        if (getGoodsFrameLayoutIdSa().get(key) == null) {
            ToolException.throwIllegalStateExceptionError(
                    FragmentGoodsDetailHome.class.getSimpleName(),
                    "getFrameLayoutId() layoutId==null, key:" + key);
            return 0;
        } else {
            return getGoodsFrameLayoutIdSa().get(key);
        }
    }

    /** 获取可以显示的商品详情层数 */
    private int getGoodsItemsDeepCount() {
        // The setting is capped by the number of known ids and replaced by 2 when zero or
        // negative: 7 becomes 5, 0 or -3 becomes 2, and 3 stays 3.
        int count = SettingsManager.getSettingsManager(getActivity()).getGoodsDetailDeepNum();
            if (count > getGoodsFrameLayoutIdSa().size()) {
                count = getGoodsFrameLayoutIdSa().size();
            } else if (count <= 0) {
                count = 2;
            }
        return count;
    }

    /** 获取存放FrameLayout Id 集合 */
    private SparseArray<Integer> getGoodsFrameLayoutIdSa() {
        // Built once on demand, mapping keys 1 to 5 to the five layout ids; its size therefore
        // also caps the layer count.
        if (mGoodsFrameLayoutIdSa == null || mGoodsFrameLayoutIdSa.size() == 0) {
            mGoodsFrameLayoutIdSa = new SparseArray<>(5);
            int[] id = {
                    R.id.flGoodsFragmentItem1,
                    R.id.flGoodsFragmentItem2,
                    R.id.flGoodsFragmentItem3,
                    R.id.flGoodsFragmentItem4,
                    R.id.flGoodsFragmentItem5
            };
            for (int i = 0; i < id.length; i++) {
                mGoodsFrameLayoutIdSa.put(
                        KEY_ITEM_BEGIN + i, id[i]);
            }
        }
        return mGoodsFrameLayoutIdSa;
    }

    /** 更换显示的Key值 */
    private void changeShowFragmentKey(int nextKey) {
        this.mShowFragmentKey = nextKey;
    }

    /** 切换FrameLayout显示 */
    private void toggleGoodsItemFrameLayout(int nextKey) {
        // Reads the current key to hide its slot, so it must run before mShowFragmentKey changes.
        toggleItemFrameLayout(mShowFragmentKey, View.GONE);
        toggleItemFrameLayout(nextKey, View.VISIBLE);
    }

    private void clearFragmentGoodsItem(FragmentGoodsDetailItem fragmentGoodsDetailItem) {
        if (fragmentGoodsDetailItem != null) {
            fragmentGoodsDetailItem.clear();
        }
    }

    /**
     * 创建固定集合中Fragment
     * <p>
     * @param goodsDetailBundle {@link GoodsDetailBundle}
     * */
    private FragmentGoodsDetailItem createFragmentGoodsDetailItem(GoodsDetailBundle goodsDetailBundle) {
        // Each item page gets its own GoodsItemCallbackImpl bound to this host.
        return FragmentGoodsDetailItem.getInstance(goodsDetailBundle, new GoodsItemCallbackImpl());
    }

    /**
     * 检查商品详情Fragment入口时传递过来的实体对象是否正常:
     * <p>
     * @param accessFlag 访问标识
     * <p>
     * @return true 实体对象正常 false 实体对象异常
     * */
    private boolean checkGoodsDetailBundle(String accessFlag) {
        // Besides returning the result, every call overwrites mIsGoodsDetailBundleOk, which
        // bindData reads; a missing bundle is reported through ToolException with accessFlag
        // naming the caller.
        if (getArguments() == null || getArguments().getSerializable("key_goods_detail_params") == null) {
            ToolException.throwIllegalStateExceptionError(
                    FragmentGoodsDetailHome.class.getSimpleName(),
                    "checkGoodsDetailBundle() accessFlag:" + accessFlag);
            mIsGoodsDetailBundleOk = false;
        } else {
            mIsGoodsDetailBundleOk = true;
        }

        return mIsGoodsDetailBundleOk;
    }

    /** 判断GoodsDetailHome是否初始化就绪 */
    private boolean isGoodsDetailHomeInit() {
        // Reads the map field directly instead of going through getGoodsDetailUiEntity, so
        // checking readiness never triggers the lazy build.
        return mGoodsDetailControlerMap != null
                && !mGoodsDetailControlerMap.isEmpty()
                && mShowFragmentKey >= KEY_ITEM_BEGIN;
    }

    private void onSendScreen(int key, String preScreen) {
        // Reports the screen for the page in the given slot, which doBack uses for the slot it has
        // just shown; an empty slot reports nothing.
        if (getItemFragment(key) != null) {
            getItemFragment(key).onSendScreen(preScreen, true);
        }
    }

    private void handleOnFragmentResult(short requestPage, short responsePage, short flag, Bundle args) {
        // The status bar is hidden again because onPauseActive shows it whenever this screen is
        // left; the result then goes to the visible item if there is one.
        StatusBarManager.getInstance().showOrHideStatusBar(false);
        FragmentGoodsDetailItem fragment = getItemFragment(mShowFragmentKey);
        if (fragment != null) {
            fragment.onFragmentResult(requestPage, responsePage, flag, args);
        }
    }

    /** 跳转至登录页面 */
    private void jumpToFragmentLogin() {
        BusinessLogin.jumpToLogin(mainActivity,
                13,
                2011,
                getTagGAScreenName());
    }

    /**
     * 跳转到购物车
     */
    private void jumpToFragmentShoppingBag() {
        // When this screen was opened for a result by the page with code 35, it returns there with
        // the visible item's back bundle instead of stacking a new cart page.
        if (isEqualRequestPageCode((short) 35)) {
            popBackForResult(getPageCode(), getBackBundle());
        } else {
            addBackFragmentForResult(this, FragmentShoppingBag.getInstance());
        }
    }

    /** 点击加入购物车 */
    private void doAddToBag(ICallback callBack, int goodsId, String pvId) {
        // The dialog is kept in mDialogSKU so jumpFragmentPicGalleryForSKU can hand it on;
        // clearSKUDialog drops that reference.
        mDialogSKU = FragmentDialogSKU.getInstance(
                goodsId, pvId, getTagGAScreenName());
        mDialogSKU.showWithCallback(getActivity().getSupportFragmentManager(), callBack, (short) 1);
    }

    private void gotoFragmentComment(int goodsId) {
        addBackFragmentForResult(this, FragmentReview.getInstance(goodsId));
    }

    /** 跳转至图片浏览页面 */
    public void gotoFragmentPicGallery(
            ArrayList<String> galleryPicList,
            AdapterGoodsImage adapterGoodsImage) {
        // The gallery opens at the image the adapter currently shows.
        addBackFragmentForResult(this, FragmentPicGallery.getInstance(
                galleryPicList, adapterGoodsImage.getCurrPosition()));
    }

    public void jumpFragmentPicGalleryForSKU(ArrayList<String> galleryPicList) {
        // Passes the dialog kept by doAddToBag, which is null before any add-to-bag call and after
        // clearSKUDialog.
        BusinessSku.jumpToGoodsPicGallery(this, mDialogSKU, galleryPicList);
    }

    public void doRemindUser(GoodsDetailEntity goodsDetailEntity,
                             int goodsId,
                             TextView tvFlashRemind,
                             CardView cvFlashRemind,
                             String pvId) {
        // A null entity does nothing; a logged-out user is sent to login instead of subscribing to
        // the reminder.
        if (goodsDetailEntity != null) {
            if (mSettingsMgr.isLogin()) {
                BusinessGoodsDetail.do4RemindClick(mainActivity,
                        this, goodsDetailEntity, tvFlashRemind, cvFlashRemind, goodsId, pvId);
            } else {
                mainActivity.gotoLogin(10, 2014, getTagGAScreenName());
            }
        }
    }

    /** 展示分享 */
    private void showShare(String pvId, ICallback ICallback) {
        // The share dialog reports the user's choice back through the given callback.
        FragmentDialogShare fragmentDialogShare = FragmentDialogShare.getInstance(pvId);
        fragmentDialogShare.showWithCallback(getActivity().getSupportFragmentManager(), ICallback,
                (short) 4);
    }

    /** fb分享 */
    private void fbShare(String contentUrl, String... shareArray) {
        // Runs only with exactly three share strings; each run creates a fresh CallbackManager,
        // and onActivityResult forwards to it so fbCallBack receives the outcome.
        if (shareArray.length == 3) {
            mCallbackManager = CallbackManager.Factory.create();
            BusinessGoodsDetail.fbShare(this, mCallbackManager, fbCallBack, contentUrl, shareArray);
        }
    }

    /** whatsapp分享 */
    private void whatsappShare(String shareContent) {
        // Without the app installed, a failed share is recorded through sendBi4Failed and a toast
        // explains why.
        if (BusinessCommon.ifHavePackage(getActivity(), "com.whatsapp")) {
            BusinessGoodsDetail.whatappShare(getActivity(), shareContent);
        } else {
            sendBi4Failed("whatsapp");
            CustomToast.showToast(getActivity(), R.string.goodsDetail_share_no_whatapp);
        }
    }

    /** instagram分享 */
    private void instargramShare(Uri storeUri) {
        // Same installed-app check and failure handling as the WhatsApp path.
        if (BusinessCommon.ifHavePackage(getActivity(), "com.instagram.android")) {
            BusinessGoodsDetail.instagramShare(getActivity(), storeUri);
        } else {
            sendBi4Failed("instagram");
            CustomToast.showToast(getActivity(), R.string.goodsDetail_share_no_instagrm);
        }
    }

    /** twitter分享 */
    private void twitterShare(String shareContent, Uri shareImage) {
        BusinessGoodsDetail.twitterShare(getActivity(), shareContent, shareImage);
    }

    /** 复制url分享 */
    private void copyShare(String shareContent) {
        BusinessGoodsDetail.copyUrl(getActivity(), shareContent);
    }

    /** 点击分享失败bi上报 */
    private void sendBi4Failed(String social) {
        // The events need the visible item's page id, so nothing is sent when no item is shown;
        // the same share-result event goes to both LittleCubeEvt and CountlyManager.
        FragmentGoodsDetailItem fragmentGoodsDetailItem = getItemFragment(mShowFragmentKey);
        if (fragmentGoodsDetailItem != null) {
            LittleCubeEvt.sendEvent(fragmentGoodsDetailItem.getBiParamPvid(false),
                    "Share",
                    "result",
                    social,
                    "failed");

            CountlyManager.getInstance().sendEvent(
                    "goodsdetail_share_result",
                    getTagGAScreenName(),
                    new String[]{"lbl", "res"},
                    new String[]{social, "failed"});
        }
    }

    /** facebook分享结果回调 */
    private FacebookCallback fbCallBack = new FacebookCallback() {
        // Each outcome sends the same event pair as sendBi4Failed, with result send, cancel or
        // failed; the result object is not read.
        @Override
        public void onSuccess(Object result) {
            FragmentGoodsDetailItem fragmentGoodsDetailItem = getItemFragment(mShowFragmentKey);
            if (fragmentGoodsDetailItem != null) {
                LittleCubeEvt.sendEvent(fragmentGoodsDetailItem.getBiParamPvid(false),
                        "Share",
                        "result",
                        "facebook",
                        "send");

                CountlyManager.getInstance().sendEvent(
                        "goodsdetail_share_result",
                        getTagGAScreenName(),
                        new String[]{"lbl", "res"},
                        new String[]{"facebook", "send"});
            }
        }

        @Override
        public void onCancel() {
            FragmentGoodsDetailItem fragmentGoodsDetailItem = getItemFragment(mShowFragmentKey);
            if (fragmentGoodsDetailItem != null) {
                LittleCubeEvt.sendEvent(fragmentGoodsDetailItem.getBiParamPvid(false),
                        "Share",
                        "result",
                        "facebook",
                        "cancel");

                CountlyManager.getInstance().sendEvent(
                        "goodsdetail_share_result",
                        getTagGAScreenName(),
                        new String[]{"lbl", "res"},
                        new String[]{"facebook", "cancel"});
            }
        }

        @Override
        public void onError(FacebookException e) {
            FragmentGoodsDetailItem fragmentGoodsDetailItem = getItemFragment(mShowFragmentKey);
            if (fragmentGoodsDetailItem != null) {
                LittleCubeEvt.sendEvent(fragmentGoodsDetailItem.getBiParamPvid(false),
                        "Share",
                        "result",
                        "facebook",
                        "failed");

                CountlyManager.getInstance().sendEvent(
                        "goodsdetail_share_result",
                        getTagGAScreenName(),
                        new String[]{"lbl", "res"},
                        new String[]{"facebook", "failed"});
            }
        }
    };

    private void stopItemTicker() {
        // Skipped when dirty, which also covers a missing root view, so a pause after the views
        // are gone does not touch the map.
        if (!isGoodsDetailDirty()) {
            FragmentGoodsDetailItem fragment = getItemFragment(mShowFragmentKey);
            if (fragment != null) {
                fragment.onCallback(getPageCode(), 0, null);
            }
        }
    }

    private void clearSKUDialog() {
        // Only drops the reference; the dialog itself is not dismissed here.
        if (mDialogSKU != null) {
            mDialogSKU = null;
        }
    }

    private void jumpToSkuDetail(ArrayList<KeyValueEntity> list) {
        // Opens the detail page only when ToolList.getSize reports at least one entry.
        if (ToolList.getSize(list) > 0) {
            addBackFragmentForResult(this,
                    FragmentGoodsDetailSku.getInstance(list));
        }
    }

    /**
     * Bridges each item page's requests to the host's private methods; since it is an inner class,
     * every call acts on the host and on whichever slot mShowFragmentKey currently names.
     */
    class GoodsItemCallbackImpl extends GoodsItemCallback {

        @Override
        public void addGoodsFragment(GoodsDetailBundle goodsDetailBundle) {
            FragmentGoodsDetailHome.this.addGoodsFragment(goodsDetailBundle);
        }

        @Override
        public String getGaScreen() {
            return FragmentGoodsDetailHome.this.getTagGAScreenName();
        }

        @Override
        public void jumpToFragmentLogin() {
            FragmentGoodsDetailHome.this.jumpToFragmentLogin();
        }

        @Override
        public void doAddToBag(ICallback callBack, int goodsId, String pvId) {
            FragmentGoodsDetailHome.this.doAddToBag(callBack, goodsId, pvId);
        }

        @Override
        public void gotoReview(int goodsId) {
            FragmentGoodsDetailHome.this.gotoFragmentComment(goodsId);
        }

        @Override
        public void gotoFragmentPicGallery(ArrayList<String> galleryPicList, AdapterGoodsImage adapterGoodsImage) {
            FragmentGoodsDetailHome.this.gotoFragmentPicGallery(galleryPicList, adapterGoodsImage);
        }

        @Override
        public void doRemindUser(GoodsDetailEntity goodsDetailEntity, int goodsId, TextView tvFlashRemind, CardView cvFlashRemind, String pvId) {
            FragmentGoodsDetailHome.this.doRemindUser(goodsDetailEntity, goodsId, tvFlashRemind, cvFlashRemind, pvId);
        }

        @Override
        public void showShare(String pvId, ICallback ICallback) {
            FragmentGoodsDetailHome.this.showShare(pvId, ICallback);
        }

        @Override
        public void shareFacebook(String contentUrl, String... shareArray) {
            FragmentGoodsDetailHome.this.fbShare(contentUrl, shareArray);
        }

        @Override
        public void shareWhatapp(String shareContent) {
            FragmentGoodsDetailHome.this.whatsappShare(shareContent);
        }

        @Override
        public void shareInstagram(Uri storeUri) {
            FragmentGoodsDetailHome.this.instargramShare(storeUri);
        }

        @Override
        public void shareTwitter(String shareContent, Uri shareImage) {
            FragmentGoodsDetailHome.this.twitterShare(shareContent, shareImage);
        }

        @Override
        public void copyUrl(String shareContent) {
            FragmentGoodsDetailHome.this.copyShare(shareContent);
        }

        @Override
        public void jump2Home() {
            FragmentGoodsDetailHome.this.changeFragmentToHome();
        }

        @Override
        public void jump2ShoppingBag() {
            FragmentGoodsDetailHome.this.jumpToFragmentShoppingBag();
        }

        @Override
        public void doBack() {
            FragmentGoodsDetailHome.this.doBack();
        }

        @Override
        public void clearSKUDialog() {
            FragmentGoodsDetailHome.this.clearSKUDialog();
        }

        @Override
        public void jumpFragmentPicGalleryForSKU(ArrayList<String> galleryPicList) {
            FragmentGoodsDetailHome.this.jumpFragmentPicGalleryForSKU(galleryPicList);
        }

        @Override
        public void jumpToActiveByDeepLink(String deepLinkUri) {
            // Empty deep links are ignored; others are turned into a Uri and handled with this
            // host as the starting fragment.
            if (!TextUtils.isEmpty(deepLinkUri)) {
                Uri uri = BusinessNotification.createUri(deepLinkUri);
                BusinessNotification.analysisDeepLink(mainActivity, FragmentGoodsDetailHome.this, uri);
            }
        }

        @Override
        public void jumpToDesc(ArrayList<KeyValueEntity> list) {
            FragmentGoodsDetailHome.this.jumpToSkuDetail(list);
        }
    }

    /**
     * Contract through which item pages reach their host, implemented by GoodsItemCallbackImpl.
     */
    public abstract class GoodsItemCallback {

        /** 添加商品单据详情Fragment */
        public abstract void addGoodsFragment(GoodsDetailBundle goodsDetailBundle);

        /** 获取GA页面名称 */
        public abstract String getGaScreen();

        /** 跳转至登录页面 */
        public abstract void jumpToFragmentLogin();

        /** 添加到购物袋 */
        public abstract void doAddToBag(ICallback callBack, int goodsId, String pvId);

        /** 跳转到评论页面 */
        public abstract void gotoReview(int goodsId);

        /** 跳转至图片浏览页面 */
        public abstract void gotoFragmentPicGallery(
                ArrayList<String> galleryPicList,
                AdapterGoodsImage adapterGoodsImage);

        /** flash消息订阅 */
        public abstract void doRemindUser(GoodsDetailEntity goodsDetailEntity,
                                          int goodsId,
                                          TextView tvFlashRemind,
                                          CardView cvFlashRemind,
                                          String pvId);

        /** 分享 */
        public abstract void showShare(String pvId, ICallback ICallback);

        /** facebook分享 */
        public abstract void shareFacebook(String contentUrl, String... shareArray);

        /** whatsapp分享 */
        public abstract void shareWhatapp(String shareContent);

        /** instagram分享 */
        public abstract void shareInstagram(Uri storeUri);

        /** twitter 分享 */
        public abstract void shareTwitter(String shareContent, Uri shareImage);

        /** 复制链接 */
        public abstract void copyUrl(String shareContent);

        /** 首页 */
        public abstract void jump2Home();

        /** 购物袋 */
        public abstract void jump2ShoppingBag();

        /** 返回上层页面 */
        public abstract void doBack();

        /** 清理SKU Dialog */
        public abstract void clearSKUDialog();

        /**
         * 底层SKU Dialog 跳转到放大图片页面
         * @param imageList 图片数据源
         * */
        public abstract void jumpFragmentPicGalleryForSKU(ArrayList<String> imageList);

        /** 根据deeplink跳转 */
        public abstract void jumpToActiveByDeepLink(String deeplink);

        /**
         * 跳转到详情
         */
        public abstract void jumpToDesc(ArrayList<KeyValueEntity> skuList);

    }
}
