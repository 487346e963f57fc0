/*
 * Serializable bean holding the gateway serial number and key; EmayMgrImpl fills it through the
 * setters by matching query column names to property names.
 */
package com.h3c.o2o.mng.entity;

import java.io.Serializable;

/**
 * Registration with the SMS gateway: serial number and key, as stored in table emay_info.
 */
public class EmayInfo implements Serializable {

	private static final long serialVersionUID = 2904781553409264120L;

	private String sn;
	/**
	 * Filled from column emay_key, which the query in EmayMgrImpl renames to key.
	 */
	private String key;

	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}

}
