/*
 * Holds the poles and zeros the user places as pixel coordinates and rebuilds the step and
 * frequency responses from them. The add and delete methods change the shared pole and zero
 * vectors, then call updateGraphics, which can refill the LinearSystemHolder and then repaints the
 * buttons and the s-plane. init must run before any add or delete, because setupVariables creates
 * the vectors; start then draws the first, empty state. getPoles and getZeros return the live
 * vectors, so callers read the same lists these methods change.
 */
package dravibex;

import ORG.netlib.math.complex.Complex;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PoleZeroApplet extends JApplet {

  private String mode;
  private Vector poles, zeros;
  private LinearSystemHolder foSystems;
  private PZSPlaneGraph pzGraph = new PZSPlaneGraph(this);
  private PZButtons pzButtons = new PZButtons(this);
  private PZOutputGraphs pzOutputGraphs = new PZOutputGraphs(this);

  private Container contentPane;

  public PoleZeroApplet() {
     contentPane = getContentPane();
  }

  public void addPolePair(Coord x, int height) {
    poles.add(x);
    // A point on the middle row is its own mirror, so only one entry is stored; otherwise the
    // mirror from getOpp is added as well. height/2 is integer division, so a height of 201 puts
    // the middle row at 100.
    if (x.getY() != height/2) {
      poles.add(x.getOpp(height));
    }
    updateGraphics(true);
  }

  public void addZeroPair(Coord x, int height) {
    zeros.add(x);
    if (x.getY() != height/2) {
      zeros.add(x.getOpp(height));
    }
    updateGraphics(true);
  }

  /**
   * For arg and for its mirror, only the first equal entry is removed, so duplicates remain. A
   * repaint of false lets a caller delete several pairs and redraw once.
   */
  public void deletePolePair(Coord arg, int height, boolean repaint) {

    Coord argOpp = arg.getOpp(height);

    //Remove arg from poles
    for (int i = 0; i < poles.size(); i++) {
      Coord pole = (Coord) poles.get(i);
      if (pole.equals(arg)) {
        poles.remove(i);
        break;
      }
    }

    //Remove arg opposite from poles
    if (arg.getY() != height/2) {
      for (int i = 0; i < poles.size(); i++) {
        Coord pole = (Coord) poles.get(i);
        if (pole.equals(argOpp)) {
          poles.remove(i);
          break;
        }
      }
    }

    if (repaint) updateGraphics(true);
  }

  public void deleteZeroPair(Coord arg, int height, boolean repaint) {
    Coord argOpp = arg.getOpp(height);

    //Remove arg from zeros
    for (int i = 0; i < zeros.size(); i++) {
      Coord zero = (Coord) zeros.get(i);
      if (zero.equals(arg)) {
        zeros.remove(i);
        break;
      }
    }

    //Remove arg opposite from zeros
    if (arg.getY() != height/2) {
      for (int i = 0; i < zeros.size(); i++) {
        Coord zero = (Coord) zeros.get(i);
        if (zero.equals(argOpp)) {
          zeros.remove(i);
          break;
        }
      }
    }
    if (repaint) updateGraphics(true);
  }

  public String getMode() {
    return mode;
  }

  public Vector getPoles() {
    return poles;
  }

  public Vector getZeros() {
    return zeros;
  }

  private void setupLookAndFeel() {
    try {
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch(Exception e) {
      System.out.println("Could not set look and feel");
    }
  }

  public void init() {
     setupLookAndFeel();
     setupVariables();
     setupFrame();
  }

  public void start() {
    updateGraphics(true);
  }

  private void setupVariables() {
    poles = new Vector();
    zeros = new Vector();
    foSystems = new LinearSystemHolder();
    mode = "Poles";
  }

  private void setupFrame() {
    // This size adds up the widths and heights of all three child panels, while the applet itself
    // is set to a fixed 600x730.
    Dimension size = new Dimension(pzButtons.getWidth()+pzGraph.getWidth()+pzOutputGraphs.getWidth(),pzButtons.getHeight()+pzGraph.getHeight()+pzOutputGraphs.getHeight());
    setSize(600,730);
    JPanel panel = new JPanel(new BorderLayout());
    panel.setSize(size);
    panel.add(pzButtons,BorderLayout.EAST);
    panel.add(pzGraph,BorderLayout.WEST);
    panel.add(pzOutputGraphs,BorderLayout.SOUTH);
    contentPane.add(panel);
  }

  public void setMode(String newMode) {
    mode = newMode;
    // A mode change leaves poles and zeros alone, so the responses are not recomputed; only the
    // buttons and the s-plane are redrawn.
    updateGraphics(false);
  }

  private Complex[] CoordsToComplex(Vector coords) {
    //Map pixel coordinates to the complex plane (origin at 100 px, 10 px per unit)
    Complex[] complex = new Complex[coords.size()];
    for (int i = 0; i < coords.size(); i++) {
      Coord coord = (Coord) coords.get(i);
      double x = coord.getX();
      double y = coord.getY();
      // Rounding before dividing snaps each value to a tenth: pixel (125, 80) becomes 2.5 + -2.0i.
      // The y value is not flipped, so a larger pixel y gives a larger imaginary part.
      x = Math.round(x-100)/10.0;
      y = Math.round(y-100)/10.0;

      complex[i] = new Complex(x,y);
    }
    return complex;
  }

  /**
   * New vectors replace the old ones, so a vector taken earlier from getPoles or getZeros is no
   * longer the one in use.
   */
  public void reset() {
    poles = new Vector();
    zeros = new Vector();
    updateGraphics(true);
  }

  private void updateGraphics(boolean updateAll) {
     if (updateAll) updateOutputGraphics();
     pzButtons.updateGraphics();
     pzGraph.updateGraphics();
  }

  public void updateApplet() {
    updateGraphics(true);
  }

  private void updateOutputGraphics() {
     // The holder is cleared first, so it only ever holds the one system built from the current
     // poles and zeros.
     foSystems.deleteAllSystems();
     foSystems.addSystem(new FreqResponse(CoordsToComplex(zeros),CoordsToComplex(poles)),new StepResponse(CoordsToComplex(zeros),CoordsToComplex(poles)));
     pzOutputGraphs.updateGraphics(foSystems);
  }

}
