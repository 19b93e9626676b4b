/*
 * Shows full-screen product pictures in a pager with indicator dots, starting at a given index.
 * AdapterGoodsImageBig owns the pager pages and loads the images. Download listeners are created
 * lazily and cached. They hand results to the use case handler, which delivers them to a cached
 * callback that updates the adapter; each step first checks whether the fragment is deprecated.
 * Going back, by the back key or a tap on an unzoomed image, pops with request code 2007 and a
 * bundle holding the 1-based current position.
 */
package com.selritix.jollychic.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.ui.adapter.AdapterGoodsImageBig;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.sku.IDoBackForSKU;
import com.selritix.jollychic.ui.widget.CustomGoodDetailViewpager;
import com.polites.android.GestureImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPicGallery extends BaseFragment{

	private static final String TAG = "Jollychic:" + FragmentPicGallery.class.getSimpleName();
	/**
	 * Picture URLs read from the arguments in bindData and passed to the adapter.
	 */
	private ArrayList<String> mGalleryImgList;			//大图list
	private AdapterGoodsImageBig mAdapterGoodsImageBig;
	private LinearLayout llGalleryNum;
	private CustomGoodDetailViewpager vpGoodsGallery;

	private VolleyCommCallback<Bitmap> mVolleyImageCallback;
	private Response.Listener<Bitmap> mImageSuccessListener;
	private Response.ErrorListener mImageErrorListener;

	/**
	 * Optional; called each time getBackBundle builds the return bundle.
	 */
	private IDoBackForSKU mOnBackListener;
	
	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState){
		//本页面不需要展示标题栏
	}
	
	/**
	 * itemPosition becomes the page shown first, through the adapter's init in bindData.
	 */
	public static FragmentPicGallery getInstance(ArrayList<String> picList, int itemPosition){
		FragmentPicGallery framgent = new FragmentPicGallery();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("key_picture_big", picList);
		bundle.putInt("key_picture_item", itemPosition);
		framgent.setArguments(bundle);
		return framgent;
	}

	@Override
	public short getPageCode() {
		return 32;
	}

	@Override
	public void initVariable(@NonNull Bundle bundle) {
		
	}

	@Override
	public void initView(@NonNull Bundle bundle) {
		vpGoodsGallery = (CustomGoodDetailViewpager) mFragmentView.findViewById(R.id.vpGoodsGallery);
		vpGoodsGallery.setFocusable(true);
		vpGoodsGallery.setFocusableInTouchMode(true);
		vpGoodsGallery.requestFocus();
		llGalleryNum = (LinearLayout) mFragmentView.findViewById(R.id.llGalleryNum);
	}

	@Override
	public void initListener(@NonNull Bundle bundle) {
		
	}
	
	@Override
	public void initAdapter(@NonNull Bundle bundle) {
		// The adapter gets the lazily created, cached success and error listeners, so every image
		// request shares the same two instances.
		if(getActivity() != null){
			mAdapterGoodsImageBig = new AdapterGoodsImageBig(getActivity(), vpGoodsGallery, getImageSuccessResponseListener(), getErrorSuccessResponseListener());
		}
	}

	@Override
	public void bindData(@NonNull Bundle bundle) {
		// Arguments are read here rather than in initVariable, after initAdapter has created the
		// adapter.
		mGalleryImgList = bundle.getStringArrayList("key_picture_big");
		mAdapterGoodsImageBig.setOnClickListener(this);
		// The two drawables are the selected and normal indicator dots drawn into llGalleryNum.
		mAdapterGoodsImageBig.init(mGalleryImgList, llGalleryNum, R.drawable.iv_detail_point_select
				, R.drawable.iv_detail_point_normal, bundle.getInt("key_picture_item"));
		
		// The event label is the picture count as text, e.g. 5 pictures give "5".
		ToolsGA.sendEvent(getTagGAScreenName(), "Click", ToolList.getSize(mGalleryImgList) + "");
	}
	
	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_pic_gallery;
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Releases the adapter's cached content once the view is gone.
		clearAdapterCache();
	}
	
	private void clearAdapterCache(){
		if(mAdapterGoodsImageBig != null){
			mAdapterGoodsImageBig.clear();
		}
	}
	
	/********************** 返回逻辑处理 ********************/
	
	public void initBackData(){
		// Request code 2007 identifies this screen's result; the bundle comes from getBackBundle,
		// which also fires mOnBackListener.
		popBackForResult((short) 2007, getBackBundle());
	}

	@Override
	public void onKeyBack() {
		initBackData();
	}
	
	@Override
	public void onViewClick(View v){
		
		// The adapter gets this fragment as its click listener; the cast expects every click to
		// come from a GestureImageView.
		GestureImageView gImageView = (GestureImageView)v;
		// A tap on a zoomed image does nothing, so only a tap at normal scale closes the gallery
		// and clears the adapter cache.
		if(!gImageView.isZoomed()){
			initBackData();
			clearAdapterCache();
		}
		
	}
	
	@Override
	public Bundle getBackBundle(){
		Bundle bundle = new Bundle();
		if(mAdapterGoodsImageBig != null){
			// Converted to 1-based, e.g. adapter position 0 is returned as 1; the key is left out
			// if the adapter was never created.
			bundle.putInt("key_picture_pos", mAdapterGoodsImageBig.getCurrPosition() + 1);
		}
		if(mOnBackListener != null){
			// Building the bundle notifies the listener, so each call of getBackBundle triggers
			// doBack on it.
			mOnBackListener.doBack();
		}
		
		return bundle;
	}

	@Override
	public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
		
	}

	@Override
	public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
		return false;
	}

	@Override
	public String getTagGAScreenName() {
		return "GoodsDetailGallery";
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	/***************************************************** volley listener start ************************************************************/

	public Response.Listener<Bitmap> getImageSuccessResponseListener() {
		// Created once and reused, so the adapter and later requests share one listener.
		if(mImageSuccessListener == null){
			mImageSuccessListener = new Response.Listener<Bitmap>() {
				@Override
				public void onResponse(Bitmap bitmap, String url, int seqNum, long requestBirthTime) {
					// Responses that arrive after the fragment is deprecated are dropped before
					// they reach the use case handler.
					if(!FragmentCommon.isFragmentDeprecated(FragmentPicGallery.this)){
						ResponseVolleyOkEntity<Bitmap> volleyOkEntity = new ResponseVolleyOkEntity<>(bitmap, url, seqNum, requestBirthTime, (byte) -1);
						GlobalInjection.provideUseCaseHandler().notifyOkResponse(getVolleyImageCallback(), volleyOkEntity);
					}
				}
			};
		}
		return mImageSuccessListener;
	}

	public Response.ErrorListener getErrorSuccessResponseListener() {
		if(mImageErrorListener == null){
			mImageErrorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
					if(!FragmentCommon.isFragmentDeprecated(FragmentPicGallery.this)){
						ResponseVolleyErrorEntity volleyOkEntity = new ResponseVolleyErrorEntity(error, url, seqNum, requestBirthTime);
						GlobalInjection.provideUseCaseHandler().notifyErrorResponse(getVolleyImageCallback(), volleyOkEntity);
					}
				}
			};
		}
		return mImageErrorListener;
	}

	/**
	 * Synchronized so that concurrent callers create and share a single callback instance.
	 */
	public synchronized VolleyCommCallback<Bitmap> getVolleyImageCallback() {
		if(mVolleyImageCallback == null){
			mVolleyImageCallback = new VolleyCommCallback<Bitmap>(){
				@Override
				public void onConnectionSuccess(@NonNull ResponseVolleyOkEntity<Bitmap> okResponse) {
					if(!FragmentCommon.isFragmentDeprecated(FragmentPicGallery.this)){
						// Checked again because delivery through the use case handler can happen
						// after the fragment has gone.
						mAdapterGoodsImageBig.showDownloadImageView(okResponse.getResponse(), okResponse.getUrl());
					}
				}

				@Override
				public void onConnectionError(@NonNull ResponseVolleyErrorEntity errorResponseEntity) {
					if(!FragmentCommon.isFragmentDeprecated(FragmentPicGallery.this)){
						mAdapterGoodsImageBig.showDownloadErrorImageView(errorResponseEntity.getUrl());
					}
				}
			};
		}
		return mVolleyImageCallback;
	}

	/********************************************************** volley listener end *************************************************************************/

	public void setOnBackListener(IDoBackForSKU onBackListener) {
		this.mOnBackListener = onBackListener;
	}

}
