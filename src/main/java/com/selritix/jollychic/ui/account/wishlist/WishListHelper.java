/*
 * Static wish list helpers built around a local store of collected goods ids: adding and removing
 * ids with a collect time in seconds, turning stored ids into request params, and sending a like
 * or cancel request for logged-in users. A wish click flows from handleWishClick into
 * toggleWishState. That step flips the model's wished flag and like count, updates the local
 * store, sends the request, plays a zoom animation and logs Countly, Firebase and Branch events;
 * the heart icon is then redrawn. Other helpers keep a SparseArray of checked goods ids for edit
 * mode and format prices.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.local.db.DbCollectionGoodsModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the wish list: the locally collected goods, wish toggling, tracking and price display.
 */
public class WishListHelper {

    public static boolean addGoods(String goodsIds){
        // The collect time is stored in whole seconds, so 12345678 ms becomes 12345.
        return CollectionGoodsManager.getInstance().addGoods(goodsIds, System.currentTimeMillis() / 1000);
    }

    public static List<DbCollectionGoodsModel> getAllGoods(){
        return CollectionGoodsManager.getInstance().getAllGoods();
    }

    //Removes the goods id from the local collection when it is not empty
    private static void removeGoodsIfNotEmpty(String goodsIds){
        if (StringUtils.isNotEmpty(goodsIds)){
            CollectionGoodsManager.getInstance().removeGoods(goodsIds);
        }
    }

    //Removes each of the comma-separated goods ids from the local collection
    public static void removeGoodsIds(String ids) {
        if (StringUtils.isNotEmpty(ids)) {
            // Each comma-separated piece is removed on its own, so "3,5" removes goods 3 and 5.
            String[] idsArray = ids.split(",");
            for (int k = 0; k < idsArray.length; k++) {
                CollectionGoodsManager.getInstance().removeGoods(idsArray[k]);
            }
        }
    }

    public static void clearAllGoods(){
        CollectionGoodsManager.getInstance().clearAll();
    }

    public static String getCollectedGoodsIds() {
        // Reads the id list from server config prefs rather than from the local collection store.
        String collectedGoods = ServerConfigPrefs.getInstance().getCollectedGoods();
        if (TextUtils.isEmpty(collectedGoods)) {
            return null;
        }

        // Strips every '!' and '#' before splitting, then rebuilds the list in reverse order, so
        // "3,#5,!7" returns "7,5,3".
        collectedGoods = collectedGoods.replaceAll("!", "").replaceAll("#", "");
        String[] ids = collectedGoods.split(",");
        int count = ids.length;
        // split drops trailing empty strings, so a value made only of commas gives zero ids and
        // the method returns null.
        if(count > 0){
            StringBuffer result = new StringBuffer();
            for(int i = ids.length - 1; i >= 0; i--){
                if(ids[i] != null) {
                    result.append(ids[i]);
                    if(i != 0){
                        result.append(",");
                    }
                }
            }
            return result.toString();
        }

        return null;
    }

    public static boolean isGoodsCollected(String goodsId) {
        return CollectionGoodsManager.getInstance().getGoods(goodsId) != null;
    }

    /**
     * Editing status, get a list of IDs and a list of normal items
     */
    public static String collectCheckedGoodsIds(@NonNull List<WishGoodsModel> list, @NonNull SparseArray<Integer> idSparseArray, @NonNull ArrayList<WishGoodsModel> normalList){
        WishGoodsModel goodsModel;
        StringBuffer ids = new StringBuffer();
        for(int i = 0; i < list.size(); i++){
            goodsModel = list.get(i);
            // The sparse array acts as a set of checked goods ids: checked goods go into the id
            // string, and the rest are appended to normalList in list order.
            if(idSparseArray.get(goodsModel.getGoodsId()) != null) {
                ids.append(goodsModel.getGoodsId()+",");
            }else {
                normalList.add(goodsModel);
            }
        }

        // Drops the trailing comma, so checked ids 3 and 7 give "3,7"; with nothing checked the
        // result is an empty string.
        StringBuffer resultIds = ids.toString().endsWith(",") ? ids.deleteCharAt(ids.toString().lastIndexOf(",")) : ids;
        //Release resources
        idSparseArray.clear();

        // The checked set has already been cleared here, so callers lose the selection and a
        // second call returns an empty string.
        return resultIds.toString();
    }

