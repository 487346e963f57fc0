/*
 * Integration tests that start the full Spring context against a live broker and database, with
 * O2owsmStub consuming the o2owsm exchanges. They call the operation managers directly and also
 * reach the listeners through queues with rabbitOptTemplate. The context, the stub's container,
 * the template and a JdbcTemplate on the context's DataSource are static, created once in start
 * and released in stop. Tests change this shared state: the SMS tests rewrite table emay_info, and
 * the timeout test stops and restarts the stub.
 */
package com.h3c.o2o.mng.rabbitmq.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.h3c.o2o.mng.rabbitmq.entity.CommandRequest;
import com.h3c.o2o.mng.rabbitmq.entity.CommandResponse;
import com.h3c.o2o.mng.rabbitmq.entity.MsgRequest;
import com.h3c.o2o.mng.rabbitmq.entity.MsgResponse;
import com.h3c.o2o.mng.rabbitmq.entity.PortalMqRequest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import o2owsm.O2owsmStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the program's context against RabbitMQ and MariaDB, with the o2owsm stand-in consuming.
 */
public class O2oMngMqTest {

	private static ClassPathXmlApplicationContext context;
	/**
	 * Reassigned by shopOperationWithoutConsumerTimesOut, so stop always stops whichever container
	 * is current.
	 */
	private static SimpleMessageListenerContainer o2owsm;
	private static RabbitTemplate template;
	private static JdbcTemplate jdbcTemplate;

	@BeforeClass
	public static void start() {
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		// Uses the context's connection factory, so the stub declares and consumes its queues on
		// the same broker the managers send to.
		o2owsm = O2owsmStub.start(context.getBean(ConnectionFactory.class));
		template = context.getBean("rabbitOptTemplate", RabbitTemplate.class);
		jdbcTemplate = new JdbcTemplate(context.getBean(DataSource.class));
	}

	@AfterClass
	public static void stop() {
		// Stops the stub first, while the connection factory it shares with the context is still
		// open.
		o2owsm.stop();
		context.close();
	}

	private static ShopOperMgr shopOperMgr() {
		return context.getBean("shopOperMgr", ShopOperMgr.class);
	}

	@Test
	public void shopOperationIsCarriedOut() {
		// Shop id "12" and "reboot" are both non-empty, so the stub replies 0 and the call returns
		// true.
		assertTrue(shopOperMgr().sendShopOperMsg("12", "reboot"));
	}

	@Test
	public void shopOperationWithEmptyOperationFails() {
		// given("") is false in the stub, so it replies 1 and the call returns false.
		assertFalse(shopOperMgr().sendShopOperMsg("12", ""));
	}

	@Test
	public void ssidOperationIsCarriedOut() {
		// A non-null id 5 and a non-empty "add" make the stub reply 0.
		assertTrue(context.getBean("ssidOperMgr", SsidOperMgr.class).sendSsidOperMsg(5L, "add"));
	}

	@Test
	public void shopOperationWithoutConsumerTimesOut() {
		// With no consumer no reply arrives, and the call is expected to return false; the finally
		// block restarts the stub so later tests still get replies.
		o2owsm.stop();
		try {
			assertFalse(shopOperMgr().sendShopOperMsg("12", "reboot"));
		} finally {
			o2owsm = O2owsmStub.start(context.getBean(ConnectionFactory.class));
		}
	}

	@Test
	public void operationsFailWhenSendFails() {
		ShopOperMgrImpl unreachable = new ShopOperMgrImpl();
		// A template pointed at localhost port 1 is expected to fail to connect, and
		// sendShopOperMsg must then return false rather than throw.
		unreachable.setRabbitOptTemplate(new RabbitTemplate(new CachingConnectionFactory("localhost", 1)));
		assertFalse(unreachable.sendShopOperMsg("12", "reboot"));
		// A null ssid id makes the stub reply 1, so this call also returns false.
		assertFalse(context.getBean("ssidOperMgr", SsidOperMgr.class).sendSsidOperMsg(null, "add"));
	}

	private static int sendMsg(boolean registered, String message, String... phoneNums) {
		// Clearing the table first leaves either exactly this registration or none, which
		// queryEmayInfo then returns as null.
		jdbcTemplate.update("DELETE FROM emay_info");
		if (registered) {
			jdbcTemplate.update("INSERT INTO emay_info (sn, emay_key) VALUES (?, ?)", "0SDK-TEST-0001", "123456");
		}
		MsgRequest request = new MsgRequest();
		request.setPhoneNums(phoneNums);
		request.setMessage(message);
		// The default exchange routes on the queue name, so this reaches queue o2omng.msg; if no
		// reply arrives convertSendAndReceive returns null and getRetCode throws
		// NullPointerException.
		return ((MsgResponse) template.convertSendAndReceive("", "o2omng.msg", request)).getRetCode();
	}

	@Test
	public void smsIsSentToEachNumber() throws Exception {
		// A unique text picks out this run's lines from the outbox file, which only grows across
		// runs.
		String message = "code " + System.nanoTime();
		assertEquals(0, sendMsg(true, message, "13800000001", "13800000002"));
		// Each outbox line is number, tab, text, so the first tab field is the number; the
		// expected list also requires the numbers to be written in request order.
		List<String> sentTo = Files.readAllLines(Paths.get("emay-outbox.txt")).stream()
				.filter(line -> line.endsWith(message)).map(line -> line.split("\t")[0]).collect(Collectors.toList());
		assertEquals(Arrays.asList("13800000001", "13800000002"), sentTo);
	}

	@Test
	public void smsToEmptyNumberFails() {
		// One empty number among two makes the whole request report -1.
		assertEquals(-1, sendMsg(true, "code", "13800000001", ""));
	}

	@Test
	public void smsWithoutRegistrationFails() {
		// With no row in emay_info the listener has no registration and replies -1.
		assertEquals(-1, sendMsg(false, "code", "13800000001"));
	}

	private static Integer sendCommand(String queue, CommandRequest request, String cmdline) {
		// Shop id 7 reaches ShopOperMgr as "7" through CommandCallBack.
		request.setShopId(7L);
		request.setCmdline(cmdline);
		return ((CommandResponse) template.convertSendAndReceive("", queue, request)).getErrorCode();
	}

	@Test
	public void commandIsCarriedOut() {
		assertEquals(Integer.valueOf(0), sendCommand("o2omng.command", new CommandRequest(), "reboot"));
	}

	@Test
	public void portalRequestIsCarriedOut() {
		// PortalMqRequest takes the same CommandCallBack path through its own queue.
		assertEquals(Integer.valueOf(0), sendCommand("o2omng.portal", new PortalMqRequest(), "portal on"));
	}

	@Test
	public void commandWithEmptyCmdlineFails() {
		// An empty command line makes the stub reply 1, which CommandCallBack passes on as
		// errorCode 1.
		assertEquals(Integer.valueOf(1), sendCommand("o2omng.command", new CommandRequest(), ""));
	}

}
