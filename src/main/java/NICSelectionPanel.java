import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.FontUIResource;

public class NICSelectionPanel extends CustomCodePanel implements ActionListener, ComponentListener {
	
	Font font = new FontUIResource("dialog", Font.PLAIN, 12);
	/**
	 * Created only when at least one address exists; the listeners that reach setVariable are
	 * registered in that same branch.
	 */
	JComboBox nicC;
	
	JLabel nicL;
	JLabel welcomeL; 
	/**
	 * Set by setupUI; until then setVariable returns without writing anything.
	 */
	CustomCodePanelProxy proxy;
	
	public NICSelectionPanel() {
		init();
	}
	
	private void init() {
		List<String> address = null;
		try{
			address = findAddress();
		} catch (Exception e){
			
		}

		if ((address != null) && (address.size() > 0)){
			nicC = new JComboBox(address.toArray());
			nicC.addActionListener(this);
			nicC.setBackground(Color.white);
			welcomeL=new JLabel("<html>The system detects that the host has multiple Network Interface Cards (NIC). <br> Please select the IP address for the NMS300 Server:</html>");
			
			welcomeL.setFont(font);
			GridBagLayout gridbag = new GridBagLayout();
			Insets insetsL = new Insets(5,10,5,2);
			JPanel container = new JPanel(gridbag);
			container.setBackground(Color.white);
			container.add(welcomeL, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, //头的起始坐标x和y，宽和高（每个控件，下同）
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					insetsL, 0, 0)); //上左下右的距离，控件自身的内部填充
			// The combo box sits at column 1, row 1 and fills the rest of the row with weightx 1,
			// so it takes the extra width.
			container.add(nicC, new GridBagConstraints(1, 1, GridBagConstraints.REMAINDER, 1, 1, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					insetsL, 0, 0));
			
			container.setBorder(new TitledBorder("NIC selection"));
			
			nicC.setPreferredSize(new Dimension(180, 25));
			add("North",container);
			setBackground(Color.white);
			// This registration lets componentShown record the default selection when the panel
			// appears.
			super.addComponentListener(this);
		}
	}
	
	public static List<String> findAddress() throws Exception
    {
		  
		  List<String> address = new Vector<String>();
		  Enumeration<NetworkInterface> nis = NetworkInterface
		  .getNetworkInterfaces();


		  NetworkInterface ni = null;
		  while (nis.hasMoreElements()) {
		    ni = nis.nextElement();
		    Enumeration<InetAddress> e = ni.getInetAddresses();
		    while (e.hasMoreElements()) {
		      InetAddress addr = e.nextElement();
		      if (addr.getHostAddress().equals("127.0.0.1"))
		        continue;
		      if (NICSelectionPanel.isValidIpAddress(addr.getHostAddress())) {
		        address.add(addr.getHostAddress());
		      }
		    }
		  }

		  return address;

    }
	  
	  public static boolean isValidIpAddress(String addr) {
		  StringTokenizer tkzr = new StringTokenizer(addr, ".");
		  if (tkzr.countTokens() != 4)
		    return false;
		  int i = 0;
		  while (tkzr.hasMoreTokens()) {
		    String tokenStr = tkzr.nextToken();
		    int token;
		    try {
		      token = Integer.parseInt(tokenStr);
		    } catch (Exception ex) {
		      return false;
		    }
		    if (i == 0)
		      if (token < 1 || token > 223)
		        return false;
		    if (token < 0 || token > 255)
		      return false;
		    i++;
		  }
		  return true;

	  }
	  
	  public boolean setupUI(CustomCodePanelProxy cp)
	    {
	      proxy = cp;
	      return true;
	    }
	  
	  /**
	   * Shows the panel in a plain frame; setupUI is never called, so selections write nothing.
	   */
	  public static void main(String[] args) {
		  NICSelectionPanel panel = new NICSelectionPanel();
		  JFrame f = new JFrame("test");
		  f.getContentPane().add(panel);
		  f.setSize(new Dimension(400, 400));
		  f.show();
	  }

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == nicC){
			setVariable();
		}
	}

	public void componentHidden(ComponentEvent e) {
		
	}

	public void componentMoved(ComponentEvent e) {
		
	}

	public void componentResized(ComponentEvent e) {
		
	}

	public void componentShown(ComponentEvent e) {
		if (proxy != null){
			setVariable();
		}
		
	}

	/**
	 * The stored value is the selected item itself, one of the Strings from findAddress.
	 */
	public void setVariable() {
		if (proxy == null){
			return;
		}
		proxy.substitute("$NMS300_IP$");
		proxy.setVariable("$NMS300_IP$",
				nicC.getSelectedItem());
	}
}
