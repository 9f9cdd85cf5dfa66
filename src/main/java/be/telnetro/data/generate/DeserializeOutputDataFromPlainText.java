/*
 * Rebuilds a bed-assignment solution from two plain-text files. The constructor first loads the
 * problem instance through DeserializeInputDataFromPlainText and copies its counts, maps, horizon
 * and dates into its own fields, then calls readOutputFile. readOutputFile maps each patient to
 * the beds listed for them and then calls makeVirtualRoster. That method fills one beds-by-nights
 * grid per department with building block IDs and records, per patient, one TransferObject per
 * night. The instance data must be copied before the output is parsed, because the roster step
 * reads the horizon, start date, departments, rooms and bed lists. The remaining methods are plain
 * accessors over these shared fields.
 */
package be.telnetro.data.generate;

import be.telnetro.domain.Bed;
import be.telnetro.domain.Department;
import be.telnetro.domain.Night;
import be.telnetro.domain.Patient;
import be.telnetro.domain.PatientBuildingBlock;
import be.telnetro.domain.Room;
import be.telnetro.domain.RoomProperty;
import be.telnetro.domain.Specialism;
import be.telnetro.domain.SpecialismChoice;
import be.telnetro.domain.TransferObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DeserializeOutputDataFromPlainText {

	private String outputFileName;
	private String inputFileName;
	private DeserializeInputDataFromPlainText deserializeInputData;
	private int numberOfRooms;
	private int numberOfBeds;
	private int numberOfDepartments;
	private int numberOfSpecialisms;
	private int numberOfPatients;
	private int numberOfRoomproperties;
	private HashMap<Integer, Bed> beds;
	private HashMap<Integer, Room> rooms;
	private HashMap<Integer, Department> departments;
	private HashMap<Integer, Patient> patients;
	private HashMap<Integer, RoomProperty> roomproperties;
	private HashMap<Integer, Specialism> specialisms;
	private List<Night> nights;
	private int planningHorizon;
	private Calendar start;
	private Calendar end;
	/**
	 * Nothing in this class reads this map except its getter and setter.
	 */
	private HashMap<SpecialismChoice, List<Integer>> whichSpecialismCanWeFindInWhichDepartment = null;
	/**
	 * Maps a department ID to its bed list; a bed's position in this list is its row in that
	 * department's roster grid.
	 */
	private HashMap<Integer, List<Bed>> whichDepartmentContainsWhichBeds = null;
	/**
	 * Maps a patient to the beds read from the output file, one per night starting at the
	 * admission night; the map is rebuilt on every readOutputFile call.
	 */
	private HashMap<Patient, List<Bed>> patient2BedsRelationShip;
	/**
	 * Maps a department ID to a grid indexed [bed row][night]; 0 marks a free cell, and any other
	 * value is the ID of the building block placed there.
	 */
	private HashMap<Integer, int[][]> virtualRoster;
        /**
         * Holds one entry per night of each patient's clipped stay: a TransferObject for a placed
         * night, or null where the cell was already taken, so positions line up with nights.
         */
        private HashMap<Patient, List<TransferObject>> patientTransferObjectRelationShip;

	/**
	 * The input is read in full before the output file, because readOutputFile and
	 * makeVirtualRoster rely on the horizon, start date, departments, rooms and bed lists copied
	 * here.
	 */
	public DeserializeOutputDataFromPlainText(String inputFileName, String outputFileName) {
		this.outputFileName = outputFileName;
		this.inputFileName = inputFileName;
		this.deserializeInputData = this.deserializeInput(inputFileName);
		this.numberOfRooms = this.deserializeInputData.getNumberOfRooms();
		this.numberOfBeds = this.deserializeInputData.getNumberOfBeds();
		this.numberOfDepartments = this.deserializeInputData.getNumberOfDepartments();
		this.numberOfSpecialisms = this.deserializeInputData.getNumberOfSpecialisms();
		this.numberOfPatients = this.deserializeInputData.getNumberOfPatients();
		this.numberOfRoomproperties = this.deserializeInputData.getNumberOfRoomproperties();
		this.beds = this.deserializeInputData.getBeds();
		this.rooms = this.deserializeInputData.getRooms();
		this.departments = this.deserializeInputData.getDepartments();
		this.patients = this.deserializeInputData.getPatients();
		this.roomproperties = this.deserializeInputData.getRoomproperties();
		this.specialisms = this.deserializeInputData.getSpecialisms();
		this.nights = this.deserializeInputData.getNights();
		this.planningHorizon = this.deserializeInputData.getPlanningHorizon();
		this.whichDepartmentContainsWhichBeds = this.deserializeInputData.getWhichDepartmentContainsWhichBeds();
		this.whichSpecialismCanWeFindInWhichDepartment = this.deserializeInputData.getWhichSpecialismCanWeFindInWhichDepartment();
		this.start = this.deserializeInputData.getStart();
		this.end = this.deserializeInputData.getEnd();
		this.readOutputFile();
	}

	/**
	 * Parses the output file into patient2BedsRelationShip and then derives the virtual roster;
	 * a missing file throws, while parse and read errors are only printed, leaving the maps
	 * partly filled.
	 */
	public void readOutputFile() {
		File file = new File(outputFileName);
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(file);
		} catch (FileNotFoundException e) {
			// A missing output file ends the call here, before either map is reset.
			throw new UncheckedIOException(e);
		}
		BufferedReader reader = new BufferedReader(fileReader);
		String line = null;
                
                // Both maps are replaced rather than cleared, so a repeat call drops the previous
                // parse; a patient listed on two lines keeps only the later one.
                this.patient2BedsRelationShip = new HashMap<>();
                this.patientTransferObjectRelationShip = new HashMap<>();
              
		try {
			// each line: patient ID followed by the bed IDs assigned per night
			while ((line = reader.readLine()) != null) {
				// The line is split on single spaces. A double space or an empty line yields an
				// empty token, and the NumberFormatException it raises ends the whole parse,
				// because the catch sits outside the loop. Example: "7 12 12 15" gives patient 7
				// beds 12, 12 and 15 for three nights.
				String[] stringArray = line.split(" ");
				
				int patientID = new Integer(stringArray[0]);
				// IDs that are missing from the input maps come back from HashMap.get as null and
				// are stored as null keys or null list entries.
				Patient patient = this.patients.get(patientID);
                                
				List<Bed> bedList = new ArrayList<Bed>();
                                
				for (int i=1; i<stringArray.length; i++){
					Bed bed = this.beds.get(new Integer(stringArray[i]));
					bedList.add(bed);
				}
				
				this.patient2BedsRelationShip.put(patient, bedList);
				
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
                
		// These steps also run after a caught parse error, so the roster is built from whatever
		// lines were read before it.
		try {
			fileReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.makeVirtualRoster();

	}

	/**
	 * Works in two passes. The first allocates an empty grid per department; the second walks each
	 * patient's stay night by night and writes its building blocks into the grid of that night's
	 * department. Patients are visited in HashMap key order, so when two patients claim the same
	 * cell, the one visited first keeps it.
	 */
	private void makeVirtualRoster() {
		// per department a beds x nights grid holding the building block IDs
		virtualRoster = new HashMap<>();
		Set<Integer> depKeySet = departments.keySet();
		for (Integer i : depKeySet){
			Department dep = this.departments.get(i);
			// Rows are counted from dep.getBeds() but row indexes come from
			// whichDepartmentContainsWhichBeds, so both are expected to hold the same beds for
			// each department.
			int[][] tempRoster = new int[dep.getBeds().size()][getPlanningHorizon()];
			virtualRoster.put(i, tempRoster);
		}
		
		Set<Patient> patientKeySet = this.patient2BedsRelationShip.keySet();
		for (Patient p : patientKeySet) {
                    List<TransferObject> transferObjectList = new ArrayList<>();
                    
			List<Bed> beds = this.patient2BedsRelationShip.get(p);
                        
			// Holds the department of each night's bed, found through the bed's room, so depIDs[k]
			// pairs with beds[k].
			List<Integer> depIDs = new ArrayList<>();
                        
			for (int b=0; b<beds.size(); b++){
				Bed bed = beds.get(b);
				Room room = this.rooms.get(bed.getRoomID());
				int depID = room.getDepartmentID();
				depIDs.add(depID);
			}
			
			// Gives the admission night's column in the grids; the loop indexes with it directly
			// and so assumes an admission on or after the start date.
			int start = getNumberOfNightsSinceStartingDate(p.getAdmissionDate());
                        
			int duration = p.getDuration();
                        
			List<PatientBuildingBlock> patientBuildingBlockList = p.getBuildingBlockList();
					// teller is the offset from the admission night and selects that night's bed,
					// department and building block. The output line and the building block list
					// therefore need at least end-start entries.
					int teller = 0;
			int end = 0;
			// Clips the stay to the horizon. Example with planningHorizon 14: start 10 and
			// duration 5 gives 15 > 13, so end is 14 and nights 10 to 13 are placed. Start 5 and
			// duration 3 gives end 8.
			if((start+duration)>(planningHorizon-1)){
				end = planningHorizon;
			}else{
				end = start+duration;
			}
                        
                        // Holds the specialism of the previous placed night. Because it starts at
                        // 0, the first placed night counts as a change unless its specialism ID is
                        // 0.
                        int huidigspecialism = 0;
                        int vorigSpecialism = 0;
                        
			for (int j=start; j<end; j++) {
				int depID = depIDs.get(teller);
				int[][] tempRoster = virtualRoster.get(depID);
				// Finds the bed's row in its department's grid by an equals-based lookup; a bed
				// that is not in that list gives -1.
				int index = this.findBedIndexInBedList(this.whichDepartmentContainsWhichBeds.get(depID), beds.get(teller));
                                TransferObject to = null;
				// A nonzero cell means another patient's block already sits there; that night is
				// skipped rather than overwritten.
				if (tempRoster[index][j]==0) {
					PatientBuildingBlock patientBuildingBlock = patientBuildingBlockList
							.get(teller);
					tempRoster[index][j] = patientBuildingBlock.getID();
                                        huidigspecialism = patientBuildingBlock.getSpecialismID();
                                        
                                        // The flag records whether this block's specialism differs
                                        // from the previous placed night's; the grid row, night
                                        // and department of the cell are stored with it.
                                        if(huidigspecialism != vorigSpecialism){
                                            to = new TransferObject(true, index, j, depID);
                                        } else {
                                            to = new TransferObject(false, index, j, depID);
                                        }
                                        vorigSpecialism = huidigspecialism;
				} else {
                                         // Occupied nights leave vorigSpecialism unchanged but
                                         // still advance teller, so later nights stay paired with
                                         // their own bed and block.
                                         System.out.println("Bed is already taken");
                                         to = null;
				}
                                transferObjectList.add(to);
				teller++;
			}
                        this.patientTransferObjectRelationShip.put(p, transferObjectList);

		}
	}

	/**
	 * Counts whole days from the start date to the admission date, which becomes the grid column.
	 * Example: with start on a local midnight, an admission three days later at 14:00 gives 3; an
	 * admission before the start gives a negative count.
	 */
	private int getNumberOfNightsSinceStartingDate(Calendar admissionDate) {
		// Both values are whole local days since the epoch: the zone and daylight saving offsets
		// are added, and the long division truncates before the cast to double, so time of day is
		// dropped.
		double admissionDateInDays = (admissionDate.getTimeInMillis()+admissionDate.get(Calendar.ZONE_OFFSET)+admissionDate.get(Calendar.DST_OFFSET))/(1000*60*60*24);
		double startInDays = (this.start.getTimeInMillis()+this.start.get(Calendar.ZONE_OFFSET)+this.start.get(Calendar.DST_OFFSET))/(1000*60*60*24);

		return (int) (admissionDateInDays-startInDays);

	}

	private int findBedIndexInBedList(List<Bed> bedList, Bed bed) {
		// List.indexOf returns the first element equal to bed, or -1.
		return bedList.indexOf(bed);
	}

	public String getInputFileName() {
		return this.inputFileName;
	}

	/**
	 * Only stores the name; the loaded input data are not re-read.
	 */
	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

	public String getOutputFileName() {
		return this.outputFileName;
	}

	/**
	 * The new name takes effect only when readOutputFile is called again.
	 */
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	/**
	 * Parsing happens in the DeserializeInputDataFromPlainText constructor; this method records
	 * the name and creates the reader.
	 */
	private DeserializeInputDataFromPlainText deserializeInput(String inputFileName) {
		this.inputFileName = inputFileName;
		return new DeserializeInputDataFromPlainText(inputFileName);

	}

	public HashMap<Integer, Bed> getBeds() {
		return beds;
	}

	/**
	 * readOutputFile looks up beds, rooms, patients and departments through these fields, so
	 * replacing a map here changes the next parse.
	 */
	public void setBeds(HashMap<Integer, Bed> beds) {
		this.beds = beds;
	}

	public HashMap<Integer, Department> getDepartments() {
		return departments;
	}

	public void setDepartments(HashMap<Integer, Department> departments) {
		this.departments = departments;
	}

	public DeserializeInputDataFromPlainText getDeserializeInputData() {
		return deserializeInputData;
	}

	public void setDeserializeInputData(
			DeserializeInputDataFromPlainText deserializeInputData) {
		this.deserializeInputData = deserializeInputData;
	}

	public Calendar getEnd() {
		return end;
	}

	public void setEnd(Calendar end) {
		this.end = end;
	}

	public List<Night> getNights() {
		return nights;
	}

	public void setNights(List<Night> nights) {
		this.nights = nights;
	}

	public int getNumberOfBeds() {
		return numberOfBeds;
	}

	public void setNumberOfBeds(int numberOfBeds) {
		this.numberOfBeds = numberOfBeds;
	}

	public int getNumberOfDepartments() {
		return numberOfDepartments;
	}

	public void setNumberOfDepartments(int numberOfDepartments) {
		this.numberOfDepartments = numberOfDepartments;
	}

	public int getNumberOfPatients() {
		return numberOfPatients;
	}

	public void setNumberOfPatients(int numberOfPatients) {
		this.numberOfPatients = numberOfPatients;
	}

	public int getNumberOfRoomproperties() {
		return numberOfRoomproperties;
	}

	public void setNumberOfRoomproperties(int numberOfRoomproperties) {
		this.numberOfRoomproperties = numberOfRoomproperties;
	}

	public int getNumberOfRooms() {
		return numberOfRooms;
	}

	public void setNumberOfRooms(int numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}

	public int getNumberOfSpecialisms() {
		return numberOfSpecialisms;
	}

	public void setNumberOfSpecialisms(int numberOfSpecialisms) {
		this.numberOfSpecialisms = numberOfSpecialisms;
	}

	public HashMap<Integer, Patient> getPatients() {
		return patients;
	}

	public void setPatients(HashMap<Integer, Patient> patients) {
		this.patients = patients;
	}

	public int getPlanningHorizon() {
		return planningHorizon;
	}

	/**
	 * A new horizon changes the grids only when readOutputFile runs makeVirtualRoster again.
	 */
	public void setPlanningHorizon(int planningHorizon) {
		this.planningHorizon = planningHorizon;
	}

	public HashMap<Integer, RoomProperty> getRoomproperties() {
		return roomproperties;
	}

	public void setRoomproperties(HashMap<Integer, RoomProperty> roomproperties) {
		this.roomproperties = roomproperties;
	}

	public HashMap<Integer, Room> getRooms() {
		return rooms;
	}

	public void setRooms(HashMap<Integer, Room> rooms) {
		this.rooms = rooms;
	}

	public HashMap<Integer, Specialism> getSpecialisms() {
		return specialisms;
	}

	public void setSpecialisms(HashMap<Integer, Specialism> specialisms) {
		this.specialisms = specialisms;
	}

	public Calendar getStart() {
		return start;
	}

	/**
	 * start is the reference day for grid columns, so changing it shifts every patient's column on
	 * the next readOutputFile.
	 */
	public void setStart(Calendar start) {
		this.start = start;
	}

	public HashMap<Integer, List<Bed>> getWhichDepartmentContainsWhichBeds() {
		return whichDepartmentContainsWhichBeds;
	}

	public void setWhichDepartmentContainsWhichBeds(
			HashMap<Integer, List<Bed>> whichDepartmentContainsWhichBeds) {
		this.whichDepartmentContainsWhichBeds = whichDepartmentContainsWhichBeds;
	}

	public HashMap<SpecialismChoice, List<Integer>> getWhichSpecialismCanWeFindInWhichDepartment() {
		return whichSpecialismCanWeFindInWhichDepartment;
	}

	public void setWhichSpecialismCanWeFindInWhichDepartment(
			HashMap<SpecialismChoice, List<Integer>> whichSpecialismCanWeFindInWhichDepartment) {
		this.whichSpecialismCanWeFindInWhichDepartment = whichSpecialismCanWeFindInWhichDepartment;
	}

	/**
	 * @return the virtualRoster
	 */
	public HashMap<Integer, int[][]> getVirtualRoster() {
		// Returns the field itself, so writes into a grid change this object's state.
		return virtualRoster;
	}

	/**
	 * @param virtualRoster the virtualRoster to set
	 */
	public void setVirtualRoster(HashMap<Integer, int[][]> virtualRoster) {
		this.virtualRoster = virtualRoster;
	}

        public HashMap<Patient, List<TransferObject>> getPatientTransferObjectRelationShip() {
            // Returns the field itself; entries for occupied nights are null.
            return patientTransferObjectRelationShip;
        }

        public void setPatientTransferObjectRelationShip(HashMap<Patient, List<TransferObject>> patientTransferObjectRelationShip) {
            this.patientTransferObjectRelationShip = patientTransferObjectRelationShip;
        }

	public static void main(String[] args) throws IOException {
		// Parses both files from fixed names relative to the working directory and discards the
		// result; a missing output file ends the run with an UncheckedIOException.
		new DeserializeOutputDataFromPlainText("bigfile.txt", "output.txt");


	}
}
