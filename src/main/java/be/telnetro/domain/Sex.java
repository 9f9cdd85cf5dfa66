package be.telnetro.domain;

/**
 * Enum om het geslacht van een patiënt aan te duiden, of het geslacht van een kamer. 
 * Bij een kamer kan er ook gekozen worden voor gemengd.
 * 
 *
 */

public enum Sex {
	/**
	 * MIXED is meant only for rooms, not for patients.
	 */
	MALE,FEMALE,MIXED
}
