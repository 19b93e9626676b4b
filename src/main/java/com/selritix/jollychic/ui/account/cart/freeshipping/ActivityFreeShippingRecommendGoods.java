/*
 * Shows goods a shopper can add to reach free shipping for one shipping area: a horizontal row of
 * price-range tabs sits above a paged two-column goods grid, and a footer shows the free-shipping
 * state and the cart total. bindData requests both the range list and the amount still missing,
 * and the results come back through the view callbacks refreshPriceTable and refreshBottomView.
 * Only when both topMenu and currentAmount are known is a tab picked from the amount and its goods
 * loaded. selectedIndex ties it together: every goods request carries it, and refreshGoodsView
 * drops any reply whose index no longer matches.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.data.entity.account.cart.bean.CartDeliveryInfoBean;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase;
import com.selritix.jollychic.ui.account.cart.base.FreeShippingGoodsContract;
import com.selritix.jollychic.ui.account.cart.model.FreeShippingViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.decoration.GoodsListDecorationNew;

import java.util.ArrayList;

/**
 * 描述: 免邮推荐商品
 */
@Route(path = "/app/ui/account/cart/freeshipping/ActivityFreeShippingRecommendGoods", extras = 1)
public class ActivityFreeShippingRecommendGoods extends ActivityAnalyticsBase<
        FreeShippingViewParamsModel, FreeShippingGoodsContract.SubPresenter, FreeShippingGoodsContract.SubView>
        implements FreeShippingGoodsContract.SubView{

    /**
     * Returned by getTagClassName: the fixed prefix followed by the simple class name.
     */
    public static final String TAG_CLASS_NAME = "Jollychic:" + ActivityFreeShippingRecommendGoods.class.getSimpleName();

    /**
     * Area notice taken from the view params in initVariable; when it is null no data is
     * requested, the title falls back to the app name and the delivery menu item is hidden.
     */
    private SellerNoticeInfoModel shippingInfo;
    /**
     * Created lazily by getCalculator; turns the current amount into a tab index and a tab index
     * into its min and max price.
     */
    private PriceRangeHelper calculator;
    private AdapterTitleTable titleTableAdapter;
    private AdapterFreeShippingGoodsList goodsAdapter;
    /**
     * Price-range tabs set by refreshPriceTable; still null when initAdapter hands it to the tab
     * adapter.
     */
    private ArrayList<MoneyInfoModel> topMenu;
    private int areaId;
    /**
     * -1 means no tab chosen yet; it changes either from the amount (updateSelectedIndex) or from
     * a tap (selectTableItem).
     */
    private int selectedIndex = -1;
    /**
     * Amount still needed for free shipping; -1 means no amount has arrived yet, which holds back
     * tab selection in refreshPriceTable.
     */
    private double currentAmount = -1;

    @BindView(R.id.rv_free_shipping_table)
    RecyclerView rvTable;
    @BindView(R.id.rv_free_shipping_goods)
    RecyclerViewLoadMore rvGoods;
    @BindView(R.id.srl_free_shipping_goods)
    SwipeRefreshLayoutForJollyChic srlGoods;
    @BindView(R.id.tv_free_shipping_state)
    TextView tvFreeShippingState;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_free_shipping_price)
    TextView tvFreeShippingPrice;
    @BindView(R.id.ll_back_to_cart)
    LinearLayout llBackToCart;

    private Toolbar.OnMenuItemClickListener menuClickListener = this::onDeliveryMenuClick;

    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener =
            this::onPullRefresh;

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = this::onLoadMore;

    /********************************  implementations  ************************************/

    @Override
    public FreeShippingGoodsContract.SubView getSub() {
        return getSubView();
    }

    /******************************  extends methods  **************************************/

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // areaId stays 0 when there is no shipping info; the goods adapter receives it in
        // initAdapter for its exposure data.
        super.initVariable(savedInstanceState);
        shippingInfo = getViewParams().getShippingInfo();
        if (shippingInfo != null) {
            areaId = shippingInfo.getAreaId();
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The price tabs scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvTable.setLayoutManager(manager);

        // Tells the refresh layout which list it wraps, so that pull-to-refresh works with the
        // goods grid.
        srlGoods.setScrollView(rvGoods);
        // Two columns, with the layout manager built for load-more paging and tagged with this
        // screen's analytics name.
        rvGoods.setLayoutManager(
                BusinessUtils.createLoadMoreLayoutManager(this, rvGoods, 2, getTagGAScreenName()));
        rvGoods.addItemDecoration(new GoodsListDecorationNew(getActivityCtx(), 0));
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_delivery, menuClickListener);
        ToolTitleBar.showCenterButton(this,
                shippingInfo == null ? getString(R.string.app_name) : shippingInfo.getAreaName());
        // The delivery menu item has nothing to open without delivery info, so it is hidden.
        if (shippingInfo == null || shippingInfo.getDeliveryInfoBean() == null) {
            ToolTitleBar.setMenuItemVisible(this, R.id.menu_delivery_door, false);
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        srlGoods.setOnRefreshListenerForJollyChic(refreshListener);
        rvGoods.setOnLoadMoreListener(loadMoreListener);
        ViewUtils.bindClickListener(this, llBackToCart);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Starts with no list; the first page in refreshGoodsView supplies it through setList.
        goodsAdapter = new AdapterFreeShippingGoodsList(this, null, areaId);
        titleTableAdapter = new AdapterTitleTable(this, topMenu);
        rvTable.setAdapter(titleTableAdapter);
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The loading box stays up until hideLoadingView is called.
        getMsgBox().showLoading();
        if (shippingInfo != null) {
            // Two independent requests; whichever result arrives second triggers tab selection and
            // the first goods load.
            getPre().getSub().getCollectFreeShippingPriceRangeList(shippingInfo.getAreaId());
            getPre().getSub().getCollectFreeShippingMoney(shippingInfo.getPopId(), shippingInfo.getAreaId(),
                    shippingInfo.getSubWareHouseFlag(), getViewParams().getUnSelectedCartIds());
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel modelResult) {
        super.onActivityResultInner(modelResult);
        // When a result comes back from another screen, only the amount is fetched again; if it
        // changed, updateAmount may switch tabs and reload the goods.
        if (shippingInfo != null) {
            getPre().getSub().getCollectFreeShippingMoney(shippingInfo.getPopId(), shippingInfo.getAreaId(),
                    shippingInfo.getSubWareHouseFlag(), getViewParams().getUnSelectedCartIds());
        }
    }

    @Override
    public String getTagClassName() {
        return TAG_CLASS_NAME;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_free_shipping_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "enjoyfreeshipping";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20007;
    }

    @Override
    public IBasePresenter<FreeShippingViewParamsModel, FreeShippingGoodsContract.SubPresenter, FreeShippingGoodsContract.SubView> createPresenter() {
        return new FreeShippingGoodsPresenter(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.click_id_item_goods_container:
                // The goods model is read from the tag key that the grid item uses for its image.
                GoodsGeneralModel model = (GoodsGeneralModel)view.getTag(R.id.key_tag_glide_goods_image);
                if (model != null) {
                    openGoodsDetail(model.getGoodsId());
                }
                break;
            case R.id.click_id_item_goods_like:
                onGoodsLikeClick(view);
                break;
            case R.id.ll_back_to_cart:
            // The bottom back-to-cart bar and the title bar's left button both leave the screen.
            case R.id.m_base_rl_title_left:
                processBack();
                break;
            case R.id.ll_table:
                selectTableItem(view);
                break;
            case R.id.action_request:
                // Retry runs the whole first-load sequence again; bindData does not read the
                // bundle.
                bindData(new Bundle());
                break;
            case R.id.action_refresh:
                // Retry after a failed refresh reloads the current tab from page one, with the
                // loading box shown.
                loadGoods(true);
                break;
            case R.id.action_load:
                rvGoods.loadMoreAgainForClick();
                break;
            default:
                break;
        }
    }

    /******************************  extends view methods  *********************************/

    @Override
    public void refreshGoodsView(CollectGoodsModel collectGoodsModel, int requestIndex, int pageNum) {
        // A reply for an earlier tab (requestIndex differs from selectedIndex) is dropped, so that
        // a slow response cannot overwrite the goods of the tab now chosen.
        if (collectGoodsModel == null || selectedIndex != requestIndex) {
            return;
        }

        // Passes whether more pages remain: isLastPage equal to 1 stops load-more.
        rvGoods.loadMoreFinish(collectGoodsModel.getIsLastPage() != 1);

        ArrayList<GoodsGeneralModel> list = collectGoodsModel.getGoodsList();
        if (CollectionUtil.isNotEmpty(list)) {
            ViewUtils.setVisibility(View.GONE, tvEmpty);
            ViewUtils.setVisibility(View.VISIBLE, rvGoods);

            goodsAdapter.setImageShowType(collectGoodsModel.getImgeShowType());
            // Page 1 replaces the list and jumps to the top; later pages are appended and only the
            // new range is announced, for example 20 existing rows plus 20 new ones inserts at 20
            // with a count of 20.
            if (pageNum == 1) {
                goodsAdapter.setList(list);
                goodsAdapter.notifyDataSetChanged();
                rvGoods.scrollToPosition(0);
            } else {
                int start = goodsAdapter.getItemCount();
                goodsAdapter.getList().addAll(list);//CollectionUtil.isNotEmpty，list不会为null
                goodsAdapter.notifyItemRangeInserted(start, CollectionUtil.size(list));
            }
        } else {
            ViewUtils.setVisibility(View.VISIBLE, tvEmpty);
            // INVISIBLE rather than GONE keeps the grid's space in the layout while the empty text
            // shows.
            ViewUtils.setVisibility(View.INVISIBLE, rvGoods);
        }
    }

    @Override
    public void refreshBottomView(CartFreeShippingModel shippingModel) {
        // updatePriceState runs first, because for type 2 it forces currentAmount to 0 before
        // updateAmount compares against it.
        updatePriceState(shippingModel.getCurrency(), shippingModel.getCollectFreeShippingMoney(),
                shippingModel.getFreeShippingType());
        updateAmount(shippingModel.getCollectFreeShippingMoney());
        ViewUtils.setVisibility(View.VISIBLE, tvFreeShippingPrice);
        tvFreeShippingPrice.setText(getString(R.string.text_total, PriceManager.getInstance().getShowPriceWithSymbol(
                shippingModel.getCurrency(), shippingModel.getTotalMoney())));
    }

    @Override
    public void hideLoadingView() {
        getMsgBox().hideLoading();
        // Also stops the pull-to-refresh spinner, because pull refresh loads without the loading
        // box.
        srlGoods.setRefreshing(false);
    }

    @Override
    public void onLoadMoreFailed() {
        rvGoods.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(srlGoods, this);
    }

    @Override
    public void showSnackForRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(srlGoods, this);
    }

    @Override
    public void refreshPriceTable(FreeShippingPriceModel freeShippingPriceModel) {
        // A null result leaves the tabs untouched.
        if (freeShippingPriceModel == null) {
            return;
        }
        topMenu = freeShippingPriceModel.getTopMenu();
        // If the amount has not arrived yet (-1), selection waits for refreshBottomView, which
        // calls updateAmount and so selects then.
        if (CollectionUtil.isNotEmpty(topMenu) && currentAmount != -1) {
            updateSelectedIndex();
            refreshTableView(true);
        }
    }

    /******************************  other methods  ****************************************/

    private void selectTableItem(View view) {
        // The tapped tab view must carry its position as an Integer tag; a missing tag would fail
        // to unbox.
        int index = (int)view.getTag();
        // Tapping the tab that is already selected does nothing.
        if (selectedIndex != index) {
            selectedIndex = index;
            // The event is sent after selectedIndex changes, so it reports the new tab's price
            // range.
            sendAmountClickEvent();
            // The page counter is reset before loading so that the new tab starts at page one; the
            // table is not scrolled because the tapped tab is already on screen.
            getPre().getSub().resetPageNum();
            refreshTableView(false);
            loadGoods(true);
        }
    }

    private void onGoodsLikeClick(View view) {
        // The like button carries its list position as its plain tag and the goods model under a
        // separate key.
        int position = (int)view.getTag();
        GoodsGeneralModel model = (GoodsGeneralModel)view.getTag(R.id.v_tag_goods);
        // With no model the wish-list helper gets goods id 0.
        int goodsId = model != null ? model.getGoodsId() : 0;
        WishListHelper.handleWishClick(this, WishListHelper.createParams(position, goodsId, model, view, rvGoods.getAdapter()));
    }

    private void updateAmount(double amount) {
        // The -1 start value makes the first real amount always count as a change; for example, -1
        // then 35.0 stores 35.0 and reselects the tab.
        if (!DoubleUtil.isEqual(currentAmount, amount)) {
            currentAmount = amount;
            updateSelectedIndex();
            refreshTableView(true);
        }
    }

    private void openWebView(String url) {
        // A blank delivery URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebViewParams param = new WebViewParams.Builder(url)
                .setTitle(getString(R.string.shipping_delivery))
                .build();
        getNavi().go("/app/ui/other/func/webview/ActivityWebView", param);
    }

    private void loadGoods(boolean isShow) {
        // Pull refresh passes false because the swipe spinner is already showing.
        if (isShow) {
            getMsgBox().showLoading();
        }
        if (shippingInfo != null) {
            CollectFreeShippingGoodsUseCase.CollectGoodsParams params =
                    new CollectFreeShippingGoodsUseCase.CollectGoodsParams();
            // Filters come from the view params; the price bounds come from the selected tab in
            // topMenu.
            params.setGoodsIds(getViewParams().getSelectAreaIds());
            params.setSkuIds(getViewParams().getDepotCoverageAreaIds());
            params.setMinPrice(getCalculator().minMoneyAt(topMenu, selectedIndex));
            params.setMaxPrice(getCalculator().maxMoneyAt(topMenu, selectedIndex));
            // selectedIndex goes with the request so that refreshGoodsView can recognise stale
            // replies.
            getPre().getSub().getCollectFreeShippingGoods(params, selectedIndex);
        }
    }

    private void refreshTableView(boolean isSroll) {
        titleTableAdapter.setModels(topMenu);
        titleTableAdapter.setSelectedPosition(selectedIndex);
        // Only tabs past the second are scrolled to; for example, index 3 scrolls to position 3,
        // while index 0 or 1 stays where it is.
        if (isSroll && selectedIndex > 1) {
            rvTable.scrollToPosition(selectedIndex);
        }
        titleTableAdapter.notifyDataSetChanged();
    }

    private void sendAmountClickEvent() {
        double minMoney = getCalculator().minMoneyAt(topMenu,selectedIndex);
        double maxMoney = getCalculator().maxMoneyAt(topMenu,selectedIndex);
        // The label joins both bounds as doubles, for example min 0 and max 50 give "0.0-50.0".
        StringBuilder builder = new StringBuilder(String.valueOf(minMoney));
        builder.append("-").append(maxMoney);
        getAnaly().sendEvent("cart_enjoyfreeshipping_amout_click",
                new String[]{"lbl"}, new String[]{builder.toString()});
    }

    private void updateSelectedIndex() {
        // Without tabs there is nothing to select; the call from updateAmount then only refreshes
        // the table.
        if (topMenu == null) {
            return;
        }
        int currentSelectedIndex = getCalculator().indexOfPrice(topMenu, currentAmount);
        // Goods are reloaded only when the amount moves into a different tab.
        if (currentSelectedIndex != selectedIndex) {
            selectedIndex = currentSelectedIndex;
            loadGoods(true);
        }
    }

    private PriceRangeHelper getCalculator() {
        if (calculator == null) {
            calculator = new PriceRangeHelper();
        }
        return calculator;
    }

    private void openGoodsDetail(int goodsId) {
        // Passes the depot coverage ids on, so that the detail screen uses the same coverage as
        // this list.
        GoodsDetailViewParams params = new GoodsDetailViewParams.Builder(goodsId)
                .setDepotCoverageAreaIds(getViewParams().getDepotCoverageAreaIds())
                .build();
        GoodsDetailNavigator.openGoodsDetail(this, params);
    }

    private void updateStateText(int type, double money, String currency) {
        // Type 2 means shipping is already free, type 1 means more money is needed, and any other
        // type leaves the text as it is.
        switch (type) {
            case 2:
                tvFreeShippingState.setText(R.string.shopping_bag_free_shipping);
                break;
            case 1:
                String moneyStr = PriceManager.getInstance().getShowPriceWithSymbol(currency, money);
                String text = getString(R.string.shopping_bag_free_shipping_add_more, moneyStr);
                // The money string is located in the formatted text so that only it gets the theme
                // colour; if it cannot be found (start below 0), no span is set.
                int start = text.indexOf(moneyStr);
                SpannableString spannable = new SpannableString(text);
                int color = ContextCompat.getColor(this, R.color.m_base_global_theme);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                if (start >= 0) {
                    spannable.setSpan(colorSpan, start, start + moneyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A zero or negative amount under type 1 still shows the free-shipping text.
                tvFreeShippingState.setText(money > 0 ? spannable : getString(R.string.shopping_bag_free_shipping));
                break;
            default:
                break;
        }
    }

    private void updatePriceState(String currency, double money, int type) {
        // Type 2 sets currentAmount straight to 0 without going through updateAmount, so no tab
        // change is made here.
        if (type == 2) {
            updateStateText(type, 0, currency);
            currentAmount = 0;
        } else {
            updateAmount(money);
            // Uses currentAmount rather than money; after updateAmount the two are equal unless
            // DoubleUtil judged them equal.
            updateStateText(type, currentAmount, currency);
        }
    }

    /************************************ call back **************************************/

    private boolean onDeliveryMenuClick(MenuItem item) {
        // Any other menu item is reported as not handled.
        if (item.getItemId() != R.id.menu_delivery_door) {
            return  false;
        }
        SellerNoticeInfoModel info = getViewParams().getShippingInfo();
        CartDeliveryInfoBean bean = info != null ? info.getDeliveryInfoBean() : null;
        // Both the area info and its delivery bean are required before the page opens and the
        // event is sent.
        if (info != null && bean != null) {
            openWebView(bean.getUrl());
            // The event labels are the area id and the pop id of the shipping info.
            getAnaly().sendEvent("cart_delivery_click", new String[]{"lbl", "type"},
                    new String[]{String.valueOf(getViewParams().getShippingInfo().getAreaId()),
                            String.valueOf(getViewParams().getShippingInfo().getPopId())});
        }
        // Returns false even after handling the delivery item.
        return false;
    }

    private void onPullRefresh() {
        // The guard skips the reload when the activity is not active.
        if (isActive()) {
            loadGoods(false);
        }
    }

    private void onLoadMore() {
        // Uses the same filters and price bounds as loadGoods, and tags the request with
        // selectedIndex so that stale pages are dropped.
        getPre().getSub().requestLoadMoreGoods(getViewParams().getSelectAreaIds(), getViewParams().getDepotCoverageAreaIds(),
                getCalculator().minMoneyAt(topMenu, selectedIndex), getCalculator().maxMoneyAt(topMenu, selectedIndex),
                selectedIndex);
    }

    /*********************************** getter method *************************************/

    public FreeShippingGoodsContract.SubView getSubView() {
        // The activity itself is the sub view handed to the presenter through getSub.
        return this;
    }
}
