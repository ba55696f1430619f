package dravibex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;

/**
 * @class NyquistPlot
 *
 * The plot in which the Nyquist plot will be drawn. It will regulate all the 
 * drawing and data points.
 *
 */
public class NyquistPlot extends GraphPlot
{
	/**
	 * @constructor NyquistPlot
	 *
	 */
	public NyquistPlot() {
		super.setup();
		
		X_SCALING_FACTOR		= 0.01;
		Y_SCALING_FACTOR		= 0.01;
		
		X_MIDDLE_VALUE			= 0;
		Y_MIDDLE_VALUE			= 0;
		
		height = 400;
		heightOverTwo = height / 2;
		
		width = 400;
		widthOverTwo = width / 2;
		
		// Runs after the scaling factors and sizes are set, because it reads them.
		setLabels();
		
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	/**
	 * @method paintComponent
	 *
	 * @overrides GraphPlot.paintComponent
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
					double [] mags = frequency.getMags();
					double [] phases = frequency.getPhases();
					
					int p1x = 0;
					int p1y = 0;
					
					// Convert dB to real number.
					double m2 = Math.exp(mags[0] * Math.log(10.0) / 20.0);
					// Magnitude 10^(dB/20) is turned into polar form at 0.01 units per pixel: 0 dB
					// at 0 degrees gives 1 / 0.01 = 100, plus 200 = x 300.
					int p2x = (int) Math.round(m2 * Math.cos(Math.toRadians(phases[0])) / X_SCALING_FACTOR) + widthOverTwo;
					// Not negated, so positive imaginary parts land below the horizontal centre
					// line on screen.
					int p2y = (int) Math.round(m2 * Math.sin(Math.toRadians(phases[0])) / Y_SCALING_FACTOR) + heightOverTwo;
					
					// Plot Nyquist plot
					for (int i = 1; i < mags.length; i++) {
						p1x = p2x;
						p1y = p2y;
						
						// Convert dB to real number.
						m2 = Math.exp(mags[i] * Math.log(10.0) / 20.0);
						
						p2x = (int) Math.round(m2 * Math.cos(Math.toRadians(phases[i])) / X_SCALING_FACTOR) + widthOverTwo;
						p2y = (int) Math.round(m2 * Math.sin(Math.toRadians(phases[i])) / Y_SCALING_FACTOR) + heightOverTwo;
						
						// The curve as computed is always green. Its reflection about y = height/2
						// uses the system's colour; -p1y + height maps y 250 to 150.
						g2.setColor(Color.GREEN);
						
						// Upper Nyquist Plot
						g2.drawLine(p1x, p1y, p2x, p2y);
						// Set color back to original color.
						g2.setColor(freqColor);
						// Mirror and do it again, lower portion.
						g2.drawLine(p1x, -p1y + height, p2x, -p2y + height);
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
	 *
	 * @overrides GraphPlot.drawGridlines
	 */
	void drawGridlines(Graphics2D g2) {
		super.drawGridlines(g2);
		
		// Draw center grid lines. Make them obvious to the eye.
		g2.setColor(Color.DARK_GRAY);
		g2.drawLine(0, height/2, width, height/2);
		g2.drawLine(width*2/4, 0, width*2/4, height);
		
		// Draw cross on main line. Should be sufficient enough to 
		// denote the point. This will also denote 0dB gain.
		g2.setColor(Color.RED);
		// x = width/4 = 100 is (100 - 200) * 0.01 = -1 on the real axis, so the cross marks -1 +
		// 0j.
		g2.drawLine(width/4 - 1, heightOverTwo + 6, width/4 - 1, heightOverTwo - 6);
		g2.drawLine(width/4, heightOverTwo + 6, width/4, heightOverTwo - 6);
		g2.drawLine(width/4 + 1, heightOverTwo + 6, width/4 + 1, heightOverTwo - 6);
		g2.drawLine(width/4 + 6, heightOverTwo + 1, width/4 - 6, heightOverTwo + 1);
		g2.drawLine(width/4 + 6, heightOverTwo, width/4 - 6, heightOverTwo);
		g2.drawLine(width/4 + 6, heightOverTwo - 1, width/4 - 6, heightOverTwo - 1);
	}
	
	
	/**
	 * @method setLabels
	 *
	 * Sets the labels on the edges of the graph. These should also be 
	 * updated upon screens change sizes.
	 *
	 */
	private void setLabels() {
 		// 400 px * 0.01 = 4 units, so the quarter-point labels read 1 and -1 and the middle reads
 		// 0; the int casts drop any fraction.
 		double yrange = height * Y_SCALING_FACTOR;
		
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
