/*
 * Runs the memory rule against the real machine and checks what it writes to the proxy: total and
 * free memory in megabytes, no $JVM_Error$, and a JVM memory value derived from free memory. The
 * total is compared against /proc/meminfo, so the test needs a Linux kernel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class GetJVMMemoryTest {

	@Test
	public void storesMemoryInMegabytesAndTheJVMMemoryToUse() throws Exception {
		GetJVMMemory rule = new GetJVMMemory();
		rule.ruleProxy = new CustomCodePanelProxy();
		assertTrue(rule.evaluateRule());
		assertNull(rule.ruleProxy.getVariable("$JVM_Error$"));
		long total = Long.parseLong(rule.ruleProxy.getVariable("$Total_Memory$").toString());
		long free = Long.parseLong(rule.ruleProxy.getVariable("$Free_Memory$").toString());
		assertTrue(free > 0 && free <= total);
		// The kernel's MemTotal, in kB, read apart from Sigar: the rule must give it in whole megabytes.
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			if (line.startsWith("MemTotal:")) {
				// \D strips every non-digit: "MemTotal: 16384000 kB" gives 16384000, and 16384000
				// / 1024 = 16000 MB.
				assertEquals(Long.parseLong(line.replaceAll("\\D", "")) / 1024, total);
			}
		}
		// Four fifths of free memory, with a floor of 1024, stored as a string. Free 4000 gives
		// 3200; free 1000 gives 800, which is raised to 1024.
		assertEquals(String.valueOf(Math.max(1024L, free * 4 / 5)), rule.ruleProxy.getVariable("$JVM_Memory$"));
	}
}
