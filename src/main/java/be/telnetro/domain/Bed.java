package be.telnetro.domain;

import java.io.Serializable;

public class Bed implements Resource, Serializable{

	private static final long serialVersionUID = -3284797411827404748L;
private int bedID,roomID;
	private String name;

	public Bed(int bedID, int roomID) {
		this.bedID = bedID;
		this.roomID = roomID;
		// The name is the bed ID and room ID with a space between them, so bed 1 in room 23
		// ("1 23") and bed 12 in room 3 ("12 3") get different names.
		this.name = new Integer(bedID).toString()+" "+new Integer(roomID).toString();
	}

	@Override
	public int getID() {
		return bedID;
	}
	
	public void setID(int id){
		this.bedID = id;
	}

	public void setName(String name){
		this.name = name;
	}
	@Override
	public String getName() {
		return this.name;
	}

	public int getRoomID() {
		return roomID;
	}

	public void setRoomID(int kamerID) {
		this.roomID = kamerID;
	}
	
	public String toString(){
		String plainText ="";
		// Like getName, this output puts a space between the bed ID and the room ID.
		plainText = new Integer(this.getID()).toString()+" "+this.getRoomID();
		return plainText;
	}

}
