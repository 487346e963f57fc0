/*
 * Builds the Spring context from the classpath and registers a JVM shutdown hook, so the context
 * and its beans are closed when the process exits.
 */
package com.h3c.o2o.mng;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the back end: loads applicationContext.xml, whose listener containers keep it running
 * until it is stopped.
 */
public class O2oMngMain {

	public static void main(String[] args) {
		new ClassPathXmlApplicationContext("applicationContext.xml").registerShutdownHook();
	}

}
