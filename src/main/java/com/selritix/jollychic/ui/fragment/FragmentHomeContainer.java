/*
 * Hosts the five bottom-navigation tabs of the home screen as child fragments in one container
 * view. It caches tab fragments in a SparseArray keyed by tab position and switches between them
 * with hide/show or add/remove transactions. Tab clicks, the back key, external requests through
 * showAppointFragment4Type and the currency-change reset all end in changeShowFragment. That
 * method hides or removes the current tab, adds or shows the next one, forwards a pending result,
 * caches the tab and reports the screen. Page code, screen name, activity results and callbacks
 * are delegated to mCurrentFragment. Child tabs call back through JumpNextFragmentCallBackImpl to
 * open pages, share to Facebook or follow deep links.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.volley.error.base.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.serial.HomeContainerResultEntity;
import com.selritix.jollychic.data.entity.serial.HomeNavigationBarEntity;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessMainActivity;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : Home界面Fragment容器
 *     note   : Home界面所有Fragment容器
 *
 * </pre>
 */

public class FragmentHomeContainer extends BaseFragment {

    /***************tag********************/
    private final static String TAG = "Jollychic:" + FragmentHome.class.getSimpleName();
    /**************底部导航栏选中索引(外部需要使用，public)***********************/
    public static final byte NAVIGATION_BAR_ONE_INDEX   = 0;
    /**
     * Tab positions index mNavBarList, the items of bnNavBar and the keys of mShowFragmentSa
     * alike, so they must follow the order in which initNavBarView adds items.
     */
    private static final byte NAVIGATION_BAR_TWO_INDEX   = 1;
    private static final byte NAVIGATION_BAR_THREE_INDEX = 2;
    private static final byte NAVIGATION_BAR_FOUR_INDEX  = 3;
    private static final byte NAVIGATION_BAR_FIVE_INDEX  = 4;
    /************************底部导航栏页面展示(可变)******************************/
    private SparseArray<BaseFragment> mShowFragmentSa;
    /***************************底部导航栏View(不变)*****************************/
    private BottomNavigationBar bnNavBar;
    /*************************底部导航栏标题组*********************************/
    private List<HomeNavigationBarEntity> mNavBarList;
    /**
     * The tab fragment now shown. It is null until the first changeShowFragment and again briefly
     * inside doResultReturnFromSetting. onActivityResult, getBackBundle, onCallback and the
     * non-currency branch of onFragmentResult dereference it directly, so they assume a tab has
     * already been shown.
     */
    private BaseFragment              mCurrentFragment;
    /**
     * Set by showAppointFragment4Type just before selectTab, so the next sendScreenForInside skips
     * one screen report and resets the flag.
     */
    private boolean                           isJumpFromExternal = false;
    /**
     * Result waiting to be delivered after an external jump. doFragmentResultAfterChange uses it
     * at most once and clears it in both of its branches.
     */
    private HomeContainerResultEntity mResultEntity;
    /**
     * Previous screen name used for the screen report when no tab is current yet. It comes from
     * onSendScreen, or is "Settings" after a currency reset.
     */
    private String                            mFirstPreScreenName;
    /**
     * Selecting a different tab switches content through doClickNavBar; reselecting the current
     * tab only scrolls the home tab back to the top.
     */
    private BottomNavigationBar.OnTabSelectedListener mOnTabSelectedListener = new BottomNavigationBar.OnTabSelectedListener(){
        @Override
        public void onTabSelected(int position) {
            //点击导航栏条目
            doClickNavBar(position);
        }

        @Override
        public void onTabUnselected(int position) {

        }

        @Override
        public void onTabReselected(int position) {
            // Only FragmentHome exposes svHomeContainer here, so reselecting any other tab does
            // nothing.
            if (mCurrentFragment instanceof FragmentHome)
                ((FragmentHome) mCurrentFragment).svHomeContainer.setScrollY(0);
        }
    };

