/*
 * Holds one title row as plain text: the screen name it belongs to, the title and subtitle shown
 * there, plus an int id, an app name and remarks, all filled through setters.
 */
package com.ixmelin.gettersetter;

/**
 * A row of MST_AppTitle: the title and subtitle a screen shows.
 */
public class GetterSetter_AppTitle {
	private int apptitleid;
	private String appname;
	private String screenname;
	private String title;
	private String subtitle;
	private String remarks;

	public void setApptitleid(int apptitleid) {
		this.apptitleid = apptitleid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getScreenname() {
		return screenname;
	}

	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
