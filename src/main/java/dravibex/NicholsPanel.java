/*
 * Frames a NicholsPlot with a title above, a magnitude label to its left and a phase label below,
 * all placed by SpringLayout. Each update hands the holder's frequency responses to the plot.
 */
package dravibex;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

public class NicholsPanel extends GraphPanel {

	
	private NicholsPlot nicholsPlot;

	private JLabel title = new JLabel("", JLabel.CENTER);

	private JLabel yAxisLabel = new JLabel();

	private JLabel xAxisLabel = new JLabel("", JLabel.CENTER);

	
	public NicholsPanel() {
		setup();
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}

	public void setup() {
		// Sets each label's text and maximum size before the labels are added and constrained.
		setLabels();
		SpringLayout layout = new SpringLayout();
		setLayout(layout);
		nicholsPlot = new NicholsPlot();
		add(title);
		add(nicholsPlot);
		add(yAxisLabel);
		add(xAxisLabel);
		layout.putConstraint(SpringLayout.NORTH, title, 0, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.EAST, title, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, title, 0, SpringLayout.WEST, this);
		
		// The y label sits 200 pixels below the title, with its right edge 20 pixels left of the
		// plot.
		layout.putConstraint(SpringLayout.NORTH, yAxisLabel, 200, SpringLayout.SOUTH, title);
		layout.putConstraint(SpringLayout.EAST, yAxisLabel, -20, SpringLayout.WEST, nicholsPlot);
		
		layout.putConstraint(SpringLayout.NORTH, xAxisLabel, 10, SpringLayout.SOUTH, nicholsPlot);
		layout.putConstraint(SpringLayout.EAST, xAxisLabel, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, xAxisLabel, 0, SpringLayout.WEST, this);
		
		// Only the plot's top and right edges are pinned, the right edge 100 pixels in from the
		// panel's, so its left edge follows from its width.
		layout.putConstraint(SpringLayout.NORTH, nicholsPlot, 5, SpringLayout.SOUTH, title);
		layout.putConstraint(SpringLayout.EAST, nicholsPlot, -100, SpringLayout.EAST, this);
	}
	
	private void setLabels() {

		title.setText("Nichols Plot");
		xAxisLabel.setText("Phase (Deg)");
		yAxisLabel.setText("<html><center>Magnitude<br>(dB)</center>");
		
		title.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		yAxisLabel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
		xAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}
	
	public void updateGraphics(LinearSystemHolder systems){
		// Replaces the plot's data with every stored frequency response, null entries included,
		// and repaints.
		nicholsPlot.graphFreqs(systems.getAllFreqs());
	}
}
