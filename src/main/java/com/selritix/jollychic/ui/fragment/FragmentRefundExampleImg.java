/*
 * Shows a swipeable pager of example images, one page per picture URL, and the title bar center
 * shows the current picture as a one-based index over the total. getInstance stores the URL list
 * and the first picture index in the arguments bundle, and initVariable reads them back under the
 * same keys. showTitleBarView writes the first title, then initView builds one
 * LayoutRefundExampleImg per URL, hands them to the pager adapter and jumps to the starting page.
 * After that, each page selection rewrites the title from the page position.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterRefundExampleImgPager;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.layout.LayoutRefundExampleImg;

import java.util.ArrayList;

public class FragmentRefundExampleImg extends BaseFragment {
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 常量 //////////////////////////////////////
	 *
	 *************************************************************************************/
	private static final String TAG = "Jollychic:" + FragmentRefundExampleImg.class.getSimpleName();
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 变量 //////////////////////////////////////
	 *
	 *************************************************************************************/
	private ArrayList<LayoutRefundExampleImg> mRefundImgViews;
	/** 首次放大图片位置*/
	private int mInitialPosition;
	/**
	 * Picture URLs in display order. Its size is the total shown in the title and the modulus that
	 * turns a pager position into a picture index.
	 */
	private ArrayList<String> mPicList;
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// View //////////////////////////////////////
	 *
	 *************************************************************************************/
	@BindView(R.id.vp_refund_example_img)
	ViewPager vpImg;
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 回调抽取 //////////////////////////////////////
	 *
	 *************************************************************************************/
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			// Pager positions run past the list, so the position is reduced modulo the list size
			// and made one-based. With 3 pictures, position 16384 gives 16384 % 3 + 1 = 2, shown
			// as 2/3. The listener is added only when the list is non-empty, so the size is never
			// zero here.
			int realPosition = position % mPicList.size() + 1;
			ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, realPosition + "/" + mPicList.size(), null);
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 静态方法 //////////////////////////////////////
	 *
	 *************************************************************************************/
	public static FragmentRefundExampleImg getInstance(ArrayList<String> picList, int initialPosition){
		FragmentRefundExampleImg fragment = new FragmentRefundExampleImg();
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_picture_big", picList);
		bundle.putInt("key_picture_item", initialPosition);
		fragment.setArguments(bundle);
		return fragment;
	}
	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 抽取的方法 //////////////////////////////////////
	 *
	 *************************************************************************************/
	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		// If the key is missing, the first picture is used.
		mInitialPosition = savedInstanceState.getInt("key_picture_item", 0);
		mPicList = (ArrayList) savedInstanceState.getSerializable("key_picture_big");
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolTitleBar.showTitleCustomLeft(mFragmentView, R.drawable.iv_clear_white_md
				, mainActivity.mFragmentTitleClickListener);
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, (mInitialPosition + 1) + "/" + mPicList.size(), null);
	}

	@Override
	public String getTagGAScreenName() {
		return "order refund example image";
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_refund_example_img;
	}

	@Override
	public short getPageCode() {
		return 75;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		// When the list has no entries, the pager gets no adapter and no page listener.
		if(ToolList.isNotEmpty(mPicList)){
			initRefundImgViews();

			vpImg.setAdapter(new AdapterRefundExampleImgPager(mRefundImgViews));
			//默认可在首次进入时向左滑
			vpImg.setCurrentItem((16383 / mPicList.size()) * mPicList.size() + mInitialPosition);
			vpImg.addOnPageChangeListener(mOnPageChangeListener);
		}
	}

	/*******************************************************
	 *
	 * ////////////////////////////// 初始化变量 //////////////////////////////
	 *
	 ******************************************************/

	private void initRefundImgViews() {
		// Sized to the URL count, with views added in list order, so view i holds the picture at
		// index i of mPicList.
		mRefundImgViews = new ArrayList<>(mPicList.size());
		LayoutRefundExampleImg layoutRefundExampleImg;
		for (String picUrl : mPicList) {
			layoutRefundExampleImg = new LayoutRefundExampleImg(getContext(), picUrl);
			mRefundImgViews.add(layoutRefundExampleImg);
		}
	}
}
