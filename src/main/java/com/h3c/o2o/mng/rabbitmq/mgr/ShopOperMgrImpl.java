/*
 * Publishes a shop operation as a ShopOptRequest through the injected RabbitTemplate and blocks
 * until a ShopOptResponse arrives. It returns true only when a reply comes back with error code 0.
 * A missing reply, a nonzero code or any exception logs a warning and yields false.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import com.h3c.o2o.mng.rabbitmq.entity.ShopOptRequest;
import com.h3c.o2o.mng.rabbitmq.entity.ShopOptResponse;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.amqp.AmqpException;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessagePostProcessor;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class ShopOperMgrImpl implements ShopOperMgr,Serializable{
	
	/**
	 * Transient, so after deserialization this is null until set again; a send then fails inside
	 * the try and returns false.
	 */
	private transient RabbitTemplate rabbitOptTemplate;
	
	private Log log = LogFactory.getLog(ShopOperMgrImpl.class);
	
	private static final long serialVersionUID = -2620444287335675873L;


	public boolean sendShopOperMsg(String shopId, String optType){
		
		ShopOptRequest request = new ShopOptRequest();
		request.setOperate(optType);
		request.setShopId(shopId);
		try {  
			log.info("Before send mq message for shop with param, shopId:" + shopId + ", optType:" + optType);
			// Exchange and routing key are both "o2owsm.shop". Spring AMQP returns null here when
			// no reply arrives within the template's reply timeout.
			ShopOptResponse result = (ShopOptResponse)this.rabbitOptTemplate.convertSendAndReceive("o2owsm.shop","o2owsm.shop", request, new MessagePostProcessor() {  
                public Message postProcessMessage(Message message) throws AmqpException {  
                    // Per-message TTL in milliseconds: the broker drops the request if it is not
                    // consumed within 10 seconds.
                    message.getMessageProperties().setExpiration("10000");  
                    return message;  
                }  
            });
			log.info("After send mq message for shop with param, success" + result);
			if (null != result && result.getErrorCode().intValue() == 0) {
				return true;
			} else if (null == result) {
				log.warn("After send mq message for shop with param, response is null!");
			} else {
				log.warn("After send mq message for shop with param, errorCode is " + result.getErrorCode());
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
