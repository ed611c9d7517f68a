// Stand-in for the installer's rule type, written for this project: the installer itself can't be had here.
package com.zerog.ia.api.pub;

public abstract class CustomCodeRule {

	/** Set by the installer before evaluateRule() is called. */
	public CustomCodePanelProxy ruleProxy;

	public abstract boolean evaluateRule();
}
