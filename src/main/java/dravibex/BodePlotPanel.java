/*
 * Builds a panel with a Bode magnitude plot, a title above it, and axis labels to its left and
 * below it, all placed by a SpringLayout. The constructor runs setup(), which sets the label texts
 * and size caps before it creates the plot and pins each piece with constraints. updateGraphics
 * later hands the holder's frequency responses to that plot.
 */
package dravibex;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

/**
 * A Bode magnitude plot with a title above it and axis labels beside and below it.
 */
public class BodePlotPanel extends GraphPanel {

	/**
	 * A new plot is created on every setup() call, and it is the only child that receives data.
	 */
	private BodeMagPlot bodeMagPlot;

	private JLabel title = new JLabel("", JLabel.CENTER);

	private JLabel yAxisLabel = new JLabel();

	private JLabel xAxisLabel = new JLabel("", JLabel.CENTER);

	public BodePlotPanel() {
		setup();
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}

	public void setup() {
		setLabels();
		SpringLayout layout = new SpringLayout();
		setLayout(layout);
		bodeMagPlot = new BodeMagPlot();
		add(title);
		add(bodeMagPlot);
		add(yAxisLabel);
		add(xAxisLabel);
		layout.putConstraint(SpringLayout.NORTH, title, 0, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.EAST, title, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, title, 0, SpringLayout.WEST, this);
		
		// The plot is 200 pixels high, so the y label sits 100 pixels below the title.
		layout.putConstraint(SpringLayout.NORTH, yAxisLabel, 100, SpringLayout.SOUTH, title);
		// The y label's right edge sits 20 pixels left of the plot's left edge, so the label
		// follows the plot rather than the panel.
		layout.putConstraint(SpringLayout.EAST, yAxisLabel, -20, SpringLayout.WEST, bodeMagPlot);
		
		layout.putConstraint(SpringLayout.NORTH, xAxisLabel, 10, SpringLayout.SOUTH, bodeMagPlot);
		layout.putConstraint(SpringLayout.EAST, xAxisLabel, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, xAxisLabel, 0, SpringLayout.WEST, this);
		
		layout.putConstraint(SpringLayout.NORTH, bodeMagPlot, 5, SpringLayout.SOUTH, title);
		// The plot's right edge is held 100 pixels inside the panel's right edge, while the title
		// and x label are pinned to both sides and span the full width.
		layout.putConstraint(SpringLayout.EAST, bodeMagPlot, -100, SpringLayout.EAST, this);
	}
	
	private void setLabels() {

		title.setText("Bode Plot");
		xAxisLabel.setText("Frequency (rad/s)");
		// The HTML text lets the label break onto two centred lines, which helps it fit the
		// 100-pixel width cap set below.
		yAxisLabel.setText("<html><center>Magnitude<br>(dB)</center>");
		
		title.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		yAxisLabel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
		xAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}
	
	/**
	 * Only frequency responses are passed on, with null entries kept in place.
	 */
	public void updateGraphics(LinearSystemHolder systems){
		bodeMagPlot.graphFreqs(systems.getAllFreqs());
	}
}
