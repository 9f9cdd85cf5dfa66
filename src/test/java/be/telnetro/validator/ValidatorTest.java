package be.telnetro.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The cost of each violation type, on the example and on small instances that hold one rule each.
 * The instances have specialisms 0 A, 1 B and 2 C, room properties 0 TV and 1 Oxygen, and three
 * nights.
 */
class ValidatorTest {

	static final String ROOM_PREFERENCE = "Violations on the room preference of the patients";
	static final String PROPERTIES = "Violations on room not having needed and preferred room properties";
	static final String DEPARTMENT = "Violations on patient not being assigned to a department with the right specialism";
	static final String SINGLE_ROOM = "Violations on patient not being assigned to single room on medical reasons";
	static final String AGE = "Violations on the age policy";
	static final String GENDER = "Violations on the gender policy";
	static final String SPECIALISM_CHOICE = "Violations on patient not being assigned to room of the correct specialism";
	static final String TRANSFERS = "Violations on unnecessary transfers";

	/** A department offering A, B and C as choice 1, with no age policy. */
	static final String ALL_SPECIALISMS = " 0 0 | 1 0 1 1 1 2\n";

	@TempDir
	Path dir;

	private Validator validator(String departments, String rooms, String beds, String patients, String solution) throws IOException {
		// Section counts come from counting newlines, so every line passed in must end with \n.
		String instance = "Specialisms: 3\nDepartments: " + count(departments) + "\nRoomproperties: 2\nRooms: " + count(rooms)
				+ "\nBeds: " + count(beds) + "\nPatients: " + count(patients) + "\nPlanning horizon: 3\n"
				+ "SPECIALISMS:\n0 A\n1 B\n2 C\nDEPARTMENTS:\n" + departments + "ROOMPROPERTIES:\n0 TV\n1 Oxygen\nROOMS:\n" + rooms
				+ "BEDS:\n" + beds + "PATIENTS:\n" + patients;
		Path input = Files.writeString(dir.resolve("instance.txt"), instance);
		Path output = Files.writeString(dir.resolve("solution.txt"), solution);
		return new Validator(input.toString(), output.toString());
	}

	private static long count(String lines) {
		// A last line without \n is not counted.
		return lines.chars().filter(c -> c == '\n').count();
	}

	@Test
	void calculateCostGivesTheCostOfEachViolationType() {
		Validator validator = new Validator(StartsTest.INSTANCE, StartsTest.SOLUTION);
		Map<String, Double> expected = new HashMap<>();
		expected.put(ROOM_PREFERENCE, 5.6);
		expected.put(PROPERTIES, 7.0);
		expected.put(DEPARTMENT, 2.0);
		expected.put(SINGLE_ROOM, 0.0);
		expected.put(AGE, 30.0);
		expected.put(GENDER, 15.0);
		expected.put(SPECIALISM_CHOICE, 15.0);
		expected.put(TRANSFERS, 33.0);
		List<Map<String, Double>> costs = new ArrayList<>();
		String listing = StartsTest.run("", () -> costs.add(validator.calculateCost()));
		assertEquals(expected.keySet(), costs.get(0).keySet());
		for (String violation : expected.keySet()) {
			// The costs are double sums, so they are compared with a tolerance.
			assertEquals(expected.get(violation), costs.get(0).get(violation), 1e-9, violation);
		}

		// a second call, as printCost after a weight setter makes, gives the same costs and listing
		assertEquals(listing, StartsTest.run("", () -> costs.add(validator.calculateCost())));
		assertEquals(costs.get(0), costs.get(1));
	}

	@Test
	void roomPreferenceChargesAPatientWhoWantsFewerBedsOnly() throws IOException {
		Validator validator = validator("0 D0" + ALL_SPECIALISMS, "0 R0 | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 0\n",
				"0 Single 30 M | 0 | 1 0 1 | 1 | 0 0 | 0 0\n1 Triplet 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n", "0 0\n1 1\n");
		// The patient wanting one bed in a two-bed room is charged 0.8 at the default weight. The
		// one wanting three beds is not charged.
		assertEquals(0.8, validator.calculateCost().get(ROOM_PREFERENCE), 1e-9);
	}

