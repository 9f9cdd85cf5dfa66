package be.telnetro.domain;

/**
 * Unique algemene interface voor resources (Patient,Room,Specialism,...)
 *
 */
public interface Resource {
	
	/**
	 * A resource is identified by its integer ID and its display name.
	 */
	public int getID();
	
	
	public String getName();

}
