/*
 * Rule is true when $JVM_Memory$ is null or does not parse as an int, and false otherwise.
 */
import com.zerog.ia.api.pub.CustomCodeRule;

public class CheckJVMInput extends CustomCodeRule {

	@Override
	public boolean evaluateRule() {
		Object jvmMemory = ruleProxy.getVariable("$JVM_Memory$");
	   
	    try{
	    	Integer.parseInt(jvmMemory.toString());
			return false;
	    } catch (Exception ex){
	    	return true;
	    } 
	}

}
