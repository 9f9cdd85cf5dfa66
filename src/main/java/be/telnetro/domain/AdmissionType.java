/*
 * Bundles the admission requirements a patient can carry: durations per specialism keyed by
 * integer, a single-room flag for medical reasons, and the room properties that are needed versus
 * preferred. Fields are set through the constructor or the setters and handed out by reference, so
 * a caller that changes a returned map or list changes this object too.
 */
package be.telnetro.domain;

import java.util.HashMap;
import java.util.List;

public class AdmissionType {

	/**
	 * Same map shape as the specialismDuration of Patient, whose constructor expands each entry
	 * into one building block per day.
	 */
	private HashMap<Integer, DurationPerSpecialism> specialismDuration;					// durations + correct specialisms
	private boolean assigned2SingleRoomBecauseOfMedicalReasons = false;		// single room true or false
	private List<RoomProperty> neededRoomProperties;
	private List<RoomProperty> preferredRoomProperties;
	
	public AdmissionType(	HashMap<Integer, DurationPerSpecialism> specialismDuration,
			boolean assigned2SingleRoomBecauseOfMedicalReasons,
			List<RoomProperty> neededRoomProperties,
			List<RoomProperty> preferredRoomProperties) {
		
		this.specialismDuration=specialismDuration;
		this.assigned2SingleRoomBecauseOfMedicalReasons=assigned2SingleRoomBecauseOfMedicalReasons;
		this.neededRoomProperties = neededRoomProperties;
		this.preferredRoomProperties = preferredRoomProperties;

		
	}
	
	public HashMap<Integer, DurationPerSpecialism> getSpecialismDuration() {
		return specialismDuration;
	}
	
	public void setSpecialismDuration(HashMap<Integer, DurationPerSpecialism> specialismDuration) {
		this.specialismDuration = specialismDuration;
	}
	
	
	public boolean isAssigned2SingleRoomBecauseOfMedicalReasons() {
		return assigned2SingleRoomBecauseOfMedicalReasons;
	}
	public void setAssigned2SingleRoomBecauseOfMedicalReasons(boolean assigned2SingleRoomBecauseOfMedicalReasons) {
		this.assigned2SingleRoomBecauseOfMedicalReasons = assigned2SingleRoomBecauseOfMedicalReasons;
	}

	public List<RoomProperty> getNeededRoomProperties() {
		return neededRoomProperties;
	}

	public void setNeededRoomProperties(List<RoomProperty> neededRoomProperties) {
		this.neededRoomProperties = neededRoomProperties;
	}

	public List<RoomProperty> getPreferredRoomProperties() {
		return preferredRoomProperties;
	}

	/**
	 * Unlike Patient.setPreferredRoomProperties, this stores the list as given and does not drop
	 * properties that also appear in the needed list.
	 */
	public void setPreferredRoomProperties(List<RoomProperty> preferredRoomProperties) {
		this.preferredRoomProperties = preferredRoomProperties;
	}
}
