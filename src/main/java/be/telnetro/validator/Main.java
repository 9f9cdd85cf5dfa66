package be.telnetro.validator;

public class Main {

	/**
	 * args[0] is the input file and args[1] the output file. Fewer than two arguments throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		
		ReadWeights readW = new ReadWeights(args[0], args[1]);
		
		// The program will ask you whether you want to use the default weight values or you wnat to provide new weight values
		readW.writeOutput2Screen();
	}

}
