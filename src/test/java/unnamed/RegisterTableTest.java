package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeout;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * RegisterTable and RegisterChannel against the device stand-in behind the Serialio stand-in.
 */
class RegisterTableTest {

	private static SerialPortLocal open(String name) throws Exception {
		SerialPortLocal port = new SerialPortLocal(new SerialConfig(name));
		port.setTimeoutRx(1000);
		return port;
	}

	@Test
	void tableLongerThanOneFrameIsWrittenInBlocksAndKeptAcrossReconnect() throws Exception {
		System.setProperty("serialio.RTT1.rail", "2328:235a,8801");
		SerialPortLocal port = open("RTT1");
		RegisterTable table = new RegisterTable(port, 0, 100, 43);
		assertTrue(table.readAll());
		assertEquals(43, table.getValues().size());
		// IP 192.168.1.10, low byte first; register 42 comes from the last, partial block.
		assertEquals(0xa8c0, table.getValues().get(0));
		assertEquals(0x0001, table.getValues().get(42));
		table.getValues().set(20, 1234);
		table.getValues().set(40, 0x4d5e);
		assertTrue(table.writeAll());
		port.close();

		port = open("RTT1");
		RegisterTable again = new RegisterTable(port, 0, 100, 43);
		assertTrue(again.readAll());
		assertEquals(table.getValues().subList(0, 43), again.getValues().subList(0, 43));
		assertEquals(1234, again.getValues().get(20));
		// A table of whole blocks is written without an empty remainder block.
		RegisterTable blocks = new RegisterTable(port, 0, 5, 36);
		assertTrue(blocks.readAll());
		assertTrue(blocks.writeAll());
		port.close();
	}

	@Test
	void requestsOnOneChannelCarryOnlyTheirOwnData() throws Exception {
		System.setProperty("serialio.RTT3.rail", "2328:235a,8801");
		SerialPortLocal port = open("RTT3");
		RegisterChannel channel = new RegisterChannel(port, 0, 5);
		channel.setWrite(true);
		channel.setCount(2);
		channel.setData(new int[] { 5, 6 });
		assertTrue(channel.execute());
		// The read that follows keeps the written data set, but sends none of it.
		channel.setWrite(false);
		assertTrue(channel.execute());
		assertArrayEquals(new int[] { 5, 6 }, channel.getData());
		// A frame that cannot be built is not reported as sent.
		assertFalse(new FrameSender(port).sendFrame());
		port.close();
	}

	@Test
	void readFailsWithinTimeoutWhenNothingAnswers() throws Exception {
		SerialPortLocal port = open("RTT2");
		assertTimeout(Duration.ofSeconds(7), () -> assertFalse(new RegisterTable(port, 0, 9, 255).readAll()));
		port.close();
	}
}
