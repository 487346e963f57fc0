/*
 * Reply body with a boxed error code; O2owsmStub sets 0 when the ssid id is non-null and the
 * operation type is non-empty, otherwise 1.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Reply of o2owsm to an SsidOptRequest; errorCode 0 means success.
 */
public class SsidOptResponse extends CommonMqResponse implements Serializable {

	private static final long serialVersionUID = 5526894027113498861L;

	private Integer errorCode;

	public Integer getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

}
