package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Request body sent by SsidOperMgrImpl, carrying the ssidInfoId and operType passed to
 * sendSsidOperMsg.
 */
public class SsidOptRequest  extends CommonMqRequest implements Serializable {


	private static final long serialVersionUID = -5588616873654964872L;
	
	private String operType;	
	private Long ssidInfoId;
	/**
	 * @return the operType
	 */
	public String getOperType() {
		return operType;
	}
	/**
	 * @param operType the operType to set
	 */
	public void setOperType(String operType) {
		this.operType = operType;
	}
	/**
	 * @return the ssidInfoId
	 */
	public Long getSsidInfoId() {
		return ssidInfoId;
	}
	/**
	 * @param ssidInfoId the ssidInfoId to set
	 */
	public void setSsidInfoId(Long ssidInfoId) {
		this.ssidInfoId = ssidInfoId;
	}
 
}
