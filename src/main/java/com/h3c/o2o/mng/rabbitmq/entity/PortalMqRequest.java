/*
 * Adds no fields to CommandRequest; O2oMngMqTest sends it to queue o2omng.portal instead of
 * o2omng.command.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Message body taken by PortalMqListener; it is a CommandRequest.
 */
public class PortalMqRequest extends CommandRequest implements Serializable {

	private static final long serialVersionUID = -4393717260957018212L;

}