    /**
     * Each call builds a new container with no tab shown. The first tab appears in bindData or
     * bindData4NoNet.
     */
    public static FragmentHomeContainer getInstance() {
        return new FragmentHomeContainer();
    }

    /**
     * Hidden tabs are already paused in processCurrentFragment, so only the visible one needs
     * forwarding.
     */
    @Override
    protected void onPauseActive() {
        if (mCurrentFragment != null) {
            mCurrentFragment.onPauseActiveFacade();
        }
    }

    @Override
    public void onRestart() {
        if (mCurrentFragment != null) {
            mCurrentFragment.onRestart();
        }
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        //Home界面不显示标题栏
    }

    /**
     * Reports the visible tab's page code so analytics see the tab, not the container. The fixed
     * 23 applies only before any tab is shown.
     */
    @Override
    public short getPageCode() {
        return mCurrentFragment == null
                ? (short) 23 : mCurrentFragment.getPageCode();
    }

    @Override
    public String getTagGAScreenName() {
        return mCurrentFragment == null
                ? "Home"
                : mCurrentFragment.getTagGAScreenName();
    }

    /**
     * mNavBarList must be filled here before bindData, because doClickNavBar and getShowPosition
     * read it.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mShowFragmentSa = new SparseArray<>();
        initNavBarData();
    }

    /**
     * Looks up the bottom bar in the container layout and builds its items. bindData later relies
     * on bnNavBar, since onKeyBack and showAppointFragment4Type query it.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        bnNavBar = (BottomNavigationBar) mFragmentView.findViewById(R.id.llHomeNavBar);

        bnNavBar.setBackgroundStyle(1);
        bnNavBar.setMode(1);

        initNavBarView();
    }

    /**
     * Results go only to the visible tab, not to hidden cached tabs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A currency change coming back from settings (flag 40 with the boolean set in the bundle)
     * rebuilds all tabs. Any other result is passed to the visible tab. External results with show
     * type 0 also arrive here through onFragmentResultWithResultEntity.
     */
    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle bundle) {
        if (flag == 40
                && bundle != null && bundle.getBoolean("key_currency_change_form_setting")) {
            doResultReturnFromSetting();
        } else {
            mCurrentFragment.onFragmentResultFacade(requestPageCode, responsePageCode, flag, bundle);
        }
    }

    /**
     * doFragmentResultAfterChange calls this before mCurrentFragment is replaced, so the bundle it
     * gets comes from the outgoing tab.
     */
    @Override
    public Bundle getBackBundle() {
        return mCurrentFragment.getBackBundle();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bnNavBar.setTabSelectedListener(mOnTabSelectedListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    /**
     * On the first bind no tab exists, so a new FragmentHome is shown at position 0. On later
     * binds only the visible tab is rebound. The visitor-center request runs on every bind.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (mCurrentFragment != null) {
            mCurrentFragment.bindData(savedInstanceState);
        } else {
            changeShowFragment(NAVIGATION_BAR_ONE_INDEX,
                    FragmentHome.getInstance(new JumpNextFragmentCallBackImpl()));
        }

        doVisitorCenterData4AppStart();
    }

    /**
     * Shows a new FragmentHome at position 0 whatever tab is current.
     */
    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        changeShowFragment(NAVIGATION_BAR_ONE_INDEX,
                FragmentHome.getInstance(new JumpNextFragmentCallBackImpl()));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home_container;
    }

    @Override
    public void onServerOkResponse(int rspFlag, String cbJsonUrl, String retCode, JSONObject jsonObj, int pageCode)
            throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String serialNo, VolleyError baseError, String cbJsonUrl, int pageCode) {
        return false;
    }

    /**
     * Delegates so that getTagClassName identifies the visible tab. isEqualsWithNeedRefresh
     * compares this name on child fragments.
     */
    @Override
    public String getTagClassName() {
        return mCurrentFragment == null
                ? TAG
                : mCurrentFragment.getTagClassName();
    }

    /**
     * From any other tab, back returns to Home: content is switched first, then the bar highlight
     * is moved. Back on Home itself asks whether to exit.
     */
    @Override
    public void onKeyBack() {
        if (bnNavBar.getCurrentSelectedPosition() != NAVIGATION_BAR_ONE_INDEX) {
            doClickNavBar(NAVIGATION_BAR_ONE_INDEX);
            bnNavBar.selectTab(NAVIGATION_BAR_ONE_INDEX);
        } else {
            BusinessMainActivity.showExitDialog(getActivity());
        }
    }

    /**
     * Request code 58 goes to the cached FragmentHome even when another tab is visible. If Home is
     * not cached, it falls through to the visible tab like every other code.
     */
    @Override
    public int onCallback(int requestCode, int flag, Intent data) {
        if (requestCode == 58) {
            for (int i = 0; i < mShowFragmentSa.size(); i++) {
                BaseFragment baseFragment = mShowFragmentSa.get(mShowFragmentSa.keyAt(i));
                if (baseFragment instanceof FragmentHome) {
                    return ((FragmentHome) baseFragment).onCallback(requestCode, flag, data);
                }
            }
        }
        return mCurrentFragment.onCallback(requestCode, flag, data);
    }

    /**
     * Stores the name for use when the first tab is shown. If a tab is already visible, it is
     * reported at once with that name as the previous screen.
     */
    @Override
    public void onSendScreen(Context context, String preScreenName) {
        mFirstPreScreenName = preScreenName;
        if (mCurrentFragment != null) {
            onSendItemFragmentScreen(mCurrentFragment, preScreenName);
        }
    }

    /**
     * 初始化导航栏图标样式
     * **/
    private void initNavBarView() {
        //Home
        BottomNavigationItem homeNormal = new BottomNavigationItem(R.drawable.iv_home_nav_bar_home_pressed,
                getResources().getString(R.string.home_nav_bar_txt_home));
        // Each item uses the pressed drawable as its active icon and the normal drawable when
        // inactive. The add order below fixes positions 0 to 4, which must match the indexes in
        // initNavBarData.
        homeNormal.setInactiveIconResource(R.drawable.iv_home_nav_bar_home_normal);
        homeNormal.setActiveColorResource(R.color.black)
                .setInActiveColorResource(R.color.grey_font1);

        //Categories
        BottomNavigationItem categoriesNormal = new BottomNavigationItem(R.drawable.iv_home_nav_bar_categories_pressed,
                getResources().getString(R.string.home_nav_bar_txt_categories));
        categoriesNormal.setInactiveIconResource(R.drawable.iv_home_nav_bar_categories_normal);
        categoriesNormal.setActiveColorResource(R.color.black)
                .setInActiveColorResource(R.color.grey_font1);

        //Trending
        BottomNavigationItem boutiqueNormal = new BottomNavigationItem(R.drawable.iv_home_nav_bar_boutique_pressed,
                getResources().getString(R.string.home_nav_bar_txt_trending));
        boutiqueNormal.setInactiveIconResource(R.drawable.iv_home_nav_bar_boutique_normal);
        boutiqueNormal.setActiveColorResource(R.color.black)
                .setInActiveColorResource(R.color.grey_font1);

        //Bag
        BottomNavigationItem bagNormal = new BottomNavigationItem(R.drawable.iv_home_nav_bar_bag_pressed,
                getResources().getString(R.string.home_nav_bar_txt_bag));
        bagNormal.setInactiveIconResource(R.drawable.iv_home_nav_bar_bag_normal);
        bagNormal.setActiveColorResource(R.color.black)
                .setInActiveColorResource(R.color.grey_font1);

        //My Account
        BottomNavigationItem accountNormal = new BottomNavigationItem(R.drawable.iv_home_nav_bar_account_pressed,
                getResources().getString(R.string.home_nav_bar_txt_account));
        accountNormal.setInactiveIconResource(R.drawable.iv_home_nav_bar_account_normal);
        accountNormal.setActiveColorResource(R.color.black)
                .setInActiveColorResource(R.color.grey_font1);


        //添加导航栏条目并初始化
        bnNavBar.addItem(homeNormal)
                .addItem(categoriesNormal)
                .addItem(boutiqueNormal)
                .addItem(bagNormal)
                .addItem(accountNormal)
                .initialise();
    }

    /**
     * 初始化底部导航栏数据
     * **/
    private void initNavBarData() {
        // Maps each tab position to a show type 1 to 5. getShowFragment and sendCountlyEvent
        // switch on the type, and getShowPosition maps a type back to a position. For example,
        // show type 3 sits at position 2.
        mNavBarList = new ArrayList<>();
        mNavBarList.add(NAVIGATION_BAR_ONE_INDEX, new HomeNavigationBarEntity(
                getResources().getString(R.string.home_nav_bar_txt_home), (byte) 1));
        mNavBarList.add(NAVIGATION_BAR_TWO_INDEX, new HomeNavigationBarEntity(
                getResources().getString(R.string.home_nav_bar_txt_categories), (byte) 2));
        mNavBarList.add(NAVIGATION_BAR_THREE_INDEX, new HomeNavigationBarEntity(
                getResources().getString(R.string.home_nav_bar_txt_trending), (byte) 3));
        mNavBarList.add(NAVIGATION_BAR_FOUR_INDEX, new HomeNavigationBarEntity(
                getResources().getString(R.string.home_nav_bar_txt_bag), (byte) 4));
        mNavBarList.add(NAVIGATION_BAR_FIVE_INDEX, new HomeNavigationBarEntity(
                getResources().getString(R.string.home_nav_bar_txt_account), (byte) 5));
    }

    /***************************外部使用*************************************/
    /**
     * 根据条件跳转指定页面
     * note: 外部页面跳转使用
     * @param resultEntity 跳转条件实体,参考 @HomeContainerResultEntity
     * */
    public void showAppointFragment4Type(HomeContainerResultEntity resultEntity){
        // A null request is reported through ToolException and otherwise ignored.
        if (resultEntity == null) {
            ToolException.throwIllegalStateExceptionError(TAG,
                    "showAppointFragment4Type == > resultEntity == null");
            return;
        }

        byte showType = resultEntity.getShowType();
        // Show type 0 means "stay on the current tab": the result is delivered to whatever tab is
        // visible. It may still trigger the currency reset.
        if (showType == 0) {
            onFragmentResultWithResultEntity(resultEntity);
        } else {
            int position = getShowPosition(showType);
            // A show type not in mNavBarList gives -1. It is logged and the request is dropped.
            if (position < 0) {
                ToolException.printStackTrace(FragmentHomeContainer.class,
                        "showAppointFragment4Type == > position < 0 == > showType = " + showType, null);
                return;
            }

            //这里如果条件不相等,则在{@onTabSelected}执行
            if (bnNavBar.getCurrentSelectedPosition() != position) {
                // Both fields must be set before selectTab, because the switch it triggers reads
                // them: mResultEntity becomes the result delivered to the target tab, and the flag
                // suppresses one screen report.
                isJumpFromExternal = true;
                mResultEntity = resultEntity;
                bnNavBar.selectTab(position);
            } else {
                // Target tab is already visible, so no switch happens and the result is delivered
                // directly.
                onFragmentResultWithResultEntity(resultEntity);
            }
        }
    }

    /**
     * 访问中心Api调用
     * note: APP启动Api调用
     */
    public void doVisitorCenterData4AppStart(){
        // Only forwarded when hosted by MainFragmentActivity; under any other activity nothing is
        // requested.
        if (getActivity() instanceof MainFragmentActivity) {
            ((MainFragmentActivity) getActivity()).doVisitorCenterData4AppStart();
        }
    }

    /***************************内部使用*************************************/

    /**
     * 方法使用时机：外部跳转，FragmentHomeContainer不关心具体页面的情况下。
     * @param resultEntity 参考 @HomeContainerResultEntity
     * */
    private void onFragmentResultWithResultEntity(HomeContainerResultEntity resultEntity) {
        // Feeds the entity's codes, flag and bundle into onFragmentResult as if a page had
        // returned them.
        onFragmentResult(
                resultEntity.getRequestPageCode(),
                resultEntity.getResponsePageCode(),
                resultEntity.getFlag(),
                resultEntity.getBundle());
    }

    /**
     * Setting界面返回至Home界面
     * e: 切换货币时需要此操作
     *
     * */
    private void doResultReturnFromSetting() {
        // Discards every tab so each is rebuilt after a currency change. Every cached tab is
        // removed in one transaction, then the cache and mCurrentFragment are cleared. A new
        // FragmentMyAccount is then shown at the position of show type 5, which is 4. With
        // mCurrentFragment null, nothing is hidden, any pending mResultEntity is dropped, and the
        // screen report uses "Settings" as the previous screen.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mShowFragmentSa.size(); i++) {
            int key = mShowFragmentSa.keyAt(i);
            BaseFragment baseFragment = mShowFragmentSa.get(key);
            transaction.remove(baseFragment);
        }
        // Removed separately because a refresh-type tab such as the one matched by
        // getNeedRefreshFragmentCls is never put in the cache.
        transaction.remove(mCurrentFragment);

        transaction.commit();

        mShowFragmentSa.clear();
        mCurrentFragment = null;
        mFirstPreScreenName = "Settings";
        changeShowFragment(getShowPosition((byte) 5),
                FragmentMyAccount.getInstance(new JumpNextFragmentCallBackImpl()));
    }

    /**
     * 根据展示类型获取展示索引
     *
     * @param showType 展示类型
     * @return position 导航栏索引（包含0）,不小于0即合理
     */
    private int getShowPosition(byte showType) {
        // Linear search over mNavBarList that returns the first match, or -1 when no entry has
        // that type. Example: type 5 gives 4, type 9 gives -1.
        int position = -1;

        for (int i = 0; i < mNavBarList.size(); i++) {
            HomeNavigationBarEntity entity = mNavBarList.get(i);
            if (showType == entity.getShowType()) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * 发送对应的页面Screen
     *
     * @param preScreenName 目标页面ScreenName
     * @param nextFragment  目据页面对象
     */
    private void onSendItemFragmentScreen(BaseFragment nextFragment, String preScreenName) {
        // One page-view id from getBiPvId(true) is used for both the GA and LittleCubePv reports,
        // then handed to the fragment so its later events carry the same id.
        String pvId = getBiPvId(true);
        ToolsGA.sendScreen(nextFragment.getTagGAScreenName());
        LittleCubePv.sendScreen(preScreenName, nextFragment.getTagGAScreenName(), pvId);
        nextFragment.changeBiPvId(pvId);
    }

    /**
     * 切换更改底部导航栏显示的Fragment
     * **/
    private void changeShowFragment(int position, BaseFragment nextFragment) {
        // getShowFragment returns null for an unknown type; such a switch is ignored.
        if (nextFragment == null)
            return;

        // Order matters. doFragmentResultAfterChange and showNextFragment test the cache before
        // saveFragment2Sa adds the new tab. sendScreenForInside and doFragmentResultAfterChange
        // read mCurrentFragment as the outgoing tab, so it is reassigned only afterwards.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        //隐藏当前显示Fragment
        processCurrentFragment(transaction);

        //显示所点击的底部导航栏条目
        showNextFragment(transaction, nextFragment, position);

        //调用{@onFragmentResult}方法处理返回的目据
        doFragmentResultAfterChange(position, nextFragment);

        //将要显示的Fragment保存
        saveFragment2Sa(position, nextFragment);

        //发送Screen
        sendScreenForInside(nextFragment);

        // Reassigned before commit, so callers see the new tab even though the transaction runs
        // asynchronously.
        mCurrentFragment = nextFragment;

        transaction.commit();
    }

    /**
     * 内部使用发送Screen
     * note: 点击底部导航栏
     * @param nextFragment 目据Fragment
     * **/
    private void sendScreenForInside(BaseFragment nextFragment) {
        // After an external jump, the screen is left unreported once; any other switch reports the
        // new tab with the outgoing tab's screen name as previous.
        if (isJumpFromExternal) {
            isJumpFromExternal = false;
        } else {
            onSendItemFragmentScreen(nextFragment, mCurrentFragment == null
                    ? mFirstPreScreenName
                    : mCurrentFragment.getTagGAScreenName());
        }
    }

    /**
     * 显示/更换Fragment时处理结果返回
     * note: 默认请求的响应码为上一个Fragment页面
     *
     * @param position 显示Fragment索引
     * @param nextFragment 显示的Fragment
     * */
    private void doFragmentResultAfterChange(int position, BaseFragment nextFragment) {
        // A result is delivered only when switching from an existing tab back to a tab already in
        // the cache. On a first visit, or when nothing was current, no result is sent and any
        // pending external entity is discarded.
        if (mCurrentFragment != null && !isFragmentNotInCacheSa(position)) {
            // Skipped when FragmentCommon.isFragmentDeprecated reports the target fragment.
            if (!FragmentCommon.isFragmentDeprecated(nextFragment)) {
                // The default result carries the outgoing tab's request code, its page code as the
                // response code, and flag 2021.
                short requestCode = mCurrentFragment.getRequestPageCode();
                short responseCode = mCurrentFragment.getPageCode();
                short flag = 2021;
                //如果是外部跳转,使用外部传入的处理结果
                if (mResultEntity != null) {
                    requestCode = mResultEntity.getRequestPageCode();
                    responseCode = mResultEntity.getResponsePageCode();
                    flag = mResultEntity.getFlag();
                    // Cleared here so an external result is applied to exactly one switch.
                    mResultEntity = null;
                }
                //执行切换前系统判断并且设置的Result
                nextFragment.onFragmentResultFacade(requestCode, responseCode, flag,
                        getBackBundle());
            }
        } else {
            // Drops an external entity aimed at a tab that is not cached, so it cannot leak into a
            // later switch.
            mResultEntity = null;
        }
    }

    /**
     * 将Fragment保存至{@SparseArray}
     *
     * @param position 显示Fragment索引
     * @param showFragment 显示的Fragment
     * */
    private void saveFragment2Sa(int position, BaseFragment showFragment) {
        //如果不在需刷新列表并且没有Fragment保存,保存Frgamnet至列表中,作为Fragment状态保存
        if (!isEqualsWithNeedRefresh(showFragment)
                && isFragmentNotInCacheSa(position)) {
            // Only the first instance for a position is kept. Refresh-type tabs are never stored,
            // so they are recreated on every visit.
            mShowFragmentSa.put(position, showFragment);
        }
    }

    /**
     * 处理显示当前Fragment
     * @param transaction 提交事务监听器
     * */
    private void processCurrentFragment(FragmentTransaction transaction) {
        // Refresh-type tabs are removed so they are destroyed. Other tabs are hidden to keep their
        // state, and are paused by hand because hiding a fragment does not change its lifecycle
        // state.
        if (mCurrentFragment != null ) {
            //如果是需刷新界面则移除
            if (isEqualsWithNeedRefresh(mCurrentFragment)) {
                transaction.remove(mCurrentFragment);
            } else {
                //隐藏当前显示界面,并主动调用onPauseActiveFacade()
                mCurrentFragment.onPauseActiveFacade();
                transaction.hide(mCurrentFragment);
            }
        }
    }

    /**
     * 显示下一Fragment并且设置Result
     * @param transaction 提交事务监听器
     * @param nextFragment 下一显示Fragment
     * @param position 点击导航栏索引
     * */
    private void showNextFragment(FragmentTransaction transaction,
                                  BaseFragment nextFragment,
                                  int position) {
        //如果是需刷新界面或未缓存,直接添加,否则使用已经保存的状态
        if (isEqualsWithNeedRefresh(nextFragment) || isFragmentNotInCacheSa(position)) {
            // New or refresh-type tabs are added to fl_home_container; a cached tab is only made
            // visible again.
            transaction.add(R.id.fl_home_container, nextFragment);
        } else {
            transaction.show(nextFragment);
        }
    }

    /**
     * 设置的Fragment是否为需刷新状态的
     *
     * @param baseFragment 需要比较的Fragment,不能为null
     * @return 是(true)/否(false)
     */
    private boolean isEqualsWithNeedRefresh(BaseFragment baseFragment) {
        // Matches by tag string, not by class: getTagClassName must return "Jollychic:" plus the
        // simple name. For example, FragmentMyAccount must return "Jollychic:FragmentMyAccount".
        // The argument must not be null.
        boolean isNeed = false;

        Class<?>[] needClass = getNeedRefreshFragmentCls();
        for (Class<?> destClass : needClass) {
            if (baseFragment.getTagClassName().equals(getDesiFragmentClsSimpleName(destClass))) {
                isNeed = true;
                break;
            }
        }

        return isNeed;
    }

    /**
     * 根据导航栏类型获取展示的Fragment
     * @param type 展示的类型
     * @return BaseFragment
     * */
    private BaseFragment getShowFragment(byte type) {
        // Each call creates a new instance. Any type outside 1 to 5 returns null.
        BaseFragment showFragment = null;
        switch (type) {
            case 1:
                showFragment = FragmentHome.getInstance(new JumpNextFragmentCallBackImpl());
                break;
            case 2:
                showFragment = FragmentHomeCategories.getInstance(new JumpNextFragmentCallBackImpl());
                break;
            case 3:
                showFragment = FragmentTrending.getInstance(new JumpNextFragmentCallBackImpl());
                break;
            case 4:
                showFragment = FragmentShoppingBag.getInstance(new JumpNextFragmentCallBackImpl());
                break;
            case 5:
                showFragment = FragmentMyAccount.getInstance(new JumpNextFragmentCallBackImpl());
                break;
        }

        return showFragment;
    }

    /**
     * 处理底部导航栏条目事件
     *
     * @param position 点击的底部导航栏索引(包括0)
     */
    private void doClickNavBar(int position) {
        // Clicks are acted on only while the fragment reported by CurrentFragmentManager is
        // resumed.
        BaseFragment nowFragment = CurrentFragmentManager.getInstance().getFragment();
        if (nowFragment != null && nowFragment.isResumed()) {
            //首先从{@SparseArray}中尝试获取当前所点击条目是否曾经显示过,如果显示过,直接使用
            BaseFragment showFragment = getFragmentFromSa(position);
            // A cached tab is reused with its state; otherwise a new fragment is built from the
            // position's show type.
            if (showFragment == null) {
                showFragment = getShowFragment(mNavBarList.get(position).getShowType());
            }
            changeShowFragment(position, showFragment);

            //埋点
            sendCountlyEvent(mNavBarList.get(position).getShowType());
        }
    }

    /**
     * Countly发送事件
     *
     * @param showType 底部导航栏展示的类型
     * **/
    private void sendCountlyEvent(byte showType) {
        // Sends one click event per show type; unknown types send nothing.
        switch (showType) {
            case 1:
                CountlyManager.getInstance().sendEvent("home_click", "Home");
                break;
            case 2:
                CountlyManager.getInstance().sendEvent("categories_click", "Home");
                break;
            case 3:
                CountlyManager.getInstance().sendEvent("trending_click", "Home");
                break;
            case 4:
                CountlyManager.getInstance().sendEvent("bag_click", "Home");
                break;
            case 5:
                CountlyManager.getInstance().sendEvent("myaccount_click", "Home");
                break;
        }
    }

    /**
     * 获取底部导航栏索引对应的已缓存Fragment
     * @param position 底部导航栏索引
     * @return 缓存的Fragment,没有则为null
     * */
    private BaseFragment getFragmentFromSa(int position) {
        // Returns null both for positions never shown and for refresh-type tabs, which are never
        // cached.
        return mShowFragmentSa.get(position);
    }

    /**
     * 获取目标Fragment简单类名称
     * @param cls 目标类
     * @return fragmentCls simple name with prefix "Jollychic:"
     * */
    private String getDesiFragmentClsSimpleName(Class<?> cls){
        // Builds the same "Jollychic:" prefixed form used by the fragments' TAG fields.
        return "Jollychic:" + cls.getSimpleName();
    }

    /****************************需要刷新的页面*****************************/
    private Class<?>[] getNeedRefreshFragmentCls(){
        // Tabs whose classes are listed here are removed when left, never cached, and re-added on
        // each visit.
        return new Class[]{
                FragmentMyAccount.class,
        };
    }

    /**
     * 判断底部导航栏索引对应的Fragment是否为空
     * @param position 底部导航栏索引
     * @return Fragment == null
     * */
    private boolean isFragmentNotInCacheSa(int position) {
        // True for never-visited positions and refresh-type tabs alike, so showNextFragment adds a
        // fresh fragment in both cases.
        return (getFragmentFromSa(position) == null);
    }

    /***************************JUMP FRAGMENT******************************************/
    private abstract class JumpNextFragmentCallBack{

        /**
         * 跳转至下一页面
         * @param targetFragment 目据Fragment
         * */
        public abstract void jumpToNextFragment(BaseFragment targetFragment);

        /**
         * FacebookInvite操作主持者跳转分享页面
         * */
        public abstract void facebookInvite(CallbackManager callbackManager, FacebookCallback facebookCallback,
                                            String titleTxt, String... contentTxt);

        /**
         * 跳转DeepLink页面
         * */
        public abstract void jumpToDeepLink(String deepLink);

    }
    /**
     * A new instance is passed to each tab fragment. Each method forwards to the container, so
     * navigation runs against the container rather than the child tab.
     */
    public class JumpNextFragmentCallBackImpl extends JumpNextFragmentCallBack{

        @Override
        public void jumpToNextFragment(BaseFragment targetFragment) {
            FragmentHomeContainer.this.jumpToNextFragment(targetFragment);
        }

        @Override
        public void facebookInvite(CallbackManager callbackManager, FacebookCallback facebookCallback,
                                   String titleTxt, String... contentTxt) {
            FragmentHomeContainer.this.facebookInvite(callbackManager, facebookCallback,
                    titleTxt, contentTxt);
        }

        @Override
        public void jumpToDeepLink(String deepLink) {
            FragmentHomeContainer.this.jumpToDeepLink(deepLink);
        }

    }
    /**
     * Passes the container, not the child tab, as the first argument to addBackFragmentForResult.
     */
    private void jumpToNextFragment(BaseFragment nextFragment){
        addBackFragmentForResult(FragmentHomeContainer.this, nextFragment);
    }

    private void facebookInvite(CallbackManager callbackManager, FacebookCallback facebookCallback,
                                String titleTxt, String... contentTxt){
        // Delegates the share to BusinessGoodsDetail.fbShare with the container as its fragment
        // argument.
        BusinessGoodsDetail.fbShare(FragmentHomeContainer.this, callbackManager, facebookCallback,
                titleTxt, contentTxt);
    }

    /**
     * 跳转DeepLink页面
     * */
    private void jumpToDeepLink(String deepLinkStr) {
        // Null or empty links are ignored.
        if (TextUtils.isEmpty(deepLinkStr)) {
            return;
        }
        Uri deepLink = BusinessNotification.createUri(deepLinkStr);
        // Strings that BusinessNotification.createUri cannot turn into a Uri are ignored.
        if(deepLink == null){
            return;
        }

        // Hands the parsed link to BusinessNotification along with the container and the host
        // activity.
        BusinessNotification.analysisDeepLink(mainActivity, FragmentHomeContainer.this, deepLink);
    }
}
