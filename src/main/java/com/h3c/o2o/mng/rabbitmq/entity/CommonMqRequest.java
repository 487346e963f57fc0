/*
 * Empty serializable base type for queue request bodies, taken by MqCallBack.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

public class CommonMqRequest implements Serializable {

	private static final long serialVersionUID = 7253849738420510107L;

}
