/*
 * Response holding the time tabs of a flash sale. tabList is null until set and is stored by
 * reference, not copied.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.TimeTabEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class FlashSaleTabEntity extends ServerResponseEntity{

	private static final long serialVersionUID = 1L;
	private ArrayList<TimeTabEntity> tabList;

	public ArrayList<TimeTabEntity> getTabList() {
		return tabList;
	}

	public void setTabList(ArrayList<TimeTabEntity> tabList) {
		this.tabList = tabList;
	}
	
}
