/*
 * Keeps per-pop checkout state: one PopModel for each PopDataEntity in the shopping bag. Each
 * model holds a SparseArray of records keyed 3 for discount, 4 for shipping and 5 for summary. The
 * constructor builds those models and seeds their defaults. init must run before showPopView,
 * because the section objects created there receive its listeners. The change methods then update
 * cached pop data and records in place, finding models by pop id, when discount, shipping or
 * address change or a new bag arrives.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDiscountModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordShippingModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordSummaryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：结算页，门店/Pop列表 数据处理基类
 */
public class PopCenter {

    /**
     * Bonus id given to the discount and summary records of pops for which
     * BusinessCheckout.isJollyChicSeller is true.
     */
    private int mDefaultBonusId; //Jolly默认使用Bonus ID
    private AddressEntity mAddressEntity;
    /**
     * Null when the constructor's bag check failed; list-based methods then do nothing or return
     * null.
     */
    private List<PopModel<PopRecordModel>> mPopModeList;
    private View.OnClickListener mClickListener;
    private AdapterView.OnItemClickListener mItemClickListener;

    public PopCenter(ShoppingBagContainerEntity container, int defaultBonusId) {
        // The bonus id and address are stored before the list is built, because
        // initRecordItemDefaultData reads both fields while it seeds records.
        if(isShoppingBagDataOk(container, "PopCenter()构造")){
            mDefaultBonusId = defaultBonusId;
            mAddressEntity = getAddressEntity(container);
            mPopModeList = createPopModeList(container.getPopDataList());
        }
    }

    public void init(View.OnClickListener clickListener
        , AdapterView.OnItemClickListener itemClickListener){
        mClickListener = clickListener;
        mItemClickListener = itemClickListener;
    }

    /**
     * Builds five new section objects on every call and shows them in ascending key order. A
     * section whose type has no record in the pop's array gets a null record.
     */
    public void showPopView(LinearLayout llCheckoutPop, PopModel<PopRecordModel> popDataMode) {
        SparseArray<IPop> popItemsSpaArr = createPopItems(popDataMode.getRecordSpaArr());
        for (int i = 0; i < popItemsSpaArr.size(); i++) {
            IPop popItem = popItemsSpaArr.valueAt(i);
            popItem.showView(popDataMode, llCheckoutPop);
        }
    }

    public void doDiscountChanged(RequestCheckoutParamModel inputEntity
        , ShoppingBagContainerEntity shoppingBag) {
        if(!isShoppingBagDataOk(shoppingBag, "doDiscountChanged()")) return;

        // An unknown pop id makes this a no-op. Otherwise pop data is refreshed first, then the
        // discount choice is copied in. The shipping id is reset to 0 in both the shipping and
        // summary records so the two stay equal, and the summary takes the new bonus id.
        PopModel<PopRecordModel> popMode = getPopModeByPopId(inputEntity.getPopId());
        if(popMode != null) {
            //1.更新PopDataMode缓存数据
            PopDataEntity popData = getPopDataByPopId(shoppingBag,inputEntity.getPopId());
            popMode.setPopData(popData);
            //2.Discount选择当值
            PopRecordDiscountModel discountMode = getDiscountRecord(popMode);
            discountMode.setBonusId(inputEntity.getBonusId());
            discountMode.setCoupon(inputEntity.getCoupon());
            discountMode.setType(inputEntity.getDiscountType());
            //3.重置Shipping选择
            getShippingRecord(popMode).setShippingId(0);
            //4.Summary更新Discount/Shipping选择时需要的数据
            PopRecordSummaryModel summaryMode = getSummaryRecord(popMode);
            summaryMode.setShippingId(0);
            summaryMode.setBonusId(inputEntity.getBonusId());
        }
    }

    public void doShippingChanged(int popId, int checkedShippingId) {
        // Keeps the shipping record and the summary record on the same chosen shipping id.
        PopModel<PopRecordModel> popMode = getPopModeByPopId(popId);
        //Shipping当值
        PopRecordShippingModel shippingMode = getShippingRecord(popMode);
        shippingMode.setShippingId(checkedShippingId);
        //Summary更新选中的ShippingId
        PopRecordSummaryModel summaryMode = getSummaryRecord(popMode);
        summaryMode.setShippingId(checkedShippingId);
    }

