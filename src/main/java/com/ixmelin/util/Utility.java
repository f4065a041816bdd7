package com.ixmelin.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Small helpers shared by the screens, the adapters and the database helpers.
 */
public class Utility {

	/**
	 * The device id (ANDROID_ID) that identifies this user to the web service. Never null, because
	 * Registration stores it and reads it back with toString().
	 */
	public static String getIMEI(Activity activity) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * The helpers build "null" from SQL NULL; that text and an empty value become the single space
	 * that College_Detail hides. Anything else is returned unchanged.
	 */
	public static String stringConverter(String value) {
		if (value == null || value.trim().length() == 0 || value.equalsIgnoreCase("null")) {
			return " ";
		}
		return value;
	}

	/**
	 * True when a network is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
