/*
 * Holds one university's details: its int id, full and short names, address, phone, website, email
 * and type, each filled through a setter.
 */
package com.ixmelin.gettersetter;

/**
 * Details of a university.
 */
public class GetterSetter_University {
	/**
	 * CollegesTest finds "Tapi Valley University" among the texts of the screen opened from a
	 * college's university field.
	 */
	private String universityname;
	private String universityshortname;
	/**
	 * An int, the same type as GetterSetter_College.universityid, which a college carries for its
	 * university.
	 */
	private int universityid;
	/**
	 * Address, phone, website and email are plain text; nothing here checks their format.
	 */
	private String address;
	private String phone;
	private String website;
	private String email;
	private String universitytype;

	public String getUniversityname() {
		return universityname;
	}

	public void setUniversityname(String universityname) {
		this.universityname = universityname;
	}

	public String getUniversityshortname() {
		return universityshortname;
	}

	public void setUniversityshortname(String universityshortname) {
		this.universityshortname = universityshortname;
	}

	public int getUniversityid() {
		return universityid;
	}

	public void setUniversityid(int universityid) {
		this.universityid = universityid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUniversitytype() {
		return universitytype;
	}

	public void setUniversitytype(String universitytype) {
		this.universitytype = universitytype;
	}
}
