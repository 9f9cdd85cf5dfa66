package be.telnetro.domain;

import java.io.Serializable;

/**
 * A piece of room equipment, read from a line such as "0 TV": the ID followed by the name.
 */
public class RoomProperty implements Resource, Serializable {

	/**
	 * Keeping this value fixed lets serialized room properties be read back after a recompile;
	 * change it only when the serialized fields change.
	 */
	private static final long serialVersionUID = -1045336273804561928L;
	private int ID;
	private String name;

	public RoomProperty(int ID, String name) {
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
