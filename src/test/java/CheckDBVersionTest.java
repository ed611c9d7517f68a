/*
 * Tests the database-version rule. Each case builds a fresh rule and proxy holding the old and new
 * version, then asserts the rule's result. It then reads $NMS300_DB_CHANGED$ back from that proxy.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import org.junit.Test;

public class CheckDBVersionTest {

	/**
	 * Returns the proxy so callers can read what the rule wrote. A new rule and proxy per call
	 * keep one case's variables out of the next.
	 */
	private static CustomCodePanelProxy evaluate(Object oldVersion, Object newVersion, boolean expected) {
		CheckDBVersion rule = new CheckDBVersion();
		rule.ruleProxy = new CustomCodePanelProxy();
		rule.ruleProxy.setVariable("$DB_OLD_VERSION$", oldVersion);
		rule.ruleProxy.setVariable("$DB_Version$", newVersion);
		assertEquals(expected, rule.evaluateRule());
		return rule.ruleProxy;
	}

	@Test
	public void newerVersionMarksTheDatabaseChanged() {
		assertEquals(true, evaluate("1.0", "1.2", true).getVariable("$NMS300_DB_CHANGED$"));
		// 1.10 must count as newer than 1.9, although a plain text comparison ranks "1.10" below
		// "1.9".
		assertEquals(true, evaluate("1.9", "1.10", true).getVariable("$NMS300_DB_CHANGED$"));
	}

	@Test
	public void equalOlderUnsetOrNonNumericVersionChangesNothing() {
		assertNull(evaluate("1.2", "1.2", false).getVariable("$NMS300_DB_CHANGED$"));
		assertNull(evaluate("1.2", "1.0", false).getVariable("$NMS300_DB_CHANGED$"));
		// An unset or non-numeric new version gives false and leaves the flag unset (null), not
		// false.
		assertNull(evaluate("1.0", null, false).getVariable("$NMS300_DB_CHANGED$"));
		assertNull(evaluate("1.0", "two", false).getVariable("$NMS300_DB_CHANGED$"));
	}
}
