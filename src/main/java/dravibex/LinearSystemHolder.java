/*
 * Keeps LinearSystem pairs in insertion order and splits them into parallel arrays of frequency
 * and step responses, matched by index.
 */
package dravibex;

import java.util.Vector;

/** Holds a set of LinearSystems.
 */

public class LinearSystemHolder {

	private Vector systems; 
	
	public LinearSystemHolder(){
		systems = new Vector();
	}

	public void addSystem(FreqResponse f, StepResponse s){
		LinearSystem newPair = new LinearSystem(f, s);
		systems.add(newPair);
	}

	public void addSystem(LinearSystem sys){
		systems.add(sys);
	}
	
	public void addSystem(FreqResponse f){
		// The missing half is stored as null, so the arrays returned later can hold null entries.
		addSystem(f, null);
	}

	public void addSystem(StepResponse s){
		addSystem(null, s);
	}
	
	public Vector getAllSystems(){
		return systems;
	}
	
	public void deleteAllSystems(){
		// Replaces the vector instead of clearing it, so a vector returned earlier keeps the old
		// systems.
		systems = new Vector();
	}
	
	public FreqResponse[] getAllFreqs(){
		FreqResponse[] temp = new FreqResponse[systems.size()];
		for (int i = 0; i < temp.length; i++){
			temp[i] = ((LinearSystem)systems.elementAt(i)).getFreq();
		}
		return temp;
	}

	public StepResponse[] getAllSteps(){
		StepResponse[] temp  = new StepResponse[systems.size()];
		for (int i = 0; i < systems.size(); i++){
			temp[i] = ((LinearSystem)systems.elementAt(i)).getStep();
		}
		return temp;
	}
}
