/*
 * Builds the requests for the address book: reading the default address, the default country and
 * the free-shipping info, listing saved addresses, listing countries and their states or cities,
 * adding, editing and deleting an address, and reading per-country phone rules. Each method passes
 * a URL, the caller's two listeners, the entity class for the response and an optional parameter
 * map to the ProtocolBase senders. Only the country list goes out by GET; the rest are JSON POSTs.
 * Add and edit share one URL and one builder, and addAddEditParamsMap adds the optional fields to
 * the map after the fixed ones.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.AddressListEntity;
import com.selritix.jollychic.data.entity.server.CountryPhoneRulesEntity;
import com.selritix.jollychic.data.entity.server.DefaultAddressEntity;
import com.selritix.jollychic.data.entity.server.DefaultCountryEntity;
import com.selritix.jollychic.data.entity.server.FreeShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.util.HashMap;

/**
 * 收货地址协议接口
 * */
public class ProtocolAddress extends ProtocolBase {
    /**
     * Sent as "opType" in getRequestAddOrEditAddress; only OPT_EDIT makes addAddEditParamsMap add
     * "addressId".
     */
    public static final String OPT_ADD = "1";//添加
    public static final String OPT_EDIT = "2";//编辑

	/**
	 * 获取默认收货地址
	 * */
    public static Request<String> getRequestDefaultAdr(Response.JListener<String> respListener, Response.ErrorListener errorListener) {

		// A null map means no custom parameters are passed; the response is read into
		// DefaultAddressEntity.
		return sendJsonByPost4FastJson(Urls.URL_ADDR_DEFAULT, respListener, errorListener, DefaultAddressEntity.class, null);
    }

	/**
	 * 获取免邮信息
	 * */
	public static Request<String> getRequestFreeShippingInfo(Response.JListener<String> respListener, Response.ErrorListener errorListener) {

		return sendJsonByPost4FastJson(Urls.URL_GET_FREE_SHIP, respListener, errorListener, FreeShippingInfoEntity.class, null);
	}
    
    public static Request<String> getDefaultCountry(Response.JListener<String> respListener, Response.ErrorListener errorListener){
        return sendJsonByPost4FastJson(Urls.URL_ADDR_DEFAULT_COUNTRY, respListener, errorListener, DefaultCountryEntity.class, null);
    }

    /**获取地址列表*/
	public static Request<String> getAddressList(Response.JListener<String> respListener,Response.ErrorListener errorListener) {

		return sendJsonByPost4FastJson(Urls.URL_ADDR_LIST, respListener, errorListener, AddressListEntity.class, null);
	}

	/**
	 * 获取国家地址列表
	 * */
	public static Request<String> getRegionList(Response.JListener<String> respListener,Response.ErrorListener errorListener){

		// The only GET in this class; it takes no parameters.
		return sendUrlByGet4FastJson(Urls.URL_ADDR_ALLCOUNTRY, respListener, errorListener, RegionContainerEntity.class, null);
	}

    public static Request<String> getStateOrCityList(int parentId, Response.JListener<String> respListener, Response.ErrorListener errorListener){
		// Appending the current time in milliseconds as a query string makes every request URL
		// differ, for example "...?1700000000000". parentId is sent twice, under "parentId" and
		// "seq".
		return sendJsonByPost4FastJson(Urls.URL_ADDR_REGION + "?" + System.currentTimeMillis(), respListener, errorListener, RegionContainerEntity.class
				, changeCustomParamsArr2Map(Urls.URL_ADDR_REGION, getParamsKeyArr("parentId", "seq"), getParamsValueArr(parentId, parentId)));
    }

    /**
     * 增加/编辑地址
     */
    public static Request<String> getRequestAddOrEditAddress(AddressEntity address, String optType
			, Response.JListener<String> respListener, Response.ErrorListener errorListener) {
		// The ten keys pair with the ten values by position, so a key added here needs its value
		// at the same index; optType goes in as "opType".
		HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ADDR_EDIT
				, getParamsKeyArr("firstName", "lastName", "address", "zipcode", "email", "countryId", "mobile"
						, "isDefault", "opType", "locationType")
				, getParamsValueArr(address.getFirstName(), address.getLastName(), address.getAddress(), address.getZipcode()
						, address.getEmail(), address.getCountryId(), address.getMobile()
						, address.getIsDefault(), optType, address.getLocationType()));
		// Optional and conditional fields go into the same map after the fixed ones, so one map
		// holds everything sent.
		addAddEditParamsMap(customParamsMap, address, optType);

