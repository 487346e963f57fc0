package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Request body sent by ShopOperMgrImpl; shopId is a String here, unlike the Long in
 * CommandRequest.
 */
public class ShopOptRequest extends CommonMqRequest implements Serializable{

	private static final long serialVersionUID = 6876573263997543495L;
	
	private String operate;	
	private String shopId;
	
	/**
	 * @return the operate
	 */
	public String getOperate() {
		return operate;
	}
	/**
	 * @param operate the operate to set
	 */
	public void setOperate(String operate) {
		this.operate = operate;
	}
	/**
	 * @return the shopId
	 */
	public String getShopId() {
		return shopId;
	}
	/**
	 * @param shopId the shopId to set
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

}
