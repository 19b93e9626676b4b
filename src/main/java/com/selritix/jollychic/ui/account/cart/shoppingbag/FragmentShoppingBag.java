/*
 * Runs the shopping-cart screen. It asks its sub-presenter for cart details, rebuilds a two-column
 * sticky-header list from the returned CartContainerModel, and refreshes the checkout bar,
 * deduction line and discount notice from the same model. Taps on rows and bars change local id
 * lists, mainly unSelectCartIds in normal mode and checkedCartIds, checkedGoodIds and
 * checkedAreaRecords in edit mode, and most changes then request the cart again so the presenter's
 * answer redraws everything. One adapter and one SellerRecordModel are shared between this
 * fragment and the rows, so flags set here become visible only after a notify call. Coupon,
 * discount and SKU dialogs report back through onDialogCallback with request codes 1005 and 1001,
 * and lifecycle callbacks stop, restart and remove countdown ticks and the delayed coupon-dialog
 * message.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.annimon.stream.Stream;
import com.google.android.material.appbar.AppBarLayout;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.listener.OnRefreshListener;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase.CartDetailParams;
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams;
import com.selritix.jollychic.ui.account.cart.base.ShoppingBagContract;
import com.selritix.jollychic.ui.account.cart.coupon.FragmentDialogCartCoupon;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CouponParamsModel;
import com.selritix.jollychic.ui.account.cart.discount.model.CartDiscountViewParams;
import com.selritix.jollychic.ui.account.cart.discount.model.DiscountDetailViewParams;
import com.selritix.jollychic.ui.account.cart.entity.CartCouponEntranceBean;
import com.selritix.jollychic.ui.account.cart.model.FreeShippingViewParamsModel;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectOfferViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.adapter.AdapterShoppingBag;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartTotalAmountInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.TitleSelectRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.EditGoodRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutViewParams;
import com.selritix.jollychic.ui.account.checkout.model.ScrollPositionOffsetModel;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.presenter.ViewBridge;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.decoration.GoodsListDecorationNew;
import com.selritix.jollychic.ui.widget.stickyheaders.StickHeaderGridLayoutManager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车页面
 */
@Route(path = "/app/ui/account/cart/shoppingbag/FragmentShoppingBag",
       extras = 3)
public class FragmentShoppingBag extends FragmentAnalyticsBase<BaseViewParamsModel, ShoppingBagContract.SubPresenter, ShoppingBagContract.SubView> implements ShoppingBagContract.SubView{

    //Log label
    public static final String TAG = "Jollychic:" + FragmentShoppingBag.class.getSimpleName();

    /**
     * Its layout manager is a StickHeaderGridLayoutManager set in initAdapter. Views inside its
     * rows carry their adapter position as a tag, which the click handlers below read back.
     */
    @BindView(R.id.rlv_shopping_bag)
    RecyclerView rlvShoppingBag;                      //购物车列表

    @BindView(R.id.v_shopping_bag_status_bar)
    View vStatusBar;

    @BindView(R.id.srl_shopping_bag)
    SmartRefreshLayout srlShoppingBag;

    @BindView(R.id.tv_sub_total_title)
    TextView tvSubTotalTitle;                  //结算总价Title

    @BindView(R.id.tv_cart_sub_total)
    TextView tvSubTotal;                     //结算总价

    @BindView(R.id.tv_shopping_bag_checkout)
    TextView tvCheckOut;                        //CheckOut按钮

    @BindView(R.id.ll_cart_check_out)
    LinearLayout layCheckout;

    @BindView(R.id.rl_cart_edit)
    RelativeLayout rlCartEdit;             //编辑状态下的底部布局

    @BindView(R.id.cb_cart_select_all)
    CheckBox cbSelectAll;                      //全选

    @BindView(R.id.cb_cart_edit_select_all)
    AppCompatCheckBox cbEditCheckAll;              //编辑状态全选

    @BindView(R.id.ll_edit_select_all)
    LinearLayout llEditSelectAll;              //编辑状态全屏，底部全选布局

    @BindView(R.id.btn_cart_edit_delete)
    Button btnDelete;                        //删除

    @BindView(R.id.btn_cart_edit_move_to_wish)
    Button btnMoveToWish;                   //Move to wish list按钮

    @BindView(R.id.tv_coupon_discount_info)
    TextView tvDiscountInfo;                  //优惠券电子券文案

    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;

    @BindView(R.id.tv_cart_deduction)
    TextView tvDeduction;

    @BindView(R.id.tv_cart_deduction_detail)
    TextView tvDeductionDetail;

    @BindView(R.id.abl_title_container)
    AppBarLayout appBarLayout;

    private ViewBridge titleHelper;

    /**
     * The same instance is handed to the adapter's constructor, so the edit flag, select-all flag,
     * checked id lists, countdown tags and start time written here are what rows read when they
     * are rebound.
     */
    private SellerRecordModel recordModel;           //重要的状态属性
    /**
     * This list instance is also passed to the adapter's constructor. updateGoodsList clears and
     * refills it rather than replacing it, and position tags read from row views index into it.
     */
    private List<BaseSellerModel> sellerList;           //购物车列表集合
    /**
     * Set by updateEditList to the adapter's current list after invalid rows are removed or added
     * back. Edit-mode select-all and the area checks compute their results from it.
     */
    private List<BaseSellerModel> editSellerList;       //Edit状态下的列表

    /**
     * Carries state from a click to its later handling: the long-pressed position, the edited
     * quantity position, whether a quantity came from the dialog or the plus and minus buttons,
     * and the logout-wish flag that processDeleteOrWish reads when the delete answer arrives.
     */
    private EditGoodRecordModel editGoodRecord;    //编辑模式下的数据
    /**
     * Replaced by the server's list in doGetCartListSuccess and by coupon dialog results, and
     * rebuilt by the single, area and select-all checks. It is saved to the database in
     * onLifecycleEnd and onDestroy and passed on to the coupon, discount and free-shipping
     * screens.
     */
    private List<String> unSelectCartIds;               //未选中的商品Id列表
    /**
     * Holds the goods ids that edit-mode selection collects. Batch-action events report them as
     * JSON, and a logged-out batch move hands each of them to WishListHelper.removeGoodsIds.
     */
    private List<String> checkedGoodIds;          //选中的商品id列表
    /**
     * Holds the cart ids that edit-mode selection collects. showBatchDialog counts them for its
     * message, doBatchAction sends them, and they are copied into recordModel after each change.
     */
    private List<String> checkedCartIds;          //选中商品的cartId列表
    /**
     * Holds one record per area group that is fully checked in edit mode. doGetCartListSuccess and
     * an unchecked edit select-all clear it.
     */
    private List<TitleSelectRecordModel> checkedAreaRecords;  //操作过的区域Id列表集合

    /**
     * Only the overridden showProcessLoading and hideProcessLoading in getMsgBox change its
     * visibility.
     */
    @BindView(2131297829)
    ProgressBar pbProgressBar;               //底部过渡加载圈

    private AdapterShoppingBag adapter;
    /**
     * Last result of hasAllInactiveGoods. It is compared with cbEditCheckAll so the checkbox is
     * only set when the value actually changes.
     */
    private boolean editSelectAll;
    /**
     * Becomes true after the first successful cart load. showCouponEntrance patches the adapter
     * rows only when it is true, and resetCouponEntranceState clears it.
     */
    private boolean hasCartList;
    /**
     * Created once in initView. updateGoodsDecoration removes it before adding it again, so
     * repeated loads never stack two copies on the list.
     */
    private GoodsListDecorationNew goodsDecoration;
    /**
     * Used by the next bindStickyHeader call and then emptied, so only one list rebuild scrolls to
     * the positioned cart.
     */
    private String pendingSpm;

    private boolean editMode;                                                 //是否是编辑状态
    /**
     * While true, an error tagged 239 shows the first-visit snackbar and returns early.
     * reloadCartFromServer sets it true and a pull-to-refresh sets it false.
     */
    private boolean isFirstNet;

    /**
     * Keyed by getModelKey of the row acted on. restoreScrollPosition reads the entry for
     * scrollKey and then clears the whole map, so a saved position is used at most once.
     */
    private Map<String, ScrollPositionOffsetModel> scrollOffsets;      //列表滑动状态保存
    private String scrollKey;

    /**
     * Quantity the item had when the quantity dialog opened. The dialog only sends an update when
     * the typed number differs from it, and the edit event reports the difference.
     */
    private int originalQty;
    /**
     * Kept with couponEntranceBean so that every later cart load re-applies the entrance through
     * updateCouponEntrance, even when the entrance arrived before the list.
     */
    private boolean hasCouponEntrance;
    private CartCouponEntranceBean couponEntranceBean;
    /**
     * Created on first use by getCartHelper. Code should reach it through that method, never
     * through this field directly.
     */
    private ShoppingBagHelper2 cartSelectHelper;

    /**
     * Coupon list kept for reopening the coupon dialog after the coupon container screen returns.
     * It is set to null whenever a selection change or a fresh entrance tap makes it stale.
     */
    private ArrayList<CartCouponModel> pendingCouponList;

    /**
     * Set in onPause and onStop and cleared in onResume. Both coupon dialog paths and the delayed
     * handler message do nothing while it is true.
     */
    private boolean paused;

    public FragmentShoppingBag() {
    }

    @Override
    public ShoppingBagContract.SubView getSub() {
        // Returns this fragment, through getSubView, as the contract's sub view.
        return getSubView();
    }

    @Override
    public String getTagGAScreenName() {
        return "ShoppingBag";
    }