    public static void toggleCheckedState(GoodsGeneralModel goodsModel, SparseArray<Integer> goodsGoodsIdCheckedSparseArray) {
        if (goodsGoodsIdCheckedSparseArray == null || goodsModel == null) {
            return;
        }
        int goodsId = goodsModel.getGoodsId();
        // Flips membership: an id that is present is removed, and an absent id is stored mapped to
        // itself.
        if(goodsGoodsIdCheckedSparseArray.get(goodsId) != null){
            goodsGoodsIdCheckedSparseArray.remove(goodsId);
        }else {
            goodsGoodsIdCheckedSparseArray.put(goodsId, goodsId);
        }
    }

    public static WishListParams createParams(int position, int viewType, Object data, View view, RecyclerView.Adapter adapter) {
        return new WishListParams.Builder(position)
                .setViewType(viewType)
                .setData(data)
                .setView(view)
                .setAdapter(adapter)
                .build();
    }

    public static void handleWishClick(IBaseView view, WishListParams params) {
        // Nothing happens without a view, params and data.
        if (view == null || params == null || params.getData() == null) {
            return;
        }

        //Toggles the model's wished state and updates the local collection
        boolean toggled = toggleWishState(view, params);
        // toggleWishState returns true whenever params and data are present, so the icon is
        // redrawn after every handled click.
        if (toggled) {
            updateWishImage(params);
        }
    }

    private static void updateWishImage(@NonNull WishListParams params) {
        // Only an ImageView showing a GoodsGeneralModel is redrawn, and params.isSelected()
        // chooses the stroke icon set.
        if (params.getView() instanceof ImageView) {
            ImageView iv = (ImageView) params.getView();
            Object data = params.getData();
            if (data instanceof GoodsGeneralModel) {
                setWishImage(iv, ((GoodsGeneralModel) data).isWished(),
                        params.isSelected());
            }
        }
    }

    private static boolean toggleWishState(IBaseView view, WishListParams params) {
        if (params == null || params.getData() == null) {
            return false;
        }

        // The model is flipped first so that every later step sees the new wished state.
        boolean isWished = toggleWishedModel(params.getData());

        updateCollectedGoods(isWished, params.getViewType());

        sendLikeOrCancel(isWished, params.getViewType());

        // Relies on view being non-null, which handleWishClick checks before calling here.
        playZoomAnimation(view.getActivityCtx(), params.getView());

        trackWishEvent(view.getViewTraceModel(), isWished, params);

        return true;
    }

