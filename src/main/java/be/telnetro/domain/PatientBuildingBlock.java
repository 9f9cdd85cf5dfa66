/*
 * Holds one day of a patient's stay under one specialism, created by Patient once per day of each
 * duration. A static counter gives each block a unique internal ID, which is copied into ID; fixed
 * marks blocks that Patient.setStatus or setPatientFixed pin down.
 */
package be.telnetro.domain;

import java.io.Serializable;

public class PatientBuildingBlock implements Serializable{
	private int ID;
	private int specialismID;
	private int departmentID;
	private int patientID;
	private static int uniqueID = 1;
	/**
	 * Transient field initializers do not run on deserialization, so a read-back block has
	 * internalID 0 while ID keeps its saved value.
	 */
	private transient int internalID = uniqueID++; 
	private boolean fixed; //Is true when a milestone has been set. 
	
	public PatientBuildingBlock(int patientID, int specialismID){
		this.specialismID = specialismID;
		
		this.ID = internalID;
		this.patientID = patientID;

	}
	
	public int getUniqueID(){
		return internalID;
	}
	
	public int getID() {
		return ID;
	}
	public int getSpecialismID() {
		return specialismID;
	}
	public void setSpecialismID(int specialismID) {
		this.specialismID = specialismID;
	}
	public void setID(int id) {
		ID = id;
	}
	public int getPatientID() {
		return patientID;
	}
	public void setPatientID(int patientID) {
		this.patientID = patientID;
	}
	public boolean isFixed() {
		return fixed;
	}
	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}
	public int getDepartmentID() {
		return departmentID;
	}
	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
	}
}
