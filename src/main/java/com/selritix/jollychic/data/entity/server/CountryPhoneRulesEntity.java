/*
 * Response holding a list of phone-number rules for a country. fastjson binds the JSON key
 * phoneRuleList through the annotated accessors.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CountryPhoneRulesEntity extends ServerResponseEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * Null until set. The setter stores the given list by reference.
	 */
	private ArrayList<AddressItemRuleEntity> phoneRuleList;

    /**
     * fastjson needs a no-argument constructor to create the object before it calls the setter.
     */
    public CountryPhoneRulesEntity(){}
	
	@JSONField(name="phoneRuleList")
	public ArrayList<AddressItemRuleEntity> getPhoneRuleList() {
		return phoneRuleList;
	}

	@JSONField(name="phoneRuleList")
	public void setPhoneRuleList(ArrayList<AddressItemRuleEntity> phoneRuleList) {
		this.phoneRuleList = phoneRuleList;
	}
	
}
