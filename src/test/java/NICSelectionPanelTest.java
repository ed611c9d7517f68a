/*
 * Tests the address panel through its nicC combo box and the proxy given to setupUI. It checks
 * that $NMS300_IP$ is written when the panel is shown and when the selection changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeNotNull;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class NICSelectionPanelTest {

	private static NICSelectionPanel newPanel() {
		NICSelectionPanel panel = new NICSelectionPanel();
		// nicC is null when no address was found, so such machines skip these tests instead of
		// failing.
		assumeNotNull("this machine has no IPv4 address but loopback", panel.nicC);
		return panel;
	}

	@Test
	public void showingThePanelAndPickingAnEntryStoreTheAddress() throws Exception {
		NICSelectionPanel panel = newPanel();
		CustomCodePanelProxy proxy = new CustomCodePanelProxy();
		panel.setupUI(proxy);
		// The installer steps onto the panel; its componentShown runs on the event thread.
		panel.setVisible(false);
		panel.setVisible(true);
		// Queuing an empty task and waiting for it drains the events already queued, so
		// componentShown has run before the assertion.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals(panel.nicC.getSelectedItem(), proxy.getVariable("$NMS300_IP$"));

		// Overwriting the variable first makes the next assertion prove that the selection change
		// itself wrote it.
		proxy.setVariable("$NMS300_IP$", "localhost");
		int last = panel.nicC.getItemCount() - 1;
		panel.nicC.setSelectedIndex(last);
		assertEquals(panel.nicC.getItemAt(last), proxy.getVariable("$NMS300_IP$"));
	}

	@Test
	public void withoutAProxyPickingAnEntryWritesNothing() {
		// setupUI is never called, so the panel has no proxy. The test passes as long as the
		// selection change throws nothing.
		newPanel().nicC.setSelectedIndex(0);
	}
}
