/*
 * Builds a real polynomial from a set of roots, with poly[i] as the coefficient of s^i. A real
 * root multiplies in a factor whose constant term is 1. A root with positive imaginary part
 * multiplies in the quadratic of its conjugate pair, and a root with negative imaginary part is
 * skipped as the other half of a pair. Roots at the origin are counted and applied last as factors
 * of s.
 */
package dravibex;

import ORG.netlib.math.complex.Complex;

public class ComplexToPoly {
	
	//The polynomial is stored as a double[] with 1000 elements.

	private double[] poly = new double[1000];
	
	private int degree = 0;

	private int zeros = 0;

	private boolean doneSomething = false;
	
	public ComplexToPoly(Complex[] complex){
		poly[0] = 1;
		for (int i = 0; i < complex.length; i++){
			Complex arg = complex[i];
			if (arg.im() < 0){
				//ignore the conjugate
			}
			else if (arg.re() == 0 && arg.im() == 0){
				//roots at the origin are added afterwards
				zeros++;
				doneSomething = true;
			}
			else {
				multiply(arg);
				doneSomething = true;
			}
		}
		calculateZeros(zeros);
	}
	
	private void multiply(Complex arg) {
		
		double[] tempPoly = new double[1000];
		tempPoly[0] = 0;
		
		// For root -2, a = 2, which gives the factor 1 + 0.5s.
		double a = -arg.re();
		double b = -arg.im();
		double aSquaredPlusBSquared = a*a + b*b;
		
		if (b == 0 && a != 0){
			for (int i = 0; i <= degree; i++){
				tempPoly[i+1] = tempPoly[i+1] + poly[i] * (1 / a);
				tempPoly[i] = tempPoly[i] + 1 * poly[i];
			}
			poly = tempPoly;
			degree++;
		}
		else if (b != 0){
			// For root -1+j, a = 1 and b = -1, which gives 1 + s + 0.5s^2, that is (s^2 + 2s +
			// 2)/2.
			for (int i = 0; i <= degree; i++){
				tempPoly[i+2] = tempPoly[i+2] + 1/(aSquaredPlusBSquared) * poly[i];
				tempPoly[i+1] = tempPoly[i+1] + (2*a)/aSquaredPlusBSquared * poly[i];
				tempPoly[i] = tempPoly[i] + 1 * poly[i];
			}
			poly = tempPoly;
			degree = degree + 2;
		}
	}

	private void calculateZeros(int num){
		for (int i = 0; i < num; i++){
			degree++;
			// Shifts every coefficient up one place, which multiplies by s; the value at index 999
			// is lost.
			for(int k = 999 - 1; k >= 0; k--){
				poly[k+1] = poly[k];
			}
			poly[0] = 0;
		}
	}
	
	
	
	public int getDegree(){
		return degree;
	}

	public double[] getPoly() {
		// Dividing by the leading coefficient makes the result monic: a lone root -2 stores [1,
		// 0.5] and returns [2, 1].
		double[] newerPoly = new double[degree+1];
		for (int i = 0; i <= degree; i++){
			newerPoly[i] = poly[i] / poly[degree];
		}
		return newerPoly;
	}
	
	public String toString() {
		String string = "";
		for (int i = degree; i >= 0; i--){
			if (poly[i] != 0) {
				// Negative coefficients print their own minus sign, so a plus goes only before
				// later positive terms.
				if (string != "" && poly[i] > 0) string += "+";
				string += poly[i] + "s^" + i;
			}
		}
		return string;
	}

	public String toNormalizedString() {
		String string = "";
		for (int i = degree; i >= 0; i--){
			if (poly[i] != 0) {
				if (string != "" && poly[i] / poly[degree] > 0) string += "+";
				string += poly[i] / poly[degree] + "s^" + i;
			}
		}
		return string;
	}

	public int getZeros() {
		return zeros;
	}
	
}
