/*
 * Reads a plain-text hospital planning input and builds the domain objects from it: specialisms,
 * departments, room properties, rooms, beds and patients, each in a map keyed by ID, plus the
 * nights of the planning horizon in a list. readDataFromFile scans the file line by line. Count
 * lines such as "Rooms: 12" store how many records follow, and an upper-case section header hands
 * exactly that many following lines to the matching generate method. The generate methods look up
 * IDs in maps filled earlier, so the file must give specialisms before departments and rooms, and
 * rooms and departments before beds. It must also give the planning horizon before patients, and
 * room properties before rooms and patients if their flags are to take effect. Two derived
 * indexes, department to beds and specialism choice to departments, are built by their getters on
 * first use and then cached.
 */
package be.telnetro.data.generate;

import be.telnetro.TT.generic.framework.exceptions.DepartmentWithoutRoomsException;
import be.telnetro.TT.generic.framework.exceptions.RoomWithoutAnyBedsException;
import be.telnetro.domain.Bed;
import be.telnetro.domain.Department;
import be.telnetro.domain.DurationPerSpecialism;
import be.telnetro.domain.Night;
import be.telnetro.domain.Patient;
import be.telnetro.domain.Room;
import be.telnetro.domain.RoomPreference;
import be.telnetro.domain.RoomProperty;
import be.telnetro.domain.Sex;
import be.telnetro.domain.Specialism;
import be.telnetro.domain.SpecialismChoice;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DeserializeInputDataFromPlainText {

	// fields
	private int												numberOfRooms;
	/**
	 * The numberOf counts come from header lines such as "Beds: 40" and decide how many following
	 * lines each upper-case section hands to its parser.
	 */
	private int												numberOfBeds;
	private int												numberOfDepartments;
	private int												numberOfSpecialisms;
	private int												numberOfPatients;
	private int												numberOfRoomproperties;

	/**
	 * Each map is keyed by the ID parsed from the record's first field, so a repeated ID replaces
	 * the earlier object; each map stays null until its section delivers a first line.
	 */
	private HashMap<Integer, Bed>							beds;
	private HashMap<Integer, Room>							rooms;
	private HashMap<Integer, Department>					departments;
	private HashMap<Integer, Patient>						patients;
	private HashMap<Integer, RoomProperty>					roomproperties;
	private HashMap<Integer, Specialism>					specialisms;
	/**
	 * Filled by generateNights once the planning horizon line is read.
	 */
	private List<Night>										nights;

	/**
	 * Number of nights, taken from the third word of the "Planning horizon: " line.
	 */
	private int												planningHorizon;

	/**
	 * readDataFromFile sets both to 12:00:00, start on the day the file is read and end
	 * planningHorizon days later.
	 */
	private Calendar										start;
	private Calendar										end;

	/**
	 * Derived indexes, null until their getters first build them; setting one back to null through
	 * its setter makes the next get rebuild it.
	 */
	private HashMap<SpecialismChoice, List<Integer>>		whichSpecialismCanWeFindInWhichDepartment	= null;
	private HashMap<Integer, List<Bed>>						whichDepartmentContainsWhichBeds			= null;

	/**
	 * this constructor calls the method readDataFromFile(File file)
	 * 
	 * @param file
	 *            the file in which all the data is stored
	 */
	public DeserializeInputDataFromPlainText(File file) {
		// The two checked exceptions are caught and printed, so they never reach the caller;
		// runtime errors from parsing still propagate.
		try {
			readDataFromFile(file);
		} catch (RoomWithoutAnyBedsException e) {
			e.printStackTrace();
		} catch (DepartmentWithoutRoomsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * this constructor calls the method readDataFromFile(File file)
	 * 
	 * @param fileName
	 *            file name in which all the data is stored
	 */
	public DeserializeInputDataFromPlainText(String fileName) {
		// make string filename and read file
		try {
			// Same handling as the File constructor; a relative name is resolved against the
			// working directory.
			readDataFromFile(new File(fileName));
		} catch (RoomWithoutAnyBedsException e) {
			e.printStackTrace();
		} catch (DepartmentWithoutRoomsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * this method provides an easy acces to all the beds present in a department
	 */
	private HashMap<Integer, List<Bed>> linkBetweenDepartmentsAndBeds() {
		// A fresh map replaces any cached one, but nothing here clears the rooms' bed ID lists, so
		// a rebuild appends the same IDs to them again.
		whichDepartmentContainsWhichBeds = new HashMap<Integer, List<Bed>>();
		Set<Integer> roomSet = rooms.keySet();
		// Key sets are copied into lists only to index them by position; the order follows HashMap
		// iteration, so bed order within a department is not guaranteed to follow bed IDs.
		List<Integer> roomIDsList = new ArrayList<Integer>();
		for (Integer i : roomSet) {
			roomIDsList.add(i);
		}
		Set<Integer> bedSet = beds.keySet();
		List<Integer> bedIDList = new ArrayList<Integer>();
		for (Integer j : bedSet) {
			bedIDList.add(j);
		}
		// Every room is checked against every bed, so the cost grows with rooms times beds; a bed
		// whose room ID matches no room lands in no list, and a department with no rooms gets no
		// key.
		for (int i = 0; i < roomIDsList.size(); i++) {
			Room room = rooms.get(roomIDsList.get(i));
			int roomID = room.getID();
			Integer departmentID = room.getDepartmentID();
			// Rooms of the same department share one list. Example: rooms 0 and 1 in department 2,
			// with bed 5 in room 0 and bed 6 in room 1, give {2: [bed 5, bed 6]} or the reverse,
			// following room iteration order.
			if (whichDepartmentContainsWhichBeds.containsKey(departmentID)) {
				List<Bed> bedList = whichDepartmentContainsWhichBeds.get(departmentID);
				for (int j = 0; j < bedIDList.size(); j++) {
					Bed bed = beds.get(bedIDList.get(j));
					if (bed.getRoomID() == roomID) {
						bedList.add(bed);
						// The room's bed ID list is created on the first matching bed and appended
						// to afterwards, so the room ends up holding the IDs of all its beds.
						if (room.getBedIDs() == null) {
							List<Integer> linkBedRoomIDList = new ArrayList<Integer>();
							linkBedRoomIDList.add(bed.getID());
							room.setBedIDs(linkBedRoomIDList);
						} else {
							List<Integer> linkBedRoomIDList = room.getBedIDs();
							linkBedRoomIDList.add(bed.getID());
						}
					}
				}
			} else {
				List<Bed> bedList = new ArrayList<Bed>();

				for (int j = 0; j < bedIDList.size(); j++) {
					Bed bed = beds.get(bedIDList.get(j));
					if (bed.getRoomID() == roomID) {
						bedList.add(bed);
						if (room.getBedIDs() == null) {
							List<Integer> linkBedRoomIDList = new ArrayList<Integer>();
							linkBedRoomIDList.add(bed.getID());
							room.setBedIDs(linkBedRoomIDList);
						} else {
							List<Integer> linkBedRoomIDList = room.getBedIDs();
							linkBedRoomIDList.add(bed.getID());
						}
					}
				}
				// The list is stored after filling; later rooms of this department take the other
				// branch and append to it.
				whichDepartmentContainsWhichBeds.put(departmentID, bedList);
			}
		}
		return whichDepartmentContainsWhichBeds;
	}

	/**
	 * this method provides an easy acces to all the departments present for a particular specialism
	 */
	private HashMap<SpecialismChoice, List<Integer>> linkBetweenSpecialismsAndDepartments() {
		// Maps each distinct (choice, specialism) pair found in any department to the IDs of the
		// departments that offer it.
		whichSpecialismCanWeFindInWhichDepartment = new HashMap<SpecialismChoice, List<Integer>>();
		// Holds every key created so far; an existing key is found by scanning this list with ==
		// on choice and specialism, not by a map lookup on SpecialismChoice.
		List<SpecialismChoice> helpChoice2ListSpecialismList = new ArrayList<SpecialismChoice>();
		Set<Integer> keySet = departments.keySet();
		List<Integer> keyList = new ArrayList<Integer>();
		for (Integer i : keySet) {
			keyList.add(i);
		}
		for (int i = 0; i < keyList.size(); i++) {
			Department department = departments.get(keyList.get(i));
			HashMap<Integer, List<Specialism>> specialismsInDepartment = department.getSpecialisms();

			Set<Integer> specialismSet = specialismsInDepartment.keySet();
			List<Integer> specialismList = new ArrayList<Integer>();
			for (Integer j : specialismSet) {
				specialismList.add(j);
			}

			for (int j = 0; j < specialismList.size(); j++) {
				List<Specialism> specialismL = specialismsInDepartment.get(specialismList.get(j));
				for (int l = 0; l < specialismL.size(); l++) {
					boolean found = false;
					for (int k = 0; k < helpChoice2ListSpecialismList.size(); k++) {
						SpecialismChoice sp = helpChoice2ListSpecialismList.get(k);
						// Specialism objects come from the shared specialisms map, so one
						// specialism ID always gives the same object. Example: departments 0 and 2
						// both listing specialism 3 under choice 1 yield one key (1, specialism 3)
						// mapped to [0, 2].
						if (sp.getChoice() == specialismList.get(j) && sp.getSpecialism() == specialismL.get(l)) {
							List<Integer> deps = whichSpecialismCanWeFindInWhichDepartment.get(sp);
							deps.add(department.getID());
							found = true;
						}
					}
					// No existing key matched, so a new key is created with this department as its
					// first entry.
					if (!found) {
						SpecialismChoice sp = new SpecialismChoice(specialismList.get(j), specialismL.get(l));
						helpChoice2ListSpecialismList.add(sp);
						List<Integer> depList = new ArrayList<Integer>();
						depList.add(department.getID());
						whichSpecialismCanWeFindInWhichDepartment.put(sp, depList);
					}
				}
			}

		}
		return whichSpecialismCanWeFindInWhichDepartment;
	}

	/**
	 * this method generates all the different nights in the planning horizon and stores them in nights in chronological order
	 * 
	 * @return nights
	 */
	private List<Night> generateNights() {
		// Replaces any previous list; readDataFromFile calls this right after setting start,
		// because every night is computed from start.
		nights = new ArrayList<Night>();

		// A horizon of 0 gives an empty list. Example: horizon 3 gives the nights start to start+1
		// day, start+1 to start+2, and start+2 to start+3.
		int duration = getPlanningHorizon();
		// add a new night to the nights list for every day in the planning horizon
		for (int i = 0; i < duration; i++) {
			// Calendar days, so every night runs from noon to noon across a clock change
			Calendar begin = (Calendar) start.clone();
			// Each bound is a clone of start shifted by whole days, so start itself never moves;
			// this local end hides the field end, which keeps the value set in readDataFromFile.
			begin.add(Calendar.DAY_OF_YEAR, i);
			Calendar end = (Calendar) start.clone();
			end.add(Calendar.DAY_OF_YEAR, i + 1);
			Night night = new Night(begin, end);
			nights.add(night);
		}
		// The list is already built in order; sorting relies on Night's natural ordering.
		Collections.sort(nights);
		return nights;
	}

	/**
	 * Overwrites the room preference and property lists of a patient already in patients. The
	 * line's first field is the patient ID and its fourth space-separated field is the 1-based
	 * room preference. readDataFromFile does not call this, so patients must be loaded first.
	 */
	public void addConstraints2Patients(String text) {

		String[] fields = text.split(" ");
		int patientID = new Integer(fields[0]);
		// An ID with no loaded patient gives null here, and the setter call below then throws
		// NullPointerException.
		Patient patient = patients.get(patientID);
		RoomPreference[] roomPreferences = RoomPreference.values();
		// room preferences in the input are numbered from 1
		RoomPreference roomPreference = roomPreferences[new Integer(fields[3]) - 1];
		patient.setRoomPreference(roomPreference);

		// The third " | " section holds the property flags twice over: its first half marks needed
		// properties and its second half preferred ones.
		String[] sections = text.split(" \\| ");
		String[] propertyFlags = sections[2].split(" ");

		// Integer division rounds down, so an odd count puts the extra flag in the preferred half.
		// Example: flags "1 0 0 1" give half 2, needed = [property with the smallest ID] and
		// preferred = [property with the second smallest ID].
		int half = propertyFlags.length / 2;

		// When no room properties were read, the flags are ignored and the patient's property
		// lists stay as they were.
		if (this.roomproperties != null) {
			Set<Integer> keySet = roomproperties.keySet();
			List<Integer> keys = new ArrayList<Integer>();
			for (Integer i : keySet) {
				keys.add(i);
			}
			// Sorting the IDs makes flag position i refer to the i-th smallest property ID,
			// whatever the IDs themselves are.
			Collections.sort(keys);
			// Each list stays null, not empty, when no flag in its half is nonzero, and the
			// patient then receives null.
			List<RoomProperty> neededRoomProperties = null;
			List<RoomProperty> preferredRoomProperties = null;
			// deel voor NeededRoomProperties
			for (int i = 0; i < half; i++) {
				if (new Integer(propertyFlags[i]) != 0) {
					if (neededRoomProperties == null) {
						neededRoomProperties = new ArrayList<RoomProperty>();
					}
					RoomProperty roomProp = roomproperties.get(keys.get(i));
					neededRoomProperties.add(roomProp);
				}
			}
			// deel voor preferredRoomProperties
			for (int i = half; i < propertyFlags.length; i++) {
				if (new Integer(propertyFlags[i]) != 0) {
					if (preferredRoomProperties == null) {
						preferredRoomProperties = new ArrayList<RoomProperty>();
					}
					RoomProperty roomProp = roomproperties.get(keys.get(i - half));
					preferredRoomProperties.add(roomProp);
				}
			}

			patient.setNeededRoomProperties(neededRoomProperties);
			patient.setPreferredRoomProperties(preferredRoomProperties);
		}
	}

	/**
	 * this method generates new Patient objects from the input data and stores them in patients
	 */
	public void generatePatientObjects(String text) {
		if (this.patients == null) {
			this.patients = new HashMap<Integer, Patient>();
		}

		// begin e.g. "0 <name> 59 F 1183 1 SPC 1 7 2 10 OKS 1 0 0 1 0 1 0 0 0"
		// make a new Patient by choosing a specific value for the variables: ID,name,age,sex and admissionDate, the value is gained by splitting the
		// given input data with the best token
		String[] fields = text.split(" ");

		// Space-split fields are [0] ID, [1] name, so a name cannot contain spaces, [2] age, [3]
		// sex code and [5] admission day offset.
		int patientID = new Integer(fields[0]);
		String patientName = fields[1];
		int age = new Integer(fields[2]);
		String gender = fields[3];
		Sex sex = null;
		// Codes other than "M" and "F" leave sex null.
		if (gender.equals("M")) {
			sex = Sex.MALE;
		} else if (gender.equals("F")) {
			sex = Sex.FEMALE;
		}

		// admissiondate word na x aantal dagen onderwerp van onderzoek
		Calendar admissionDate = new GregorianCalendar();
		// Starts from the current date and time, copies start's hour, minute and second, then adds
		// the fields[5] offset in days. With start as readDataFromFile sets it, offset 3 gives
		// 12:00:00 three days after today. start is null until the planning horizon line is read,
		// so that line must come before PATIENTS.
		admissionDate.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
		admissionDate.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
		admissionDate.set(Calendar.SECOND, start.get(Calendar.SECOND));
		admissionDate.add(Calendar.DAY_OF_YEAR, new Integer(fields[5]));

		// The " | " sections used below are [2] specialism stays, [3] the 1-based room preference,
		// [4] needed-property flags and [5] preferred-property flags; a line with fewer sections
		// throws ArrayIndexOutOfBoundsException.
		String[] sections = text.split(" \\| ");
		String[] specialismTokens = sections[2].split(" ");
		DurationPerSpecialism durPerSpec;
		HashMap<Integer, DurationPerSpecialism> specialismDuration = new HashMap<Integer, DurationPerSpecialism>();
		// Section [2] starts with a count n followed by n (specialism ID, duration) pairs, stored
		// under their position rather than their ID. Example: "2 3 5 7 4" gives {0: duration 5 in
		// specialism 3, 1: duration 4 in specialism 7}.
		int aantalSpec = new Integer(specialismTokens[0]);
		for (int i = 0; i < aantalSpec; i++) {
			int specialismID = new Integer(specialismTokens[1 + (2 * i)]);
			int duration = new Integer(specialismTokens[2 + (2 * i)]);
			// An unknown ID gives a null specialism, and with no specialisms read at all the map
			// is null and this throws, so SPECIALISMS must come before PATIENTS.
			Specialism specialism = this.specialisms.get(specialismID);
			durPerSpec = new DurationPerSpecialism(duration, specialism);
			specialismDuration.put(i, durPerSpec);
		}

		Patient patient = new Patient(patientName, patientID, sex, age, specialismDuration, admissionDate);

		// PATIENTPREFERENCE
		RoomPreference[] roomPreferences = RoomPreference.values();
		// Value 1 selects the first RoomPreference constant; 0, or a value above the number of
		// constants, throws ArrayIndexOutOfBoundsException.
		RoomPreference roomPreference = roomPreferences[new Integer(sections[3]) - 1];
		patient.setRoomPreference(roomPreference);

		String[] neededFlags = sections[4].split(" ");
		String[] preferredFlags = sections[5].split(" ");

		// Unlike addConstraints2Patients, needed and preferred flags come from separate sections
		// and both index the sorted property IDs from 0. A nonzero flag past the number of
		// properties throws IndexOutOfBoundsException.
		if (this.roomproperties != null) {
			Set<Integer> keySet = roomproperties.keySet();
			List<Integer> keys = new ArrayList<Integer>();
			for (Integer i : keySet) {
				keys.add(i);
			}
			Collections.sort(keys);
			List<RoomProperty> neededRoomProperties = null;
			List<RoomProperty> preferredRoomProperties = null;
			// deel voor NeededRoomProperties
			for (int i = 0; i < neededFlags.length; i++) {
				if (new Integer(neededFlags[i]) != 0) {
					if (neededRoomProperties == null) {
						neededRoomProperties = new ArrayList<RoomProperty>();
					}
					RoomProperty roomProp = roomproperties.get(keys.get(i));
					neededRoomProperties.add(roomProp);
				}
			}
			// deel voor preferredRoomProperties
			for (int i = 0; i < preferredFlags.length; i++) {
				if (new Integer(preferredFlags[i]) != 0) {
					if (preferredRoomProperties == null) {
						preferredRoomProperties = new ArrayList<RoomProperty>();
					}
					RoomProperty roomProp = roomproperties.get(keys.get(i));
					preferredRoomProperties.add(roomProp);
				}
			}
			patient.setNeededRoomProperties(neededRoomProperties);
			patient.setPreferredRoomProperties(preferredRoomProperties);
		}

		// finally, add this Patient to the set of Patient objects stored in this DeserializeInputDataFromPlainText object
		this.patients.put(patient.getID(), patient);
	}

	/**
	 * Space-split fields are [0] room ID, [1] name, [3] capacity and [5] department ID. The " | "
	 * sections are [3] the sex code, [4] three (choice, specialism ID) pairs and [5] property
	 * flags. The room is stored before parsing finishes, so a malformed line still leaves it in
	 * rooms.
	 */
	public void generateRoomObjects(String text) throws RoomWithoutAnyBedsException {
		// intialize the hashmap rooms if no room exist yet
		if (this.rooms == null) {
			this.rooms = new HashMap<Integer, Room>();
		}

		// input data: begin 0 Anesthesio1 Department 0 Room 0 1 0 0 0 0 | N | 1 3 1 7 1 22 NOT SPC 1 22 0 0 0 0 1 0 0 0 0 0 0 1 0*
		String[] fields = text.split(" ");

		// initialize room
		Room room = new Room(new Integer(fields[0]), fields[1], new Integer(fields[3]), new Integer(fields[5]));
		this.rooms.put(room.getID(), room);

		String[] sections = text.split(" \\| ");
		// add the property-flags of the room
		String[] propertyFlags = sections[5].split(" ");

		// A set flag at position i selects the property with the i-th smallest ID. With no nonzero
		// flag the room receives a null list; with no room properties read, the flags are ignored
		// and setProperties is not called.
		if (this.roomproperties != null) {
			Set<Integer> keySet = roomproperties.keySet();
			List<Integer> keys = new ArrayList<Integer>();
			for (Integer i : keySet) {
				keys.add(i);
			}
			Collections.sort(keys);
			List<RoomProperty> properties = null;
			for (int i = 0; i < propertyFlags.length; i++) {
				if (new Integer(propertyFlags[i]) != 0) {
					if (properties == null) {
						properties = new ArrayList<RoomProperty>();
					}
					RoomProperty roomProp = roomproperties.get(keys.get(i));
					properties.add(roomProp);
				}
			}
			room.setProperties(properties);
		}

		// add the sex of the room
		String gender = sections[3];
		// "D" sets no sex (null) and "N" marks the room mixed; any other code makes no call, so
		// the room keeps whatever sex it already had.
		if (gender.equals("D")) {
			room.setSex(null);
		} else if (gender.equals("N")) {
			room.setSex(Sex.MIXED);
		} else if (gender.equals("M")) {
			room.setSex(Sex.MALE);
		} else if (gender.equals("F")) {
			room.setSex(Sex.FEMALE);
		}

		// add the (three) preferred specialisms
		String specialismString = sections[4];
		String[] specialismTokens = specialismString.split(" ");
		List<SpecialismChoice> specialismChoiceList = new ArrayList<SpecialismChoice>();
		// Exactly three pairs are read, choice first and then specialism ID. Fewer than six tokens
		// throws, extra tokens are ignored, and an unknown ID gives a null specialism.
		SpecialismChoice specChoice1 = new SpecialismChoice(new Integer(specialismTokens[0]), this.specialisms.get(new Integer(specialismTokens[1])));
		SpecialismChoice specChoice2 = new SpecialismChoice(new Integer(specialismTokens[2]), this.specialisms.get(new Integer(specialismTokens[3])));
		SpecialismChoice specChoice3 = new SpecialismChoice(new Integer(specialismTokens[4]), this.specialisms.get(new Integer(specialismTokens[5])));
		specialismChoiceList.add(specChoice1);
		specialismChoiceList.add(specChoice2);
		specialismChoiceList.add(specChoice3);
		room.setSpecialismChoiceList(specialismChoiceList);
	}

	/**
	 * Parses one department line. Space-split fields [0] to [3] are ID, name, minimum age and
	 * maximum age. Fields [5] to [10] form three (choice, specialism ID) pairs, grouped into one
	 * list per choice.
	 */
	public void generateDepartmentObjects(String text) throws DepartmentWithoutRoomsException {
		// intialize the hashmap departments if no department exists yet
		if (this.departments == null) {
			this.departments = new HashMap<Integer, Department>();
		}
		// input data: begin e.g. 0 Anesthesio1 22 55 2 0 3 1 6 3 10 | 6 | ...
		String[] fields = text.split(" ");
		int ID = new Integer(fields[0]);
		String name = fields[1];
		int minAge = new Integer(fields[2]);
		int maxAge = new Integer(fields[3]);
		// Create specialismlist
		HashMap<Integer, List<Specialism>> specialismListHM = new HashMap<Integer, List<Specialism>>();

		// addKey is set at each odd (choice) step and read at the following even (specialism)
		// step, so the loop must visit the fields in order.
		boolean addKey = false;
		int choice = 0;
		int specialism = 0;

		// Example: fields [5..10] = "0 3 1 6 3 10" give {0: [specialism 3], 1: [specialism 6], 3:
		// [specialism 10]}, while "1 6 1 10 2 4" give {1: [specialism 6, specialism 10], 2:
		// [specialism 4]}.
		for (int i = 5; i < 11; i++) {
			if (i % 2 == 1) {
				choice = new Integer(fields[i]);
				if (!specialismListHM.containsKey(choice)) {
					addKey = true;
				} else {
					addKey = false;
				}

			} else {
				specialism = new Integer(fields[i]);

				if (addKey) {
					List<Specialism> specialismList = new ArrayList<Specialism>();
					// Specialisms must already be loaded: an unknown ID adds null to the list, and
					// a null specialisms map throws.
					Specialism spec = specialisms.get(specialism);
					specialismList.add(spec);
					specialismListHM.put(choice, specialismList);
				} else {
					List<Specialism> specList = specialismListHM.get(choice);
					Specialism spec = specialisms.get(specialism);
					specList.add(spec);
				}

			}
		}

		Department dep = new Department(ID, name, specialismListHM);
		dep.setMinimumAge(minAge);
		dep.setMaximumAge(maxAge);

		// finally, add this department to the set of Departments stored in this DeserializeInputDataFromPlainText object
		this.departments.put(dep.getID(), dep);
	}

	/**
	 * Parses an "ID name" line; only the first two space-separated words are used, so a name with
	 * spaces keeps just its first word.
	 */
	public void generateSpecialismObjects(String text) {
		// intialize the hashmap specialisms if no specialism exist yet
		if (this.specialisms == null) {
			this.specialisms = new HashMap<Integer, Specialism>();
		}
		// input data: begin 0 Ortho
		String[] fields = text.split(" ");
		Specialism specialism = new Specialism(new Integer(fields[0]), fields[1]);
		// finally, add this specialism to the set of Specialisms stored in this DeserializeInputDataFromPlainText object
		this.specialisms.put(specialism.getID(), specialism);
	}

	/**
	 * Same shape as a specialism line. Rooms and patients later address a property by the rank of
	 * its ID, not by the ID itself.
	 */
	public void generateRoomPropertyObjects(String text) {
		// intialize the hashmap roomproperties if no roomproperty exist yet
		if (this.roomproperties == null) {
			this.roomproperties = new HashMap<Integer, RoomProperty>();
		}
		// input data: begin 0 TV
		String[] fields = text.split(" ");
		RoomProperty roomProperty = new RoomProperty(new Integer(fields[0]), fields[1]);
		// finally, add this roomproperty to the set of RoomProperties stored in this DeserializeInputDataFromPlainText object
		this.roomproperties.put(roomProperty.getID(), roomProperty);
	}

	/**
	 * Takes the bed ID and room ID from the first two fields, and also appends the bed to its
	 * department's own bed list, found through the room's department ID.
	 */
	public void generateBedObjects(String text) {
		// initialize the hashmap beds if no bed exist yet
		if (this.beds == null) {
			this.beds = new HashMap<Integer, Bed>();
		}
		// input data: begin 0 0 1 0 room?
		String[] fields = text.split(" ");
		Bed bed = new Bed(new Integer(fields[0]), new Integer(fields[1]));
		// finally, add this bed to the set of Beds stored in this DeserializeInputDataFromPlainText object
		this.beds.put(bed.getID(), bed);

		// associate the bed to the department!!!
		int roomID = bed.getRoomID();
		// Rooms and departments must already be loaded; an unknown room or department, or either
		// map still null, throws NullPointerException.
		Room room = this.rooms.get(roomID);
		int depID = room.getDepartmentID();
		Department dep = this.departments.get(depID);
		// The department's list is created on its first bed; a bed ID seen twice replaces the map
		// entry but is appended to the department list twice.
		if (dep.getBeds() == null) {
			List<Bed> beds = new ArrayList<Bed>();
			dep.setBeds(beds);
		}
		dep.getBeds().add(bed);
	}

	/**
	 * Reads the file once, top to bottom, and each section header consumes exactly its count of
	 * following lines, so a count line must come before its section. With a count of 0 or no count
	 * line, the records fall through the checks below and are ignored unless one happens to match.
	 */
	public void readDataFromFile(File file) throws RoomWithoutAnyBedsException, DepartmentWithoutRoomsException {
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
			BufferedReader reader = new BufferedReader(fileReader);
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Each prefix includes the trailing space, so "Roomproperties: 5" does not match
				// "Rooms: "; the number is the second word.
				if (line.startsWith("Rooms: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfRooms(new Integer(parts[1]));
				} else if (line.startsWith("Roomproperties: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfRoomproperties(new Integer(parts[1]));
				} else if (line.startsWith("Beds: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfBeds(new Integer(parts[1]));
				} else if (line.startsWith("Departments: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfDepartments(new Integer(parts[1]));
				} else if (line.startsWith("Patients: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfPatients(new Integer(parts[1]));
				} else if (line.startsWith("Specialisms: ")) {
					String[] parts = line.split(" ");
					this.setNumberOfSpecialisms(new Integer(parts[1]));
				}
				else if (line.startsWith("Planning horizon: ")) {
					String[] parts = line.split(" ");
					// The prefix spans two words, so the number is the third word: "Planning
					// horizon: 14" gives 14.
					this.planningHorizon = new Integer(parts[2]);
					// For that example, start is today at 12:00:00 and end is 14 days later at the
					// same time.
					this.start = Calendar.getInstance();
					this.start.set(Calendar.HOUR_OF_DAY, 12);
					this.start.set(Calendar.MINUTE, 0);
					this.start.set(Calendar.SECOND, 0);
					this.end = Calendar.getInstance();
					this.end.set(Calendar.HOUR_OF_DAY, 12);
					this.end.set(Calendar.MINUTE, 0);
					this.end.set(Calendar.SECOND, 0);
					this.end.add(Calendar.DAY_OF_YEAR, (this.planningHorizon));
					System.out.println(this.start.getTime().toString() + " " + this.end.getTime().toString());
					// Nights need start, so they are generated as soon as start is known.
					this.generateNights();

				} else if (line.trim().equals("SPECIALISMS:")) {
					// A section shorter than its count passes null to the parser once the file
					// ends, and the parser fails when it splits that line.
					for (int i = 0; i < this.getNumberOfSpecialisms(); i++) {
						line = reader.readLine();
						this.generateSpecialismObjects(line);
					}
				} else if (line.trim().equals("DEPARTMENTS:")) {
					for (int i = 0; i < this.getNumberOfDepartments(); i++) {
						line = reader.readLine();
						this.generateDepartmentObjects(line);
					}

				} else if (line.trim().equals("ROOMPROPERTIES:")) {
					for (int i = 0; i < this.getNumberOfRoomproperties(); i++) {
						line = reader.readLine();
						this.generateRoomPropertyObjects(line);
					}

				} else if (line.trim().equals("ROOMS:")) {
					for (int i = 0; i < this.getNumberOfRooms(); i++) {
						line = reader.readLine();
						this.generateRoomObjects(line);
					}
				} else if (line.trim().equals("BEDS:")) {
					for (int i = 0; i < this.getNumberOfBeds(); i++) {
						line = reader.readLine();
						this.generateBedObjects(line);
					}

				} else if (line.trim().equals("PATIENTS:")) {
					for (int i = 0; i < this.getNumberOfPatients(); i++) {
						line = reader.readLine();
						this.generatePatientObjects(line);
					}
				}

			}
			// An exception thrown inside the loop skips these closes; the finally block below
			// then closes the file.
			fileReader.close();
			reader.close();
		} catch (FileNotFoundException e) {
			// Only printed, so a missing file leaves every map null and the caller gets no
			// exception.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// fileReader is null when opening failed; after a normal run it is already closed,
				// and closing it again has no further effect.
				if (fileReader != null) {
					fileReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public int getNumberOfBeds() {
		return this.numberOfBeds;
	}

	public void setNumberOfBeds(int numberOfBeds) {
		this.numberOfBeds = numberOfBeds;
	}

	public int getNumberOfDepartments() {
		return this.numberOfDepartments;
	}

	public void setNumberOfDepartments(int numberOfDepartments) {
		this.numberOfDepartments = numberOfDepartments;
	}

	public int getNumberOfPatients() {
		return this.numberOfPatients;
	}

	public void setNumberOfPatients(int numberOfPatients) {
		this.numberOfPatients = numberOfPatients;
	}

	public int getNumberOfRooms() {
		return this.numberOfRooms;
	}

	public void setNumberOfRooms(int numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}

	public int getNumberOfSpecialisms() {
		return this.numberOfSpecialisms;
	}

	public void setNumberOfSpecialisms(int numberOfSpecialisms) {
		this.numberOfSpecialisms = numberOfSpecialisms;
	}

	public int getNumberOfRoomproperties() {
		return this.numberOfRoomproperties;
	}

	public void setNumberOfRoomproperties(int numberOfRoomproperties) {
		this.numberOfRoomproperties = numberOfRoomproperties;
	}

	/**
	 * Getters and setters return and store the maps themselves, not copies, so changes made by a
	 * caller show up here.
	 */
	public HashMap<Integer, Bed> getBeds() {
		return this.beds;
	}

	public void setBeds(HashMap<Integer, Bed> beds) {
		this.beds = beds;
	}

	public HashMap<Integer, Department> getDepartments() {
		return this.departments;
	}

	public void setDepartments(HashMap<Integer, Department> departments) {
		this.departments = departments;
	}

	public List<Night> getNights() {
		return this.nights;
	}

	public void setNights(List<Night> nights) {
		this.nights = nights;
	}

	public HashMap<Integer, Patient> getPatients() {
		return this.patients;
	}

	public void setPatients(HashMap<Integer, Patient> patients) {
		this.patients = patients;
	}

	/**
	 * Returns the same field as getRoomproperties below.
	 */
	public HashMap<Integer, RoomProperty> getRoomProperties() {
		return this.roomproperties;
	}

	public void setRoomProperties(HashMap<Integer, RoomProperty> roomproperties) {
		this.roomproperties = roomproperties;
	}

	public HashMap<Integer, Room> getRooms() {
		return this.rooms;
	}

	public void setRooms(HashMap<Integer, Room> rooms) {
		this.rooms = rooms;
	}

	public HashMap<Integer, Specialism> getSpecialisms() {
		return this.specialisms;
	}

	public void setSpecialisms(HashMap<Integer, Specialism> specialisms) {
		this.specialisms = specialisms;
	}

	public Calendar getEnd() {
		return this.end;
	}

	public void setEnd(Calendar end) {
		this.end = end;
	}

	public int getPlanningHorizon() {
		return this.planningHorizon;
	}

	public void setPlanningHorizon(int planningHorizon) {
		this.planningHorizon = planningHorizon;
	}

	public HashMap<Integer, RoomProperty> getRoomproperties() {
		return this.roomproperties;
	}

	public void setRoomproperties(HashMap<Integer, RoomProperty> roomproperties) {
		this.roomproperties = roomproperties;
	}

	public Calendar getStart() {
		return this.start;
	}

	public void setStart(Calendar start) {
		this.start = start;
	}

	/**
	 * Builds the index on first call and caches it. Departments must be loaded by then, and later
	 * department changes are not reflected until the setter resets the cache to null.
	 */
	public HashMap<SpecialismChoice, List<Integer>> getWhichSpecialismCanWeFindInWhichDepartment() {
		if (this.whichSpecialismCanWeFindInWhichDepartment == null) {
			return this.linkBetweenSpecialismsAndDepartments();
		} else {
			return this.whichSpecialismCanWeFindInWhichDepartment;
		}
	}

	public void setWhichSpecialismCanWeFindInWhichDepartment(HashMap<SpecialismChoice, List<Integer>> whichSpecialismCanWeFindInWhichDepartment) {
		this.whichSpecialismCanWeFindInWhichDepartment = whichSpecialismCanWeFindInWhichDepartment;
	}

	/**
	 * Same lazy caching. The first build also fills each room's bed ID list, so rooms lack bed IDs
	 * until this getter has been called.
	 */
	public HashMap<Integer, List<Bed>> getWhichDepartmentContainsWhichBeds() {
		if (this.whichDepartmentContainsWhichBeds == null) {
			return this.linkBetweenDepartmentsAndBeds();
		} else {
			return this.whichDepartmentContainsWhichBeds;
		}
	}

	public void setWhichDepartmentContainsWhichBeds(HashMap<Integer, List<Bed>> whichDepartmentContainsWhichBeds) {
		this.whichDepartmentContainsWhichBeds = whichDepartmentContainsWhichBeds;
	}

	/**
	 * Entry point that parses one fixed file path; the constructor already handles the two checked
	 * exceptions.
	 */
	public static void main(String[] args) throws RoomWithoutAnyBedsException, DepartmentWithoutRoomsException {
		DeserializeInputDataFromPlainText de = new DeserializeInputDataFromPlainText(
				"C:\\projects\\eclipse_workspace\\UltraGendaTestCase\\bigfile.txt");
	}

}
