// Stand-in for the installer's proxy, written for this project: the installer itself can't be had here.
// It is the one variable store that StandInInstaller hands to rules and panels alike.
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomCodePanelProxy {

	private static final Pattern VARIABLE = Pattern.compile("\\$[^$\\s]+\\$");

	/** Installer variables under their full names, such as $NMS300_IP$. */
	public final Map<String, Object> variables = new TreeMap<String, Object>();

	/** The value of the variable, or null when it is unset. */
	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	/** The text with each $NAME$ that is set replaced by its value; unset ones stay as they are. */
	public String substitute(String text) {
		Matcher m = VARIABLE.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			Object value = variables.get(m.group());
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value.toString()));
		}
		m.appendTail(out);
		return out.toString();
	}
}
