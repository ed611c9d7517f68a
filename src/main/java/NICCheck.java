/*
 * Rule is true when the host has at least one interface address in dotted four-part form other
 * than 127.0.0.1. When $NMS300_IP$ is exactly "localhost", it is replaced by the first such
 * address in interface enumeration order, unless that address reads as localhost or 127.0.0.1. Any
 * exception from address discovery is swallowed and leaves the rule false. isValidIpAddress does
 * the filtering, so IPv6 text never passes.
 */
import com.zerog.ia.api.pub.CustomCodeRule;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class NICCheck extends CustomCodeRule {

	@Override
	public boolean evaluateRule() {
		boolean found = false;
		List<String> address = null;
		try{
			address = findAddress();
		} catch (Exception e){
			
		}

		if ((address != null) && (address.size() > 0)){
			found = true;
			
			if (ruleProxy != null){
				Object NMS300_IP = ruleProxy.getVariable("$NMS300_IP$");
				if (NMS300_IP != null && NMS300_IP.toString().equals("localhost")){
					try{
						// The result is unused; an UnknownHostException here only skips the
						// substitution and leaves found true.
						InetAddress.getLocalHost();
						String hostIP = address.get(0);
						if (hostIP == null || hostIP.equalsIgnoreCase("localhost") || hostIP.equals("127.0.0.1")){
							return found;
						}
						ruleProxy.substitute("$NMS300_IP$");
						ruleProxy.setVariable("$NMS300_IP$", hostIP);
					} catch (UnknownHostException e){
						
					}
				}
			}

		}
		return found;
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
		      if (NICCheck.isValidIpAddress(addr.getHostAddress())) {
		        address.add(addr.getHostAddress());
		      }
		    }
		  }

		  return address;

      }
	  
	  public static boolean isValidIpAddress(String addr) {
		  StringTokenizer tkzr = new StringTokenizer(addr, ".");
		  // IPv6 text has no dots and tokenizes to one part, so it is rejected here.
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

	  
	  /**
	   * Runs the rule standalone; evaluateRule reads ruleProxy only after a null check.
	   */
	  public static void main(String[] args) {
		  NICCheck check = new NICCheck();
		  check.evaluateRule();
	  }
}
