/*
 * Hosts a search page and a search results page as child fragments in one container and switches
 * between them with child fragment transactions. Each transaction hides the current child and adds
 * or shows the next one. Children are cached in a SparseArray by index, so a page is added on its
 * first visit and only shown again later. Children drive switching, exit, onward navigation and
 * deep links through JumpNextFragmentCallBackImpl. Lifecycle calls, screen reports, page code,
 * class name, back key and results are forwarded to whichever child is current, with fixed
 * defaults before any child exists.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import android.util.SparseArray;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索进入的界面，由两个界面组合而成，一个是搜索界面，另一个是搜索结果界面
 */
public class FragmentSearchContainer extends BaseFragment {
    public static final String TAG = "Jollychic:" + FragmentSearchContainer.class.getSimpleName();

    //fragment对应的顺序下标，和fragmentName一一对应
    public static final byte FRAGMENT_SEARCH_INDEX = 0;
    /**
     * These indexes are the keys of mShowFragmentSa and the cases of getShowFragment, and children
     * pass them to doChangesFragment.
     */
    public static final byte FRAGMENT_SEARCH_RESULT_INDEX = 1;
    //设置fragment对象，便于操作转换前后的的fragment
    private BaseFragment mCurrentFragment;

    /**
     * Previous screen name handed in from outside by onSendScreen; it stands in for the previous
     * screen while no child is current.
     */
    private String mOutPreScreenName;
    /**
     * Holds the children that have already been shown, keyed by index. An entry decides three
     * things: whether a child is added or only shown, whether results are passed to it, and
     * whether the container reports its screen.
     */
    private SparseArray<BaseFragment> mShowFragmentSa;

    public static FragmentSearchContainer getInstance() {
        return new FragmentSearchContainer();
    }

    @Override
    protected void onPauseActive() {
        //直接操作其下的Fragment
        if(mCurrentFragment != null) {
            mCurrentFragment.onPauseActiveFacade();
        }
    }

