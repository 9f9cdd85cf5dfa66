/*
 * Asks on standard input whether to score with the default weights or with typed ones, then has
 * the validator print its cost. The constructor builds the Validator directly from the two file
 * names. writeOutput2Screen reads one answer. On N or n it collects nine weights through
 * getTheDifferentWeights, copies each into its field and into the validator, and only then calls
 * printCost. The weight fields start from the Weights defaults, so the getters return those unless
 * the N path has run.
 */
package be.telnetro.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ReadWeights {

	/**
	 * Filled only on the N path, where it holds nine values in prompt order.
	 */
	private List<Double> weightValues;

	private double unplannedTransferCostWeight = Weights.getUnplannedTransferCostWeight();
	private double wrongGenderCostWeight = Weights.getWrongGenderCostWeight();
	private double roomNotFulfillingNeededRoomPropertiesWeight = Weights.getRoomNotFulfillingNeededRoomPropertiesWeight(); 
	private double roomNotFulfillingPreferredRoomPropertiesWeight = Weights.getRoomNotFulfillingPreferredRoomPropertiesWeight();
	private double wrongDepartmentCostWeight = Weights.getWrongDepartmentCostWeight();
	private double wrongRoomPreferenceCostWeight = Weights.getWrongRoomPreferenceCostWeight();
	private double assignedToSingleRoomOnMedicalReasonsWeight = Weights.getAssignedToSingleRoomOnMedicalReasonsWeight();
	private double wrongAgeCostWeight = Weights.getWrongAgeCostWeight();
	private double wrongSpecialismChoiceRoomWeight = Weights.getWrongSpecialismChoiceRoomWeight();

	private String inputFileName;
	private String outputFileName;
	private Validator validator = null; 

	public ReadWeights(String inputFile, String outputFile){

		this.inputFileName = inputFile;
		this.outputFileName = outputFile;
		// Built here, before any input is read, so it exists even when the answer is later
		// rejected.
		this.validator = new Validator(inputFileName, outputFileName);

	}
	
	public void writeOutput2Screen(){
		
		System.out.println("Do you want to use the default weight values? Answer with Y or N: ");
		String yesOrNo = "";
		// The same scanner is handed to getTheDifferentWeights, so the nine numbers are read from
		// the stream right after the answer token.
		Scanner scanner = new Scanner(System.in);
		// next returns one whitespace-delimited token, so only a bare Y, y, N or n is accepted. An
		// answer such as "yes" falls through to the final branch.
		yesOrNo = scanner.next();
		
		if (yesOrNo.equals("Y") || yesOrNo.equals("y")){
			System.out.println("Starting the evaluation with the default weight values ");
			validator.printCost();
		}
		else if (yesOrNo.equals("N") || yesOrNo.equals("n")) {
			System.out.println("Please provide your own weight values ");
			weightValues = getTheDifferentWeights(scanner);
			
			System.out.println(weightValues);
			
			// Index i matches the i-th prompt in getTheDifferentWeights: index 0 is unplanned
			// transfers and index 8 is wrong specialism. If the prompts are reordered without
			// changing these lines, weights go to the wrong criteria.
			this.unplannedTransferCostWeight = weightValues.get(0);
			validator.setUnplannedTransferCostWeight(unplannedTransferCostWeight);
			this.wrongGenderCostWeight = weightValues.get(1);
			validator.setWrongGenderCostWeight(wrongGenderCostWeight);
			this.roomNotFulfillingNeededRoomPropertiesWeight = weightValues.get(2);
			validator.setRoomNotFulfillingNeededRoomPropertiesWeight(roomNotFulfillingNeededRoomPropertiesWeight);
			this. roomNotFulfillingPreferredRoomPropertiesWeight = weightValues.get(3);
			validator.setRoomNotFulfillingPreferredRoomPropertiesWeight(roomNotFulfillingPreferredRoomPropertiesWeight);
			this.wrongDepartmentCostWeight = weightValues.get(4);
			validator.setWrongDepartmentCostWeight(wrongDepartmentCostWeight);
			this.wrongRoomPreferenceCostWeight = weightValues.get(5);
			validator.setWrongRoomPreferenceCostWeight(wrongRoomPreferenceCostWeight);
			this.assignedToSingleRoomOnMedicalReasonsWeight = weightValues.get(6);
			validator.setAssignedToSingleRoomOnMedicalReasonsWeight(assignedToSingleRoomOnMedicalReasonsWeight);
			this.wrongAgeCostWeight = weightValues.get(7);
			validator.setWrongAgeCostWeight(wrongAgeCostWeight);
			this.wrongSpecialismChoiceRoomWeight = weightValues.get(8);
			validator.setWrongSpecialismChoiceRoomWeight(wrongSpecialismChoiceRoomWeight);
			
			// This is called after all nine setters, so the typed weights are in force when the
			// cost is printed.
			validator.printCost();
		}
		else{
			// Nothing is evaluated on this path.
			System.out.println("This program only accepts Y or N! ");
		}
	}

	/**
	 * Prints each of the nine prompts and reads one double after each, returning the values in
	 * prompt order. The list size equals the number of prompts, which the caller's fixed indexes 0
	 * to 8 rely on. nextDouble parses with the scanner's default locale and reads tokens, so
	 * several numbers typed on one line are consumed in turn. It throws InputMismatchException on
	 * a non-numeric token and NoSuchElementException if the input ends.
	 */
	public List<Double> getTheDifferentWeights(Scanner scanner) {
		
		List<String> text = new ArrayList<String>();

		text.add("Weight for violation on unplanned transfers: ");
		text.add("Weight for violation on wrong room gender: ");
		text.add("Weight for violation on room not satisfying the needed room properties: ");
		text.add("Weight for violation on room not satisfying the preferred room properties: ");
		text.add("Weight for violation on being treated in the wrong department: ");
		text.add("Weight for violation on room not satisfying room preference of patient: ");
		text.add("Weight for violation on patient not assigned to single room on medical reasons: ");
		text.add("Weight for violation on being treated in the room with the wrong age: ");
		text.add("Weight for violation on being treated in the room with the wrong specialism: ");
		
		List<Double> weights = new ArrayList<Double>();

		for (int i=0; i<text.size();i++){
			System.out.println(text.get(i));
			weights.add(scanner.nextDouble());
		}
		return weights;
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
		
		// Runs the interactive flow against fixed file names, resolved against the working
		// directory.
		ReadWeights readW = new ReadWeights("bigfile.txt", "output.txt");
		readW.writeOutput2Screen();
	}

}