	@Test
	void roomPropertiesChargeNeededAndPreferredOnesWithTheirOwnWeights() throws IOException {
		// The first room has a TV, the second nothing. The first patient needs Oxygen and prefers
		// TV and Oxygen, the second needs a TV and prefers Oxygen.
		Validator validator = validator("0 D0" + ALL_SPECIALISMS,
				"0 R0 | 2 | 0 | N | 1 0 2 1 3 2 | 1 0\n1 R1 | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 1\n",
				"0 P0 30 M | 0 | 1 0 1 | 2 | 0 1 | 1 1\n1 P1 30 M | 0 | 1 0 1 | 2 | 1 0 | 0 1\n", "0 0\n1 1\n");
		// Needed and preferred properties are weighted apart, 100 and 1 per missing property, so
		// the total shows which was charged.
		validator.setRoomNotFulfillingNeededRoomPropertiesWeight(100);
		validator.setRoomNotFulfillingPreferredRoomPropertiesWeight(1);
		// Oxygen, needed and no longer preferred, in the first room; a TV and Oxygen in the second
		assertEquals(100 + 101, validator.calculateCost().get(PROPERTIES), 1e-9);
	}

	@Test
	void departmentSpecialismChargesABlockInADepartmentWithoutItsSpecialism() throws IOException {
		Validator validator = validator("0 D0" + ALL_SPECIALISMS + "1 OnlyB 0 0 | 1 1 2 1 3 1\n",
				"0 R0 | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n1 R1 | 2 | 1 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 1\n2 1\n",
				"0 A 30 M | 0 | 1 0 1 | 2 | 0 0 | 0 0\n1 B 30 M | 0 | 1 1 1 | 2 | 0 0 | 0 0\n", "0 1\n1 2\n");
		// Only patient A is charged, because specialism 0 is not offered by OnlyB.
		assertEquals(1.0, validator.calculateCost().get(DEPARTMENT), 1e-9);
	}

	@Test
	void singleRoomOnMedicalReasonsChargesAFlaggedPatientOutsideASingleRoom() throws IOException {
		Validator validator = validator("0 D0" + ALL_SPECIALISMS,
				"0 R0 | 1 | 0 | N | 1 0 2 1 3 2 | 0 0\n1 R1 | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 1\n",
				"0 P0 30 M | 0 | 1 0 1 | 1 | 0 0 | 0 0\n1 P1 30 M | 0 | 1 0 1 | 1 | 0 0 | 0 0\n", "0 1\n1 0\n");
		// The flag is set on the parsed patients before costing. Only P0, in the two-bed room, is
		// charged.
		validator.getDeserializeOutput().getPatients().get(0).setAssigned2SingleRoomBecauseOfMedicalReasons(true);
		validator.getDeserializeOutput().getPatients().get(1).setAssigned2SingleRoomBecauseOfMedicalReasons(true);
		assertEquals(1.0, validator.calculateCost().get(SINGLE_ROOM), 1e-9);
	}

	@Test
	void agePolicyChargesPatientsOutsideTheBoundsOfTheDepartment() throws IOException {
		Validator validator = validator("0 Adults 18 65 | 1 0 1 1 1 2\n1 D1" + ALL_SPECIALISMS,
				"0 R0 | 3 | 0 | N | 1 0 2 1 3 2 | 0 0\n1 R1 | 2 | 1 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 0\n2 0\n3 1\n",
				"0 Young 10 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n1 Old 70 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n"
						+ "2 Adult 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n3 NoPolicy 10 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n",
				"0 0\n1 1\n2 2\n3 3\n");
		// Young (10) and Old (70) fall outside 18–65 and cost 10 each. NoPolicy is in a department
		// with 0 0 and is not charged.
		assertEquals(2 * 10.0, validator.calculateCost().get(AGE), 1e-9);
	}

