/*
 * Holds app-wide constants: the database name and version used by the SQLite helpers, the app name
 * and version sent with screen-view reports, and contact and sharing texts.
 */
package com.ixmelin.constant;

public class Constant {

	/**
	 * Every helper in the databasehelper package passes this version and the name below to its
	 * superclass, so all of them open the same database file.
	 */
	public static final int DATABASE_VERSION = 14;
	public static final String DATABASE_NAME = "me14.s3db";
	public static final String AdminEmailAddress="contact@appmaker.example";
	public static final String ASWDCEmailAddress="contact@appmaker.example";
	public static final String AppPlayStoreLink = "https://play.google.com/store/apps/details?id=com.ixmelin";
	public static final String AdminMobileNo="910000000000";
	public static final int App_VERSION = 12;
	public static final String AppName = "ME-2015";
	public static final String ShareMessage = "Mobile app for  ME/M.Tech Admission 2021. It gives info about Colleges, branches, last cutoff, etc. Download from Play Store: http://short.example/app";
}
