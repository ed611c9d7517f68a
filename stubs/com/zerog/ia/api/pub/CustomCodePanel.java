// Stand-in for the installer's panel type, written for this project: the installer itself can't be had here.
// NICSelectionPanel adds its content at "North", so the panel has a BorderLayout.
package com.zerog.ia.api.pub;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public abstract class CustomCodePanel extends JPanel {

	public CustomCodePanel() {
		super(new BorderLayout());
	}

	/** Called by the installer with its proxy before the panel is shown. */
	public abstract boolean setupUI(CustomCodePanelProxy proxy);
}