    public void doAllPopDataChanged(ShoppingBagContainerEntity shoppingBag) {
        if(!isShoppingBagDataOk(shoppingBag, "doAllPopDataChanged()")
                || getPopModeList() == null) return;

        // Models are matched to the new bag by pop id, and the list is never resized. Pops new to
        // the bag get no model, and a model whose id is missing is reported and keeps its old
        // data. Each matched shipping record gets the bag's address, which is null when the bag
        // has no address data.
        for (int i = 0; i < getPopModeList().size(); i++) {
            PopModel<PopRecordModel> popMode = getPopModeList().get(i);
            PopDataEntity popData = getPopDataByPopId(shoppingBag, popMode.getPopData().getPopId());
            if (popData == null) {
                ToolException.throwIllegalAccessError(PopCenter.class.getSimpleName()
                        , "changeAllPopData() -> popData==null Error!");
                continue;
            }
            popMode.setPopData(popData);
            //更新Shipping地址数据
            getShippingRecord(popMode).setAddressEntity(getAddressEntity(shoppingBag));
        }
    }

    public void changeShippingRecordAddress(AddressEntity addressEntity){
        // A null address is ignored, so existing shipping addresses stay as they were.
        if(getPopModeList() == null || addressEntity == null) return;
        for (int i = 0; i < getPopModeList().size(); i++) {
            PopModel<PopRecordModel> popMode = getPopModeList().get(i);
            getShippingRecord(popMode).setAddressEntity(addressEntity);
        }
    }

    @Nullable
    public PopModel<PopRecordModel> getPopModeByPopId(int popId) {
        // ToolList.isNotEmpty is checked on every pass, so a null list gives null. The first model
        // with a matching pop id is returned.
        for (int i = 0; ToolList.isNotEmpty(getPopModeList()) && i < getPopModeList().size(); i++) {
            PopModel<PopRecordModel> popMode = getPopModeList().get(i);
            if (popId == popMode.getPopData().getPopId()) {
                return popMode;
            }
        }
        return null;
    }

    @Nullable
    private PopDataEntity getPopDataByPopId(ShoppingBagContainerEntity shoppingBag, int popId) {
        if(!isShoppingBagDataOk(shoppingBag, "getPopDataByPopId()")) return null;

        // Returns the first entry in the bag with the pop id, or null if none matches.
        for (int i = 0; i < ToolList.getSize(shoppingBag.getPopDataList()); i++) {
            if (shoppingBag.getPopDataList().get(i).getPopId() == popId) {
                return shoppingBag.getPopDataList().get(i);
            }
        }
        return null;
    }

    @Nullable
    public List<PopModel<PopRecordModel>> getPopModeList() {
        return mPopModeList;
    }

    /**
     * Types 4, 3 and 5 are the keys createRecordSpaArr uses for shipping, discount and summary, so
     * these casts hold for models built here.
     */
    public PopRecordShippingModel getShippingRecord(PopModel<PopRecordModel> popMode){
        return (PopRecordShippingModel) getRecordByType(popMode, (byte) 4);
    }

    public PopRecordDiscountModel getDiscountRecord(PopModel<PopRecordModel> popMode){
        return (PopRecordDiscountModel) getRecordByType(popMode, (byte) 3);
    }

    private PopRecordSummaryModel getSummaryRecord(PopModel<PopRecordModel> popMode){
        return (PopRecordSummaryModel) getRecordByType(popMode, (byte) 5);
    }

    private PopRecordModel getRecordByType(PopModel<PopRecordModel> popMode, byte type){
        // A null model is reported, and null is returned instead of a record.
        if(popMode != null){
            return popMode.getRecordSpaArr().get(type);
        }else{
            ToolException.throwIllegalAccessError(PopCenter.class.getSimpleName()
                    , "getPopItemByType() popMode==null!!!, type:" + type);
            return null;
        }
    }

