/*
 * Checks that the instance parser turns the example text into specialisms, departments, rooms,
 * beds and patients, and that the solution parser lays each stay out as a roster of building-block
 * IDs per department, bed row and night column. Each test builds a parser straight from file paths
 * and reads results only through getters. The third test writes a changed copy of both examples,
 * with a longer horizon, to a temporary directory and parses it under a time zone with daylight
 * saving. It restores the old default zone afterwards.
 */
package be.telnetro.data.generate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import be.telnetro.domain.Bed;
import be.telnetro.domain.Night;
import be.telnetro.domain.Patient;
import be.telnetro.domain.PatientBuildingBlock;
import be.telnetro.domain.Resource;
import be.telnetro.domain.RoomPreference;
import be.telnetro.domain.Sex;
import be.telnetro.domain.TransferObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both parsers on the example in examples/.
 */
class DeserializeTest {

	static final String INSTANCE = "examples/bigfile.txt";
	static final String SOLUTION = "examples/output.txt";

	/**
	 * Maps each item to an int with the given extractor and keeps the collection's iteration
	 * order, so an assertion can compare an ID sequence against List.of; an empty collection gives
	 * an empty list.
	 */
	private static <T> List<Integer> ids(Collection<T> items, ToIntFunction<T> id) {
		List<Integer> ids = new ArrayList<>();
		for (T item : items) {
			ids.add(id.applyAsInt(item));
		}
		return ids;
	}

	/**
	 * Shorthand for objects that carry their own ID; a null collection would throw in the for-each
	 * loop, so absent properties are checked with assertNull instead.
	 */
	private static List<Integer> ids(Collection<? extends Resource> resources) {
		return ids(resources, Resource::getID);
	}

	@Test
	void readsTheInstance() {
		DeserializeInputDataFromPlainText input = new DeserializeInputDataFromPlainText(new File(INSTANCE));
		assertEquals("Cardio", input.getSpecialisms().get(2).getName());
		assertEquals("Oxygen", input.getRoomProperties().get(1).getName());
		assertEquals(5, input.getNights().size());

		// two specialisms under one choice
		assertEquals(List.of(0, 1), ids(input.getDepartments().get(0).getSpecialisms().get(1)));
		assertEquals(List.of(2), ids(input.getDepartments().get(0).getSpecialisms().get(2)));
		assertEquals(16, input.getDepartments().get(1).getMaximumAge());

		// sex codes D, M, N, F and capacity to room preference
		assertNull(input.getRooms().get(0).getSex());
		assertEquals(List.of(Sex.MALE, Sex.MIXED, Sex.FEMALE),
				List.of(input.getRooms().get(1).getSex(), input.getRooms().get(2).getSex(), input.getRooms().get(3).getSex()));
		assertEquals(RoomPreference.TRIPLET, input.getRooms().get(0).getRoomPreference());
		assertEquals(List.of(0, 1), ids(input.getRooms().get(0).getProperties()));
		assertNull(input.getRooms().get(2).getProperties());
		// Room specialism choices are compared in list order by the ID of the specialism each
		// choice holds.
		assertEquals(List.of(3, 2, 1), ids(input.getRooms().get(3).getSpecialismChoiceList(), c -> c.getSpecialism().getID()));

		// beds into their department and their room's bed IDs
		assertEquals(List.of(0, 1, 2, 3, 4, 5), ids(input.getDepartments().get(0).getBeds()));
		// The returned value is not used; the call comes before the bed-ID check that follows.
		input.getWhichDepartmentContainsWhichBeds();
		assertEquals(List.of(6, 7), input.getRooms().get(3).getBedIDs());

		Patient bart = input.getPatients().get(1);
		assertEquals(70, bart.getAge());
		assertEquals(Sex.MALE, bart.getSex());
		assertEquals(List.of(0, 0, 2, 2), ids(bart.getBuildingBlockList(), PatientBuildingBlock::getSpecialismID));
		assertEquals(RoomPreference.TWIN, bart.getRoomPreference());
		assertNull(bart.getNeededRoomProperties());
		assertEquals(List.of(0), ids(bart.getPreferredRoomProperties()));

		// the first half of the flags is needed, the second half preferred
		input.addConstraints2Patients("2 Cas | 3 | 1 0 0 1");
		Patient cas = input.getPatients().get(2);
		assertEquals(RoomPreference.TRIPLET, cas.getRoomPreference());
		assertEquals(List.of(0), ids(cas.getNeededRoomProperties()));
		assertEquals(List.of(1), ids(cas.getPreferredRoomProperties()));
	}

