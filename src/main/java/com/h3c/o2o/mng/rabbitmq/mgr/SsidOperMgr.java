/*
 * Contract for announcing an SSID operation over the queue and reporting success.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

public interface SsidOperMgr {

	boolean sendSsidOperMsg(Long ssidInfoId, String operType);

}
