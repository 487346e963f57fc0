/*
 * Receives a PortalMqRequest body and passes it to the injected MqCallBack, casting the reply to
 * CommandResponse. It returns null until setCallback has been called.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.CommandResponse;
import com.h3c.o2o.mng.rabbitmq.entity.PortalMqRequest;

public class PortalMqListener {
	private MqCallBack callback;
	
	public CommandResponse handleMessage(PortalMqRequest body){
		if (null == callback) {
			return null;
		}
		return (CommandResponse)callback.handleMessage(body);
	}

	public MqCallBack getCallback() {
		return callback;
	}

	public void setCallback(MqCallBack callback) {
		this.callback = callback;
	}
	
}
