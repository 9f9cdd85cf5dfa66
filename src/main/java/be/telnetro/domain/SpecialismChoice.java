/*
 * Pairs an integer choice with a Specialism; Room keeps a list of these and prints each as "choice
 * specialismID", the same text this toString gives, such as "1 7".
 */
package be.telnetro.domain;

import java.io.Serializable;

public class SpecialismChoice implements Serializable{ 
	private static final long serialVersionUID = -6517608803041204607L;
	private int choice;
	private Specialism specialism;
	
	public SpecialismChoice(int choice, Specialism specialism){
		this.choice = choice;
		this.specialism = specialism;
	}
	
	public int getChoice() {
		return choice;
	}
	public void setChoice(int choice) {
		this.choice = choice;
	}
	
	public Specialism getSpecialism() {
		return specialism;
	}
	public void setSpecialism(Specialism specialism) {
		this.specialism = specialism;
	}
	
	public String toString(){
		String text = "";
		
		text = choice+" "+specialism.getID();
		
		return text;
	}
}
