import com.zerog.ia.api.pub.CustomCodeRule;

public class CheckDBVersion extends CustomCodeRule {

	Object oldVersion;
	Object newVersion;
	
	@Override
	public boolean evaluateRule() {
		oldVersion = ruleProxy.getVariable("$DB_OLD_VERSION$");
		newVersion = ruleProxy.getVariable("$DB_Version$");
		
		if (oldVersion == null || newVersion == null){
			return false;
		}
		
		try{
			// Versions compare part by part as numbers, so "1.10" is newer than "1.9" and a missing
			// part counts as 0; non-numeric text lands in the catch and gives false.
			String[] testOldVersion = oldVersion.toString().trim().split("\\.");
			String[] testNewVersion = newVersion.toString().trim().split("\\.");
			int compare = 0;
			for (int i = 0; compare == 0 && i < Math.max(testOldVersion.length, testNewVersion.length); i++){
				compare = Long.compare(i < testNewVersion.length ? Long.parseLong(testNewVersion[i]) : 0,
						i < testOldVersion.length ? Long.parseLong(testOldVersion[i]) : 0);
			}
			if (compare > 0){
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
