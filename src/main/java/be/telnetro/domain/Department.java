/*
 * Describes a hospital department as a Resource: an ID, a name, a map from integer keys to lists
 * of specialisms, its beds and optional age bounds. The bed list and age bounds are filled only
 * through setters, so beds stays null and both ages stay 0 until they are set. toString flattens
 * the specialism map into a single line of text.
 */
package be.telnetro.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Department implements Resource, Serializable{

	private static final long serialVersionUID = -5697029150810347454L;
	private int ID;
	private String name;
	private HashMap<Integer,List<Specialism>> specialisms;
	private List<Bed> beds;
	private int minimumAge = 0, maximumAge = 0; // a minimum and/or maximum age for patients for this department
	
	
	public Department(int ID, String name, HashMap<Integer,List<Specialism>> specialisms){

		this.ID = ID;
		this.name = name;
		this.specialisms = specialisms;
	}
	
	// Copies the fields into a new Department; the specialisms map and bed list are shared, not cloned
	public Department deepcopyDepartment(Department dep){
		// Reads the fields of the argument dep, not of this object, so the method can be called on
		// any Department instance.
		Department temp = new Department(dep.ID, dep.name, dep.getSpecialisms());
		temp.setBeds(dep.getBeds());
		temp.setMaximumAge(dep.getMaximumAge());
		temp.setMinimumAge(dep.getMinimumAge());
		return temp;
	}

	
	// Getters and Setters
	
	@Override
	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Bed> getBeds() {
		return beds;
	}

	public void setBeds(List<Bed> beds) {
		this.beds = beds;
	}

	public int getMaximumAge() {
		return maximumAge;
	}

	public void setMaximumAge(int maximumage) {
		this.maximumAge = maximumage;
	}

	public int getMinimumAge() {
		return minimumAge;
	}

	public void setMinimumAge(int minimumage) {
		this.minimumAge = minimumage;
	}

	public HashMap<Integer, List<Specialism>> getSpecialisms() {
		return specialisms;
	}

	public void setSpecialisms(HashMap<Integer, List<Specialism>> specialisms) {
		this.specialisms = specialisms;
	}
	
	public String toString(){
		String plainText = "";
		
		plainText = this.getID()+"";
		plainText = plainText+" "+this.getName();
		plainText = plainText+" |";
		
		// Output is "ID name |" followed by one "key specialismID" pair per specialism, so ID 3,
		// name Cardio and key 1 holding specialisms 7 and 8 give "3 Cardio | 1 7 1 8". Keys come
		// in HashMap iteration order.
		Set<Integer> specialismsSet = this.getSpecialisms().keySet();
		for(Integer i : specialismsSet){ 
			List<Specialism> specialismList = this.getSpecialisms().get(i);
			for(int j = 0 ; j < specialismList.size(); j++){
				Specialism spec = specialismList.get(j);
				plainText = plainText+" "+i+" "+spec.getID();
			}
		}
		
		
		return plainText;
	}
	
	
}
