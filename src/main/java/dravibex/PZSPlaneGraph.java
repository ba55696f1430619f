package dravibex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * @class PZSPlaneGraph
 * 
 * The s-plane itself. Draws the axes and draws the poles and 
 * zeros given a specified set of poles and zeros in their coordinate form. 
 *
 */
public class PZSPlaneGraph extends JPanel implements MouseListener, MouseMotionListener
{
	/**
	 * Drag state is set on a press in Dragging mode and cleared on release and on exit.
	 */
	private boolean activeZero = false;
	private boolean activePole = false;
	private Coord actCoord;
	
	// Holds the poles and zeros and the current mode.
	private PoleZeroApplet draviBex;
	
	// Will true up the axes.
	private final int AXES_SNAP_DISTANCE = 5;
	
	// Within this range, a click will be considered on the pole/zero.
	private final int CLICK_RANGE = 5;
	
	// Max window heights.
	private int height;
	private int width;
	
	/**
	 * @Constructor
	 *
	 */
	public PZSPlaneGraph(PoleZeroApplet pzApp) {
		draviBex = pzApp;
		addMouseListener(this);
		addMouseMotionListener(this);
		height = 200;
		// Axes at width/2 = 100 and height/2 = 100 leave 100 px per side, which is 10 px per unit
		// for the ±10 labels.
		width = 201;
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	/**
	 * @method paintComponent
	 *
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D) g.create();
		
		// Retrieve poles and zeros
		Vector poles = draviBex.getPoles();
		Vector zeros = draviBex.getZeros();
		
		// Clear the plot
		g2.setColor(Color.WHITE);
		g2.fillRect(0,0,width,height);
		
		g2.setColor(Color.BLACK);
		
		//  Draw vertical axis.
		g2.drawLine(width / 2, 0, width / 2, height);
		
		// Draw horizontal axis.
		g2.drawLine(0, height / 2, width, height / 2);
		
		// Draw axes labels.
		g2.setFont(new Font(null, Font.PLAIN, 10));
		g2.drawString("10", (width / 2) + 2, 12);
		g2.drawString("-10",(width / 2) + 3, height - 2);
		g2.drawString("-10", 2, (height / 2) + 12);
		g2.drawString("10", width - 17, (height / 2) + 12);
		
		
		// Draw the poles.
		if (poles.size() >= 1) {
			g2.setColor(Color.BLUE);
			for (int i = 0; i < poles.size(); i++) {
				// Get the pole's current position and draw an 'x' at that 
				// location.
				Coord pole = (Coord) poles.get(i);
				// Truncated to whole pixels for drawing only.
				int poleX = (int) pole.getX();
				int poleY = (int) pole.getY();
				
				// Markers reach 5 px out, the same as CLICK_RANGE.
				g2.drawLine(poleX-5, poleY+5, poleX+5, poleY-5);
				g2.drawLine(poleX+5, poleY+5, poleX-5, poleY-5);
			}
			g2.setColor(Color.BLACK);
		}
		
		// Draw the zeros.
		if (zeros.size() >= 1) {
			g2.setColor(Color.RED);
			for (int i = 0; i < zeros.size(); i++) {
				// Get the zero's current position and draw a red circle at 
				// that location.
				Coord zero = (Coord) zeros.get(i);
				int zeroX = (int) zero.getX();
				int zeroY = (int) zero.getY();
				
				g2.drawOval(zeroX-5, zeroY-5, 10, 10);
			}
			g2.setColor(Color.BLACK);
		}
		g2.dispose();
	}
	
	/**
	 * @method getPreferredSize
	 *
	 * @overrides JPanel.getPreferredSize
	 */
	public Dimension getPreferredSize() {
		return new Dimension(width, height);
	}
	
	/**
	 * @method getMinimumSize
	 *
	 * @overrides JPanel.getMinimumSize
	 */
	public Dimension getMinimumSize() {
		return new Dimension(width, height);
	}
	
	/**
	 * @method getMaximumSize
	 *
	 * @overrides JPanel.getMaximumSize
	 */
	public Dimension getMaximumSize() {
		return new Dimension(width, height);
	}
	
	/** 
	 * @method mouseClicked
	 *
	 * @overrides MouseListener.mouseClicked
	 */
	public void mouseClicked(MouseEvent event) {
		// Check if this is a valid mode to place points.
		String mode = draviBex.getMode();
		
		int x = event.getX();
		int y = event.getY();
		Coord click = new Coord(x, y);
		// The snapped click also drives Delete, so near the axis the match is made from the axis
		// position.
		Coord clickOnAxis = new Coord (x, height/2);
		
		// "Snap" to the x-axis if the click is within 
		// AXES_SNAP_DISTANCE pixels of the axis.
		if (click.withinRangeOf(clickOnAxis, AXES_SNAP_DISTANCE)) {
			click = clickOnAxis;
		}
		
		
		// Add Pole
		if (mode == "Poles") {
			// Compared by reference, so these must be the same literals PZButtons passes to
			// setMode.
			draviBex.addPolePair(click, height);
		}
		
		// Add Zero
		if (mode == "Zeros") {
			draviBex.addZeroPair(click, height);
		}
		
		// Delete pole/zero
		if (mode == "Delete") {
			// Check to see if you clicked a zero in the first place on zeros.
			boolean deleted = false;
			// Delete searches zeros before poles while dragging grabs poles first, so on an
			// overlap a click deletes the zero but drags the pole. The break stops after one pair.
			for (int i = 0; i < draviBex.getZeros().size(); i++) {
				Coord zero = (Coord) draviBex.getZeros().get(i);
				if (click.withinRangeOf(zero, CLICK_RANGE)) {
					draviBex.deleteZeroPair(zero, height, true);
					deleted = true;
					break;
				}
			}
			
			// If you've found nothing, search for poles.
			if (!deleted) {
				for (int i = 0; i < draviBex.getPoles().size(); i++) {
					Coord pole = (Coord) draviBex.getPoles().get(i);
					if (click.withinRangeOf(pole, CLICK_RANGE)) {
						draviBex.deletePolePair(pole, height, true);
						break;
					}
				}
			}
		}
		
	}
	
	public void mouseEntered(MouseEvent event) {}
	
	/** 
	 * @method mouseExited
	 *
	 * @overrides MouseListener.MouseExited
	 */
	public void mouseExited(MouseEvent event) {
		// Leaving the panel ends any drag; re-entering with the button held does not resume it.
		activePole = false;
		activeZero = false;
		actCoord = null;
	}
	
	/** 
	 * @method mousePressed
	 *
	 * @overrides MouseListener.MousePressed
	 */
	public void mousePressed(MouseEvent event) {
		// Check if this is a valid mode to place points.
		String mode = draviBex.getMode();
		
		if (mode == "Dragging") {
			int x = event.getX();
			int y = event.getY();
			// The press is not snapped, so grabbing uses the raw cursor position.
			Coord click = new Coord(x, y);
			
			// Check to see if you clicked a pole in the first place on poles.
			for (int i = 0; i < draviBex.getPoles().size(); i++) {
				Coord pole = (Coord) draviBex.getPoles().get(i);
				if (click.withinRangeOf(pole, CLICK_RANGE)) {
					actCoord = pole;
					activePole = true;
					break;
				}
			}
			
			// If you've found nothing, search for zeros.
			if (!activePole) {
				for (int i = 0; i < draviBex.getZeros().size(); i++) {
					Coord zero = (Coord) draviBex.getZeros().get(i);
					if (click.withinRangeOf(zero, CLICK_RANGE)) {
						actCoord = zero;
						activeZero = true;
						break;
					}
				}
			}
		}
	}
	
	/** 
	 * @method mouseReleased
	 *
	 * We need to stop the dragging.
	 *
	 * @overrides MouseListener.mouseReleased 
	 */
	public void mouseReleased(MouseEvent event) {
		activePole = false;
		activeZero = false;
		actCoord = null;
	}
	
	/**
	 * @method mouseDragged
	 *
	 * Move the pole/zero to the respective location that it was dragged to.
	 *
	 * @overrides MouseMotionListener.mouseDragged
	 */
	public void mouseDragged(MouseEvent event) {
		// Check if this is a valid mode to place points.
		String mode = draviBex.getMode();
		
		if (mode == "Dragging") {
			// A drag that began away from every point does nothing.
			if (activePole || activeZero) {
				int x = event.getX();
				int y = event.getY();
				Coord click = new Coord(x, y);
				
				// "Snap" to the x-axis if the click is within 
				// AXES_SNAP_DISTANCE pixels of the axis.
				Coord clickOnAxis = new Coord(x , height/2);
				if (click.withinRangeOf(clickOnAxis, AXES_SNAP_DISTANCE)) {
					click = clickOnAxis;
				}
				
				if (activePole) {
					// Delete needs the old actCoord. Storing click afterwards lets the next drag
					// event find the pair just added.
					draviBex.deletePolePair(actCoord, height, false);
					draviBex.addPolePair(click, height);
					actCoord = click;
				} else if (activeZero) {
					draviBex.deleteZeroPair(actCoord, height, false);
					draviBex.addZeroPair(click, height);
					actCoord = click;
				}
			}
		}
	}
	
	public void mouseMoved(MouseEvent event) {}
	
	/**
	 * @method updateGraphics
	 *
	 * @public
	 */
	public void updateGraphics() {
		repaint();
	}
	
}
