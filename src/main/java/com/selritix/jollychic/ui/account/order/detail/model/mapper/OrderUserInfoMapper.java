/*
 * Provides two conversions of the same order user info bean. transform copies address, contact,
 * tariff and name fields into a fresh OrderUserInfoModel. transform4OrderDetail instead fills
 * extra fields on the bean itself and returns that same object as an AddressModel. Because the
 * second method changes its input, any later reader of the bean sees the copied values.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.order.OrderUserInfoBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;

/**
 * 转换成订单用户信息Model
 */
public class OrderUserInfoMapper {
	
	@NonNull
	public OrderUserInfoModel transform(@NonNull OrderUserInfoBean orderUserInfoBean) {
		OrderUserInfoModel orderUserInfoModel = new OrderUserInfoModel();
		orderUserInfoModel.setConsignee(orderUserInfoBean.getConsignee());
		orderUserInfoModel.setAddress(orderUserInfoBean.getAddress());
		orderUserInfoModel.setCityName(orderUserInfoBean.getCityName());
		orderUserInfoModel.setCountryName(orderUserInfoBean.getCountryName());
		orderUserInfoModel.setProvinceName(orderUserInfoBean.getProvinceName());
		orderUserInfoModel.setPost(orderUserInfoBean.getPost());
		orderUserInfoModel.setMobile(orderUserInfoBean.getMobile());
		orderUserInfoModel.setEmail(orderUserInfoBean.getEmail());

		orderUserInfoModel.setTariffType(orderUserInfoBean.getTariffType());
		orderUserInfoModel.setTariff(orderUserInfoBean.getTariff());
		orderUserInfoModel.setMarks(orderUserInfoBean.getMarks());

		orderUserInfoModel.setDistrictName(orderUserInfoBean.getDistrictName());
		orderUserInfoModel.setLandMark(orderUserInfoBean.getLandMark());
		orderUserInfoModel.setLocationType(orderUserInfoBean.getLocationType());
		orderUserInfoModel.setIsConvenientStoreAddress(orderUserInfoBean.getIsConvenientStoreAddress());
		orderUserInfoModel.setConvenientStoreId(orderUserInfoBean.getConvenientStoreId());
		orderUserInfoModel.setDistrict(orderUserInfoBean.getDistrict());
		orderUserInfoModel.setAddressId(orderUserInfoBean.getAddressId());

		orderUserInfoModel.setFirstName(orderUserInfoBean.getFirstName());
		orderUserInfoModel.setLastName(orderUserInfoBean.getLastName());
		orderUserInfoModel.setIdNumber(orderUserInfoBean.getIdNumber());

		orderUserInfoModel.setUnitNumber(orderUserInfoBean.getUnitNumber());
		return orderUserInfoModel;
	}

	public AddressModel transform4OrderDetail(OrderUserInfoBean orderUserInfoBean) {
		// Each setter copies an existing bean value onto a second field: district to districtId,
		// unitNumber to addressLine2, post to zipcode and tel to phone.
		orderUserInfoBean.setDistrictId(orderUserInfoBean.getDistrict());
		orderUserInfoBean.setAddressLine2(orderUserInfoBean.getUnitNumber());
		orderUserInfoBean.setZipcode(orderUserInfoBean.getPost());
		orderUserInfoBean.setPhone(orderUserInfoBean.getTel());
		// No new object is created: the returned AddressModel is the argument itself, which
		// compiles only because the bean's type is assignable to AddressModel.
		return orderUserInfoBean;
	}

}
