/*
 * Static helpers for the shopping bag. They pick the price to show and cap the badge count,
 * flatten the server cart container into plain lists of bag items, read and clear the local
 * ShoppingBag table through the DAO, and send a view-cart tracking event. getShoppingBagList walks
 * the container pop by pop and builds one ordered list of seller models: a title, then for each
 * goods set an optional promotion and its goods, then an optional summary, with invalid goods
 * appended after every pop. getValidOrInvalidGoodsList reads that same list back and picks items
 * by their type checks.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.cache.db.dao.ShoppingBagDao;
import com.selritix.jollychic.data.entity.serial.CartCountInfoEntity;
import com.selritix.jollychic.data.entity.serial.GoodsSetEntity;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.serial.PromoteInfoEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerGoodModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerInvalidItemModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerPromotionModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerSummaryModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerTitleNameModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

//shoppingBag-interface-business: to handle business logic
public class BusinessShoppingBag {
    /**
     * Log tag used by deleteAllShoppingBags for its success and error messages.
     */
    private static final String TAG = "Jollychic:" + BusinessShoppingBag.class.getSimpleName();

    /**
     * The flash sale price wins whenever it is above zero, otherwise the promote price if above
     * zero, otherwise 0. For example, promote 12.5 with flash 0 gives 12.5, flash 9.9 gives 9.9,
     * and both at or below zero gives 0.
     */
    public static double getRealPromotePrice(double promotePrice, double flashSalePromotionPrice) {
        return ToolsMath.greatThan(flashSalePromotionPrice, 0) ? flashSalePromotionPrice :
                (ToolsMath.greatThan(promotePrice, 0) ? promotePrice : 0);
    }

    public static int getSbCount4Show(Context context) {
        int sbCount = SettingsManager.getSettingsManager(context).getSbCount();
        // Caps the stored count at 99 for display, so 150 shows as 99. Values of 99 or less,
        // including negatives, are returned unchanged.
        return sbCount > 99 ? 99 : sbCount;
    }


    /**
     * Null-safe, so a null bag counts as not special offer.
     */
    public static boolean isSpecialOfferGoods(ShoppingBag shoppingBag){
        return shoppingBag != null && shoppingBag.isSpecialOfferGood();
    }

    /**
     * Flattens the goods of every pop by delegating each pop to the PopDataEntity overload,
     * keeping pop order. A null container gives an empty list; the capacity of 3 is only an
     * initial size.
     */
    public static ArrayList<ShoppingBag> collectAllShoppingBags(ShoppingBagContainerEntity shoppingBag) {
        ArrayList<ShoppingBag> shoppingBagLists = new ArrayList<>(3);

        int popDataCount = shoppingBag == null ? 0 : ToolList.getSize(shoppingBag.getPopDataList());
        for (int i = 0; i < popDataCount; i++) {
            // No null check is needed here because the overload returns an empty list for a null
            // pop.
            PopDataEntity popData = shoppingBag.getPopDataList().get(i);


            List<ShoppingBag> lists = collectAllShoppingBags(popData);
            if (ToolList.getSize(lists) > 0) {
                shoppingBagLists.addAll(lists);
            }
        }

        return shoppingBagLists;
    }

    public static ArrayList<ShoppingBag> collectAllShoppingBags(PopDataEntity popData) {
        ArrayList<ShoppingBag> shoppingBagLists = new ArrayList<>(5);

        // A null pop makes the count 0, so the loop never dereferences it.
        int goodsSetCount = popData == null ? 0 : ToolList.getSize(popData.getGoodsSet());
        for (int i = 0; i < goodsSetCount; i++) {
            // Null goods sets are skipped, and items are added in set order, then list order.
            if (popData.getGoodsSet().get(i) != null) {
                shoppingBagLists.addAll(popData.getGoodsSet().get(i).getGoodsList());
            }
        }
        return shoppingBagLists;
    }

    public static void update(Context context, ShoppingBag shoppingBag) {
        // Writes the changed bag row back to the local table; nothing happens when the DAO is
        // null.
        ShoppingBagDao shoppingBagDao = ApplicationMain.getDaoSession(context).getShoppingBagDao();
        if (shoppingBagDao != null) {
            shoppingBagDao.update(shoppingBag);
        }
    }

    /**
     * Returns true only when deleteAll finishes without throwing. A null DAO or an exception
     * leaves the result false, and the exception is logged rather than rethrown.
     */
    public static boolean deleteAllShoppingBags(Context context) {
        ShoppingBagDao shoppingBagDao = ApplicationMain.getDaoSession(context).getShoppingBagDao();
        boolean is_delete_suc = false;
        if (shoppingBagDao != null) {
            try {
                shoppingBagDao.deleteAll();
                is_delete_suc = true;
                ToolLog.d(TAG, "delete goods in all ShoppingBag success");
            } catch (Exception e) {
                ToolLog.e(TAG, "delete goods in all ShoppingBag error : " + e.getMessage());

            }
        }
        return is_delete_suc;
    }


    /**
     * Returns local rows with the newest AddTime first. The result is null, not empty, when the
     * DAO is null, when the query throws, or when any row is null, so callers must handle null.
     */
    public static List<ShoppingBag> getShoppingBags(Context context) {
        ShoppingBagDao shoppingBagDao = ApplicationMain.getDaoSession(context).getShoppingBagDao();
        List<ShoppingBag> lists = null;
        if(shoppingBagDao != null){
            try{
                lists = shoppingBagDao.queryBuilder().orderDesc(ShoppingBagDao.Properties.AddTime).list();
            }catch (Exception e){
                ToolException.printStackTrace(BusinessShoppingBag.class.getSimpleName(),e);
            }

            // One null entry discards the whole list instead of filtering it out.
            if(ToolList.isNotEmpty(lists)){
                boolean hasErr = false;
                for(int i = 0; i < lists.size(); i++){
                    ShoppingBag sb = lists.get(i);
                    if(sb == null){
                        hasErr = true;
                        break;
                    }
                }
                if(hasErr){
                    lists = null;
                }
            }
        }
        return lists;
    }

    /**
     * Ignored for a null context or an empty tag. Otherwise the tag is stored with a trailing
     * comma, so "abc" becomes "abc,".
     */
    public static void saveBagStatusTag(Context ctx, String shoppingBagStatusTag ){
        if(ctx == null || TextUtils.isEmpty(shoppingBagStatusTag)){
            return ;
        }
        UserConfig.getInstance(ctx).setShoppingBagChangeTag(shoppingBagStatusTag+",");
    }

    public static void sendShoppingBagEvent(Context ctx, List<ShoppingBag> shoppingBags){
        // An empty list sends no event. Each bag's id, quantity, flash sale, promote and shop
        // prices are copied into its own model.
        if(!ToolList.isEmpty(shoppingBags)){
            // The view-cart event reads id, quantity and prices of each goods.
            List<ShoppingGoodModel> goodModels = new ArrayList<>(shoppingBags.size());
            for (ShoppingBag bag : shoppingBags) {
                ShoppingGoodModel goodModel = new ShoppingGoodModel();
                goodModel.setGoodsId(bag.getGoodsId());
                goodModel.setGoodsNumber(bag.getGoodsNumber());
                goodModel.setFlashSalePrice(bag.getFlashSalePrice());
                goodModel.setPromotePrice(bag.getPromotePrice());
                goodModel.setShopPrice(bag.getShopPrice());
                goodModels.add(goodModel);
            }
            AppsFlyerManager.getInstance().trackViewCart(ctx, goodModels);
        }
    }

    /**
     * Sums goodsNumber over the list, so quantities 2 and 3 give 5 and an empty list gives 0. The
     * list itself must not be null.
     */
    public static int getValidGoodsTotalQty(List<ShoppingBag> effectiveList) {
        int totalGoodsNumber = 0;
        for(ShoppingBag effectiveGood : effectiveList){
            totalGoodsNumber += effectiveGood.getGoodsNumber();
        }
        return totalGoodsNumber;
    }

    /**
     * One pass fills both lists and only the one chosen by isInvalid is returned. The casts rely
     * on isGoodType and isInvalidGoodType matching SellerGoodModel and SellerInvalidItemModel.
     * Title, promotion and summary models match neither check and are left out.
     */
    public static List<ShoppingBag> getValidOrInvalidGoodsList(List<BaseSellerModel> baseSellerModelList, boolean isInvalid) {
        List<ShoppingBag> goodsList = new ArrayList<>();
        List<ShoppingBag> invalidGoodsList = new ArrayList<>();
        if(!ToolList.isEmpty(baseSellerModelList)){
            for(BaseSellerModel baseModel : baseSellerModelList){
                if(baseModel.isGoodType()){
                    SellerGoodModel goodModel = (SellerGoodModel)baseModel;
                    goodsList.add(goodModel.getShoppingBag());
                }else if(baseModel.isInvalidGoodType()){
                    SellerInvalidItemModel invalidItemModel = (SellerInvalidItemModel) baseModel;
                    invalidGoodsList.add(invalidItemModel.getShoppingBag());
                }
            }
        }
        return isInvalid?invalidGoodsList:goodsList;
    }

    /**
     * 结算选中的goods时调用
     *
     * @return 选中的goods的cartId集合
     */
    @Nullable
    public static String getCheckedCartIds(List<ShoppingBag> goodsList) {
        // An empty input returns an empty string, not null.
        if (ToolList.isEmpty(goodsList)) {
            return "";
        }
        // Cart ids keep the order of goodsList, so ids 101 and 205 serialize to the JSON array
        // "[101,205]".
        int[] cartIds = new int[goodsList.size()];
        for (int i = 0; i < ToolList.getSize(goodsList); i++) {
            //[9933988,9934122,9933986]
            cartIds[i] = goodsList.get(i).getCartId();
        }
        return JSON.toJSON(cartIds).toString();
    }

    /**
     * 更改图片的颜色，图片灰度
     */
    public static void changeImageView2Grey(ImageView imageView) {
        // A saturation of 0 removes all colour, so the image renders in grey.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);

        // This replaces any colour filter already set on the view.
        imageView.setColorFilter(cf);
    }

    /**
     * A null container skips both the pop loop and the invalid loop, so the result is empty. Null
     * pops are skipped.
     */
    public static List<BaseSellerModel> getShoppingBagList(ShoppingBagContainerEntity containerEntity){
        ArrayList<BaseSellerModel> shoppingBagListNew = new ArrayList<>();
        for(int popPos = 0; containerEntity != null && popPos < ToolList.getSize(containerEntity.getPopDataList());popPos++){
            PopDataEntity popDataEntity = containerEntity.getPopDataList().get(popPos);
            if(popDataEntity == null){
                continue;
            }
            shoppingBagListNew.addAll(setPopInfo4Model(popDataEntity));
        }
        // Invalid goods are added after all pop models, so they always end the list.
        setInvalidGoodsModel(containerEntity,shoppingBagListNew);

        return shoppingBagListNew;
    }

    /**
     * Builds one pop's models in a fixed order. The title comes first, then each goods set's
     * promotion followed by its goods, and the summary comes last. popId is passed to each model.
     */
    private static List<BaseSellerModel> setPopInfo4Model(PopDataEntity popDataEntity) {
        ArrayList<BaseSellerModel>  sellModelList = new ArrayList<>();

        int popId = popDataEntity.getPopId();

        // Added unconditionally, so every non-null pop contributes at least a title model.
        setSellerTitleModel(popId,popDataEntity,sellModelList);

        for(int goodSetPos = 0; goodSetPos < ToolList.getSize(popDataEntity.getGoodsSet());goodSetPos++) {
            GoodsSetEntity goodSetEntity = popDataEntity.getGoodsSet().get(goodSetPos);

            setPromotionModel(popId,goodSetEntity,sellModelList);

            setShoppingBagModel(popId,goodSetEntity,sellModelList);
        }

        setCartCountModel(popId,popDataEntity,sellModelList);
        return sellModelList;
    }

    private static void setSellerTitleModel(int popId,PopDataEntity popDataEntity,List<BaseSellerModel> sellModelList){
        // Carries the pop name and free shipping message together with popId.
        SellerTitleNameModel titleModel = new SellerTitleNameModel(0,popId,
                popDataEntity.getPopName(),popDataEntity.getFreeShippingMessage());
        sellModelList.add(titleModel);
    }

    private static void setPromotionModel(int popId,GoodsSetEntity goodSetEntity,List<BaseSellerModel> sellModelList){
        // A null goods set, a missing promote info or an empty promote name adds no promotion
        // model. The name and deep link come from the same promote info.
        PromoteInfoEntity promoteInfoEntity = goodSetEntity == null ? null:goodSetEntity.getPromoteInfo();
        if(promoteInfoEntity != null && !TextUtils.isEmpty(promoteInfoEntity.getPromoteName())){
            SellerPromotionModel promotionModel = new SellerPromotionModel(1,popId,
                    promoteInfoEntity.getPromoteName(),promoteInfoEntity.getPromoteDeepLink());
            sellModelList.add(promotionModel);
        }
    }

    private static void setShoppingBagModel(int popId,GoodsSetEntity goodSetEntity,List<BaseSellerModel> sellModelList){
        // A null goods set adds nothing, and null bags inside the set are skipped without a model.
        for(int goodPos = 0;goodSetEntity != null && goodPos < ToolList.getSize(goodSetEntity.getGoodsList());goodPos++) {
            ShoppingBag shoppingBag = goodSetEntity.getGoodsList().get(goodPos);
            if(shoppingBag == null){
                continue;
            }

            SellerGoodModel goodModel = new SellerGoodModel(2, popId,shoppingBag);
            sellModelList.add(goodModel);
        }
    }

    private static void setCartCountModel(int popId,PopDataEntity popDataEntity,List<BaseSellerModel> sellModelList){
        // A pop without cart count info gets no summary model. The summary bundles product total,
        // discount, shipping cost, bonus, default shipping id and the pop's shipping list.
        CartCountInfoEntity cartCountInfoEntity = popDataEntity.getCartCountInfo();
        if(cartCountInfoEntity != null){
            SellerSummaryModel summaryModel = new SellerSummaryModel(3,popId,
                    cartCountInfoEntity.getProductTotal(),cartCountInfoEntity.getDiscount(),
                    cartCountInfoEntity.getShippingConst(),cartCountInfoEntity.getBonus(),
                    cartCountInfoEntity.getDefaultShippingId(),popDataEntity.getShippingList());
            sellModelList.add(summaryModel);
        }
    }

    private static void setInvalidGoodsModel(ShoppingBagContainerEntity containerEntity,ArrayList<BaseSellerModel> shoppingBagListNew){
        for(int i = 0; containerEntity != null && i < ToolList.getSize(containerEntity.getInvalidList());i++) {
            // First and last follow positions in the raw invalid list, with null entries counted.
            // With three entries, index 0 is first and index 2 is last, and a single entry is
            // both. If the entry at either end is null and skipped, no model carries that flag.
            boolean isFirstOne = i == 0;
            boolean isLastOne = (i == ToolList.getSize(containerEntity.getInvalidList()) - 1);
            ShoppingBag invalidShopping = containerEntity.getInvalidList().get(i);
            if(invalidShopping == null){
                continue;
            }
            // The invalid item is built with fixed arguments, unlike pop models, which receive
            // their pop's popId.
            SellerInvalidItemModel invalidItemModel = new SellerInvalidItemModel(4,
                    -2,isFirstOne,isLastOne,invalidShopping);
            shoppingBagListNew.add(invalidItemModel);
        }
    }

}
