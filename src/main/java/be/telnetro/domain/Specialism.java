package be.telnetro.domain;

import java.io.Serializable;

/**
 * A medical specialism, read from a line such as "3 Neuro": the ID followed by the name.
 */
public class Specialism implements Resource, Serializable {

	/**
	 * Keeping this value fixed lets serialized specialisms be read back after a recompile; change
	 * it only when the serialized fields change.
	 */
	private static final long serialVersionUID = 2318530469211607153L;
	private int ID;
	private String name;

	public Specialism(int ID, String name) {
		this.ID = ID;
		this.name = name;
	}

	@Override
	public int getID() {
		return ID;
	}

	@Override
	public String getName() {
		return name;
	}
}
