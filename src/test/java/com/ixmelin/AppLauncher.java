package com.ixmelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android would (not a test; the README runs it): the
 * manifest's launcher activity first, then each activity the app starts, printing each screen's
 * title and visible texts until Home shows. A screen that waits for the user on its only button
 * gets that button tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (next != null) {
			Activity screen = Screens.start(next);
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
			for (String text : Screens.texts(screen)) {
				System.out.println("   " + text);
			}
			print(screen.getWindow().getDecorView());
			if (screen.getClass().getSimpleName().equals("Home")) {
				return;
			}
			next = Screens.nextStarted(5000);
			Button only = next == null ? onlyButton(screen.getWindow().getDecorView(), null) : null;
			if (only != null) {
				System.out.println("   [tap " + only.getText() + "]");
				only.performClick();
				next = Screens.nextStarted(5000);
			}
		}
		System.out.println("No further screen was started.");
	}

	private static void print(View view) {
		if (view instanceof WebView && view.getVisibility() == View.VISIBLE) {
			String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
			System.out.println("   " + html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static Button onlyButton(View view, Button found) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			return found == null ? (Button) view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found = onlyButton(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}
}
