package dravibex;

/** Pairs the frequency response and the step response of one linear system.
 */

public class LinearSystem {
	
	
	private FreqResponse freq;
	private StepResponse step;
	
	/**
	 * Either part may be null; LinearSystemHolder adds systems that have only one.
	 */
	public LinearSystem(FreqResponse f, StepResponse s){
		freq = f;
		step = s;
	}
	
	protected FreqResponse getFreq() { return freq; }
	protected StepResponse getStep() { return step; }
}