	@Test
	void genderPolicyChargesOnceARoomANight() throws IOException {
		// Two women and a man in a room with no sex, a man and a woman (two nights) in a male room,
		// a man and a woman in a mixed room, and a man in a female room.
		Validator validator = validator("0 D0" + ALL_SPECIALISMS,
				"0 None | 3 | 0 | D | 1 0 2 1 3 2 | 0 0\n1 Male | 2 | 0 | M | 1 0 2 1 3 2 | 0 0\n"
						+ "2 Mixed | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n3 Female | 2 | 0 | F | 1 0 2 1 3 2 | 0 0\n",
				"0 0\n1 0\n2 0\n3 1\n4 1\n5 2\n6 2\n7 3\n",
				"0 F0 30 F | 0 | 1 0 1 | 3 | 0 0 | 0 0\n1 F1 30 F | 0 | 1 0 1 | 3 | 0 0 | 0 0\n2 M2 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n"
						+ "3 M3 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n4 F4 30 F | 0 | 1 0 2 | 3 | 0 0 | 0 0\n"
						+ "5 M5 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n6 F6 30 F | 0 | 1 0 1 | 3 | 0 0 | 0 0\n7 M7 30 M | 0 | 1 0 1 | 3 | 0 0 | 0 0\n",
				"0 0\n1 1\n2 2\n3 3\n4 4 4\n5 5\n6 6\n7 7\n");
		// the man in the room with no sex, the woman in the male room twice, the man in the female room
		assertEquals(4 * 5.0, validator.calculateCost().get(GENDER), 1e-9);
	}

	@Test
	void roomSpecialismChoiceCostsTheChoiceLessOne() throws IOException {
		Validator validator = validator("0 D0" + ALL_SPECIALISMS,
				"0 First | 2 | 0 | N | 1 0 2 1 3 2 | 0 0\n1 Third | 2 | 0 | N | 1 1 2 2 3 0 | 0 0\n"
						+ "2 None | 2 | 0 | N | 1 1 2 1 3 2 | 0 0\n",
				"0 0\n1 1\n2 2\n",
				"0 P0 30 M | 0 | 1 0 1 | 2 | 0 0 | 0 0\n1 P1 30 M | 0 | 1 0 1 | 2 | 0 0 | 0 0\n2 P2 30 M | 0 | 1 0 1 | 2 | 0 0 | 0 0\n",
				"0 0\n1 1\n2 2\n");
		validator.setWrongSpecialismChoiceRoomWeight(3);
		// First lists A as choice 1 and costs 0. Third lists it as choice 3 and costs 2. None does
		// not list A and also costs 2.
		assertEquals((0 + 2 + 2) * 3.0, validator.calculateCost().get(SPECIALISM_CHOICE), 1e-9);
	}

	@Test
	void transfersChargeEveryBedChange() throws IOException {
		Validator validator = validator("0 D0" + ALL_SPECIALISMS + "1 D1" + ALL_SPECIALISMS,
				"0 R0 | 3 | 0 | N | 1 0 2 1 3 2 | 0 0\n1 R1 | 2 | 1 | N | 1 0 2 1 3 2 | 0 0\n", "0 0\n1 0\n2 0\n3 1\n",
				"0 Stays 30 M | 0 | 1 0 2 | 2 | 0 0 | 0 0\n1 ChangesBed 30 M | 0 | 1 0 2 | 2 | 0 0 | 0 0\n"
						+ "2 ChangesDepartment 30 M | 0 | 1 0 2 | 2 | 0 0 | 0 0\n",
				"0 0 0\n1 1 2\n2 2 3\n");
		// ChangesBed and ChangesDepartment each move once and cost 11 at the default weight. Stays
		// costs nothing.
		assertEquals(2 * 11.0, validator.calculateCost().get(TRANSFERS), 1e-9);
	}
}
