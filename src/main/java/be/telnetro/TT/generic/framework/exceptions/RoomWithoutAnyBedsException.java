/*
 * Checked exception that carries either the Room with no beds or a plain message; toString prints
 * that room's ID when one was given, and otherwise uses the standard format.
 */
package be.telnetro.TT.generic.framework.exceptions;

import be.telnetro.domain.Room;

public class RoomWithoutAnyBedsException extends Exception{

	private static final long serialVersionUID = 3604616101933817330L;
	
	private Room room;
	
	/**
	 * With this constructor getMessage() stays null, so the room ID appears only through toString.
	 */
	public RoomWithoutAnyBedsException(Room room) {
		this.room = room;
	}
	
	public RoomWithoutAnyBedsException(String strMessage) {
		super(strMessage);
	}

	@Override
	public String toString() {
		if (this.room == null) {
			return super.toString();
		}
		return "RoomWithoutAnyBedsException[ for room "+this.room.getID()+"]";
	}
}
