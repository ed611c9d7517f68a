/*
 * Tests the JVM-memory input rule, whose true result means bad input. Each call sets only
 * $JVM_Memory$ on a fresh proxy.
 */
import static org.junit.Assert.assertEquals;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import org.junit.Test;

public class CheckJVMInputTest {

	private static boolean isBadInput(Object jvmMemory) {
		CheckJVMInput rule = new CheckJVMInput();
		rule.ruleProxy = new CustomCodePanelProxy();
		rule.ruleProxy.setVariable("$JVM_Memory$", jvmMemory);
		return rule.evaluateRule();
	}

	@Test
	public void onlyAnIntegerIsGoodInput() {
		assertEquals(false, isBadInput("2048"));
		// A unit suffix makes the input bad, and so does an unset value.
		assertEquals(true, isBadInput("2 GB"));
		assertEquals(true, isBadInput(null));
	}
}
