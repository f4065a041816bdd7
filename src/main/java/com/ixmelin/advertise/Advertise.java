/*
 * Declares two advertising calls whose bodies are empty, so neither has any effect.
 */
package com.ixmelin.advertise;

import android.content.Context;

public class Advertise {
	public static void display(Context context){
	}
	public void disp_ad()
	{}
}
