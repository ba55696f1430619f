/*
 * Draws step-response curves on a 400x400 grid taken from GraphPlot, with one color per response.
 * A response that reports more zeros than poles gets an error message instead of a curve. The
 * constructor sets each pixel to 0.01 seconds across and 0.01 magnitude down, centers the view on
 * t = 2 and magnitude 1, and then builds the axis labels from these settings.
 */
package dravibex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;

public class StepResponsePlot extends GraphPlot {

  //CONSTRUCTORS
  public StepResponsePlot() {
    super.setup();
    X_SCALING_FACTOR = .01;
    Y_SCALING_FACTOR = .01;
    X_MIDDLE_VALUE = 2;
    Y_MIDDLE_VALUE = 1;

    // These must be set before setLabels, which derives every label from height and width.
    height = 400;
    heightOverTwo = height/2;
    width = 400;
    widthOverTwo = width/2;

    setLabels();

    setBorder(BorderFactory.createLineBorder(Color.BLACK));
  }

  //DRAWING METHODS
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g.create();
    g2.setColor(Color.WHITE);
    g2.fillRect(0,0,width,height);
    drawGridlines(g2);

    if (stepResponses != null) {
      for (int h = 0; h < stepResponses.length; h++) {

        StepResponse step = stepResponses[h];
        Color stepColor = colorSelection[h%numOfColors];
        g2.setColor(stepColor);

        if (step != null && step.getErrorMsg()) {
          // The message has a fixed position, so several such responses draw over one another,
          // each in its own color.
          g2.drawString("ERROR: More Zeros than Poles.",130,170);
        } else if (step != null) {
          double[] data = step.getStepResponseData();

          int p1x = 0, p1y = 0;
          // A value v maps to pixel (1 - v)/0.01 + 200, so 1 lands at 200, 0 at 300 and 2 at 100.
          // Sample i is drawn at x = i, which means 401 samples span pixels 0 to 400.
          int p2x = 0, p2y = (int)Math.round((-data[0] + Y_MIDDLE_VALUE)/Y_SCALING_FACTOR) + heightOverTwo;

          for (int i = 1; i < data.length; i++) {
            p1x = p2x;
            p1y = p2y;
            p2x = i;
            p2y = (int)Math.round((-data[i] + Y_MIDDLE_VALUE)/Y_SCALING_FACTOR) + heightOverTwo;
            g2.drawLine(p1x,p1y,p2x,p2y);
          }
        }
      }
    }
    g2.dispose();
  }

  void drawGridlines(Graphics2D g2) {
    super.drawGridlines(g2);

  }

  private void setLabels() {
    //Set the y-axis (vertical) labels graph
    double yrange = height * Y_SCALING_FACTOR;
    // With yrange = 400 * 0.01 = 4, the top label is (int)(1 + 1) = 2 and the bottom is (int)(-1 +
    // 1) = 0. The x labels work the same way, giving 1, 2 and 3.
    int topInt  = (int)(yrange* .25 + Y_MIDDLE_VALUE);
    int botInt  = (int)(-yrange* .25 + Y_MIDDLE_VALUE);
    int midInt = Y_MIDDLE_VALUE;
    topLabel = new StringBuffer("").append(topInt).toString();
    botLabel = new StringBuffer("").append(botInt).toString();
    midLabel = new StringBuffer("").append(midInt).toString();

    //Set the x-axis (horizontal) labels graph
    double xrange = width * X_SCALING_FACTOR;
    int rightInt  = (int)(xrange* .25 + X_MIDDLE_VALUE);
    int leftInt = (int)(-xrange*.25 + X_MIDDLE_VALUE);
    int centerInt = X_MIDDLE_VALUE;
    rightLabel = new StringBuffer("").append(rightInt).toString();
    leftLabel = new StringBuffer("").append(leftInt).toString();
    centerLabel = new StringBuffer("").append(centerInt).toString();
  }

}
