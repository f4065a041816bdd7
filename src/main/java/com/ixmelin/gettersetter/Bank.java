/*
 * Holds one bank branch's name, city and address as plain text, set and read through its
 * accessors.
 */
package com.ixmelin.gettersetter;

/**
 * A bank branch of a city.
 */
public class Bank {
	private String branchname;
	private String city;
	private String address;

	public String getBranchname() {
		return branchname;
	}

	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
