/*
 * Shows flash-sale goods grouped by time tabs. bindData asks for the tab list. A successful tab
 * response picks the starting tab, builds one FragmentFlashGoods page per tab inside a ViewPager,
 * and fills a RadioGroup with tab buttons. Swiping a page clicks the matching radio button, and
 * checking a button moves the pager to the page with the same tab time, so the two stay in step.
 * Goods-list responses arrive here and go to the page whose sequence number matches. While the
 * screen is active, a shake returns to the default tab, and item clicks open the SKU dialog, the
 * goods detail or a reminder toggle.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.data.entity.serial.TimeTabEntity;
import com.selritix.jollychic.data.entity.server.FlashSaleTabEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsContainerEntity;
import com.selritix.jollychic.data.entity.server.WishFlashSale;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessFlashSale;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.ui.adapter.AdapterFlashViewPager;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.RadionButtonTimeTab;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * flash sale UI
 */
public class FragmentFlashSale extends BaseFragment {

	public static final String TAG = "Jollychic:" + FragmentFlashSale.class.getSimpleName();

	private HorizontalScrollView hlTimeZone;
	private RadioGroup rgTabItem;
	private ViewPager vpFlashGoods;
	private ProgressBar pbLoading;
	private RelativeLayout rlTopContent;

	/**
	 * The page that item clicks and retries act on. initGoodsList, a tab change and a shake set
	 * it, so it stays null until the tab list has loaded.
	 */
	private FragmentFlashGoods mCurrentFragment;
	private AdapterFlashViewPager mAdapterGoodsFragment;
	private FragmentDialogSKU mDialogSKU;

	/**
	 * Index i in this list matches page i in mFragmentList and radio child i in rgTabItem.
	 */
	private ArrayList<TimeTabEntity> mTimeList;
	private ArrayList<FragmentFlashGoods> mFragmentList = new ArrayList<>();
	private SensorManager mSensorManager;
	private Vibrator mVibrator;
	/**
	 * Tab time taken from the arguments. A value of 0 means the starting tab comes from the
	 * server's isSelect flag instead.
	 */
	private long mBeginTabTime;
	private long mTimeTab = 0;
	/**
	 * mSelectTimeTab is the index of the tab now chosen. mDefTimeTab is the starting index and is
	 * where a shake returns to.
	 */
	private int mSelectTimeTab = 0;
	private int mDefTimeTab = 0;
	/**
	 * Set when the SKU dialog opens so the add-to-bag result event can report it. It is reset to 0
	 * once that event is sent.
	 */
	private int mAddToBagGoodsId;
	/**
	 * Guard that keeps one tab change from sending more than one analytics event. A swipe or a
	 * click sets it, and it is cleared after the pager moves.
	 */
	private boolean mIfSendCountly;