    @NonNull
    private SparseArray<IPop> createPopItems(@NonNull SparseArray<PopRecordModel> recordSpaArr){
        // Capacity 5 matches the five section kinds below. Each section is stored under its own
        // getType key, so a later section with the same type would replace an earlier one.
        SparseArray<IPop> allPopItemsSpaArr = new SparseArray<>(5);
        setPopRecord(recordSpaArr, allPopItemsSpaArr, new PopSeller());
        setPopRecord(recordSpaArr, allPopItemsSpaArr, new PopGoods(mClickListener, mItemClickListener));
        setPopRecord(recordSpaArr, allPopItemsSpaArr, new PopDiscount(mClickListener));
        setPopRecord(recordSpaArr, allPopItemsSpaArr, new PopShipping(mClickListener));
        setPopRecord(recordSpaArr, allPopItemsSpaArr, new PopSummary());
        return allPopItemsSpaArr;
    }

    private void setPopRecord(SparseArray<PopRecordModel> recordsSpaArr
        , SparseArray<IPop> allPopItemsSpaArr, IPop newPop){
        // The record and the view are paired by the same type key.
        newPop.setRecord(recordsSpaArr.get(newPop.getType()));
        allPopItemsSpaArr.put(newPop.getType(), newPop);
    }

    /**
     * A null bag or an empty pop list is reported with the caller's flag, and false is returned.
     * In the constructor this leaves every field at its default.
     */
    private boolean isShoppingBagDataOk(ShoppingBagContainerEntity shoppingBag, String logFlag) {
        //popDataList为空时数据无意义
        boolean isShoppingBagDataOk =
                shoppingBag != null && !ToolList.isEmpty(shoppingBag.getPopDataList());
        if(!isShoppingBagDataOk){
            ToolException.throwIllegalStateExceptionError(PopCenter.class.getSimpleName(),
                "isShoppingBagDataOk() param shoppingBag data error! flag:" + logFlag
                        + ", bag:" + shoppingBag);
        }
        return isShoppingBagDataOk;
    }

    private AddressEntity getAddressEntity(@NonNull ShoppingBagContainerEntity shoppingBag){
        // Null when the bag carries no address data.
        return shoppingBag.getAddressData() != null
                ? shoppingBag.getAddressData().getUserAddress()
                : null;
    }

    private List<PopModel<PopRecordModel>> createPopModeList(List<PopDataEntity> popDataList) {
        // Builds one model per pop entry, in list order, each with fresh, default-seeded records;
        // an empty or null list yields null.
        if (ToolList.isNotEmpty(popDataList)) {
            List<PopModel<PopRecordModel>> popModelList = new ArrayList<>(popDataList.size());
            for (int i = 0; i < popDataList.size(); i++) {
                PopDataEntity popData = popDataList.get(i);
                PopModel<PopRecordModel> popMode = new PopModel<>(popData, createRecordSpaArr());
                initPopRecordsDefaultValue(popMode.getRecordSpaArr(), popData.getPopId());
                popModelList.add(popMode);
            }
            return popModelList;
        }else{
            return null;
        }
    }

    private SparseArray<PopRecordModel> createRecordSpaArr(){
        // Keys 3, 4 and 5 are the same keys the record getters read.
        SparseArray<PopRecordModel> recordSpaArr = new SparseArray<>(3);
        recordSpaArr.put(3, new PopRecordDiscountModel());
        recordSpaArr.put(4, new PopRecordShippingModel());
        recordSpaArr.put(5, new PopRecordSummaryModel());
        return recordSpaArr;
    }

    private void initPopRecordsDefaultValue(@NonNull SparseArray<PopRecordModel> recordSpaArr, int popId) {
        for (int i = 0; i < recordSpaArr.size(); i++) {
            initRecordItemDefaultData(recordSpaArr.valueAt(i), popId);
        }
    }

    private void initRecordItemDefaultData(PopRecordModel recordMode, int popId) {
        // For pops where isJollyChicSeller holds, discount records get the default bonus and
        // summary records take it as their bonus id, each returning early. Shipping records of
        // every pop get the constructor's address. For other pops only the shipping record is
        // touched.
        if(BusinessCheckout.isJollyChicSeller(popId)){
            if(recordMode instanceof PopRecordDiscountModel){
                ((PopRecordDiscountModel)recordMode).setDefaultBonusId(mDefaultBonusId);
                return;
            }
            if(recordMode instanceof PopRecordSummaryModel){
                ((PopRecordSummaryModel)recordMode).setBonusId(mDefaultBonusId);
                return;
            }
        }
        if (recordMode instanceof PopRecordShippingModel) {
            ((PopRecordShippingModel)recordMode).setAddressEntity(mAddressEntity);
        }
    }

}
