/*
 * Shows a list of flash-sale goods with reminder toggles, driven by a presenter that reports back
 * through the view methods below. bindData asks for the first page; the presenter answers with
 * refreshAdapterView or an error tip. Pull-to-refresh cancels the countdown ticker and requests a
 * fresh list, and load-more asks for the next page only while the presenter reports more data.
 * After each list update a ticker keyed by TAG lowers every item's countdown and redraws the
 * times; it is removed on refresh and in onDestroy. Row clicks arrive in onViewClick, and each row
 * view's tag holds the index of its goods item in the adapter list.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessFlashSale;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.contact.FlashSaleRemindContract;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.presentation.presenter.FlashSaleRemindPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterRemindList;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash sale reminder list
 */

public class FragmentFlashSaleRemind extends BaseFragment<FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView>
        implements FlashSaleRemindContract.SubView {

    /**
     * Also the key of the countdown action, so removeAction(TAG) cancels exactly what
     * timeCountdown added.
     */
    public static final String TAG = "Jollychic:" + FragmentFlashSaleRemind.class.getSimpleName();

    /**
     * Set by the view binder's bind and nulled by its unbind, so these are null outside that
     * window.
     */
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.srLayout_flash_sale_goods_list) SwipeRefreshLayoutForJollyChic srLayoutReminderList;
    @BindView(R.id.rv_flash_sale_goods_list) RecyclerViewLoadMore rvReminderList;

    /**
     * SKU dialog opened by addGoodsToShopBag; onCallback passes it on for response 5 and drops it
     * on response 6.
     */
    private FragmentDialogSKU mDialogSKU;
    /**
     * Created lazily by setAdapter on the first list delivery, so it stays null until data
     * arrives; onFragmentResult and the ticker check for that.
     */
    private AdapterRemindList mAdapterRemind;

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_shopping_bag: {
                    addBackFragmentForResult(FragmentFlashSaleRemind.this, FragmentShoppingBag.getInstance());
                    break;
                }
            }
            // Returns false for every item, so the click is not reported as consumed.
            return false;
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener =
            new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
                @Override
                public void onRefresh() {
                    // Stops ticking the old list while the new one loads; refreshAdapterView
                    // registers a new countdown once data arrives.
                    TickerManager.removeAction(TAG);
                    getPresenter().getSubPresenter().requestGoodsList4Refresh();
                }
            };

    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // When the presenter says no more data exists, the load-more call does nothing.
            if (getPresenter().getSubPresenter().hasMoreData()) {
                getPresenter().getSubPresenter().requestNextPage();
            }
        }
    };

    public static FragmentFlashSaleRemind getInstance() {
        return new FragmentFlashSaleRemind();
    }

    @Override
    public IBasePresenter<FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView> createPresenter() {
        // The presenter is handed this fragment as its view.
        return new FlashSaleRemindPresenter(this);
    }

    @Override
    public FlashSaleRemindContract.SubView getSubView() {
        return this;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        // Runs when a fragment started for result returns: the bag count in the title is redrawn,
        // and the rows are redrawn only if an adapter already exists.
        ToolTitleBar.showTitleRightBagView(mFragmentView);
        if (mAdapterRemind != null) {
            rvReminderList.getAdapter().notifyDataSetChanged();
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////Override&Interface method///////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Disables swipe refresh together with showing the progress bar, so no pull-to-refresh can
        // start until hideLoading.
        showLoading();
        rvReminderList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        srLayoutReminderList.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        rvReminderList.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The answer comes back through refreshAdapterView or an error tip; the click with id 207
        // calls this again to retry.
        getPresenter().getSubPresenter().requestGoodsList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_remind_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the countdown so the ticker no longer touches the adapter after the fragment is
        // destroyed.
        TickerManager.removeAction(TAG);
    }

    @Override
    public String getTagGAScreenName() {
        return "RemindList";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.flash_sale_remindlist, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_bag, mOnMenuItemClickListener);
    }

    @Override
    public short getPageCode() {
        return 38;
    }

    @Override
    public int onCallback(int requestCode, int responseCode, Intent intent) {

        // Only request code 1 is handled, the code addGoodsToShopBag passes to the SKU dialog; any
        // other request returns 0 unchanged.
        if (1 != requestCode) {
            return 0;
        }

        switch (responseCode) {
            case 1: {

                // Response 1 shows the dialog's message; a missing key_sku_code reads as -1 and
                // does nothing more.
                CustomToast.showToast(mainActivity, intent.getStringExtra("key_sku_message"));
                switch (intent.getIntExtra("key_sku_code", -1)) {
                    case 0:
                        //update bag num view
                        ToolTitleBar.showTitleRightBagView(mFragmentView);
                        break;
                }
                break;
            }
            case 5: {
                // Response 5 hands the open dialog and its picture URLs to the gallery jump.
                BusinessSku.jumpToGoodsPicGallery(this,
                        mDialogSKU,
                        intent.getStringArrayListExtra("key_sku_goods_pic_gallery_url"));
                break;
            }
            case 6: {
                // Response 6 drops the dialog reference so it is not reused.
                mDialogSKU = null;
                break;
            }
        }

        // Returns 0 on every path.
        return 0;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////Click method///////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewClick(View v) {

        // Row clicks are routed by view id; the numeric ids route retries: 205 retries refresh,
        // 206 retries load-more, 207 reruns bindData.
        switch (v.getId()) {
            case R.id.cvFlashRemind: {
                do4RemindClick(v);
                break;
            }
            case R.id.cvAddToBag: {
                addGoodsToShopBag(v);
                break;
            }
            case R.id.llLayout: {
                gotoGoodsDetail(v);
                break;
            }
            case R.id.rlEndedList: {
                doClickEndedList();
                break;
            }
            case 205: {
                requestIfRefreshFailed();
                break;
            }
            case 206: {
                requestIfLoadMoreFailed();
                break;
            }
            case 207: {
                bindData(getBundle());
                break;
            }
        }
    }

    /**
     * Request refresh data again
     */
    private void requestIfRefreshFailed() {
        srLayoutReminderList.refreshAgainForClick();
    }

    /**
     * Try to load more again
     */
    private void requestIfLoadMoreFailed() {
        rvReminderList.loadMoreAgainForClick();
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////Controller method///////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void hideLoading() {
        ToolView.showOrHideView(View.GONE, pbLoading);
        // Swipe refresh is enabled again here after being disabled by showLoading.
        srLayoutReminderList.setEnabled(true);
    }

    @Override
    public void showLoading() {
        ToolView.showOrHideView(View.VISIBLE, pbLoading);
        srLayoutReminderList.setEnabled(false);
    }

    @Override
    public void showLoadMoreErrorTip() {
        // Marks load-more as failed before the tip, so loadMoreAgainForClick can retry it.
        rvReminderList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void showRefreshErrorTip() {
        // Stops the refresh spinner before the failure tip is shown.
        srLayoutReminderList.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public boolean isRefreshing() {
        return srLayoutReminderList.isRefreshing();
    }

    @Override
    public void finishRefresh() {
        srLayoutReminderList.setRefreshing(false);
    }

    @Override
    public void showResponseErrorCodeTip(String message) {
        Snackbar.make(mFragmentView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }


    //refresh view
    @Override
    public void refreshAdapterView(List<GoodsFlashSaleModel> goodsList, boolean isRefresh,
                                   boolean noMoreData, boolean noRemind) {

        // Sets the adapter flags first, so the item counts used below already reflect them.
        setAdapter(noMoreData, noRemind);

        // Passes true while more data exists, keeping load-more active; on the last page it passes
        // false.
        rvReminderList.loadMoreFinish(!noMoreData);
        // Appending path: a page load onto an existing list. With 11 adapter items, startPosition
        // is 10, and five new goods are reported inserted at positions 10 to 14.
        if (!isRefresh && mAdapterRemind.getList() != null) {
            int startPosition = mAdapterRemind.getItemCount() - 1;
            mAdapterRemind.addAll(goodsList);
            rvReminderList.getAdapter().notifyItemRangeInserted(startPosition, goodsList.size());
            if (noMoreData) {
                // On the last page the final two rows are redrawn, so they can show the
                // no-more-data state; with 16 items that is rows 14 and 15.
                rvReminderList.getAdapter().notifyItemRangeChanged(mAdapterRemind.getItemCount() - 2, 2);
            }
        } else {
            // A refresh, or a first load with no list, replaces all goods and redraws every row.
            mAdapterRemind.setList(goodsList);
            rvReminderList.getAdapter().notifyDataSetChanged();
        }

        // Runs after every delivery, whether refresh or next page, so the countdown is registered
        // again each time.
        timeCountdown();
    }

    private void setAdapter(boolean noMoreData, boolean noRemind) {
        if (mAdapterRemind == null) {
            mAdapterRemind = new AdapterRemindList(mainActivity, new ArrayList<GoodsFlashSaleModel>(), this);
            rvReminderList.setAdapter(mAdapterRemind);
        }
        mAdapterRemind.setNoRemind(noRemind);
        mAdapterRemind.setNoMoreData(noMoreData);
    }

    /**
     * Each tick walks the whole list and then asks the adapter once to redraw the times.
     */
    private void timeCountdown() {
        //Timing the statistical time difference
        TickerManager.addAction(TAG, new AbsTickerHook() {
            @Override
            public void onTick() {

                if (mAdapterRemind != null && mAdapterRemind.getList() != null) {
                    List<GoodsFlashSaleModel> goodsList = mAdapterRemind.getList();
                    //Current Commodity Time Difference Calculation
                    long surplusTime;
                    for (GoodsFlashSaleModel goodModel : goodsList) {
                        surplusTime = goodModel.getCountdown();
                        // Counts down by one and floors at zero: 3 becomes 2, while 0 or -4
                        // becomes 0.
                        if (surplusTime > 0) {
                            goodModel.setCountdown(--surplusTime);
                        } else {
                            goodModel.setCountdown(0);
                        }
                    }
                    //refresh doneTime
                    if (mAdapterRemind != null) {
                        mAdapterRemind.refreshTimeCountDown();
                    }
                }
            }
        });
    }

    private void do4RemindClick(View v) {
        // The tag is an index into the adapter's goods list, not an adapter position.
        int position = (int) v.getTag();
        GoodsFlashSaleModel recommendGoodsEntity = mAdapterRemind.getList().get(position);
        if (mSettingsMgr.isLogin()) {
            // The row, toast and events are updated only when this call reports true; they read
            // isFollow after the call returns.
            boolean isSetReminder = BusinessFlashSale.isRequest4remind(this, recommendGoodsEntity, mainActivity);
            if (isSetReminder) {
                // With the noRemind flag set, adapter positions run one ahead of list indexes, so
                // list index 2 is redrawn as row 3.
                if (mAdapterRemind.isNoRemind()) {
                    position++;
                }
                rvReminderList.getAdapter().notifyItemChanged(position);
                showToast4ClickReminder(recommendGoodsEntity.getIsFollow() == 1);
                sendCountlyEvent(recommendGoodsEntity);
                //bi track
                LittleCubeEvt.sendEvent(
                        getBiPvId(false),
                        "FlashRemind",
                        recommendGoodsEntity.getIsFollow() == 1 ? "Remind" : "NoRemind",
                        recommendGoodsEntity.getGoodsId() + "",
                        "RemindList"
                );
            }
        } else {
            // When the user is not logged in, the reminder is left untouched and the login page
            // opens instead.
            BusinessLogin.jumpToLogin(mainActivity, 10, 2009, getTagGAScreenName());
        }
    }

    /**
     * Chooses the set or cancel message from isFollow; the other arguments differ only in the
     * third value, 1 versus 0.
     */
    private void showToast4ClickReminder(boolean isFollow) {
        if (isFollow) {
            CustomToast.showToast(
                    getActivity(),
                    R.string.flash_sale_remind_toast,
                    1,
                    Gravity.CENTER,
                    0,
                    0);
        } else {
            CustomToast.showToast(
                    getActivity(),
                    R.string.flash_sale_cancelremind_toast,
                    0,
                    Gravity.CENTER,
                    0,
                    0);
        }
    }

    private void sendCountlyEvent(GoodsFlashSaleModel model) {
        // The event name depends on isFollow after the toggle, and the goods id is sent as the gid
        // value.
        CountlyManager.getInstance().sendEvent(model.getIsFollow() == 1 ?
                        "reminderlist_remindme_add" : "reminderlist_remindme_del",
                getTagGAScreenName(),
                "gid",
                String.valueOf(model.getGoodsId()));
    }

    private void addGoodsToShopBag(View v) {
        // Reads the goods for the clicked row; a null entry opens no dialog.
        int position = (int) v.getTag();
        GoodsFlashSaleModel recommendGoodsEntity = mAdapterRemind.getList().get(position);
        if (recommendGoodsEntity != null) {
            mDialogSKU = FragmentDialogSKU.getInstance(recommendGoodsEntity.getGoodsId(), getBiPvId(false));
            // Request code 1 is what onCallback checks for, tying this dialog's results back to
            // it.
            mDialogSKU.showWithCallback(mainActivity.getSupportFragmentManager(), this, (short) 1);
        }
    }

    private void gotoGoodsDetail(View v) {
        int position = (int) v.getTag();
        GoodsFlashSaleModel recommendGoodsEntity = mAdapterRemind.getList().get(position);
        if (recommendGoodsEntity != null) {
            // The detail page gets the goods id, the RemindList source name and the flash-sale
            // flag.
            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("RemindList")
                    .setGoodsId(recommendGoodsEntity.getGoodsId())
                    .isFlashSale(true)
                    .build();
            FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
            addBackFragmentForResult(this, fragment);
        }

    }

    private void doClickEndedList() {
        // The ended list opens only for a logged-in user; otherwise the login page opens.
        if (mSettingsMgr.isLogin()) {     //Is it logged in
            addBackFragmentForResult(this, FragmentEndedList.getInstance());
        } else {
            BusinessLogin.jumpToLogin(mainActivity,
                    10,
                    2010,
                    getTagGAScreenName());
        }
    }

}
