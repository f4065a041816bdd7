/*
 * Stand-in for the maker's own library (com.aswdc_standard), which may not be used here.
 */
package com.aswdc_standard;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * A splash screen that shows the given image.
 */
public class BaseSplashActivity extends StandardActivity {
	protected String packageName;
	protected boolean firstOption, secondOption;
	protected int splashImage;

	/**
	 * Keeps the screen's details and returns the Bundle that onCreate receives.
	 */
	public Bundle setSplashScreenDetail(String packageName, boolean firstOption, boolean secondOption, int splashImage) {
		this.packageName = packageName;
		this.firstOption = firstOption;
		this.secondOption = secondOption;
		this.splashImage = splashImage;
		return savedState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setImageResource(splashImage);
		setContentView(image);
	}
}
