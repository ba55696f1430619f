/*
 * Shows the step-response plot together with a title, axis labels and a gain readout, placed with
 * SpringLayout in a panel fixed at 600x500. The constructor calls setup, which sets the label text
 * and then adds and pins each component. updateGraphics takes the step responses from a
 * LinearSystemHolder, passes them all to the plot and shows the gain of the first one.
 */
package dravibex;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

public class StepResponsePanel extends GraphPanel {

  //Swing components
  private StepResponsePlot stepResponsePlot;
  private JLabel title = new JLabel("",JLabel.CENTER);
  private JLabel yAxisLabel = new JLabel();
  private JLabel xAxisLabel = new JLabel("",JLabel.CENTER);
  private JLabel gainLabel = new JLabel("",JLabel.CENTER);

  //Constructors
  public StepResponsePanel() {
    setup();
    setBorder(BorderFactory.createLineBorder(Color.BLACK));

  }

  //General setup methods
  protected void setup() {
    setLabels();
    SpringLayout layout = new SpringLayout();
    setLayout(layout);
    stepResponsePlot = new StepResponsePlot();
    add(title);
    add(stepResponsePlot);
    add(yAxisLabel);
    add(xAxisLabel);
    add(gainLabel);

    layout.putConstraint(SpringLayout.NORTH,title,0,SpringLayout.NORTH,this);
    layout.putConstraint(SpringLayout.EAST,title,0,SpringLayout.EAST,this);
    layout.putConstraint(SpringLayout.WEST,title,0,SpringLayout.WEST,this);
    // The y label sits 200 px below the title and 20 px left of the plot.
    layout.putConstraint(SpringLayout.NORTH,yAxisLabel,200,SpringLayout.SOUTH,title);
    layout.putConstraint(SpringLayout.EAST,yAxisLabel,-20,SpringLayout.WEST,stepResponsePlot);
    layout.putConstraint(SpringLayout.NORTH,xAxisLabel,10,SpringLayout.SOUTH,stepResponsePlot);
    layout.putConstraint(SpringLayout.EAST,xAxisLabel,0,SpringLayout.EAST,this);
    layout.putConstraint(SpringLayout.WEST,xAxisLabel,0,SpringLayout.WEST,this);
    layout.putConstraint(SpringLayout.NORTH,gainLabel,10,SpringLayout.SOUTH,xAxisLabel);
    layout.putConstraint(SpringLayout.EAST,gainLabel,0,SpringLayout.EAST,this);
    layout.putConstraint(SpringLayout.WEST,gainLabel,0,SpringLayout.WEST,this);

    // Only the plot's top and right edges are pinned; its right edge sits 100 px in from the
    // panel's right edge.
    layout.putConstraint(SpringLayout.NORTH,stepResponsePlot,5,SpringLayout.SOUTH,title);
    layout.putConstraint(SpringLayout.EAST,stepResponsePlot,-100,SpringLayout.EAST,this);

  }

  private void setLabels() {
    title.setText("Step Response");
    yAxisLabel.setText("Magnitude");
    xAxisLabel.setText("Time (sec)");
    gainLabel.setText("Gain= 1.0");

    // An unbounded maximum lets labels pinned on both sides stretch across the panel, where their
    // centered text stays in the middle.
    title.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    yAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    xAxisLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    gainLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
  }

  public void updateGraphics(LinearSystemHolder sys) {
    StepResponse[] steps = sys.getAllSteps();
    stepResponsePlot.graphSteps(steps);
    // The gain is rounded to two decimals, so 2.345 becomes round(234.5) = 235, shown as 2.35.
    // This needs at least one step response in the holder, because an empty array throws at
    // steps[0].
    gainLabel.setText(new StringBuffer("Gain= ").append(Math.round(steps[0].getGain()*100)/100.0).toString());
  }

  //Overriden methods
  public Dimension getPreferredSize() {
    // Fixed at 600x500 so the layout never resizes this panel.
    return new Dimension(600,500);
  }
  /**
   * Minimum and maximum match the preferred size, so no layout can grow or shrink the panel.
   */
  public Dimension getMinimumSize() {
    return new Dimension(600,500);
  }
  public Dimension getMaximumSize() {
    return new Dimension(600,500);
  }

}
