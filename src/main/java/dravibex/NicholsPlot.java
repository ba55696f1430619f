package dravibex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;

/**
 * @class NicholsPlot
 *
 * The plot in which the Nichols plot will be drawn. It will regulate all the 
 * drawing and data points.
 *
 */
public class NicholsPlot extends GraphPlot
{
	/**
	 * @constructor NicholsPlot
	 *
	 */
	public NicholsPlot() {
		// Runs first so the scaling, centre and size values set below replace whatever the shared
		// setup leaves in those fields.
		super.setup();
		
		// 1.8 degrees per pixel across 400 px spans 720 degrees, -540 to 180, and 0.4 dB per pixel
		// spans 160 dB, -120 to 40.
		X_SCALING_FACTOR		= 1.8;
		Y_SCALING_FACTOR		= 0.4;
		
		X_MIDDLE_VALUE			= -180;
		Y_MIDDLE_VALUE			= -40;
		
		height = 400;
		heightOverTwo = height / 2;
		
		width = 400;
		widthOverTwo = width / 2;
		
		// Must run after the scaling factors and sizes are set, since the label values are
		// computed from them.
		setLabels();
		
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	/**
	 * @method paintComponent
	 *
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.WHITE);
		g2.fillRect(0,0,width,height);
		
		drawGridlines(g2);
		
		// If linear system array is null, skip it.
		if (frequencyResponses != null) {
			for (int h = 0; h < frequencyResponses.length; h++) {
				
				FreqResponse frequency = frequencyResponses[h];
				Color freqColor = colorSelection[h % numOfColors];
				g2.setColor(freqColor);
				
				if (frequency != null) {
					// The first point is read before the loop, so mags needs at least one entry,
					// and phases must be at least as long as mags.
					double [] mags = frequency.getMags();
					double [] phases = frequency.getPhases();
					
					int p1x = 0;
					int p1y = 0;
					
					// Phase is mapped to the horizontal axis.
					int p2x = (int) Math.round((phases[0] - X_MIDDLE_VALUE)/X_SCALING_FACTOR) + widthOverTwo;
					// Gain is negated so that higher gain is drawn higher up.
					int p2y = (int) Math.round((-mags[0] + Y_MIDDLE_VALUE)/Y_SCALING_FACTOR) + heightOverTwo;
					
					// Plot Nichols plot
					for (int i = 1; i < mags.length; i++) {
						p1x = p2x;
						p1y = p2y;
						
						// Example: -90 degrees gives (-90 + 180) / 1.8 = 50, plus 200 = x 250.
						p2x = (int) Math.round((phases[i] - X_MIDDLE_VALUE)/X_SCALING_FACTOR) + widthOverTwo;
						// Example: 0 dB gives (0 - 40) / 0.4 = -100, plus 200 = y 100, which is
						// the height/4 line holding the red cross.
						p2y = (int) Math.round((-mags[i] + Y_MIDDLE_VALUE)/Y_SCALING_FACTOR) + heightOverTwo;
						
						g2.drawLine(p1x, p1y, p2x, p2y);
					}
				}
			}
		}
		
		g2.dispose();
	}
	
	
	/**
	 * @method drawGridlines
	 *
	 * Draw the gridlines on the plot.
	 *
	 * Note this information will be similar to GraphPlot.java dependent on 
	 * the graph.
	 */
	void drawGridlines(Graphics2D g2) {
		super.drawGridlines(g2);
		
		// Draw center grid lines. Make them obvious to the eye.
		g2.setColor(Color.BLACK);
		g2.drawLine(0, height/4, width, height/4);
		// x 300 is (300 - 200) * 1.8 - 180 = 0 degrees on the phase axis.
		g2.drawLine(width*3/4, 0, width*3/4, height);
		
		// Draw cross on main line. Should be sufficient enough to 
		// denote the point. -180 degrees and 0dB gain.
		g2.setColor(Color.RED);
		g2.drawLine(width/2 - 1, height/4 + 6, width/2 - 1, height/4 - 6);
		g2.drawLine(width/2, height/4 + 6, width/2, height/4 - 6);
		g2.drawLine(width/2 + 1, height/4 + 6, width/2 + 1, height/4 - 6);
		g2.drawLine(width/2 + 6, height/4 + 1, width/2 - 6, height/4 + 1);
		g2.drawLine(width/2 + 6, height/4, width/2 - 6, height/4);
		g2.drawLine(width/2 + 6, height/4 - 1, width/2 - 6, height/4 - 1);
	}
	
	/**
	 * @method setLabels
	 *
	 * Sets the labels on the edges of the graph. These should also be 
	 * updated upon screens change sizes.
	 *
	 */
	private void setLabels() {
 		double yrange = height * Y_SCALING_FACTOR;
		
 		// 400 px * 0.4 = 160 dB, so the quarter points read -40 + 40 = 0 and -80; on x, 720
 		// degrees gives 0 and -360.
 		int topInt = (int) (yrange * 0.25 + Y_MIDDLE_VALUE);
 		int botInt = (int) (-yrange * 0.25 + Y_MIDDLE_VALUE);
 		int midInt = Y_MIDDLE_VALUE;
 		
 		topLabel = new StringBuffer("").append(topInt).toString();
 		botLabel = new StringBuffer("").append(botInt).toString();
 		midLabel = new StringBuffer("").append(midInt).toString();
 		
 		
		double xrange = width * X_SCALING_FACTOR;
		
 		int rightInt = (int) (xrange * 0.25 + X_MIDDLE_VALUE);
 		int leftInt = (int) (-xrange * 0.25 + X_MIDDLE_VALUE);
 		int centerInt = X_MIDDLE_VALUE;
 		
 		rightLabel = new StringBuffer("").append(rightInt).toString();
 		leftLabel = new StringBuffer("").append(leftInt).toString();
 		centerLabel = new StringBuffer("").append(centerInt).toString();
	}
}
