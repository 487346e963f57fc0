/*
 * Hook the listeners delegate to, turning a request body into a reply.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.CommonMqRequest;
import com.h3c.o2o.mng.rabbitmq.entity.CommonMqResponse;

public interface MqCallBack {

	CommonMqResponse handleMessage(CommonMqRequest param);
}
