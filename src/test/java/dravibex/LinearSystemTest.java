/*
 * Checks the calculations behind the plots: every panel type drawing two systems in two colours,
 * polynomials built from roots, frequency responses from poles, zeros at the origin and given
 * data, and step responses of systems with zeros or with nothing at all. Plots are found and
 * painted with the find, paint and count helpers from PoleZeroAppletTest, and pixel colours show
 * which system was drawn.
 */
package dravibex;

import static dravibex.PoleZeroAppletTest.count;
import static dravibex.PoleZeroAppletTest.find;
import static dravibex.PoleZeroAppletTest.paint;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ORG.netlib.math.complex.Complex;

import org.junit.Test;

/** The public calls behind the plots: systems, responses and polynomials. */
public class LinearSystemTest {

	/**
	 * Reads the arguments as real and imaginary pairs, so roots(-1, 0, -3, 0) gives -1 and -3; a
	 * trailing odd value is dropped by the integer division.
	 */
	private static Complex[] roots(double... reIm) {
		Complex[] roots = new Complex[reIm.length / 2];
		for (int i = 0; i < roots.length; i++) roots[i] = new Complex(reIm[2 * i], reIm[2 * i + 1]);
		return roots;
	}

	private static final Complex[] NONE = roots();

	@Test
	public void everyPanelDrawsEachSystemInItsOwnColour() {
		LinearSystemHolder two = new LinearSystemHolder();
		two.addSystem(new FreqResponse(NONE, roots(-1, 0)), new StepResponse(NONE, roots(-1, 0)));
		two.addSystem(new FreqResponse(NONE, roots(-1, 0, -3, 0)), new StepResponse(NONE, roots(-1, 0, -3, 0)));
		// The red count taken before updating is a baseline, since the empty plot may already use
		// red; after updating, the first system must add blue and the second must add red.
		GraphPanel[] panels = {new BodePlotPanel(), new NicholsPanel(), new NyquistPanel(), new StepResponsePanel()};
		for (GraphPanel panel : panels) {
			GraphPlot plot = find(panel, GraphPlot.class);
			int gridRed = count(paint(plot), Color.RED);
			panel.updateGraphics(two);
			String name = panel.getClass().getSimpleName();
			BufferedImage image = paint(plot);
			assertTrue(name, count(image, Color.BLUE) > 100);
			assertTrue(name, count(image, Color.RED) > gridRed + 100);
		}

		LinearSystemHolder stepless = new LinearSystemHolder();
		stepless.addSystem(new FreqResponse(NONE, roots(-1, 0)), new StepResponse(NONE, roots(-1, 0)));
		// This second system has no step response, so the step panel draws only the first system,
		// in blue, and no red at all.
		stepless.addSystem(new FreqResponse(NONE, roots(-3, 0)));
		StepResponsePanel step = new StepResponsePanel();
		step.updateGraphics(stepless);
		BufferedImage image = paint(find(step, StepResponsePlot.class));
		assertTrue(count(image, Color.BLUE) > 100);
		assertEquals(0, count(image, Color.RED));
	}

	@Test
	public void polynomialFromConjugateRoots() {
		// The roots -1 ± 2j give (s + 1)^2 + 4 = s^2 + 2s + 5, stored lowest power first; toString
		// divides by the constant term 5, and toNormalizedString by the leading 1.
		ComplexToPoly poly = new ComplexToPoly(roots(-1, 2, -1, -2));
		assertEquals(2, poly.getDegree());
		assertArrayEquals(new double[] {5, 2, 1}, poly.getPoly(), 1e-12);
		assertEquals("0.2s^2+0.4s^1+1.0s^0", poly.toString());
		assertEquals("1.0s^2+2.0s^1+5.0s^0", poly.toNormalizedString());
	}

	@Test
	public void polynomialFromRealOriginAndLowerConjugateRoots() {
		// The lower conjugate stands for nothing alone; the origin root becomes a factor of s.
		ComplexToPoly poly = new ComplexToPoly(roots(0, 0, -2, 0, -1, -2));
		assertEquals(2, poly.getDegree());
		assertEquals(1, poly.getZeros());
		// The roots 0 and -2 give s(s + 2), coefficients {0, 2, 1}, with one root counted at the
		// origin.
		assertArrayEquals(new double[] {0, 2, 1}, poly.getPoly(), 1e-12);
	}

	@Test
	public void originRootsAndPhase() {
		FreqResponse pole = new FreqResponse(NONE, roots(-1, 0));
		// The grid has 100 points per decade from 0.01 rad/s, so index 200 is 1 rad/s and index
		// 300 is 10 rad/s. 1/(s+1) gives -45 degrees and -atan(10) ≈ -84.29 degrees there, and 1/s
		// gives 40 dB at 0.01 and -20 dB at 10.
		assertEquals(-45, pole.getPhases()[200], 1e-9);
		assertEquals(-84.29, pole.getPhases()[300], 0.01);

		FreqResponse integrator = new FreqResponse(NONE, roots(0, 0));
		assertEquals(-20, integrator.getMags()[300], 1e-9);
		assertEquals(40, integrator.getMags()[0], 1e-9);
		assertEquals(-90, integrator.getPhases()[123], 1e-9);

		FreqResponse differentiator = new FreqResponse(roots(0, 0), NONE);
		assertEquals(20, differentiator.getMags()[300], 1e-9);
		assertEquals(90, differentiator.getPhases()[123], 1e-9);
	}

	@Test
	public void freqResponseFromExistingData() {
		// 201 points over the decades -1 to 1 give 100 points per decade, running from 0.1 to 10
		// rad/s.
		FreqResponse given = new FreqResponse(new double[201], new double[201], -1, 1);
		assertEquals(100, given.getRes());
		assertEquals(201, given.getFreqs().length);
		assertEquals(0.1, given.getFreqs()[0], 1e-12);
		assertEquals(10, given.getFreqs()[200], 1e-9);

		// Standard output is captured so the warning for unequal lengths can be read, and it is
		// restored in finally even if the assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			assertNull(new FreqResponse(new double[5], new double[4], -2, 2).getFreqs());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Warning: different mag/phase lengths"));
	}

	@Test
	public void stepResponseOfZerosAndOfNoPoles() {
		// (s+2)/(2(s+1)) jumps to 1/2 at t = 0 and settles at 1.
		double[] lead = new StepResponse(roots(-2, 0), roots(-1, 0)).getStepResponseData();
		// Samples are 0.01 s apart, so index 400 is t = 4 and index 100 is t = 1.
		assertEquals(0.5, lead[0], 1e-12);
		assertEquals(1 - 0.5 * Math.exp(-4), lead[400], 1e-6);

		// 2s/((s+1)(s+2)) goes back to 0: 2(e^-t - e^-2t).
		StepResponse washout = new StepResponse(roots(0, 0), roots(-1, 0, -2, 0));
		assertEquals(2 * (Math.exp(-1) - Math.exp(-2)), washout.getStepResponseData()[100], 1e-6);

		// With no poles or zeros, the response is 1 at all 401 samples.
		double[] flat = new StepResponse(NONE, NONE).getStepResponseData();
		assertEquals(401, flat.length);
		for (double y : flat) assertEquals(1, y, 0);
	}
}
