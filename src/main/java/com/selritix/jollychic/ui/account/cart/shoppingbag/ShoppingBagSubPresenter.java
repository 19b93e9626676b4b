/*
 * Presenter logic for the shopping bag screen. It sends cart use cases (detail, checkout, delete,
 * move to wish list, edit quantity, recommended goods, cached unselected IDs) and turns their
 * results into view calls. Successful results come back through onResultOk, keyed by use case tag.
 * A cart load leads to a recommended-goods request, and the cart is only rendered once those goods
 * arrive. The fields hold shared state across callbacks: the last cart, whether it loaded
 * correctly, the last edit parameters and a one-shot coupon dialog flag. Most changes to the cart
 * end by requesting the cart detail again.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cart.usecase.CartCheckoutUseCase;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.DeleteGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.EditGoodFromCartUseCase;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase;
import com.selritix.jollychic.domain.cart.usecase.MoveToWishUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.api.CartRequests;
import com.selritix.jollychic.ui.account.cart.base.ShoppingBagContract;
import com.selritix.jollychic.ui.account.cart.entity.CartCouponEntranceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

import java.util.List;

public class ShoppingBagSubPresenter extends BasePresenter implements ShoppingBagContract.SubPresenter {

    /**
     * Stays null until the first cart result arrives; while it is null, requestCartDetail does
     * nothing and getOrderTotal returns 0.
     */
    private CartContainerModel containerModel;
    private CartRecommendGoodsModel recommendGoodsModel;
    /**
     * Copied from the latest cart result; onRecommendGoodsLoaded reads it to decide whether to
     * render the cart.
     */
    private boolean serverDataOk;

    //缓存最后一个编辑商品请求参数，以便服务器返回库存错误时进行补救
    private AddOrEditCartRequestParams lastEditParams;
    /**
     * One-shot flag: showPendingCouponDialog clears it after sending the dialog message, so each
     * true value yields at most one dialog.
     */
    private boolean showCouponDialog;

    public ShoppingBagSubPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public ShoppingBagContract.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        ((ShoppingBagContract.SubView)getView().getSub()).setIsFirstNet(false);
        switch (okModel.getUseCaseTag()){
            case 137://从数据库读取的未选中购物车ID
                // The cached IDs go straight into a cart detail request. Reading the cache is
                // therefore the first step of the initial load.
                List<String> cartIdsStr = (List<String>) okModel.getResult();
                requestCartDetail4Param(new GetCartDetailUseCase.CartDetailParams(cartIdsStr));
                return true;
            //购物车列表
            case 239:
                // Overwritten even when the server reports failure, so getContainerModel can
                // return a model that failed to load.
                containerModel = (CartContainerModel)okModel.getResult();
                serverDataOk = containerModel.isServerDataOk();
                onCartLoaded(containerModel);
                return true;
            case 230:
                ((ShoppingBagContract.SubView)getView().getSub()).hideBagListLoading();
                recommendGoodsModel= (CartRecommendGoodsModel) okModel.getResult();
                onRecommendGoodsLoaded(recommendGoodsModel);
                return true;
            case 238:
                getView().getMsgBox().hideLoading();
                // This local shadows the containerModel field, so a checkout result never replaces
                // the stored cart.
                CheckoutContainerModel containerModel=(CheckoutContainerModel) okModel.getResult();
                onCheckoutResult(containerModel);
                ((ShoppingBagContract.SubView)getView().getSub()).sendCheckoutEvent(containerModel);
                return true;
            case 232:
                EditGoodFromCartModel editGoodFromCartModel = (EditGoodFromCartModel) okModel.getResult();
                onEditGoodResult(editGoodFromCartModel);
                return true;

            case 235:
                onDeleteOrWishResult((DefaultRemoteModel) okModel.getResult(), true);
                return true;
            case 241://加入收藏之后，也是删除操作
                onDeleteOrWishResult((DefaultRemoteModel) okModel.getResult(), false);
                return true;
            default:
                // Tags not listed return false, so the result is reported as unhandled here.
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Every error, from any use case, is handled the same way and always reported as handled.
        getView().getMsgBox().hideLoading();
        ((ShoppingBagContract.SubView)getView().getSub()).onServerErr(errorModel);
        return true;
    }

    @Override
    public void requestCartDetail() {
        if(containerModel==null){
            return;
        }
        // The cart IDs the view reports as unselected are passed along with the detail request.
        requestCartDetail4Param(new GetCartDetailUseCase.CartDetailParams(((ShoppingBagContract.SubView)getView().getSub()).getUnSelectedCartIds()));
    }

    @Override
    public void requestCartDetail4Param(GetCartDetailUseCase.CartDetailParams params){
        ((ShoppingBagContract.SubView)getView().getSub()).resetCouponEntranceState();

        CartRepository repository = RepositoryProvider.getCartRepository();
        // The cart detail and coupon flag requests run independently. The coupon result bypasses
        // onResultOk, and the two can finish in either order.
        executeUseCase(new GetCartDetailUseCase(createUseCaseBundle(), repository), params);

        api().postBody(CartRequests.getShowCouponFlag()).subscribe(new NetObserver() {
            @Override
            protected void onSuccess(IServerResult remoteModel) {
                onCouponEntranceLoaded((CartCouponEntranceBean)remoteModel);
            }

            @Override
            protected void onErrors(Throwable e) {
                ((ShoppingBagContract.SubView)getView().getSub()).showCouponEntrance(null);
            }

            protected void onCouponEntranceLoaded(CartCouponEntranceBean entranceBean){
                ((ShoppingBagContract.SubView)getView().getSub()).showCouponEntrance(entranceBean);
            }
        });
    }

    @Override
    public void saveUnSelectCartIds2DB(List<String> cartIds) {
        // Must use the same key as getUnSelectCartIds4DB, or the saved IDs are never read back.
        executeUseCase(UseCaseFactory.createCacheSaveUseCase("cart_unselected_cartids", cartIds));
    }

    @Override
    public void getUnSelectCartIds4DB() {
        executeUseCase(UseCaseFactory.createCacheListUseCase(createUseCaseBundle(),
                "cart_unselected_cartids", String.class));
    }

    @Override
    public void setShowCouponDialog(boolean showCouponDialog) {
        // Only stores the flag. The dialog is sent after the next cart and recommendations have
        // been rendered.
        this.showCouponDialog = showCouponDialog;
    }

    @Override
    public void requestCartCheckout(CartCheckoutParamModel paramModel) {
        CartRepository repository = RepositoryProvider.getCartRepository();
        executeUseCase(new CartCheckoutUseCase(createUseCaseBundle(), repository),
                new CartCheckoutUseCase.CartCheckoutRequestValues(paramModel));
    }

    @Override
    public void requestDeleteGood(DeleteGoodsParamModel paramModel) {
        CartRepository repository = RepositoryProvider.getCartRepository();
        executeUseCase(new DeleteGoodsUseCase(createUseCaseBundle(), repository),
                new DeleteGoodsUseCase.DeleteGoodsParams(paramModel));
    }

    @Override
    public void requestMoToWish(MoveToWishParamModel paramModel) {
        CartRepository repository = RepositoryProvider.getCartRepository();
        executeUseCase(new MoveToWishUseCase(createUseCaseBundle(), repository),
                new MoveToWishUseCase.MoveToWishParams(paramModel));
    }

    @Override
    public void requestEditCartGood(AddOrEditCartRequestParams params) {
        // Stored before the request so onEditGoodResult can retry with the stock quantity the
        // server allows. Each call overwrites it, including the retry.
        lastEditParams = params;
        CartRepository repository = RepositoryProvider.getCartRepository();
        executeUseCase(new EditGoodFromCartUseCase(createUseCaseBundle(), repository),
                new EditGoodFromCartUseCase.EditGoodRequestValues(params));
    }

    @Override
    public double getOrderTotal() {
        // Falls back to 0 when no cart has loaded or it has no amount info.
        return containerModel != null && containerModel.getCartTotalAmountInfoModel() != null
                ? containerModel.getCartTotalAmountInfoModel().getOrderTotal() : 0;
    }

    @Override
    public CartContainerModel getContainerModel() {
        return containerModel;
    }

    private void requestGoodsByIds(List<Integer> ids){
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        // IDs are sent as one comma-separated string, e.g. [12, 7, 30] becomes "12,7,30".
        executeUseCase(new CartRecommendGoodsUseCase(createUseCaseBundle(), repository),
                new CartRecommendGoodsUseCase.CartRecommendGoodsParams(joinList(ids, ",")));
    }


    private void onCartLoaded(CartContainerModel containerModel){
        // On failure nothing further is requested. Without a recommended-goods result the cart
        // list is not rendered.
        if(!containerModel.isServerDataOk()){
            ((ShoppingBagContract.SubView)getView().getSub()).hideBagListLoading();
            getView().getMsgBox().showErrorMsg(containerModel.getMessage());
            return;
        }

        // Clears the previous recommendations before new ones are requested.
        recommendGoodsModel = null;
        // Stores true in the user config when the cart has a non-empty pop list, and false
        // otherwise.
        UserConfig.getInstance().setShowCartCouponDialog(CollectionUtil.isNotEmpty(containerModel.getPopList())).commit();
        requestGoodsByIds(containerModel.getGoodsIdList());

        //用户购物车若有活动商品时，取消用户的编辑状态
        if(CollectionUtil.isNotEmpty(containerModel.getPopList())) {
            ((ShoppingBagContract.SubView)getView().getSub()).quitEditStatus();
        }
    }

    private void onRecommendGoodsLoaded(CartRecommendGoodsModel recommendGoodsModel){
        // The cart is rendered only if the last cart load succeeded. A recommendation error is
        // shown after that render rather than instead of it.
        if(serverDataOk) {
            ((ShoppingBagContract.SubView)getView().getSub()).doGetCartListSuccess(containerModel,recommendGoodsModel);
            showPendingCouponDialog();
        }

        if(!recommendGoodsModel.isServerDataOk()) {
            getView().getMsgBox().showErrorMsg(recommendGoodsModel.getMessage());
        }
    }

    private void showPendingCouponDialog() {
        // Cleared before sending, so a later render does not show the dialog again.
        if(showCouponDialog){
            showCouponDialog = false;
            ((ShoppingBagContract.SubView)getView().getSub()).sendCouponDialogMessage(null);
        }
    }

    private void onCheckoutResult(CheckoutContainerModel containerModel){
        if(containerModel.isServerDataOk()){
            ((ShoppingBagContract.SubView)getView().getSub()).goToCheckoutFragment(containerModel);
        }else {
            getView().getMsgBox().showErrorMsg(containerModel.getMessage());
            // A failed checkout reloads the cart so the view reflects current server state.
            requestCartDetail();
        }
    }

    private void onEditGoodResult(EditGoodFromCartModel model){
        if(!model.isServerDataOk()){
            getView().getMsgBox().showErrorMsg(model.getMessage());
            // Example: an edit asks for 5 items and the server fails with stockNum 3. The edit is
            // resent with lastEditParams.clone(3) and the cart is not reloaded yet. If stockNum is
            // 0, or the edit succeeds, the cart is reloaded instead.
            if(model.getStockNum() > 0){//库存不足，在可售库存内重新加入购物车
                // The retry's result comes back through this method too. Each further failure with
                // stock above zero triggers another retry.
                requestEditCartGood(lastEditParams.clone(model.getStockNum()));
                return;
            }
        }
        requestCartDetail();
    }

    private void onDeleteOrWishResult(DefaultRemoteModel model, boolean isDel){
        // On success the view is told whether it was a delete or a wish-list move, and the cart is
        // reloaded. On failure only the message is passed on, with no reload.
        if(model.isServerDataOk()){
            ((ShoppingBagContract.SubView)getView().getSub()).processDeleteOrWish(isDel);
            requestCartDetail();
        }else {
            ((ShoppingBagContract.SubView)getView().getSub()).processDeleteOrWishError(model.getMessage());
        }
    }

    /**
     * Joins elements with their toString values, e.g. ["a", "b"] with "," gives "a,b". An empty
     * list gives "".
     */
    private String joinList(List list, String joiner){
        StringBuilder endLabelStr = new StringBuilder();
        for (int i=0;i<CollectionUtil.size(list);i++){
            // The last element gets no trailing joiner.
            if (i == list.size() - 1){
                endLabelStr.append(list.get(i));
            }else {
                endLabelStr.append(list.get(i));
                endLabelStr.append(joiner);
            }
        }
        return endLabelStr.toString();
    }

}
