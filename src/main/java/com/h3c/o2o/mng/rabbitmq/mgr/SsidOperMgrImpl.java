/*
 * Publishes an SSID operation as an SsidOptRequest through the injected RabbitTemplate and waits
 * for an SsidOptResponse. It returns true only for a reply with error code 0. A null reply, a
 * nonzero code or any exception gives false after logging.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.SsidOptRequest;
import com.h3c.o2o.mng.rabbitmq.entity.SsidOptResponse;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.amqp.AmqpException;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessagePostProcessor;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class SsidOperMgrImpl implements SsidOperMgr,Serializable{
	
	/**
	 * Transient, so after deserialization this is null until set again; a send then fails inside
	 * the try and returns false.
	 */
	private transient RabbitTemplate rabbitOptTemplate;
	
	private Log log = LogFactory.getLog(SsidOperMgrImpl.class);
	
	private static final long serialVersionUID = -2620444287335675873L;


	public boolean sendSsidOperMsg(Long ssidInfoId, String operType){		
		SsidOptRequest request = new SsidOptRequest();
		request.setSsidInfoId(ssidInfoId);
		request.setOperType(operType);
		
		try {  
			// A null ssidInfoId throws here on toString, which the catch below turns into false
			// before anything is sent.
			log.info("Before send mq message for shop with param, shopId:" + ssidInfoId.toString() + ", optType:" + operType);
			
			// Exchange and routing key are both "o2owsm.ssid". The result is null when no reply
			// arrives within the template's reply timeout, which leads to the null-response
			// warning below.
			SsidOptResponse result = (SsidOptResponse)this.rabbitOptTemplate.convertSendAndReceive("o2owsm.ssid","o2owsm.ssid", request, new MessagePostProcessor() {  
                public Message postProcessMessage(Message message) throws AmqpException {  
                	// The broker discards the request if it stays unconsumed for 10000 ms.
                	message.getMessageProperties().setExpiration("10000");  
                    return message;  
                }  
            });
			log.info("After send mq message for ssid with param, success" + result);
			if (null != result && result.getErrorCode().intValue() == 0) {
				return true;
			} else if (null == result) {
				log.warn("After send mq message for Ssid with param, response is null!");
			} else {
				log.warn("After send mq message for Ssid with param, errorCode is " + result.getErrorCode());
			}
        } catch (Exception e) {  
        	log.warn("Fail to send mq msg for shop." +e.getMessage());
        	e.printStackTrace();
        	return false;

        } 
		return false;		
		}

	public RabbitTemplate getRabbitOptTemplate() {
		return rabbitOptTemplate;
	}
	public void setRabbitOptTemplate(RabbitTemplate rabbitOptTemplate) {
		this.rabbitOptTemplate = rabbitOptTemplate;
	} 
	
}
