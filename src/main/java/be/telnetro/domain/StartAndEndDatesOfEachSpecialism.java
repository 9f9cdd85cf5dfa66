/*
 * Holds a start and an end calendar and derives a whole-day count between them. The constructor
 * prints the hour and minute of each calendar, then stores the result of getDuration; main builds
 * two calendars to run it.
 */
package be.telnetro.domain;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class StartAndEndDatesOfEachSpecialism implements Serializable {

	private GregorianCalendar startTime;
	private GregorianCalendar endTime;
	private int duration; // in formaat dagen

	public StartAndEndDatesOfEachSpecialism(GregorianCalendar startTime,
			GregorianCalendar endTime) {
		this.startTime = startTime;
		System.out.println(startTime.get(Calendar.HOUR_OF_DAY) + " " + startTime.get(Calendar.MINUTE));

		this.endTime = endTime;
		System.out.println(endTime.get(Calendar.HOUR_OF_DAY) + " " + endTime.get(Calendar.MINUTE));

		// This must come after both fields are assigned, because getDuration reads them.
		this.duration = getDuration();

		System.out.println("duration" + duration);
	}

	/**
	 * Each epoch-millisecond value is divided by 86400000 with long integer division before
	 * subtracting, so the result counts UTC midnights crossed. Times on consecutive UTC days give
	 * 1 even when they are under 24 hours apart. The value is recomputed from the calendars on
	 * every call, so a value given to setDuration is never returned here.
	 */
	public int getDuration() {

		double end = (this.endTime.getTimeInMillis() / (3600000 * 24));
		double start = (this.startTime.getTimeInMillis() / (3600000 * 24));
		int verschil = (int) (end - start);

		return verschil;

	}

	public GregorianCalendar getEndTime() {
		return endTime;
	}

	public void setEndTime(GregorianCalendar endTime) {
		this.endTime = endTime;
	}

	public GregorianCalendar getStartTime() {
		return startTime;
	}

	public void setStartTime(GregorianCalendar startTime) {
		this.startTime = startTime;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public static void main(String[] args) {
		GregorianCalendar greg = new GregorianCalendar();
		// Month index 8 is the ninth month, because Calendar months count from zero. Seconds and
		// milliseconds keep their values from when the calendar was created.
		greg.set(2007, 8, 3, 10, 0);
		System.out.println(greg.get(Calendar.DAY_OF_MONTH) + " " + greg.get(Calendar.MONTH) + " " + greg.get(Calendar.AM_PM));

		GregorianCalendar greg1 = new GregorianCalendar();
		greg1.set(2007, 8, 4, 16, 20);
		System.out.println(greg1.get(Calendar.DAY_OF_MONTH) + " " + greg1.get(Calendar.MONTH) + " " + greg1.get(Calendar.AM_PM));

		new StartAndEndDatesOfEachSpecialism(greg, greg1);
	}
}
