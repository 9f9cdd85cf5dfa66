package be.telnetro.validator;

import be.telnetro.data.generate.DeserializeOutputDataFromPlainText;
import be.telnetro.domain.Bed;
import be.telnetro.domain.Department;
import be.telnetro.domain.Patient;
import be.telnetro.domain.PatientBuildingBlock;
import be.telnetro.domain.Room;
import be.telnetro.domain.RoomPreference;
import be.telnetro.domain.RoomProperty;
import be.telnetro.domain.Sex;
import be.telnetro.domain.Specialism;
import be.telnetro.domain.SpecialismChoice;
import be.telnetro.domain.TransferObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Scores a finished bed assignment, read back from an input file and an output file. Each kind of
 * violation is summed and weighted separately, then printed with the nights and rooms of the
 * patients involved.
 */
public class Validator {

	private String inputFileName;
	private String outputFileName;
	private DeserializeOutputDataFromPlainText deserializeOutput;

	/**
	 * Per department ID, a grid in which row i is the i-th bed of that department in
	 * whichDepartmentContainsWhichBeds and column j is night j. A cell holds a patient building
	 * block ID, and 0 marks an empty bed.
	 */
	private HashMap<Integer, int[][]> virtualSchemas;
	private int planningHorizon;
	private HashMap<Integer, Room> rooms;
	private HashMap<Integer, Department> departments;
	private HashMap<Integer, Bed> beds;
	private HashMap<Integer, List<Bed>> whichDepartmentContainsWhichBeds;
	private HashMap<Integer, Patient> patients;
	private HashMap<Patient, List<TransferObject>> patientTransferObjectRelationShip;

	private HashMap<Integer, Specialism> specialisms;
	private HashMap<Specialism, List<Integer>> specialismMappingOnDepartments;
	/**
	 * This map is filled in calculateCost, not in the constructor. Every lookup from a block ID to
	 * a patient needs that to have run first.
	 */
	private HashMap<Integer, PatientBuildingBlock> patientBuildingBlockIDs = null;
	private HashMap<SpecialismChoice, List<Integer>> whichSpecialismCanWeFindInWhichDepartment;

	/**
	 * Per night (the list index) and per department ID, there is one flag per room. Each flag sits
	 * at the same index as its room in whichRoomsContainsTheDepartment. calculateCost adds one map
	 * per night of the planning horizon.
	 */
	private List<HashMap<Integer, List<Boolean>>> whichRoomsAreAlreadyVisited;
	private HashMap<Integer, List<Room>> whichRoomsContainsTheDepartment;

	// Per violation type, the patients and the nights and rooms in which the violation occurs
	private HashMap<String, HashMap<Patient, List<NightRoomObject>>> violations;
	// In order to find the occurrences of unplanned moves
	private HashMap<Patient, List<PatientPreviousNightCurrentNight>> unplannedTransfersHM;

	/**
	 * Weights are read from Weights once per instance. The setters below change them for later
	 * calls of calculateCost.
	 */
	private double unplannedTransferCostWeight = Weights.getUnplannedTransferCostWeight();
	private double wrongGenderCostWeight = Weights.getWrongGenderCostWeight();
	private double roomNotFulfillingNeededRoomPropertiesWeight = Weights.getRoomNotFulfillingNeededRoomPropertiesWeight();
	private double roomNotFulfillingPreferredRoomPropertiesWeight = Weights.getRoomNotFulfillingPreferredRoomPropertiesWeight();
	private double wrongDepartmentCostWeight = Weights.getWrongDepartmentCostWeight();
	private double wrongRoomPreferenceCostWeight = Weights.getWrongRoomPreferenceCostWeight();
	private double assignedToSingleRoomOnMedicalReasonsWeight = Weights.getAssignedToSingleRoomOnMedicalReasonsWeight();
	private double wrongAgeCostWeight = Weights.getWrongAgeCostWeight();
	private double wrongSpecialismChoiceRoomWeight = Weights.getWrongSpecialismChoiceRoomWeight();

	// The violations that are checked:
	// Room preference of patient
	// Room not having needed room properties that are requested by the patient
	// Room not having preferred room properties that are requested by the patient
	// Whether the patient is assigned to the right specialism (wrong department)
	// Whether the patient is assigned to room and to room which can manage the right specialism
	// Whether the patient is assigned to a single room on the basis of medical reasons
	// Whether the age of the patient corresponds to the the age policy of the room
	// Whether a patient is assigned to a MALE room and to  FEMALE room
	// Whether unnecessary transfers occur

	public Validator(String inputFileName, String outputFileName) {
		// All input is read through the deserializer here, once, and the maps are kept as it
		// returns them.
		this.inputFileName = inputFileName;
		this.outputFileName = outputFileName;
		// Import of the input from the output
		deserializeOutput = new DeserializeOutputDataFromPlainText(inputFileName, outputFileName);
		// Basic variables
		planningHorizon = deserializeOutput.getPlanningHorizon();
		// The virtual roster per department
		virtualSchemas = deserializeOutput.getVirtualRoster();
		// The rooms
		rooms = deserializeOutput.getRooms();
		// The departments
		departments = deserializeOutput.getDepartments();
		// HashMap that keeps track the beds available in a department
		whichDepartmentContainsWhichBeds = deserializeOutput.getWhichDepartmentContainsWhichBeds();
		// The patients
		patients = deserializeOutput.getPatients();
		// The patients can be involved in several transfers
		patientTransferObjectRelationShip = deserializeOutput
				.getPatientTransferObjectRelationShip();
		// The specialisms
		specialisms = deserializeOutput.getSpecialisms();
		// An object containing the specialism combined with a choice maps on the departments offering it
		whichSpecialismCanWeFindInWhichDepartment = deserializeOutput.getWhichSpecialismCanWeFindInWhichDepartment();
		// The beds
		beds = deserializeOutput.getBeds();
		// Per night and department, which rooms have already been checked on the gender policy
		whichRoomsAreAlreadyVisited = new ArrayList<HashMap<Integer, List<Boolean>>>();
		// Which department contains which room
		whichRoomsContainsTheDepartment = new HashMap<Integer, List<Room>>();
		// A list with the patient blocks
		patientBuildingBlockIDs = new HashMap<Integer, PatientBuildingBlock>();
		// Get the definitive violations as well to allow debugging
		violations = new HashMap<String, HashMap<Patient, List<NightRoomObject>>>();
		// Make a list of unplanned transfers
		unplannedTransfersHM = new HashMap<Patient, List<PatientPreviousNightCurrentNight>>();
	}

