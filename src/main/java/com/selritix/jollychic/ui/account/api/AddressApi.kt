/*
 * Builds request objects for the address book, region pickers, geocoding lookups and pickup
 * points, each typed to the bean its response is parsed into. Every path is resolved against the
 * same host through AppHost.app2. Simple calls start from the URL and bean class and chain add for
 * each field, while form-heavy calls pass a params object to the constructor. JvmName makes Java
 * callers see these top-level functions as static methods of AddressApi.
 */
@file:JvmName("AddressApi")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressDetailByLatLngBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressLatLngBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean
import com.selritix.jollychic.ui.account.address.add.entity.CurrentUserCountryBean
import com.selritix.jollychic.ui.account.address.add.entity.GetAddressRecommendParams
import com.selritix.jollychic.ui.account.address.book.entity.AddressDeleteBean
import com.selritix.jollychic.ui.account.address.book.entity.AddressListBean
import com.selritix.jollychic.ui.account.address.pickup.entity.AddPickupLocationParams
import com.selritix.jollychic.ui.account.address.pickup.entity.PickupLocationContainerBean
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean

import java.util.HashMap

/*
 * Describe: 地址
 */

/**
 * 获取地址推荐
 */
fun getAddressRecommend(requestParams: GetAddressRecommendParams)
        : Request<AddressRecommendBean> {
    // The whole params object is handed to the constructor instead of chaining add, so
    // GetAddressRecommendParams alone decides which fields go out.
    return Request(AppHost.app2("/address/getAddressRecommend.do"), requestParams, AddressRecommendBean::class.java)
}

/**
 * 根据经纬度获取地址信息
 */
fun getGoogleGeocodeByLatlng(latLng: String, requestType: Int)
        : Request<AddressDetailByLatLngBean> {
    // The seq field carries requestType unchanged, whereas the delete, default-address and region
    // calls below fill seq with the same ID they send.
    return Request(AppHost.app2("/address/getGoogleGeocodeByLatlng.do"), AddressDetailByLatLngBean::class.java)
            .add("latlng", latLng)
            .add("seq", requestType)
}

/**
 * 根据城市获取经纬度
 */
fun getGoogleGeocodeByAddress(cityId: Int)
        : Request<AddressLatLngBean> {
    return Request(AppHost.app2("/address/getGoogleGeocodeByAddress.do"), AddressLatLngBean::class.java)
            .add("cityId", cityId)
}

/**
 * 获取当前用户所在国家
 */
fun getCurrentUserCountry()
        : Request<CurrentUserCountryBean> {
    // Sends no fields of its own; the explicit type argument only repeats what the class argument
    // already fixes.
    return Request<CurrentUserCountryBean>(AppHost.app2("/address/getCurrentUserCountry.do"), CurrentUserCountryBean::class.java)
}

/**
 * 地址-根据父亲节点ID-zone
 */
fun getRegionByParent(parentId: Int)
        : Request<AddressRegionListBean> {
    // The current time in milliseconds is appended after the question mark, so the URL differs on
    // every call, even for two lookups of the same parent. parentId is sent twice, once as
    // parentId and once as seq.
    return Request(AppHost.app2("/address/getRegionByParentNew.do?" + System.currentTimeMillis()), AddressRegionListBean::class.java)
            .add("parentId", parentId)
            .add("seq", parentId)
}

/**
 * 获取所有国家
 */
fun getAllCountry()
        : Request<AddressRegionListBean> {
    return Request(AppHost.app2("/address/getAllCountryNew.do"), AddressRegionListBean::class.java)
}

/**
 * Pickup城市或国家列表接口
 */
fun getPickupCities(countryId: Int, provinceId: Int)
        : Request<AddressRegionListBean> {
    // Both IDs are non-null Ints and are always sent, so a caller has to supply a provinceId value
    // even when only the country matters.
    return Request(AppHost.app2("/address/pickupCities.do"), AddressRegionListBean::class.java)
            .add("countryId",countryId)
            .add("provinceId",provinceId)
}

/**
 * 删除地址信息
 */
fun deleteUserAddress(addressId: Int)
        : Request<AddressDeleteBean> {
    // The address ID doubles as seq, the same pairing used by setDefaultAddress.
    return Request(AppHost.app2("/address/delUserAddress.do"), AddressDeleteBean::class.java)
            .add("seq", addressId)
            .add("addressId", addressId)
}

/**
 * 设为默认地址
 */
fun setDefaultAddress(addressId: Int)
        : Request<AddOrEditAddressBean> {
    return Request(AppHost.app2("/address/setDefaultAddress.do"), AddOrEditAddressBean::class.java)
            .add("addressId", addressId)
            .add("seq", addressId)
}

/**
 * 获取地址列表
 */
fun getUserAddress(enablePickup:Boolean): Request<AddressListBean> {
    // enablePickup is added as a Boolean value, and the same endpoint and bean serve both
    // settings.
    return Request(AppHost.app2("/address/getUserAddressNew.do"), AddressListBean::class.java)
            .add("enablePickup", enablePickup)
}

/**
 * 获取pickup list列表数据
 */
fun getPickupLocations(cityId: Int):Request<PickupLocationContainerBean> {
    return Request(AppHost.app2("/address/getPickupLocations.do"), PickupLocationContainerBean::class.java)
            .add("cityId",cityId)
}

/**
 * 添加一个pickup
 */
fun addPickupLocation(params: AddPickupLocationParams):Request<AddOrEditAddressBean> {
    return Request(AppHost.app2("/address/addPickupLocation.do"), params, AddOrEditAddressBean::class.java)
}

/**
 * 添加或编辑地址
 */
fun editUserAddress(params: HashMap<String, Any>): Request<AddOrEditAddressBean> {
    // Takes a raw HashMap, so neither keys nor value types are checked at compile time; adding and
    // editing share this one endpoint.
    return Request(AppHost.app2("/address/editUserAddress.do"), params, AddOrEditAddressBean::class.java)
}
