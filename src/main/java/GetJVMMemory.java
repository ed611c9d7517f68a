/*
 * Reads physical memory through Sigar and stores total and free megabytes in $Total_Memory$ and
 * $Free_Memory$. It then sets $JVM_Memory$ to four fifths of free megabytes, but never below 1024.
 * If Sigar throws, the message goes to $JVM_Error$ and $JVM_Memory$ stays 1024. The rule always
 * returns true.
 */
import com.zerog.ia.api.pub.CustomCodeRule;

import org.hyperic.sigar.Mem;
import org.hyperic.sigar.Sigar;

public class GetJVMMemory extends CustomCodeRule {

	Object oldVersion;
	Object newVersion;
	
	@Override
	public boolean evaluateRule() {
		ruleProxy.substitute("$Total_Memory$");
		ruleProxy.setVariable("$Total_Memory$", "test");
		
		//Default: 1GB
		Long TotalFreeMemory = Long.valueOf(1024L);
		Sigar sigar = null;
			
		try{
			sigar = new Sigar();
			Mem memt = sigar.getMem();
			ruleProxy.substitute("$Total_Memory$");
			ruleProxy.setVariable("$Total_Memory$", "aa");

            //将使用的byte数转成M(1024*1024)
            Long totalPhysicalMemorySize = memt.getTotal();
            Long freePhysicalMemorySize = memt.getFree();
            // Integer division truncates, so 3,500,000,000 bytes becomes 3337 MB.
            totalPhysicalMemorySize = totalPhysicalMemorySize / (1024 * 1024L);
            freePhysicalMemorySize = freePhysicalMemorySize / (1024 * 1024L);
           
            ruleProxy.substitute("$Total_Memory$");
			ruleProxy.setVariable("$Total_Memory$", totalPhysicalMemorySize+"");
			
			ruleProxy.substitute("$Free_Memory$");
			ruleProxy.setVariable("$Free_Memory$", freePhysicalMemorySize+"");
			
			// With 2000 MB free, 2000*4/5 = 1600, which is above 1024, so $JVM_Memory$ becomes
			// 1600. With 1000 MB free, 800 is lower and 1024 stays.
			if ((freePhysicalMemorySize * 4 / 5) > TotalFreeMemory)
			{
				TotalFreeMemory = freePhysicalMemorySize * 4 / 5;
			}
			
			
		}catch (Exception e){
			ruleProxy.substitute("$JVM_Error$");
			ruleProxy.setVariable("$JVM_Error$", e.getMessage()+"");
		}finally{
			// sigar is still null when the constructor threw, so only a created instance is
			// closed.
			if (sigar != null){
				sigar.close();
			}
		}
		
		ruleProxy.substitute("$JVM_Memory$");
		ruleProxy.setVariable("$JVM_Memory$", TotalFreeMemory+"");
		
		return true;
	}

}
