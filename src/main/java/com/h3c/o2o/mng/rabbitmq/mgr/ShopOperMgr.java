/*
 * Contract for announcing a shop operation over the queue and reporting success.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

public interface ShopOperMgr {

	boolean sendShopOperMsg(String shopId, String operType);
	
}
