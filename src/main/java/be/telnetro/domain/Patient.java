/*
 * Models a patient as a schedulable Resource whose stay is split into building blocks, one per day
 * per specialism. The dated constructor expands the specialism-duration map into blocks, sets the
 * discharge date one day per block after admission, and sums the specialisms' intended management.
 * The constructor without dates builds the same blocks and sum but leaves both dates and the
 * status null. setStatus and setPatientFixed then mark blocks fixed or free, while the getters and
 * the toString helpers read the dates and the map back.
 */
package be.telnetro.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class Patient implements Resource, Serializable {
	
	
	
	private static final long serialVersionUID = -2712246154594033113L;
	private int ID;
	private String name;
	private Calendar admissionDate, dischargeDate;
	@SuppressWarnings("unused")
	private DateTime admissionTime, dischargeTime;
	private transient Calendar firstAppointmentDate;
	@SuppressWarnings("unused")
	private int duration;
	private HashMap<Integer,DurationPerSpecialism> specialismDuration;			// durations + correct specialisms
	@SuppressWarnings("unused")
	private RoomPreference roomPreference;
	private boolean assigned2SingleRoomBecauseOfMedicalReasons = false;		// single room true or false
	/**
	 * Transient, so after deserialization it is null until setBuildingBlockList is called.
	 */
	private transient List<PatientBuildingBlock> buildingBlockList;
	private Sex sex;
	private List<RoomProperty> neededRoomProperties;	// lijst van Eigenschappen die gerespecteerd moeten worden
	private List<RoomProperty> preferredRoomProperties;
	private int age;
	private transient AdmissionType admissionType;
	private Status status; 
	private transient double intendedManagement;						// sum of the intended management of all specialisms

	/*
	 * The constructor of the patient.
	 * The buildingBlockList is created from the specialismDuration HashMap and the
	 * intendedManagement of all specialisms is summed in the variable intendedManagement.
	 */
	public Patient(String name, int ID, Sex sex, int age, HashMap<Integer,DurationPerSpecialism> specialismDuration, Calendar admissionDate){
		this.status=Status.PREADMITTED;
		this.name = name;
		this.ID = ID;
		this.sex = sex;
		this.specialismDuration = specialismDuration;
		this.buildingBlockList = new ArrayList<>();
		this.admissionDate = admissionDate;
		this.admissionTime = new DateTime(admissionDate);
		this.age = age;
		
		// Keys are copied first so blocks follow the HashMap iteration order of the specialisms;
		// durations 2 and 3 yield five blocks, two for the first specialism then three for the
		// second, all with this patient's ID.
		List<Integer> orderOfSpecialismKeyList = new ArrayList<>();
		
		if(specialismDuration != null){
			Set<Integer> set = specialismDuration.keySet();
		
			for(Integer i : set){
				orderOfSpecialismKeyList.add(i);
			}
			
			for(int i = 0; i < orderOfSpecialismKeyList.size(); i++){
				
				DurationPerSpecialism durPerSpec = specialismDuration.get(orderOfSpecialismKeyList.get(i));
				int specialismID = durPerSpec.getSpecialism().getID();
				int duration = durPerSpec.getDuration();

				// A duration of 0 or less adds no blocks for that specialism.
				for(int j = 0; j < duration ; j++){
					PatientBuildingBlock patientBuildingBlock = new PatientBuildingBlock(ID,specialismID);
					buildingBlockList.add(patientBuildingBlock);
				}
			
			}
		}
		this.dischargeDate = new GregorianCalendar();
		// For the five blocks above, discharge lands exactly 5 × 86400000 ms, or five days, after
		// admission.
		this.dischargeDate.setTimeInMillis(admissionDate.getTimeInMillis()+(86400000L*buildingBlockList.size())); // one day per building block
		dischargeTime = new DateTime(dischargeDate);
		// Because discharge is admission plus whole days, getDuration here returns exactly the
		// block count.
		duration = getDuration();		
		// Sums each entry's transient intendedManagement into this transient double, so both read
		// back as 0 after deserialization.
		Set<Integer> keySet = specialismDuration.keySet();
		for(Integer i : keySet){
			DurationPerSpecialism dps = specialismDuration.get(i);
			intendedManagement += dps.getIntendedManagement();
		}
	}
	
	/* This constructor is needed when the admission and discharge date are absent.
	 */
	public Patient(String name, int ID, Sex sex, int age,HashMap<Integer, DurationPerSpecialism> specialismDuration) {
		this.name = name;
		this.ID = ID;
		this.sex = sex;
		this.specialismDuration = specialismDuration;
		this.buildingBlockList = new ArrayList<>();
		// Both dates stay null and status is not set, so getDuration, getAdmissionTime and
		// getDischargeTime need setAdmissionDate and setDischargeDate to be called first.
		admissionDate=null;
		this.age = age;
		
		List<Integer> orderOfSpecialismKeyList = new ArrayList<>();
		
		if (specialismDuration != null) {
			Set<Integer> set = specialismDuration.keySet();

			for (Integer i : set) {
				orderOfSpecialismKeyList.add(i);
			}

			for (int i = 0; i < orderOfSpecialismKeyList.size(); i++) {

				DurationPerSpecialism durPerSpec = specialismDuration
						.get(orderOfSpecialismKeyList.get(i));
				int specialismID = durPerSpec.getSpecialism().getID();
				int duration = durPerSpec.getDuration();

				for (int j = 0; j < duration; j++) {
					PatientBuildingBlock patientBuildingBlock = new PatientBuildingBlock(
							ID, specialismID);
					buildingBlockList.add(patientBuildingBlock);
				}

			}
		}
		Set<Integer> keySet = specialismDuration.keySet();
		for (Integer i : keySet) {
			DurationPerSpecialism dps = specialismDuration.get(i);
			intendedManagement += dps.getIntendedManagement();
		}
	}



	/**
	 * This method returns a String with the sex of the patient.
	 * This is useful in toStringPersonalData
	 * @param sex
	 * @return
	 */
	public String rewriteSexOfPatient(Sex sex){
		String text = "";
		
		// MIXED and null both give an empty string.
		if(sex == Sex.FEMALE){
			text = text + "F";
		}else if(sex == Sex.MALE){
			text = text + "M";
		}
		
		return text;
		
	}
	
	
	
	/*
	 * A small function to let the buildingblockList know which has to be scheduled and which blocks already have a milestone
	 */
	public void setStatus(Status status) {
		this.status = status;
		// ADMITTED fixes every block; any other status, including null, frees every block, undoing
		// earlier setPatientFixed calls.
		if(status == Status.ADMITTED){
			for(int i = 0;i<buildingBlockList.size();i++){
				PatientBuildingBlock pbb = buildingBlockList.get(i);
				pbb.setFixed(true);
			}
		}else{
			for(int i = 0;i<buildingBlockList.size();i++){
				PatientBuildingBlock pbb = buildingBlockList.get(i);
				pbb.setFixed(false);
			}
		}

	}
	public Status getStatus() {
		return status;
	}
	public void setPatientFixed(int begin,int end,boolean fixed){
		// begin and end are inclusive list indices, so begin 0 and end 2 change three blocks; an
		// index past the end of the list throws IndexOutOfBoundsException.
		for(int i = begin;i<=end;i++){
			PatientBuildingBlock pbb = buildingBlockList.get(i);
			pbb.setFixed(fixed);
		}	
	}
	
	// Some getters and setters

	@Override
	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Calendar getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(Calendar admissionDate) {
		this.admissionDate = admissionDate;
	}

	public Calendar getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Calendar dischargeDate) {
		this.dischargeDate = dischargeDate;
	}
	
	public int getDuration() {
		// Long division floors each instant to whole days since the epoch in UTC before
		// subtracting, so admission at 10:00 and discharge at 09:00 two UTC days later gives 2;
		// the result is also stored in the duration field.
		double dischargeDateInDays = dischargeDate.getTimeInMillis()/(86400000);
		double admissionDateInDays = admissionDate.getTimeInMillis()/(86400000);
		duration = (int) (dischargeDateInDays - admissionDateInDays);
		return duration;
	}
	
	public void setDuration(int duration){
		this.duration = duration;
	}
	
	public Calendar getFirstAppointmentDate() {
		return firstAppointmentDate;
	}

	public void setFirstAppointmentDate(Calendar firstAppointmentDate) {
		this.firstAppointmentDate = firstAppointmentDate;
	}
	
	public RoomPreference getRoomPreference() {
		return roomPreference;
	}

	public void setRoomPreference(RoomPreference roomPreference) {
		this.roomPreference = roomPreference;
	}

	
	public List<PatientBuildingBlock> getBuildingBlockList() {
		return buildingBlockList;
	}

	public void setBuildingBlockList(
			List<PatientBuildingBlock> buildingBlockList) {
		this.buildingBlockList = buildingBlockList;
	}

	public Sex getSex() {
		return sex;
	}

	public void setSex(Sex sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
	
	
	public HashMap<Integer, DurationPerSpecialism> getSpecialismDuration() {
		return specialismDuration;
	}

	public void setSpecialismDuration(HashMap<Integer, DurationPerSpecialism> specialismDuration) {
		this.specialismDuration = specialismDuration;
	}
	public AdmissionType getAdmissionType() {
		return admissionType;
	}

	public void setAdmissionType(AdmissionType admissionType) {
		this.admissionType = admissionType;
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

	public void setPreferredRoomProperties(
			List<RoomProperty> preferredRoomProperties) {
		// Removes from the given list, in place, each property that is also needed, so needed [A]
		// and preferred [A, B] store [B]. remove drops one occurrence per needed property, and
		// needed properties set after this call are not stripped.
		if(neededRoomProperties!=null&&preferredRoomProperties!=null){
			for(RoomProperty r:neededRoomProperties){
				if (preferredRoomProperties.contains(r)){
					preferredRoomProperties.remove(r);
				}
			}
		}
		this.preferredRoomProperties = preferredRoomProperties;
	}

	public double getIntendedManagement() {
		return intendedManagement;
	}

	public void setIntendedManagement(double intendedManagement) {
		this.intendedManagement = intendedManagement;
	}
	
	public Date getAdmissionTime() {
		// The Date is read from admissionDate, so it follows setAdmissionDate rather than
		// setAdmissionTime.
		return admissionDate.getTime();
	}

	public void setAdmissionTime(DateTime admissionTime) {
		this.admissionTime = admissionTime;
	}

	public Date getDischargeTime() {
		return dischargeDate.getTime();
	}

	public void setDischargeTime(DateTime dischargeTime) {
		this.dischargeTime = dischargeTime;
	}

	public String toStringPersonalData(){
		String plainText = "";
		
		// Gives "ID name age sex", with sex as F, M or empty from rewriteSexOfPatient.
		plainText = ID+" "+name+" "+age+" "+rewriteSexOfPatient(this.sex);
		
		return plainText;
	}
	public String toStringSpecialismDurations(){
		String plainText = "";
		
		// Output starts with a space and the entry count, then one "specialismID duration" pair
		// per entry, so specialism 3 for 2 days and specialism 5 for 1 day give " 2 3 2 5 1" in
		// HashMap order.
		Set<Integer> specialismSet = specialismDuration.keySet();
		int numberOfSpecialisms = specialismSet.size();
		plainText=plainText+" "+numberOfSpecialisms;
		
		for(Integer i: specialismSet){
			DurationPerSpecialism durPerSpec = specialismDuration.get(i);
			plainText=plainText+" "+durPerSpec.getSpecialism().getID()+" "+durPerSpec.getDuration();
		}
		
		
		return plainText;
		
	}
}
