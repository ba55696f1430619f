/*
 * Each test builds a fresh applet through init() and start() and finds the s-plane graph and the
 * output tabs by walking the component tree. It then drives the applet as a user would: button
 * doClick calls, mouse events sent straight to the s-plane, and tab selection. Results are read
 * back from the pole and zero lists, the text area, the responses held by the plots and the
 * colours of painted pixels. In these tests the s-plane origin sits at pixel (100, 100), ten
 * pixels make one unit, the mirror row is height 200, and y grows downward, so (90, 145) reads as
 * -1 - 4.5j.
 */
package dravibex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** Drives the applet as its host and its user do: init(), start(), buttons, mouse and tabs. */
public class PoleZeroAppletTest {

	/**
	 * These are set afresh before each test; sPlane receives the mouse events, and tabs is
	 * switched to bring each plot into view.
	 */
	private PoleZeroApplet applet;
	private PZSPlaneGraph sPlane;
	private PZOutputGraphs tabs;

	/**
	 * Runs before every test, so no pole, zero or tab choice carries over from one test to the
	 * next.
	 */
	@Before
	public void startApplet() {
		applet = new PoleZeroApplet();
		applet.init();
		applet.start();
		sPlane = find(applet, PZSPlaneGraph.class);
		tabs = find(applet, PZOutputGraphs.class);
	}

	/**
	 * Depth-first search that checks c itself before its children and returns the first match in
	 * that order, or null when nothing in the tree has the type; later matches of the same type
	 * are never reached.
	 */
	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Matching by contains rather than equals lets the HTML-wrapped Add Pole label be found by its
	 * plain words; the search starts at the PZButtons panel, so buttons elsewhere are not seen.
	 */
	private JButton button(String label) {
		return button(find(applet, PZButtons.class), label);
	}

