/*
 * Shows the signed-in user's profile and lets the user change country, birthday, gender and
 * avatar, or log out. bindData either renders the UserInfoEntity passed in the arguments or
 * requests a fresh one. Server results arrive in onServerOkResponseFastJson, which branches on the
 * request URL to render the profile, accept an edit or fill the country list. Each edit updates
 * the label at once and sends a key/value request through requestEditUserInfo. A successful edit,
 * or a return from child page 67, sets mIsInformChange, which getBackBundle hands back to the
 * previous page. Avatar changes pass through onActivityResult (capture or pick, then crop, then
 * upload), and mHandler displays the uploaded picture.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolPopWindow;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.RegionEntity;
import com.selritix.jollychic.data.entity.server.UserInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolProfile;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessMyAccount;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.ui.adapter.AdapterRegionInAddress;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.helper.StatusBarManager;
import com.selritix.jollychic.ui.widget.CircleNetworkImageView;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.brith.WheelMain;
import com.ll.lib.log.ToolLog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyInfo extends BaseFragment{

	/**
	 * Returned by getTagClassName as this fragment's tag.
	 */
	private static final String TAG = "Jollychic:" + FragmentMyInfo.class.getSimpleName();
    private TextView tvLogout,tvUserName,tvBalance,tvIntegral,tvCountry,tvBirth,tvGender,tvDisPlayName;
	private RelativeLayout rlCountry,rlBirthday,rlGender,rlAddress,rlPassword,rlHeadPortrait,rlDisPlayName;
	private ImageView ivConfim;
	private CircleNetworkImageView niMyInfoHeadPortrait;
	private ListView mCountryList;
	private RegionEntity mRegionEntity;
	private ToolPopWindow mToolCountryWindow,mToolPopWindow;
	private WheelMain mWheelMain;
	private View mCountryView,mBirthView;
	/**
	 * Server gender codes; updateView shows 1 as men and any other value as women.
	 */
	private final byte GENDER_MEN = 1, GENDER_WOMEN = 2;
	private ArrayList<RegionEntity> mRegionList;
	private UserInfoEntity mUserInfoEntity;
	private CustomDialogVHelper mDialogManager;
    private Resources mResources;
    /**
     * Last known gender code, taken from the profile and overwritten by the gender dialog before
     * the edit request is sent.
     */
    private int mGender;
    /**
     * True when the profile may have changed since it was passed in; it forces a refetch in
     * bindData and is returned to the caller in getBackBundle.
     */
    private boolean mIsInformChange;
    /**
     * Camera output target set in crateSelectPortrait and read back when request 1001 returns.
     */
    private Uri mPhotoOnSDCardUri;
    /**
     * File shared by capture and crop: the camera writes here, and cropImage receives it and
     * returns the file kept afterwards.
     */
    private File mImageFile;

	/**
	 * A null entity is simply left out of the bundle, so initVariable reads null and bindData
	 * falls back to a network request.
	 */
	public static FragmentMyInfo getInstance(UserInfoEntity userInfoEntity,boolean isInformChange){
		Bundle bundle = new Bundle();
		if(userInfoEntity != null){
		    bundle.putSerializable("key_profile_user_info", userInfoEntity);
		}
        bundle.putBoolean("my_inform_change", isInformChange);
		FragmentMyInfo fragment = new FragmentMyInfo();
		fragment.setArguments(bundle);
		return fragment;
	}

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView,
            (byte) 2,
            R.string.text_myinfo_title,
            null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        mResources = mainActivity.getResources();
        // Yields null when getInstance received no entity.
        mUserInfoEntity = (UserInfoEntity) bundle.get("key_profile_user_info");
        mIsInformChange = bundle.getBoolean("my_inform_change");
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        tvLogout				= (TextView) mFragmentView.findViewById(R.id.tvLogout);
		tvUserName				= (TextView) mFragmentView.findViewById(R.id.tv_username_value);
		tvDisPlayName			= (TextView) mFragmentView.findViewById(R.id.tv_display_name_value);
		tvBalance				= (TextView) mFragmentView.findViewById(R.id.tv_balance_value);
		tvIntegral				= (TextView) mFragmentView.findViewById(R.id.tv_integral_value);
		tvCountry				= (TextView) mFragmentView.findViewById(R.id.tv_country_value);
		tvBirth					= (TextView) mFragmentView.findViewById(R.id.tv_birthday_value);
		tvGender				= (TextView) mFragmentView.findViewById(R.id.tv_gender_value);
		rlCountry				= (RelativeLayout) mFragmentView.findViewById(R.id.rl_country);
		rlBirthday				= (RelativeLayout) mFragmentView.findViewById(R.id.rl_birthday);
		rlGender				= (RelativeLayout) mFragmentView.findViewById(R.id.rl_gender);
		rlAddress				= (RelativeLayout) mFragmentView.findViewById(R.id.rl_address);
		rlPassword				= (RelativeLayout) mFragmentView.findViewById(R.id.rl_password);
		rlHeadPortrait			= (RelativeLayout) mFragmentView.findViewById(R.id.rl_head_portrait);
		rlDisPlayName			= (RelativeLayout) mFragmentView.findViewById(R.id.rl_display_name);
		niMyInfoHeadPortrait	= (CircleNetworkImageView) mFragmentView.findViewById(R.id.sdv_my_info_head_portrait);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(rlCountry, rlBirthday, rlGender, tvLogout, rlAddress, rlPassword, rlHeadPortrait,
			rlDisPlayName);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The passed entity is reused only when nothing is flagged as changed; otherwise the
        // profile is fetched and updateView runs after the response.
        if(mUserInfoEntity != null && !mIsInformChange){
			updateView();
		}
		else {
		    requestUserInfo();
		}
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_myinfo;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyInfo";
    }

    @Override
    public short getPageCode() {
        // Page code sent with the result in onKeyBack.
        return 27;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        
        BaseFragment nextFragment;
        
        switch (v.getId()) {
            case R.id.rl_country:
                doCountryClick();
			    sendCountlyEvent("myinfo_country_select");
                
                break;
            case R.id.rl_birthday:
                selectBirth();
            
			    sendCountlyEvent("myinfo_birthday_select");
		    
                break;
            case R.id.rl_gender:
                selectGender();
			    sendCountlyEvent("myinfo_gender_select");
                
                break;
            case R.id.tvLogout:
                showLogout();
			    sendCountlyEvent("logout");
                
                break;
            case R.id.rl_address:
                nextFragment = FragmentAddressManage.getInstance();
                addBackFragmentForResult(this, nextFragment);

                sendCountlyEvent("myinfo_shippingaddress_click");
                
                break;
            case R.id.rl_password:
                nextFragment = FragmentChangePassword.getInstance();
                addBackFragmentForResult(this, nextFragment);

                sendCountlyEvent("myinfo_changepassword_click");
                
                break;
            case R.id.rl_head_portrait:
                crateSelectPortrait();
                sendCountlyEvent("myinfo_myicon_click");
                
                break;
            case R.id.rl_display_name:
                // Display name editing needs the loaded profile, so the click is ignored, with no
                // analytics event, until mUserInfoEntity exists.
                if (mUserInfoEntity != null) {
                    nextFragment = FragmentChangeDisplayName.getInstance(mUserInfoEntity);
                    if (nextFragment != null) {
                        addBackFragmentForResult(this, nextFragment);
                    }

                    sendCountlyEvent("myinfo_displayname_click");
                }
                
                break;
            // The confirm image lives in the birthday popup and is registered with this fragment
            // in selectBirth, so its id is handled in this switch.
            case R.id.ivConfirm://确定出生日期
                changeBirth();
                
                break;
            default:
                break;
        }
    }
    
	/**
	 * Every event is tagged with the screen name "MyInfo" from getTagGAScreenName.
	 */
	private void sendCountlyEvent(String event){
		CountlyManager.getInstance().sendEvent(event, getTagGAScreenName());
	}

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum)
        throws JSONException {
        
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        return true;
    }
    
    @Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum){
    	// The profile and edit endpoints are matched exactly, the country endpoint by prefix.
    	if(url.equals(Urls.URL_PROFILE_USERINFO)){
    		// The response is cast to UserInfoEntity and replaces the stored profile whatever its
    		// result; result 0 renders it, result 1 shows the server message.
    		mUserInfoEntity = (UserInfoEntity)serverResEntity;
    		switch (mUserInfoEntity.getResult()) {
	            case 0: // 基本数据
					if (mUserInfoEntity != null) {
						updateView();
					}
	                break;
	            case 1:
	            	CustomToast.showToast(mainActivity, mUserInfoEntity.getMessage());
	                ToolLog.d(TAG,"获取用户信息失败");
	                break;
                default:
                    break;
            }
			
    	}
        else if(url.equals(Urls.URL_PROFILE_EDIT_USERINFO)){
			switch (serverResEntity.getResult()) {
				case 0:
					
					// The label was already updated when the request was sent, so success only
					// records that the caller must reload.
					mIsInformChange = true;
					
					break;
				case 1:
					CustomToast.showToast(mainActivity, serverResEntity.getMessage());
					
					break;
				default:
					break;
			}
		} 
        else if (url.startsWith(Urls.URL_ADDR_ALLCOUNTRY)) {
			if(serverResEntity.isResponseSuccess()){
				RegionContainerEntity regionContainerEntity = (RegionContainerEntity)serverResEntity;
				// Saving to the database lets the next doCountryClick use the cached list without
				// a request.
				BusinessAddress.saveCountryContainerEntityToDB(regionContainerEntity);
				mRegionList = regionContainerEntity.getRegionList();
				selectCountry();
			}else{
				CustomToast.showToast(mainActivity, serverResEntity.getMessage());
			}
		}
    	
    }

	@Override
	public Bundle getBackBundle() {
		Bundle bundle = new Bundle();
		// Same key that initVariable reads, so a page receiving this bundle can pass the flag on.
		bundle.putBoolean("my_inform_change", this.mIsInformChange);
		return bundle;
	}

	@Override
	public void onKeyBack() {
		// Back returns page code 27 and the change flag instead of a plain pop.
		popBackForResult(getPageCode(), getBackBundle());
	}

    /**
     * 点击国家，处理地址缓存版本问题
     */
    private void doCountryClick() {
        // When the cache version check returns true, the list is always refetched; otherwise the
        // stored list is used, and a null or empty list also falls back to a request.
        if (BusinessAddress.judgeCacheCountryVersion(UserConfig.getInstance(getActivity()), mSettingsMgr)) {
            requestCountryList();
        } else {
            RegionContainerEntity containerEntityTemp = BusinessAddress.getCountryContainerEntityFromDB();
            mRegionList = (containerEntityTemp != null) ? containerEntityTemp.getRegionList() : null;

            if (mRegionList == null || mRegionList.size() == 0) {
                requestCountryList();
                
            } else {
                selectCountry();
            }
        }
    }
    
	/**
	 * 退出登录
	 */
	private void showLogout(){
		// Read when the dialog is built, so the Yes event carries the id the user had when the
		// dialog opened.
		final String userId = mSettingsMgr.getUserId();
		CustomDialogVHelper dialogHelper = new CustomDialogVHelper(this);
		dialogHelper.showDialog(R.string.wishlist_dialog_title,
				R.string.my_inform_logout_tip,
                R.string.logout,
                R.string.cancel,
				new BaseDialogFragmentForPopUp.OnDialogClickListener() {
					@Override
					public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        // Skips logout if the fragment is no longer usable when the user confirms.
                        if (!FragmentCommon.isFragmentDeprecated(FragmentMyInfo.this)) {
    						ToolProgressDialog.showCustomLoading(mainActivity, true);
    						logout();
    						sendCountlyEvent("logout_yes");
				            LittleCubeEvt.sendEvent(getBiPvId(false),"Logout", "Yes",userId);
                        }
					}
				},
				new BaseDialogFragmentForPopUp.OnDialogClickListener() {
					@Override
					public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
			            sendCountlyEvent("logout_no");
			            LittleCubeEvt.sendEvent(getBiPvId(false),"Logout", "No",null);
					}
				});
	}
	
	/**
	 * 退出帐号
	 */
	private void logout(){
		// The logout request is only issued here; the loading dialog is dismissed and the page
		// popped at once, with code 2030, without waiting for the response.
		BusinessLogin.processLogout(mainActivity, listener, errorListener);
		
		BusinessShoppingBag.saveBagStatusTag(getActivity(), getTagGAScreenName());
        
        ToolProgressDialog.dismissLoading();
        
		popBackForResult((short) 2030, null);
	}

	private void updateView(){
	    // Requires mUserInfoEntity to be non-null. The placeholder and error images are set before
	    // setImageUrl so they apply to this load.
	    niMyInfoHeadPortrait.setErrorImageResId(R.drawable.iv_my_account_header_icon);
		niMyInfoHeadPortrait.setDefaultImageResId(R.drawable.iv_my_account_header_icon);

		tvUserName.setText(mUserInfoEntity.getUserName());
		String priceWithSymbol = PriceManager.getInstance().getPriceUpWithSymbol(mUserInfoEntity.getBalance());
		// An empty formatted price falls back to the default number string.
		tvBalance.setText(TextUtils.isEmpty(priceWithSymbol)?getString(R.string.text_default_num_value):priceWithSymbol);
		tvIntegral.setText(mUserInfoEntity.getIntegral()+"");
        // A null alias shows as an empty label.
        tvDisPlayName.setText(mUserInfoEntity.getAlias() == null?"":mUserInfoEntity.getAlias() + "");
        // The server gives a relative picture path, so the configured image host is prepended.
        niMyInfoHeadPortrait.setImageUrl(mSettingsMgr.getCfgAppImgHost() + mUserInfoEntity.getUserPic(),
            HttpVolley.getInstance(ApplicationMain.instance).getImageLoader());
        String country = mUserInfoEntity.getCountry();
		tvCountry.setText(TextUtils.isEmpty(country)?"":country);
		String birthday = mUserInfoEntity.getBirth();
		tvBirth.setText(TextUtils.isEmpty(birthday)?"":birthday);
		mGender = mUserInfoEntity.getGender();
		// Only code 1 reads as men; 2, 0 or any unknown code shows women.
		tvGender.setText(mGender == 1 ? R.string.text_profile_men : R.string.text_profile_women);
	}
	
    public void requestUserInfo() {
        ProtocolProfile.getRequestUserInfo4FastJson(listener, errorListener);
    }
    
    public void requestCountryList() {
    	ProtocolAddress.getRegionList(listener, errorListener);
    }
    
    public void requestEditUserInfo(String key,String value){
    	ProtocolProfile.getRequestEditUserInfo(key, value, listener, errorListener);
    }
    
	/**
	 * Receives the new picture URL in msg.obj from uploadImage. The no-argument constructor ties
	 * it to the looper of the thread that builds the fragment.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			niMyInfoHeadPortrait.setImageUrl(msg.obj.toString(), HttpVolley.getInstance(ApplicationMain.instance).getImageLoader());
		}
	};
	
	
	private void changeBirth(){
		// Only the first element of getTime is used as the date text; when it is empty nothing is
		// sent and the popup stays open.
		String birth = mWheelMain.getTime()[0];
		if(!TextUtils.isEmpty(birth)){
			requestEditUserInfo("birth", birth);
			// The label is changed before the server answers; a failed edit only shows a toast in
			// onServerOkResponseFastJson and leaves this text.
			tvBirth.setText(birth);
			mToolPopWindow.hidePopWindow();
		}
	}
	
	/**
	 * 修改性别
	 */
    public void selectGender() {
        // Without a loaded profile, the gender dialog is replaced by a loading toast.
        if(mUserInfoEntity==null){
            CustomToast.showToast(mainActivity, R.string.loading);
        }else{
            if(mDialogManager == null){
                mDialogManager = new CustomDialogVHelper(this);
            }

            // Option order is women (0) then men (1). The preselected index maps mGender, e.g.
            // mGender 2 gives index 0 (women) and mGender 1 gives index 1.
            mDialogManager.showSingleChoiceDialog(R.string.text_myinfo_select_gender, new String[] { mResources.getString(R.string.text_profile_women), mResources.getString(R.string.text_profile_men) },
                (mGender == GENDER_MEN ? 1 : 0),
                    true,
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {

                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        if (!FragmentCommon.isFragmentDeprecated(FragmentMyInfo.this)) {
                            String genderValue = "";

                            // Any index other than 0 or 1 keeps mGender unchanged and sets
                            // genderValue to "".
                            if (which == 0) {
                                mGender = GENDER_WOMEN;
                                genderValue = getString(R.string.text_profile_women);

                            } else if (which == 1) {
                                mGender = GENDER_MEN;
                                genderValue = getString(R.string.text_profile_men);
                            }

                            // 提交数据修改
                            requestEditUserInfo("gender", String.valueOf(mGender));

                            tvGender.setText(genderValue);
                        }
                    }
                });
        }
    }

	/**
	 * 选择国家
	 */
	public void selectCountry() {
		// The popup, its view and the adapter are built once; later calls only resize and show it.
		if(mToolCountryWindow == null){
			//选择国家的弹出框
			mToolCountryWindow = ToolPopWindow.getInstance(mainActivity);
			mCountryView = LayoutInflater.from(mainActivity).inflate(R.layout.pop_profile_country, null);
			mToolCountryWindow.getPopWindow().setAnimationStyle(R.style.pop_categroies);
			mToolCountryWindow.getPopWindow().setOnDismissListener(onDismissListener);
			
			mCountryList = (ListView)mCountryView.findViewById(R.id.lvCountry);
			mCountryList.setAdapter(new AdapterRegionInAddress(mainActivity,mRegionList));
			mCountryList.setOnItemClickListener(onItemClickListener);
		}
		// Height is 80% of UserConfig.SCREENT_HEIGHT, e.g. 1920 gives 1536 pixels.
		mToolCountryWindow.init((int)(UserConfig.SCREENT_HEIGHT*0.8), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mToolCountryWindow.showPopWindow(mCountryView, 1, null, 0, 0);
		// Dims the activity window to 0.3 while the list is open; onDismissListener restores it.
		setWindowBack(0.3f);
	}
	
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes mRegionList directly, so the list must still be the one the adapter
			// holds.
			mRegionEntity = mRegionList.get(position);
			if(mRegionEntity!=null){
				// The server receives the region id under "countryId", while the label shows the
				// region name.
				requestEditUserInfo("countryId", String.valueOf(mRegionEntity.getRegionId()));
				tvCountry.setText(mRegionEntity.getRegionName());
				mToolCountryWindow.hidePopWindow();
			}	
		}
	};
	
	/**
	 * Restores full opacity however the country popup closes, by item choice or by dismissal.
	 */
	private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener(){
		@Override
		public void onDismiss() {
			setWindowBack(1f);
		}
	};
	

	/**
	 * 选择出生日期
	 */
	public void selectBirth(){
		// Built once, so the wheel starts at today's date on first open and keeps its state on
		// later opens.
		if(mToolPopWindow == null){
			// 设置默认时间
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH is zero-based, hence +1. The text is unpadded, e.g. month index 2
			// becomes "3".
			String txtTime = calendar.get(Calendar.YEAR) + "-"
							+ (calendar.get(Calendar.MONTH)+1) + "-" 
							+ calendar.get(Calendar.DAY_OF_MONTH);
			mBirthView = LayoutInflater.from(mainActivity).inflate(R.layout.pop_timepicker, null);
			ivConfim = (ImageView) mBirthView.findViewById(R.id.ivConfirm);
			ivConfim.setOnClickListener(this);
			mWheelMain = new WheelMain(mBirthView);
			mWheelMain.setScreenHeight(ToolDisplay.getDisplayMetrics(getActivity().getWindowManager()).heightPixels);
			// The text is parsed back with yyyy-MM-dd, so the calendar keeps the current date with
			// zero time fields; a ParseException is logged and the calendar stays as it was.
			if (ToolsText.isDate(txtTime, "yyyy-MM-dd")) {
				try {
					calendar.setTime(format.parse(txtTime));
				} catch (ParseException e) {
				    ToolException.printStackTrace(FragmentMyInfo.class,"selectBirth() ParseException",e);
				}
			}
			int year = calendar.get(Calendar.YEAR);
			// The month is read zero-based again, as initDateTimePicker receives it.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			mWheelMain.initDateTimePicker(year, month, day);
			mToolPopWindow = ToolPopWindow.getInstance(mainActivity);
		}
		
		// Each open uses wrap-content height, unlike the 80% height of the country popup.
		mToolPopWindow.init(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
			.showPopWindow(mBirthView, 1, null, 0, 0);
	}
	/**
	 * 设置添加屏幕背景透明度
	 * @param bgalpha
	 */
	public void setWindowBack(float bgalpha){
		// Changes the alpha of the whole activity window, not only the popup.
		WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
		lp.alpha = bgalpha;
		mainActivity.getWindow().setAttributes(lp); 
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The status bar is hidden on every return, whatever the request or result code.
        StatusBarManager.getInstance().showOrHideStatusBar(false);

        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the camera result, written to mPhotoOnSDCardUri; 1002 is the gallery result,
            // carried as data.getData(); both go through cropImage. For 1000 the returned image is
            // turned into a bitmap and uploaded.
            if (requestCode == 1001) {
                mImageFile = BusinessMyAccount.cropImage(getActivity(), mPhotoOnSDCardUri, mImageFile);

            } else if (requestCode == 1002) {
                // A gallery result without an intent is ignored.
                if(data != null){
                    mImageFile = BusinessMyAccount.cropImage(getActivity(), data.getData(), mImageFile);
                }

            } else if(requestCode == 1000){
                BusinessMyAccount.uploadImage(mSettingsMgr, getImgBitmap(data), mHandler);
            }
        }
    }

    /**
     * data must be non-null, as it is dereferenced at once. The "data" bitmap extra is tried
     * first, then the intent's content Uri through MediaStore; an IOException is printed and null
     * is returned.
     */
    private Bitmap getImgBitmap(Intent data) {
        Bitmap imgBitmap = data.getParcelableExtra("data");

        if (imgBitmap == null) {
            Uri uri = data.getData();

            if (uri != null) {
                try {
                    imgBitmap = MediaStore.Images.Media.getBitmap(
                        this.getContext().getContentResolver(), uri);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // Only reached when the Uri is null; it reads the same "data" extra that already
                // returned null.
                imgBitmap = data.getParcelableExtra("data");
            }
        }
        
        return imgBitmap;
    }
    
	/**
	 * Options are camera (0), gallery (1) and cancel (2); cancel or any other index does nothing.
	 * The dialog helper is created lazily and shared with selectGender.
	 */
	private void crateSelectPortrait() {
		if(mDialogManager == null){
			mDialogManager = new CustomDialogVHelper(this);
		}
		
		mDialogManager.showSingleChoiceDialog(getString(R.string.profile_select_portrait_dialog_title),
            new String[] { getString(R.string.text_profile_portrait_camera),
				getString(R.string.text_profile_portrait_mapstorage),
				getString(R.string.cancel) },
				0,
                false,
            new BaseDialogFragmentForPopUp.OnDialogClickListener() {
				@Override
				public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
					if (which == 0) {
						Intent photograph = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// The name comes from the current time in milliseconds under
						// SettingsManager.DIR_IMAGE, and the file is kept so request 1001 can crop
						// it.
						mImageFile = new File(SettingsManager.DIR_IMAGE + String.valueOf(System.currentTimeMillis()) + ".jpg");
						mPhotoOnSDCardUri = Uri.fromFile(mImageFile);
						// The camera writes the full image to this file Uri instead of returning
						// it in the intent.
						photograph.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOnSDCardUri);
						startActivityForResult(photograph, 1001);

					} else if (which == 1) {
						Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
						getAlbum.setType("image/*");
						// Asks the picker to include the image data in the result intent as well.
						getAlbum.putExtra("return-data", true);
						startActivityForResult(getAlbum, 1002);
					}
				}
			});
	}
    
	@Override
	protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag,Bundle data) {
		// Only a return from page 67 triggers a refetch and flags the change; results from other
		// child pages are ignored.
		if (responsePageCode == 67) {
			mIsInformChange = true;

			requestUserInfo();
        }
	}

}
