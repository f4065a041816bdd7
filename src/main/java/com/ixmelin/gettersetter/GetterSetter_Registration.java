/*
 * Holds the user's registration details as strings: the device id, name, mobile, email and city,
 * plus a serial, a stored date and remarks.
 */
package com.ixmelin.gettersetter;

/**
 * The locally stored registration of this device's user.
 */
public class GetterSetter_Registration {
	private String serial;
	/**
	 * The device id; Utility.getIMEI, which produces it, returns an empty string rather than null.
	 */
	private String IMEI;
	private String name;
	private String mobile;
	private String email;
	private String city;
	/**
	 * The stored date is kept as text, not as a date type.
	 */
	private String store_Date;
	private String remarks;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStore_Date(String store_Date) {
		this.store_Date = store_Date;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
