/*
 * Turns a command request into a shop operation: the shop id becomes a string, the command line is
 * passed unchanged to ShopOperMgr, and its boolean result becomes the reply code. The ShopOperMgr
 * must be injected through the setter before the first message arrives, or handleMessage throws
 * NullPointerException.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.CommandRequest;
import com.h3c.o2o.mng.rabbitmq.entity.CommandResponse;
import com.h3c.o2o.mng.rabbitmq.entity.CommonMqRequest;
import com.h3c.o2o.mng.rabbitmq.entity.CommonMqResponse;

import java.util.Objects;

/**
 * Callback of CommandListener and PortalMqListener: hands the command line for its shop to o2owsm
 * and replies errorCode 0 when o2owsm carried it out, 1 otherwise.
 */
public class CommandCallBack implements MqCallBack {

	private ShopOperMgr shopOperMgr;

	public CommonMqResponse handleMessage(CommonMqRequest param) {
		// Assumes the listener only delivers CommandRequest or a subtype such as PortalMqRequest;
		// any other type throws ClassCastException.
		CommandRequest request = (CommandRequest) param;
		CommandResponse response = new CommandResponse();
		// The null default keeps a missing shop id as null rather than the text "null"; shop id 7
		// is passed as "7".
		boolean done = shopOperMgr.sendShopOperMsg(Objects.toString(request.getShopId(), null), request.getCmdline());
		response.setErrorCode(done ? 0 : 1);
		return response;
	}

	public ShopOperMgr getShopOperMgr() {
		return shopOperMgr;
	}

	public void setShopOperMgr(ShopOperMgr shopOperMgr) {
		this.shopOperMgr = shopOperMgr;
	}

}
