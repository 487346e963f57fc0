/*
 * Reply body adding only an error code to the common reply fields; CommandCallBack sets 0 or 1
 * from the boolean result of ShopOperMgr.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Reply of CommandListener and PortalMqListener; errorCode 0 means the command was carried out.
 */
public class CommandResponse extends CommonMqResponse implements Serializable {

	private static final long serialVersionUID = 3120497655208165734L;

	/**
	 * Boxed, so it reads null when never set, although CommandCallBack always sets it.
	 */
	private Integer errorCode;

	public Integer getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

}