    @Override
    public void onRestart() {
        if(mCurrentFragment != null) {
            mCurrentFragment.onRestart();
        }
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {

    }

    @Override
    public short getPageCode() {
        // Before the first child exists, the container reports its own page code 54; after that it
        // reports the current child's code.
        return mCurrentFragment == null ? (short) 54 : mCurrentFragment.getPageCode();
    }

    @Override
    public String getTagGAScreenName() {
        return mCurrentFragment == null ? "Search" : mCurrentFragment.getTagGAScreenName();
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Must exist before bindData, because every switch reads and writes this cache.
        mShowFragmentSa = new SparseArray<>();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {

    }

    @Override
    public void initListener(@NonNull Bundle bundle) {

    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Only the first bind creates the search page; later binds are passed to the child that is
        // showing.
        if(mCurrentFragment != null) {
            mCurrentFragment.bindData(bundle);
        } else {
            changeShowFragment(FRAGMENT_SEARCH_INDEX, FragmentNewSearch
                    .getInstance(mOutPreScreenName, new JumpNextFragmentCallBackImpl()));
        }
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        // Builds a new search page instance whether or not one is already cached or showing.
        changeShowFragment(FRAGMENT_SEARCH_INDEX, FragmentNewSearch
                .getInstance(mOutPreScreenName, new JumpNextFragmentCallBackImpl()));
    }

    @Override
    public void onSendScreen(Context context, String preScreenName) {
        // The name is stored for later switches, but a report goes out now only if the results
        // page has been cached, whatever child is current.
        mOutPreScreenName = preScreenName;
        if(mCurrentFragment != null) {
            onSendItemFragmentScreen(FRAGMENT_SEARCH_RESULT_INDEX, mCurrentFragment, preScreenName);
        }
    }

    //切换显示的Fragment
    private void changeShowFragment(int fragmentIndex, BaseFragment nextFragment) {
        // A null fragment, such as an unknown index from getShowFragment, leaves everything
        // unchanged.
        if(nextFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            processCurrentFragment(transaction);
            showNextFragment(transaction, nextFragment, fragmentIndex);

            // These two calls must run before saveFragment2Sa and the mCurrentFragment update.
            // They check whether the next page was already cached, and they read the outgoing
            // child. For example, the first move to results adds the page and reports nothing. A
            // later move back to the cached search page passes it the results page's codes and
            // back bundle, and reports the results screen as the previous one.
            doFragmentResultAfterChange(fragmentIndex, nextFragment);
            sendScreenForInside(fragmentIndex, nextFragment);

            saveFragment2Sa(fragmentIndex, nextFragment);
            mCurrentFragment = nextFragment;
            transaction.commit();
        }
    }

    //对当前的fragment做对应的操作
    private void processCurrentFragment(FragmentTransaction transaction) {
        if(mCurrentFragment != null) {
            // The outgoing child is paused before it is hidden, so only the visible child stays
            // active.
            mCurrentFragment.onPauseActiveFacade();
            transaction.hide(mCurrentFragment);
        }
    }

    //对界面转换后的Fragment做对应的操作
    private void showNextFragment(FragmentTransaction transaction, BaseFragment nextFragment, int fragmentIndex) {
        if(isFragmentNotInCacheSa(fragmentIndex)) {
            // A first visit adds the fragment into fl_search_container; a cached one was added
            // before and only needs showing.
            transaction.add(R.id.fl_search_container, nextFragment);
        } else {
            transaction.show(nextFragment);
        }
    }

    //保存界面，这样子可以节省很多资源
    private void saveFragment2Sa(int fragmentIndex, BaseFragment nextFragment) {
        if(isFragmentNotInCacheSa(fragmentIndex)) {
            mShowFragmentSa.put(fragmentIndex, nextFragment);
        }
    }

    private BaseFragment getFragmentFromSa(int index) {
        return mShowFragmentSa.get(index);
    }

    //该下标的Fragment是否尚未缓存
    private boolean isFragmentNotInCacheSa(int fragmentIndex) {
        return mShowFragmentSa.get(fragmentIndex) == null;
    }

    //把当前Fragment的结果传给已缓存的下一个Fragment
    private void doFragmentResultAfterChange(int fragmentIndex, BaseFragment nextFragment) {
        // Runs only when there is an outgoing child and the next page is a cached one returning to
        // view; 2029 goes in as the flag code.
        if(mCurrentFragment != null && !isFragmentNotInCacheSa(fragmentIndex)) {
            short requestCode = mCurrentFragment.getRequestPageCode();
            short responseCode = mCurrentFragment.getPageCode();
            nextFragment.onFragmentResultFacade(requestCode, responseCode
                    , (short) 2029, mCurrentFragment.getBackBundle());
        }
    }

    //内部跳转时，被跳过去的界面上报screen
    private void sendScreenForInside(int fragmentIndex, BaseFragment nextFragment) {
        // The previous screen is the outgoing child's GA name, or the outside name on the very
        // first switch.
        onSendItemFragmentScreen(fragmentIndex, nextFragment
                , mCurrentFragment == null ? mOutPreScreenName : mCurrentFragment.getTagGAScreenName());
    }

    //上报界面信息
    private void onSendItemFragmentScreen(int fragmentIndex, BaseFragment nextFragment, String preScreen) {
        // A newly added child is not reported from here; only a cached child coming back into view
        // reports its screen.
        if(!isFragmentNotInCacheSa(fragmentIndex)) {
            nextFragment.onSendScreen(getActivity(), preScreen);
        }
    }

    //切换显示新fragment
    private BaseFragment getShowFragment(int fragmentIndex, String etContent) {
        BaseFragment fragment = null;
        // Any index other than the two constants returns null.
        switch (fragmentIndex) {
            case FRAGMENT_SEARCH_INDEX:
                fragment = FragmentNewSearch.getInstance(mCurrentFragment == null ? mOutPreScreenName : mCurrentFragment.getTagGAScreenName()
                        , new JumpNextFragmentCallBackImpl());
                break;
            case FRAGMENT_SEARCH_RESULT_INDEX:
                // The results page gets the text typed into the search box.
                fragment = FragmentSearchResult.getInstance(new JumpNextFragmentCallBackImpl(), etContent);
                break;
        }
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search_container;
    }

    @Override
    public void onServerOkResponse(int requestCode, String data, String msg, JSONObject response, int reLoginFlag) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String msg, VolleyError volleyError, String url, int reLoginFlag) {
        return false;
    }

    /**
     * Results go straight to the current child, so a child must already have been shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //交给当前显示的fragment处理
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Results from a page opened by a child arrive at the container, because jumpToNextFragment
     * registers the container as the requester, and are passed down to the current child.
     */
    @Override
    protected void onFragmentResult(short requestCode, short responseCode, short flagBagCode, Bundle bundle) {
        //有Fragment在后台挂起，需要传递数据过来
        mCurrentFragment.onFragmentResultFacade(requestCode, responseCode, flagBagCode, bundle);
    }

    @Override
    public String getTagClassName() {
        return mCurrentFragment == null ? TAG : mCurrentFragment.getTagClassName();
    }

    //将所有的Fragment从FragmentManager从移除，然后退出
    private void beforeExit2RemoveFragment() {
        // Loops over positions 0 to size-1 and looks each one up as a key. This finds every entry
        // because the keys are the indexes 0 and 1. commitAllowingStateLoss lets the removal
        // commit even after state has been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for(int index = 0; index < mShowFragmentSa.size(); index++) {
            transaction.remove(mShowFragmentSa.get(index));
        }
        transaction.commitAllowingStateLoss();
    }

