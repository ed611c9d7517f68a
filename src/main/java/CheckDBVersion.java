import com.zerog.ia.api.pub.CustomCodeRule;

public class CheckDBVersion extends CustomCodeRule {

	Object oldVersion;
	Object newVersion;
	
	@Override
	public boolean evaluateRule() {
		boolean shouldUpgradeDB = false;
		oldVersion = ruleProxy.getVariable("$DB_OLD_VERSION$");
		newVersion = ruleProxy.getVariable("$DB_Version$");
		
		if (oldVersion == null || newVersion == null){
			return false;
		}
		
		try{
			// Versions compare as floats, so "1.10" reads as 1.1 and counts as older than "1.9";
			// non-numeric text lands in the catch and gives false.
			float testOldVersion = Float.parseFloat(oldVersion.toString());
			float testNewVersion = Float.parseFloat(newVersion.toString());
			if (testNewVersion > testOldVersion){
				ruleProxy.substitute("$NMS300_DB_CHANGED$");
				ruleProxy.setVariable("$NMS300_DB_CHANGED$", true);
				return true;
			} else {
				return false;
			}
		}catch (Exception e){
			return false;
		}
		
	}

}
