/*
 * Request body carrying a Long shop id and a command line string, adding just these two fields to
 * the shared request base type so it can pass through MqCallBack.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

public class CommandRequest extends CommonMqRequest implements Serializable {

	private static final long serialVersionUID = -2458274422266986518L;  

	private Long shopId;  
    private String cmdline;
    
    
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	/**
	 * @return the cmdline
	 */
	public String getCmdline() {
		return cmdline;
	}
	/**
	 * @param cmdline the cmdline to set
	 */
	public void setCmdline(String cmdline) {
		this.cmdline = cmdline;
	}
	
}
