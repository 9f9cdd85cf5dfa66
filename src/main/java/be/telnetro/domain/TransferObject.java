/*
 * Carries a planned-transfer flag, a row, a column and a department id, all changeable through
 * setters. The copy constructor reads the four values through the source's getters. Because they
 * are primitives, later changes to either object never reach the other.
 */
package be.telnetro.domain;

import java.io.Serializable;

public class TransferObject implements Serializable {
	private boolean plannedTransfer; // is this a planned transfer?
	private int row, column, departmentID;

	/**
	 * The second parameter is stored as row.
	 */
	public TransferObject(boolean plannedTransfer, int rij,
			int column, int departmentID) {
		this.plannedTransfer = plannedTransfer;
		this.row = rij;
		this.column = column;
		this.departmentID = departmentID;
		
	}
	
	public TransferObject(TransferObject to){
		this.plannedTransfer = to.isPlannedTransfer();
		this.row = to.getRow();
		this.column = to.getColumn();
		this.departmentID = to.getDepartmentID();
	}

	public boolean isPlannedTransfer() {
		return plannedTransfer;
	}

	public void setPlannedTransfer(boolean plannedTransfer) {
		this.plannedTransfer = plannedTransfer;
	}	

	public int getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

}
