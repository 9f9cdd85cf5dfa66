/*
 * Runs the validator from program arguments. The constructor loads every default from Weights,
 * then acts on the argument count. With two arguments (input and output file names) the validator
 * prints its cost without receiving any weights. With eleven, the two names come first, then nine
 * weights that are each parsed, stored and passed to the validator before printCost. Any other
 * count only prints a usage line, and the getters afterwards report the weights and names as they
 * ended up.
 */
package be.telnetro.validator;

public class CommandLine {
	
	private double unplannedTransferCostWeight;
	private double wrongGenderCostWeight;
	private double roomNotFulfillingNeededRoomPropertiesWeight; 
	private double roomNotFulfillingPreferredRoomPropertiesWeight;
	private double wrongDepartmentCostWeight;
	private double wrongRoomPreferenceCostWeight;
	private double assignedToSingleRoomOnMedicalReasonsWeight;
	private double wrongAgeCostWeight;
	private double wrongSpecialismChoiceRoomWeight;
	
	private String inputFileName;
	private String outputFileName;
	private Validator validator = null; 
	
	public CommandLine(String[] args){
		
		// The defaults fill every weight field first, so the getters return them whenever the
		// arguments carry no weights.
		this.unplannedTransferCostWeight = Weights.getUnplannedTransferCostWeight();
		this.wrongGenderCostWeight = Weights.getWrongGenderCostWeight();
		this.roomNotFulfillingNeededRoomPropertiesWeight = Weights.getRoomNotFulfillingNeededRoomPropertiesWeight();
		this.roomNotFulfillingPreferredRoomPropertiesWeight = Weights.getRoomNotFulfillingPreferredRoomPropertiesWeight();
		this.wrongDepartmentCostWeight = Weights.getWrongDepartmentCostWeight();
		this.wrongRoomPreferenceCostWeight = Weights.getWrongRoomPreferenceCostWeight();
		this.assignedToSingleRoomOnMedicalReasonsWeight = Weights.getAssignedToSingleRoomOnMedicalReasonsWeight();
		this.wrongAgeCostWeight = Weights.getWrongAgeCostWeight();
		this.wrongSpecialismChoiceRoomWeight = Weights.getWrongSpecialismChoiceRoomWeight();
		
		if (args.length == 2){
			System.out.println("The validator will use the default weights");
			inputFileName = args[0];
			this.outputFileName = args[1];
			// No setter is called in this branch, so the validator prints with whatever weights it
			// holds after construction.
			validator = new Validator(inputFileName, outputFileName);
			validator.printCost();
		}
		else if (args.length == 11){
			System.out.println("reading your weights and fileName");
			this.inputFileName =  args[0];
			this.outputFileName = args[1];
			// The validator is built before the setters run, and printCost is called last, so each
			// parsed weight reaches it before the cost is printed.
			validator = new Validator(inputFileName, outputFileName);
			// Weights are positional, from args[2] to args[10] in this fixed order. For example,
			// "in.txt out.txt 11 5 5 2 1 0.8 1 10 1" gives 11 for unplanned transfers and 1 for
			// wrong specialism choice. An unparseable value throws NumberFormatException; the
			// validator is then already built, but printCost is never reached.
			this.unplannedTransferCostWeight = new Double(args[2]);
			validator.setUnplannedTransferCostWeight(unplannedTransferCostWeight);
			this.wrongGenderCostWeight = new Double(args[3]);
			validator.setWrongGenderCostWeight(wrongGenderCostWeight);
			this.roomNotFulfillingNeededRoomPropertiesWeight = new Double(args[4]);
			validator.setRoomNotFulfillingNeededRoomPropertiesWeight(roomNotFulfillingNeededRoomPropertiesWeight);
			this. roomNotFulfillingPreferredRoomPropertiesWeight = new Double(args[5]);
			validator.setRoomNotFulfillingPreferredRoomPropertiesWeight(roomNotFulfillingPreferredRoomPropertiesWeight);
			this.wrongDepartmentCostWeight = new Double(args[6]);
			validator.setWrongDepartmentCostWeight(wrongDepartmentCostWeight);
			this.wrongRoomPreferenceCostWeight = new Double(args[7]);
			validator.setWrongRoomPreferenceCostWeight(wrongRoomPreferenceCostWeight);
			this.assignedToSingleRoomOnMedicalReasonsWeight = new Double(args[8]);
			validator.setAssignedToSingleRoomOnMedicalReasonsWeight(assignedToSingleRoomOnMedicalReasonsWeight);
			this.wrongAgeCostWeight = new Double(args[9]);
			validator.setWrongAgeCostWeight(wrongAgeCostWeight);
			this.wrongSpecialismChoiceRoomWeight = new Double(args[10]);
			validator.setWrongSpecialismChoiceRoomWeight(wrongSpecialismChoiceRoomWeight);
			validator.printCost();
		}
		else{
			// For counts other than 2 and 11, both file names and the validator stay null and the
			// weights keep their defaults.
			System.out.println("You should provide 9 weights and 2 filenames");
		} 
		
	}

	public String getInputFileName() {
		return inputFileName;
	}

	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	public double getAssignedToSingleRoomOnMedicalReasonsWeight() {
		return assignedToSingleRoomOnMedicalReasonsWeight;
	}

	public void setAssignedToSingleRoomOnMedicalReasonsWeight(
			double assignedToSingleRoomOnMedicalReasonsWeight) {
		this.assignedToSingleRoomOnMedicalReasonsWeight = assignedToSingleRoomOnMedicalReasonsWeight;
	}

	public double getRoomNotFulfillingNeededRoomPropertiesWeight() {
		return roomNotFulfillingNeededRoomPropertiesWeight;
	}

	public void setRoomNotFulfillingNeededRoomPropertiesWeight(
			double roomNotFulfillingNeededRoomPropertiesWeight) {
		this.roomNotFulfillingNeededRoomPropertiesWeight = roomNotFulfillingNeededRoomPropertiesWeight;
	}

	public double getRoomNotFulfillingPreferredRoomPropertiesWeight() {
		return roomNotFulfillingPreferredRoomPropertiesWeight;
	}

	public void setRoomNotFulfillingPreferredRoomPropertiesWeight(
			double roomNotFulfillingPreferredRoomPropertiesWeight) {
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

	public void setWrongSpecialismChoiceRoomWeight(
			double wrongSpecialismChoiceRoomWeight) {
		this.wrongSpecialismChoiceRoomWeight = wrongSpecialismChoiceRoomWeight;
	}
	
	public static void main(String[] args) {
		
		// All the work happens in the constructor; the instance is not kept.
		new CommandLine(args);
	}

}
