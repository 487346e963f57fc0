/*
 * Receives a CommandRequest body and hands it to the injected MqCallBack, casting its reply to
 * CommandResponse. With no callback set it returns null, and a reply of another type makes the
 * cast throw.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.CommandRequest;
import com.h3c.o2o.mng.rabbitmq.entity.CommandResponse;

public class CommandListener {

	private MqCallBack callback;
	public CommandResponse handleMessage(CommandRequest body){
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
