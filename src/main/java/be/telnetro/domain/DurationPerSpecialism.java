/*
 * Pairs a Specialism with a duration, which the Patient constructor turns into that many building
 * blocks, one per day.
 */
package be.telnetro.domain;

import java.io.Serializable;

public class DurationPerSpecialism implements Serializable {
	
	private static final long serialVersionUID = -7415805700153986135L;
	private int duration;
	private Specialism specialism;
	/**
	 * Transient, so it is not serialized and reads back as 0 after deserialization; Patient sums
	 * it over all entries into its own intendedManagement.
	 */
	private transient int intendedManagement;
	
	public DurationPerSpecialism(int duration, Specialism specialism){
		this.duration = duration;
		this.specialism = specialism;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public Specialism getSpecialism() {
		return specialism;
	}
	public void setSpecialism(Specialism specialism) {
		this.specialism = specialism;
	}
	
	public int getIntendedManagement() {
		return intendedManagement;
	}
	public void setIntendedManagement(int intendedManagement) {
		this.intendedManagement = intendedManagement;
	}
}