    public void setPendingSpm(String pendingSpm) {
        // The value takes effect at the next list rebuild, where bindStickyHeader consumes it.
        this.pendingSpm = pendingSpm;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // initAdapter passes recordModel and sellerList to the adapter, so all of these objects
        // must exist before it runs. The recordModel lists start empty so the countdown loops and
        // the adapter can iterate over them without null checks.
        editMode = false;
        isFirstNet = true;

        recordModel = new SellerRecordModel();
        recordModel.setCountDownTagList(new ArrayList<String>());
        recordModel.setHadSelectedIds(new ArrayList<>());
        recordModel.setCheckedAreasIdsList(new ArrayList<TitleSelectRecordModel>());
        sellerList = new ArrayList<>();
        editSellerList = new ArrayList<>();
        unSelectCartIds = new ArrayList<>();

        checkedGoodIds = new ArrayList<>();
        checkedCartIds = new ArrayList<>();
        editGoodRecord = new EditGoodRecordModel();
        checkedAreaRecords = new ArrayList<>();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_shoppingbag;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The second argument is true only when the host activity is not
        // ActivityShoppingBagContainer.
        new StatusBarHelper().setStatusBarView(vStatusBar, !isFromContainer());
        // The decoration is not attached here. updateGoodsDecoration attaches it once
        // recommendation goods are appended to the list.
        goodsDecoration = new GoodsListDecorationNew(getContext(), 0);
        // Adjusts the gravity of the deduction and subtotal texts through ToolViewExt for the
        // layouts that helper treats as special right-to-left cases.
        ToolViewExt.changeGravity4SpecialRTL(tvDeduction, tvSubTotal, tvSubTotalTitle);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // Kept so that onDestroy can dispose it.
        titleHelper = new ViewBridge(this, R.string.cart);

        ToolTitleBar.showCenterButton(this, R.string.cart);
        // Menu taps go to toolbarMenuListener, which switches between edit mode and the batch
        // delete or move dialogs.
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_cart_eidt_coupon, toolbarMenuListener);
        ToolTitleBar.setTitleBarBg(this, R.drawable.skin_bg_toolbar);
        // Inside the container activity the left title button is shown and clicks on it reach
        // onViewClick. Standalone, initNonContainerTitle hides that button and applies the skin
        // colours.
        if (isFromContainer()) {
            ToolTitleBar.showTitleLeft(this, this);
        } else {
            initNonContainerTitle();
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // All of these views route through onViewClick. Row views inside the list also reach
        // onViewClick because the adapter receives this fragment as its click target.
        bindClickListeners(tvCheckOut,
                cbSelectAll,
                llEditSelectAll,
                cbEditCheckAll,
                btnDelete,
                btnMoveToWish,
                tvDiscountInfo,
                llDeduction,
                tvDeduction,
                tvDeductionDetail);
        // A pull gesture calls onRefresh, which re-requests the cart without showing the bottom
        // progress bar.
        srlShoppingBag.setOnRefreshListener(refreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The adapter shares sellerList and recordModel by reference. The last argument builds the
        // recommendation spm from the root spm plus a fixed suffix.
        adapter = new AdapterShoppingBag(getActivity(),
                sellerList,
                recordModel,
                this,
                getViewTraceModel().getRootSpm() + "_CART.REC.X");
        adapter.setFragment(this);
        adapter.setGiftTimeOutListener(giftTimeOutListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);

        // Two spans per row. The adapter is also the sticky-header handler, so it decides which
        // rows pin to the top.
        StickHeaderGridLayoutManager manager =
                new StickHeaderGridLayoutManager(getContext(), 2, adapter);
        manager.setStickyHeaderHandler(adapter);
        rlvShoppingBag.setLayoutManager(manager);
        // With no item animator, the frequent range-change notifications below redraw rows without
        // change animations.
        rlvShoppingBag.setItemAnimator(null);
        rlvShoppingBag.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // When isFirstInCart reports true, the cart is requested with CartDetailParams built from
        // null. Otherwise the presenter is asked to read the unselected cart ids stored in the
        // database, and bindData ends there.
        if (UserConfig.getInstance().isFirstInCart()) {
            requestCartDetailWithParam();
            return;
        }
        getPre().getSub().getUnSelectCartIds4DB();
    }

    @Override
    public void onResume() {
        // Allows flipping and marks the page as not returning from another page, then restarts the
        // countdown ticks that onStop stopped.
        updatePageFlags(true, false);
        startCountDownTicks();
        paused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops, rather than removes, the tick tags so onResume can start the same tags again, and
        // drops any pending coupon-dialog message.
        paused = true;
        removeHandlerMessages();
        removeCountDownTicks();
        updatePageFlags(false, false);
        super.onStop();
    }

    @Override
    protected void onLifecycleEnd() {
        ((ShoppingBagContract.SubPresenter) getPre().getSub()).saveUnSelectCartIds2DB(unSelectCartIds);
        removeCountDownTicks();
        updatePageFlags(false, false);
        removeHandlerMessages();
    }

    @Override
    public void onDestroy() {
        ((ShoppingBagContract.SubPresenter) getPre().getSub()).saveUnSelectCartIds2DB(unSelectCartIds);
        cancelCountDownTicks();
        if (titleHelper != null) {
            titleHelper.dispose();
        }
        removeHandlerMessages();
        super.onDestroy();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, ShoppingBagContract.SubPresenter, ShoppingBagContract.SubView> createPresenter() {
        return new ShoppingBagSubPresenter(this);
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20006;
    }

    /**
     * Single dispatcher for the fragment's own views, the adapter's row views and the title bar.
     * Row views carry their adapter position, or a model, as a tag that each handler reads.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh:                          //@id/action_refresh 刷新

                refreshCartList();
                break;

            case R.id.action_request:                          //@id/action_request 重新请求

                // Shows the bottom progress bar and runs bindData again, which repeats the
                // first-in-cart check.
                getMsgBox().showProcessLoading();
                bindData(getArguments());
                break;

            case R.id.btn_cart_edit_delete:                    //@id/btn_cart_edit_delete 批量删除

                showBatchDialog(true);
                getAnaly().sendEvent("shoppingbag_delete_click");
                break;

            case R.id.btn_cart_edit_move_to_wish:            //@id/btn_cart_edit_move_to_wish 批量操作到wish list

                showBatchDialog(false);
                break;

            case R.id.cb_area_check_box:                    //@id/cb_area_check_box 地点选择点击事件

                onAreaCheckClick(v);
                break;

            // Falls through: the checkbox and its surrounding row share one handler, which flips
            // the checkbox itself when the row is tapped.
            case R.id.cb_cart_edit_select_all:                //@id/cb_cart_edit_select_all  编辑状态全选

            case R.id.ll_edit_select_all:                     //@id/ll_edit_select_all 全选 or 去选区域

                onEditSelectAllClick(v);
                break;

            case R.id.cb_cart_select_all:                     //@id/cb_cart_select_all 全选

                onSelectAllClick(v);
                break;

            case R.id.tv_shopping_bag_checkout:               //@id/tv_shopping_bag_checkout CheckOut结算

                checkoutClick();
                break;

            case R.id.rl_cart_member:                           //@id/rl_cart_member 会员入口点击

                onMemberClick(v);
                break;

            case R.id.tv_coupon_discount_info:                 //@id/tv_coupon_discount_info 优惠券入口点击

                openCouponDiscount();
                break;

            case R.id.tv_cart_deduction_detail:               //@id/tv_cart_deduction_detail 优惠明细入口点击
                openDiscountDetail();
                break;

            case R.id.btn_cart_repurchase:                                      //@id/btn_cart_repurchase 二次购买

                onRepurchaseClick(v);
                break;

            case R.id.rl_shop_bag_promote_info:            //@+id/rl_shop_bag_promote_info 可以参与的single或FullOrder的活动

                onPromotionClick(v);
                break;

            case R.id.cb_shopping_bag:                                //@id/cb_shopping_bag  购物车选择按钮

                onGoodCheckClick(v);
                break;

            case R.id.tv_shopping_bag_invalid_clear:               //@id/tv_shopping_bag_invalid_clear 清空失效商品

                showClearInvalidDialog();
                getAnaly().sendEvent("shoppingbag_invalid_click");
                break;

            case R.id.v_minus:                                  //@id/v_minus 商品数量减

            // Marking the change as not coming from the dialog tells the helper to step the
            // quantity rather than use a typed number, and setIsAdd(false) selects the decrement.
            case R.id.iv_shop_bag_decrease:
                editGoodRecord.setDialogEdit(false);
                editGoodRecord.setIsAdd(false);
                updateGoodQty(v);
                break;

            case R.id.v_add:                                     //@id/v_add 商品数量增加

            case R.id.iv_shop_bag_increase:
                // Same path as the minus button, with setIsAdd(true) selecting the increment.
                editGoodRecord.setDialogEdit(false);
                editGoodRecord.setIsAdd(true);
                updateGoodQty(v);
                break;

            case R.id.tv_shop_bag_qty:                    //@id/tv_shop_bag_qty 打开数量编辑框

                // The flag is set before the dialog opens, so updateGoodQty later takes the number
                // stored by setDialogEditNum.
                editGoodRecord.setDialogEdit(true);
                showQtyEditDialog(v);
                break;

            case R.id.click_id_item_goods_like:          //@id/click_id_item_goods_like 推荐商品收藏按钮

                toggleWishClick(v);
                break;

            case R.id.tv_active_sku:                                  //@id/tv_active_sku 点击会员商品，进入规格页面

            // Both the member-goods SKU text and the normal SKU text open the same SKU dialog.
            case R.id.tv_sku:                                        //@id/tv_sku 点击商品，进入规格页面

                onSkuEditClick(v);
                break;

            case R.id.tv_free_shipping_enter:                             //@+id/tv_free_shipping_enter free shipping入口事件

                onFreeShippingClick(v);
                break;

            case R.id.m_base_empty_view_button:              //@+id/m_base_empty_view_button 空视图点击跳转主页面

                // The empty-cart button carries its SellerEmptyModel as the tag. A non-empty
                // shopping URL is opened as an in-app deep link; otherwise the home route path is
                // used.
                if (v.getTag() instanceof SellerEmptyModel) {
                    BusinessSpm.setNonhereditarySpm(getViewTraceModel(), "CART.GETNOW.X");
                    SellerEmptyModel sellerEmptyModel = (SellerEmptyModel) v.getTag();
                    String toUrl = sellerEmptyModel.getShoppingUrl();
                    if (!TextUtils.isEmpty(toUrl)) {
                        DeepLinkManager.processDeepLink4AppInner(this, toUrl);
                        return;
                    }
                    HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath());
                }
                break;

            case R.id.m_base_rl_title_left:                     //@id/m_base_rl_title_left 左侧点击（返回或者完成编辑）

                // In edit mode the left title button works as Done and commits the edit selection;
                // otherwise it navigates back with a result.
                if (editMode) {
                    confirmEditDone();
                    getAnaly().sendEvent("shoppingbag_done_click");
                } else {
                    getNavi().goBackWithResult();
                }
                break;

            case R.id.tv_coupon_entrance:                                     //@+id/tv_coupon_entrance 优惠券入口

                // The selected pop id is remembered so that showCouponDialogWithList can reopen
                // the dialog for the same seller later. Any stored coupon list is dropped because
                // a fresh dialog is being opened.
                Object data = v.getTag();
                if (data instanceof SellerTitleNameModel) {
                    SellerTitleNameModel mode = (SellerTitleNameModel) data;
                    showCouponDialogByPop(mode.getPopId());
                    recordModel.setSelectedPopId(mode.getPopId());
                    pendingCouponList = null;
                    getAnaly().sendEvent("shoppingbag_coupon_click");
                }
                break;

            case R.id.click_id_cart_notice:                                  //@+id/click_id_cart_notice notice点击打开url

                // The notice index is stored under the key_tag_glide_ad_image tag key rather than
                // the plain tag.
                int position = (int) v.getTag(R.id.key_tag_glide_ad_image);
                CartContainerModel cartContainerModel = getPre().getSub().getContainerModel();
                if (cartContainerModel != null && cartContainerModel.getNoticeInfoModel() != null) {
                    openNoticeLink(position, cartContainerModel.getNoticeInfoModel());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> integerStringSparseArray) {
        // Maps view ids to event names so the base class can send them on click. No click code for
        // these two ids is needed here.
        integerStringSparseArray.put(R.id.m_base_empty_view_button, "shoppingbag_goshopping_click");
        integerStringSparseArray.put(R.id.tv_shopping_bag_checkout, "shoppingbag_checkout_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> eventNameInstantParams) {
        // Builds the checkout event's parameters: lbl is the presenter's order total, and sku, prc
        // and qty come from buildPopParams on the current container model.
        Map<String, String> checkout = new HashMap<>();
        checkout.put("lbl", "" + getPre().getSub().getOrderTotal());
        CartContainerModel cartContainerModel = getPre().getSub().getContainerModel();
        Map<String, String> map = getCartHelper().buildPopParams(cartContainerModel);
        checkout.put("sku", map.get("sku"));
        checkout.put("prc", map.get("prc"));
        checkout.put("qty", map.get("qty"));
        eventNameInstantParams.put("shoppingbag_checkout_click", checkout);
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
        // Request code 1001 belongs to the SKU dialog opened by attachSkuDialog. Only result 2005
        // with a parcelable good and key_sku_code 0 reloads the cart; any other code is ignored.
        if (1001 == requestCode) {
            if (resultCode == 2005) {     //商品规格修改,跟新商品列表
                ShoppingGoodModel tempGood = data.getParcelableExtra("key_sku_shopping_bag");
                if (tempGood != null) {
                    int code = data.getIntExtra("key_sku_code", -1);
                    if (code == 0) {
                        reloadCartFromServer();
                    }
                }
            }
        } else {
            // Request code 1005 is shared by the coupon and discount dialogs.
            if (requestCode == 1005) {
                handleDialogResult(resultCode, data);
            }
        }
    }

    @Override
    public void onResultReceived(@NonNull ActivityResultModel model) {
        // Results can arrive after the fragment is detached; handling them then would touch views
        // that are no longer present.
        if (!isAdded()) {
            return;
        }

        startCountDownTicks();
        updatePageFlags(true, true);

        switch (model.getResultCode()) {
            // Result 1033 is the one used when the coupon dialog sends the user to login, so the
            // coupon dialog is flagged to show again.
            case 1033:                                  //从优惠券页面跳转到登录页面
                ((ShoppingBagContract.SubPresenter) getPre().getSub()).setShowCouponDialog(true);
                break;

            // Result 1030 turns off the coupon-dialog flag and returns early, skipping
            // refreshAfterCoupon.
            case 1030:
                UserConfig.getInstance().setShowCartCouponDialog(false);
                return;

            default:
                break;

        }
        refreshAfterCoupon();
    }

    @Override
    public void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        startCountDownTicks();
        updatePageFlags(true, true);
        refreshAfterCoupon();
    }

    //============================================================//

    private void deleteCartGood(String cartId) {
        getMsgBox().showLoading(false);
        getPre().getSub().requestDeleteGood(getCartHelper().buildDeleteParams(cartId, null));
    }

    private void deleteCartGoods(List<String> cartIdList) {
        getMsgBox().showLoading(false);
        getPre().getSub().requestDeleteGood(getCartHelper().buildDeleteParams("", cartIdList));
    }

    /**
     * Takes either a single cart id or a list. moveGoodToWish uses the id form and
     * moveOrDeleteGoods the list form.
     */
    private void moveGoodsToWish(String cartId, List<String> cartIdList) {
        getMsgBox().showLoading(false);
        getPre().getSub().requestMoToWish(getCartHelper().buildMoveToWishParams(cartId, cartIdList));
    }

    /**
     * Handed to the adapter for gift rows. When a gift's time runs out, the ticks are cancelled
     * and the cart is reloaded. isFragmentDeprecated lets the holder tell whether this fragment is
     * still active before calling back.
     */
    SellerGoodHolder.GiftTimeOutListener giftTimeOutListener = new SellerGoodHolder.GiftTimeOutListener() {
        @Override
        public boolean isFragmentDeprecated() {
            return !BusinessFragmentBase.isActive(FragmentShoppingBag.this);
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public void giftTimeOut() {
            cancelCountDownTicks();
            getMsgBox().showLoading();
            requestCartDetail2();
        }
    };

    /**
     * Requests cart details without explicit parameters. requestCartDetailWithParam instead passes
     * CartDetailParams built from null.
     */
    private void requestCartDetail2() {
        getPre().getSub().requestCartDetail();
    }

    private void requestCartDetailWithParam() {
        CartDetailParams params = new CartDetailParams(null);
        getPre().getSub().requestCartDetail4Param(params);
    }

    /**
     * Merges the redemption goods with the pop list, passing unSelectCartIds to the merge, and
     * sends only the cart ids of the merged goods to the checkout request. The answer comes back
     * through goToCheckoutFragment.
     */
    private void checkoutSelected() {
        //传递参数给结算页面
        CartContainerModel cartContainerModel = getPre().getSub().getContainerModel();

        List<ShoppingGoodModel> allGoods = ShoppingBagHelper
                .mergeGoods(cartContainerModel.getRedemptionGoodsList(),
                        cartContainerModel.getPopList(),
                        unSelectCartIds);

        CartCheckoutParamModel checkoutParamModel = new CartCheckoutParamModel();
        checkoutParamModel.setCartIds(ShoppingBagHelper.getCartIds(allGoods));
        getPre().getSub().requestCartCheckout(checkoutParamModel);
    }

    @Override
    public void setIsFirstNet(boolean isFirstNet) {
        this.isFirstNet = isFirstNet;
    }

    @Override
    public void hideBagListLoading() {
        getMsgBox().hideProcessLoading();
        rlvShoppingBag.setVisibility(View.VISIBLE);
        srlShoppingBag.finishRefresh(true);
        getMsgBox().hideLoading();
    }

    @Override
    public void doGetCartListSuccess(CartContainerModel cartInfoModel, CartRecommendGoodsModel cartRecommendGoodsModel) {
        // The record model is updated first, because every later step notifies the adapter and the
        // rows read the container model from it.
        recordModel.setCartContainerModel(cartInfoModel);
        // The server's list replaces the local one, so a selection made before this answer arrived
        // counts only if the server echoed it.
        unSelectCartIds = cartInfoModel.getUnSelectCartIds();
        hasCartList = true;

        // Area records are reset because the groups can change between loads. checkedCartIds and
        // checkedGoodIds are not cleared here.
        checkedAreaRecords.clear();
        cbEditCheckAll.setChecked(false);

        updateSelectState(cartInfoModel);
        updateRecordFlags(cartInfoModel, cartRecommendGoodsModel);
        if (hasCouponEntrance) {
            getCartHelper().updateCouponEntrance(cartInfoModel.getAllCartInfo(), couponEntranceBean);
        }

        // Recommendations are appended only when their response reports server data as OK;
        // otherwise only the cart rows are shown.
        if (cartRecommendGoodsModel != null && cartRecommendGoodsModel.isServerDataOk()) {
            updateGoodsListWithRecommend(cartInfoModel, cartRecommendGoodsModel);
        } else {
            updateGoodsList(cartInfoModel);
        }

        // Must run after the list is rebuilt so that the saved position and offset refer to the
        // new rows.
        restoreScrollPosition();

        updateTotalAmount(cartInfoModel);
        resetBusinessState();

        // Continues with the totals, the domain task, the pending deep-link reset, bag tracking,
        // the edit-state copy into recordModel and finally the discount notice, which can open a
        // hint dialog.
        clearCouponCache();
        refreshOrderTracking();

        refreshEditState();

        updateDiscountInfo(cartInfoModel);
    }

    /**
     * 服务器请求错误
     */
    @Override
    public void onServerErr(ResultErrorModel resultErrorModel) {
        // The refresh animation is finished as failed for every error, before the error kind is
        // checked.
        srlShoppingBag.finishRefresh(false);

        // An error tagged 239 while isFirstNet is true shows the first-visit snackbar, which
        // offers a retry, and returns before the normal error handling.
        if (isFirstNet &&
                resultErrorModel.getUseCaseTag() == 239) {     //第一次进入页面失败
            getMsgBox().hideProcessLoading();
            CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this);
            return;
        }

        // The null check guards against a call before the views are bound, because
        // hideProcessLoading touches pbProgressBar.
        if (pbProgressBar != null) {
            getMsgBox().hideProcessLoading();
        }
        getMsgBox().hideLoading();
        // A later error tagged 239 keeps the data already shown and only reports that the refresh
        // failed.
        if (resultErrorModel.getUseCaseTag() == 239) {        //更新已有数据
            CustomSnackBar.showSnackForRefreshFailed(rootView, this);
        }

    }

    @Override
    public void quitEditStatus() {
        // Does nothing outside edit mode, so repeated calls do not run exitEditMode twice.
        if (editMode) {
            exitEditMode();
        }
    }

    /**
     * 处理优惠券对话框的返回结果
     */
    private void handleDialogResult(int resultCode, Intent data) {
        // Result 2003 carries the dialog's unselected ids; when that extra is a List it replaces
        // the local ids and the cart reloads. In every path except 2017 and 2022 the stored coupon
        // list is dropped at the end.
        if (resultCode == 2003) {                 //Cancel选中，刷新
            Serializable serializable = data.getSerializableExtra("key_coupon_dialog_back");
            if (serializable instanceof List) {
                //noinspection unchecked
                unSelectCartIds = (List<String>) serializable;

                getMsgBox().showLoading();
                requestCartDetail2();
                pendingCouponList = null;
            }
        } else if (resultCode == 2017) {      //跳转到登录页面
            // Login is opened with request code 1033, and the coupon-dialog flag is saved so that
            // onResultReceived reopens the dialog after login.
            LoginUiHelper.navigateToLoginForResult(getNavi(), 1033);
            UserConfig.getInstance().setShowCartCouponDialog(true).commit();
            return;
        } else if (resultCode == 2022) {            //跳转电子券领取页面
            // Result 2022 opens the coupon container for one promote sn and bonus id, and keeps
            // key_coupon_list. For example, when that screen returns, refreshAfterCoupon finds the
            // kept list with the flag true and reopens the dialog after 300 ms.
            CouponGoodsViewParams model = new CouponGoodsViewParams();
            model.setPromoteSn(data.getStringExtra("key_promote_sn"));
            model.setBonusId(data.getIntExtra("key_bonus_id", 0));
            getViewTraceModel().setItemSpm(BusinessSpm.createSpmItemValue("CART",
                    "COUPON",
                    null));
            getNavi().go("/app/ui/account/bonus/ActivityCouponContainer",
                    model);
            pendingCouponList = data.getParcelableArrayListExtra("key_coupon_list");
            UserConfig.getInstance().setShowCartCouponDialog(true)
                    .commit();
            return;
        }
        pendingCouponList = null;
    }

    private void initNonContainerTitle() {
        // Standalone use has no back button, a different title background, and, when the skin
        // style is active, a centre button that calls toggleWishClick.
        ToolTitleBar.showOrHideTitleViewById(this, R.id.m_base_rl_title_left, View.GONE);
        ToolTitleBar.setTitleBarBg(this, R.drawable.skin_bg_home_shop_title);
        if (SkinManager.getInstance().isStyleActive()) {
            ToolTitleBar.showCenterButton(this, v -> toggleWishClick(v));
        }

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.m_base_tb_title_container);
        applySkinToEditMenu(toolbar);
    }

    private void applyTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.m_base_c_333333));
    }

    private void applySkinToEditMenu(Toolbar toolbar) {
        if (SkinManager.getInstance().isStyleActive()) {
            MenuItem editItem = toolbar.getMenu().findItem(R.id.menu_edit);
            if (editItem != null) {
                // Wraps the whole menu title in a colour span, so the skin colour replaces the
                // toolbar's default text colour for the edit item only.
                SpannableString spannableString = new SpannableString(editItem.getTitle());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivityCtx(),
                        R.color.m_base_c_333333)),
                        0,
                        spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editItem.setTitle(spannableString);
            }
        }
    }

    private void updateSelectState(CartContainerModel cartInfoModel) {
        // The edit menu and the checkout bar both depend only on whether the pop list has rows.
        // Invalid or recommendation rows alone show neither of them.
        boolean hasBaseGoods = CollectionUtil.isNotEmpty(cartInfoModel.getPopList());
        updateMenuEditVisible(hasBaseGoods);
        setCheckoutVisible(hasBaseGoods);

        cbSelectAll.setChecked(cartInfoModel.isSelectAll());
    }

    private void updateRecordFlags(CartContainerModel cartInfoModel, CartRecommendGoodsModel cartRecommendGoodsModel) {
        // Every flag here is read by the rows when the adapter is notified next, so they must be
        // set before the list rebuild.
        recordModel.setShowCutInfo(CollectionUtil.isNotEmpty(cartInfoModel.getCutGoodPosList()));
        List<SellerInvalidItemModel> invalidList = cartInfoModel.getInvalidList();
        recordModel.setInvalidNotEmpty(CollectionUtil.isNotEmpty(invalidList));
        recordModel.setItemBelowEmptyCart(cartRecommendGoodsModel != null &&
                CollectionUtil.isNotEmpty(cartRecommendGoodsModel.getGoods()));
        recordModel.setSelectAll(cartInfoModel.isSelectAll());
    }

    private void updateGoodsList(CartContainerModel cartInfoModel) {
        // The shared list is cleared even when the new data is empty, so an empty cart leaves no
        // old rows in sellerList.
        CollectionUtil.clear(sellerList);
        if (cartInfoModel == null || CollectionUtil.isEmpty(cartInfoModel.getAllCartInfo())) {
            return;
        }

        List<BaseSellerModel> sellerList = cartInfoModel.getAllCartInfo();

        this.sellerList.addAll(sellerList);                               //刷新后，添加该list用于显示

        //重新记录时间数据
        recordModel.setStartCountDownTime(System.currentTimeMillis());

        // The old count is read before setList so that the removal notification covers every row
        // that was shown.
        int itemCount = adapter.getItemCount();

        adapter.setCurrency(cartInfoModel.getPriceReductionText());
        rlvShoppingBag.getAdapter().notifyItemRangeRemoved(0, itemCount);

        // In edit mode invalid rows are left out because they cannot be selected for batch
        // actions.
        if (recordModel.isEdit() && CollectionUtil.isNotEmpty(cartInfoModel.getInvalidList())) {            //编辑模式下移除失效商品
            sellerList.removeAll(cartInfoModel.getInvalidList());
        }

        adapter.setList(sellerList);
        // Example: if 12 rows were shown and the new data has 9, 12 removals are notified and then
        // 9 changes from position 0.
        rlvShoppingBag.getAdapter().notifyItemRangeChanged(0, sellerList.size());

        bindStickyHeader(sellerList);
    }

    private void updateGoodsListWithRecommend(CartContainerModel cartInfoModel,
                                              CartRecommendGoodsModel cartRecommendGoodsModel) {
        // The local list holds only the cart rows. The field receives the cart rows plus the
        // recommendation goods, and the adapter gets a separate copy of both.
        List<BaseSellerModel> sellerList = cartInfoModel.getAllCartInfo();
        CollectionUtil.clear(this.sellerList);

        // Returns only when both parts are empty; a cart with no rows but with recommendations
        // still shows the recommendations.
        if (CollectionUtil.isEmpty(sellerList) && CollectionUtil.isEmpty(cartRecommendGoodsModel.getGoods())) {
            return;
        }
        adapter.setCurrency(cartInfoModel.getPriceReductionText());

        this.sellerList.addAll(sellerList);                               //刷新后，添加该list用于显示

        // Wish flags are set on the recommendation goods before they are added, so the rows bind
        // with the right heart state.
        updateWishState(cartRecommendGoodsModel.getGoods());                    //设置recommend状态

        this.sellerList.addAll(cartRecommendGoodsModel.getGoods());       //添加recommend
        // Passes only the cart rows, so the recommendation grid and decoration start right after
        // them.
        updateGoodsDecoration(sellerList);                 //设置recommend的分割线

        //重新记录时间数据
        recordModel.setStartCountDownTime(System.currentTimeMillis());

        // The adapter gets a fresh copy, so removing invalid rows in edit mode does not change the
        // field list that sellerList positions refer to.
        List<BaseSellerModel> finalSellerList = new ArrayList<>();
        finalSellerList.addAll(sellerList);
        finalSellerList.addAll(cartRecommendGoodsModel.getGoods());

        adapter.setGoodsListStyle(cartRecommendGoodsModel.getImgeShowType());
        rlvShoppingBag.getAdapter().notifyItemRangeRemoved(0, adapter.getItemCount());

        if (recordModel.isEdit() && CollectionUtil.isNotEmpty(cartInfoModel.getInvalidList())) {            //编辑模式下移除失效商品
            finalSellerList.removeAll(cartInfoModel.getInvalidList());
        }
        adapter.setList(finalSellerList);
        rlvShoppingBag.getAdapter().notifyItemRangeChanged(0, finalSellerList.size());

        // Only the cart rows are passed, so scrolling to a positioned cart never lands on a
        // recommendation good.
        bindStickyHeader(sellerList);
    }

    private void updateGoodsDecoration(List<BaseSellerModel> sellerList) {
        // Example: with 7 cart rows the grid span and the decoration both start at index 8.
        int startIndex = CollectionUtil.size(sellerList) + 1;
        getCartHelper().setGridSpanByPosition(rlvShoppingBag, startIndex);

        rlvShoppingBag.removeItemDecoration(goodsDecoration);
        goodsDecoration.setGoodsBeginIndex(startIndex);
        rlvShoppingBag.addItemDecoration(goodsDecoration);
    }

    private void bindStickyHeader(List<BaseSellerModel> items) {
        // The scroller receives the pending spm, the app bar, the list and the rows, and the spm
        // is emptied so later reloads do not scroll again.
        PositionedCartScroller scroller = new PositionedCartScroller(pendingSpm);
        scroller.scrollToPositionedCart(appBarLayout, rlvShoppingBag, items, this);
        pendingSpm = "";
    }

    private void refreshAfterCoupon() {
        // Returning from one of the screens listed in isCouponErrorCode while in edit mode leaves
        // edit mode, re-publishes the edit state and unchecks edit select-all.
        if (editMode && isCouponErrorCode(getViewTraceModel().getPreviousViewCode())) {
            exitEditMode();
            refreshEditState();
            cbEditCheckAll.setChecked(false);
        }

        // A pending deep link forces a full reload and drops the stored coupon list; otherwise
        // only the bag tracking is refreshed from the rows shown.
        final boolean hasPendingDeepLink = !TextUtils.isEmpty(UserConfig.getInstance().getPendingDeepLink());
        if (hasPendingDeepLink) {
            reloadCartList();

            pendingCouponList = null;
        } else {
            refreshOrderTracking();
        }

        // With a stored list and the flag on, the coupon dialog reopens after a delay; otherwise
        // the flag is handed to the presenter, which decides whether to show it.
        boolean showCouponDialog = UserConfig.getInstance().isShowCartCouponDialog();
        if (pendingCouponList != null && showCouponDialog) {
            sendCouponDialogMessage(pendingCouponList);
        } else {
            getPre().getSub().setShowCouponDialog(showCouponDialog);
        }
    }

    private void clearCouponCache() {
        // The pending deep link is cleared only outside the container activity.
        if (!isFromContainer()) {
            UserConfig.getInstance().setPendingDeepLink(null);
        }
    }

    private void updateTotalAmount(CartContainerModel cartInfoModel) {
        CartTotalAmountInfoModel cartTotalAmountInfoModel = cartInfoModel.getCartTotalAmountInfoModel();
        // Without total information none of the subtotal, deduction or checkout views change, so
        // they keep their previous values.
        if (cartTotalAmountInfoModel == null) {
            return;
        }

        updateDeductionView(cartInfoModel, cartTotalAmountInfoModel);

        tvSubTotal.setText(PriceManager.getInstance()
                .getPriceStrForResString(cartTotalAmountInfoModel.getCurrency(),
                        cartTotalAmountInfoModel.getOrderTotal()));

        // Example: a total quantity of 3 enables the button and appends "(3)" to the check-out
        // text; 0 disables it and shows "(0)"; a negative value is shown as 0.
        tvCheckOut.setEnabled(cartTotalAmountInfoModel.getTotalQty() > 0);
        tvCheckOut.setText(getString(R.string.check_out) +
                "(" +
                ((cartTotalAmountInfoModel.getTotalQty() >= 0) ? cartTotalAmountInfoModel.getTotalQty() :
                        0) +
                ")");
    }

    private void updateDeductionView(CartContainerModel cartInfoModel, CartTotalAmountInfoModel cartTotalAmountInfoModel) {
        double showValue = cartTotalAmountInfoModel.getTotalDeduction();
        String currency = cartTotalAmountInfoModel.getCurrency();
        boolean isDeductionVisible;
        // When the coupon-number limit flag is 1, the deduction line is shown with the
        // check-in-checkout text and without the detail link, whatever the deduction amount is.
        if (cartInfoModel.getMaxCouponNumExceedLimit() == 1) {
            ViewUtils.show(llDeduction);
            ViewUtils.hide(tvDeductionDetail);

            tvDeduction.setText(getString(R.string.cart_deduction,
                    getString(R.string.cart_check_in_checkout)));
            isDeductionVisible = true;
        } else {
            // Otherwise the line and its detail link appear only when the total deduction differs
            // from 0.00, and the amount is formatted with the total's currency.
            isDeductionVisible = DoubleUtil.isNotEqual(showValue, 0.00);
            ViewUtils.setVisibility(isDeductionVisible ? View.VISIBLE : View.GONE,
                    llDeduction,
                    tvDeductionDetail);

            tvDeduction.setText(String.format(getString(R.string.cart_deduction),
                    PriceManager.getInstance()
                            .getPriceStrForResString(currency, showValue)));
        }

        trackDeductionShow(isDeductionVisible, cartInfoModel.getMaxCouponNumExceedLimit(), cartTotalAmountInfoModel);
    }

    /**
     * lbl is 2 when the limit flag is 1 and 1 otherwise; rev is the raw total deduction.
     */
    private void trackDeductionShow(boolean isShow, int maxCouponNumExceedLimit, CartTotalAmountInfoModel amountInfoModel) {
        getAnaly().sendEvent("cart_deduction_show_result",
                new String[]{"res", "lbl", "rev"},
                new String[]{String.valueOf(isShow ? 1 : 0),
                        String.valueOf(maxCouponNumExceedLimit == 1 ? 2 : 1),
                        String.valueOf(amountInfoModel.getTotalDeduction())});
    }

    private void setCheckoutVisible(boolean isVisible) {
        // Edit mode always hides the checkout bar, whatever the caller asks for.
        layCheckout.setVisibility(isVisible && !editMode ? View.VISIBLE : View.GONE);
    }

    private void setEditBarVisible(boolean visible) {
        ViewUtils.setVisibility(visible ? View.VISIBLE : View.GONE, rlCartEdit);
    }

    /**
     * 数据校验通过，跳转到付款界面
     *
     * @param checkoutModel 参数model
     */
    @Override
    public void goToCheckoutFragment(CheckoutContainerModel checkoutModel) {
        // An empty shipment list is treated as a failed checkout: the server message is shown and
        // the cart reloads, so the user sees what changed.
        if (CollectionUtil.isEmpty(checkoutModel.getShipMentList())) {
            CustomSnackBar.showSnack(rootView, checkoutModel.getMessage());
            getMsgBox().showLoading();
            requestCartDetail2();
            return;
        }

        // Sends begin_checkout to Firebase with the currency and the order total as a string
        // before navigating to the checkout screen.
        FirebaseTracker.getInstance()
                .logEvent("begin_checkout", (bundle) -> {
                    bundle.putString("currency", checkoutModel.getCurrency());
                    bundle.putString("value", String.valueOf(checkoutModel.getTotalCountInfo()
                            .getOrderTotal()));
                });

        getNavi().go("/app/ui/account/checkout/ActivityCheckOutNew",
                new CheckoutViewParams(checkoutModel, 0));
    }

    @Override
    public void processDeleteOrWish(boolean isDelete) {
        // The effect is that isDelete stays true only when the action was not a logged-out move,
        // so a logged-out move shows the move-to-wish message even though a delete was sent.
        if (!editGoodRecord.isLogoutWish() && isDelete) {
            isDelete = true;
        } else {
            isDelete = false;
        }

        // For a logged-out move, removeFromWishList runs for the long-pressed item outside edit
        // mode or for every checked goods id in edit mode, and then the flag is reset.
        if (editGoodRecord.isLogoutWish()) {
            removeFromWishList(!editMode);
            editGoodRecord.setLogoutWish(false);
        }

        String msg;
        // In edit mode only the checked lists are made non-null and no snackbar is shown; outside
        // edit mode a snackbar reports the action.
        if (editMode) {
            getCartHelper().checkListsNotNull(checkedAreaRecords, checkedCartIds, checkedGoodIds);
        } else {
            msg = isDelete ? getString(R.string.item_deleted) :
                    getString(R.string.shopbag_move_to_wish_success_tip);
            CustomSnackBar.showSnack(rootView, msg);
        }
    }

    @Override
    public void processDeleteOrWishError(String err) {
        getMsgBox().hideLoading();

        // The logout-wish flag is reset on failure too, so the next delete is not taken for a
        // move.
        if (editGoodRecord.isLogoutWish()) {
            editGoodRecord.setLogoutWish(false);
        }
        getMsgBox().showErrorMsg(err);
    }

    @Override
    public void sendCheckoutEvent(CheckoutContainerModel checkoutModel) {
        // res is 0 when the server data is OK and 1 otherwise; msg is the server's message code.
        getAnaly().sendEvent("shoppingbag_checkout_result",
                new String[]{"res", "msg"},
                new String[]{checkoutModel.isServerDataOk() ? "0" : "1", checkoutModel.getMessageCode()});
        // Any exception while building or logging the Branch event is ignored. For example,
        // CurrencyType.valueOf throws IllegalArgumentException for a currency name it does not
        // know, and that does not reach the caller.
        try {
            List<ShoppingGoodModel> goodsList = ShoppingBagHelper.splitShoppingGoods(sellerList, false);
            List<BranchUniversalObject> buoList = Stream.of(goodsList)
                    .map(v -> buildBranchObject(v))
                    .toList();
            new BranchEvent("check out")
                    .addContentItems(buoList)
                    .logEvent(ToolAppExt.getAppContext());
        } catch (Exception ignored) {

        }
    }

    private static BranchUniversalObject buildBranchObject(ShoppingGoodModel v) {
        // Example: promote price 0 and shop price 25.0 give 25.0; promote price 19.9 gives 19.9.
        double price = v.getPromotePrice() > 0 ? v.getPromotePrice() : v.getShopPrice();
        return new BranchUniversalObject().setContentMetadata(new ContentMetadata().setSku(String.valueOf(v.getGoodsId()))
                        .setPrice(price, CurrencyType.valueOf(v.getCurrency()))
                        .setQuantity((double) v.getGoodsNumber())
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
        );
    }

    //====================================================================//

    @Override
    public SellerRecordModel getRecordModel() {
        return recordModel;
    }

    /**
     * 延迟发送弹出优惠券对话框的消息
     */
    @Override
    public void sendCouponDialogMessage(ArrayList<CartCouponModel> couponList) {
        // Message what 2 with the list as obj, delivered after 300 ms. The handler checks the page
        // state only at delivery, and removeHandlerMessages can drop it before then.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = couponList;
        couponHandler.sendMessageDelayed(msg, 300);
    }

    @Override
    public List<String> getUnSelectedCartIds() {
        // Returns a filtered result from filterOutBindCartIds, based on the current container
        // model, rather than the raw unSelectCartIds list.
        CartContainerModel containerModel = getPre().getSub().getContainerModel();
        return getCartHelper().filterOutBindCartIds(unSelectCartIds, containerModel);
    }

    @Override
    public void showCouponEntrance(@Nullable
                                           CartCouponEntranceBean couponEntranceBean) {
        // The entrance is always remembered for later loads. If a list is already shown, its rows
        // are patched and redrawn at once.
        this.hasCouponEntrance = true;
        this.couponEntranceBean = couponEntranceBean;

        if (hasCartList && adapter != null) {
            getCartHelper().updateCouponEntrance(adapter.getList(), couponEntranceBean);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void resetCouponEntranceState() {
        // After this, the next cart load must arrive before a coupon entrance is applied to the
        // rows again.
        this.hasCouponEntrance = false;
        this.hasCartList = false;
    }

    private ShoppingBagHelper2 getCartHelper() {
        if (cartSelectHelper == null) {
            cartSelectHelper = new ShoppingBagHelper2();
        }
        return cartSelectHelper;
    }

    //====================================================================//
    /**
     * 停止tick
     */
    private void removeCountDownTicks() {
        if (recordModel == null) {
            return;
        }
        //停止之前的tick
        if (recordModel != null && CollectionUtil.isNotEmpty(recordModel.getCountDownTagList())) {
            for (int i = 0; i < CollectionUtil.size(recordModel.getCountDownTagList()); i++) {
                CountdownManager.getInstance().stop(recordModel.getCountDownTagList().get(i));
            }
        }
    }

    private void showCouponDialogByPop(int popId) {
        // Skipped while the fragment is inactive, hidden or paused, so no dialog is shown over
        // another screen.
        if (!isActive() || isHidden() || paused) {
            return;
        }

        CouponParamsModel mode = new CouponParamsModel(getViewTraceModel());
        mode.setPopId(popId);
        mode.setUnSelectCartIdList(unSelectCartIds);

        // The coupon dialog is shown with this fragment as target and request code 1005, so its
        // results arrive in handleDialogResult, and cancelling it goes to couponCancelListener.
        getNavi().showDialog("/app/ui/account/cart/coupon/FragmentDialogCartCoupon",
                mode,
                base -> attachCouponDialog(base));
    }

    private void attachCouponDialog(FragmentDialogMvpBase base) {
        base.showDialog2(getFragmentManager(),
                FragmentShoppingBag.this,
                (short) 1005);
        ((FragmentDialogCartCoupon) base).setOnDialogCancelListener(couponCancelListener);
    }

    private void showCouponDialogWithList(ArrayList<CartCouponModel> list) {
        // Uses the pop id remembered at the last entrance tap, if any, together with the stored
        // coupon list and the current unselected ids.
        if (!isActive() || isHidden() || paused) {
            return;
        }

        CouponParamsModel model = new CouponParamsModel(getViewTraceModel());
        if (recordModel.getSelectedPopId() != null) {
            model.setPopId(recordModel.getSelectedPopId());
        }
        model.setCouponList(list);
        model.setUnSelectCartIdList(unSelectCartIds);

        getNavi().showDialog("/app/ui/account/cart/coupon/FragmentDialogCartCoupon",
                model,
                base -> attachCouponListDialog(base));
    }

    private void attachCouponListDialog(FragmentDialogMvpBase base) {
        base.showDialog2(getFragmentManager(),
                FragmentShoppingBag.this,
                (short) 1005);
        ((FragmentDialogCartCoupon) base).setOnDialogCancelListener(couponCancelListener);
    }

    //====================================================================//

    private void removeFromWishList(boolean isLongClick) {
        // A long press removes only the item at the stored long-press position, or an empty id
        // when that position holds no good; otherwise every checked goods id is removed.
        if (isLongClick) {                                        //识别是单个删除还是批量删除
            ShoppingGoodModel goodModel = getCartHelper()
                    .getGoodModelAt(editGoodRecord.getItemLongClickPos(), adapter);
            WishListHelper.removeGoodsIds(goodModel != null ? ("" + goodModel.getGoodsId()) : "");
        } else {
            for (int i = 0; i < CollectionUtil.size(checkedGoodIds); i++) {
                WishListHelper.removeGoodsIds(checkedGoodIds.get(i));
            }
        }
    }

    private void toggleWishClick(View view) {
        // The tag holds an adapter position. When the row has no recommendation good, goods id 0
        // and a null good are passed to WishListHelper.
        int position = (int) view.getTag();
        BaseSellerModel baseSellerModel = getSellerModel(position);
        GoodsGeneralModel good = getCartHelper().getRecommendGood2(baseSellerModel);
        WishListHelper.handleWishClick(this, WishListHelper.createParams(position,
                good != null ? good.getGoodsId() : 0,
                good,
                view,
                rlvShoppingBag.getAdapter()));
    }

    private void onRepurchaseClick(View view) {
        int pos = (int) view.getTag();
        // Only invalid rows inside sellerList are handled. An empty URL opens similar goods and
        // sends similar_click; otherwise the URL is opened and shoppingbag_repurchase_click is
        // sent.
        if (CollectionUtil.size(sellerList) > pos && sellerList.get(pos)
                .isInvalidGoodType()) {
            SellerInvalidItemModel itemModel = (SellerInvalidItemModel) sellerList.get(pos);
            ShoppingGoodModel goodModel = itemModel.getShoppingBag();
            if (TextUtils.isEmpty(goodModel.getUrl())) {
                openSimilarGoods(goodModel);
                getAnaly().sendEvent("similar_click",
                        new String[]{"pag"},
                        new String[]{"cart"});
            } else {
                openGoodUrl(goodModel);
                getAnaly().sendEvent("shoppingbag_repurchase_click",
                        new String[]{"gid"},
                        new String[]{String.valueOf(goodModel.getGoodsId())});
            }
        }
    }

    private void openGoodsDetail(int goodsId) {
        GoodsDetailNavigator.openGoodsDetail(this,
                new GoodsDetailViewParams.Builder(goodsId)
                        .build());
    }

    private void checkoutClick() {
        // A guest is sent to login instead, and no checkout request is made.
        if (UserSecurityManager.getInstance().isLogin()) {
            doCheckout();
        } else {
            LoginUiHelper.navigateToLogin(getNavi());
        }
    }

    private void doCheckout() {
        // The checkout request is sent only when the list has rows, but the Checkout hit is sent
        // in every case.
        if (CollectionUtil.isNotEmpty(sellerList)) {
            getMsgBox().showLoading();
            checkoutSelected();
        }
        HitSender.sendEvent("Checkout",
                "Click",
                UserSecurityManager.getInstance().getUserId());
    }

    private void confirmEditDone() {
        // Commits the edit selection into recordModel before toggling, so the rows rebind with the
        // final checked ids once the cart reloads.
        getCartHelper().checkListsNotNull(checkedAreaRecords, checkedCartIds, checkedGoodIds);

        recordModel.setCheckedAreasIdsList(checkedAreaRecords);
        recordModel.setCheckedCartIdsList(checkedCartIds);

        // Called from edit mode, so this leaves edit mode, shows the checkout bar and hides the
        // edit bar.
        toggleEditMode();

        getMsgBox().showLoading();
        requestCartDetail2();
    }

    private void openSalePromotion(SellerPromotionModel promotionModel) {
        if (promotionModel != null) {
            CouponGoodsViewParams couponModel = new CouponGoodsViewParams();
            couponModel.setPromoteSn(promotionModel.getPromoteSn());
            getNavi().go("/app/ui/account/bonus/ActivityCouponContainer",
                    couponModel);
        }
        // The event is sent even when no model was given, with an empty lbl.
        getAnaly().sendEvent("shoppingbag_sale_click",
                new String[]{"lbl"},
                new String[]{promotionModel != null ? ("" + promotionModel.getPromoteType()) : ""});
    }

    private void openNoticeLink(int position, SellerNoticeInfoModel sellerNoticeInfoModel) {
        // Indices at or past the notice list's size are ignored; entries with an empty URL are
        // ignored too.
        if (position >= CollectionUtil.size(sellerNoticeInfoModel.getNoticeInfoList())) {
            return;
        }

        CartNoticeInfoModel model = sellerNoticeInfoModel.getNoticeInfoList()
                .get(position);
        if (model != null && !TextUtils.isEmpty(model.getUrl())) {
            DeepLinkManager.processDeepLink4AppInner(this, model.getUrl());
        }
    }

    private void onPromotionClick(View view) {
        int position = (int) view.getTag();
        SellerPromotionModel sellerPromotion = (SellerPromotionModel) getSellerModel(position);
        if (sellerPromotion != null) {
            // A qualified promotion opens the select-offer screen with the promotion and trace
            // model; otherwise the coupon container opens for its promote sn.
            if (sellerPromotion.isQualified()) {
                openSelectOffer(sellerPromotion);
            } else {
                openSalePromotion(sellerPromotion);
            }
        }
        getAnaly().sendEvent("shoppingbag_free_click",
                new String[]{"lbl"},
                new String[]{sellerPromotion != null ? ("" + sellerPromotion.getPromoteType()) : ""});
    }

    private void openSelectOffer(SellerPromotionModel sellerPromotion) {
        SelectOfferViewParamsModel viewParams = new SelectOfferViewParamsModel();
        viewParams.setSellerPromotionModel(sellerPromotion);
        viewParams.setViewTraceModel(getViewTraceModel());
        getNavi().go("/app/ui/account/cart/selectoffer/ActivitySelectOffer", viewParams);
    }

    private void refreshCartList() {
        // Ends the pull animation at once and shows the bottom progress bar instead while the
        // request runs.
        srlShoppingBag.finishRefresh(true);
        getMsgBox().showProcessLoading();
        requestCartDetail2();
    }

    /**
     * 编辑数量事件
     */
    private void updateGoodQty(View view) {
        // The position is stored before the type checks, so the record holds the clicked position
        // even when the row is not a good.
        int position = (int) view.getTag();
        editGoodRecord.setEditGoodPos(position);

        BaseSellerModel sellerModel = getSellerModel(position);
        if (!(sellerModel instanceof SellerGoodModel)) {
            return;
        }

        SellerGoodModel sellerGood = (SellerGoodModel) sellerModel;
        ShoppingGoodModel go = sellerGood.getShoppingBag();
        if (go == null) {
            return;
        }

        // Example: if the helper returns 12, the max buy count is 10 and isExceedingLimit reports
        // true, then 10 is sent and the snackbar names 10 as the limit.
        int goodNum = getCartHelper().getEditGoodNum(editGoodRecord, go);
        int maxBuy = getCartHelper().getMaxBuyCount(go);
        if (getCartHelper().isExceedingLimit(goodNum, maxBuy)) {
            goodNum = maxBuy;
            CustomSnackBar.showSnack(rootView,
                    getString(R.string.you_can_only_add_item_of_the_same_product, "" + maxBuy));
        }

        editGoodRecord.setParamGoodNum(goodNum);

        getMsgBox().showLoading(false);
        getPre().getSub().requestEditCartGood(getCartHelper().buildAddOrEditParams(goodNum, go));

        // The scroll position is saved after the request is sent; doGetCartListSuccess restores it
        // with the same key once the answer arrives.
        scrollKey = getModelKey(sellerGood);
        saveScrollPosition(scrollKey);

        // Example for the dialog event: originalQty 2 and a final count of 5 give res "3"; the
        // plus and minus buttons send a different event without a difference.
        if (view.getId() == R.id.tv_shop_bag_qty) {
            getAnaly().sendEvent("shoppingbag_qtyedit_done_click",
                    new String[]{"sku",
                            "gid",
                            "res",
                            "lbl"},
                    new String[]{String.valueOf(go.getSkuId()),
                            String.valueOf(go.getGoodsId()),
                            String.valueOf((goodNum - originalQty)),
                            String.valueOf(getCartHelper().getSellerEditType(recordModel))});
        } else {
            getAnaly().sendEvent(editGoodRecord.isAdd() ?
                            "shoppingbag_plus_click" :
                            "shoppingbag_minus_click",
                    new String[]{"lbl", "gid", "sku"},
                    new String[]{String.valueOf(getCartHelper().getSellerEditType(recordModel)),
                            String.valueOf(go.getGoodsId()),
                            String.valueOf(go.getSkuId())});
        }


        sendPageTrack();
    }

    private void sendPageTrack() {
        // The cart id is saved through ShoppingBagHelper only inside the container activity.
        if (isFromContainer()) {
            ShoppingBagHelper.saveCartId(getContext(), FragmentShoppingBag.class.getSimpleName());
        }
    }

    /**
     * Set商品数量dialog
     */
    private void showQtyEditDialog(View view) {
        // originalQty keeps its previous value when the row has no shopping-bag good.
        int editViewPos = (int) view.getTag();
        SellerGoodModel sellerGood = (SellerGoodModel) getSellerModel(editViewPos);
        if (sellerGood != null && sellerGood.getShoppingBag() != null) {
            originalQty = sellerGood.getShoppingBag()
                    .getGoodsNumber();
        }

        final FragmentDialogEditQty qtyDialog = FragmentDialogEditQty.newInstance(
                getString(R.string.shopbag_edit_num_dialog_title),
                getString(R.string.yes),
                getString(R.string.no));

        qtyDialog.setClickListener((base, i) -> {
            // An empty input shows an error and leaves the dialog open. An unchanged number sends
            // nothing, and a different number is stored on the record before updateGoodQty runs.
            if (TextUtils.isEmpty(qtyDialog.getInputQty())) {
                qtyDialog.showEmptyError();
                return;
            }

            KeyboardUtils.hideKeyboard(getContext());
            int tempNum = ConvertUtils.toInt((Object) qtyDialog.getInputQty());
            if (originalQty != tempNum) {
                editGoodRecord.setDialogEditNum(tempNum);
                updateGoodQty(view);
            }
        });
        // Uses the activity's fragment manager when there is an activity, and the fragment's own
        // manager otherwise.
        qtyDialog.show(getActivity() != null ?
                getActivity().getSupportFragmentManager() : getFragmentManager(), "");
    }

    private void onSkuEditClick(View view) {
        int pos = (int) view.getTag();
        // The position is recorded before the null check, so editGoodRecord holds it even when no
        // good is found.
        editGoodRecord.setSkuEditPos(pos);

        SellerGoodModel goodModel = (SellerGoodModel) getSellerModel(pos);
        if (goodModel == null) {
            return;
        }

        ShoppingGoodModel shoppingGoodModel = goodModel.getShoppingBag();
        // Second-kill goods are never opened for SKU editing, and no event is sent for them.
        if (shoppingGoodModel != null && !shoppingGoodModel.isSecondKillGoods()) {
            openSkuDialog(shoppingGoodModel);

            getAnaly().sendEvent("shoppingbag_editone_click",
                    new String[]{"lbl",
                            "gid",
                            "num", "sku"},
                    new String[]{String.valueOf(getCartHelper().getSellerEditType(recordModel)),
                            String.valueOf(shoppingGoodModel.getGoodsId()),
                            String.valueOf(shoppingGoodModel.getGoodsNumber()),
                            String.valueOf(shoppingGoodModel.getSkuId())});

        }
    }

    private void onMemberClick(View view) {
        // The tag must hold a URL string. An empty one does nothing; otherwise the URL opens, the
        // cart id is saved and the event is sent.
        String url = (String) view.getTag();
        if (!TextUtils.isEmpty(url)) {
            BusinessUtils.openUrl(this, url);
            ShoppingBagHelper.saveCartId(getContext(), getTagGAScreenName());
            getAnaly().sendEvent("cart_joinprivimember_click");
        }
    }

    private void openCouponDiscount() {
        CartContainerModel cartContainerModel = getPre().getSub().getContainerModel();
        // Built from the current container model, the unselected ids and the trace model. The
        // dialog's results return through request code 1005.
        CartDiscountViewParams viewParams =
                getCartHelper().buildDiscountParams(cartContainerModel, unSelectCartIds, getViewTraceModel());

        getNavi().showDialog("/app/ui/account/cart/discount/FragmentDialogCartDiscount",
                viewParams,
                base -> attachDiscountDialog(base));
        // num is the number of coupon ids, 0 when there are none; rev is the total deduction.
        getAnaly().sendEvent("cart_discount_open_click",
                new String[]{"num", "rev"},
                new String[]{String.valueOf(cartContainerModel.getCouponIds() == null ? 0 : cartContainerModel.getCouponIds().length),
                        String.valueOf(cartContainerModel.getCartTotalAmountInfoModel()
                                .getTotalDeduction())});
    }

    private void attachDiscountDialog(FragmentDialogMvpBase base) {
        base.showDialog2(getFragmentManager(), FragmentShoppingBag.this, (short) 1005);
    }

    private void openDiscountDetail() {
        CartContainerModel containerModel = getPre().getSub().getContainerModel();
        CartTotalAmountInfoModel totalAmountInfoModel = containerModel.getCartTotalAmountInfoModel();
        DiscountDetailViewParams discountDetailViewParams = new DiscountDetailViewParams();
        discountDetailViewParams.setViewTraceModel(getViewTraceModel());
        discountDetailViewParams.setTotalInfoModel(totalAmountInfoModel);
        getNavi().showDialog("/app/ui/account/cart/discount/FragmentDialogDiscountDetail",
                discountDetailViewParams);
        // Example: product total 100.0, deduction 10.0, bonus 5.0, total deduction 15.0 and order
        // total 85.0 give rev "100.0_10.0_5.0_15.0_85.0".
        String rev = totalAmountInfoModel.getProductTotal() +
                "_" +
                totalAmountInfoModel.getDeduction() +
                "_" +
                totalAmountInfoModel.getBonus() +
                "_" +
                totalAmountInfoModel.getTotalDeduction() +
                "_" +
                totalAmountInfoModel.getOrderTotal();
        getAnaly().sendEvent("cart_deduction_click",
                "rev", rev);
    }

    private void openSkuDialog(@NonNull
                                       ShoppingGoodModel good) {
        // Skipped when the fragment is inactive or getLifecycleEvent reports 4 or more. Otherwise
        // the SKU dialog opens with invoke source 1 and the current edit type.
        if (!isActive() || getLifecycleEvent() >= 4) {
            return;
        }
        SkuViewParam viewParam = new SkuViewParam.Builder(getViewTraceModel()).setShoppingBag(good)
                .setGoodsType(good.getOrgGoodsType())
                .setPromotePrice(good.getPromotePrice())
                .setEditState(getCartHelper().getSellerEditType(recordModel))
                .setInvokeSource(1)
                .build();
        getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku",
                viewParam,
                base -> attachSkuDialog(base));
    }

    private void attachSkuDialog(FragmentDialogMvpBase base) {
        // Unlike the coupon dialogs, this one is attached through the activity's fragment manager,
        // with request code 1001 handled in onDialogCallback.
        base.showDialog2(getActivity().getSupportFragmentManager(),
                FragmentShoppingBag.this,
                (short) 1001);
    }

    /**
     * 无网络时提示并返回true
     */
    private boolean isNetworkUnavailable() {
        // Shows the network-error toast itself, so callers only need to undo their checkbox change
        // and return.
        if (!NetworkUtil.isNetworkAvailable(getActivityCtx())) {
            CustomToast.showToast(getResources().getString(R.string.m_base_net_error_tip));
            return true;
        }
        return false;
    }

    //====================================================================//

    //@id/cb_area_check_box 地点选择点击事件
    private void onAreaCheckClick(View view) {
        // The tag must be the group's title model; a view without it is ignored.
        if (!(view.getTag() instanceof SellerTitleNameModel)) {
            return;
        }

        final SellerTitleNameModel title = (SellerTitleNameModel) view.getTag();
        // Offline, the checkbox is reset to the model's state, because the click has already
        // changed what it shows.
        if (isNetworkUnavailable()) {
            ((AppCompatCheckBox) view).setChecked(title.isSelected());
            return;
        }

        if (!editMode) {
            scrollKey = getModelKey(title);
            saveScrollPosition(scrollKey);

            CartContainerModel model = getPre().getSub().getContainerModel();
            if (model != null) {
                // In normal mode the group is flipped locally. A now-selected group removes its
                // ids from the unselected list through removeGroupCartIdsExceptType16; a
                // now-unselected group adds them through collectGroupCartIds.
                title.setSelected(!title.isSelected());
                if (title.isSelected()) {
                    unSelectCartIds = getCartHelper().removeGroupCartIdsExceptType16(model, title, unSelectCartIds);
                } else {
                    unSelectCartIds = getCartHelper().collectGroupCartIds(model, title, unSelectCartIds);
                }

                // Every selection path ends with adjustBindCartIds before the reload, so the
                // unselected list is passed through the same step each time.
                unSelectCartIds = getCartHelper().adjustBindCartIds(model, unSelectCartIds);
                getMsgBox().showLoading();
                requestCartDetail2();
            }

            trackEventWithResult("cart_single_area_select", String.valueOf(title.getAreaId()), title.isSelected());
        } else {
            // Edit mode changes only the local checked lists and does not contact the server.
            updateAreaSelection(view, title);
        }
    }

    private void updateAreaSelection(View view, SellerTitleNameModel title) {
        CartContainerModel model = getPre().getSub().getContainerModel();
        AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
        // A checked box for a group that is not yet recorded adds a record and the group's cart
        // ids from editSellerList; a recorded group is removed with its ids instead.
        if (checkBox.isChecked() && !getCartHelper().isGroupSelected(title, checkedAreaRecords)) {               //选中状态
            checkedAreaRecords.add(new TitleSelectRecordModel(title.getGroupId()));
            checkedCartIds = getCartHelper()
                    .addInactiveGroupCartIds(editSellerList, title, checkedCartIds);
        } else if (getCartHelper().isGroupSelected(title, checkedAreaRecords)) {
            getCartHelper().removeGroupSelect(title, checkedAreaRecords);
            checkedCartIds = getCartHelper().removeGroupCartIds(model, title, checkedCartIds);
        }

        recordModel.setCheckedAreasIdsList(checkedAreaRecords);
        recordModel.setCheckedCartIdsList(checkedCartIds);
        adapter.notifyDataSetChanged();

        // Example: when every selectable good in editSellerList ends up checked, editSelectAll
        // becomes true and the bottom select-all box is ticked to match.
        editSelectAll = getCartHelper().hasAllInactiveGoods(editSellerList, checkedCartIds);

        if (editSelectAll != cbEditCheckAll.isChecked()) {
            cbEditCheckAll.setChecked(editSelectAll);
        }
    }

    //@id/cb_cart_select_all 全选
    private void onSelectAllClick(View view) {
        if (recordModel == null) {
            return;
        }
        // Offline, the checkbox is reset to the recorded select-all state and no request is made.
        if (isNetworkUnavailable()) {
            ((AppCompatCheckBox) view).setChecked(recordModel.isSelectAll());
            return;
        }

        CartContainerModel containerModel = getPre().getSub().getContainerModel();
        if (containerModel != null) {
            recordModel.setSelectAll(!recordModel.isSelectAll());

            // Select-all empties the unselected list; deselect-all fills it with every cart id
            // from the container model.
            if (recordModel.isSelectAll()) {
                unSelectCartIds.clear();
            } else {
                unSelectCartIds = getPre().getSub().getContainerModel().getAllCartIds();
            }
            unSelectCartIds = getCartHelper().adjustBindCartIds(getPre().getSub().getContainerModel(),
                    unSelectCartIds);

            // The ids are sent directly in CartDetailParams instead of going through
            // requestCartDetail2.
            CartDetailParams params = new CartDetailParams(unSelectCartIds);
            getMsgBox().showLoading();
            getPre().getSub().requestCartDetail4Param(params);

            trackEventWithResult("cart_all_select", getCartHelper().joinAllAreaIds(containerModel), recordModel.isSelectAll());
        }
    }

    private void onFreeShippingClick(View view) {
        SellerNoticeInfoModel noticeInfoModel = (SellerNoticeInfoModel) view.getTag();
        if (noticeInfoModel != null) {
            FreeShippingViewParamsModel selectEntity = new FreeShippingViewParamsModel();
            List<Integer> areaIdList = new ArrayList<>();
            // The free-shipping screen is opened for exactly one area, the one whose notice was
            // tapped.
            areaIdList.add(noticeInfoModel.getAreaId());

            selectEntity.setShippingInfo(noticeInfoModel);
            selectEntity.setDepotCoverageAreaIds(noticeInfoModel.getDepotCoverageAreaIds());
            selectEntity.setSelectAreaIds(areaIdList);
            // The same filtered ids as getUnSelectedCartIds are passed, so that screen works with
            // the cart's current selection.
            selectEntity.setUnSelectedCartIds(getCartHelper()
                    .filterOutBindCartIds(unSelectCartIds, getPre().getSub().getContainerModel()));
            getNavi().go("/app/ui/account/cart/freeshipping/ActivityFreeShippingRecommendGoods",
                    selectEntity);

            if (noticeInfoModel.getFreeShippingInfo() != null) {
                trackFreeShipping(noticeInfoModel);
            }
        }
    }

    private void trackFreeShipping(SellerNoticeInfoModel noticeInfoModel) {
        CartFreeShippingInfoModel freeShippingInfo = noticeInfoModel.getFreeShippingInfo();
        if (freeShippingInfo != null) {
            getAnaly().sendEvent("cart_enjoyfreeshipping_click",
                    new String[]{
                            "lbl",
                            "type",
                            "prc",
                            "whse"
                    },
                    new String[]{String.valueOf(noticeInfoModel.getAreaId()),
                            String.valueOf(freeShippingInfo.getType()),
                            String.valueOf(freeShippingInfo.getMoney()),
                            String.valueOf(noticeInfoModel.getSubWareHouseFlag())
                    });
        }
    }

    private void trackGoodSelect(String goodId, boolean selected, int depotType) {
        String res = selected ? "1" : "0";
        getAnaly().sendEvent("cart_goods_select_click",
                new String[]{"gid", "res", "whse"},
                new String[]{goodId, res, String.valueOf(depotType)});
    }

    //@id/cb_shopping_bag  购物车选择按钮
    private void onGoodCheckClick(View view) {
        AppCompatCheckBox button = (AppCompatCheckBox) view;
        // In edit mode every click is handled locally. In normal mode a click counts only when the
        // container model reports that selection is supported.
        if (recordModel.isEdit()) {
            updateEditGoodSelection(button, button.isChecked());
        } else {
            CartContainerModel containerModel = getPre().getSub().getContainerModel();
            if (containerModel != null && containerModel.isSupportSelect()) {
                onGoodCheckChange(button, button.isChecked());
            }
        }
    }

    private void updateEditGoodSelection(CompoundButton compoundButton, boolean isChecked) {
        int position = (int) compoundButton.getTag();

        // Positions outside sellerList and rows that are not goods are ignored.
        if (CollectionUtil.size(sellerList) <= position || !sellerList.get(position)
                .isGoodType()) {
            return;
        }

        SellerGoodModel model = (SellerGoodModel) sellerList.get(position);
        ShoppingGoodModel goods = model.getShoppingBag();
        if (goods == null) {
            return;
        }
        // contains checks keep the checked lists free of duplicates when a checkbox is checked
        // twice.
        if (isChecked) {                                //选中状态
            if (!checkedCartIds.contains(goods.getCartId())) {
                checkedCartIds.add(goods.getCartId());
            }
            if (!checkedGoodIds.contains(String.valueOf(goods.getGoodsId()))) {
                checkedGoodIds.add(String.valueOf(goods.getGoodsId()));
            }
            model.setSelect4Edit(true);
        } else {
            checkedCartIds.remove(goods.getCartId());
            checkedGoodIds.remove(String.valueOf(goods.getGoodsId()));
            model.setSelect4Edit(false);
        }
        recordModel.setCheckedCartIdsList(checkedCartIds);

        // Example: in a group of three goods, checking the third adds the group record; unchecking
        // any one of the three removes it again.
        boolean group = getCartHelper().containsAllGroupCartIds(sellerList,
                checkedCartIds,
                model.getGroupId());
        boolean groupContains = getCartHelper().containsGroupId(model.getGroupId(), checkedAreaRecords);

        if (group && !groupContains) {
            checkedAreaRecords.add(new TitleSelectRecordModel(model.getGroupId()));
        } else if (!group && groupContains) {
            getCartHelper().removeGroupId(model.getGroupId(), checkedAreaRecords);
        }

        recordModel.setCheckedAreasIdsList(checkedAreaRecords);
        editSelectAll = getCartHelper().hasAllInactiveGoods(editSellerList, checkedCartIds);

        if (editSelectAll != cbEditCheckAll.isChecked()) {
            cbEditCheckAll.setChecked(editSelectAll);
        }

        adapter.notifyDataSetChanged();
        trackGoodSelect(String.valueOf(goods.getGoodsId()), isChecked, model.getSubWareHouseFlag());
    }

    //==================失效商品的对话框================================//

    private void showClearInvalidDialog() {
        // The dialog has no title. Yes runs onClearInvalidConfirm and no only sends the cancel
        // event.
        Resources res = getActivityCtx().getResources();
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showCustomHint("",
                res.getString(R.string.shopbag_clear_invalid_goods_message),
                res.getString(R.string.yes),
                res.getString(R.string.no),
                (base, which) -> onClearInvalidConfirm(base, which),
                (base, which) -> onClearInvalidCancel(base, which));
    }

    private void onClearInvalidConfirm(FragmentDialogForPopUpBase base, int buttonNumber) {
        clearInvalidGoods();
        sendPageTrack();
        getAnaly().sendEvent("shoppingbag_invalid_yes_click");
    }

    private void onClearInvalidCancel(FragmentDialogForPopUpBase base, int buttonNumber) {
        getAnaly().sendEvent("shoppingbag_invalid_no_click");
    }

    /**
     * 清空失效商品
     */
    private void clearInvalidGoods() {
        // The split with true picks the goods to delete, and all their cart ids go out in one
        // batch request.
        List<ShoppingGoodModel> result = ShoppingBagHelper.splitShoppingGoods(sellerList, true);
        List<String> impactedCartIds = ShoppingBagHelper.getCartIds(result);
        deleteCartGoods(impactedCartIds);
    }

    //====================================================================//

    private void openGoodUrl(ShoppingGoodModel shoppingGood) {
        // A null good or an empty URL does nothing.
        if (shoppingGood != null) {
            if (!TextUtils.isEmpty(shoppingGood.getUrl())) {
                DeepLinkManager.processDeepLink4AppInner(this, shoppingGood.getUrl());
            }
        }
    }

    /**
     * 进入相似商品页面
     */
    private void openSimilarGoods(ShoppingGoodModel shoppingGood) {
        if (shoppingGood == null) {
            return;
        }

        // Opens the similar-goods screen with source "cart" and the goods id as a string.
        SimilarGoodsViewParam entity =
                new SimilarGoodsViewParam("cart", String.valueOf(shoppingGood.getGoodsId()));

        getNavi().go(
                "/app/ui/sale/similar/ActivitySimilarGoods",
                entity);
    }

    /**
     * 长按删除或者加入心愿单
     *
     * @param isDelete 是否删除
     */
    private void deleteOrWishLongClickGood(boolean isDelete) {
        getMsgBox().showLoading(false);
        // A stored long-press position past the end of sellerList stops the action.
        if (editGoodRecord.getItemLongClickPos() >= CollectionUtil.size(sellerList)) {
            return;
        }

        ShoppingGoodModel shoppingGood = getCartHelper()
                .getGoodModelAt(editGoodRecord.getItemLongClickPos(), adapter);
        if (shoppingGood == null) {
            return;
        }
        if (isDelete) {
            deleteCartGood(shoppingGood.getCartId());
        } else {
            moveGoodToWish(shoppingGood);
        }
        sendPageTrack();

        // lbl is 1 for a single long-press action, while batch actions send 2.
        trackEventWithNum(isDelete ?
                        "shoppingbag_delete_click" :
                        "shoppingbag_movetowishlist_click",
                String.valueOf(shoppingGood.getGoodsId()),
                1);
    }

    /**
     * 批量删除
     *
     * @param isDeleteOrMovWish 是否删除
     */
    private void showBatchDialog(boolean isDeleteOrMovWish) {
        // Nothing checked shows a toast and no dialog. The delete message includes the count, for
        // example "3" for three checked cart ids.
        if (CollectionUtil.isEmpty(checkedCartIds)) {
            CustomToast.showToast(getString(R.string.shopbag_select_is_empty_tip));
            return;
        }

        String message = isDeleteOrMovWish ?
                String.format(getString(R.string.shopbag_delete_dialog_message), "" + checkedCartIds.size()) :
                getString(R.string.shopbag_move_to_wish_dialog_message);

        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showCustomHint("",
                message,
                getString(R.string.yes),
                getString(R.string.no),
                (base, which) -> onBatchConfirm(isDeleteOrMovWish, base, which),
                (base, which) -> onBatchCancel(isDeleteOrMovWish, base, which));
    }

    private void onBatchConfirm(boolean should, FragmentDialogForPopUpBase base, int buttonNumber) {
        // true means delete and false means move to wish list; the value is captured from the call
        // that opened the dialog.
        boolean isDeleteOrMovWish = should;
        doBatchAction(isDeleteOrMovWish);
    }

    private void onBatchCancel(boolean should, FragmentDialogForPopUpBase base, int buttonNumber) {
        boolean isDeleteOrMovWish = should;
        trackEvent(isDeleteOrMovWish ?
                        "shoppingbag_deletealertcancel_click" :
                        "shoppingbag_movetowishlistalertcancel_click",
                JSON.toJSONString(checkedGoodIds));
    }

    private void doBatchAction(boolean isDeleteOrMovWish) {
        // Checked again because the list can be emptied between the dialog opening and the
        // confirmation.
        if (CollectionUtil.isEmpty(checkedCartIds)) {
            return;
        }

        if (isDeleteOrMovWish) {
            deleteCartGoods(checkedCartIds);
        } else {
            moveOrDeleteGoods(checkedCartIds);
        }
        sendPageTrack();
        String ids = JSON.toJSONString(checkedGoodIds);
        trackEventWithNum(isDeleteOrMovWish ?
                        "shoppingbag_delete_click" :
                        "shoppingbag_movetowishlist_click",
                ids,
                2);
        trackEvent(isDeleteOrMovWish ?
                        "shoppingbag_deletealertsure_click" :
                        "shoppingbag_movetowishlistalertsure_click",
                ids);
    }

    private void moveOrDeleteGoods(List<String> ids) {
        // A guest cannot move goods to the wish list on the server, so the goods are deleted with
        // the logout-wish flag set, and processDeleteOrWish handles that case after the delete
        // returns.
        if (UserSecurityManager.getInstance().isLogin()) {
            moveGoodsToWish("", ids);
        } else {
            editGoodRecord.setLogoutWish(true);
            deleteCartGoods(ids);
        }
    }

    private void moveGoodToWish(ShoppingGoodModel shoppingGood) {
        if (UserSecurityManager.getInstance().isLogin()) {
            moveGoodsToWish(shoppingGood.getCartId(), null);
        } else {                              //非登录访问
            editGoodRecord.setLogoutWish(true);
            deleteCartGood(shoppingGood.getCartId());
        }
    }

    //====================================================================//

    /**
     * 启动倒计时tick
     */
    private void startCountDownTicks() {
        // The loop condition also checks recordModel for null, so this is a no-op before
        // initVariable runs.
        for (int i = 0; recordModel != null && i < CollectionUtil.size(
                recordModel.getCountDownTagList()); i++) {
            CountdownManager.getInstance().start(recordModel.getCountDownTagList().get(i));
        }
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        editMode = false;
        updateEditList(editMode);
        // The edit bar is hidden directly, and the checkout bar follows whether the pop list has
        // rows, an empty list when there is no model.
        ViewUtils.hide(rlCartEdit);

        CartContainerModel model = getPre().getSub().getContainerModel();
        List<BaseSellerModel> baseGoods = model != null ? model.getPopList() : ToolListExt.createEmptyArrayList();
        setCheckoutVisible(CollectionUtil.isNotEmpty(baseGoods));
    }

    private void refreshEditState() {
        // Makes the checked lists non-null and copies them into recordModel, then rebinds every
        // row in sellerList.
        getCartHelper().checkListsNotNull(checkedAreaRecords, checkedCartIds, checkedGoodIds);
        recordModel.setCheckedCartIdsList(checkedCartIds);
        recordModel.setCheckedAreasIdsList(checkedAreaRecords);
        rlvShoppingBag.getAdapter().notifyItemRangeChanged(0, sellerList.size());
    }

    private void updateDiscountInfo(CartContainerModel cartInfoModel) {
        boolean isDiscountVisible;
        // While the flag is 1, the calculation hint dialog opens on every successful load and the
        // discount notice stays hidden.
        if (cartInfoModel.getMaxCouponNumExceedLimit() == 1) {
            new DialogHelper(this).showCustomHintSimple(R.string.cart_coupon_calculation_remind_title,
                    R.string.cart_coupon_calculation_remind_msg,
                    R.string.got_it,
                    null);
            ViewUtils.hide(tvDiscountInfo);
            isDiscountVisible = false;
        } else {
            // Otherwise the notice shows only when the bonus notice text is not empty.
            isDiscountVisible =
                    StringUtils.isNotEmpty(cartInfoModel.getBonusNotice());
            ViewUtils.setVisibility(isDiscountVisible ? View.VISIBLE : View.GONE, tvDiscountInfo);
            tvDiscountInfo.setText(cartInfoModel.getBonusNotice());
        }

        // lbl is 2 when a bonus list exists and 1 otherwise; num counts coupon ids, 0 when there
        // are none.
        getAnaly().sendEvent("cart_discount_show_result",
                new String[]{"res",
                        "lbl",
                        "num",
                        "rev"},
                new String[]{String.valueOf(isDiscountVisible ? 1 : 0),
                        String.valueOf(CollectionUtil.isNotEmpty(cartInfoModel.getBonusList()) ?
                                2 :
                                1),
                        String.valueOf(cartInfoModel.getCouponIds() != null ?
                                cartInfoModel.getCouponIds().length :
                                0),
                        String.valueOf(cartInfoModel.getCartTotalAmountInfoModel()
                                .getTotalDeduction())});
    }

    //====================================================================//

    private void resetBusinessState() {
        BusinessUtils.executeDomainTask();
    }

    private void reloadCartList() {
        // Clears the rows, hides checkout and requests the cart again as if entering the page.
        clearSellerList();
        setCheckoutVisible(false);
        reloadCartFromServer();
    }

    private void clearSellerList() {
        if (sellerList != null) {
            CollectionUtil.clear(sellerList);
            // The list is hidden until hideBagListLoading shows it again. The start time is reset
            // to 0 and the edit flag is copied from editMode.
            rlvShoppingBag.getAdapter().notifyDataSetChanged();
            rlvShoppingBag.setVisibility(View.GONE);
        }
        recordModel.setEdit(editMode);
        recordModel.setStartCountDownTime(0);
    }

    private void reloadCartFromServer() {
        // Treats the reload as a first visit, so a failure tagged 239 shows the first-visit
        // snackbar.
        setIsFirstNet(true);
        getMsgBox().showProcessLoading();

        if (UserConfig.getInstance().isFirstInCart()) {
            requestCartDetailWithParam();
        } else {
            requestCartDetail2();
        }
    }

    private void removeHandlerMessages() {
        // The null check matters because removeHandlerMessages is also called from teardown
        // callbacks.
        if (couponHandler == null) {
            return;
        }
        if (couponHandler.hasMessages(2)) {
            couponHandler.removeMessages(2);
        }
    }

    private void updatePageFlags(boolean isAllowed, boolean isOtherPageBack) {
        // Before initVariable or initAdapter has run, there is nothing to update.
        if (recordModel == null || adapter == null) {
            return;
        }

        recordModel.setOtherPageBack(isOtherPageBack);
        recordModel.setAllowFlipping(isAllowed);
        int itemCount = adapter.getItemCount();
        // Every row is notified, so rows that read these flags rebind with the new values.
        rlvShoppingBag.getAdapter()
                .notifyItemRangeChanged(0, itemCount);
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Created once and kept. Process loading uses the bottom progress bar instead of the
        // default, hiding it also re-enables pull-to-refresh, and errors appear as a snackbar.
        if (msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showProcessLoading() {
                    pbProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void hideProcessLoading() {
                    pbProgressBar.setVisibility(View.GONE);
                    srlShoppingBag.setEnabled(true);
                }

                @Override
                public void showErrorMsg(@Nullable
                                                 String errorMsg) {
                    CustomSnackBar.showSnack(rootView, errorMsg);
                }
            };
        }
        return msgBox;
    }

    //============================================================//

    private boolean isFromContainer() {
        // Container and standalone use differ in the title bar, the status bar, the page tracking
        // and the clearing of pending deep links.
        return getActivity() instanceof ActivityShoppingBagContainer;
    }

    private void updateWishState(ArrayList<BaseSellerModel> goodsList) {
        // When the local wish list is empty, the loop is skipped and the recommendation goods keep
        // their incoming flags.
        if (CollectionUtil.isEmpty(WishListHelper.getAllGoods())) {
            return;
        }

        for (int i = 0; i < CollectionUtil.size(goodsList); i++) {
            BaseSellerModel sellerModel = goodsList.get(i);
            if (sellerModel instanceof SellerRecommendGoodModel) {
                SellerRecommendGoodModel orderCon = (SellerRecommendGoodModel) sellerModel;
                if (orderCon != null && orderCon.getRecommendGood() != null) {
                    orderCon.getRecommendGood()
                            .setWished(WishListHelper.isGoodsCollected(String.valueOf(orderCon.getRecommendGood()
                                    .getGoodsId())));
                }
            }
        }
    }

    private void toggleEditMode() {
        // Toggles the mode, rebuilds the adapter list for it, and swaps the checkout bar with the
        // edit bar.
        editMode = !editMode;
        updateEditList(editMode);

        setCheckoutVisible(!editMode);
        setEditBarVisible(editMode);
    }

    private void updateEditList(boolean isCheck) {
        updateEditMenu(isCheck);

        recordModel.setEdit(isCheck);
        // This is the adapter's own list, changed in place. Example: [title, good, good, invalid1,
        // invalid2] loses both invalid rows when edit mode starts, and they are appended at the
        // end when it stops, unless all of them are still present.
        List<BaseSellerModel> invalid = adapter.getList();

        CartContainerModel model = getPre().getSub().getContainerModel();
        if (model != null && isCheck && CollectionUtil.isNotEmpty(model.getInvalidList())) {            //是编辑模式
            invalid.removeAll(model.getInvalidList());
        } else if (model != null && CollectionUtil.isNotEmpty(model.getInvalidList())) {
            if (!invalid.containsAll(model.getInvalidList())) {
                invalid.addAll(model.getInvalidList());
            }
        }

        // editSellerList now refers to the same list the adapter shows, so edit select-all works
        // on exactly the visible rows.
        editSellerList = invalid;
        adapter.setList(editSellerList);
        adapter.notifyDataSetChanged();
    }

    private void onEditSelectAllClick(View view) {
        // A tap on the row flips the checkbox by hand; a tap on the checkbox has already flipped
        // it.
        if (view.getId() == R.id.ll_edit_select_all) {
            cbEditCheckAll.setChecked(!cbEditCheckAll.isChecked());
        }

        // Checked: the id lists are rebuilt from the helpers on editSellerList, and the area
        // records come from collectGroupSelectRecords. Unchecked: all three lists are emptied.
        if (cbEditCheckAll.isChecked()) {
            checkedCartIds = getCartHelper().getInactiveCartIds(editSellerList);
            checkedGoodIds = getCartHelper().getInactiveGoodsIds(editSellerList);
            checkedAreaRecords =
                    getCartHelper()
                            .collectGroupSelectRecords(getPre().getSub().getContainerModel(), checkedAreaRecords);
        } else {
            checkedCartIds.clear();
            checkedGoodIds.clear();
            checkedAreaRecords.clear();
        }

        recordModel.setEditSelectAll(cbEditCheckAll.isChecked());
        recordModel.setCheckedCartIdsList(checkedCartIds);
        recordModel.setCheckedAreasIdsList(checkedAreaRecords);

        adapter.setList(editSellerList);
        adapter.notifyDataSetChanged();
    }

    private void updateEditMenu(boolean isCheck) {
        // Skipped when the fragment is inactive, since the toolbar in rootView is read below.
        if (!BusinessFragmentBase.isActive(this)) {
            return;
        }
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.m_base_tb_title_container);

        List<ShoppingGoodModel> allGoods = ShoppingBagHelper.splitShoppingGoods(sellerList, false);
        // The edit item is visible only when sellerList has goods, and its title reads Edit
        // outside edit mode and Done inside it.
        toolbar.getMenu()
                .findItem(R.id.menu_edit)
                .setVisible(!CollectionUtil.isEmpty(allGoods))
                .setTitle(!isCheck ? R.string.edit : R.string.done);
        if (!isFromContainer()) {
            applySkinToEditMenu(toolbar);
        }
    }

    private void updateMenuEditVisible(boolean visible) {
        // Ignored in edit mode, so cart loads cannot hide the Done item while editing.
        if (editMode) {
            return;
        }

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.m_base_tb_title_container);
        toolbar.getMenu()
                .findItem(R.id.menu_edit)
                .setVisible(visible);
    }

    private void onGoodCheckChange(CompoundButton compoundButton, boolean isChecked) {
        // Offline, the check is undone and no request is made.
        if (isNetworkUnavailable()) {
            ((AppCompatCheckBox) compoundButton).setChecked(!isChecked);
            return;
        }

        int position = (int) compoundButton.getTag();
        // Acts only when the button reports isPressed and the position is a goods row in
        // sellerList, so a change made without a touch is ignored.
        if (compoundButton.isPressed() &&
                CollectionUtil.size(sellerList) > position &&
                sellerList.get(position)
                        .isGoodType()) {
            SellerGoodModel model = (SellerGoodModel) sellerList.get(position);
            ShoppingGoodModel goodModel = model.getShoppingBag();
            if (goodModel == null) {
                return;
            }

            scrollKey = getModelKey(model);
            saveScrollPosition(scrollKey);
            model.setSelected(isChecked);

            // toggleCartId updates the unselected list from the new checked state;
            // adjustBindCartIds then runs on it before the reload.
            unSelectCartIds = getCartHelper().toggleCartId(unSelectCartIds, isChecked, goodModel.getCartId());
            unSelectCartIds = getCartHelper()
                    .adjustBindCartIds(getPre().getSub().getContainerModel(), unSelectCartIds);

            getMsgBox().showLoading();
            requestCartDetail2();

            trackGoodSelect(String.valueOf(goodModel.getGoodsId()), isChecked, model.getSubWareHouseFlag());
        }
    }

    /**
     * 停止页面所有的定时
     */
    private void cancelCountDownTicks() {
        // Removes each tag from CountdownManager, unlike removeCountDownTicks, which only stops
        // it; it is used on destroy and when a gift times out.
        if (recordModel == null) {
            return;
        }

        for (int i = 0; i < CollectionUtil.size(recordModel.getCountDownTagList()); i++) {
            CountdownManager.getInstance().remove(recordModel.getCountDownTagList().get(i));
        }
    }

    /**
     * Sends a single gid parameter, which callers fill with a JSON list of goods ids.
     */
    private void trackEvent(String event, String ids) {
        getAnaly().sendEvent(event,
                new String[]{"gid"},
                new String[]{ids});
    }


    /**
     * lbl carries 1 for single and 2 for batch actions.
     */
    private void trackEventWithNum(String event, String ids, int num) {
        getAnaly().sendEvent(event,
                new String[]{"lbl", "gid"},
                new String[]{String.valueOf(num), ids});
    }

    /**
     * res is "1" for selected and "0" otherwise.
     */
    private void trackEventWithResult(String event, String lbl, boolean selected) {
        getAnaly().sendEvent(event,
                new String[]{"lbl", "res"},
                new String[]{lbl, selected ? "1" : "0"});
    }

    /**
     * Example: a title row with group id 42 gives "42"; a good row gives its goods id; any other
     * row, or a good without a shopping-bag model, gives "".
     */
    private String getModelKey(BaseSellerModel base) {
        if (base instanceof SellerTitleNameModel) {
            return String.valueOf(((SellerTitleNameModel) base).getGroupId());
        }
        if (base instanceof SellerGoodModel) {
            SellerGoodModel goodInfoModel = (SellerGoodModel) base;
            if (goodInfoModel.getShoppingBag() != null) {
                return String.valueOf(goodInfoModel.getShoppingBag()
                        .getGoodsId());
            }
        }
        return "";
    }

    /**
     * 保存列表滑动时候的位置信息
     */
    private void saveScrollPosition(String key) {
        if (scrollOffsets == null) {
            scrollOffsets = new HashMap<>();
        }
        // With one child or none there is nothing worth restoring, so nothing is saved.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rlvShoppingBag.getLayoutManager();

        if (layoutManager.getChildCount() <= 1) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChild = layoutManager.findViewByPosition(position);
        // The first visible row's top is stored, usually 0 or negative, so the restore puts that
        // row back at the same pixel offset.
        int offset = firstVisibleChild.getTop();

        String tempKey = String.valueOf(key);
        ScrollPositionOffsetModel offsetModel = new ScrollPositionOffsetModel();
        offsetModel.setPosition(position);
        offsetModel.setOffsetY(offset);
        scrollOffsets.put(tempKey, offsetModel);
    }

    /**
     * 恢复滑动状态
     */
    private void restoreScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rlvShoppingBag.getLayoutManager();

        if (scrollOffsets != null) {
            // A key with no entry scrolls to the top. The map is always cleared, so a position
            // restores only once.
            String key = String.valueOf(scrollKey);
            ScrollPositionOffsetModel offsetModel = scrollOffsets.get(key);
            if (offsetModel != null) {
                int offsetY = offsetModel.getOffsetY();
                layoutManager.scrollToPositionWithOffset(offsetModel.getPosition(), offsetY);
            } else {
                layoutManager.scrollToPosition(0);
            }
            scrollOffsets.clear();
        } else {
            // Without any saved offsets, every load scrolls to the top.
            layoutManager.scrollToPosition(0);
        }
    }

    private void refreshOrderTracking() {
        List<ShoppingGoodModel> goodList = new ArrayList<>();
        // Both splits of sellerList are combined, so the list given to addGoodsToBag holds the
        // goods from both.
        List<ShoppingGoodModel> orderedList = ShoppingBagHelper.splitShoppingGoods(sellerList, false);
        goodList.addAll(orderedList);
        List<ShoppingGoodModel> noOrderList = ShoppingBagHelper.splitShoppingGoods(sellerList, true);
        goodList.addAll(noOrderList);
        ShoppingBagHelper.addGoodsToBag(getActivity(), goodList);
    }

    @Nullable
    private BaseSellerModel getSellerModel(int itemPos) {
        if (itemPos < CollectionUtil.size(adapter.getList())) {
            return (BaseSellerModel) adapter.getList().get(itemPos);
        }
        return null;
    }

    private void trackRecommendClick(SellerRecommendGoodModel recommendGoodModel) {
        GoodsGeneralModel recommendGood = recommendGoodModel.getRecommendGood();
        // type is 1 for goods that came from the wish list and 2 otherwise; prc is the formatted
        // shop and promote price range.
        getAnaly().sendEvent("goods_click",
                new String[]{
                        "gid",
                        "pos",
                        "alt",
                        "prc",
                        "type"
                },
                new String[]{
                        String.valueOf(recommendGood.getGoodsId()),
                        String.valueOf(recommendGoodModel.getPosition()),
                        String.valueOf(recommendGood.getBiTrackingCode()),
                        BusinessUtils.formatPriceRange(recommendGood.getShopPrice(), recommendGood.getPromotePrice()),
                        recommendGoodModel.isFromWishList() ? String.valueOf(1) : String.valueOf(2)
                });
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = (view, position) -> onItemClick(view, position);

    private void onItemClick(View v, int position) {
        // Uses sellerList, not the adapter list. Edit mode, missing rows and goods ids of 0 or
        // less do not navigate.
        if (CollectionUtil.size(sellerList) > position && position >= 0) {
            BaseSellerModel item = sellerList.get(position);
            int goodsId = getCartHelper().getGoodsIdOf(item);
            if (item != null && !editMode && goodsId > 0) {
                openGoodsDetail(goodsId);
                if (item instanceof SellerRecommendGoodModel) {
                    trackRecommendClick((SellerRecommendGoodModel) item);
                }
            }
        }
    }

    private PopupMenu.OnMenuItemClickListener popupMenuListener = (menuItem) -> onMenuItemClick(menuItem);

    private boolean onMenuItemClick(MenuItem item) {
        // The long-press position stored earlier picks the good, since the popup itself carries no
        // position.
        switch (item.getItemId()) {
            case R.id.menu_item_delete:                                            //@+id/menu_item_delete 单个删除

                deleteOrWishLongClickGood(true);                                   //删除
                break;

            case R.id.menu_item_move_to_list:                             //@+id/menu_item_move_to_list 单个移动到wish list

                deleteOrWishLongClickGood(false);                               //wish list
                break;

            case R.id.menu_item_more_like:                               //@+id/menu_item_more_like 查看相似商品

                if (CollectionUtil.size(sellerList) > editGoodRecord.getItemLongClickPos()) {
                    int pos = editGoodRecord.getItemLongClickPos();
                    int type = adapter.getItemViewType(pos);

                    ShoppingGoodModel shoppingGood = null;
                    // View type 3 is read as SellerGoodModel and sets an item spm with the area
                    // id; type 5 is read as SellerInvalidItemModel. Any other type opens nothing.
                    if (type == 3) {
                        SellerGoodModel sellerGoodModel = (SellerGoodModel) sellerList.get(pos);
                        shoppingGood = sellerGoodModel.getShoppingBag();
                        String spmSub = "CART.WARE" + sellerGoodModel.getAreaId();
                        getViewTraceModel().setItemSpm(spmSub);
                    } else if (type == 5) {
                        SellerInvalidItemModel invalidItemModel = (SellerInvalidItemModel) sellerList.get(pos);
                        shoppingGood = invalidItemModel.getShoppingBag();
                    }
                    if (shoppingGood != null) {
                        openSimilarGoods(shoppingGood);
                        getAnaly().sendEvent("shoppingbag_goodssimilar_click",
                                new String[]{"gid"},
                                new String[]{"" + shoppingGood.getGoodsId()});
                    }
                }
                break;

            default:
                break;
        }
        // Returns false in every case, so the click is not reported as consumed.
        return false;
    }

    AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener = (v, position) -> onItemLongClick(v, position);

    private void onItemLongClick(View v, int position) {
        // The position is stored before any check, so the popup menu handlers always find the row
        // that was pressed.
        editGoodRecord.setItemLongClickPos(position);
        // Only view types 3 and 5 get a popup, and never in edit mode or for bundle gifts.
        if (adapter.getItemViewType(position) != 3 &&
                adapter.getItemViewType(position) != 5) {
            return;
        }

        if (editMode) {                                          //编辑模式不显示
            return;
        }
        //礼包不显示删除移动
        if (adapter.getList()
                .get(position) instanceof SellerGoodModel && ((SellerGoodModel) adapter.getList()
                .get(position))
                .getShoppingBag()
                .isBundleGift()) {
            return;
        }

        //长按显示popup
        View longClickAnchor = v.findViewById(R.id.rl_good_name_info);
        if (longClickAnchor == null) {
            return;
        }

        PopupMenu popup = new PopupMenu(getActivityCtx(), longClickAnchor, Gravity.CENTER);
        popup.getMenuInflater()
                .inflate(R.menu.menu_shopping_bag_delete_move, popup.getMenu());
        popup.setOnMenuItemClickListener(popupMenuListener);
        popup.show();
    }

    private Toolbar.OnMenuItemClickListener toolbarMenuListener = (menuItem) -> onToolbarMenuClick(menuItem);

    private boolean onToolbarMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:                                 //@+id/menu_delete删除

                showBatchDialog(true);
                getAnaly().sendEvent("shoppingbag_delete_click");
                break;

            case R.id.menu_wish:                                     //@+id/menu_wish移动到wish list

                showBatchDialog(false);
                break;

            // The event name is chosen after toggling, so entering edit mode sends
            // shoppingbag_edit_click and leaving sends shoppingbag_done_click.
            case R.id.menu_edit:                                      //@+id/menu_edit切换编辑状态

                toggleEditMode();
                getAnaly().sendEvent(
                        editMode ?
                                "shoppingbag_edit_click" :
                                "shoppingbag_done_click"
                );
                break;

            default:
                break;
        }

        return false;
    }

    private OnRefreshListener refreshListener = (layout) -> onRefresh(layout);

    /**
     * Ignored while inactive. Clearing isFirstNet makes a failure report a refresh error instead
     * of a first-visit error.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (BusinessFragmentBase.isActive(this)) {
            setIsFirstNet(false);
            if (UserConfig.getInstance().isFirstInCart()) {
                requestCartDetailWithParam();
            } else {
                requestCartDetail2();
            }
        }
    }

    //从这些页面返回时退出编辑状态
    private boolean isCouponErrorCode(int viewCode) {
        return viewCode == 20009 || viewCode == 20121 || viewCode == 20001 || viewCode == 20021 || viewCode == 20074;
    }

    /**
     * Checks the page state only when the message arrives: inactive, empty or paused pages drop
     * it, so a stale coupon dialog never opens.
     */
    private Handler couponHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (BusinessFragmentBase.isActive(FragmentShoppingBag.this) &&
                    !CollectionUtil.isEmpty(sellerList) &&
                    !paused) {
                if (msg.what == 2) {
                    showCouponDialogWithList((ArrayList<CartCouponModel>) msg.obj);
                }
            }
        }
    };

    /**
     * Only a cancel that reports a selection change replaces the unselected ids and reloads; a
     * plain cancel changes nothing.
     */
    private FragmentDialogCartCoupon.OnDialogCancelListener couponCancelListener = new FragmentDialogCartCoupon.OnDialogCancelListener() {
        @Override
        public void onCancel(boolean isSelect, ArrayList<String> unSelectedCartIds) {
            if (isSelect) {
                unSelectCartIds = unSelectedCartIds;

                getMsgBox().showLoading();
                requestCartDetail2();
                pendingCouponList = null;
            }
        }
    };

    /**
     * Returns this fragment as the contract's sub view; getSub uses it.
     */
    public ShoppingBagContract.SubView getSubView() {
        return this;
    }
}