		return sendJsonByPost4FastJson(Urls.URL_ADDR_EDIT, respListener, errorListener, AddressEntity.class, customParamsMap);
	}

      /**删除地址*/
    public static Request<String> getRequestDeleteAddress(int addressId, Response.JListener<String> respListener
            , Response.ErrorListener errorListener) {

		// addressId is sent under both "addressId" and "seq", and the response is read as a plain
		// ServerResponseEntity.
		return sendJsonByPost4FastJson(Urls.URL_ADDR_DELETE, respListener, errorListener, ServerResponseEntity.class
				, changeCustomParamsArr2Map(Urls.URL_ADDR_DELETE, getParamsKeyArr("addressId", "seq")
						, getParamsValueArr(addressId, addressId)));
    }

	/**
	 * 获取国家电话规则
	 * */
	public static Request<String> getCountryPhoneRules(Response.JListener<String> respListener, Response.ErrorListener errorListener) {

		return sendJsonByPost4FastJson(Urls.URL_ADDRESS_COUNTRY_PHONE_RULES, respListener, errorListener, CountryPhoneRulesEntity.class, null);
	}
	
	/**
	 * 为添加或修改地址接口添加hashmap参数
	 * */
	private static void addAddEditParamsMap(HashMap<String, String> customParamsMap, AddressEntity address, String optType) {

		// Text fields are put only when non-empty, so a blank field is left out of the request
		// rather than sent as "".
		if (!TextUtils.isEmpty(address.getAddressLine2())) {
			customParamsMap.put("addressLine2", address.getAddressLine2());
		}

		// A known city is sent by id. With no id (0), the name is sent and cityId is forced to
		// "0". For example, cityId 0 and cityName "Riyadh" give cityName=Riyadh, cityId=0.
		if (address.getCityId() != 0) {
			customParamsMap.put("cityId", String.valueOf(address.getCityId()));

		} else {
			customParamsMap.put("cityName", address.getCityName());
			customParamsMap.put("cityId", "0");
		}

		// Provinces follow the city rule: a non-zero id is sent alone, otherwise the name is sent
		// with provinceId "0".
		if (address.getProvinceId() != 0) {
			customParamsMap.put("provinceId", String.valueOf(address.getProvinceId()));

		} else {
			customParamsMap.put("provinceName", address.getProvinceName());
			customParamsMap.put("provinceId", "0");
		}

		if (!TextUtils.isEmpty(address.getMarks())) {
			customParamsMap.put("marks", address.getMarks());
		}

		// optType must not be null, because equals is called on it. Only an edit carries
		// addressId, so an add never names an existing address.
		if (optType.equals(OPT_EDIT)) {
			customParamsMap.put("addressId", String.valueOf(address.getAddressId()));
		}

		if (!TextUtils.isEmpty(address.getTariff())) {
			customParamsMap.put("tariff", address.getTariff());
		}

		if (!TextUtils.isEmpty(address.getTariffType())) {
			customParamsMap.put("tariffType", address.getTariffType());
		}

		// districtId is sent only with a non-empty districtName, so a district id with a blank
		// name is left out.
		if (!TextUtils.isEmpty(address.getDistrictName())) {
			customParamsMap.put("districtName", address.getDistrictName());
			customParamsMap.put("districtId", String.valueOf(address.getDistrictId()));
		}

		// The value comes from getIdNumberOrigin but is sent under the key "idNumber".
		if (!TextUtils.isEmpty(address.getIdNumberOrigin())) {
			customParamsMap.put("idNumber", address.getIdNumberOrigin());
		}

		if (!TextUtils.isEmpty(address.getLandMark())) {
			customParamsMap.put("landMark", address.getLandMark());
		}

		// Unlike the other optional fields, phone is always present, sent as "" when the address
		// has none.
		customParamsMap.put("phone", TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone());
    }
}