    public static void playZoomAnimation(Context ctx, View view) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.ani_zoom_in));
        }
    }

    private static void trackWishEvent(ViewTraceModel viewTraceModel, boolean isWished, WishListParams params) {
        if (params == null) {
            return;
        }

        //Countly
        EventTraceModel traceModel = ToolCountly.createEventTraceModel(isWished ? "wishlist_add" : "wishlist_del",
                ToolCountly.createParamsMap(
                        new String[]{"gid", "lbl", "srid"},
                        new String[]{String.valueOf(params.getViewType()),
                                params.getKey(), String.valueOf(params.getTimestamp())}),
                viewTraceModel);
        // The Countly event name follows the new state, with the view type, key and timestamp as
        // its three params.
        CountlySenderManager.getInstance().sendEventTrace(traceModel);

        //Firebase
        Object data = params.getData();
        // Firebase and Branch are only told about additions, never about removals.
        if (isWished && data instanceof GoodsGeneralModel) {
            GoodsGeneralModel generalModel = (GoodsGeneralModel) data;

            // Uses the promote price when it is above zero and the shop price otherwise, so a
            // promote price of 0 with a shop price of 19.9 logs 19.9.
            String priceStr = String.valueOf(generalModel.getPromotePrice() > 0 ?
                    generalModel.getPromotePrice() : generalModel.getShopPrice());
            FirebaseTracker.getInstance().logAddToWishlist(generalModel.getGoodsId(),
                    generalModel.getGoodsName(), priceStr, generalModel.getCurrency());

            //Branch
            try {
                // CurrencyType.valueOf throws for a currency code with no matching constant; the
                // catch below stops that error, or any other Branch error, from failing the click.
                BranchUniversalObject buo = new BranchUniversalObject()
                        .setContentMetadata(
                                new ContentMetadata()
                                        .setSku(String.valueOf(generalModel.getGoodsId()))
                                        .setPrice(generalModel.getPromotePrice() > 0 ? generalModel.getPromotePrice() : generalModel.getShopPrice(),
                                                CurrencyType.valueOf(generalModel.getCurrency()))
                                        .setQuantity(1d)
                                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT));

                new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
                        .addContentItems(buo)
                        .logEvent(ToolAppExt.getAppContext());
            } catch (Exception e) {
                // Branch tracking failures are ignored
            }
        }
    }

    public static void trackAddToWishlist(GoodsDetailMainGoodsDetailInfoModel model) {
        //Firebase
        double price = model.getShopPriceMin();
        // Logs the minimum shop price of the detail model, with no promote price check.
        FirebaseTracker.getInstance().logAddToWishlist(model.getGoodsId(),
                model.getGoodsName(), String.valueOf(price), model.getCurrency());

        //Branch
        try {
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setContentMetadata(
                            new ContentMetadata()
                                    .setSku(String.valueOf(model.getGoodsId()))
                                    .setPrice(price, CurrencyType.valueOf(model.getCurrency()))
                                    .setQuantity(1d)
                                    .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT));

            new BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
                    .addContentItems(buo)
                    .logEvent(ToolAppExt.getAppContext());
        } catch (Exception e) {
            // Branch tracking failures are ignored
        }
    }

    public static void sendWishEvent(IViewAnalytics viewAnalytics, WishEventModel model) {
        // Only gid and lbl are sent, through the given analytics view rather than through Countly
        // directly.
        String eventKey = model.isWished() ? "wishlist_add" : "wishlist_del";
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(model.getGid()));
        map.put("lbl", String.valueOf(model.getLbl()));
        viewAnalytics.sendEvent(eventKey, map);
    }

    public static void updateCollectedGoods(boolean isAdded, int viewType) {
        if (isAdded) {
            WishListHelper.addGoods(viewType + "");
        } else {
            WishListHelper.removeGoodsIfNotEmpty(viewType + "");
        }
    }

    /**
     * Sends the like or cancel request for a logged-in user.
     *
     * @param isLike True: like, false: remove
     */
    public static void sendLikeOrCancel(boolean isLike,int replyId) {
        // Guests get no request; for them only the local store changes.
        if (UserSecurityManager.getInstance().isLogin()) {
  		    LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues requestValues = 
  		    		new LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues(String.valueOf(replyId), System.currentTimeMillis() / 1000, isLike);        
  		    LikeOrCancelCollectGoodsUseCase useCase = new LikeOrCancelCollectGoodsUseCase(
  		    				UseCaseFactory.createTask(UseCaseFactory.getTaskName(WishListHelper.class)), 
  		    				RepositoryProvider.getGoodsRepository());
  		    
  		    // Runs the use case on the shared executor, with the current time in seconds and the
  		    // like flag in its request values.
  		    RepositoryProvider.getExecutor().execute(useCase, requestValues);
 	   }
    }

    @Nullable
    public static List<WishGoodsCollectParamModel> getCollectParams(final int optType) {
        List<DbCollectionGoodsModel> dbGoodsList = getAllGoods();
        // Returns null rather than an empty list when the store has no goods.
        if (!CollectionUtil.isNotEmpty(dbGoodsList)) {
            return null;
        }

        // Skips null rows and keeps each stored collect time, and every param gets the same
        // optType.
        return Stream.of(dbGoodsList)
                .withoutNulls()
                .map((Function<DbCollectionGoodsModel, WishGoodsCollectParamModel>)
                                (data) -> toParamModel(optType, data))
                .toList();
    }

    private static WishGoodsCollectParamModel toParamModel(int optType, DbCollectionGoodsModel dbGoodsModel) {
        return createParamModel(dbGoodsModel.getGoodsId(),
                dbGoodsModel.getCollectTime(), optType);
    }

    @Nullable
    public static List<WishGoodsCollectParamModel> getGoodsParams(String ids, final int optType) {
        // An empty or null string returns null, and each id gets the current time in seconds as
        // its add time.
        if (StringUtils.isNotEmpty(ids)) {
            return Stream.of(ids.split(","))
                    .map((Function<String, WishGoodsCollectParamModel>)
                                    (data) -> toParamModelFromId(optType, data))
                    .toList();
        }

        return null;
    }

    private static WishGoodsCollectParamModel toParamModelFromId(int optType, String goodsId) {
        return createParamModel(goodsId, System.currentTimeMillis() / 1000, optType);
    }

    private static WishGoodsCollectParamModel createParamModel(String goodsId, long addTime, int optType) {
        WishGoodsCollectParamModel model = new WishGoodsCollectParamModel();
        model.setGoodsId(goodsId);
        model.setAddTime(addTime);
        model.setOptType(optType);

        return model;
    }

    public static void bindWishImage(ImageView img, boolean isWished, int position) {
        // Always draws from the filled, non-stroke icon set.
        setWishImage(img, isWished, false);
    }

    private static void setWishImage(ImageView img, boolean isWished, boolean useStrokeImage) {
        if (useStrokeImage) {
            img.setImageResource(isWished ? R.drawable.ic_goods_list_like_stroke :
                    R.drawable.ic_goods_list_un_like_stroke);
        } else {
            img.setImageResource(isWished ? R.drawable.ic_goods_list_like : R.drawable.ic_goods_list_un_like);
        }
    }

    public static boolean toggleWishedModel(Object model) {
        boolean isWished = false;
        // Models of any other type are left unchanged and the method returns false.
        if (model instanceof GoodsGeneralModel) {
            GoodsGeneralModel goodsModel = (GoodsGeneralModel) model;
            int likeCount = goodsModel.getLikeCount();
            isWished = goodsModel.isWished();

            // The like count follows the flip, so a wished model with 5 likes becomes unwished
            // with 4; the method returns the new state.
            if (isWished) {
                likeCount--;
            } else {
                likeCount++;
            }
            goodsModel.setLikeCount(likeCount);

            isWished = !isWished;
            goodsModel.setWished(isWished);
        }

        return isWished;
    }

    public static void setPriceText(Context ctx, double shopPrice, double promotePrice,
                              TextView tvGoodsPrice, String currencySymbol) {
        // Both colors are used only by the promotion branch.
        int normalPriceColor = ContextCompat.getColor(ctx, R.color.grey_font1);
        int promPriceColor = ContextCompat.getColor(ctx, R.color.c_eb5148);

        // The promotion style is used only when the promote price is above zero and below the shop
        // price, as with shop 20 and promote 15; a promote price of 0 or 25 shows the bold shop
        // price.
        if (shopPrice > promotePrice && promotePrice > 0) {
            tvGoodsPrice.setText(PriceManager.getInstance().
                    getSSPromotePrice(currencySymbol, promotePrice, shopPrice, promPriceColor, normalPriceColor,
                            14, 12, true));
        } else {
            String priceStr = PriceManager.getInstance().
                    getShowPriceWithSymbol(currencySymbol, shopPrice);
            SpannableString priceStringBuilder = new SpannableString(priceStr);
            priceStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsPrice.setText(priceStringBuilder);
        }
    }

    public static void sendGoodsClick(IViewAnalytics viewAnalytics, GoodsGeneralModel goodsModel,
                                      int position, boolean isWishList) {
        String eventKey = "goods_click";
        String[] keys = {"gid", "pos", "alt", "lbl", "prc"};
        // lbl is "1" for wish list items and "0" otherwise, and prc is the formatted range of the
        // shop and promote prices.
        String[] values = {String.valueOf(goodsModel.getGoodsId()),
                String.valueOf(position), goodsModel.getBiTrackingCode(), isWishList ? "1" : "0",
                BusinessUtils.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice())};
        viewAnalytics.sendEvent(eventKey, keys, values);
    }
}
