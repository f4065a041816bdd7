package com.ixmelin.gettersetter;

/**
 * A city of the bank and help centre lists.
 */
public class City {
	private String cityname;

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
}
