/*
 * Drives the account tab. It switches between a logged-in and a logged-out header, fills the user
 * name, avatar, balance, coin text and order and coupon badges, lists recommended goods, and
 * routes clicks to settings, orders, coupons, history, help, wish list and invite sharing.
 * bindData paints cached values for a logged-in user, then requests fresh data. Every network
 * reply comes back through onServerOkResponseFastJson, keyed by URL, which updates views and
 * rewrites the caches. Login results arrive through onActivityResult or onFragmentResult; both
 * re-read the login state from the settings manager before reloading. Navigation relies on the
 * jump callback set by getInstance.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.MyAccountInfoEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsListEntity;
import com.selritix.jollychic.data.entity.server.ShareEntity;
import com.selritix.jollychic.data.entity.server.UserInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolHelp;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessMyAccount;
import com.selritix.jollychic.presentation.business.BusinessWebView;
import com.selritix.jollychic.ui.adapter.AdapterAccountGoodsRecycler;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.BaseFragmentForHome;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogShare;
import com.selritix.jollychic.ui.helper.StatusBarManager;
import com.selritix.jollychic.ui.widget.CircleNetworkImageView;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class FragmentMyAccount extends BaseFragmentForHome {

	private static final String TAG = "Jollychic:" + FragmentMyAccount.class.getSimpleName();
	//推荐商品
	private static int GRAPH_SQL_DATA_SIZE = 12;
	/**
	 * Negative sentinel. showBalanceView shows the plain balance label for any value below zero,
	 * so initView passes -1 to show no amount until user info arrives.
	 */
	private static double BALANCE_DEFAULT_VALUE = -1d;
	/**
	 * Both pages sit on the H5 host. The help-center path is rewritten by
	 * ProtocolHelp.setLoadURL4HelpCenter before loading, while the coin page URL is loaded
	 * unchanged.
	 */
	private final String mIntegralUrl = AppHost.mHostH5Server + "/chicCoin20161115.html";
	private final String mHelpCenterUrl = AppHost.mHostH5Server + "/helpCenter20170104.html";

	/**
	 * Assigned by the generated view binder and nulled by its unbinder, so these are only usable
	 * while views are bound.
	 */
	@BindView(R.id.tvTitleRight) TextView tvTitleRight;
	@BindView(R.id.pbLoading) ProgressBar pbLoading;
	@BindView(R.id.ll_my_account_header_no_login) LinearLayout llHeaderWithLogout;
	@BindView(R.id.tv_my_account_login_register) TextView tvLoginOrRegister;
	@BindView(R.id.rl_my_account_header_login) RelativeLayout rlHeaderWithLogin;
	@BindView(R.id.tv_my_account_user_name) TextView tvUserName;
	@BindView(R.id.tv_my_account_user_edit) TextView tvUserEdit;
	@BindView(R.id.sdv_my_account_login_header_icon) CircleNetworkImageView sdvUserIcon;
	@BindView(R.id.tv_my_account_balance) TextView tvBalance;
	@BindView(R.id.ll_my_account_orders_un_paid) LinearLayout llUnPaid;
	@BindView(R.id.rl_my_account_all_orders) RelativeLayout rlAllOrders;
	@BindView(R.id.tv_my_account_un_paid_num) TextView tvUnpaidNum;
	@BindView(R.id.tv_my_account_orders_un_shipped) TextView tvUnShipped;
	@BindView(R.id.tv_my_account_un_shipped_num) TextView tvUnShippedNum;
	@BindView(R.id.tv_my_account_shipped) TextView tvShipped;
	@BindView(R.id.rlBorder_my_account_help_center) RelativeLayout rlBorderHelpCenter;
	@BindView(R.id.tv_my_account_support) TextView tvSupport;
	@BindView(R.id.rlv_recommend_goods) RecyclerView recommendRecycleView;
	@BindView(R.id.tv_my_account_wish_list) TextView tvWishList;
	@BindView(R.id.tv_my_account_history) TextView tvHistory;
	@BindView(R.id.ll_my_account_bonus) LinearLayout llBonus;
	@BindView(R.id.tv_my_account_bonus_num) TextView tvBonusNum;
	@BindView(R.id.rlBorder_my_account_balance) RelativeLayout rlBalance;
	@BindView(R.id.rlBorder_my_account_integral) RelativeLayout rlIntegral;
	@BindView(R.id.tv_my_account_integral) TextView tvIntegral;
	@BindView(R.id.tv_my_account_invite_friends) TextView tvInvite;

	/**
	 * Created by initGsGoodsAdapterData and passed back to it on every refill, so an existing
	 * adapter can be reused. gotoDetailHome reads the clicked goods from its list.
	 */
	private AdapterAccountGoodsRecycler mAdapterGoodsRecommend;
	/**
	 * Set only through getInstance. All navigation and the Facebook invite go through it, so it
	 * must be non-null while the page is in use; onDestroy nulls it.
	 */
	private FragmentHomeContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;
	/**
	 * Created anew on each Facebook invite. Once it exists, onActivityResult forwards every result
	 * to it, so the Facebook SDK can report to fbCallBack.
	 */
	private CallbackManager mCallbackManager;

	/**
	 * Latest user info from the server, null until the first successful reply. It is handed to
	 * FragmentMyInfo when the header is clicked.
	 */
	private UserInfoEntity mUserInfoEntity;
	/**
	 * Latest coupon and order counts. onFragmentResult edits its unpaid count in place after
	 * orders are cancelled on another page.
	 */
	private MyAccountInfoEntity mAccountInfoEntity;
	/**
	 * Login state as last read from the settings manager. onFragmentResult compares it with the
	 * current setting to detect a login or logout made on another page.
	 */
	private boolean mIsLogin;
	/**
	 * Goods id last read from UserConfig; when that value changes, the recommendations are
	 * re-requested.
	 */
	private int mLastGoodId;
	//数据发生了修改
	private boolean mUserInfoChange;
	/**
	 * android.resource URIs of the Twitter and Instagram invite images, built once in
	 * initVariable.
	 */
	private Uri mTwitterUri, mInsUri;
	//邀请用户昵称
	private String mUserNickname;
	//邀请链接
	private String mInviteUrl;
	/**
	 * Value returned by addFragmentOrder on the last order click. It is passed back to
	 * addFragmentOrder after a login that returns request code 2003.
	 */
	private int mClickOrderType4NoLogin;
	/**
	 * Set once a share reply supplies a non-empty URL. Until then, every invite click requests
	 * share content again, and mInviteUrl keeps the default built in initVariable.
	 */
	private boolean mInitUrl;
	
	//////////////////////////////////////////////////////
	//////////////////////公共方法////////////////////////
	//////////////////////////////////////////////////////
	public static FragmentMyAccount getInstance(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack){
		// The only place the jump callback is set, so fragments created any other way cannot
		// navigate.
		FragmentMyAccount myAccount = new FragmentMyAccount();
		myAccount.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
		return myAccount;
	}

	@Override
	public void onResume() {
		// Focus is turned off for the recycler on every resume; the null check covers a resume
		// before the views are bound.
		if(recommendRecycleView != null){
			recommendRecycleView.setFocusable(false);
		}
		super.onResume();
	}
	//////////////////////////////////////////////////////
	
	//////////////////////////////////////////////////////
	///////////////Overwrite Transition//////////////////
	//////////////////////////////////////////////////////
	@Override
	protected void onPauseActive() {
		super.onPauseActive();
		// The status bar is hidden by showTitleBarView, onActivityResult and onFragmentResult, and
		// shown again here and in onDestroy so other pages get it back.
		StatusBarManager.getInstance().showOrHideStatusBar(true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mJumpNextFragmentCallBack = null;
		StatusBarManager.getInstance().showOrHideStatusBar(true);
	}
	//////////////////////////////////////////////////////
	
	//////////////////////////////////////////////////////
	/////////////////////////继承重写////////////////////////
	//////////////////////////////////////////////////////
	@Override
	protected void showTitleBarView(@NonNull Bundle savedState) {
		StatusBarManager.getInstance().showOrHideStatusBar(false);
	}
	
	
	@Override
	public void initVariable(@NonNull Bundle bundle) {
		// Empty until user info arrives, so invite texts built earlier format with an empty
		// nickname.
		mUserNickname = "";
		Resources resources = getResources();
		mIsLogin = mSettingsMgr.isLogin();
		mLastGoodId = UserConfig.getInstance(getActivity()).getLastVisitGoodsId();
		mTwitterUri = getUri4Resource(resources, R.drawable.iv_invite_tw);
		mInsUri = getUri4Resource(resources, R.drawable.iv_invite_ins);
		// Default invite link formatted by BusinessWebView; it is replaced when a share-content
		// reply carries a URL.
		mInviteUrl = BusinessWebView.processUrlFormat(getActivity(), "http://m.shop.example/static/onelink2016/index-invite.html");
	}
	
	@Override
	public void initView(@NonNull Bundle savedState) {
		// The environment label is looked up from mFragmentView directly because it is not one of
		// the bound fields.
		BusinessMyAccount.showEnvironment((TextView)mFragmentView.findViewById(R.id.tvEnvironment), SettingsManager.getSettingsManager(getActivity()));
		sdvUserIcon.setDefaultImageResId(R.drawable.iv_my_account_header_icon);
		// Three-column grid. Nested scrolling is turned off so the list does not take part in
		// nested scrolling with the page around it.
		recommendRecycleView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
		recommendRecycleView.setNestedScrollingEnabled(false);
		showBalanceView(BALANCE_DEFAULT_VALUE);
		//根据用户登录状态显示不同状态的View
		changeViewWithLoginStatus();
	}
	
	@Override
	public void initListener(@NonNull Bundle savedState) {
		// This fragment is the single listener, so every click lands in onViewClick. A view left
		// out of this list never reaches its case there.
		ToolView.setViewsOnClickListener(this,  
	        tvTitleRight, tvLoginOrRegister, tvUnShipped, llBonus, rlBorderHelpCenter,
	        llUnPaid, rlAllOrders, tvSupport, tvShipped, 
	        sdvUserIcon,tvWishList, tvHistory, tvUserEdit,
	        tvInvite,rlBalance,tvUserName,rlIntegral
		);
	}
	
	@Override
	public void bindData(@NonNull Bundle savedState) {
		super.bindData(savedState);
		// Logged-out users skip both the cache and the profile requests; recommendations load in
		// either state.
		if(mIsLogin){
			showLocalCacheDate();
			requestNet();
		}
		requestMayYouLike();
	}
	
	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_my_account;
	}

	/**
	 * Json格式数据供新版调用
	 * @param serverResEntity json解析的对象
	 * @param url 请求的url
	 */
	@Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
		
		// Replies are told apart by URL. The update-info reply is matched by prefix, so any URL
		// that starts with it is handled here.
		if(Urls.URL_PROFILE_USERINFO.equals(url)){
			//个人信息
            if(serverResEntity.isResponseSuccess()){
            	// The cast relies on this URL's reply having been parsed as a UserInfoEntity; the
            	// nickname for invites is derived from the same object.
            	mUserInfoEntity = (UserInfoEntity)serverResEntity;
            	mUserNickname = getInviteUserName(mUserInfoEntity);
				updateUserView(mUserInfoEntity);
            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
		} else if(url.startsWith(Urls.URL_UPDATE_USER_INFO)){
			//优惠券、订单数
			if(serverResEntity.isResponseSuccess()){
				// One reply feeds both the coupon badge with coin text and the unpaid and
				// unshipped badges.
				mAccountInfoEntity = (MyAccountInfoEntity)serverResEntity;
				updateBonusView(mAccountInfoEntity);
				updateOrderNumView(mAccountInfoEntity);
			} else {
			    CustomToast.showToast(getActivity(), serverResEntity.getMessage());
			}
			
		} else if(Urls.URL_RECOMMEND_GOODS_LIST.equals(url) || Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST.equals(url)){
			//推荐商品
			pbLoading.setVisibility(View.GONE);
            // Result 0 fills the list and cache, and result 1 shows the server message. Any other
            // result leaves the list as it was, with the spinner already hidden.
            switch(serverResEntity.getResult()){
            case 0:
                RecommendGoodsListEntity recommendGoodsEntity = (RecommendGoodsListEntity)serverResEntity;
                processRecommendGoodsInfo(recommendGoodsEntity);
                break;
            case 1:
                //提示信息(不正常提交)
            	CustomToast.showToast(mainActivity, serverResEntity.getMessage());
            	break;
            default:
            	break;
            }
            
		} else if(Urls.URL_GOODS_GET_SHARE.equals(url)){
			//分享内容
            switch(serverResEntity.getResult()){
            case 0:
            	ShareEntity shareEntity = (ShareEntity)serverResEntity;
                // An empty share URL leaves both mInviteUrl and mInitUrl unchanged, so the next
                // invite click asks again.
                if(!TextUtils.isEmpty(shareEntity.getShareUrl())){
                	mInviteUrl = shareEntity.getShareUrl();
                    mInitUrl = true;
                }
                
                break;
            case 1:
                //提示信息(不正常提交)
            	CustomToast.showToast(mainActivity, serverResEntity.getMessage());
            	break;
            default:
            	break;
            }
		}
		
	}
	
	@Override
	public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
		// Returns false for every error and changes no view, so any cached or earlier values stay
		// on screen.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Every returned activity re-hides the status bar, whatever its result.
		StatusBarManager.getInstance().showOrHideStatusBar(false);
	    // These are the request codes this fragment passes to BusinessLogin.jumpToLogin. After a
	    // successful login, each reloads the header and counts. Code 2000 stops there; the others
	    // then open the page the user originally tapped.
	    if (resultCode == Activity.RESULT_OK) {
	        if(requestCode == 2000) {
	        	//我的-登录  
	        	processFromLogin();
	        } else if(requestCode == 2018) {
	        	//我的-充值-登录成功
	        	processFromLogin();
	        	mJumpNextFragmentCallBack.jumpToNextFragment(FragmentReloadCard.getInstance());
	        } else if(requestCode == 2002) {
	        	//my bonus - login ok
	        	processFromLogin();
	        	mJumpNextFragmentCallBack.jumpToNextFragment(FragmentMyCoupon.getInstance());
	        } else if(requestCode == 2003) {
	        	//orders-login-ok
	        	processFromLogin();
	        	BusinessMyAccount.addFragmentOrder(mainActivity, mSettingsMgr, mJumpNextFragmentCallBack, mClickOrderType4NoLogin, getTagGAScreenName());
	        } else if(requestCode == 2005) {
	        	//history - login ok
	        	processFromLogin();
	        	mJumpNextFragmentCallBack.jumpToNextFragment(FragmentHistory.getInstance());
	        }
	    }
	    
	    // Runs for every result, including non-OK ones, so the Facebook SDK also sees
	    // cancellations.
	    if(mCallbackManager!=null){
	    	mCallbackManager.onActivityResult(requestCode,resultCode,data);
	    }
	}
	
	@Override
	protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
		super.onFragmentResult(requestPageCode, responsePageCode, flag, data);
		StatusBarManager.getInstance().showOrHideStatusBar(false);
		
		// Any return except from page code 22 checks the last visited goods. If its id differs
		// from mLastGoodId, the id is updated and recommendations are re-requested.
		if(22 != responsePageCode 
				&& mLastGoodId != UserConfig.getInstance(getActivity()).getLastVisitGoodsId()){
			//最近浏览的商品变化，刷新推荐商品
			mLastGoodId = UserConfig.getInstance(getActivity()).getLastVisitGoodsId();
			BusinessMyAccount.requestMayLike(getActivity(),listener, errorListener);
		}
		
		// Page 27 with flag 27 and data records the edited flag and re-fetches user info. Flag
		// 2030 blanks the header and opens login with request code 2007.
		if(27 == responsePageCode){
			if(flag == 27 && data != null){
				//我的-个人信息，返回处理
				mUserInfoChange = data.getBoolean("my_inform_change");
				BusinessMyAccount.requestUserInfo(listener, errorListener);
			} else if(flag == 2030){
				//Logout
				clearBeforeUserInfo();
				BusinessLogin.jumpToLogin(mainActivity, 12, 2007, "MyInfo");
			}
		} else if(2012 == flag && data != null && mAccountInfoEntity != null){
			//订单页面-取消状态
			int cancelNum = data.getInt("key_my_order_cancel_num", 0);
			// Subtracts cancelled orders from the held unpaid count: with 5 unpaid and 2
			// cancelled, the badge shows 3, and a result of 0 hides it. This runs only when the
			// response page is not 27 and an account entity exists.
			if(cancelNum > 0){
				int unPaidNum = mAccountInfoEntity.getUnpaidCount() - cancelNum;
				mAccountInfoEntity.setUnpaidCount(unPaidNum);
				tvUnpaidNum.setText(String.valueOf(unPaidNum));
				tvUnpaidNum.setVisibility(unPaidNum == 0 ? View.GONE : View.VISIBLE);
			}
		} else if(mIsLogin != SettingsManager.getSettingsManager(getActivity()).isLogin()){
			if(mIsLogin){
				processFromLoginOut();
			} else {
				processFromLogin();
			}
		} else if(33 == responsePageCode){
			// 33 is this fragment's own page code, as returned by getPageCode; flag 2022 from it
			// reloads as after a login.
			if(2022 == flag){
				processFromLogin();
			}
		} else if(68 == responsePageCode){
			// A return from page 68 only re-fetches user info; the counts are not refreshed.
			BusinessMyAccount.requestUserInfo(listener, errorListener);
		}  else if (63 == responsePageCode){
			// The unpaid count is requested only while logged in.
			if (mIsLogin){
				BusinessMyAccount.requestUnpaidCount(listener, errorListener);
			}
		}
	}
	
	
	@Override
	public void onViewClick(View view) {
		int viewId = view.getId();
		
		// nivAccountGVItem is not registered in initListener, so clicks with that id come from
		// views whose listener is set elsewhere. They must carry an Integer position tag for
		// gotoDetailHome.
		switch (viewId) {
			case R.id.tvTitleRight:
				//Setting
				mJumpNextFragmentCallBack.jumpToNextFragment(FragmentSettings.getInstance());
				CountlyManager.getInstance().sendEvent("myaccount_setting_click", getTagGAScreenName());
				break;
				
			case R.id.tv_my_account_login_register:
				//Login or Create Account
				sendCountlyEvent("myaccount_loginorcreateaccount_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "login_create", "Click", "");
				BusinessLogin.jumpToLogin(mainActivity, 6, 2000, getTagGAScreenName());
				break;
				
			case R.id.nivAccountGVItem:
				//推荐商品
				gotoDetailHome(view);
				break;
				
			case R.id.ll_my_account_orders_un_paid:
				//Orders-Unpaid-layout
				sendCountlyEvent("myaccount_unpaid_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "unpaid", "Click", null);
				// Each order entry passes a type to addFragmentOrder: 0 all, 1 unpaid, 2
				// unshipped, 3 shipped, as the case labels show. The return value is kept so it
				// can be replayed after a login.
				mClickOrderType4NoLogin = BusinessMyAccount.addFragmentOrder(mainActivity, 
						mSettingsMgr, mJumpNextFragmentCallBack, 1, getTagGAScreenName());
				break;
				
				
			case R.id.rl_my_account_all_orders:
				//Orders-AllOrders-layout
				sendCountlyEvent("myaccount_allorders_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "all_orders", "Click", null);
				mClickOrderType4NoLogin = BusinessMyAccount.addFragmentOrder(mainActivity, 
						mSettingsMgr, mJumpNextFragmentCallBack, 0, getTagGAScreenName());
				break;
				
				
			case R.id.tv_my_account_orders_un_shipped:
				//Orders-UnShipped-layout
				sendCountlyEvent("myaccount_unshipped_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "unshipped", "Click", null);
				mClickOrderType4NoLogin = BusinessMyAccount.addFragmentOrder(mainActivity, 
						mSettingsMgr, mJumpNextFragmentCallBack, 2, getTagGAScreenName());
				break;
				
				
			case R.id.tv_my_account_shipped:
				//Orders-Shipped-layout
				sendCountlyEvent("myaccount_shipped_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "shipped", "Click", null);
				mClickOrderType4NoLogin = BusinessMyAccount.addFragmentOrder(mainActivity, 
						mSettingsMgr, mJumpNextFragmentCallBack, 3, getTagGAScreenName());
				break;
				
				
			case R.id.rlBorder_my_account_help_center:
				//Help Center - layout
				EdtionEntity edtionEntity = new EdtionEntity();
				edtionEntity.setEdtionUrl(ProtocolHelp.setLoadURL4HelpCenter(getContext(), mHelpCenterUrl));
				edtionEntity.setSeoTitle(getResources().getString(R.string.my_account_txt_help_center));
				// Unlike the other entries, the help center is added for result through
				// addBackFragmentForResult rather than through the jump callback.
				addBackFragmentForResult(this, FragmentWebView.getInstance(edtionEntity));
				
				sendCountlyEvent("myaccount_helpcenter_click");
				LittleCubeEvt.sendEvent(getBiPvId(false), "help_center", "Click", null);
				break;
				
				
			case R.id.tv_my_account_support:
				sendCountlyEvent("myaccount_support_click");
				mJumpNextFragmentCallBack.jumpToNextFragment(FragmentSupport.getInstance());
				break;
				
				
			case R.id.tv_my_account_history:
				sendCountlyEvent("myaccount_history_click");
				//History
				isGotoNextFragment(5, 2005, FragmentHistory.getInstance());
				break;
				
				
			case R.id.ll_my_account_bonus:
				sendCountlyEvent("myaccount_bonus_click");
				isGotoNextFragment(9, 2002, FragmentMyCoupon.getInstance());
				break;
				
				
			case R.id.sdv_my_account_login_header_icon:
			// Avatar, edit label and user name all open the info page with the last user info and
			// the edited flag.
			case R.id.tv_my_account_user_edit:
			case R.id.tv_my_account_user_name:
				sendCountlyEvent("myaccount_myinfo_click");
				mJumpNextFragmentCallBack.jumpToNextFragment(FragmentMyInfo.getInstance(mUserInfoEntity, mUserInfoChange));
				
				break;
				
				
			case R.id.tv_my_account_wish_list:
				//Wish List
				sendCountlyEvent("myaccount_wishlist_click");
				mJumpNextFragmentCallBack.jumpToNextFragment(FragmentWishlist.getInstance());
				
				break;
			case R.id.rlBorder_my_account_balance:
				//充值
				isGotoNextFragment(14, 2018, FragmentReloadCard.getInstance());
				break;
				
			case R.id.rlBorder_my_account_integral:
				//jump to web view
				EdtionEntity entity = new EdtionEntity();
				entity.setEdtionUrl(mIntegralUrl);
				entity.setSeoTitle(getResources().getString(R.string.integral_check_in));
				mJumpNextFragmentCallBack.jumpToNextFragment(FragmentWebView.getInstance(entity));
				
				sendCountlyEvent("myaccount_mychiccoin_click");
				break;
				
				
			case R.id.tv_my_account_invite_friends:
				//邀请好友
				doInvite();
				break;
				
			default:
				break;
		}
		
	}
	
	private void sendCountlyEvent(String eventName){
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName());
    }
	
	/**
	 * originType is passed straight to jumpToLogin. The caller builds nextFragment before this
	 * check, so when login is shown that instance goes unused.
	 */
	private void isGotoNextFragment(int originType, int requestCode, BaseFragment nextFragment){
		if(mIsLogin){
			mJumpNextFragmentCallBack.jumpToNextFragment(nextFragment);
		} else {
			BusinessLogin.jumpToLogin(
					mainActivity, originType, requestCode, getTagGAScreenName());
		}
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public short getPageCode() {
		// onFragmentResult tests the same value as a response page code.
		return 33;
	}

	@Override
	public String getTagGAScreenName() {
		return "MyAccount";
	}

	//////////////////////////////////////////////////////
	//////////////////////私有方法////////////////////////
	//////////////////////////////////////////////////////
	
	private void requestNet(){
		// Two independent requests; their replies reach onServerOkResponseFastJson in whatever
		// order they complete.
		BusinessMyAccount.requestUserInfo(listener, errorListener);
		BusinessMyAccount.requestUnpaidCount(listener, errorListener);
	}
	
	private void requestMayYouLike(){
		// If the saved visit id equals mLastGoodId, the cached list is tried first and the network
		// is used only when the cache is empty. Otherwise the new id is saved and fresh data is
		// requested; for example, saved 10 and last 25 stores 25 and requests.
		int visitId = BusinessMyAccount.getVisitAccountGoodId(getActivity());
		if(mLastGoodId == visitId){
			if(!getRecommendGoodsCache()){
				BusinessMyAccount.requestMayLike(getActivity(),listener, errorListener);
			}
		} else {
			BusinessMyAccount.saveVisitAccountGoodId(getActivity(), mLastGoodId);
			BusinessMyAccount.requestMayLike(getActivity(),listener, errorListener);
		}
	}
	
	private void showLocalCacheDate(){
		// Any cached value may be null; each update method skips null, leaving the views as
		// initView set them.
		updateUserView(BusinessMyAccount.getUserInfoFromCache());
		updateBonusView(BusinessMyAccount.getCouponFromCache());
		updateOrderNumView(BusinessMyAccount.getOrderNumFromCache());
	}
	
	
	private boolean getRecommendGoodsCache(){
		// The spinner is hidden whether or not the cache holds goods.
		pbLoading.setVisibility(View.GONE);
		List<GoodsGeneralEntity> themeGoodsListTemp = BusinessMyAccount.getRecommendGoodsFromCache();
		
		if(ToolList.isEmpty(themeGoodsListTemp)){
			return false;
		}
		
		// The cast assumes the cache returns an ArrayList; GRAPH_SQL_DATA_SIZE, 12, goes to the
		// adapter setup with the list.
		mAdapterGoodsRecommend = BusinessMyAccount.initGsGoodsAdapterData(getActivity(),  
		        (ArrayList<GoodsGeneralEntity>)themeGoodsListTemp, 
		        GRAPH_SQL_DATA_SIZE, mAdapterGoodsRecommend,
		        recommendRecycleView, this);
		return true;
	}
	
	
	private void changeViewWithLoginStatus(){
		if(mIsLogin){
			showViewWithLogin();
		} else {
			showViewWithLogout();
		}
	}
	
	private void processFromLogin(){
		// The state is re-read from settings rather than assumed true, so the view matches
		// whatever the settings manager now reports.
		mIsLogin = mSettingsMgr.isLogin();
		changeViewWithLoginStatus();
		requestNet();
	}
	
	private void processFromLoginOut(){
		// Unlike processFromLogin, this sends no requests; showViewWithLogout hides the counts
		// instead.
		mIsLogin = mSettingsMgr.isLogin();
		changeViewWithLoginStatus();
	}
	
	private void showViewWithLogout(){
		ToolView.showOrHideView(View.VISIBLE, llHeaderWithLogout);
		// All three badges are hidden on logout so that earlier counts do not remain visible.
		ToolView.showOrHideView(View.GONE, rlHeaderWithLogin, tvUnpaidNum, tvUnShippedNum, tvBonusNum);
	}
	
	private void showViewWithLogin(){
        ToolView.showOrHideView(View.GONE, llHeaderWithLogout);
        ToolView.showOrHideView(View.VISIBLE, rlHeaderWithLogin);
		// The header is blanked on each switch to the logged-in view; updateUserView refills it
		// from the cache or the user info reply.
		clearBeforeUserInfo();
	}
	
	private void clearBeforeUserInfo(){
		tvUserName.setText("");
		sdvUserIcon.setImageUrl("", HttpVolley.getInstance(ApplicationMain.instance).getImageLoader());
		tvBalance.setText(getString(R.string.my_inform_balance));
		tvIntegral.setText(getString (R.string.my_account_chic_coin));
	}
	
	private void showBalanceView(double balance) {
		// Zero counts as a balance, so 0.0 shows a formatted amount. Any negative value, such as
		// the -1 default, falls back to the plain label.
		if (ToolsMath.greatEquals(balance, 0.0)){
			tvBalance.setText(getString(R.string.text_profile_banlance,
					BusinessLanguage.getPriceStrForResString(balance)));
		}else {
			tvBalance.setText(getString(R.string.my_inform_balance));
		}
	}
	
	private void processRecommendGoodsInfo(RecommendGoodsListEntity recommendGoodsListEntity){
		// A null entity leaves the empty list, which still goes to the adapter and is saved to the
		// cache.
		ArrayList<GoodsGeneralEntity> themeGoodsListTemp = new ArrayList<GoodsGeneralEntity>();
		if(recommendGoodsListEntity != null){
			themeGoodsListTemp = recommendGoodsListEntity.getGoods();
		}
		mAdapterGoodsRecommend = BusinessMyAccount.initGsGoodsAdapterData(getActivity(),  
		        themeGoodsListTemp, 
		        GRAPH_SQL_DATA_SIZE, mAdapterGoodsRecommend,
		        recommendRecycleView, this);
		BusinessMyAccount.saveRecommendGoodsCache(themeGoodsListTemp);
	}
	
	private void updateUserView(UserInfoEntity userInfoEntity){
		if(userInfoEntity != null){
			// Every user info shown, including one read from the cache, is written back to the
			// cache.
			BusinessMyAccount.saveUserInfoCache(userInfoEntity);
			ToolView.showOrHideView(View.VISIBLE, tvUserName, tvUserEdit);
			tvUserName.setText(userInfoEntity.getUserName());
			// The avatar URL is the configured image host followed directly by the user's picture
			// path.
			sdvUserIcon.setImageUrl(mSettingsMgr.getCfgAppImgHost() + userInfoEntity.getUserPic(), 
			        HttpVolley.getInstance(ApplicationMain.instance).getImageLoader());
			showBalanceView(userInfoEntity.getBalance());
		}
	}
	
	private void updateBonusView(MyAccountInfoEntity myAccountInfoEntity){
		if(myAccountInfoEntity != null){
			BusinessMyAccount.processOrderNum(tvBonusNum, myAccountInfoEntity.getBonusCount());
			BusinessMyAccount.saveCouponNumCache(myAccountInfoEntity);
			// The coin text is the label string followed directly by the count, with no separator
			// added here.
			String chicCoinStr = getString(R.string.my_account_login_chic_coin) + myAccountInfoEntity.getChicCoins();
			tvIntegral.setText(chicCoinStr);
		}
	}
	
	private void updateOrderNumView(MyAccountInfoEntity myAccountInfoEntity){
		if(myAccountInfoEntity != null){
			BusinessMyAccount.processOrderNum(tvUnpaidNum, myAccountInfoEntity.getUnpaidCount());
			BusinessMyAccount.processOrderNum(tvUnShippedNum, myAccountInfoEntity.getUnshippedcount());
			BusinessMyAccount.saveOrderNumCache(myAccountInfoEntity);
		}
	}
	
	private void setJumpNextFragmentCallBack(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
		mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
	}
	
	private void gotoDetailHome(View view){
		// The position comes from the clicked view's tag and indexes the adapter's current list.
		int position = (Integer)view.getTag();
		GoodsGeneralEntity entity = mAdapterGoodsRecommend.getList().get(position);
		if(entity != null)
		{
			GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
				.setGoodsId(entity.getGoodsId())
				.setTracingCode(entity.getBiTrackingCode())
				.build();

			mJumpNextFragmentCallBack.jumpToNextFragment(FragmentGoodsDetailHome.getInstance(goodsDetailBundle));
			BusinessGoodsDetail.sendCountlyEvent("goods_click", getTagGAScreenName(), entity.getGoodsId());
		}
	}
	
	private Uri getUri4Resource(Resources resources, int resourceId){
		if(resources == null){
			return null;
		}
		
		String uriPath = "android.resource://" + resources.getResourcePackageName(resourceId) +"/"+ resources.getResourceTypeName(resourceId)
		        +"/"+resources.getResourceEntryName(resourceId);
		return Uri.parse(uriPath);
	}
	
	private void doInvite(){
		if(!mInitUrl){
			// The request is asynchronous, so the dialog opens at once. An option picked before
			// the reply arrives uses the current mInviteUrl.
			ProtocolGoods.getShareContent("2", "0",  listener, errorListener);
		}
		FragmentDialogShare fragmentDialogShare = FragmentDialogShare.getInstance(getBiPvId(false));
		// This fragment is the dialog's callback; the chosen option comes back in onCallback.
		fragmentDialogShare.showWithCallback(getActivity().getSupportFragmentManager(), this, (short) 4);
		sendCountlyEvent("myaccount_invite_click");
	}
	
	private String getInviteUserName(UserInfoEntity userInfoEntity){
		if(userInfoEntity == null || TextUtils.isEmpty(userInfoEntity.getUserName())){
			return "";
		}
		
		//将e-mail转化为用户名
		String userName = userInfoEntity.getUserName();
		if(userName.indexOf("@")>0){
			userName =userName.substring(0, userName.indexOf("@"));
		}
		return userName;
	}
	
	@Override
	public int onCallback(int requestPageCode, int shareFlags, Intent data) {
		// Flags 8 to 12 select Facebook, WhatsApp, copy link, Instagram and Twitter; other flags
		// do nothing, and the method returns 0 in every case.
		switch(shareFlags){
			case 8:
				//分享到fb
				fbInvite();
				
				break;
			case 9:
				whatsappInvite();
				
				break;
			case 10:
				//分享Copy Link
				BusinessGoodsDetail.copyUrl(getActivity(),mInviteUrl);
				sendCountlyEvent("myaccount_invite_copy_click");
				break;
				
			case 11:
				//ins分享
				invite4Ins();
				break;
			case 12:
				//tw分享
				invite4Tw();
 
				break;
			default:
				break;
		}

		return 0;
	}
	private void twitterInvite(Uri imageUri){
		String inviteContent = getResources().getString(R.string.myAccount_invite_tw, mUserNickname)
				+"\n"
				+mInviteUrl;

		// Over 140 characters, the nickname is dropped and the URL kept. The shorter text is not
		// measured again.
		if(inviteContent.length()>140){
			inviteContent = getString(R.string.myAccount_invite_tw, "")+"\n"+mInviteUrl;
		}

		BusinessGoodsDetail.twitterShare(getActivity(), inviteContent, imageUri);

		// Logged as sent right after twitterShare is called; nothing here waits for the share's
		// outcome.
		CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
				new String[]{"twitter","send"});
	}

	private void insInvite(Uri imageUri){
		// The Instagram share runs only when that package is installed; otherwise a toast and a
		// failed event are sent.
		if(BusinessCommon.ifHavePackage(getActivity(),"com.instagram.android")){
            BusinessGoodsDetail.instagramShare(getActivity(), imageUri);
        } else {
            CustomToast.showToast(getActivity(),R.string.goodsDetail_share_no_instagrm);
			CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
					new String[]{"instagram","failed"});
        }
	}
	private void invite4Tw(){
		if(mTwitterUri != null){
			twitterInvite(mTwitterUri);
		}

		sendCountlyEvent("myaccount_invite_twitter_click");
	}

	private void invite4Ins(){
		if(mInsUri != null){
			insInvite(mInsUri);
		}
		sendCountlyEvent("myaccount_invite_instagram_click");
	}
	private void whatsappInvite(){
		// The WhatsApp text is built only when that app is installed. The click event at the end
		// is sent in both cases.
		if(BusinessCommon.ifHavePackage(getActivity(), "com.whatsapp")){
            String inviteWaContent = String.format(getString(R.string.myAccount_invite_wa), mUserNickname) 
            		+"\n" 
            		+mInviteUrl;
            BusinessGoodsDetail.whatappShare(getActivity(), inviteWaContent);
		} else {
			CustomToast.showToast(getActivity(),R.string.goodsDetail_share_no_whatapp);
			CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
					new String[]{"whatsapp","failed"});
		}
        sendCountlyEvent("myaccount_invite_whatsapp_click");
	}
	private void fbInvite(){
		// Template with two slots: the image name and a week number that changes the URL once a
		// week.
		String mInviteImageUrl = "https://www.shop.example/cms/images/app/invite20160912/%1$s.jpg?=fbrefresh%2$s";
		// The week number is milliseconds divided down to whole weeks: 1,209,600,000 ms gives
		// 1,209,600 s, then 336 h, then 14 days, then week 2.
		if(!TextUtils.isEmpty(mInviteImageUrl) && !TextUtils.isEmpty(mInviteUrl)){
			//图片地址按周刷新
			String fbImageUrl = String.format(mInviteImageUrl,
					"invite_twitter_800_420_" + BusinessLanguage.getCountryCode4Pay().toUpperCase()
					, System.currentTimeMillis()/1000/3600/24/7);
			// Each invite replaces the previous manager, so onActivityResult forwards results only
			// to the latest one.
			mCallbackManager = CallbackManager.Factory.create();
			mJumpNextFragmentCallBack.facebookInvite(mCallbackManager, fbCallBack, mInviteUrl,
					String.format(getString(R.string.myAccount_invite_fb_title), mUserNickname), 
					getString(R.string.myAccount_invite_fb_content), 
					fbImageUrl);
		}
		sendCountlyEvent("myaccount_invite_facebook_click");
	}
	
	/**
	 * The callback only reports the Facebook outcome as send, cancel or failed under the same
	 * invite-result event.
	 */
	private FacebookCallback fbCallBack = new FacebookCallback() {

		@Override
		public void onSuccess(Object o) {
			CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
					new String[]{"facebook","send"});
		}

		@Override
		public void onCancel() {
			CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
					new String[]{"facebook","cancel"});
		}

		@Override
		public void onError(FacebookException e) {
			CountlyManager.getInstance().sendEvent("myaccount_invite_result", getTagGAScreenName(), new String[]{"lbl","res"},
					new String[]{"facebook","failed"});
		}
	};
}
