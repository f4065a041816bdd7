/*
 * Holds one help centre of a city: a name, an int id and an address, which HelpCenter_Detail hands
 * to the help centre list.
 */
package com.ixmelin.gettersetter;

/**
 * A help centre of a city.
 */
public class Helpcenter {
	private String collegename;
	private int collegeID;
	private String address;

	public String getCollegename() {
		return collegename;
	}

	public void setCollegename(String collegename) {
		this.collegename = collegename;
	}

	public int getCollegeID() {
		return collegeID;
	}

	public void setCollegeID(int collegeID) {
		this.collegeID = collegeID;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
