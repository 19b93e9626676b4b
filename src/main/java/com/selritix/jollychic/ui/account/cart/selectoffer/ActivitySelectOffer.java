/*
 * Shows the goods of one seller promotion, a free offer or a special deal, and lets the shopper
 * tick up to maxGiftNum of them before applying them to the cart. bindData asks the presenter for
 * page 1, and the presenter answers through processGoodList. On page 1 that method resets the
 * selection and adds every good that is not already in stock and has a SKU list, then hands the
 * rows to the adapter. Load-more asks for later pages, which are appended. The activity and the
 * adapter share one SelectOfferState. addSelected and removeSelected keep its good list, step
 * list, count and all-selected flag in step. Apply sends the chosen goods to the presenter, and
 * processApplyBack closes the screen or reloads, depending on the result.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.cart.base.SelectOfferContact;
import com.selritix.jollychic.ui.account.cart.selectoffer.adapter.AdapterSelectOffer;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectOfferViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.presenter.ViewBridge;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ui/account/cart/selectoffer/ActivitySelectOffer", extras = 1)
public class ActivitySelectOffer extends ActivityAnalyticsBase<SelectOfferViewParamsModel, SelectOfferContact.SubPresenter, SelectOfferContact.SubView> implements SelectOfferContact.SubView {

    public static final String TAG = "ShopApp:" + ActivitySelectOffer.class.getSimpleName();

    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;
    @BindView(R.id.rv_free_special_offer)
    RecyclerViewLoadMore rlvSelectOffer;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.srl_select_offer)
    SwipeRefreshLayoutForJollyChic srlSelectOffer;
    @BindView(R.id.rl_offer_select_empty)
    RelativeLayout rlEmptyView;
    @BindView(R.id.tv_offer_select_empty)
    TextView tvEmptyView;

    /**
     * Upper bound on selected goods. initVariable sets it from the promotion, and a
     * max-number-change apply error can replace it.
     */
    private int maxGiftNum;
    /**
     * The same instance is passed to the adapter, so rows read the selection that this activity
     * mutates.
     */
    private SelectOfferState selection;
    private ViewBridge helper;
    private AdapterSelectOffer adapter;
    /**
     * Page to request next; 1 means a fresh list that replaces the adapter contents and resets the
     * selection.
     */
    private int page;
    private boolean firstRequest;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_offer;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20058;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        SellerPromotionModel sellerPromotionModel = getViewParams().getSellerPromotionModel();
        // A missing promotion model is reported as a free offer.
        return sellerPromotionModel == null || sellerPromotionModel.isFreeOfferType() ? "FreeOffer" : "SpecialDeal";
    }
    
    @NonNull
    @Override
    public IBasePresenter<SelectOfferViewParamsModel, SelectOfferContact.SubPresenter, SelectOfferContact.SubView> createPresenter() {
        return new SelectOfferPresenter(this);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        page = 1;
        firstRequest = true;
        selection = new SelectOfferState();
        getPre().getSub().initVariable(getViewParams());
        SellerPromotionModel model = getViewParams().getSellerPromotionModel();
        if (model != null) {
            // Counts both remaining and already chosen gifts; 2 remaining plus 1 selected gives a
            // cap of 3.
            maxGiftNum = model.getRemainedGiftNum() + model.getSelectedGiftNumber();
            // The tip count starts at the gifts already chosen; processGoodList later overwrites
            // it with the number of available goods.
            selection.setPageNum(model.getSelectedGiftNumber());
            // The empty state is flagged when the promotion has no positive optional step or when
            // no gift can be chosen.
            selection.setShowEmpty(DoubleUtil.isLessOrEqual(model.getOptionalStepIndex(), 0) || DoubleUtil.isLessOrEqual(maxGiftNum, 0));
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rlvSelectOffer.setLayoutManager(BusinessUtils.createLoadMoreLayoutManager(this, rlvSelectOffer, 1, getTagGAScreenName()));
        srlSelectOffer.setScrollView(rlvSelectOffer);
        helper = new ViewBridge(this, getPre().getSub().getTitle());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{btnApply});
        srlSelectOffer.setOnRefreshListenerForJollyChic(refreshListener);
        rlvSelectOffer.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, getPre().getSub().getTitle());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                processBack();
                break;
            case R.id.btn_apply:
                applySelectedGoods();
                break;
            case R.id.cb_offer:
                onOfferChecked(v);
                break;
            case R.id.cv_select_offer_sku:
                if (adapter == null) {
                    return;
                }
                // The row's adapter position is stored in the view tag. Recording it first lets
                // onDialogCallback know which row the SKU result belongs to.
                int positionSelect = (int) v.getTag();
                selection.setSelectedIndex(positionSelect);
                openSkuDialog(adapter.getList().get(positionSelect).getGoodModel());
                break;
        }
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The adapter starts empty; rows arrive through showGoodList.
        adapter = new AdapterSelectOffer(this, new ArrayList<>(), selection);
        adapter.setClickListener(this);
        adapter.setOnItemClickListener(itemClickListener);
        rlvSelectOffer.setAdapter(adapter);
    }

    @Override
    protected void onDestroyBefore() {
        if (helper != null) {
            helper.dispose();
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        updateSelectTip();
        loadPromoteList(page);
    }

    @Override
    public void onDialogCallback(int code, int resultCode, Intent intent) {
        super.onDialogCallback(code, resultCode, intent);
        // 1001 is the request code that showSkuDialog passes, so only this screen's SKU dialog
        // results are handled.
        if (1001 == code
                && 2005 == resultCode) {
            ShoppingGoodModel goodModelForDialog = intent.getParcelableExtra("key_sku_shopping_bag");
            int from = intent.getIntExtra("key_sku_code", -1);
            if (0 == from) {
                // A negative index means clearSelection ran after the dialog opened, so no row can
                // take the result.
                if (selection.getSelectedIndex() < 0) {
                    return;
                }
                adapter.getList().get(selection.getSelectedIndex()).setGoodModel(goodModelForDialog);
                // The good is matched by goodsId, so changing the SKU of an already chosen good
                // does not count it twice.
                if (!isSelected(goodModelForDialog)) {
                    addSelected(goodModelForDialog);
                    updateSelectTip();
                }

                // When the selection is full, every row is refreshed so all of them reflect the
                // all-selected state; otherwise only the edited row is refreshed.
                if (selection.isAllSelected()) {
                    rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    rlvSelectOffer.getAdapter().notifyItemChanged(selection.getSelectedIndex());
                }
            }
        }
    }

    @Override
    public boolean isFirstRequest() {
        return firstRequest;
    }

    @Override
    public void setIsFirstRequest(boolean isFirstRequest) {
        firstRequest = isFirstRequest;
    }

    @Override
    public void processGoodList(PromoteGiftListModel promoteListModel, SellerPromotionModel sellerPromotionModel) {
        List<PromoteGiftGoodModel> list = promoteListModel.getGoodList();
        // Only the first page resets selection and header state; later pages only append rows.
        if (this.page == 1) {
            clearSelection();
            //添加所有可以选中的商品数据
            collectAvailableGoods(list);
            // The count becomes the number of goods collected, so a first page with 3 eligible
            // goods and a cap of 3 starts fully selected.
            selection.setPageNum(CollectionUtil.size(selection.getGoodList()));
            selection.setAllSelected(selection.getPageNum() == maxGiftNum);
            updateSelectTip();
            // The button is shown only when there are goods, and is enabled only when the
            // promotion's optional step index is above zero.
            updateApplyButton(CollectionUtil.isNotEmpty(list), DoubleUtil.isGreater(sellerPromotionModel.getOptionalStepIndex(), 0));
            updateEmptyView(CollectionUtil.isEmpty(list), promoteListModel);
        }

        showGoodList(list);
        rlvSelectOffer.loadMoreFinish(promoteListModel.isLastPage());
    }

    @Override
    public void hideGetListLoading() {
        pbLoading.setVisibility(View.GONE);
        getMsgBox().hideLoading();
        srlSelectOffer.setRefreshing(false);
    }

    @Override
    public void processApplyBack(GroupAddGoodsModel groupAddGoodsModel) {
        if (groupAddGoodsModel.isServerDataOk()) {
            onApplySucceeded();
        } else {
            handleApplyError(groupAddGoodsModel);
        }
        // The analytics label lists the chosen row positions as 1-based numbers, and the result is
        // "0" on success or "1" on failure.
        getAnaly().sendEvent("shoppingbag_apply", new String[]{"lbl", "res"},
                new String[]{joinIndexes(selection.getStepList()), groupAddGoodsModel.isServerDataOk() ? "0" : "1"});
    }

    private void onApplySucceeded() {
        trackAndFinish();
    }

    private void handleApplyError(GroupAddGoodsModel model) {
        // Out of stock and a changed cap both reload page 1 and keep the screen open; any other
        // failure shows the error and closes it.
        if (model.isOutOfStock()) {
            CustomSnackBar.showSnack(srlSelectOffer, model.getMessage());
            resetAndReload();
        } else if (model.isMaxNumChange()) {
            CustomSnackBar.showSnack(srlSelectOffer, model.getMessage());
            // The server's new cap must be set before the tip is redrawn and the list reloaded,
            // because page 1 compares the count against it.
            maxGiftNum = model.getMaxGiftNum();
            updateSelectTip();
            resetAndReload();
        } else {
            getMsgBox().showErrorMsg(model.getMessage());
            trackAndFinish();
        }
    }

    private void updateApplyButton(boolean visible, boolean enabled) {
        btnApply.setVisibility(visible ? View.VISIBLE : View.GONE);
        btnApply.setEnabled(enabled);
    }

    private void updateEmptyView(boolean isCollectionEmpty, PromoteGiftListModel promoteListModel) {
        // For an expired offer the selection tip is hidden and the empty text says the offer is
        // over; otherwise the empty text says sold out.
        tvSelectTip.setVisibility(promoteListModel.isOfferExpired() ? View.GONE : View.VISIBLE);
        rlEmptyView.setVisibility(isCollectionEmpty ? View.VISIBLE : View.GONE);
        tvEmptyView.setText(getString(promoteListModel.isOfferExpired() ? R.string.offer_empty_tip : R.string.sales_events_sold_out));
    }

    private void showGoodList(List<PromoteGiftGoodModel> list) {
        if (CollectionUtil.isEmpty(list)) {
            rlvSelectOffer.setVisibility(View.GONE);
        } else {
            rlvSelectOffer.setVisibility(View.VISIBLE);
            // A first page replaces the rows and scrolls to the top; later pages are appended and
            // only the inserted range is notified.
            if (page == 1) {
                rlvSelectOffer.scrollToPosition(0);
                adapter.setList(list);
                rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
            } else {
                int start = rlvSelectOffer.getAdapter().getItemCount() - 1;
                adapter.addAll(list);
                rlvSelectOffer.getAdapter().notifyItemRangeInserted(start, list.size());
            }
        }
    }

    private void trackAndFinish() {
        // Saves the cart id under the analytics screen name before leaving the screen.
        ShoppingBagHelper.saveCartId(this, getTagGAScreenName());
        processBack();
    }

    private void resetAndReload() {
        page = 1;
        // Together with clearing the presenter's first-request map, this makes the presenter treat
        // the next reply as a fresh first load. Page 1 then sends it through the reset branch of
        // processGoodList.
        setIsFirstRequest(true);
        getPre().getSub().clearFirstMap();
        loadPromoteList(page);
    }

    private void clearSelection() {
        // An index of -1 marks that no row is targeted, which onDialogCallback checks before
        // writing a SKU result.
        selection.setSelectedIndex(-1);
        selection.setAllSelected(false);
        CollectionUtil.clear(selection.getGoodList());
        CollectionUtil.clear(selection.getStepList());
    }

    private void collectAvailableGoods(List<PromoteGiftGoodModel> list) {
        for (int i = 0; i < CollectionUtil.size(list); i++) {
            PromoteGiftGoodModel promoteGiftGoodModel = list.get(i);
            if (promoteGiftGoodModel == null) {
                return;
            }
            ShoppingGoodModel model = promoteGiftGoodModel.getGoodModel();
            if (!model.isAlreadyStock() && CollectionUtil.isNotEmpty(model.getBriefSkuList())) {
                selection.getGoodList().add(model);
            }
        }
    }

    private void loadPromoteList(int page) {
        //noinspection unchecked
        getPre().getSub().getPromoteList(page);
    }

    private void updateSelectTip() {
        // Fills the tip with the cap and the current count as strings, for example "3" and "1".
        tvSelectTip.setText(String.format(getString(R.string.offer_select_tip), maxGiftNum + "", selection.getPageNum() + ""));
    }

    private void applySelectedGoods() {
        // With nothing chosen, a hint is shown instead of a request, worded for a free offer or a
        // special deal.
        if (CollectionUtil.isEmpty(selection.getGoodList())) {
            String tip = getPre().getSub().isFreeOffer() ? getString(R.string.offer_apply_empty_free_tip) : getString(R.string.offer_apply_empty_special_tip);
            CustomSnackBar.showSnack(srlSelectOffer, tip);
            return;
        }
        getMsgBox().showLoading();
        getPre().getSub().addPromoteGoodsToCart(selection.getGoodList());
    }

    private void onOfferChecked(View v) {
        if (adapter == null) {
            return;
        }
        int position = (int) v.getTag();
        selection.setSelectedIndex(position);
        CompoundButton compoundButton = (CompoundButton) v;
        ShoppingGoodModel goodModel = adapter.getList().get(position).getGoodModel();
        // A CompoundButton has already toggled its state when the click listener runs, so
        // isChecked gives the new state.
        if (compoundButton.isChecked()) {
            checkOffer(compoundButton, goodModel);
        } else {
            deselectOffer(goodModel);
        }
    }

    private void checkOffer(CompoundButton compoundButton, ShoppingGoodModel goodModel) {
        // A good without a SKU list must have a SKU chosen first. The box is unchecked here, and
        // the good is added only when the dialog returns a result.
        if (CollectionUtil.isEmpty(goodModel.getBriefSkuList())) {
            compoundButton.setChecked(false);
            openSkuDialog(goodModel);
        } else {
            selectOffer(compoundButton, goodModel);
        }
    }

    private void selectOffer(CompoundButton compoundButton, ShoppingGoodModel goodModel) {
        // The cap is enforced by reverting the tick; with a cap of 3 and 3 chosen, a fourth box
        // goes back to unchecked.
        if (selection.getGoodList().size() >= maxGiftNum) {
            compoundButton.setChecked(false);
        } else {
            compoundButton.setChecked(true);
            addSelected(goodModel);
            updateSelectTip();
            if (selection.isAllSelected()) {
                rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    private void openSkuDialog(ShoppingGoodModel goodModel) {
        // When the selection is full, the dialog still opens for a good that is already chosen, so
        // its SKU can be changed, but not for a new good.
        if (selection.getGoodList().size() >= maxGiftNum
                && !hasSelectedGoods(goodModel)) {
            return;
        }
        // goods type: 9 for a free offer, 8 for a special offer
        goodModel.setGoodsType(getPre().getSub().isFreeOffer() ? 9 : 8);
        SkuViewParam param = new SkuViewParam.Builder(getViewTraceModel())
                .setDepotCoverageAreaId(goodModel.getDepotCoverageAreaIds())
                .setShoppingBag(goodModel)
                .isInteractiveLocal(true)
                .setGoodsType(goodModel.getGoodsType())
                .setPromotePrice(goodModel.getPromotePrice())
                .build();
        getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku", param, dialog -> showSkuDialog(dialog));
    }

    private void showSkuDialog(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), ActivitySelectOffer.this, (short) 1001);
    }

    private void deselectOffer(ShoppingGoodModel goodModel) {
        // Fullness is captured before removal, so that going from full to not full refreshes every
        // row.
        boolean isBeforeSelectFull = selection.getGoodList().size() == maxGiftNum;
        removeSelected(goodModel);
        updateSelectTip();
        if (isBeforeSelectFull) {
            rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void addSelected(ShoppingGoodModel goodModel) {
        selection.setPageNum(selection.getPageNum() + 1);
        selection.getGoodList().add(goodModel);
        // The step list records the row position of each chosen good, which joinIndexes later
        // turns into the analytics label.
        selection.getStepList().add(selection.getSelectedIndex());
        selection.setAllSelected(selection.getGoodList().size() == maxGiftNum);
    }

    private void removeSelected(ShoppingGoodModel goodModel) {
        selection.setPageNum(selection.getPageNum() - 1);
        selection.getGoodList().remove(goodModel);
        // The Integer cast selects List.remove(Object), which removes the stored position value
        // rather than the element at that index.
        selection.getStepList().remove((Integer) selection.getSelectedIndex());
        selection.setAllSelected(selection.getGoodList().size() == maxGiftNum);
    }

    private boolean isSelected(ShoppingGoodModel goodModel) {
        // Compares by goodsId rather than by object, because the SKU dialog returns a new model
        // for the same good.
        for (int i = 0; i < CollectionUtil.size(selection.getGoodList()); i++) {
            if (selection.getGoodList().get(i).getGoodsId() == goodModel.getGoodsId()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSelectedGoods(ShoppingGoodModel goodModel) {
        boolean hasSelected = false;
        for (int i = 0; i < CollectionUtil.size(selection.getGoodList()); i++) {
            ShoppingGoodModel model = selection.getGoodList().get(i);
            if (goodModel.getGoodsId() == model.getGoodsId()) {
                hasSelected = true;
            }
        }
        return hasSelected;
    }

    @Override
    public SelectOfferContact.SubView getSub() {
        return getSubView();
    }

    public SelectOfferContact.SubView getSubView() {
        return this;
    }

    private String joinIndexes(List<Integer> list) {
        String str = "";
        for (int i = 0; i < CollectionUtil.size(list); i++) {
            // Positions are shifted to 1-based, so [0, 2] builds "1,3," and the trailing comma is
            // cut to give "1,3". An empty list gives "".
            str += (list.get(i) + 1) + ",";
        }
        return str.length() > 1 ? str.substring(0, str.length() - 1) : str;
    }

    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Refresh is ignored when the activity is no longer active.
            if (isActive()) {
                resetAndReload();
            }
        }
    };

    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadPromoteList(page++);
        }
    };

    AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (adapter == null) {
                return;
            }
            ShoppingGoodModel goodModel = adapter.getList().get(position).getGoodModel();
            // Rows without a good model do not open a detail page; the depot coverage areas are
            // passed along with the goods id.
            if (goodModel != null) {
                GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(goodModel.getGoodsId())
                        .setDepotCoverageAreaIds(goodModel.getDepotCoverageAreaIds())
                        .build();
                GoodsDetailNavigator.openGoodsDetail(ActivitySelectOffer.this, viewParams);
            }
        }
    };
}
