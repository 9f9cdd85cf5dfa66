package be.telnetro.validator;

import be.telnetro.domain.Room;

/**
 * One night of a violation and the room the patient stays in that night.
 */
public class NightRoomObject {

	private int night;
	private Room room;

	/**
	 * Both values are stored as given and not checked, so room may be null.
	 */
	public NightRoomObject(int night, Room room) {
		this.night = night;
		this.room = room;
	}

	public int getNight() {
		return night;
	}

	public Room getRoom() {
		return room;
	}
}
