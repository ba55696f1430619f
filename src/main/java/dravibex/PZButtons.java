package dravibex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * @class PZButtons
 *
 * All the buttons that will be on the lower GUI.
 *
 * Reset: Resets the applet
 * Add Zero: Gives the User the ability to draw in pairs of zeros
 * Add Pole: Gives the User the ability to draw in pairs of poles
 * Delete Zero/Pole: Gives the user the ability to delete poles and zeros from the pole-zero plot.
 * Drag Zero/Pole: Gives the user the ability to "drag" a zero/pole to a different position in the same plot.
 *
 * The buttons will also contain an output of the coordinates of the respective plotted zeros and/or poles.
 * 
 */
public class PZButtons extends JPanel 
{
	// Buttons and their respective label outputs.
	private String addPoleLabel 	= "Add Pole";
	private String deleteLabel		= "Delete Pole/Zero";
	private String addZeroLabel 	= "Add Zero";
	private String dragLabel		= "Drag Pole/Zero";
	private String resetLabel 		= "Reset";
	
	private JButton addZeroButton = new JButton(addZeroLabel);
	private JButton addPoleButton = new JButton(addPoleLabel);
	private JButton deleteButton = new JButton(deleteLabel);
	private JButton draggingButton = new JButton(dragLabel);
	private JButton resetButton = new JButton(resetLabel);
	
	// All the polezero coordinate printing.
	private JTextArea outputField = new JTextArea(2,0);
	/**
	 * The two rows hold the zero line and the pole line; long lists scroll sideways because the
	 * vertical bar is never shown.
	 */
	private JScrollPane scrollPane = new JScrollPane(outputField, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	
	// This will be needed for reset.
	private PoleZeroApplet draviBex;
	
	// Max window heights.
	private int height;
	private int width;
	
	/**
	 * @constructor PZButtons
	 *
	 */
	public PZButtons(PoleZeroApplet pzApp) {
		setLayout(new BorderLayout());
		draviBex = pzApp;
		// Preferred, minimum and maximum sizes all return this 400 x 200, so layouts keep the
		// panel at exactly that size.
		height = 200;
		width = 400;
		setupPane();
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(width, height);
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(width, height);
	}
	
	public Dimension getMaximumSize() {
		return new Dimension(width, height);
	}
	
	/**
	 * @method setupPane
	 *
	 */
	private void setupPane() {
		
		// Add Pole Listener
		addPoleButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Modes are compared with == elsewhere, so setMode must get these exact string
				// literals; an equal string built at runtime would match no mode.
				draviBex.setMode("Poles");
			}
		});
		
		// Add Zero Listener
		addZeroButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				draviBex.setMode("Zeros");
			}
		});
		
		// Delete Listener
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				draviBex.setMode("Delete");
			}
		});
		
		// Dragging Listener
		draggingButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				draviBex.setMode("Dragging");
			}
		});
		
		// Reset Listener
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				draviBex.reset();
			}
		});
		
		outputField.setEditable(false);
	
		JPanel addPanel = new JPanel();
		addPanel.setLayout(new GridLayout(0,2,2,2));
		addPanel.add(addPoleButton);
		addPanel.add(addZeroButton);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(0,2,2,2));
		// Add Pole and Add Zero share one cell, so the two-column outer grid is 2 x 2 with Delete,
		// Drag and Reset.
		buttonPanel.add(addPanel);
		buttonPanel.add(deleteButton);
		buttonPanel.add(draggingButton);
		buttonPanel.add(resetButton);
		
		add(buttonPanel, BorderLayout.CENTER);
		add(scrollPane, BorderLayout.SOUTH);
		
		
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	/**
	 * @method vectorsToCoordinates
	 *
	 * Converts each plotted point on the pole-zero plot from screen 
	 * coordinates to its value on the plot's axes.
	 *
	 * @return String the list of plotted values.
	 */
	private String vectorsToCoordinates() {
		Vector zeros = draviBex.getZeros();
		Vector poles = draviBex.getPoles();
		String output = "Zeros: ";
		
		for (int i = 0; i < zeros.size(); i++ ) {
			Coord zero = (Coord) zeros.get(i);
			// Screen pixels 0..200 become -10..10 at 10 px per unit, rounded to one decimal: x 153
			// gives 53 / 10 = 5.3. Screen y grows downward, so 30 px below the axis prints 3.0.
			double x = zero.getX();
			double y = zero.getY();
			
			// Make it be -10 to 10, instead of 0 to 200.
			x = Math.round(x - 100) / 10.0;
			y = Math.round(y - 100) / 10.0;
			
			// Only print out the positive zeros, since they are mirrored 
			// and would look redundant in printout.
			if (y >= 0) {
				// Reached only for y >= 0, the pair member on or below the axis on screen; the ±
				// stands for its mirror, and y 0 prints as a real value only.
				output += "( " + x;
				if (y != 0) {
					output += " \u00b1 " + y + "j";
				}
				output += " ) ";
			}
		}
		
		// List the poles.
		output += "\n";
		output += "Poles: ";
		
		for (int i = 0; i < poles.size(); i++ ) {
			Coord pole = (Coord) poles.get(i);
			double x = pole.getX();
			double y = pole.getY();
			
			// Make it be -10 to 10, instead of 0 to 200.
			x = Math.round(x - 100) / 10.0;
			// Same scaling and pair rule as for the zeros.
			y = Math.round(y - 100) / 10.0;
			
			// Only print out the positive poles, since they are mirrored 
			// and would look redundant in printout.
			if (y >= 0) {
				output += "( " + x;
				if (y != 0) {
					output += " \u00b1 " + y + "j";
				}
				output += " ) ";
			}
		}
		
		
		return output;
	}
	
	/**
	 * @method updateGraphics
	 *
	 * This is not an actual degree of updating the "graphics" but the 
	 * coordinates output will be updated. 
	 *
	 */
	public void updateGraphics() {
		// With no applet or no mode yet, the text and highlights stay as they are; the repaint
		// still runs.
		if (draviBex != null) {
			if (draviBex.getMode() != null) {
				outputField.setText(vectorsToCoordinates());
				highlightLabels(draviBex.getMode());
			}
		}
		
		repaint();
	}
	
	/**
	 * @method highlightLabels
	 *
	 * Highlights one of the following labels given the particular mode that
	 * it is in.
	 *
	 * @param mode String The mode to be updated in
	 */
	private void highlightLabels(String mode) {
		// Reference comparison: mode must be the same literal given to setMode. Each known mode
		// highlights exactly one button; any other leaves all plain.
		if (mode == "Zeros") {
			addZeroButton.setLabel("<html><font size='4' color=#0000FF>" + addZeroLabel + "</font></html>");
		} else {
			addZeroButton.setLabel(addZeroLabel);
		}
		
		if (mode == "Poles") {
			addPoleButton.setLabel("<html><font size='4' color=#0000FF>" + addPoleLabel + "</font></html>");
		} else {
			addPoleButton.setLabel(addPoleLabel);
		}
		
		if (mode == "Delete") {
			deleteButton.setLabel("<html><font size='4' color=#0000FF>" + deleteLabel + "</font></html>");
		} else {
			deleteButton.setLabel(deleteLabel);
		}
		
		if (mode == "Dragging") {
			draggingButton.setLabel("<html><font size='4' color=#0000FF>" + dragLabel + "</font></html>");
		} else {
			draggingButton.setLabel(dragLabel);
		}
	}
	
}
