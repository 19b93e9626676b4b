/*
 * Carries a zone name and a time value from the server as unparsed strings. The two-argument
 * constructor sets both, while the no-argument one leaves them null for setters to fill.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class TimeZoneEntity extends ServerResponseEntity {

	private static final long serialVersionUID = 1L;

	/** 参数名是（GMT 和 UTC）标准时间 */
	private String zoneName;
	/** 服务器时间 */
	private String zoneTime;

	public TimeZoneEntity(){
	}

	public TimeZoneEntity(String zoneName, String zoneTime) {
		super();
		this.zoneName = zoneName;
		this.zoneTime = zoneTime;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getZoneTime() {
		return zoneTime;
	}

	public void setZoneTime(String zoneTime) {
		this.zoneTime = zoneTime;
	}

}