	/**
	 * calculateCost prints its detailed listing first. The per-type lines then follow HashMap
	 * iteration order, and the total is their sum.
	 */
	public void printCost() {
		HashMap<String, Double> costHM = this.calculateCost();
		double sum = 0;
		Set<String> stringKeys = costHM.keySet();
		for (String s : stringKeys) {
			sum += costHM.get(s);
			System.out.println(s + " => " + costHM.get(s));
		}
		System.out.println("Total cost is " + sum);
	}

	/**
	 * Builds the lookup tables, then runs each check over every occupied cell of every department
	 * grid. It prints the patients involved and returns the summed cost per violation description,
	 * with the description texts as keys. The lookup fields used by the check methods are filled
	 * here rather than in the constructor, so those methods only work once this has run.
	 */
	public HashMap<String, Double> calculateCost() {
		// Initialize a HashMap with all violations and the specific cost to the violation
		HashMap<String, Double> costHashMap = new HashMap<String, Double>();
		// Indices of the departments
		Set<Integer> keysDepartment = virtualSchemas.keySet();
		// Indices of the patients
		Set<Integer> patientKeys = patients.keySet();
		// Indices of the rooms
		Set<Integer> roomKeys = rooms.keySet();
		// Every call starts from empty visited flags, room lists and transfer listings
		whichRoomsAreAlreadyVisited.clear();
		whichRoomsContainsTheDepartment.clear();
		unplannedTransfersHM.clear();

		// for allowing easy iteration over the entire schema, we make a map with all the patient blocks
		for (Integer i : patientKeys) {
			// Take the patient
			Patient patient = patients.get(i);
			// Take the building blocks of the patient
			List<PatientBuildingBlock> listOfPatientBuildingBlocks = patient.getBuildingBlockList();
			// Block IDs must be unique across all patients, because a repeated ID overwrites the
			// earlier block in the map.
			for (PatientBuildingBlock p : listOfPatientBuildingBlocks) {
				patientBuildingBlockIDs.put(p.getID(), p);
			}
		}

		// This HashMap will contain for a certain speciality the corresponding departments
		List<SpecialismChoice> specialismChoiceList = new ArrayList<SpecialismChoice>();
		Set<SpecialismChoice> specialismChoiceSet = whichSpecialismCanWeFindInWhichDepartment.keySet();
		for (SpecialismChoice sc : specialismChoiceSet) {
			specialismChoiceList.add(sc);
		}
		// Merges the departments of every choice of a specialism into one list without duplicates.
		// Example: (S, 1) -> [3] and (S, 2) -> [3, 5] give S -> [3, 5]. Because the list holds
		// every department offering the specialism at any choice, the department check ignores the
		// choice.
		specialismMappingOnDepartments = new HashMap<Specialism, List<Integer>>();
		HashMap<Specialism, List<Integer>> specialismChoiceMapping = new HashMap<Specialism, List<Integer>>();
		for (SpecialismChoice sp : specialismChoiceList) {
			Specialism specialism = sp.getSpecialism();
			int choice = sp.getChoice();
			List<Integer> depList = whichSpecialismCanWeFindInWhichDepartment.get(sp);
			if (specialismMappingOnDepartments.containsKey(specialism)) {
				List<Integer> depList1 = specialismMappingOnDepartments.get(specialism);
				List<Integer> choiceList = specialismChoiceMapping.get(specialism);
				for (int k : depList) {
					if (!depList1.contains(k)) {
						depList1.add(k);
					}
					choiceList.add(new Integer(choice));
				}

			} else {
				specialismMappingOnDepartments.put(specialism, depList);
				List<Integer> tempIntegerChoiceList = new ArrayList<Integer>();
				for (Integer j : depList) {
					tempIntegerChoiceList.add(new Integer(choice));
				}
				specialismChoiceMapping.put(specialism, tempIntegerChoiceList);
			}
		}
		List<Specialism> specialismList = new ArrayList<Specialism>();
		Set<Specialism> specialismSet = specialismMappingOnDepartments.keySet();
		for (Specialism s : specialismSet) {
			specialismList.add(s);
		}

		// This HashMap will contain for a certain department the corresponding rooms
		for (Integer i : roomKeys) {
			Room room = rooms.get(i);
			Integer depID = room.getDepartmentID();
			if (whichRoomsContainsTheDepartment.containsKey(depID)) {
				List<Room> roomList = whichRoomsContainsTheDepartment.get(depID);
				roomList.add(room);
			} else {
				List<Room> roomList = new ArrayList<Room>();
				roomList.add(room);
				whichRoomsContainsTheDepartment.put(depID, roomList);
			}
		}
		for (int k = 0; k < planningHorizon; k++) {
			// Initialisation
			HashMap<Integer, List<Boolean>> hulpHM = new HashMap<Integer, List<Boolean>>();
			for (Integer i : keysDepartment) {
				// Every department with a grid must own at least one room; otherwise this list is
				// null and the loop throws. Inside this loop the local name shadows the rooms
				// field.
				List<Room> rooms = whichRoomsContainsTheDepartment.get(i);
				List<Boolean> booleanList = new ArrayList<Boolean>();
				for (int j = 0; j < rooms.size(); j++) {
					booleanList.add(new Boolean(false));
				}
				hulpHM.put(i, booleanList);
			}
			whichRoomsAreAlreadyVisited.add(hulpHM);
		}

		// Check on Room preference of the patient is met
		// In this case a patient that is assigned to a room with a lower preference than preferable will suffice to obtain a violation
		double cost = 0.0;
		String violationDescription = "Violations on the room preference of the patients";
		violations.put(violationDescription, new HashMap<Patient, List<NightRoomObject>>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				// The width of row 0 is used for every row, so all rows of a grid must hold the
				// same number of nights.
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						// Row i is mapped to a room through the department's bed list, so grid
						// rows must follow the order of that list.
						double costTemp = this.checkIfRoomPreferenceOfPatientIsFulfilled(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;

						// Only positive costs are recorded, so with a weight of 0 the violation
						// neither costs anything nor shows in the listing.
						if (costTemp > 0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		HashMap<Patient, List<NightRoomObject>> patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		Set<Patient> keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		List<Integer> patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		// Sorting by patient ID keeps the listing in a stable order, whatever the HashMap
		// iteration order is.
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			Patient patient = patients.get(i);
			System.out.print(i + " " + patient.getRoomPreference() + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patient);
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + " " + nRO.getRoom().getRoomPreference() + "  ");
			}
			System.out.println();
		}
		// The result is keyed by the description text, so changing the text changes the key
		// callers see.
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Check on the room is equipped with the needed room properties
		cost = 0.0;
		// Needed and preferred properties are summed under this one description.
		violationDescription = "Violations on room not having needed and preferred room properties";
		violations.put(violationDescription, new HashMap<Patient, List<NightRoomObject>>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						double costTemp = this.checkIfTheAssignedRoomIsEquippedCorrectly(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;
						if (costTemp > 0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Check on the patient is assigned to a department with the right specialism
		cost = 0.0;
		violationDescription = "Violations on patient not being assigned to a department with the right specialism";
		violations.put(violationDescription, new HashMap<>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						double costTemp = this.checkIfPatientIsAssignedToBedOfTheDepartmentWithTheRightSpecialism(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;
						if (costTemp > 0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Check whether patient that is assigned to a single room on the basis of medical grounds
		cost = 0.0;
		violationDescription = "Violations on patient not being assigned to single room on medical reasons";
		violations.put(violationDescription, new HashMap<>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						double costTemp = this.checkIfPatientIsAssignedToASingleRoomOnMedicalReasons(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;
						if (costTemp > 0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Check for age policy
		cost = 0.0;
		violationDescription = "Violations on the age policy";
		violations.put(violationDescription, new HashMap<>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						double costTemp = this.checkIfAgeOfPatientIsInCorrespondenceToAgePolicyOfRoom(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;
						if (costTemp > 0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Give a penalty when patients of different sex share a room, or a patient stays in a room of the other sex
		cost = 0.0;
		violationDescription = "Violations on the gender policy";
		violations.put(violationDescription, new HashMap<>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						List<PatientCostObject> costTemp = this.checkWhetherPatientsHaveTheSameSexInTheSameRoomInitial(rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()), j, schema);
						// Null means the room was already scored this night, is MIXED, or has
						// nobody to charge.
						if (costTemp != null) {
							for (int z = 0; z < costTemp.size(); z++) {
								PatientCostObject patientCostObject = costTemp.get(z);
								cost += patientCostObject.getCost();
								if (patientCostObject.getCost() > 0.0) {
									Patient patient = patientCostObject.getPatient();
									// Now initialise a NightRoomObject
									NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
									// If a relationship patient => NightRoomObject list does not exist yet ...
									if (violations.get(violationDescription).containsKey(patient) == false) {
										// Now make the relationship
										// Make a new list
										List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
										// Add pnbO to the list
										nightRoomList.add(pnbO);
										// Put the list to the HashMap
										violations.get(violationDescription).put(patient, nightRoomList);
									} else {
										// If not, we know that the relation patient => NightRoomObject list already exists
										// Get the list
										List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
										// Add pnbO to the list
										nightRoomList.add(pnbO);
									}
								}
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Give penalty when patient is not treated in a room of the correct specialism
		cost = 0.0;
		violationDescription = "Violations on patient not being assigned to room of the correct specialism";
		violations.put(violationDescription, new HashMap<>());
		for (Integer l : keysDepartment) {
			int[][] schema = virtualSchemas.get(l);
			for (int i = 0; i < schema.length; i++) {
				for (int j = 0; j < schema[0].length; j++) {
					if (schema[i][j] != 0) {
						double costTemp = this.checkWhetherPatientIsTreatedInRoomOfTheCorrectSpecialism(schema[i][j], rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
						cost += costTemp;
						if (costTemp > 0.0) {
							// As we will be locating on which night the patient runs into problems, initialise a PatientBuildingBlock object
							PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(schema[i][j]));
							// Initialise a patient object as well
							Patient patient = patients.get(pbb.getPatientID());
							// Now initialise a NightRoomObject
							NightRoomObject pnbO = new NightRoomObject(j, rooms.get(whichDepartmentContainsWhichBeds.get(l).get(i).getRoomID()));
							// If a relationship patient => NightRoomObject list does not exist yet ...
							if (violations.get(violationDescription).containsKey(patient) == false) {
								// Now make the relationship
								// Make a new list
								List<NightRoomObject> nightRoomList = new ArrayList<NightRoomObject>();
								// Add pnbO to the list
								nightRoomList.add(pnbO);
								// Put the list to the HashMap
								violations.get(violationDescription).put(patient, nightRoomList);
							} else {
								// If not, we know that the relation patient => NightRoomObject list already exists
								// Get the list
								List<NightRoomObject> nightRoomList = violations.get(violationDescription).get(patient);
								// Add pnbO to the list
								nightRoomList.add(pnbO);
							}
						}
					}
				}
			}
		}

		// Get the reduced list of violations
		patientListOfNightRoomHM = violations.get(violationDescription);
		// Now let us take the keys
		keys = patientListOfNightRoomHM.keySet();
		// Let a message echo
		System.out.println(violationDescription);
		patientIDsList = new ArrayList<Integer>();
		for (Patient p : keys) {
			patientIDsList.add(p.getID());
		}
		Collections.sort(patientIDsList);
		for (Integer i : patientIDsList) {
			System.out.print(i + " => ");
			List<NightRoomObject> tempList = patientListOfNightRoomHM.get(patients.get(i));
			for (NightRoomObject nRO : tempList) {
				System.out.print(nRO.getNight() + " " + nRO.getRoom().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		// Give a penalty when unnecessary transfers occur
		// Notice: a change of bed within the same department counts as a transfer as well
		cost = 0.0;
		// Every patient is checked, including those without transfer objects, which add 0.
		Set<Integer> patientSet = patients.keySet();
		List<Integer> patientsKeys = new ArrayList<Integer>();
		violationDescription = "Violations on unnecessary transfers";
		System.out.println(violationDescription);
		for (Integer i : patientSet) {
			patientsKeys.add(i);
		}
		for (int i = 0; i < patientsKeys.size(); i++) {
			cost += this.checkOnUnnecessaryTransfers(patientsKeys.get(i).intValue(), patientTransferObjectRelationShip);
		}
		Set<Patient> keySet = unplannedTransfersHM.keySet();
		List<Integer> patientIDs = new ArrayList<Integer>();
		for (Patient p : keySet) {
			patientIDs.add(p.getID());
		}
		Collections.sort(patientIDs);
		for (Integer i : patientIDs) {
			Patient patient = patients.get(i);
			System.out.print(patient.getID() + " => ");
			List<PatientPreviousNightCurrentNight> tempList = unplannedTransfersHM.get(patient);
			for (PatientPreviousNightCurrentNight ppncn : tempList) {
				System.out.print(ppncn.getPreviousNight() + " " + ppncn.getPreviousBed().getID() + " " + ppncn.getCurrentNight() + " " + ppncn.getCurrentBed().getID() + "  ");
			}
			System.out.println();
		}
		costHashMap.put(violationDescription, cost);
		System.out.println();

		System.out.println();
		return costHashMap;
	}

	/**
	 * Counts moves between consecutive transfer objects in the order they are stored, so list
	 * order decides what counts as a move. A move is any change of department, or a change of row
	 * within the same department. The night column is never compared. Example: (dep 2, row 4,
	 * night 0), (dep 2, row 4, night 1), (dep 3, row 0, night 2) gives one move, costing 1 ×
	 * unplannedTransferCostWeight. A patient without transfer objects, or with an empty list,
	 * costs 0.
	 */
	private double checkOnUnnecessaryTransfers(int patientID, HashMap<Patient, List<TransferObject>> patientTransferObjectRelationShipHM) {
		double fit = 0.0;
		Patient patient = patients.get(patientID);
		List<TransferObject> transferObjectsList = patientTransferObjectRelationShipHM.get(patient);
		if (transferObjectsList != null) {
			if (transferObjectsList.size() > 0) {
				int vorigeRij = transferObjectsList.get(0).getRow();
				int vorigeKol = transferObjectsList.get(0).getColumn();
				int vorigeDep = transferObjectsList.get(0).getDepartmentID();
				for (TransferObject to : transferObjectsList) {
					// The first object is compared with itself, so it can never count as a move.
					if (((vorigeRij != to.getRow()) && (vorigeDep == to.getDepartmentID())) || (vorigeDep != to.getDepartmentID())) {
						fit += 1.0;
						// Now start making unplanned transfer object
						if (unplannedTransfersHM.containsKey(patient)) {
							List<PatientPreviousNightCurrentNight> tempList = unplannedTransfersHM.get(patient);
							// The previous bed is found through the department's bed list at the
							// previous row, then looked up again by ID in beds for the listing.
							Bed previousBed = beds.get(whichDepartmentContainsWhichBeds.get(vorigeDep).get(vorigeRij).getID());
							Bed currentBed = beds.get(whichDepartmentContainsWhichBeds.get(to.getDepartmentID()).get(to.getRow()).getID());
							PatientPreviousNightCurrentNight pPnCn = new PatientPreviousNightCurrentNight(vorigeKol, previousBed, to.getColumn(), currentBed);
							tempList.add(pPnCn);
						} else {
							List<PatientPreviousNightCurrentNight> tempList = new ArrayList<PatientPreviousNightCurrentNight>();
							Bed previousBed = beds.get(whichDepartmentContainsWhichBeds.get(vorigeDep).get(vorigeRij).getID());
							Bed currentBed = beds.get(whichDepartmentContainsWhichBeds.get(to.getDepartmentID()).get(to.getRow()).getID());
							PatientPreviousNightCurrentNight pPnCn = new PatientPreviousNightCurrentNight(vorigeKol, previousBed, to.getColumn(), currentBed);
							tempList.add(pPnCn);
							unplannedTransfersHM.put(patient, tempList);
						}
					}
					// The previous position is updated after every object, moved or not, so each
					// entry is compared only with the one directly before it.
					vorigeRij = to.getRow();
					vorigeDep = to.getDepartmentID();
					vorigeKol = to.getColumn();
				}
				return (fit * unplannedTransferCostWeight);
			} else {
				return 0.0;
			}
		} else {
			return 0.0;
		}
	}

	/**
	 * The room's specialism choice entry that matches the block's specialism costs (choice - 1) ×
	 * weight. So choice 1 costs 0 and choice 3 costs 2. No matching entry costs 2, the same as
	 * choice 3. A room whose choice list is null costs 0, and so does block 0.
	 */
	private double checkWhetherPatientIsTreatedInRoomOfTheCorrectSpecialism(int patientBlockID, Room room) {
		double fit = 0.0;
		// Take the right patient
		Patient patient = this.findPatientFromPatientBlockID(patientBlockID);
		if (patient != null) {
			// Let me get the specialism that is represented
			PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(patientBlockID));
			// The specialism comes from the block, not the patient, so one patient can be judged
			// differently per block.
			Specialism specialismPatient = specialisms.get(pbb.getSpecialismID());
			int specialismPatientID = specialismPatient.getID();
			// Now take the specialisms that can be present in the room
			List<SpecialismChoice> specialismChoiceRoom = room.getSpecialismChoiceList();
			// Bear in mind the list can be null as well!
			boolean found = false;
			if (specialismChoiceRoom != null) {
				// The loop does not stop at a match, so when several entries share the specialism,
				// the last one decides.
				for (SpecialismChoice sp : specialismChoiceRoom) {
					int spID = sp.getSpecialism().getID();
					if (specialismPatientID == spID) {
						int choice = sp.getChoice();
						// Reduce the choice with 1
						// When a patient is treated at a room with preference 1, the fitness penalty will be 0
						fit = choice - 1;
						found = true;
					}
				}
				if (found == false) {
					// If the specialisms do not match, the preference is 2 by definition
					fit = 2.0;
				}
				return (fit * wrongSpecialismChoiceRoomWeight);
			} else {
				return 0.0;
			}
		} else {
			return (fit * wrongSpecialismChoiceRoomWeight);
		}
	}

	/**
	 * This is called once for every occupied cell, but a room is scored only once per night. The
	 * first occupied bed of a room marks it as visited, and every later bed of that room on that
	 * night gets null back. Null also means there is nothing to charge, and a MIXED room always
	 * returns null. A room without a sex charges the least frequent sex, and only when two or more
	 * sexes are present. A MALE or FEMALE room charges every patient of another sex, including a
	 * null sex. Each charged patient costs wrongGenderCostWeight once.
	 */
	private List<PatientCostObject> checkWhetherPatientsHaveTheSameSexInTheSameRoomInitial(Room room, int kolom, int[][] schema) {
		List<PatientCostObject> patientCostObjectList = null;
		// A room without a sex policy: penalise the least frequent gender
		if (room.getSex() == null) {
			// Take the list of booleans
			// First retrieve the right list
			List<Boolean> visitedRoomList = whichRoomsAreAlreadyVisited.get(kolom).get(room.getDepartmentID());
			// Take the list of rooms in the department
			List<Room> roomsInTheDepList = whichRoomsContainsTheDepartment.get(room.getDepartmentID());
			// Now what about the index of the room as given as parameter:
			int index = roomsInTheDepList.indexOf(room);
			// Each room is checked only once per night
			if (visitedRoomList.get(index).booleanValue() == false) {
				// Get the beds of the department
				List<Bed> bedList = whichDepartmentContainsWhichBeds.get(room.getDepartmentID());
				// Get the list of beds in the room
				List<Integer> bedIDs = room.getBedIDs();
				// As we need bed objects instead of integers
				List<Bed> bedTempList = new ArrayList<Bed>();
				for (int id : bedIDs) {
					bedTempList.add(beds.get(id));
				}
				// Find the corresponding indices
				int[] indexArray = new int[bedIDs.size()];
				for (int i = 0; i < indexArray.length; i++) {
					// indexOf relies on Bed equality. A bed of the room that is missing from its
					// department's bed list gives -1, and the grid lookup below then throws.
					indexArray[i] = bedList.indexOf(bedTempList.get(i));
				}
				// Start taking the blocks
				int[] patientBlockIDs = new int[indexArray.length];
				for (int i = 0; i < patientBlockIDs.length; i++) {
					// Grid rows follow the order of the department's bed list, so a bed's index in
					// that list is its row.
					patientBlockIDs[i] = schema[indexArray[i]][kolom];
				}
				// Notice: this contains some zeros!
				// Let us find the corresponding patients
				List<Patient> patients = new ArrayList<>();
				for (int pbid : patientBlockIDs) {
					// First retrieve the patient
					Patient patient = findPatientFromPatientBlockID(pbid);
					if (patient != null) {
						patients.add(patient);
					}
				}
				// Let us now take the genders;
				List<Sex> genders = new ArrayList<>();
				for (Patient p : patients) {
					genders.add(p.getSex());
				}
				HashMap<Sex, List<Patient>> numberOfGenders = new HashMap<Sex, List<Patient>>();
				// A HashMap where the key is the gender and the value the corresponding patients
				// If it contains more than 1 key, the room has mixed sex presence
				for (int i = 0; i < genders.size(); i++) {
					// A patient with a null sex gets its own key, so it counts as a separate sex
					// here.
					if (numberOfGenders.containsKey(genders.get(i))) {
						// IF the HashMap contains already the key
						// Take the value
						List<Patient> patientList = numberOfGenders.get(genders.get(i));
						// Add the new patients
						patientList.add(patients.get(i));
					} else {
						List<Patient> patientsList = new ArrayList<Patient>();
						patientsList.add(patients.get(i));
						numberOfGenders.put(genders.get(i), patientsList);
					}
				}
				int genderSize = numberOfGenders.size();
				// Now inspect in case we have more than 1 gender
				if (genderSize > 1) {
					// Take the keys
					Set<Sex> keySex = numberOfGenders.keySet();
					// Find the least frequent gender
					int min = genders.size();
					Sex minGender = null;
					// Take the minimum
					for (Sex s : keySex) {
						List<Patient> patientList = numberOfGenders.get(s);
						if (patientList.size() < min) {
							min = patientList.size();
							minGender = s;
						}
					}
					if (patientCostObjectList == null) {
						patientCostObjectList = new ArrayList<>();
					}
					// Now take the list corresponding to the least frequent gender
					List<Patient> patientList = numberOfGenders.get(minGender);
					// Each patient of the least frequent gender gets a penalty
					for (int i = 0; i < min; i++) {
						PatientCostObject patientCostObject = new PatientCostObject(patientList.get(i), wrongGenderCostWeight);
						patientCostObjectList.add(patientCostObject);
					}
				}
				// Mark the room as visited for this night
				visitedRoomList.set(index, new Boolean(true));
				return patientCostObjectList;
			}
		} else if (room.getSex() == Sex.MIXED) {
			return patientCostObjectList;
		} else if (room.getSex() == Sex.MALE) {
			// Take the list of booleans
			// First retrieve the right list
			List<Boolean> visitedRoomList = whichRoomsAreAlreadyVisited.get(kolom).get(room.getDepartmentID());
			// Take the list of rooms in the department
			List<Room> roomsInTheDepList = whichRoomsContainsTheDepartment.get(room.getDepartmentID());
			// Now what about the index of the room as given as parameter:
			int index = roomsInTheDepList.indexOf(room);
			if (visitedRoomList.get(index).booleanValue() == false) {
				// Get the beds of the department
				List<Bed> bedList = whichDepartmentContainsWhichBeds.get(room.getDepartmentID());
				// Get the list of beds in the room
				List<Integer> bedIDs = room.getBedIDs();
				// As we need bed objects instead of integers
				List<Bed> bedTempList = new ArrayList<>();
				for (int i = 0; i < bedIDs.size(); i++) {
					bedTempList.add(beds.get(bedIDs.get(i)));
				}
				// Find the corresponding indices
				int[] indexArray = new int[bedIDs.size()];
				for (int i = 0; i < indexArray.length; i++) {
					indexArray[i] = bedList.indexOf(bedTempList.get(i));
				}
				// Start taking the blocks
				int[] patientBlockIDs = new int[indexArray.length];
				for (int i = 0; i < patientBlockIDs.length; i++) {
					patientBlockIDs[i] = schema[indexArray[i]][kolom];
				}
				// Notice: this contains some zeros!
				// Let us find the corresponding patients
				List<Patient> patients = new ArrayList<>();
				for (int i = 0; i < patientBlockIDs.length; i++) {
					// First retrieve the patient
					Patient patient = this.findPatientFromPatientBlockID(patientBlockIDs[i]);
					if (patient != null) {
						patients.add(patient);
					}
				}
				// Let us now take the genders;
				List<Sex> genders = new ArrayList<>();
				for (int i = 0; i < patients.size(); i++) {
					genders.add(patients.get(i).getSex());
				}
				for (int i = 0; i < genders.size(); i++) {
					// A patient that is not male in a male room
					if (genders.get(i) != Sex.MALE) {
						if (patientCostObjectList == null) {
							patientCostObjectList = new ArrayList<>();
						}
						PatientCostObject patientCostObject = new PatientCostObject(patients.get(i), wrongGenderCostWeight);
						patientCostObjectList.add(patientCostObject);
					}
				}
				// Mark the room as visited for this night
				visitedRoomList.set(index, new Boolean(true));
				return patientCostObjectList;
			}
		} else // IF the sex equals FEMALE
		{
			// Take the list of booleans
			// First retrieve the right list
			List<Boolean> visitedRoomList = whichRoomsAreAlreadyVisited.get(kolom).get(room.getDepartmentID());
			// Take the list of rooms in the department
			List<Room> roomsInTheDepList = whichRoomsContainsTheDepartment.get(room.getDepartmentID());
			// Now what about the index of the room as given as parameter:
			int index = roomsInTheDepList.indexOf(room);
			if (visitedRoomList.get(index).booleanValue() == false) {
				// Get the beds of the department
				List<Bed> bedList = whichDepartmentContainsWhichBeds.get(room.getDepartmentID());
				// Get the list of beds in the room
				List<Integer> bedIDs = room.getBedIDs();
				// As we need bed objects instead of integers
				List<Bed> bedTempList = new ArrayList<>();
				for (int i = 0; i < bedIDs.size(); i++) {
					bedTempList.add(beds.get(bedIDs.get(i)));
				}
				// Find the corresponding indices
				int[] indexArray = new int[bedIDs.size()];
				for (int i = 0; i < indexArray.length; i++) {
					indexArray[i] = bedList.indexOf(bedTempList.get(i));
				}
				// Start taking the blocks
				int[] patientBlockIDs = new int[indexArray.length];
				for (int i = 0; i < patientBlockIDs.length; i++) {
					patientBlockIDs[i] = schema[indexArray[i]][kolom];
				}
				// Notice: this contains some zeros!
				// Let us find the corresponding patients
				List<Patient> patients = new ArrayList<>();
				for (int i = 0; i < patientBlockIDs.length; i++) {
					// First retrieve the patient
					Patient patient = this.findPatientFromPatientBlockID(patientBlockIDs[i]);
					if (patient != null) {
						patients.add(patient);
					}
				}
				// Let us now take the genders;
				List<Sex> genders = new ArrayList<>();
				for (int i = 0; i < patients.size(); i++) {
					genders.add(patients.get(i).getSex());
				}
				for (int i = 0; i < genders.size(); i++) {
					// A patient that is not female in a female room
					if (genders.get(i) != Sex.FEMALE) {
						if (patientCostObjectList == null) {
							patientCostObjectList = new ArrayList<>();
						}
						PatientCostObject patientCostObject = new PatientCostObject(patients.get(i), wrongGenderCostWeight);
						patientCostObjectList.add(patientCostObject);
					}
				}
				// Mark the room as visited for this night
				visitedRoomList.set(index, new Boolean(true));
				return patientCostObjectList;
			}
		}
		return patientCostObjectList;
	}

	// Constraints that checks on the age policies

	private double checkIfAgeOfPatientIsInCorrespondenceToAgePolicyOfRoom(int patientBlockID, Room room) {
		double fit = 0.0;
		// Take the Patient
		Patient patient = this.findPatientFromPatientBlockID(patientBlockID);
		if (patient != null) {
			int patientAge = patient.getAge();
			// Take the department
			Department dep = departments.get(room.getDepartmentID());
			int minRoomAge = dep.getMinimumAge();
			int maxRoomAge = dep.getMaximumAge();
			// If both values equal 0 there is no age policy
			if ((maxRoomAge == 0) && (minRoomAge == 0)) {
				// Apply a cost of 0.0
				fit = 0.0;
			} else {
				if (patientAge < minRoomAge) {
					// Apply a cost of 1.0
					fit += 1.0;
				} else if (maxRoomAge > 0) {
					if (patientAge > maxRoomAge) {
						// Apply a cost of 1.0
						fit += 1.0;
					}
				}
			}
		}
		return (fit * wrongAgeCostWeight);
	}

	// Constraints that checks on single room

	private double checkIfPatientIsAssignedToASingleRoomOnMedicalReasons(int patientBlockID, Room room) {
		double fit = 0.0;
		// Take the Patient
		Patient patient = this.findPatientFromPatientBlockID(patientBlockID);
		if (patient != null) {
			if (patient.isAssigned2SingleRoomBecauseOfMedicalReasons()) {
				RoomPreference roomPreference = room.getRoomPreference();
				if (roomPreference != RoomPreference.SINGLE) {
					fit += 1.0;
				}
			}
		}
		return (fit * assignedToSingleRoomOnMedicalReasonsWeight);
	}

	// Constraints that checks whether a patient is assigned to beds of correct department

	private double checkIfPatientIsAssignedToBedOfTheDepartmentWithTheRightSpecialism(int patientBlockID, Room room) {
		double fit = 0.0;
		// Take the department
		Integer dep = room.getDepartmentID();
		// Then take the right patient building block belonging to the ID
		PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(patientBlockID));
		// Then take the specialism associated with the block
		Specialism specialism = specialisms.get(pbb.getSpecialismID());
		// Let us take the departments associated with this specialism
		List<Integer> departmentList = specialismMappingOnDepartments.get(specialism);
		if (departmentList.contains(dep) == false) {
			fit += 1.0;
		}
		return (fit * wrongDepartmentCostWeight);
	}

	// Constraints on the correct room

	private double checkIfTheAssignedRoomIsEquippedCorrectly(int patientBlockID, Room room) {
		double fit1 = 0.0;
		double fit2 = 0.0;
		// Take the patient
		Patient patient = this.findPatientFromPatientBlockID(patientBlockID);
		if (patient != null) {
			// Take the needed room properties
			List<RoomProperty> neededRoomPropertiesList = patient.getNeededRoomProperties();
			// Take the preferred room properties
			List<RoomProperty> preferredRoomPropertiesList = patient.getPreferredRoomProperties();
			// Take the room properties
			List<RoomProperty> roomPropertiesList = room.getProperties();
			if (roomPropertiesList != null) {
				if (neededRoomPropertiesList != null) {
					for (RoomProperty rp : neededRoomPropertiesList) {
						if (roomPropertiesList.contains(rp) == false) {
							// Increment the misfit with 1
							fit1 += 1.0;
						}
					}
					// Multiply with a penalty
					fit1 = fit1 * roomNotFulfillingNeededRoomPropertiesWeight;
				}
				if (preferredRoomPropertiesList != null) {
					for (RoomProperty rp : preferredRoomPropertiesList) {
						if (roomPropertiesList.contains(rp) == false) {
							// Increment the misfit with 1
							fit2 += 1.0;
						}
					}
					// Multiply with the penalty for preferred properties
					fit2 = fit2 * roomNotFulfillingPreferredRoomPropertiesWeight;
				}
			} else {
				// Check if the patient requires room properties
				if (neededRoomPropertiesList != null) {
					// Increment the misfit with the size of the neededRoomPropertiesList
					fit1 += neededRoomPropertiesList.size();
					fit1 = fit1 * roomNotFulfillingNeededRoomPropertiesWeight;
				}
				// Increment the misfit with the size of the preferredRoomPropertiesList
				if (preferredRoomPropertiesList != null) {
					fit2 += preferredRoomPropertiesList.size();
					fit2 = fit2 * roomNotFulfillingPreferredRoomPropertiesWeight;
				}
			}
		}
		return fit1 + fit2;
	}

	// Constraints regarding the room preference of the patient

	private double checkIfRoomPreferenceOfPatientIsFulfilled(int patientBlockID, Room room) {
		double fit = 0.0;
		// Take the Patient
		Patient patient = this.findPatientFromPatientBlockID(patientBlockID);
		// Check the room preference of the patient
		if (patient != null) {
			RoomPreference roompref = patient.getRoomPreference();
			if (roompref != null && roompref != room.getRoomPreference()) {
				// enum is ordinal based on their position within the set of constants (first constant gets ordinal 0)
				if (roompref.ordinal() < room.getRoomPreference().ordinal()) {
					fit += 1.0;
				}
			}
		}
		return (fit * wrongRoomPreferenceCostWeight);
	}

	// This function finds the corresponding patient

	private Patient findPatientFromPatientBlockID(int patientBlockID) {
		// Default value will be null
		Patient patient = null;
		// If zero value we will work with null patient
		if (patientBlockID != 0) {
			// Take the corresponding patientBuildingBlock
			PatientBuildingBlock pbb = patientBuildingBlockIDs.get(new Integer(patientBlockID));
			// Take the patient associated with a block
			int patientID = pbb.getPatientID();
			patient = patients.get(patientID);
		}

		return patient;
	}

	public String getInputFileName() {
		return inputFileName;
	}

	/**
	 * Changing a file name does not reload anything; only the constructor reads the files.
	 */
	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	public DeserializeOutputDataFromPlainText getDeserializeOutput() {
		return deserializeOutput;
	}

	/**
	 * Replacing the deserializer does not refresh the maps taken from it in the constructor.
	 */
	public void setDeserializeOutput(DeserializeOutputDataFromPlainText deserializeOutput) {
		this.deserializeOutput = deserializeOutput;
	}

	public double getAssignedToSingleRoomOnMedicalReasonsWeight() {
		return assignedToSingleRoomOnMedicalReasonsWeight;
	}

	public void setAssignedToSingleRoomOnMedicalReasonsWeight(double assignedToSingleRoomOnMedicalReasonsWeight) {
		this.assignedToSingleRoomOnMedicalReasonsWeight = assignedToSingleRoomOnMedicalReasonsWeight;
	}

	public double getRoomNotFulfillingNeededRoomPropertiesWeight() {
		return roomNotFulfillingNeededRoomPropertiesWeight;
	}

	public void setRoomNotFulfillingNeededRoomPropertiesWeight(double roomNotFulfillingNeededRoomPropertiesWeight) {
		this.roomNotFulfillingNeededRoomPropertiesWeight = roomNotFulfillingNeededRoomPropertiesWeight;
	}

	public double getRoomNotFulfillingPreferredRoomPropertiesWeight() {
		return roomNotFulfillingPreferredRoomPropertiesWeight;
	}

	public void setRoomNotFulfillingPreferredRoomPropertiesWeight(double roomNotFulfillingPreferredRoomPropertiesWeight) {
		this.roomNotFulfillingPreferredRoomPropertiesWeight = roomNotFulfillingPreferredRoomPropertiesWeight;
	}

	public double getUnplannedTransferCostWeight() {
		return unplannedTransferCostWeight;
	}

	public void setUnplannedTransferCostWeight(double unplannedTransferCostWeight) {
		this.unplannedTransferCostWeight = unplannedTransferCostWeight;
	}

	public double getWrongAgeCostWeight() {
		return wrongAgeCostWeight;
	}

	public void setWrongAgeCostWeight(double wrongAgeCostWeight) {
		this.wrongAgeCostWeight = wrongAgeCostWeight;
	}

	public double getWrongDepartmentCostWeight() {
		return wrongDepartmentCostWeight;
	}

	public void setWrongDepartmentCostWeight(double wrongDepartmentCostWeight) {
		this.wrongDepartmentCostWeight = wrongDepartmentCostWeight;
	}

	public double getWrongGenderCostWeight() {
		return wrongGenderCostWeight;
	}

	public void setWrongGenderCostWeight(double wrongGenderCostWeight) {
		this.wrongGenderCostWeight = wrongGenderCostWeight;
	}

	public double getWrongRoomPreferenceCostWeight() {
		return wrongRoomPreferenceCostWeight;
	}

	public void setWrongRoomPreferenceCostWeight(double wrongRoomPreferenceCostWeight) {
		this.wrongRoomPreferenceCostWeight = wrongRoomPreferenceCostWeight;
	}

	public double getWrongSpecialismChoiceRoomWeight() {
		return wrongSpecialismChoiceRoomWeight;
	}

	public void setWrongSpecialismChoiceRoomWeight(double wrongSpecialismChoiceRoomWeight) {
		this.wrongSpecialismChoiceRoomWeight = wrongSpecialismChoiceRoomWeight;
	}

	public static void main(String[] args) {
		new Validator("testdata9.txt", "CH11SIMULATEDANNEALING_4_testdata9.txt_0.txt");
	}
}
