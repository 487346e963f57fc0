/*
 * Request body carrying one text and a list of numbers over RabbitMQ; the SMS listener sends the
 * same text to every number in the array.
 */
package com.h3c.o2o.mng.rabbitmq.entity;

import java.io.Serializable;

/**
 * Message body taken by SendEmayMsgListener: the SMS text and the numbers to send it to.
 */
public class MsgRequest extends CommonMqRequest implements Serializable {

	private static final long serialVersionUID = 8243570924716385527L;

	/**
	 * In O2oMngMqTest one empty entry among the numbers makes the whole reply report -1, not a
	 * partial send.
	 */
	private String[] phoneNums;
	private String message;

	public String[] getPhoneNums() {
		return phoneNums;
	}
	public void setPhoneNums(String[] phoneNums) {
		this.phoneNums = phoneNums;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

}
