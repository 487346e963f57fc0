/*
 * Empty serializable base type for queue replies, returned by MqCallBack.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

public class CommonMqResponse implements Serializable {

	private static final long serialVersionUID = 1715140947758206242L;

}
