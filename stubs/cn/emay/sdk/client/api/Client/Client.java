/*
 * Stand-in for the SMS gateway's client, which no registry serves: instead of sending, it appends
 * one line per number (number, tab, content) to the outbox file named by system property
 * emay.outbox (default emay-outbox.txt in the working directory) and returns 0.
 */
package cn.emay.sdk.client.api.Client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.rmi.RemoteException;

public class Client {

	public Client(String serialNumber, String key) {
	}

	public int sendSMS(String[] mobiles, String content, String addSerial, int priority) throws RemoteException {
		StringBuilder lines = new StringBuilder();
		for (String mobile : mobiles) {
			lines.append(mobile).append('\t').append(content).append('\n');
		}
		try {
			Files.write(Paths.get(System.getProperty("emay.outbox", "emay-outbox.txt")),
					lines.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new RemoteException("Cannot write the outbox.", e);
		}
		return 0;
	}

}
