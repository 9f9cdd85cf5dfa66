/*
 * Stores a previous night index with its Bed and a current night index with its Bed as a plain
 * holder. There are no checks, so any int and any Bed reference, null included, is kept as given.
 */
package be.telnetro.validator;

import be.telnetro.domain.Bed;

public class PatientPreviousNightCurrentNight {

	private int previousNight;
	private Bed previousBed;
	private int currentNight;
	private Bed currentBed;

	/**
	 * Arguments alternate night and bed, with the previous pair first.
	 */
	public PatientPreviousNightCurrentNight(int pN, Bed prevBed, int cN, Bed curBed) {
		this.previousNight = pN;
		this.currentNight = cN;
		this.previousBed = prevBed;
		this.currentBed = curBed;
	}

	public int getCurrentNight() {
		return currentNight;
	}

	public void setCurrentNight(int currentNight) {
		this.currentNight = currentNight;
	}

	public int getPreviousNight() {
		return previousNight;
	}

	public void setPreviousNight(int previousNight) {
		this.previousNight = previousNight;
	}

	public Bed getCurrentBed() {
		return currentBed;
	}

	public void setCurrentBed(Bed currentBed) {
		this.currentBed = currentBed;
	}

	public Bed getPreviousBed() {
		return previousBed;
	}

	public void setPreviousBed(Bed previousBed) {
		this.previousBed = previousBed;
	}

}
