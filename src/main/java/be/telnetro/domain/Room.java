package be.telnetro.domain;

import java.io.Serializable;
import java.util.List;

public class Room implements Resource, Serializable{

	
	private static final long serialVersionUID = 9093542590712283290L;
	private int ID;
	private String name;
	private int capacity;
	private Integer departmentID; 		// Deze integer wijst naar het ID van een Department
	private List<SpecialismChoice> specialismChoiceList; // a list of specialismChoices
	@SuppressWarnings("unused")
	private List<RoomProperty> properties;
	@SuppressWarnings("unused")
	private RoomPreference roomPreference;
	/**
	 * The order of bed IDs matters and must be kept when this list is replaced.
	 */
	private List<Integer> bedIDs;		// a list of the ID's of all the beds IN THE CORRECT ORDER!!!
	/**
	 * A null sex means no sex has been assigned yet, and toString shows it as "D".
	 */
	private Sex sex = null;	//is null at start
	private int minimumAge = 0, maximumAge = 0; // a minimum and/or maximum age for patients that can be placed inside this room
	/**
	 * 
	 * 
	 * @param ID_ 		Het ID van de kamer
	 * @param naam		De volledige naam van de kamer
	 * @param capaciteit De capaciteit van de kamer
	 * @param departmentID Het ID van het departement waar de kamer zich in bevindt. 
	 */
public Room(int ID_, String naam, int capaciteit, Integer departmentID){
		
		this.name = naam;
		this.capacity = capaciteit;
		RoomPreference[] preferencesList = RoomPreference.values();
		// A capacity of 1 to 6 maps to SINGLE through SEXTUPLET. Any other value throws
		// ArrayIndexOutOfBoundsException.
		this.roomPreference = preferencesList[capaciteit-1];
		this.ID = ID_;
		this.departmentID = departmentID;
	}
	
	public int getCapacity() {
		return capacity;
	}
	public void setCapacity(int capaciteit) {
		this.capacity = capaciteit;
	}
	public int getID() {
		return ID;
	}
	public void setID(int id) {
		ID = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String naam) {
		this.name = naam;
	}
	public List<RoomProperty> getProperties() {
		return properties;
	}
	public void setProperties(List<RoomProperty> properties) {
		this.properties = properties;
	}
	public RoomPreference getRoomPreference() {
		return roomPreference;
	}
	public void setRoomPreference(RoomPreference roomPreference) {
		this.roomPreference = roomPreference;
	}
	public List<Integer> getBedIDs() {
		return bedIDs;
	}
	public void setBedIDs(List<Integer> bedIDs) {
		this.bedIDs = bedIDs;
	}

	public List<SpecialismChoice> getSpecialismChoiceList() {
		return specialismChoiceList;
	}

	public void setSpecialismChoiceList(
			List<SpecialismChoice> specialismChoiceList) {
		this.specialismChoiceList = specialismChoiceList;
	}
	public Sex getSex() {
		return sex;
	}
	public void setSex(Sex sex) {
		this.sex = sex;
	}
	public Integer getDepartmentID() {
		return departmentID;
	}
	public void setDepartmentID(Integer departmentID) {
		this.departmentID = departmentID;
	}
	
	public int getMinimumAge() {
		return minimumAge;
	}
	public void setMinimumAge(int minimumAge) {
		this.minimumAge = minimumAge;
	}
	public int getMaximumAge() {
		return maximumAge;
	}
	public void setMaximumAge(int maximumAge) {
		this.maximumAge = maximumAge;
	}
	public String toString(){
		String text = "";
		
		text = new Integer(this.getID()).toString();
		text = text+" "+this.getName();
		text = text+" | "+this.getCapacity();
		text = text+" | "+this.getDepartmentID();
		
		String roomGender = "";
		if(this.sex != null){
			if(this.sex == Sex.FEMALE){
				roomGender = "F";
			}
			if(this.sex == Sex.MALE){
				roomGender = "M";
			}
			if(this.sex == Sex.MIXED){
				roomGender = "N";
			}
		}else{
			roomGender = "D";
		}
		
		text = text+" | "+roomGender+" |";
		
		if(specialismChoiceList!=null){
			for(int i = 0;i<specialismChoiceList.size();i++){
				SpecialismChoice spCh = specialismChoiceList.get(i);
				text=text+" "+spCh.getChoice()+" "+spCh.getSpecialism().getID();
			}
			return text;
		}else return text;
	}
	
	public static void main(String[] args) {
	}
}
