/*
 * Checked exception that carries either the Department with no rooms or a plain message; toString
 * prints that department's ID when one was given, and otherwise uses the standard format.
 */
package be.telnetro.TT.generic.framework.exceptions;

import be.telnetro.domain.Department;

public class DepartmentWithoutRoomsException extends Exception{

	private static final long serialVersionUID = -3660798408368988429L;
	
	private Department dep;
	
	/**
	 * With this constructor getMessage() stays null, so toString is the only place the department
	 * shows up.
	 */
	public DepartmentWithoutRoomsException(Department dep) {
		this.dep = dep;
	}
	
	
	public DepartmentWithoutRoomsException(String strMessage) {
		super(strMessage);
	}


	@Override
	public String toString() {
		if (this.dep == null) {
			return super.toString();
		}
		return "DepartmentWithoutRoomsException[ for department "+this.dep.getID()+"]";
	}

}
