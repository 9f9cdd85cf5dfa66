/*
 * Represents a time slot with begin and end calendars and an ID drawn from a shared counter.
 * Nights order by begin time, and by end time when begin times are equal.
 */
package be.telnetro.domain;

import java.io.Serializable;
import java.util.Calendar;

public class Night implements Comparable, Serializable{

	private static final long serialVersionUID = 4964802070140617374L;
	/**
	 * Each new Night takes the next counter value, starting at 1, so the three Nights in main
	 * print 1, 2 and 3 when no others were made first.
	 */
	private int ID = ++internalID;
	private static transient int internalID = 0;
	private Calendar beginTime, endTime;
	
	public Night(Calendar begin_time, Calendar end_time){
		this.beginTime = begin_time;
		this.endTime = end_time;		
	}
	
	public Night(){
		
	}
	
	public Calendar getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Calendar begin_time) {
		this.beginTime = begin_time;
	}
	public Calendar getEndTime() {
		return endTime;
	}
	public void setEndTime(Calendar end_time) {
		this.endTime = end_time;
	}
				
				
	public int getID() {
		System.out.println(ID);
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	/**
	 * Needs begin times on both nights, and end times when the begins are equal; a non-Night
	 * argument returns -1.
	 */
	@Override
	public int compareTo(Object pObject)
	{
	  if (!(pObject instanceof Night))
	  {	
	    return -1;
	  }
	  Night timeslot = (Night) pObject;
	  if (this.beginTime.equals(timeslot.getBeginTime()) )
	  {
		  return this.endTime.compareTo(timeslot.getEndTime());
	  }
	  else
	  {
		  return this.beginTime.compareTo(timeslot.beginTime);
	  }
	}

	public static void main(String[] args) {
		Night night1 = new Night();
		night1.getID();
		Night night2 = new Night();
		night2.getID();
		Night night3 = new Night();
		night3.getID();
	}

}
