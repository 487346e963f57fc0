/*
 * Reply body with a primitive retCode, so a reply whose code was never set reads 0, the same value
 * as a successful send.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Reply of SendEmayMsgListener: the gateway's code, 0 when sent, -1 on any exception.
 */
public class MsgResponse extends CommonMqResponse implements Serializable {

	private static final long serialVersionUID = -1873602519046627302L;

	private int retCode;

	public int getRetCode() {
		return retCode;
	}
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

}
