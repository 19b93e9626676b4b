/*
 * Shows the cart coupon list as a bottom sheet and lets the user receive coupons or toggle which
 * cart goods count toward them. It starts from the coupon list and unselected cart ids in its view
 * params, and when that list is empty it asks the presenter for one after a short delay. Toggling
 * a goods row edits the unselected id list and reloads coupons, and a received coupon updates its
 * row in place. The dialog closes with a result code and intent when the user leaves, when a
 * loaded list is empty, or when login or further shopping is needed.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CouponParamsModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车优惠券弹框
 */
@Route(path = "/app/ui/account/cart/coupon/FragmentDialogCartCoupon")
public class FragmentDialogCartCoupon extends FragmentDialogAnalyticsBase<CouponParamsModel,
			CartCouponDialogContract.SubPresenter,
			CartCouponDialogContract.SubView> implements CartCouponDialogContract.SubView {

	private static final String TAG = "Jollychic:" + FragmentDialogCartCoupon.class.getSimpleName();

	@BindView(R.id.iv_dialog_coupon_close)
	ImageView        ivClose;

	@BindView(R.id.rv_dialog_coupon)
	RecyclerView     rvCoupon;

	@BindView(R.id.tv_dialog_coupon_title)
	TextView         tvTitle;

	/**
	 * Set on any goods toggle and never cleared here; decides whether the unselected ids go back
	 * on close or cancel.
	 */
	private boolean selectChanged;
	/**
	 * Row index the adapter marks as selected after the next list load; -1 means none.
	 */
	private int     pendingIndex = -1;

	private ArrayList<String> unSelectCartIds;
	private List<CartCouponModel>       couponList;
	private AdapterCartCoupon           adapter;
	private OnDialogCancelListener      cancelListener;
	/**
	 * Kept in a field so onDestroy can cancel the same posted task.
	 */
	private Runnable                    delayedLoadTask = () -> reloadCouponList();

	@Override
	public CartCouponDialogContract.SubView getSub() {
		return getSubView();
	}

	@Override
	public void initVariable(@NonNull Bundle argument){
		couponList = getViewParams().getCouponList();
		// Cast because the close intent and the cancel listener pass this list as an ArrayList.
		unSelectCartIds = (ArrayList<String>) getViewParams().getUnSelectCartIdList();
	}

	@Override
	public void initView(@NonNull Bundle argument){
		rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public void initListener(@NonNull Bundle argument){
		ViewUtils.bindClickListener(this, ivClose);
	}

	@Override
	public void initAdapter(@NonNull Bundle argument){
		// Built over the list from initVariable; getCouponList later swaps in each loaded list.
		adapter = new AdapterCartCoupon(this, couponList);
		rvCoupon.setAdapter(adapter);
	}

	@Override
	public void bindData(@NonNull Bundle argument){
		// The 200 ms delay runs through reloadCouponList, which only requests when the dialog is
		// still active.
		if(CollectionUtil.isEmpty(couponList)){
			//没有优惠券数据时延迟请求列表
			MainThreadExecutor.getInstance().executeDelayed(delayedLoadTask, 200);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
	}

	@Override
	public void onStart(){
		super.onStart();
		setupDialogWindow();
		// Clears the user config flag for showing this dialog and commits it each time the dialog
		// starts.
		UserConfig.getInstance().setShowCartCouponDialog(false).commit();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		getMsgBox().hideLoading();
		// Removing the pending load keeps a request from starting after the dialog is gone.
		MainThreadExecutor.getInstance().cancel(delayedLoadTask);
	}

	@Override
	public void onCancel(DialogInterface dialog){
		if(cancelListener != null){
			cancelListener.onCancel(selectChanged, unSelectCartIds);
		}
	}

	@Override
	public void onViewClick(View view){
		switch(view.getId()){
			case R.id.iv_dialog_coupon_close:
				getAnaly().sendEvent("shoppingbag_coupon_close_click");

				Intent intent = new Intent();
				// The id list is attached only after a toggle, so an unchanged selection closes
				// with an empty intent.
				if(selectChanged){
					intent.putExtra("key_coupon_dialog_back", unSelectCartIds);
				}
				finishWithResult(2003, intent);
			break;
			case R.id.rl_coupon_goods:
				toggleGoodsSelect(view);
			break;
			case R.id.btn_coupon_receive:
				// The receive button's tag holds its row index as an Integer.
				onReceiveClick(Integer.class.cast(view.getTag()));
			break;
			default:
			break;
		}
	}

	@Override
	public String getTagClassName(){
		return TAG;
	}

	@Override
	public int getContentViewResId(){
		return R.layout.fragment_dialog_shoppingbag_coupon;
	}

	@Override
	public IBasePresenter<CouponParamsModel, CartCouponDialogContract.SubPresenter,
		CartCouponDialogContract.SubView> createPresenter(){
		return new CartCouponPresenter(this);
	}

	public CartCouponDialogContract.SubView getSubView(){
		return this;
	}

	@Override
	public void receivedCouponSuccess(ReceiveCouponModel receiveResult){
		int selectIndex = receiveResult.getSelectIndex();
		// Ignores indexes past the end of the current list, which a reload can have replaced since
		// the request went out.
		if(selectIndex >= CollectionUtil.size(couponList)){return;}

		CartCouponModel couponModel = couponList.get(selectIndex);
		// Only a row still marked 0 is updated, so a repeat success leaves it alone and shows no
		// second toast.
		if(couponModel.getReceiveFlag() != 0){return;}

		couponModel.setReceiveFlag(1);
		// Converts the long id through its string form to the int the model stores.
		couponModel.setCouponId(ConvertUtils.toInt(ConvertUtils.valueToString(Long.valueOf(receiveResult.getCouponId()))));
		adapter.notifyItemChanged(selectIndex);

		CustomToast.showToast(R.string.cart_dialog_coupons_receive_success);
	}

	private void onReceiveClick(int selectIndex){
		if(selectIndex >= CollectionUtil.size(couponList)){return;}

		CartCouponModel couponModel = couponList.get(selectIndex);
		Intent intent = new Intent();

		// A flag other than 1 means the coupon is not yet received: logged-in users receive it
		// through the presenter, others leave with code 2017. A received coupon instead closes
		// with code 2022, carrying its promote sn, coupon id, promote message and the whole list.
		if(couponModel.getReceiveFlag() != 1){
			getAnaly().sendEvent("shoppingbag_coupon_receive_click",
					new String[]{"lbl", "sou"}, new String[]{couponModel.getPromoteSn(), "0"});

			if(UserSecurityManager.getInstance().isLogin()){
				getPre().getSub().receiveCoupon(couponModel.getPromoteSn(), selectIndex);
			}else{
				finishWithResult(2017, intent);
			}
		}else{
			getAnaly().sendEvent("shoppingbag_coupon_shopmore_click");

			intent.putExtra("key_promote_sn", couponModel.getPromoteSn());
			intent.putExtra("key_bonus_id", couponModel.getCouponId());
			intent.putExtra("key_promote_message", buildPromoteMessage(couponModel));
			intent.putParcelableArrayListExtra("key_coupon_list", (ArrayList<CartCouponModel>) couponList);
			finishWithResult(2022, intent);
		}
	}

	private String buildPromoteMessage(CartCouponModel model){
		int discountType = model.getDiscountType();
		// Stays empty for discount types other than 1 and 2, so the message gets an empty slot.
		String symbolPrice = "";
		switch(discountType){
			case 1:
				symbolPrice = PriceManager.getInstance().getShowPriceWithSymbol(model.getCurrency(), model.getDiscountValue());
			break;
			case 2:
				// Type 2 truncates to a whole percent, e.g. 15.7 gives 15%, and wraps it in the
				// Unicode left-to-right override and pop marks so the sign stays after the number
				// in right-to-left text.
				symbolPrice = "\u202d" + ((int) model.getDiscountValue()) + "%\u202c";
			break;
			default:
			break;
		}

		// Formats the resource with the minimum goods amount first and the discount second.
		return getString(R.string.cart_coupons_promote_message, PriceManager.getInstance().
				getPriceStrForResString(model.getCurrency(), model.getMinGoodsAmount()), symbolPrice);
	}

	@Override
	public void getCouponList(ArrayList<CartCouponModel> coupons){
		// A null list, which the presenter sends on any load failure, closes the dialog with code
		// 2003 just as an empty one does.
		if(CollectionUtil.isEmpty(coupons)){
			finishWithResult(2003, new Intent());

			return;
		}
		couponList = coupons;
		// Hands the adapter a new list object rather than couponList itself.
		adapter.setCouponList(new ArrayList<>(couponList));
		// Applies the row index chosen in updateSelectState, or -1.
		adapter.setSelectedPosition(pendingIndex);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void receivedCouponFail(){
		// A failed receive starts a fresh list load with the current unselected ids and pop id.
		getPre().getSub().requestCouponList(getUnSelectCartIds(), getViewParams().getPopId());
	}

	private void reloadCouponList(){
		if(isActive()){
			getPre().getSub().requestCouponList(getUnSelectCartIds(), getViewParams().getPopId());
		}
	}

	/**
	 * 获取未选中的购物车ID。
	 */
	public List<String> getUnSelectCartIds(){
		// When the field is null this returns a new empty list on each call, never null.
		return unSelectCartIds == null ? new ArrayList<String>() : unSelectCartIds;
	}

	public void setOnDialogCancelListener(OnDialogCancelListener listener){
		this.cancelListener = listener;
	}

	private void toggleGoodsSelect(View view){
		// Goods rows carry their model as the view tag; null tags and rows not enabled for
		// selection are ignored.
		CartCouponGoodsModel goodsModel = (CartCouponGoodsModel) view.getTag();
		if(goodsModel == null || !goodsModel.isSelectEnable()){return;}

		boolean isSelected = !goodsModel.isSelected();
		goodsModel.setSelected(isSelected);
		selectChanged = true;
		// The id list is updated before the request so the reload sends the new selection.
		updateSelectState(view, goodsModel);

		getPre().getSub().requestCouponList(getUnSelectCartIds(), getViewParams().getPopId());

		// res is 1 when the goods became selected and 0 when deselected.
		getAnaly().sendEvent("cart_couponselect_click",
				new String[]{"gid", "res"}, new String[]{String.valueOf(goodsModel.getGoodsId()), String.valueOf(isSelected ? 1 : 0)});
	}

	private void updateSelectState(View view, CartCouponGoodsModel goodsModel){
		String cartId = goodsModel.getCartId();

		if(goodsModel.isSelected()){
			//当前选中
			getUnSelectCartIds().remove(cartId);

			// The row's coupon index is stored under a second tag key on the same view.
			int itemPos = (int) view.getTag(R.id.iv_coupon_goods);
			if(itemPos >= CollectionUtil.size(couponList)){
				pendingIndex = -1;
			}else{
				CartCouponModel couponModel = couponList.get(itemPos);

				// A coupon whose add money is 0 or less gives -1; e.g. add money 5 at row 2 gives
				// 2, and a null model also keeps the row.
				pendingIndex = couponModel != null && couponModel.getAddMoney() <= 0 ? -1 : itemPos;
			}
		}else{
			//当前未被选中
			if(!getUnSelectCartIds().contains(cartId)){
				// The contains check keeps a cart id from being listed twice, and pendingIndex is
				// cleared only when an id is actually added.
				getUnSelectCartIds().add(cartId);
				//当前商品没被选中，所以清除重置pendingIndex
				pendingIndex = -1;
			}
		}
	}

	/**
	 * 设置弹框底部，高度为屏幕{0.75}。
	 */
	private void setupDialogWindow(){
		Window window = getDialog().getWindow();
		if(window == null){return;}

		window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.dimAmount = 0.5f;
		wl.gravity = Gravity.BOTTOM;

		window.setAttributes(wl);
		// E.g. a 2000 px screen gives a 1500 px tall dialog at full width.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenHeight(getContext()) * 0.75f));
		window.setBackgroundDrawableResource(R.color.transparent);
	}

	public interface OnDialogCancelListener{
		/**
		 * Receives whether any goods toggle happened and the unselected cart ids at cancel time.
		 */
		void onCancel(boolean selectChanged, ArrayList<String> unSelectGoodsIds);
	}

}
