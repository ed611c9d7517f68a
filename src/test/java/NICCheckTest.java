/*
 * Tests the network-address rule and its two static helpers. findAddress lists this machine's
 * addresses, and isValidIpAddress screens dotted-quad text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.util.List;

import org.junit.Test;

public class NICCheckTest {

	/**
	 * Sets $NMS300_IP$, requires the rule to return true, and returns whatever the rule left in
	 * that variable.
	 */
	private static Object evaluate(String serverIP) {
		NICCheck rule = new NICCheck();
		rule.ruleProxy = new CustomCodePanelProxy();
		rule.ruleProxy.setVariable("$NMS300_IP$", serverIP);
		assertTrue(rule.evaluateRule());
		return rule.ruleProxy.getVariable("$NMS300_IP$");
	}

	@Test
	public void localhostBecomesTheFirstAddressAndAnyOtherValueIsKept() throws Exception {
		List<String> address = NICCheck.findAddress();
		// With an empty list the localhost case has nothing to compare against, so the test is
		// skipped rather than failed.
		assumeFalse("this machine has no IPv4 address but loopback", address.isEmpty());
		assertEquals(address.get(0), evaluate("localhost"));
		assertEquals("server.local", evaluate("server.local"));
	}

	@Test
	public void onlyDottedHostAddressesAreValid() {
		assertTrue(NICCheck.isValidIpAddress("192.168.1.10"));
		// Only three parts, or a non-digit part, makes the address invalid.
		assertFalse(NICCheck.isValidIpAddress("192.168.1"));
		assertFalse(NICCheck.isValidIpAddress("192.168.one.10"));
		assertFalse(NICCheck.isValidIpAddress("192.168.1.256"));
		// 256 exceeds an octet. A first octet of 0 and the 224 multicast address are refused
		// although they are well formed.
		assertFalse(NICCheck.isValidIpAddress("0.168.1.10"));
		assertFalse(NICCheck.isValidIpAddress("224.0.0.1"));
	}
}
