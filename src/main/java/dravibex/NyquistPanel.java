package dravibex;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * @class NyquistPanel
 *
 * This panel should contain everything about the Nyquist plot--labels 
 * enclosing it in and so forth.
 *
 */
public class NyquistPanel extends GraphPanel
{
	private NyquistPlot nyquistPlot;
	
	private JLabel title = new JLabel("", SwingConstants.CENTER);
	private JLabel yAxisLabel = new JLabel();
	private JLabel xAxisLabel = new JLabel("", SwingConstants.CENTER);
	
	public NyquistPanel() {
		setup();
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}
	
	/**
	 * @method setup
	 *
	 * Do all the variable instantiation. 
	 *
	 */
	public void setup() {
		setLabels();
		
		SpringLayout layout = new SpringLayout();
		setLayout(layout);
		
		// The plot must exist before the constraints below refer to it.
		nyquistPlot = new NyquistPlot();
		
		add(title);
		add(nyquistPlot);
		add(yAxisLabel);
		add(xAxisLabel);
		
		// Title in text
		layout.putConstraint(SpringLayout.NORTH, title, 0, SpringLayout.NORTH, this);
		layout.putConstraint(SpringLayout.EAST, title, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, title, 0, SpringLayout.WEST, this);
		
		// Y-Axis label
		layout.putConstraint(SpringLayout.NORTH, yAxisLabel, 200, SpringLayout.SOUTH, title);
		layout.putConstraint(SpringLayout.EAST, yAxisLabel, -20, SpringLayout.WEST, nyquistPlot);
		
		// X-Axis label
		layout.putConstraint(SpringLayout.NORTH, xAxisLabel, 10, SpringLayout.SOUTH, nyquistPlot);
		layout.putConstraint(SpringLayout.EAST, xAxisLabel, 0, SpringLayout.EAST, this);
		layout.putConstraint(SpringLayout.WEST, xAxisLabel, 0, SpringLayout.WEST, this);
		
		// Nyquist plot
		layout.putConstraint(SpringLayout.NORTH, nyquistPlot, 5, SpringLayout.SOUTH, title);
		// Only the east edge is fixed, so the plot sits 100 px in from the panel's right side.
		layout.putConstraint(SpringLayout.EAST, nyquistPlot, -100, SpringLayout.EAST, this);
	}
	
	/**
	 * @method setLabels
	 *
	 * Set all the relevant labels.
	 *
	 */
	private void setLabels() {
		title.setText("Nyquist Plot");
		yAxisLabel.setText("Imag");
		xAxisLabel.setText("Real");
		
		// Unbounded maximum sizes let SpringLayout stretch the title and x label between their
		// east and west constraints.
		title.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		yAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		xAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	
	/**
	 * @method updateGraphics
	 *
	 * Pass in the linear systems to be graphed.
	 *
	 * @param systems LinearSystemHolder with the systems to be graphed.
	 * @overrides GraphPanel.updateGraphics
	 */
	public void updateGraphics(LinearSystemHolder systems) {
		nyquistPlot.graphFreqs(systems.getAllFreqs());
	}
	
}
