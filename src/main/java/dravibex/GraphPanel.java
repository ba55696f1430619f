package dravibex;

import javax.swing.JPanel;

/**
 * @class GraphPanel
 *
 * A tab of PZOutputGraphs. Each one is handed the systems to show.
 *
 */
public abstract class GraphPanel extends JPanel
{
	public abstract void updateGraphics(LinearSystemHolder systems);
}
