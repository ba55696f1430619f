package dravibex;

import javax.swing.JTabbedPane;

/**
 * @class PZOutputGraphs
 *
 * The holder of all the graphics. This is the right panel on the Pole Zero
 * applet.
 *
 */
public class PZOutputGraphs extends JTabbedPane 
{
	// Used to refresh the applet when another tab is selected.
	private PoleZeroApplet draviBex;
	
	private BodePlotPanel bodePlot = new BodePlotPanel();
	private NyquistPanel nyquist = new NyquistPanel();
	
	private NicholsPanel nichols = new NicholsPanel();
	
	private StepResponsePanel step = new StepResponsePanel();
	
	private CreditsPanel credits = new CreditsPanel();
	
	/**
	 * @constructor PZOutputGraphs
	 *
	 */
	public PZOutputGraphs(PoleZeroApplet pzApp) {
		// Set first, because the setSelectedIndex override dereferences it.
		draviBex = pzApp;
		
		setOpaque(true);
		addTab("Bode Plot", bodePlot);
		addTab("Nichols Plot", nichols);
		addTab("Nyquist Plot", nyquist);
		addTab("Step Response", step);
		addTab("About This Applet", credits);
		
	}
	
	/**
	 * @method updateGraphics
	 *
	 * Update the graphics of the currently selected graphing panel.
	 *
	 * @param sys The linear system to plot.
	 */
	public void updateGraphics(LinearSystemHolder sys) {
		((GraphPanel) getSelectedComponent()).updateGraphics(sys);
		// Only the visible tab receives new systems, so every tab must be a GraphPanel or the cast
		// above throws.
		repaint();
	}
	
	/**
	 * @method setSelectedIndex
	 *
	 * @overrides JTabbedPane.setSelectedIndex
	 */
	public void setSelectedIndex(int index) {
		super.setSelectedIndex(index);
		// Switching tabs refreshes the applet so the newly shown panel gets current data; this is
		// skipped until a mode is set.
		if (draviBex.getMode() != null) {
			draviBex.updateApplet();
		}
	}
	
}
