/*
 * Draws a fixed 400 by 200 Bode magnitude plot, one colored polyline per frequency response, with
 * log-scaled frequency across and decibels up, over the base class's gridlines and labels.
 */
package dravibex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;

public class BodeMagPlot extends GraphPlot {

	public BodeMagPlot() {
		// Must come first, since setup resets height and width to -1.
		super.setup();
		Y_SCALING_FACTOR = .8;
		Y_MIDDLE_VALUE = -40;
		height = 200;
		heightOverTwo = height/2;
		width  = 400;
		setLabels();
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}
	
	public void paintComponent(Graphics g){
		
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D)g.create();
		
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, width, height);
		drawGridlines(g2);
		
		if (frequencyResponses != null){
			for (int h = 0; h < frequencyResponses.length; h++){
				FreqResponse frequency = frequencyResponses[h];
				// Colors repeat every three responses, and a null entry still uses up its color.
				Color freqColor = colorSelection[h % numOfColors];
				g2.setColor(freqColor);
				if (frequency != null){
					double[] f = frequency.getFreqs();
					double[] m = frequency.getMags();
					double l = frequency.getLow();
					double hi = frequency.getHigh();
					int x1 = 0;
					int y1 = 0;
					// With low -2 and high 2, f = 0.1 gives 400 * (1/4) = 100, the first gridline,
					// which is labelled 1/10.
					int x2 = (int)Math.round(width* ((Math.log( f[0] )/Math.log(10) - l)/(hi-l)));
					// One pixel is 0.8 dB, and -40 dB sits at mid-height: 0 dB maps to -50 + 100 =
					// 50 and -80 dB to 150.
					int y2 = (int)Math.round((-m[0]+Y_MIDDLE_VALUE) / Y_SCALING_FACTOR)+heightOverTwo;
					for (int i = 1; i < m.length; i++){
						x1 = x2;
						y1 = y2;
						x2 = (int)Math.round(width * ((Math.log( f[i] )/Math.log(10) - l)/(hi-l)));
						y2 = (int)Math.round((-m[i]+Y_MIDDLE_VALUE) / Y_SCALING_FACTOR)+heightOverTwo;
						g2.drawLine(x1,y1,x2,y2);
					}
				}
			}
		}
		g2.dispose();
	}

	void drawGridlines(Graphics2D g2) {
		
		super.drawGridlines(g2);
		
		g2.setColor(Color.BLACK);
		// At this scale height/4 is the 0 dB line, so it is drawn again in solid black.
		g2.drawLine(0, height/4, width, height/4);
	}
	
	private void setLabels() {
		double yrange = height*Y_SCALING_FACTOR;
		// 200 * 0.8 = 160, so the labels read 0, -80 and -40.
		int topInt =  (int)(yrange*.25 + Y_MIDDLE_VALUE);
		int botInt = (int)(-yrange*.25 + Y_MIDDLE_VALUE);
		int midInt = Y_MIDDLE_VALUE;
		topLabel =  new StringBuffer("").append(topInt).toString();
		botLabel = new StringBuffer("").append(botInt).toString();
		midLabel = new StringBuffer("").append(midInt).toString();
		leftLabel = "1/10";
		centerLabel = "1";
		rightLabel = "10";
	}
}
