/*
 * Runs the three entry points on the example files as a user would. CommandLine and Main run in
 * this JVM, with standard input and output swapped for in-memory streams. ReadWeights runs as a
 * child Java process started in the examples directory. Each test then looks for whole printed
 * lines, so the expected listings and prompts must match the output text exactly.
 */
package be.telnetro.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The three starts, run on the example in examples/ as a user runs them.
 */
class StartsTest {

	static final String INSTANCE = "examples/bigfile.txt";
	static final String SOLUTION = "examples/output.txt";

	/**
	 * Costs under the default weights, then the total: 5.6 + 7 + 2 + 0 + 30 + 15 + 15 + 33 =
	 * 107.6.
	 */
	static final String[] DEFAULT_COSTS = {
			"Violations on the room preference of the patients => 5.6",
			"Violations on room not having needed and preferred room properties => 7.0",
			"Violations on patient not being assigned to a department with the right specialism => 2.0",
			"Violations on patient not being assigned to single room on medical reasons => 0.0",
			"Violations on the age policy => 30.0",
			"Violations on the gender policy => 15.0",
			"Violations on patient not being assigned to room of the correct specialism => 15.0",
			"Violations on unnecessary transfers => 33.0",
			"Total cost is 107.6" };

	/**
	 * Passed as arguments after the two file names, or typed one per line into Main.
	 */
	static final String[] WEIGHTS = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	/**
	 * Costs under WEIGHTS; the single-room line is left out and not checked, and 3 + 6 + 7 + 10 +
	 * 42 + 24 + 135 = 227.
	 */
	static final String[] GIVEN_WEIGHT_COSTS = {
			"Violations on unnecessary transfers => 3.0",
			"Violations on the gender policy => 6.0",
			"Violations on room not having needed and preferred room properties => 7.0",
			"Violations on patient not being assigned to a department with the right specialism => 10.0",
			"Violations on the room preference of the patients => 42.0",
			"Violations on the age policy => 24.0",
			"Violations on patient not being assigned to room of the correct specialism => 135.0",
			"Total cost is 227.0" };

	/** Runs a start with the given standard input and returns what it printed. */
	static String run(String stdin, Runnable start) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Input is encoded as UTF-8 and output, with autoflush on, is decoded as UTF-8, so what
		// the start prints is captured before toString.
		System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			start.run();
		} finally {
			// Restoring the streams in finally keeps later tests on the real ones even when the
			// start throws.
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	static void assertPrinted(String output, String... lines) {
		for (String line : lines) {
			// The platform line separator must follow the expected text, so it has to end a
			// printed line.
			assertTrue(output.contains(line + System.lineSeparator()), line + " missing in:\n" + output);
		}
	}

	@Test
	void commandLineWithTwoFilesScoresWithTheDefaultWeights() {
		String output = run("", () -> CommandLine.main(new String[] { INSTANCE, SOLUTION }));
		assertPrinted(output, "The validator will use the default weights");
		assertPrinted(output, "Violations on the age policy", "3 => 3 3  ", "4 => 3 3  4 3  ");
		assertPrinted(output, DEFAULT_COSTS);
	}

	@Test
	void commandLineWithNineWeightsScoresWithThem() {
		// Eleven slots: the two file names, then the nine weights copied in from index 2.
		String[] args = new String[11];
		args[0] = INSTANCE;
		args[1] = SOLUTION;
		System.arraycopy(WEIGHTS, 0, args, 2, 9);
		assertPrinted(run("", () -> CommandLine.main(args)), GIVEN_WEIGHT_COSTS);
	}

	@Test
	void commandLineWithAnotherCountOfArgumentsValidatesNothing() {
		String output = run("", () -> CommandLine.main(new String[] { INSTANCE, SOLUTION, "1" }));
		// With three arguments, the usage message is the whole output.
		assertEquals("You should provide 9 weights and 2 filenames" + System.lineSeparator(), output);
	}

	@Test
	void mainAsksForTheWeights() {
		String[] args = { INSTANCE, SOLUTION };
		assertPrinted(run("Y\n", () -> Main.main(args)), DEFAULT_COSTS);

		// Answering n makes Main read the nine weights, one per line, and echo them as doubles.
		String output = run("n\n" + String.join("\n", WEIGHTS) + "\n", () -> Main.main(args));
		assertPrinted(output, "[1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0]");
		assertPrinted(output, GIVEN_WEIGHT_COSTS);

		output = run("yes\n", () -> Main.main(args));
		// An answer other than Y or N, here yes, prints the refusal and no costs.
		assertPrinted(output, "This program only accepts Y or N! ");
		assertFalse(output.contains("Total cost"));
	}

	@Test
	void readWeightsReadsTheFixedFilesOfTheWorkingDirectory() throws Exception {
		// ReadWeights needs a working directory of its own, and only a child process can be given
		// one, so it runs in a separate JVM on the test classpath; stderr is merged into the
		// captured output.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				ReadWeights.class.getName()).directory(new File("examples")).redirectErrorStream(true).start();
		process.getOutputStream().write("y\n".getBytes(StandardCharsets.UTF_8));
		// Closing standard input after the answer y ends the input the child reads.
		process.getOutputStream().close();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The child must exit with status 0 before its listing is checked.
		assertEquals(0, process.waitFor());
		assertPrinted(output, DEFAULT_COSTS);
	}
}
