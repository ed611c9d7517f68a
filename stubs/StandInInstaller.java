// Stand-in for the installer's part that starts custom code, written for this project: the installer
// itself can't be had here. Usage: StandInInstaller <class name> [NAME=value ...], each setting $NAME$.
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomCodeRule;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class StandInInstaller {

	public static void main(String[] args) throws Exception {
		final CustomCodePanelProxy proxy = new CustomCodePanelProxy();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			proxy.setVariable("$" + args[i].substring(0, eq) + "$", args[i].substring(eq + 1));
		}
		Object custom = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		if (custom instanceof CustomCodeRule) {
			CustomCodeRule rule = (CustomCodeRule) custom;
			rule.ruleProxy = proxy;
			System.out.println(rule.evaluateRule());
			print(proxy);
			return;
		}
		final CustomCodePanel panel = (CustomCodePanel) custom;
		panel.setupUI(proxy);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame(args[0]);
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						print(proxy);
						System.exit(0);
					}
				});
				// Stepping onto the panel: it turns visible inside a shown window, firing its componentShown.
				panel.setVisible(false);
				frame.getContentPane().add(panel);
				frame.setSize(400, 400);
				frame.setVisible(true);
				panel.setVisible(true);
			}
		});
	}

	static void print(CustomCodePanelProxy proxy) {
		for (Map.Entry<String, Object> variable : proxy.variables.entrySet()) {
			System.out.println(variable.getKey() + "=" + variable.getValue());
		}
	}
}
