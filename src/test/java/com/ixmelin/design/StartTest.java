/*
 * Robolectric test of the start flow: the splash screen starts Disclaimer, and Disclaimer's OK
 * button starts Home, which is then launched.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixmelin.R;
import com.ixmelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashLeadsThroughTheDisclaimerToHome() throws Exception {
		Robolectric.buildActivity(Splash1.class).setup();
		// Waits up to 5000 for the splash to start its next screen.
		Intent next = Screens.nextStarted(5000);
		assertEquals(Disclaimer.class.getName(), next.getComponent().getClassName());

		Activity disclaimer = Screens.start(next);
		String shown = shadowOf((WebView) disclaimer.findViewById(R.id.disclaimer_web)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown.contains("given for information only"));
		// The static field holds exactly the HTML that was loaded.
		assertEquals(shown, Disclaimer.strWebforDashboard);

		disclaimer.findViewById(R.id.disclaimer_btn_ok).performClick();
		next = Screens.nextStarted(1000);
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
		// Launching Home checks that it starts without an error.
		Screens.start(next);
	}
}
