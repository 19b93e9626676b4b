/*
 * Builds Volley string requests for the address endpoints: phone rules, countries, child regions,
 * adding or editing an address, and saving an ID number. Calls without inputs go through
 * buildSimpleRequest. The others fill a HashMap and hand it, with the endpoint, to
 * buildPostRequest; both builders are inherited from ApiRequestBase. Each method only constructs
 * and returns a request, and the class keeps no fields, so calls need no set order.
 */
package com.selritix.jollychic.data.net.remote.impl;

import com.selritix.jollychic.data.net.Urls;
import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.AddressRemoteApi;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase.AddOrEditAddressRequestValues;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.HashMap;

public class AddressRemote extends ApiRequestBase implements AddressRemoteApi {

	public AddressRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getPhoneRulesList() {
		return buildSimpleRequest(NetUrls.GET_PHONE_RULES_LIST);
	}

	@Override
	public com.android.volley.request.base.Request<String> addOrEditAddress(@NonNull AddOrEditAddressRequestValues requestValues) {

		AddressModel address = requestValues.getAddress();

		// An initial capacity of 20 rounds up to a 32-slot table, which holds 24 entries at the
		// default 0.75 load factor before it resizes.
		HashMap<String, Object> params = new HashMap<>(20);

		// Only a positive status is sent; a zero or negative value leaves "onlyRegion" out rather
		// than sending it.
		if (requestValues.getStatus() > 0) {
			params.put("onlyRegion", requestValues.getStatus());
		}

		// Any return value of the helper is not used, so the address fields reach the request only
		// by being written into params here, beside any "onlyRegion" entry.
		new AddressFormHelper().fillAddressParams(params, address, requestValues.getAddressType());

		return buildPostRequest(NetUrls.ADD_OR_EDIT_ADDRESS, params);
	}

	@Override
	public com.android.volley.request.base.Request<String> saveIdNumber(IdNumberParams params) {
		// The keys and the values are listed in matching order, so adding or moving one means
		// changing the other the same way.
		String[] paramsKeys = asStringArray(
				"countryId", "addressId", "idNumber");

		Object[] paramsValues = asObjectArray(
				params.getAddressId(), params.getMemberId(), params.getIdNumber());

		HashMap<String, Object> paramsMap = arraysToParamMap(
				NetUrls.SAVE_ID_NUMBER, paramsKeys, paramsValues);

		return buildPostRequest(NetUrls.SAVE_ID_NUMBER, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getRegionList(int parentId) {
		// The time stamp makes each region URL distinct; "seq" carries parentId again.
		HashMap<String, Object> paramsMap = arraysToParamMap(Urls.URL_ADDR_REGION,
				asStringArray("parentId", "seq"), asObjectArray(parentId, parentId));
		// The map is built against the bare URL, while the request goes to that URL with the time
		// stamp as its query.
		return buildPostRequest(Urls.URL_ADDR_REGION + "?" + System.currentTimeMillis(), paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getCountryList() {
		return buildSimpleRequest(Urls.URL_ADDR_ALLCOUNTRY);
	}

}
