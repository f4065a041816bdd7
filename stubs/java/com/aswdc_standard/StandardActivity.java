/*
 * Stand-in for the maker's own library (com.aswdc_standard), which may not be used here.
 */
package com.aswdc_standard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps the Bundle that onCreate receives, so that the screens' setup calls, which run before
 * super.onCreate, can hand it on.
 */
abstract class StandardActivity extends AppCompatActivity {
	Bundle savedState;

	StandardActivity() {
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
				savedState = savedInstanceState;
			}

			@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
			@Override public void onActivityStarted(Activity activity) { }
			@Override public void onActivityResumed(Activity activity) { }
			@Override public void onActivityPaused(Activity activity) { }
			@Override public void onActivityStopped(Activity activity) { }
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
			@Override public void onActivityDestroyed(Activity activity) { }
		});
	}
}