    //作跳转操作
    private void jumpToNextFragment(BaseFragment fragment) {
        // The container, not the child, is recorded as the requester, so the result comes back
        // through onFragmentResult.
        addBackFragmentForResult(this, fragment);
    }

    @Override
    public void onKeyBack() {
        // The back key is ignored while the current child is not attached to an activity.
        if(mCurrentFragment != null && mCurrentFragment.getActivity() != null) {
            mCurrentFragment.onKeyBack();
        }
    }

    //跳转界面回调
    public class JumpNextFragmentCallBackImpl extends JumpNextFragmentCallBack
            implements LayoutGo2TopAndHistory.OnGo2HistoryListener {
        //界面跳转回调
        @Override
        public void doChangesFragment(int fragmentIndex, String etContent) {
            // A cached child is reused; only a missing index builds a new page.
            BaseFragment nextFragmentTemp = getFragmentFromSa(fragmentIndex);
            if(nextFragmentTemp == null) {
                nextFragmentTemp = getShowFragment(fragmentIndex, etContent);
            }
            changeShowFragment(fragmentIndex, nextFragmentTemp);
        }

        @Override
        public void doCancel() {
            // Children are removed from the child manager before the container itself goes back.
            beforeExit2RemoveFragment();
            processBack();
        }

        @Override
        public void jumpToNextFragment(BaseFragment fragment) {
            FragmentSearchContainer.this.jumpToNextFragment(fragment);
        }

        /** The result list's history button: the history page opens over the search container */
        @Override
        public void go2History() {
            FragmentSearchContainer.this.go2History();
        }

        @Override
        public void jumpToNextFragment4DeepLink(String deepLink) {
            // The deep link string becomes a Uri and is handled with the container as the source
            // fragment.
            Uri uri = BusinessNotification.createUri(deepLink);
            BusinessNotification.analysisDeepLink(mainActivity, FragmentSearchContainer.this, uri);
        }
    }

    //Fragment间的跳转回调
    private abstract class JumpNextFragmentCallBack {
        /**
         * Children talk to the container only through these operations;
         * JumpNextFragmentCallBackImpl is the one implementation.
         */
        public abstract void doChangesFragment(int fragmentIndex, String etContent);
        public abstract void doCancel();
        public abstract void jumpToNextFragment(BaseFragment fragment);
        public abstract void jumpToNextFragment4DeepLink(String deepLink);
    }

}