	/*** get FlashFragment instance
	 * @param beginTabTime begin tab's time*/
	public static FragmentFlashSale getInstance(long beginTabTime, String source) {
		FragmentFlashSale fragment = new FragmentFlashSale();
		Bundle bundle = new Bundle();
		// initVariable reads this key back. onSendScreen passes the whole arguments bundle on.
		bundle.putLong("key_begin_tab_time", beginTabTime);
		bundle.putString("key_trace_code", source);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static FragmentFlashSale getInstance(long beginTabTime) {
		return getInstance(beginTabTime, null);
	}

	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		mBeginTabTime = savedInstanceState.getLong("key_begin_tab_time");
		mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		hlTimeZone = (HorizontalScrollView) mFragmentView.findViewById(R.id.hlFlashTab);
		hlTimeZone.setHorizontalScrollBarEnabled(false);
		vpFlashGoods = (ViewPager) mFragmentView.findViewById(R.id.vpFlashSale);
		vpFlashGoods.setOffscreenPageLimit(0);
		pbLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbLoading);
		rlTopContent = (RelativeLayout) mFragmentView.findViewById(R.id.layoutTopContent);
		rgTabItem = (RadioGroup) mFragmentView.findViewById(R.id.rgTabLabel);
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		// registerSensorListener does nothing while mSensorManager is null, so this assignment
		// must come before any registration.
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		registerSensorListener();
		// The two listeners drive each other: onPageSelected clicks a radio button, and
		// onCheckedChanged calls setCurrentItem on the pager.
		rgTabItem.setOnCheckedChangeListener(mTabClickListener);
		vpFlashGoods.addOnPageChangeListener(mPageChangeListener);
	}

	@Override
	public void initAdapter(@NonNull Bundle savedInstanceState) {

	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		// Starts the tab-list request, and the reply comes back through onServerOkResponseFastJson
		// or onServerErrResponse. View id 207 and FlashSaleCallBackIns run this again to reload.
		ProtocolFlashSale.getFlashSaleTabList(listener, errorListener);
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_flash_sale;
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.flash_sale_title, null);
		ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_reminder_bag, mOnMenuItemClickListener);
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.rlTitleLeft:
				onKeyBack();
				break;
			case R.id.cvAddToBag:
				addGoodsToShopBag(view);
				break;
			case R.id.cvFlashRemind:
				do4RemindClick(view);
				break;
			case R.id.llLayout:
				gotoGoodsDetail(view);
				break;
			// Ids 205 to 207 are retry actions: 205 refreshes the current page, 206 loads more on
			// it, and 207 shows the loader and requests the tabs again.
			case 205:
				mCurrentFragment.requestRefreshAgain();
				break;
			case 206:
				requestGoodsListAgain();
				break;
			case 207:
				pbLoading.setVisibility(View.VISIBLE);
				bindData(getBundle());
				break;
			default:
				break;
		}
	}

	private void requestGoodsListAgain() {
		mCurrentFragment.requestMoreAgain();
		LittleCubeEvt.sendEvent(getBiPvId(false), "LoadData", "Reload", null);
	}

	@Override
	public short getPageCode() {
		return 19;
	}

	@Override
	public String getTagGAScreenName() {
		return "FlashSale";
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public void onServerOkResponse(int reqCode, String url, String method, JSONObject jsonObject, int seqNum)
			throws JSONException {}
	
	@Override
	public boolean onServerErrResponse(String all, VolleyError error, String url, int seqNum) {
		// A failure before any tab response has arrived hides the loader and shows the first-visit
		// snackbar. Later goods-list failures go only to the page whose getSeqNum equals seqNum,
		// and other failures are dropped. The method returns true in every case.
		if(isFirstVisitNet()) {
			pbLoading.setVisibility(View.GONE);
			CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
		}else if(Urls.URL_FLASH_GOODS_LIST.equals(url)) {
			for(int i = 0; i < mFragmentList.size(); i++) {
				FragmentFlashGoods goodsFragment = mFragmentList.get(i);
				int requestSeq = goodsFragment.getSeqNum();
				if(requestSeq != seqNum) {
					continue;
				}
				goodsFragment.showFiledView();
				break;
			}
		}
		return true;
	}

	@Override
	public void onServerJsonParseErr(int reqCode, String url, String method, int seqNum) {
		ToolLog.e(TAG, url);
	}

	@Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
		if (Urls.URL_FLASH_TAB.equals(url)) {
			// Once this is false, later failures are no longer handled as a first-visit failure.
			setFirstVisitNet(false);
			switch (serverResEntity.getResult()) {
				case 0:
					FlashSaleTabEntity timeTabEntity = (FlashSaleTabEntity) serverResEntity;
					mTimeList = timeTabEntity.getTabList();
					// The order matters: getSelectTimeTab must set mSelectTimeTab and mDefTimeTab
					// before initGoodsList and showTimeTab read them. An empty list only hides the
					// loader and leaves no tabs shown.
					if(ToolList.isNotEmpty(mTimeList)) {
						getSelectTimeTab(mTimeList);
						initGoodsList();
						showTimeTab();
					}else{
						pbLoading.setVisibility(View.GONE);
					}
					break;
				case 1:
					ToolLog.e(TAG, serverResEntity.getMessage());
					break;
				default:
					break;
			}
		}else if(Urls.URL_FLASH_GOODS_LIST.equals(url)) {
			for(int i = 0; i < mFragmentList.size(); i++) {
				FragmentFlashGoods goodsFragment = mFragmentList.get(i);
				// A null entry ends the whole search, not just that step. Pages that are not added
				// are skipped, so a reply for a detached page is dropped.
				if(goodsFragment == null) {
					return;
				}
				int requestSeq = goodsFragment.getSeqNum();
				if(requestSeq != seqNum || !goodsFragment.isAdded()) {
					continue;
				}
				RecommendGoodsContainerEntity recommendGoodsContainerEntity = (RecommendGoodsContainerEntity) serverResEntity;
				goodsFragment.parseDate(recommendGoodsContainerEntity, url);
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refreshes the bag view and re-registers the shake listener, which onStop and
		// onPauseActive remove.
		if (resultCode == Activity.RESULT_OK){
			ToolTitleBar.showTitleRightBagView(mFragmentView);
			registerSensorListener();
		}
	}

	@Override
	public void onFragmentResult(short requestCode, short resultCode, short requestFragmentCode, Bundle data) {
		ToolTitleBar.showTitleRightBagView(mFragmentView);
		registerSensorListener();
		// Result code 22 brings back a Bundle with a goods id and a WishFlashSale status for
		// refreshGoodsStatus.
		if (resultCode == 22) {
			refreshGoodsStatus(data);
		}
	}

	/**
	 * Updates every row in the current page's list whose id matches. The countdown is copied only
	 * when the new value is 0. The sale count is copied only when it is non-zero and equals the
	 * maximum: 50 of 50 is copied, 30 of 50 is not. The adapter is told once, after the loop.
	 */
	private void refreshGoodsStatus(Bundle data) {
		if (data != null){
			// A missing id defaults to 0.
			int goodId = data.getInt("key_goods_id", 0);
			WishFlashSale flashEntity = (WishFlashSale) data.getSerializable("key_flash_status");
			if (flashEntity != null && mCurrentFragment.getGoodsAdapter() != null) {
	            List<GoodsFlashSaleEntity> goodList = mCurrentFragment.getGoodsAdapter().getList();
	            if (ToolList.isNotEmpty(goodList)) {
					int goodsSize = goodList.size();
					for (int i = 0; i < goodsSize; i ++){
						if (goodList.get(i).getGoodsId() == goodId){
							if (flashEntity.getCountdown() == 0){
								goodList.get(i).setCountdown(flashEntity.getCountdown());
							}
							if (flashEntity.getSaleNum() != 0 && flashEntity.getSaleNum() == flashEntity.getMaxSaleNum() ){
								goodList.get(i).setSaleNum(flashEntity.getSaleNum());
							}
						}
					}
					mCurrentFragment.getGoodsAdapter().notifyDataSetChanged();
	            }
	        }
		}
	}

	@Override
    public int onCallback(int callerCode, int rspnPageCode, Intent data) {
		// Caller code 1 is the code addGoodsToShopBag passes when it shows the SKU dialog. The
		// method returns 0 whatever path it takes.
		if (1 == callerCode){
			switch (rspnPageCode){
				case 1:
					switch (data.getIntExtra("key_sku_code", -1)){
						// A SKU code of 0 refreshes the bag icon and sends the add-to-bag result
						// event, which reads mAddToBagGoodsId.
						case 0:
							ToolTitleBar.showTitleRightBagView(mFragmentView);
							sendCountlyEvent(data);
							break;
						default:
							break;
					}
					break;
				case 5://点击图片
					BusinessSku.jumpToGoodsPicGallery(this, mDialogSKU,
							data.getStringArrayListExtra("key_sku_goods_pic_gallery_url"));
					break;
				case 4:
					Bundle bundleSku = data.getExtras();
					if (bundleSku != null) {
						BusinessLogin.jumpToLogin(mainActivity, bundleSku.getInt("key_origin_type"),
								2008, getTagGAScreenName());}
					break;
				case 6://点击弹窗中的蒙层
					// Drops the dialog reference, so a later image click passes null to
					// jumpToGoodsPicGallery until a new dialog is opened.
					mDialogSKU = null;
					break;
				default:
					break;
			}
		}
		return 0;
	}

	@Override
	public void onStop() {
		// Stops listening for shakes while the screen is hidden. onResume and onActivityResult
		// register the listener again.
		unregisterSensorListener();
		super.onStop();
	}

	@Override
	public void onResume() {
		registerSensorListener();
		super.onResume();
	}

	@Override
	public void onPauseActive() {
		unregisterSensorListener();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// removeAllTicker must run before cleanDate, because it needs mTimeList to build the
		// ticker keys.
		removeAllTicker();
		unregisterSensorListener();
		cleanDate();
	}

	@Override
	public void onSendScreen(Context context, String screenName) {
		BusinessCommon.sendScreen4DeepLink(getArguments(), screenName, getTagGAScreenName(), getBiPvId(true));
	}

	@Override
	public void onKeyBack() {
		super.onKeyBack();
	}

	private void registerSensorListener() {
		if (mSensorManager != null){
			// Listens to the default accelerometer at the normal delay. shakeListener is the only
			// listener that unregisterSensorListener removes.
			mSensorManager.registerListener(shakeListener, mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	private void unregisterSensorListener() {
		if (mSensorManager != null){
			mSensorManager.unregisterListener(shakeListener);
		}
	}
	
	private void showTimeTab() {
		rlTopContent.setVisibility(View.VISIBLE);
		pbLoading.setVisibility(View.GONE);
		// Hands the tab list and the selected index to initFlashTab, which fills rgTabItem.
		BusinessFlashSale.initFlashTab(getActivity().getBaseContext(), mTimeList, mSelectTimeTab, rgTabItem);
	}

	ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// Positions with no matching button are ignored. Setting mIfSendCountly before
			// performClick means the click handler does not send a second, click-type event for
			// the same swipe.
			if (rgTabItem.getChildCount() > 0 && position < rgTabItem.getChildCount()){
				if (!mIfSendCountly) {
					CountlyManager.getInstance().sendEvent("flashsale_label_slipe", getTagGAScreenName(), "lbl",
							((RadionButtonTimeTab) rgTabItem.getChildAt(position)).getTimeSt());
					mIfSendCountly = true;
				}
				rgTabItem.getChildAt(position).performClick();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
	
	private SensorEventListener shakeListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			int sensorType = event.sensor.getType();
			float[] values = event.values;
			if (sensorType == Sensor.TYPE_ACCELEROMETER ){
				// Fires when any axis reads above 19 m/s². It does nothing until the tab list has
				// loaded.
				if ((Math.abs(values[0])> 19 || Math.abs(values[1]) > 19|| Math.abs(values[2]) > 19)&&!ToolList.isEmpty(mTimeList)){
				    // The phone vibrates for 1000 ms only when the selection actually changes back
				    // to the default tab.
				    if(mDefTimeTab != mSelectTimeTab){
				    	mVibrator.vibrate(1000);  
				    	mSelectTimeTab = mDefTimeTab;
				    }
				    vpFlashGoods.setCurrentItem(mDefTimeTab);
				    mCurrentFragment = mFragmentList.get(mDefTimeTab);
				}
			}
		}
	};
	
// tab click listener
	private RadioGroup.OnCheckedChangeListener mTabClickListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int idTab) {
			TimeTabEntity timeTabEntity = null;
			// Finds the checked button's index i and uses mTimeList at that same index. The
			// analytics event is sent only when pages exist and no event is pending for this
			// change.
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				RadionButtonTimeTab button = (RadionButtonTimeTab) radioGroup.getChildAt(i);
				if (button.getId() == idTab){
					timeTabEntity = mTimeList.get(i);
					mSelectTimeTab = i;
					button.setChecked(true);
					if (ToolList.isNotEmpty(mFragmentList) && !mIfSendCountly) {
						CountlyManager.getInstance().sendEvent("flashsale_label_click", getTagGAScreenName(), "lbl", button.getTimeSt());
						LittleCubeEvt.sendEvent(getBiPvId(false), "FlashSale", "Click", button.getTimeSt());
						mIfSendCountly = true;
					}
				}
			}
			
			// Scrolls the tab strip toward the chosen button even when no page change follows.
			moveButton(rgTabItem,hlTimeZone, mSelectTimeTab);
			if (ToolList.isNotEmpty(mFragmentList)) {
				if (timeTabEntity != null) {
					mTimeTab = timeTabEntity.getTabTime();
				} else {
					mTimeTab = 0;
				}
				// A tab time of 0 means no button matched the checked id, so the pager is left
				// where it is.
				if (mTimeTab == 0) {
					return;
				}
				for (int i = 0; i < mFragmentList.size(); i++) {
					FragmentFlashGoods goodsFragment = mFragmentList.get(i);
					// Pages are matched by tab time rather than by index. Finding the match clears
					// mIfSendCountly, so the next change can send its event.
					long time = goodsFragment.getSaleTab().getTabTime();
					if (mTimeTab == time) {
						mCurrentFragment = mFragmentList.get(i);
						mCurrentFragment.setCurrentIndex(i);
						vpFlashGoods.setCurrentItem(i, false);
						mIfSendCountly = false;
						break;
					}
				}
			}
		}
	};
	
	private void moveButton(final RadioGroup radioGroup, final HorizontalScrollView horizontalScrollView, final int selectTab){
		// Waits 100 ms so the buttons have positions. The isAdded check skips the scroll if the
		// fragment has been detached by then.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isAdded()){
					RadionButtonTimeTab radionButtonTimeTab = (RadionButtonTimeTab) radioGroup.getChildAt(selectTab);
					if (radionButtonTimeTab != null) {
						// Leaves two button widths to the left of the chosen button. For example,
						// left 600 and width 150 give a scroll target of 300.
						int moveSet = radionButtonTimeTab.getLeft() - 2 * radionButtonTimeTab.getWidth();
						horizontalScrollView.smoothScrollTo(moveSet, 0);
					}
				}
			}
		}, 100);
	}

	private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
				// Both screens open for a result, so onFragmentResult refreshes the bag view when
				// they close. The method returns false for every item.
				case R.id.menu_reminder:
					sendCountlyEvent("flashsale_reminderlist_click");
					addBackFragmentForResult(FragmentFlashSale.this, FragmentFlashSaleRemind.getInstance());
					break;
				case R.id.menu_shopping_bag:
					addBackFragmentForResult(FragmentFlashSale.this, FragmentShoppingBag.getInstance());
					break;
				default:
					break;
			}
			return false;
		}
	};

	//点击图标
	private void do4RemindClick(View view) {
		// The view's tag holds the row's position in the current page's list.
		int position = (Integer) view.getTag();
		GoodsFlashSaleEntity recommendGoodsEntity = mCurrentFragment.getGoodsAdapter().getList().get(position);
		
		if (mSettingsMgr.isLogin()) {
            // isRequest4remind decides whether a reminder request is sent. The toast and the event
            // read getIsFollow after that call.
            boolean ifSendRequest = BusinessFlashSale.isRequest4remind(this, recommendGoodsEntity, mainActivity);
			if (ifSendRequest){//只有当可以remind的时候才可以发送请求
				mCurrentFragment.getViewAdapter().notifyItemChanged(position);
				showToast(recommendGoodsEntity.getIsFollow() == 1);
				LittleCubeEvt.sendEvent(getBiPvId(false), "FlashRemind",
						recommendGoodsEntity.getIsFollow() == 1 ? "Remind" : "NoRemind"
						, "" + recommendGoodsEntity.getGoodsId(), "FlashSale");
			}

		} else {
			// A guest is sent to the login screen, and no request is made.
			BusinessLogin.jumpToLogin(mainActivity, 10, 2009, getTagGAScreenName());
		}
	}

	private void showToast(boolean IsFollow) {
		if (IsFollow){
			BusinessFlashSale.showFlashSaleCustomToast(getActivity());
		}else{
			CustomToast.showToast(getActivity(), R.string.flash_sale_cancelremind_toast, 0, 17, 0, 0);
		}
	}

	private void addGoodsToShopBag(View view) {
		// getClickedGoods may return null, and that case only logs. The add-to-bag click event is
		// sent either way.
		int position = (Integer)view.getTag();
		GoodsFlashSaleEntity recommendGoodsEntity = mCurrentFragment.getClickedGoods(position);
		if (recommendGoodsEntity != null) {
            mAddToBagGoodsId = recommendGoodsEntity.getGoodsId();
			mDialogSKU = FragmentDialogSKU.getInstance(mAddToBagGoodsId, getBiPvId(false), getTagGAScreenName());
			// Request code 1 sends the dialog's results to onCallback.
			mDialogSKU.showWithCallback(getActivity().getSupportFragmentManager(), this, (short) 1);
		}else{
			ToolLog.e(getClass().getSimpleName(), "==addGoodsToShopBag(V), entity==null, position="+view.getTag());
		}
		sendCountlyEvent("addtobag_click");
	}
	
	private void gotoGoodsDetail(View view) {
		int position = (Integer)view.getTag();
		GoodsFlashSaleEntity goodsEntity = mCurrentFragment.getClickedGoods(position);
		if(goodsEntity != null) {
			GoodsDetailBundle goodsDetailBundle =
					new GoodsDetailBundle.Builder(getTagGAScreenName())
							.setGoodsId(goodsEntity.getGoodsId())
							.isFlashSale(true)
							.build();
			FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
			// Opens the detail screen for a result, so result code 22 can later update the row
			// through refreshGoodsStatus.
			addBackFragmentForResult(this, fragment);
		}else{
			ToolLog.e(getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, position="+view.getTag());
		}
	}
	
	class FlashSaleCallBackIns extends FlashSaleCallBack {
		@Override
		void refreshData(int position) {
			// Each page gets its own instance. The tab list is reloaded only when the calling
			// page's index is the selected tab.
			if (position == mSelectTimeTab) {
				bindData(getBundle());
			}
		}
	}
	
	public abstract class FlashSaleCallBack {
		abstract void refreshData(int position);
	}
	
	private void getSelectTimeTab(ArrayList<TimeTabEntity> timeList) {
		// A non-zero mBeginTabTime picks the tab with that exact time. Otherwise the first tab
		// with isSelect equal to 1 is picked. With no match, mSelectTimeTab keeps its old value, 0
		// on first load.
		for (int i = 0; i < timeList.size(); i++) {
			TimeTabEntity tabEntity = timeList.get(i);
			if (mBeginTabTime != 0) {
				if (tabEntity.getTabTime() == mBeginTabTime){
					mSelectTimeTab = i;
					mTimeTab = tabEntity.getTabTime();
					break;
				}
			} else {
				if (tabEntity.getIsSelect() == 1) {		                                                            
					mSelectTimeTab = i;
					mTimeTab = tabEntity.getTabTime();
					break;
				}
			}
		}
		// The shake handler returns to this index.
		mDefTimeTab = mSelectTimeTab;
	}

	private void initGoodsList(){
		if (ToolList.isNotEmpty(mTimeList)) {
			// Builds a new page list on every call, one page per tab, each given its index, its
			// tab and a FlashSaleCallBackIns.
			mFragmentList = new ArrayList<>();
			int currentPager = -1;
			for (int i= 0; i < mTimeList.size(); i++) {
				TimeTabEntity tabEntity = mTimeList.get(i);
				FragmentFlashGoods goodsFragment = new FragmentFlashGoods(i, tabEntity, this, this,new FlashSaleCallBackIns());
				mFragmentList.add(goodsFragment);
				// Uses the same rule as getSelectTimeTab to decide the current page.
				if (mBeginTabTime!= 0) {
					if (mSelectTimeTab == i) {
						currentPager = i;
						mCurrentFragment = goodsFragment;
						mCurrentFragment.setCurrentIndex(i);
					}
				} else {
					if (1 == tabEntity.getIsSelect()) {		                                                            
						currentPager = i;
						mCurrentFragment = goodsFragment;
						mCurrentFragment.setCurrentIndex(i);
					}
				}
				
			}
			// The adapter is created once. Later calls swap in the new list and notify it.
			if (mAdapterGoodsFragment == null) {
				mAdapterGoodsFragment = new AdapterFlashViewPager(getChildFragmentManager(), mFragmentList);
				vpFlashGoods.setAdapter(mAdapterGoodsFragment);
			}else {
				mAdapterGoodsFragment.setList(mFragmentList);
				mAdapterGoodsFragment.notifyDataSetChanged();
			}
			// With no matching tab, the last page is shown: four tabs and no match show page 3.
			vpFlashGoods.setCurrentItem(currentPager !=-1 ? currentPager : mFragmentList.size()-1, false);
		}else{
			ToolLog.e(TAG, "get tab error!");
		}
	}
	
	private void cleanDate() {
		if (mTimeList != null) {
			mTimeList = null;
		}
		if (mFragmentList != null) {
			mFragmentList = null;
		}
	}
	
	private void removeAllTicker(){
		if (ToolList.getSize(mTimeList) > 0) {
			for (int i = 0; i < mTimeList.size(); i++) {
				// The ticker keys are the tab times written as strings.
				TickerManager.removeAction("" + mTimeList.get(i).getTabTime());
			}
		}
	}

	private void sendCountlyEvent(String event){
		CountlyManager.getInstance().sendEvent(event, getTagGAScreenName());
	}

	private void sendCountlyEvent(Intent intent){
		// Reads the chosen quantity and SKU from the dialog's result. A missing quantity becomes
		// 0.
		int goodsNum = intent.getIntExtra("key_sku_sel_num", 0);
		String skuId = intent.getStringExtra("key_sku_sel_sku");
		CountlyManager.getInstance().sendEvent("key_addtobag_result", getTagGAScreenName(),
				new String[]{"gid", "num", "sku"},
				new String[]{String.valueOf(mAddToBagGoodsId), String.valueOf(goodsNum), skuId});
		// Resets the goods id so the next add-to-bag starts fresh.
		mAddToBagGoodsId = 0;
	}
}
