/*
 * Stand-in for the o2owsm wireless service manager, which commands the access points and is not
 * rebuilt here. It binds a queue to exchanges o2owsm.shop and o2owsm.ssid, logs each request and
 * replies errorCode 0 when the id and the operation are both given, 1 otherwise.
 */
package o2owsm;

import com.h3c.o2o.mng.rabbitmq.entity.ShopOptRequest;
import com.h3c.o2o.mng.rabbitmq.entity.ShopOptResponse;
import com.h3c.o2o.mng.rabbitmq.entity.SsidOptRequest;
import com.h3c.o2o.mng.rabbitmq.entity.SsidOptResponse;

import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.adapter.MessageListenerAdapter;
import org.springframework.amqp.support.converter.SimpleMessageConverter;

public class O2owsmStub {

	private static Log log = LogFactory.getLog(O2owsmStub.class);

	public ShopOptResponse handleMessage(ShopOptRequest request) {
		log.info("Shop operation, shopId:" + request.getShopId() + ", operate:" + request.getOperate());
		ShopOptResponse response = new ShopOptResponse();
		response.setErrorCode(given(request.getShopId()) && given(request.getOperate()) ? 0 : 1);
		return response;
	}

	public SsidOptResponse handleMessage(SsidOptRequest request) {
		log.info("Ssid operation, ssidInfoId:" + request.getSsidInfoId() + ", operType:" + request.getOperType());
		SsidOptResponse response = new SsidOptResponse();
		response.setErrorCode(request.getSsidInfoId() != null && given(request.getOperType()) ? 0 : 1);
		return response;
	}

	private static boolean given(String value) {
		return value != null && !value.isEmpty();
	}

	/** Declares the exchanges and the auto-delete queues bound to them, and starts consuming. */
	public static SimpleMessageListenerContainer start(ConnectionFactory connectionFactory) {
		RabbitAdmin admin = new RabbitAdmin(connectionFactory);
		SimpleMessageListenerContainer container = new SimpleMessageListenerContainer(connectionFactory);
		for (String name : new String[] {"o2owsm.shop", "o2owsm.ssid"}) {
			DirectExchange exchange = new DirectExchange(name);
			Queue queue = new Queue(name, false, false, true);
			admin.declareExchange(exchange);
			admin.declareQueue(queue);
			admin.declareBinding(BindingBuilder.bind(queue).to(exchange).with(name));
			container.addQueueNames(name);
		}
		SimpleMessageConverter converter = new SimpleMessageConverter();
		converter.setAllowedListPatterns(Arrays.asList("com.h3c.o2o.mng.rabbitmq.entity.*", "java.*"));
		container.setMessageListener(new MessageListenerAdapter(new O2owsmStub(), converter));
		container.start();
		return container;
	}

	public static void main(String[] args) {
		CachingConnectionFactory connectionFactory = new CachingConnectionFactory(
				System.getProperty("mq.host", "localhost"), Integer.getInteger("mq.port", 5672));
		connectionFactory.setUsername(System.getProperty("mq.username", "guest"));
		connectionFactory.setPassword(System.getProperty("mq.password", "guest"));
		start(connectionFactory);
	}

}
