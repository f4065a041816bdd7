/*
 * Carries one college's listing and contact data from the database helpers to the college screens;
 * every value is filled with a setter, and most are text, so a value missing in the database can
 * arrive as text too.
 */
package com.ixmelin.gettersetter;

/**
 * Row of a college (or, for All_University, a university) as the database helpers fill it.
 */
public class GetterSetter_College {
	private String collegeurlname;
	private String collegecommanname;
	/**
	 * Held as a long, while universityid below is an int.
	 */
	private long collegeid;
	private String collegename;
	private String city;
	/**
	 * Text, not a number: CollegesTest expects the list rows "GEC Ahmedabad | 1500" and "SIE Surat
	 * |  -", and SIE Surat's detail line "* (Self-Finance)".
	 */
	private String tutionfeeperannum;
	private String hostel;
	/**
	 * An int, the same type as GetterSetter_University.universityid.
	 */
	private int universityid;
	private String address;
	/**
	 * Phone, website and email are text; College_Detail hides a row whose value
	 * Utility.stringConverter turned into a single space, as for SRIT Vadodara's phone and email
	 * in CollegesTest.
	 */
	private String phone;
	private String website;
	private String email;
	private String collegetype;
	private String university;

	public String getCollegeurlname() {
		return collegeurlname;
	}

	public void setCollegeurlname(String collegeurlname) {
		this.collegeurlname = collegeurlname;
	}

	public String getCollegecommanname() {
		return collegecommanname;
	}

	public void setCollegecommanname(String collegecommanname) {
		this.collegecommanname = collegecommanname;
	}

	public long getCollegeid() {
		return collegeid;
	}

	public void setCollegeid(long collegeid) {
		this.collegeid = collegeid;
	}

	public String getCollegename() {
		return collegename;
	}

	public void setCollegename(String collegename) {
		this.collegename = collegename;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTutionfeeperannum() {
		return tutionfeeperannum;
	}

	public void setTutionfeeperannum(String tutionfeeperannum) {
		this.tutionfeeperannum = tutionfeeperannum;
	}

	public void setHostel(String hostel) {
		this.hostel = hostel;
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

	public String getCollegetype() {
		return collegetype;
	}

	public void setCollegetype(String collegetype) {
		this.collegetype = collegetype;
	}

	public String getUniversity() {
		return university;
	}

	public void setUniversity(String university) {
		this.university = university;
	}
}
