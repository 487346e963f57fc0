/*
 * Reply body with a boxed error code; O2owsmStub sets 0 when both shop id and operation are
 * non-empty, otherwise 1.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Reply of o2owsm to a ShopOptRequest; errorCode 0 means success.
 */
public class ShopOptResponse extends CommonMqResponse implements Serializable {

	private static final long serialVersionUID = -7140328511472620939L;

	private Integer errorCode;

	public Integer getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

}