	@Test
	void laysTheSolutionOutAsARoster() {
		DeserializeOutputDataFromPlainText output = new DeserializeOutputDataFromPlainText(INSTANCE, SOLUTION);
		List<Bed> surgeryBeds = output.getWhichDepartmentContainsWhichBeds().get(0);
		// Each department's grid has one row per bed in that department's bed list and one column
		// per night, so five columns match the horizon of five.
		int[][] surgery = output.getVirtualRoster().get(0);
		assertEquals(5, surgery[0].length);

		Patient anna = output.getPatients().get(0);
		// A bed's row is its index in the department's bed list, not its bed ID.
		int[] annasRow = surgery[surgeryBeds.indexOf(output.getBeds().get(0))];
		List<PatientBuildingBlock> blocks = anna.getBuildingBlockList();
		// Each night of the stay holds the ID of that night's building block, and nights without a
		// stay hold 0.
		assertArrayEquals(new int[] { blocks.get(0).getID(), blocks.get(1).getID(), blocks.get(2).getID(), 0, 0 }, annasRow);

		// Bart: two nights in bed 3, then two in bed 1; his specialism changes on night 2
		List<TransferObject> transfers = output.getPatientTransferObjectRelationShip().get(output.getPatients().get(1));
		int bed3 = surgeryBeds.indexOf(output.getBeds().get(3));
		int bed1 = surgeryBeds.indexOf(output.getBeds().get(1));
		assertEquals(List.of(bed3, bed3, bed1, bed1), ids(transfers, TransferObject::getRow));
		assertEquals(List.of(0, 1, 2, 3), ids(transfers, TransferObject::getColumn));
		assertEquals(List.of(0, 0, 0, 0), ids(transfers, TransferObject::getDepartmentID));
		// The boolean flag becomes 1 or 0 so that ids can compare it as a list.
		assertEquals(List.of(0, 0, 1, 0), ids(transfers, t -> t.isPlannedTransfer() ? 1 : 0));

		// Eva's four nights from night 3 are clipped to the two left in the horizon
		Patient eva = output.getPatients().get(4);
		// Four nights from night 3, in a horizon of nights 0 to 4, leave nights 3 and 4, so there
		// are two transfer objects.
		assertEquals(2, output.getPatientTransferObjectRelationShip().get(eva).size());
		int[] evasRow = output.getVirtualRoster().get(1)[output.getWhichDepartmentContainsWhichBeds().get(1).indexOf(output.getBeds().get(6))];
		// Column 4, the last night, holds her second block.
		assertEquals(eva.getBuildingBlockList().get(1).getID(), evasRow[4]);
	}

	@Test
	void nightsAndAdmissionsKeepToCalendarDaysAcrossAClockChange(@TempDir Path dir) throws IOException {
		// The default zone is saved so that the finally block can restore it for other tests in
		// the same JVM.
		TimeZone zone = TimeZone.getDefault();
		ZoneId auckland = ZoneId.of("Pacific/Auckland");
		TimeZone.setDefault(TimeZone.getTimeZone(auckland));
		try {
			// Eva is admitted on the day after the next clock change, which is less than seven months away
			LocalDate change = LocalDate.ofInstant(auckland.getRules().nextTransition(Instant.now()).getInstant(), auckland);
			// Days from today to the transition date, plus one: with a transition 100 days away,
			// Eva arrives on night 101 and the assertion reads column 101.
			long night = ChronoUnit.DAYS.between(LocalDate.now(auckland), change) + 1;
			// A horizon of 366 nights keeps that night inside the roster.
			String instance = Files.readString(Path.of(INSTANCE)).replace("Planning horizon: 5", "Planning horizon: 366")
					.replace("4 Eva 50 F | 3 |", "4 Eva 50 F | " + night + " |");
			// Two more 6 entries are added to the solution line that starts 4 6 6.
			String solution = Files.readString(Path.of(SOLUTION)).replace("4 6 6", "4 6 6 6 6");
			DeserializeOutputDataFromPlainText output = new DeserializeOutputDataFromPlainText(
					Files.writeString(dir.resolve("instance.txt"), instance).toString(), Files.writeString(dir.resolve("solution.txt"), solution).toString());

			for (Night n : output.getNights()) {
				// Every night must begin at noon local time; counting fixed 24-hour steps would
				// put the nights after a one-hour clock change at 11 or 13.
				assertEquals(12, n.getBeginTime().get(Calendar.HOUR_OF_DAY));
			}
			Patient eva = output.getPatients().get(4);
			int[] evasRow = output.getVirtualRoster().get(1)[output.getWhichDepartmentContainsWhichBeds().get(1).indexOf(output.getBeds().get(6))];
			// Her first block must land exactly in column night, so no calendar day is lost or
			// counted twice across the transition.
			assertEquals(eva.getBuildingBlockList().get(0).getID(), evasRow[(int) night]);
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
