/*
 * Holds one college listed under a university: its name and an int id.
 */
package com.ixmelin.gettersetter;

/**
 * A college of a university.
 */
public class GetterSetter_UniversityColleges {
	private String collegename;
	/**
	 * An int, while GetterSetter_College holds its collegeid as a long.
	 */
	private int otherCollegeID;

	public String getCollegename() {
		return collegename;
	}

	public void setCollegename(String collegename) {
		this.collegename = collegename;
	}

	public int getOtherCollegeID() {
		return otherCollegeID;
	}

	public void setOtherCollegeID(int otherCollegeID) {
		this.otherCollegeID = otherCollegeID;
	}
}
