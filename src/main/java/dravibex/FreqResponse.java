package dravibex;

import ORG.netlib.math.complex.Complex;

/** Holds all data describing a particular frequency response. This always holds
 * frequencies evenly spaced logarithmically, while the mag and phase data
 * can have a variable resolution (res) and range (low, high). 
 */

public class FreqResponse {

	/** Frequencies, base-10 logarithmically spaced
	 */
	private double[] freqs; 
	
	/** Magnitude, in dB, as a function of frequencies.
	 */
	private double[] mags;
	
	/** Phase, in degrees, as a function of frequency.
	 */
	private double[] phases;

	/** Poles to define this frequency response.
	 */
	private Complex[] poles;
	
	/** Zeros to define this frequency response.
	 */
	private Complex[] zeros;
	
	/** low frequency exponent for mag and phase vectors (typically -2)
	 */
	private int low; 
	
	/** high frequency exponent for mag and phase vectors (typically +2) 
	 */
	private int high;
	
	/** resolution, i.e. points per decade of frequency
	 */
	private int res; 
	
	/** resonant frequency
	 */
	private double resFreq; 
	
	/** Takes 2 complex arrays and treats the first as zeros and the second as poles.
	 */
	public FreqResponse(Complex[] zeros, Complex[] poles){
		// The default covers 10^-2..10^2 at 100 points per decade, which is 401 points.
		this.zeros = zeros;
		this.poles = poles;
		low = -2;
		high = 2;
		res = 100;
		freqs = CreateFreqs(low, high, res);
		mags = CreateMags(freqs);
		phases = CreatePhases(freqs);
	}
	
	/** Takes existing mag and phase plots
	 */
	public FreqResponse(double[] mags, double[] phases, int low, int high){
		this.mags = mags;
		this.phases = phases;
		this.low = low;
		this.high = high;
		// For example, 401 mags over -2..2 gives 400/4 = 100. This uses integer division, and high
		// must differ from low. freqs has (high-low)*res+1 entries.
		res = (mags.length-1) / (high - low);
		// If the lengths differ, freqs stays null.
		if (mags.length == phases.length )  freqs = CreateFreqs(this.low, this.high, res);
		else System.out.println("Warning: different mag/phase lengths");
	}

	private double[] CreateFreqs(int l, int h, int r){
		double[] freq = new double[(h-l)*r +1]; // the extra 1 includes both endpoints
		for (int w = 0; w <= (h-l)*r; w++){
			// freq[w] = 10^(l + w/r). With l=-2 and r=100, w=0 gives 0.01, w=200 gives 1 and w=400
			// gives 100.
			freq[w] = Math.pow(10, l) * Math.pow(10, (double) w / r);
		}
		return freq;
	}
	
	private double[] CreateMags(double[] freqList){
		double[] mag = new double[freqList.length];
		for (int i = 0; i < freqList.length; i++){
			double freq = freqList[i];
			double magnitude = 0;
			Complex origin = new Complex(0,0);
			Complex jw = new Complex(0, freq);
			Complex one = new Complex(1, 0);
			
			// Each pole p subtracts 20·log10|1 + jw/p|, so the gain is near 0 dB at low frequency.
			// A pole at -1 gives -3.01 dB at w=1.
			for (int k = 0; k < poles.length; k++){
				Complex pole = poles[k];
				// Roots within .01 of the origin are treated as s itself, contributing
				// ∓20·log10(w) instead of dividing by p.
				if (pole.equals(origin, .01))
					magnitude += 20*Math.log(one.div(jw).abs())/Math.log(10);
				else {
					Complex term = jw.div(pole).add(one);
					magnitude -= 20*Math.log(term.abs())/Math.log(10);
				}
			}
			
			for (int l = 0; l < zeros.length; l++){
				Complex zero = zeros[l];
				if (zero.equals(origin, .01))
					magnitude -= 20*Math.log(one.div(jw).abs())/Math.log(10);
				else {
					Complex term = jw.div(zero).add(one);
					magnitude += 20*Math.log(term.abs())/Math.log(10);
				}
			}
			mag[i] = magnitude;
		}
		return mag;
	}

	private double[] CreatePhases(double[] freqList) {
		double[] phases = new double[freqList.length];
		for (int j = 0; j < freqList.length; j++){
			double freq = freqList[j];
			Complex comp;
			Complex origin = new Complex(0,0);
			Complex jw = new Complex(0, freq);
			double phase = 0;
			for (int k = 0; k < poles.length; k++){
				// After negation, comp = -p + jw. atan keeps each factor's angle within -90..90
				// degrees. If re is zero, im/re is infinite and atan gives ±90.
				Complex pole = poles[k].neg();
				if (pole.equals(origin, .01))
					phase -= Math.PI/2;
				else {
					comp = pole.add(jw);
					phase -= Math.atan(comp.im()/comp.re());
				}
			}
			for (int l = 0; l < zeros.length; l++){
				Complex zero = zeros[l].neg();
				if (zero.equals(origin, .01))
					phase += Math.PI/2;
				else {
					comp = zero.add(jw);
					phase += Math.atan(comp.im()/comp.re());
				}
			}
			// Radians are summed and converted once; each origin pole adds -90 degrees.
			phases[j] = Math.toDegrees(phase);
		}
		return phases;
	}

	public double[] getFreqs() { return freqs; };
	public double[] getMags() { return mags; };
	public double[] getPhases() { return phases; };
	public int getHigh() { return high; }
	public int getLow() { return low; }
	public int getRes() { return res; }
}
