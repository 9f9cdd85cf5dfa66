/*
 * Holds the default weight for each of nine cost criteria as private static values exposed only
 * through static getters. Every caller therefore reads the same defaults, and this class offers no
 * way to change them. CommandLine and ReadWeights copy these values into their own fields before
 * any user-supplied weight replaces them.
 */
package be.telnetro.validator;

public class Weights {

	/**
	 * The unplanned-transfer weight of 11.0 is the largest default, just above 10.0 for wrong age.
	 * The room-preference weight of 0.8 is the smallest.
	 */
	private static double unplannedTransferCostWeight = 11.0;
	private static double wrongGenderCostWeight = 5.0;
	private static double roomNotFulfillingNeededRoomPropertiesWeight = 5.0; 
	private static double roomNotFulfillingPreferredRoomPropertiesWeight = 2.0;
	private static double wrongDepartmentCostWeight =  1.0;
	private static double wrongRoomPreferenceCostWeight = 0.8;
	private static double assignedToSingleRoomOnMedicalReasonsWeight = 1.0;
	private static double wrongAgeCostWeight = 10.0;
	private static double wrongSpecialismChoiceRoomWeight = 1.0;
	
	
	public static double getUnplannedTransferCostWeight() {
		return unplannedTransferCostWeight;
	}
	public static double getWrongGenderCostWeight() {
		return wrongGenderCostWeight;
	}
	public static double getRoomNotFulfillingNeededRoomPropertiesWeight() {
		return roomNotFulfillingNeededRoomPropertiesWeight;
	}
	public static double getRoomNotFulfillingPreferredRoomPropertiesWeight() {
		return roomNotFulfillingPreferredRoomPropertiesWeight;
	}
	public static double getWrongDepartmentCostWeight() {
		return wrongDepartmentCostWeight;
	}
	public static double getWrongRoomPreferenceCostWeight() {
		return wrongRoomPreferenceCostWeight;
	}
	public static double getAssignedToSingleRoomOnMedicalReasonsWeight() {
		return assignedToSingleRoomOnMedicalReasonsWeight;
	}
	public static double getWrongAgeCostWeight() {
		return wrongAgeCostWeight;
	}
	public static double getWrongSpecialismChoiceRoomWeight() {
		return wrongSpecialismChoiceRoomWeight;
	}
}
