/*
 * Server response carrying a list of addresses. fastjson binds the JSON key "userAddress" to
 * mAddressList through the annotated getter and setter.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class AddressListEntity extends ServerResponseEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until a response supplies "userAddress", so check it before iterating.
	 */
	private ArrayList<AddressEntity> mAddressList;
	
	/**
	 * The getter and setter both name "userAddress"; changing only one would make reading and
	 * writing use different keys.
	 */
	@JSONField(name="userAddress")
	public ArrayList<AddressEntity> getAddressList() {
		return mAddressList;
	}
	@JSONField(name="userAddress")
	public void setAddressList(ArrayList<AddressEntity> addressList) {
		mAddressList = addressList;
	}
	
}