	private static JButton button(Container c, String label) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && ((JButton) child).getText().contains(label)) return (JButton) child;
			JButton found = child instanceof Container ? button((Container) child, label) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Lays the tree out at the size the applet sets itself, as its host would. */
	private static void layOut(Component c) {
		// Parents are laid out before their children, so each child's doLayout sees the size its
		// parent has just given it; the applet is never placed in a window in these tests.
		if (c instanceof Container) {
			((Container) c).doLayout();
			for (Component child : ((Container) c).getComponents()) layOut(child);
		}
	}

	private String listText() {
		return find(applet, JTextArea.class).getText();
	}

	/**
	 * The event goes to the s-plane graph alone, with no modifiers and a click count of 1, and
	 * dispatchEvent makes its listeners handle it before this call returns.
	 */
	private void mouse(int id, int x, int y) {
		sPlane.dispatchEvent(new MouseEvent(sPlane, id, 0, 0, x, y, 1, false));
	}

	private void click(int x, int y) {
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** Paints a component at its preferred size into an image, as the screen would show it. */
	static BufferedImage paint(JComponent c) {
		// Sizing to the preferred size comes first because a component not yet laid out may be
		// zero wide, and a BufferedImage cannot be made with a width or height of 0.
		c.setSize(c.getPreferredSize());
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	/**
	 * Counts the pixels in the half-open box from (x0, y0) up to but not including (x1, y1) whose
	 * RGB matches exactly, so blended edge pixels are not counted.
	 */
	static int count(BufferedImage image, Color color, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (image.getRGB(x, y) == color.getRGB()) n++;
		return n;
	}

	static int count(BufferedImage image, Color color) {
		return count(image, color, 0, 0, image.getWidth(), image.getHeight());
	}

	private static boolean is(BufferedImage image, Color color, int x, int y) {
		return image.getRGB(x, y) == color.getRGB();
	}

	/**
	 * Reads the first system's frequency response straight from the plot's field, which stays null
	 * until that plot has been handed systems.
	 */
	private FreqResponse shownFreq(Class<? extends GraphPlot> plot) {
		return find(applet, plot).frequencyResponses[0];
	}

	@Test
	public void startShowsSPlaneButtonsListAndTabs() {
		assertNotNull(sPlane);
		for (String label : new String[] {"Add Pole", "Add Zero", "Delete Pole/Zero", "Drag Pole/Zero", "Reset"})
			assertNotNull(label, button(label));
		// With nothing placed, the list shows both headings with nothing after them, yet the Bode
		// plot already holds a response.
		assertEquals("Zeros: \nPoles: ", listText());
		String[] titles = new String[tabs.getTabCount()];
		for (int i = 0; i < titles.length; i++) titles[i] = tabs.getTitleAt(i);
		// The index passed to setSelectedIndex in the tab tests relies on this order: 1 Nichols, 2
		// Nyquist, 3 Step Response, 4 About.
		assertArrayEquals(new String[] {"Bode Plot", "Nichols Plot", "Nyquist Plot", "Step Response", "About This Applet"}, titles);
		assertTrue(button("Add Pole").getText().startsWith("<html>"));
		assertFalse(button("Add Zero").getText().startsWith("<html>"));
		assertNotNull(shownFreq(BodeMagPlot.class));
	}

	@Test
	public void addPoleClickAddsConjugatePairAndRecomputes() {
		button("Add Pole").doClick();
		// The clicked point (90, 145) is stored first and its mirror (90, 55) second, which is the
		// order the list comparison expects.
		click(90, 145);
		assertEquals(Arrays.asList(new Coord(90, 145), new Coord(90, 55)), applet.getPoles());
		assertTrue(listText(), listText().endsWith("Poles: ( -1.0 \u00b1 4.5j ) "));
		// The resonance of -1 ± 4.5j lifts the Bode curve above 0 dB near 4.5 rad/s.
		assertTrue(shownFreq(BodeMagPlot.class).getMags()[265] > 5);
		BufferedImage image = paint(sPlane);
		assertTrue(is(image, Color.BLUE, 85, 150) && is(image, Color.BLUE, 85, 60));
	}

	@Test
	public void addZeroClickAddsRedCircles() {
		button("Add Zero").doClick();
		click(90, 145);
		assertEquals(Arrays.asList(new Coord(90, 145), new Coord(90, 55)), applet.getZeros());
		assertTrue(applet.getPoles().isEmpty());
		assertTrue(listText(), listText().startsWith("Zeros: ( -1.0 \u00b1 4.5j ) \n"));
		BufferedImage image = paint(sPlane);
		assertTrue(is(image, Color.RED, 85, 145) && is(image, Color.RED, 85, 55));
	}

	@Test
	public void clickNearAxisSnapsToOneRealPole() {
		// y = 95 is 5 pixels from axis row 100 and snaps to one real pole at 5.0; y = 94 is 6
		// pixels off and adds a conjugate pair instead, making three poles.
		click(150, 95);
		assertEquals(Arrays.asList(new Coord(150, 100)), applet.getPoles());
		assertTrue(listText().endsWith("Poles: ( 5.0 ) "));
		click(150, 94);
		assertEquals(3, applet.getPoles().size());
	}

	@Test
	public void deleteClickRemovesPointAndMirror() {
		// Two pole pairs are placed; the delete click at (92, 72) is about 2.8 pixels from (90,
		// 70), the mirror of the second pair, and it removes both points of that pair while the
		// first pair stays.
		click(90, 145);
		click(90, 130);
		button("Delete Pole/Zero").doClick();
		click(92, 72);
		assertEquals(Arrays.asList(new Coord(90, 145), new Coord(90, 55)), applet.getPoles());
		assertEquals("Zeros: \nPoles: ( -1.0 \u00b1 4.5j ) ", listText());
	}

	@Test
	public void deleteTakesZerosFirstAndIgnoresEmptySpace() {
		// A pole pair and a zero pair share (90, 145); the click in empty space removes nothing,
		// and the shared spot then loses only its zeros.
		click(90, 145);
		button("Add Zero").doClick();
		click(90, 145);
		button("Delete Pole/Zero").doClick();
		click(30, 30);
		assertEquals(2, applet.getZeros().size());
		click(90, 145);
		assertTrue(applet.getZeros().isEmpty());
		assertEquals(2, applet.getPoles().size());
	}

	@Test
	public void dragMovesPairAndGraphsFollow() {
		click(90, 145);
		FreqResponse before = shownFreq(BodeMagPlot.class);
		button("Drag Pole/Zero").doClick();
		// The press lands about 2.8 pixels from (90, 145), so that pole and its mirror move
		// together to (60, 130), which reads as -4 - 3j; once the button is released, further
		// drags move nothing.
		mouse(MouseEvent.MOUSE_PRESSED, 88, 143);
		mouse(MouseEvent.MOUSE_DRAGGED, 60, 130);
		mouse(MouseEvent.MOUSE_RELEASED, 60, 130);
		assertEquals(Arrays.asList(new Coord(60, 130), new Coord(60, 70)), applet.getPoles());
		assertTrue(listText().endsWith("Poles: ( -4.0 \u00b1 3.0j ) "));
		assertTrue(shownFreq(BodeMagPlot.class) != before);
		mouse(MouseEvent.MOUSE_DRAGGED, 20, 20);
		assertEquals(new Coord(60, 130), applet.getPoles().get(0));
	}

	@Test
	public void dragSnapsToAxisAndSplitsAgain() {
		button("Add Zero").doClick();
		click(90, 145);
		button("Drag Pole/Zero").doClick();
		mouse(MouseEvent.MOUSE_PRESSED, 90, 145);
		// Dragging to 3 pixels from the axis merges the pair into one real zero on row 100; moving
		// 20 pixels off splits it back into a pair mirrored about row 100.
		mouse(MouseEvent.MOUSE_DRAGGED, 70, 103);
		assertEquals(Arrays.asList(new Coord(70, 100)), applet.getZeros());
		mouse(MouseEvent.MOUSE_DRAGGED, 70, 120);
		assertEquals(Arrays.asList(new Coord(70, 120), new Coord(70, 80)), applet.getZeros());
		// A press away from every point starts no drag.
		mouse(MouseEvent.MOUSE_RELEASED, 70, 120);
		mouse(MouseEvent.MOUSE_PRESSED, 150, 30);
		mouse(MouseEvent.MOUSE_DRAGGED, 30, 30);
		assertEquals(new Coord(70, 120), applet.getZeros().get(0));
	}

	@Test
	public void resetClearsEverythingAndFlattensGraphs() {
		// After Reset both lists are empty and the Bode magnitudes are exactly 0 dB at every
		// frequency, as for a system with no poles or zeros.
		click(90, 145);
		button("Add Zero").doClick();
		click(50, 100);
		button("Reset").doClick();
		assertTrue(applet.getPoles().isEmpty() && applet.getZeros().isEmpty());
		for (double m : shownFreq(BodeMagPlot.class).getMags()) assertEquals(0, m, 0);
	}

	@Test
	public void bodeTabShowsMinusThreeDecibelsAtCorner() {
		// (90, 100) is a single real pole at -1, and index 200 is 1 rad/s, its corner, where the
		// magnitude is 20·log10(1/√2) ≈ -3.01 dB.
		click(90, 100);
		assertEquals(-3.01, shownFreq(BodeMagPlot.class).getMags()[200], 0.01);
		BufferedImage image = paint(find(applet, BodeMagPlot.class));
		assertTrue(is(image, Color.BLUE, 200, 54));
	}

	@Test
	public void nicholsTabShowsCurveAndCross() {
		click(90, 100);
		// The Nichols plot holds nothing until its tab is selected, and selecting the tab is what
		// hands it the systems.
		assertNull(find(applet, NicholsPlot.class).frequencyResponses);
		tabs.setSelectedIndex(1);
		assertEquals(-45, shownFreq(NicholsPlot.class).getPhases()[200], 1e-9);
		BufferedImage image = paint(find(applet, NicholsPlot.class));
		assertTrue(is(image, Color.RED, 200, 100));
		assertTrue(is(image, Color.BLUE, 275, 108));
	}

	@Test
	public void nyquistTabShowsCurveMirrorAndCross() {
		click(90, 100);
		tabs.setSelectedIndex(2);
		BufferedImage image = paint(find(applet, NyquistPlot.class));
		assertTrue(is(image, Color.RED, 100, 200));
		assertTrue(is(image, Color.GREEN, 250, 150));
		assertTrue(is(image, Color.BLUE, 250, 250));
	}

	@Test
	public void stepTabShowsResponseGainAndZeroExcessError() {
		click(90, 100);
		tabs.setSelectedIndex(3);
		StepResponsePlot plot = find(applet, StepResponsePlot.class);
		// Index 100 is one second into the step of 1/(s+1), which is 1 - e^-1 ≈ 0.632.
		assertEquals(1 - Math.exp(-1), plot.stepResponses[0].getStepResponseData()[100], 1e-6);
		assertTrue(is(paint(plot), Color.BLUE, 100, 237));
		JLabel gain = null;
		for (Component c : find(applet, StepResponsePanel.class).getComponents())
			if (c instanceof JLabel && ((JLabel) c).getText().startsWith("Gain=")) gain = (JLabel) c;
		assertEquals("Gain= 1.0", gain.getText());
		// After layout, the gain label's bottom edge, mapped into applet coordinates, must lie
		// within the applet's height so the label is not cut off.
		layOut(applet);
		assertTrue(SwingUtilities.convertRectangle(gain.getParent(), gain.getBounds(), applet).getMaxY() <= applet.getHeight());

		button("Add Zero").doClick();
		click(50, 100);
		click(40, 100);
		// Zeros at -5 and -6 give two zeros over one pole, so the step response sets its error
		// flag; every blue pixel then lies inside the band from (130, 155) to (300, 175), and
		// there are more than 20 of them.
		assertTrue(plot.stepResponses[0].getErrorMsg());
		BufferedImage image = paint(plot);
		assertTrue(count(image, Color.BLUE, 130, 155, 300, 175) > 20);
		assertEquals(count(image, Color.BLUE, 130, 155, 300, 175), count(image, Color.BLUE));
	}

	@Test
	public void aboutTabShowsCreditsAndLicence() {
		tabs.setSelectedIndex(4);
		CreditsPanel credits = find(applet, CreditsPanel.class);
		assertSame(credits, tabs.getSelectedComponent());
		boolean licence = false;
		// The loop casts every child of the credits panel to JLabel, and the test passes when any
		// one of them mentions the licence.
		for (Component c : credits.getComponents())
			licence |= ((JLabel) c).getText().contains("GNU General Public License");
		assertTrue(licence);
	}
}
