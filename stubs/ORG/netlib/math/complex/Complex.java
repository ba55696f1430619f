/*
 * Stand-in for the netlib complex-number package (ORG.netlib.math.complex), which no registry
 * here serves. It holds only the members this project calls.
 */
package ORG.netlib.math.complex;

public class Complex {

	private double re;
	private double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double re() { return re; }
	public double im() { return im; }

	public double abs() {
		return Math.hypot(re, im);
	}

	public Complex neg() {
		return new Complex(-re, -im);
	}

	public Complex add(Complex z) {
		return new Complex(re + z.re, im + z.im);
	}

	public Complex div(Complex z) {
		double den = z.re*z.re + z.im*z.im;
		return new Complex((re*z.re + im*z.im) / den, (im*z.re - re*z.im) / den);
	}

	/** True when the two numbers lie within tolerance of each other. */
	public boolean equals(Complex z, double tolerance) {
		return Math.hypot(re - z.re, im - z.im) <= tolerance;
	}
}
