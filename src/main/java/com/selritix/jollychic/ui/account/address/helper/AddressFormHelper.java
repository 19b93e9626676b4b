/*
 * Holds the shared logic of the address add and edit screens. It caches region lists by sequence
 * number and picks a country's lat/lng entry from server config. It turns an AddressModel into
 * request parameter maps and formats messages so that inserted values are bold. State lives in
 * three fields: regionCache, the lazily parsed latLngList, and latLng. Both selectLatLngByCountry
 * and alignViewBelow set latLng, so getLatLng reflects whichever of them ran last. buildEditParams
 * and buildAddressParams both go through fillAddressParams, and its opType decides whether
 * addressId is sent.
 */
package com.selritix.jollychic.ui.account.address.helper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.add.model.EditAddressOrderInfo;
import com.selritix.jollychic.ui.account.address.add.model.LatLngWithCountryIdModel;
import com.selritix.jollychic.ui.account.address.base.ICountlySendForAddressItem;
import com.selritix.jollychic.ui.account.address.book.model.DefaultAddressConfigModel;
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressFormHelper {

    private static final String NO_INPUT = "";
    /**
     * Used both as the cache's initial capacity and as the size checked by trimCache.
     */
    private static final int AREA_CACHE_COUNT = 4;

    /**
     * Region lists keyed by their seq; getRegionCache creates the array on first access.
     */
    private SparseArray<AddressRegionListBean> regionCache;

    /**
     * Parsed from server config on first use by getLatLngList; it stays null while parsing yields
     * null.
     */
    private List<LatLngWithCountryIdModel> latLngList;

    /**
     * Entry chosen by the last selectLatLngByCountry call, or null when that country had no entry;
     * getLatLng reads it.
     */
    private LatLngWithCountryIdModel latLng;

    @NonNull
    public List<LinearLayoutAddressBase> toBaseList(LinearLayoutAddressBase... array) {
        // Null arguments are dropped, so the list can be shorter than the array passed in.
        return Stream.of(array).withoutNulls().toList();
    }

    public void cacheRegion(AddressRegionListBean result) {
        // Results that are null or have a seq of zero or below are ignored, and a repeated seq
        // replaces the earlier entry.
        if (result != null && result.getSeq() > 0) {
            trimCache();

            getRegionCache().put(result.getSeq(), result);
        }
    }

    @Nullable
    public AddressRegionListBean getCachedRegion(int seq) {
        return getRegionCache().get(seq);
    }

    public void removeCachedRegion(int seq) {
        getRegionCache().remove(seq);
    }

    public void openStoreTypePage(@NonNull IBaseView baseView) {
        // Opens the in-app web view route on NetUrls.CONTACT_US_URL, titled with the
        // select_store_type string.
        final String title = baseView.getActivityCtx().getString(R.string.select_store_type);

        baseView.getNavi().go("/app/ui/other/func/webview/ActivityWebView",
                new WebViewParams.Builder(NetUrls.CONTACT_US_URL).setTitle(title).build());
    }

    public void clearValueTexts(LinearLayoutAddressItem... people) {
        Stream.of(people).forEach(LinearLayoutAddressItem::clearValueText);
    }

    public String truncateMobile(String currNumber) {
        // Only numbers longer than 11 characters are cut to their first 11, so "123456789012"
        // becomes "12345678901"; null and empty values come back unchanged.
        if(!TextUtils.isEmpty(currNumber) && currNumber.length() > 11) {
            return currNumber.substring(0,11);
        }
        return currNumber;
    }

    public String mergeAddressLine(String preString, String currString) {
        // When both inputs are null or empty, the result is "".
        if(TextUtils.isEmpty(preString) && TextUtils.isEmpty(currString)){
            return NO_INPUT;
        }
        String lastString = currString;
        // A shorter current text is padded with the previous text's tail past its length, so
        // previous "abcdef" and current "xy" give "xycdef"; a current text of equal or greater
        // length is returned as it is.
        if (currString.length() < preString.length()) {
            lastString = currString + preString.substring(currString.length());
        }
        return lastString;
    }

    /*
     * Looks up the configured lat/lng entry of the given country and keeps it;
     * returns whether such an entry exists
     */
    public boolean selectLatLngByCountry(int cid) {
        // A miss stores null, so an entry from an earlier country is not kept; with duplicate
        // country ids the first matching entry wins.
        latLng = Stream.of(getLatLngList()).filter((Predicate<LatLngWithCountryIdModel>) model -> cid == model.getCountryId()).findFirst().orElse(null);

        return latLng != null;
    }

    @NonNull
    public String getLatLng() {
        // Returns an empty string when no entry is selected.
        return latLng == null ? "" : latLng.getLatlng();
    }

    public void alignViewBelow(int cid, RelativeLayout alignParent, View child) {
        // The child must carry RelativeLayout params, and the cast below relies on that.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();

        // The call also selects cid's lat/lng entry, so getLatLng afterwards refers to this
        // country. With such an entry, or when alignParent is not visible, the child goes below
        // the title container; otherwise it goes below alignParent.
        int alignId = selectLatLngByCountry(cid) || alignParent.getVisibility() != View.VISIBLE ? R.id.m_base_tb_title_container : alignParent.getId();

        params.addRule(RelativeLayout.BELOW, alignId);
        child.setLayoutParams(params);
    }

    // some countries are special
    public boolean isSpecialCountry(int countryId) {
        return AddressUtil.isCountry1876Group(countryId) ||
                countryId == 1924 ||
                countryId == 1868 ||
                countryId == 1879 ||
                countryId == 1863 ||
                countryId == 1877 ||
                countryId == 1861;
    }

    public boolean isCountryEnabled(int countryId) {
        // Delegates entirely to AddressUtil.isSpecialAddressCountry.
        return AddressUtil.isSpecialAddressCountry(countryId);
    }

    public boolean isDefaultAddressSelected() {
        // The server-config JSON is parsed again on every call, and the result is false when
        // parsing yields null.
        String defaultAddressJson = ServerConfigPrefs.getInstance().getDefaultAddress();
        DefaultAddressConfigModel defaultAddressConfigModel = JSONObject.parseObject(defaultAddressJson, DefaultAddressConfigModel.class);

        return defaultAddressConfigModel != null && defaultAddressConfigModel.isDefaultSelect();
    }

    public void bindCountlyEvents(ICountlySendForAddressItem registerCountlySend, LinearLayoutAddressItem[] linearLayoutAddressItems, String[] tags) {
        // Null or empty inputs skip all binding.
        if (registerCountlySend == null || linearLayoutAddressItems == null || linearLayoutAddressItems.length == 0 || tags == null || tags.length == 0) {
            return;
        }
        // forEachIndexed keeps the index of null items, so tags[i] still lines up with item i.
        // With three items and two tags, all three items get the sender and the third gets no
        // event-name tag.
        Stream.of(linearLayoutAddressItems).forEachIndexed((index, element) -> OptionalValue.of(element).ifPresent(target -> {
            if (tags.length > index) {
                element.setTag(R.id.tag_id_event_name, tags[index]);
            }
            element.setRegisterCountlySend(registerCountlySend);
        }));
    }

    /**
     * Format the text as bold
     *
     * @param originalData "{1}{2}, your address "{3}" exit"
     * @param args         Sam, 123456, address
     */
    @NonNull
    public CharSequence formatBoldPlaceholders(@Nullable String originalData, @Nullable List<String> args) {
        // A null or empty template yields ""; without args the template is returned as plain text
        // with nothing bold.
        if (StringUtils.isEmpty(originalData)) {
            return NO_INPUT;
        }
        if (CollectionUtil.isEmpty(args)) {
            return originalData;
        }

        // replacement text -> its start index in the formatted text
        HashMap<String, Integer> lengthPlace = new HashMap<>(args.size());
        String content = originalData;
        // Placeholder {i+1} takes args[i], and a placeholder that is absent leaves its arg unused.
        // Traced on the documented example: {1} at 0 records Sam at 0; {2} then sits at 3 and
        // records 123456 at 3; {3} sits at 25 and records address at 25. The bold ranges come out
        // as 0–3, 3–9 and 25–32.
        for (int i = 0; i < args.size(); i++) {
            final String place = "{" + (i + 1) + "}";
            String s = args.get(i);
            // Only the first occurrence's index is recorded for bolding, while replace below
            // substitutes every occurrence.
            int indexBefore = content.indexOf(place);

            if (indexBefore < 0) {
                continue;
            }

            // Recording has to happen before the replace, because indexBefore is measured in the
            // text that still holds the placeholder.
            recordPlace(lengthPlace, indexBefore, s, place);
            content = content.replace(place, s);
        }
        return applyBoldSpans(content, lengthPlace);
    }

    /**
     * Makes every recorded replacement text bold at its recorded index
     */
    @NonNull
    private CharSequence applyBoldSpans(String data, @NonNull Map<String, Integer> lengthPlace) {
        final SpannableString spanData = new SpannableString(data);
        // Each span runs from the recorded index for the text's length; EXCLUSIVE_EXCLUSIVE keeps
        // text inserted later at either edge unbolded.
        Stream.of(lengthPlace).forEach(entry -> spanData.setSpan(new StyleSpan(Typeface.BOLD), entry.getValue(), entry.getValue() + entry.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        return spanData;
    }

    /**
     * Placeholders are replaced one at a time, so indexes recorded earlier are moved by the length difference
     */
    private void recordPlace(@NonNull Map<String, Integer> lengthPlace, int indexBefore, String s, String place) {
        if (!lengthPlace.isEmpty()) {
            //earlier data only need append length diff
            Stream.of(lengthPlace).forEach(entry -> {
                // Only entries after the placeholder move. For template "{2} and {1}" with args
                // "A" and "Bo", A is recorded at 8; replacing {2} at 0 shifts it by 2−3 to 7,
                // which matches "Bo and A".
                if (entry.getValue() > indexBefore) {
                    entry.setValue(entry.getValue() + s.length() - place.length());
                }
            });
        }

        // Entries are keyed by text, so an equal replacement overwrites the earlier entry and only
        // its latest index is bolded.
        lengthPlace.put(s, indexBefore);
    }

    private void trimCache() {
        if (getRegionCache().size() > AREA_CACHE_COUNT) {
            getRegionCache().remove(0);
        }
    }

    @NonNull
    private SparseArray<AddressRegionListBean> getRegionCache() {
        if (regionCache == null) {
            regionCache = new SparseArray<>(AREA_CACHE_COUNT);
        }
        return regionCache;
    }

    @NonNull
    private List<LatLngWithCountryIdModel> getLatLngList() {
        if (latLngList == null) {
            // If the parse returns null, the field stays null and parsing is tried again on the
            // next call.
            latLngList = JSON.parseArray(ServerConfigPrefs.getInstance().getLatlngList(), LatLngWithCountryIdModel.class);
        }
        // A fresh empty list stands in for a failed parse, so callers never receive null.
        return latLngList == null ? ToolListExt.createEmptyArrayList() : latLngList;
    }

    public HashMap<String, Object> buildEditParams(AddressModel address, EditAddressOrderInfo orderInfo) {
        HashMap<String, Object> params = new HashMap<>(20);
        // The order fields are followed by the address sent as opType 2, so addressId is included.
        params.put("orderId", orderInfo.getOrderId());
        params.put("orderSn", orderInfo.getOrderSn());
        params.put("isAddressProblemFlag", orderInfo.getIsAddressProblemFlag());

        fillAddressParams(params, address, 2);

        return params;
    }

    public HashMap<String, Object> buildAddressParams(AddressModel address, int actType) {
        HashMap<String, Object> params = new HashMap<>(20);

        // An actType of 0 becomes opType 1, and any other value becomes 2.
        fillAddressParams(params, address, actType != 0 ? 2 : 1);

        return params;
    }

    public void fillAddressParams(HashMap<String, Object> params, AddressModel address, int actType) {
        // These keys are always put; the optional text fields further down are added only when
        // non-empty.
        params.put("firstName", address.getFirstName());
        params.put("lastName", address.getLastName());
        params.put("address", address.getAddress());
        params.put("zipcode", address.getZipcode());
        params.put("email", address.getEmail());
        params.put("countryId", address.getCountryId());
        params.put("mobile", address.getMobile());
        params.put("isDefault", address.getIsDefault());
        params.put("opType", actType);
        params.put("locationType", address.getLocationType());
        params.put("addressType", 1);
        if (!TextUtils.isEmpty(address.getAddressLine2())) {
            params.put("addressLine2", address.getAddressLine2());
        }

        // A zero id means no city was chosen from the list: the typed cityName is sent along with
        // cityId 0, so cityId is always present. The province below follows the same rule.
        if (address.getCityId() != 0) {
            params.put("cityId", address.getCityId());
        } else {
            params.put("cityName", address.getCityName());
            params.put("cityId", 0);
        }

        if (address.getProvinceId() != 0) {
            params.put("provinceId", address.getProvinceId());
        } else {
            params.put("provinceName", address.getProvinceName());
            params.put("provinceId", 0);
        }

        if (!TextUtils.isEmpty(address.getMarks())) {
            params.put("marks", address.getMarks());
        }

        // Only opType 2 sends addressId.
        if (actType == 2) {
            params.put("addressId", address.getAddressId());
        }

        if (!TextUtils.isEmpty(address.getTariff())) {
            params.put("tariff", address.getTariff());
        }

        if (!TextUtils.isEmpty(address.getTariffType())) {
            params.put("tariffType", address.getTariffType());
        }

        // districtId is sent only together with a non-empty districtName.
        if(!TextUtils.isEmpty(address.getDistrictName())){
            params.put("districtName", address.getDistrictName());
            params.put("districtId", address.getDistrictId());
        }

        if(!TextUtils.isEmpty(address.getIdNumberOrigin())){
            params.put("idNumber", address.getIdNumberOrigin());
        }

        if(!TextUtils.isEmpty(address.getLandMark())){
            params.put("landMark", address.getLandMark());
        }

        if(!TextUtils.isEmpty(address.getMiddleName())){
            params.put("middleName", address.getMiddleName());
        }

        // latlng and phone are always present, sent as "" when empty or null.
        params.put("latlng", TextUtils.isEmpty(address.getLatLng()) ? "" : address.getLatLng());
        params.put("phone", TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone());
    }

    @NonNull
    public boolean isAddOperation(@NonNull int actType) {
        return actType == 1;
    }
}
