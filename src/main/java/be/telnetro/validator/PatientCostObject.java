package be.telnetro.validator;

import be.telnetro.domain.Patient;

/**
 * A patient charged by a check, with the cost charged.
 */
public class PatientCostObject {

	private Patient patient;
	private double cost;

	/**
	 * The cost is stored as given, with no rounding or sign check.
	 */
	public PatientCostObject(Patient patient, double cost) {
		this.patient = patient;
		this.cost = cost;
	}

	public Patient getPatient() {
		return patient;
	}

	public double getCost() {
		return cost;
	}
}
