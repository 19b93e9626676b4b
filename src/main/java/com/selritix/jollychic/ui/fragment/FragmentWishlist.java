/*
 * Shows the signed-in user's wishlist as a paged grid with pull-to-refresh, load-more, an empty
 * state with a login prompt, a multi-select delete mode and add-to-bag through a SKU dialog.
 * WishListPresenter does the loading and calls back into the view methods here
 * (refreshAdapterView, updateAdapterView, switchToEmptyView, the error tips), while the fragment
 * owns the adapter. The adapter is created lazily on the first data callback, so the mode and
 * click handlers return early while it is null. The set of goods ids selected for deletion lives
 * in the presenter and is shared with the adapter when delete mode starts. Clicks and results are
 * reported as analytics events.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.contact.WishListContract;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.presentation.presenter.WishListPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterWishList;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿清单
 */
public class FragmentWishlist extends BaseFragment<WishListContract.SubPresenter, WishListContract.SubView>
												implements WishListContract.SubView{

	/**
	 * Log tag made from a fixed prefix and the simple class name.
	 */
	private static final String TAG = "Jollychic:" + FragmentWishlist.class.getSimpleName();

	/**
	 * Label values that tell the delete-click event whether deletion came from a long press ("1")
	 * or from the bottom button ("2").
	 */
	private static final String DELETE_LONG_CLICK_LBL = "1";
	private static final String DELETE_CLICK_LBL = "2";

	/**
	 * Every getInstance overload ends in the two-argument one, with false and null as defaults.
	 */
	public static FragmentWishlist getInstance() {
		return FragmentWishlist.getInstance(false);
	}
	public static FragmentWishlist getInstance(boolean isPushMsg) {
		return FragmentWishlist.getInstance(isPushMsg,null);
	}
    public static FragmentWishlist getInstance(String traceCode) {
        return FragmentWishlist.getInstance(false,traceCode);
    }
	/**
	 * The flag and trace code travel in the fragment arguments, so they survive re-creation of the
	 * fragment.
	 */
	public static FragmentWishlist getInstance(boolean isPushMsg,String traceCode) {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("key_wish_list_is_push_msg", isPushMsg);
        bundle.putString("key_trace_code",traceCode);
		final FragmentWishlist fragment = new FragmentWishlist();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Request code given to the SKU dialog; onCallback only reacts to callbacks carrying this
	 * value.
	 */
	private static final short SRC_FROM_REQUEST_ADDTOBAG = 1;
	/**
	 * Bound to the rlOptMenu view. It is the header row that showAllItemsCount shows and
	 * switchToEmptyView hides.
	 */
	@BindView(R.id.rlOptMenu)
	RelativeLayout rlItems;
	@BindView(R.id.pbLoading)
	ProgressBar pbLoading;

	@BindView(R.id.cb_wish_list_check_all)
	AppCompatCheckBox cbCheckAll;
	@BindView(R.id.btn_wish_list_delete)
	Button tvDelete;
	@BindView(R.id.llBottomOpt)
	CardView llBottomOpt;

	@BindView(R.id.tvItems)
	TextView tvItems;
	@BindView(R.id.srLayout_wish_list)
	SwipeRefreshLayoutForJollyChic srLayoutWishList;
	@BindView(R.id.rv_wish_list)
	RecyclerViewLoadMore rvWishList;

	@BindView(R.id.rl_empty_wish_list)
	RelativeLayout vEmptyView;

	@BindView(R.id.tvGoShopping)
	TextView tvGoShopping;
	@BindView(R.id.tvLoginOrRegist)
	TextView tvLogin;
	@BindView(R.id.layLogin)
	CardView llLogin;

	/**
	 * True while the list shows selection checkboxes; it decides whether an item click toggles
	 * selection or opens the goods detail.
	 */
	private boolean mIsDeleteMode;
	/**
	 * Mirrors the check-all checkbox. The click handler flips it, and changeCheckAllStyle
	 * overwrites it from presenter callbacks.
	 */
	private boolean mIsCheckAll;
	private AdapterWishList mAdapterWishList;
	/**
	 * Goods id of the item being added to the bag. It is kept so the add-to-bag result event can
	 * report it, and reset to 0 on success.
	 */
	private int mAddToBagGoodsId;
	/**
	 * Marks a delete dialog opened by long press, so that dismissing it drops the single selection
	 * the press made.
	 */
	private boolean mIsLongClick;
	/**
	 * Held so that the gallery jump can return to this dialog; it is cleared when the dialog
	 * reports response code 6.
	 */
	private FragmentDialogSKU mDialogSKU;

	RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// The presenter decides whether another page exists, so scrolling to the end past the
			// last page requests nothing.
			if(getPresenter().getSubPresenter().hasMoreData()) getPresenter().getSubPresenter().getWishGoodsMore();
		}
	};
	SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
		@Override
		public void onRefresh() {
			// The flag is cleared here as well as inside doCancelMode, because doCancelMode
			// returns before touching it while no adapter exists.
			pbLoading.setVisibility(View.GONE);
			mIsDeleteMode = false;
			doCancelMode();
			// Delete mode is left before reloading, so stale selections never point at items the
			// refresh replaces.
			getPresenter().getSubPresenter().refreshGetWishGoods();
		}
	};
	AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
		@Override
		public void onItemClick(View v, int position) {
			itemClick(position);
		}
	};
	/**
	 * Long press is a shortcut that deletes one item outside delete mode. It is ignored while
	 * checkboxes are shown.
	 */
	AdapterRecyclerBase.OnRecyclerItemLongClickListener mItemLongClickListener = new AdapterRecyclerBase.OnRecyclerItemLongClickListener() {
		@Override
		public void onItemLongClick(View v, int position) {
			if(mIsDeleteMode) return;
			mIsLongClick = true;
			final WishGoodsModel model = mAdapterWishList.getItemEntityData(position);
			// Marks the pressed item as selected in the presenter, so that showDeleteDialog sees a
			// count of one and opens.
			getPresenter().getSubPresenter().changeClickedGoods(model);
			showDeleteDialog();
			//BI统计长按删除
			CountlyManager.getInstance().sendEvent("wishlist_delete_click", getTagGAScreenName(), "lbl", DELETE_LONG_CLICK_LBL);
		}
	};

	Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			switch (menuItem.getItemId()) {
				case R.id.menu_shopping_bag:
					addBackFragmentForResult(FragmentWishlist.this, FragmentShoppingBag.getInstance());
					break;
				case R.id.menu_edit :
					//edit mode or save mode
					mIsDeleteMode = !mIsDeleteMode;
					// The flag has already been flipped above, so true means the user just entered
					// delete mode and false means the user pressed done.
					if(mIsDeleteMode){
						doDeleteMode();
					}else{
						doCancelMode();
					}
					sendCountlyEvent(mIsDeleteMode ? "wishlist_edit_click" : "wishlist_done_click");
					break;
			}
			// Returns false for both menu items.
			return false;
		}
	};
	
	@Override
	protected void showTitleBarView(@NonNull Bundle bundle) {
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
		// Hides the edit item until the presenter reports goods through showOrHideEditMenuItem, so
		// an empty or unloaded list cannot enter delete mode.
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.wishlist_title, null);
		ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_edit_bag, mOnMenuItemClickListener);
		ToolTitleBar.setMenuItemVisible(mFragmentView, R.id.menu_edit, false);
	}


	@Override
	public void onSendScreen(Context context, String pageNameFrom) {
		BusinessCommon.sendScreen4DeepLink(getArguments(), pageNameFrom, getTagGAScreenName(),getBiPvId(true));
	}

	@Override
	public void initView(@NonNull Bundle bundle) {
		// Shows the progress bar and disables pull-to-refresh until hideLoading runs.
		showLoading();
		//Grid layout manger
		rvWishList.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getActivity(), rvWishList, 1));
	}

	@Override
	public void initListener(@NonNull Bundle bundle) {
		// This fragment's onViewClick handles the delete button and the check-all box. The
		// empty-state buttons are registered only in setEmptyView.
		ToolView.setViewsOnClickListener(this, tvDelete, cbCheckAll);
		srLayoutWishList.setOnRefreshListenerForJollyChic(mOnRefreshListener);
		rvWishList.setOnLoadMoreListener(mOnLoadMoreListener);
	}

	@Override
	public void bindData(@NonNull Bundle bundle) {
		// Starts the first page fetch; reRequestData and the click on view id 207 call the same
		// presenter method.
		getPresenter().getSubPresenter().getWishGoods();
	}
	
	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_wishlist;
	}

	@Override
	public String getTagGAScreenName() {
		return "Wishlist";
	}
	
	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public short getPageCode() {
		return 36;
	}

	/**
	 * Empties the adapter's data when the fragment is destroyed, if the adapter was ever created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		//clear adapter data
		if(mAdapterWishList != null){
			mAdapterWishList.clear();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// 2004 is the request code that onViewClick passes to jumpToLogin, so this branch runs
			// after a successful login from the empty state.
			if(requestCode == 2004){
				ToolTitleBar.showTitleRightBagView(mFragmentView);
				reRequestData();
				// Hides the empty view right away while the wishlist for the logged-in user
				// reloads.
				showCollectionView(true); //only login success
			}
		}
	}

	/**
	 * Any result from a child fragment opened with addBackFragmentForResult (bag or goods detail)
	 * refreshes the bag icon and leaves delete mode.
	 */
	@Override
	protected void onFragmentResult(short requestCode, short resultCode, short src, Bundle ex) {
		ToolTitleBar.showTitleRightBagView(mFragmentView);
		doCancelMode();
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()){
			case R.id.tvGoShopping:
				changeFragmentToHome();
				break;
			case R.id.tvLoginOrRegist:
				BusinessLogin.jumpToLogin(mainActivity, 10, 2004,getTagGAScreenName());
				break;
            // View ids 205 and 206 route to the retry helpers below, and 207 re-runs bindData.
            // None of these three has a resource id here.
            case 205:
                requestIfRefreshFailed();
                break;
            case 206:
                requestIfLoadMoreFailed();
                break;
			case 207:
				bindData(getBundle());
				break;
			// Flips the check-all state, lets the presenter select or clear every item, and
			// enables the delete button only when all are checked.
			case R.id.cb_wish_list_check_all:
				mIsCheckAll = !mIsCheckAll;
				getPresenter().getSubPresenter().switchCheckAll(mAdapterWishList, mIsCheckAll);
				changeDeleteBtnState(mIsCheckAll);
				break;
			case R.id.btn_wish_list_delete:
				showDeleteDialog();
				//BI统计点击删除
				CountlyManager.getInstance().sendEvent("wishlist_delete_click", getTagGAScreenName(), "lbl", DELETE_CLICK_LBL);
				break;
			// tvAddToBag is not a field of this fragment; its clicks arrive through the adapter,
			// which is given this fragment as its third argument.
			case R.id.tvAddToBag:
				doAddCart(v);
				sendCountlyEvent("wishlist_addtobag_click");
				break;
		}
	}

	@Override
	public int onCallback(int requestCode, int responseCode, Intent data) {
		// Only callbacks from the SKU dialog opened by doAddCart are handled; every call returns
		// 0.
		if(SRC_FROM_REQUEST_ADDTOBAG == requestCode){
			switch (responseCode){
				case 1: //add to bag success
					ToolTitleBar.showTitleRightBagView(mFragmentView);
					sendCountlyEvent(data);
					mAddToBagGoodsId = 0;
					break;
				case 5:
					
					// Response 5 carries a list of picture URLs in the intent and opens the
					// gallery over the current SKU dialog.
					BusinessSku.jumpToGoodsPicGallery(FragmentWishlist.this, mDialogSKU, data.getStringArrayListExtra("key_sku_goods_pic_gallery_url"));
					
					break;
				case 6:
					mDialogSKU = null;
					break;
			}
		}
		return 0;
	}

	private void reRequestData() {
		getPresenter().getSubPresenter().getWishGoods();
	}

    private void requestIfRefreshFailed() {
        srLayoutWishList.refreshAgainForClick();
    }

    private void requestIfLoadMoreFailed() {
        rvWishList.loadMoreAgainForClick();
    }

	@Override
	public void refreshAdapterView4Offline(@NonNull List<WishGoodsModel> list) {
		//1.update UI
		changeAdapterView(list, false, true);
	}

	@Override
	public void updateAdapterView(@NonNull List<WishGoodsModel> list, boolean hasMoreData) {
		changeAdapterView(list, hasMoreData, false);
	}

	@Override
	public void refreshAdapterView(@NonNull List<WishGoodsModel> list, boolean hasMoreData) {
		changeAdapterView(list, hasMoreData, true);
	}

	/**
	 * Shared by the offline, refresh and load-more callbacks. A refresh replaces the whole list,
	 * while load-more appends a page.
	 */
	private void changeAdapterView(@NonNull List<WishGoodsModel> list, boolean hasMoreData, boolean isRefresh) {
		//1.check adapter list not null
		checkAdapterIsEmpty();
		//2.update adapter data
		rvWishList.loadMoreFinish(hasMoreData);
		// loadMoreFinish is called before the data changes, so the load-more footer state matches
		// hasMoreData for the new content.
		if(isRefresh){
			mAdapterWishList.setList(list);
			rvWishList.getAdapter().notifyDataSetChanged();
		}else{
			//must first get size then addAll
			int positionStart = mAdapterWishList.getItemCount();
			mAdapterWishList.addAll(list);
			rvWishList.getAdapter().notifyItemRangeInserted(positionStart, list.size());
		}
	}

	/**
	 * In delete mode the check-all box is unchecked, since newly arrived goods are not selected.
	 */
	@Override
	public void updateViewWhenHasMoreGoods(int totalCount) {
		if(mIsDeleteMode){
			changeCheckAllStyle(false);
		}
		showOrHideEditMenuItem(true);
		showAllItemsCount(totalCount);
	}

	@Override
	public void finishRefreshing() {
		srLayoutWishList.setRefreshing(false);
	}

	@Override
	public void showAllItemsCount(int totalCount) {
		rlItems.setVisibility(View.VISIBLE);
		// The count goes in as a string argument of the wishlist_items format resource.
		tvItems.setText(getActivity().getResources().getString(R.string.wishlist_items, "" + totalCount));
	}

	@Override
	public void showOrHideEditMenuItem(boolean isShow){
		ToolTitleBar.setMenuItemVisible(mFragmentView, R.id.menu_edit, isShow);
	}

	@Override
	public void finishLoadMore() {
		rvWishList.loadMoreFinish(false);
	}

	/**
	 * Used when the presenter finds no goods. It disables pull-to-refresh, hides the count row,
	 * the spinner and the edit item, leaves delete mode, and then shows the empty view.
	 */
	@Override
	public void switchToEmptyView() {
		//disable listener
		srLayoutWishList.setEnabled(false);
		rlItems.setVisibility(View.GONE);
		// Checked for null here, while showLoading leaves the null case to
		// ToolView.showOrHideView.
		if(pbLoading != null){
			pbLoading.setVisibility(View.GONE);
		}
		//hide edit menu
		showOrHideEditMenuItem(false);
		//leave delete mode
		doCancelMode();
		//show empty view
		setEmptyView();
	}

	@Override
	public void showLoading() {
		ToolView.showOrHideView(View.VISIBLE, pbLoading);
		//disable listener
		srLayoutWishList.setEnabled(false);
	}

	@Override
	public void hideLoading() {
		ToolView.showOrHideView(View.GONE, pbLoading);
		//enable listener
		srLayoutWishList.setEnabled(true);
	}

	@Override
	public void hideProcessLoading() {
		ToolProgressDialog.dismissLoading();
	}

	/**
	 * Clears the adapter's list in place and notifies, so no stale rows stay visible behind the
	 * empty view.
	 */
	private void setEmptyView(){
		//clear adapter data
		if(mAdapterWishList != null){
			ToolList.clear(mAdapterWishList.getList());
			rvWishList.getAdapter().notifyDataSetChanged();
		}
		//show empty view
		showCollectionView(false);
		ToolView.setViewsOnClickListener(this, tvGoShopping, tvLogin);
		// The login card inside the empty view appears only for a user who is not logged in; a
		// successful login comes back through onActivityResult.
		if(mSettingsMgr.isLogin()){
			llLogin.setVisibility(View.GONE);
		}else{
			llLogin.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * empty when no wishlist data
	 * @param hasCollection true:not empty, false:empty
	 */
	private void showCollectionView(boolean hasCollection) {
		if (hasCollection) {
			vEmptyView.setVisibility(View.GONE);
		} else {
			vEmptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing when the list is empty or the adapter was never created.
	 */
	private void doAddCart(View v) {
		if(mAdapterWishList == null || ToolList.isEmpty(mAdapterWishList.getList())){
			return;
		}
		// The tag of the clicked add-to-bag view is read as the item's position in the adapter
		// list.
		int position = (int) v.getTag();
        WishGoodsModel wishEntity = mAdapterWishList.getList().get(position);
		mAddToBagGoodsId = wishEntity.getGoodsId();
		// The dialog reports back through onCallback with SRC_FROM_REQUEST_ADDTOBAG as its request
		// code.
		mDialogSKU = FragmentDialogSKU.getInstance(mAddToBagGoodsId, getBiPvId(false),getTagGAScreenName());
		mDialogSKU.showWithCallback(getActivity().getSupportFragmentManager(),this, SRC_FROM_REQUEST_ADDTOBAG);
	}

	/**
	 * The selected-id count comes from the presenter, so both the long press and the bottom button
	 * go through the same selection.
	 */
	private void showDeleteDialog() {
		int selectCount = getPresenter().getSubPresenter().getDeletedIdsSa().size();
		// With nothing selected, no dialog is shown.
		if(selectCount == 0){
			return;
		}
		new CustomDialogVHelper(this).showDialog(R.string.delete_normal, R.string.wishlist_dialog_msg_more,
				R.string.wishlist_delete, R.string.cancel_upper, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
					@Override
					public void onClick(BaseDialogFragmentForPopUp dialogFragment, int which) {
						// Every dialog callback first checks FragmentCommon.isFragmentDeprecated,
						// because the dialog can outlive the fragment's usable state.
						if(!FragmentCommon.isFragmentDeprecated(FragmentWishlist.this)){
							doCancelCollectClick();
						}
					}
				}, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
					@Override
					public void onClick(BaseDialogFragmentForPopUp dialogFragment, int which) {
						if(!FragmentCommon.isFragmentDeprecated(FragmentWishlist.this)){
							sendCountlyEvent("wishlist_alertcancel_click");
						}
					}
				}, null, new BaseDialogFragmentForPopUp.OnDialogDismissListener() {
					@Override
					public void onDismiss(BaseDialogFragmentForPopUp dialogFragment) {
						// Only a dialog opened by long press clears the selection on dismiss. A
						// dialog opened from delete mode keeps the user's checked items.
						if(!FragmentCommon.isFragmentDeprecated(FragmentWishlist.this) && mIsLongClick){
							mIsLongClick = false;
							doCancelMode();
						}
					}
				});
	}

	/**
	 * Switches the adapter to show checkboxes, using the presenter's selected-id set, and
	 * refreshes every row so the checkboxes appear.
	 */
	private void doDeleteMode() {
		if (mAdapterWishList == null) {
			return;
		}
		mAdapterWishList.setDeleteMode(true);
		mAdapterWishList.setDeletedIdsSa(getPresenter().getSubPresenter().getDeletedIdsSa());
		// The range covers the whole list; a range change is used rather than a full data set
		// change.
		rvWishList.getAdapter().notifyItemRangeChanged(0, mAdapterWishList.getList().size());
		//change bottom delete button style
		changeDeleteBtnState(getPresenter().getSubPresenter().getDeletedIdsSa().size() != 0);
		//change menu item style
		changeMenuItemIconStyle();
		//show bottom
		if(llBottomOpt.getVisibility() != View.VISIBLE){
			// The visibility check keeps the slide-in animation from replaying when delete mode is
			// already showing.
			llBottomOpt.setVisibility(View.VISIBLE);
			llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
		}
	}

	@Override
	public void doCancelMode(){
		if(mAdapterWishList == null){
			return;
		}
		// The flag is set before changeMenuItemIconStyle, which reads it to pick the edit icon.
		mIsDeleteMode = false;
		//clear old selected goods id
		mAdapterWishList.clearDeletedIdsSa();
		// Selected ids are cleared before the adapter leaves delete mode, so no row keeps a
		// checked state.
		mAdapterWishList.setDeleteMode(mIsDeleteMode);
		//change menu item style
		changeMenuItemIconStyle();
		//hide bottom
		if (llBottomOpt.getVisibility() != View.GONE) {
			// Hidden only if it is currently shown, so the hide animation does not run on a bar
			// that is already gone.
			llBottomOpt.setVisibility(View.GONE);
			llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
		}
		//reset check-all state
		getPresenter().getSubPresenter().switchCheckAll(mAdapterWishList, false);
	}

	/**
	 * The presenter calls this after a check-all change. It updates the box and redraws all rows
	 * to show their new selection.
	 */
	@Override
	public void switchCheckAllStyle(boolean isCheckAll){
		//change checkbox style
		changeCheckAllStyle(isCheckAll);
		//refresh items
		rvWishList.getAdapter().notifyItemRangeChanged(0, mAdapterWishList.getList().size());
	}

	/**
	 * Sets the field and the checkbox together, so a later click flips from the displayed state.
	 */
	@Override
	public void changeCheckAllStyle(boolean checked){
		mIsCheckAll = checked;
		cbCheckAll.setChecked(checked);
	}

	/** Change the icon of editing according to whether the editing mode is .
	 * */
	private void changeMenuItemIconStyle(){
		// The icon is looked up in the title bar's toolbar through a fixed container id, and shows
		// done in delete mode and edit otherwise.
		final Toolbar toolbar = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
		MenuItem menuItem = toolbar.getMenu().findItem(R.id.menu_edit);
		menuItem.setIcon(mIsDeleteMode ? R.drawable.iv_address_done : R.drawable.iv_address_title_edit);
	}

	private void doCancelCollectClick() {
		if(mAdapterWishList != null && !ToolList.isEmpty(mAdapterWishList.getList())){

			// The presenter removes the selected goods and returns their ids as one string, which
			// is sent as the gid value of the confirm event.
			String deletedGoodsIdsStr = getPresenter().getSubPresenter().cancelCollect(getContext(), mAdapterWishList.getList());

			//BI统计删除弹窗点击删除（含有商品信息）
			CountlyManager.getInstance().sendEvent("wishlist_alertsure_click", getTagGAScreenName(), "gid", deletedGoodsIdsStr);
		}
	}

	/**
	 * The adapter's data is cleared before the new list is set, and then the whole list is
	 * redrawn.
	 */
	@Override
	public void resetCurrWishList(List<WishGoodsModel> wishGoodsList){
		mAdapterWishList.clear();
		mAdapterWishList.setList(wishGoodsList);
		rvWishList.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void showDeleteSuccessTip() {
		CustomToast.showToast(getContext(), R.string.wishlist_delete_success);
	}

	/**
	 * Creates the adapter, attaches it to the list and sets the click and long-press listeners,
	 * but only on the first call. Later calls keep the same adapter.
	 */
	private void checkAdapterIsEmpty() {
		if(mAdapterWishList == null){
			mAdapterWishList = new AdapterWishList(getActivity(), new ArrayList<WishGoodsModel>(),FragmentWishlist.this);
			rvWishList.setAdapter(mAdapterWishList);
			//设置项点击监听
			mAdapterWishList.setOnItemClickListener(mItemClickListener);
			//设置长按
			mAdapterWishList.setOnItemLongClickListener(mItemLongClickListener);
		}
	}

	@Override
	public boolean isRefreshing() {
		return srLayoutWishList.isRefreshing();
	}

	@Override
	public void showFirstVisitNetErrorTip() {
		CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, FragmentWishlist.this);
	}

	@Override
	public void showLoadMoreErrorTip() {
		rvWishList.loadMoreFailed();
		CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, FragmentWishlist.this);
	}

	/**
	 * Reports true both when no adapter exists yet and when it holds no goods.
	 */
	@Override
	public boolean isAdapterListNull() {
		return mAdapterWishList == null || ToolList.isEmpty(mAdapterWishList.getList());
	}

	@Override
	public void showRefreshErrorTip() {
		srLayoutWishList.setRefreshing(false);
		CustomSnackBar.showSnackForRefreshFailed(mFragmentView, FragmentWishlist.this);
	}

	@Override
	public void showResponseErrorCodeTip(String errorTip) {
		Snackbar.make(mFragmentView, errorTip , Snackbar.LENGTH_LONG).show();
	}

	@Override
	public IBasePresenter<WishListContract.SubPresenter, WishListContract.SubView> createPresenter() {
		return new WishListPresenter(FragmentWishlist.this);
	}

	@Override
	public WishListContract.SubView getSubView() {
		return FragmentWishlist.this;
	}

	/**
	 * Positions at or past the list size, or with no model, are ignored, so a stale click after a
	 * list change does nothing.
	 */
	private void itemClick(int position){
		boolean isEnable = true;
		if (rvWishList == null || mAdapterWishList == null) {
			return;
		}
		int count = mAdapterWishList.getList().size();
		if(position >= count){
			return;
		}
		final WishGoodsModel model = mAdapterWishList.getItemEntityData(position);
		if (model == null) {
			return;
		}
		// In delete mode a click toggles selection. With 5 items, selecting the fifth makes the
		// selected count equal to 5 and checks the box, while clearing the last selected one
		// disables the delete button.
		if (mIsDeleteMode) {
			getPresenter().getSubPresenter().changeClickedGoods(model);
			//change select checkbox
			changeCheckAllStyle(count == getPresenter().getSubPresenter().getDeletedIdsSa().size());
			//change delete button style
			changeDeleteBtnState(getPresenter().getSubPresenter().getDeletedIdsSa().size() == 0 ? false : isEnable);
			// Only the clicked row is redrawn, since no other row's state changed.
			rvWishList.getAdapter().notifyItemChanged(position);
		} else {
			// Outside delete mode a click opens the goods detail with "Wishlist" passed to the
			// bundle builder.
			final GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("Wishlist").setGoodsId(model.getGoodsId()).build();
			addBackFragmentForResult(FragmentWishlist.this, FragmentGoodsDetailHome.getInstance(goodsDetailBundle));
			sendCountlyEvent("wishlist_item_click");
		}
	}

	/**
	 * The color follows the enabled state: red when delete is possible and the disabled color
	 * otherwise.
	 */
	private void changeDeleteBtnState(boolean enable){
		tvDelete.setEnabled(enable);
		if(enable){
			tvDelete.setTextColor(getResources().getColor(R.color.red_c41230));
		}else{
			tvDelete.setTextColor(getResources().getColor(R.color.payment_btn_cod_un_enable));
		}
	}

	private void sendCountlyEvent(Intent data) {
		// The selected quantity defaults to 0 when the result intent lacks it. It is reported with
		// the stored goods id and the chosen SKU.
		int selNum = data.getIntExtra("key_sku_sel_num", 0);
		String selSku = data.getStringExtra("key_sku_sel_sku");
		CountlyManager.getInstance().sendEvent("key_addtobag_result", getTagGAScreenName(),
				new String[]{"gid", "num", "sku"},
				new String[]{String.valueOf(mAddToBagGoodsId), String.valueOf(selNum), selSku});
	}

	/**
	 * Sends a plain click event tagged with this screen's name.
	 */
	private void sendCountlyEvent(String key) {
		CountlyManager.getInstance().sendEvent(key, getTagGAScreenName());
	}
	
}
