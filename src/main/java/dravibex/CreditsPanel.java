/*
 * Shows a static credits and license page of eight HTML labels, stacked top to bottom with
 * SpringLayout and each stretched to the panel's width. It ignores system updates.
 */
package dravibex;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SpringLayout;

@SuppressWarnings("serial")
public class CreditsPanel extends GraphPanel {

	public CreditsPanel() {
		setup();
	}

	/**
	 * Each call installs a new layout and adds eight more labels, so the constructor's single call
	 * builds the page.
	 */
	public void setup() {
		createLabels();
	}

	/**
	 * The page shows no system data, so updates leave it unchanged.
	 */
	public void updateGraphics(LinearSystemHolder sys) {
		
	}
	
	private void createLabels() {

		// SpringLayout places each label by the constraints below, not by the order in which
		// labels are added.
		SpringLayout layout = new SpringLayout();
		setLayout(layout);
		
		// A leading html tag makes a JLabel render its text as HTML, so br tags break lines and
		// font tags set the size.
		String myNameText = "<html><font size='5'>PoleZeroApplet Version 1.0" + 
		"</font><br><font size='4'>http://www.course.example/pz/<br><br>" +
		"Written by Alex Sample, alex.sample@mail.example<br>" +
		"Copyright 2004 Alex Sample.</font><html>";
		String profText = "<html><font size='4'>Written for Example University Course 101</font><br>" +
		"http://www.course.example/</html>";
		String licenseText = "<html><font size='4'>Under the supervision of Dr. Jordan Example</font><br>" +
		"http://www.supervisor.example/<html>";
		// The license text is spread over three labels, and the constraints below space each one
		// separately.
		String licenseText2 = "<html>This program is free software; you can redistribute it and/or modify it under <br>" +
		"the terms of the GNU General Public License as published by the Free Software Foundation;<br>" +
		"either version 2 of the License, or (at your option) any later version.</html>";
		String licenseText3 = "<html>This program is distributed in the hope that it will be useful, but WITHOUT ANY WARRANTY;<br>" +
		"without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.<br>" +
		"See the GNU General Public License for more details.</html>";
		// Without an html tag this text renders as one plain line.
		String licenseText4 = "This program includes code from:";
		String ack1Text = "<html>Sandy Anderson's complex number package v1.0.1<br>" +
		"(Available from http://www.netlib.org/)</html>";
		String ack2Text = "<html>NIST's matrix package JAMA v1.0.1<br>" +
		"(Available from: http://math.nist.gov/javanumerics/jama/)</html>";
		
		JLabel myName = new JLabel(myNameText);
		JLabel profName = new JLabel(profText);
		JLabel ack1 = new JLabel(ack1Text);
		JLabel ack2 = new JLabel(ack2Text);
		JLabel license1 = new JLabel(licenseText);
		JLabel license2 = new JLabel(licenseText2);
		JLabel license3 = new JLabel(licenseText3);
		JLabel license4 = new JLabel(licenseText4);

		// The order of these adds differs from the order on screen; the heading label built first
		// is placed at the top.
		add(license1);
		add(license2);
		add(license3);
		add(license4);
		add(myName);
		add(profName);
		add(ack1);
		add(ack2);

		// Lifting the maximum size lets each label's width spring grow to the full panel width
		// once both side edges are pinned.
		license1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		license2.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		license3.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		license4.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		myName.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		profName.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		ack1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		ack2.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

		// The heading sits 10 pixels below the panel's top, and every label is pinned to both side
		// edges.
		layout.putConstraint(SpringLayout.NORTH, myName, 10, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.EAST, myName, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, myName, 0, SpringLayout.WEST, this);
		
		// Vertical gaps group the text: 20 pixels between the first four labels, then 10 pixels
		// before the warranty paragraph.
		layout.putConstraint(SpringLayout.NORTH, profName, 20, SpringLayout.SOUTH, myName);
		layout.putConstraint(SpringLayout.EAST, profName, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, profName, 0, SpringLayout.WEST, this);
		
		layout.putConstraint(SpringLayout.NORTH, license1, 20, SpringLayout.SOUTH, profName);
		layout.putConstraint(SpringLayout.EAST, license1, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, license1, 0, SpringLayout.WEST, this);

		layout.putConstraint(SpringLayout.NORTH, license2, 20, SpringLayout.SOUTH, license1);
		layout.putConstraint(SpringLayout.EAST, license2, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, license2, 0, SpringLayout.WEST, this);

		layout.putConstraint(SpringLayout.NORTH, license3, 10, SpringLayout.SOUTH, license2);
		layout.putConstraint(SpringLayout.EAST, license3, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, license3, 0, SpringLayout.WEST, this);

		// A wider 30 pixel gap sets off the included-code heading from the license text.
		layout.putConstraint(SpringLayout.NORTH, license4, 30, SpringLayout.SOUTH, license3);
		layout.putConstraint(SpringLayout.EAST, license4, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, license4, 0, SpringLayout.WEST, this);

		// The two acknowledgements follow it 10 pixels apart, and nothing ties the last label to
		// the panel's bottom edge.
		layout.putConstraint(SpringLayout.NORTH, ack1, 10, SpringLayout.SOUTH, license4);
		layout.putConstraint(SpringLayout.EAST, ack1, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, ack1, 0, SpringLayout.WEST, this);

		layout.putConstraint(SpringLayout.NORTH, ack2, 10, SpringLayout.SOUTH, ack1);
		layout.putConstraint(SpringLayout.EAST, ack2, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, ack2, 0, SpringLayout.WEST, this);
	}
}
