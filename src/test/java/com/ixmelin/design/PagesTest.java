/*
 * Robolectric tests of the static HTML pages: Home's key dates, merit understanding and disclaimer
 * buttons, Q&A's FAQ button, and two direct DataBaseHelperHTML lookups. Pages are read from the
 * last loadDataWithBaseURL data of the admission_web WebView.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixmelin.R;
import com.ixmelin.Screens;
import com.ixmelin.databasehelper.DataBaseHelperHTML;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private static String page(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.admission_web)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void homeOpensTheKeyDatesMeritAndDisclaimerPages() throws Exception {
		// The disclaimer page shows this static field unchanged, so setting it first makes the
		// expected HTML known.
		Disclaimer.strWebforDashboard = "<p>Shown disclaimer</p>";
		Activity home = Robolectric.buildActivity(Home.class).setup().get();
		Activity keyDates = Screens.open(home, R.id.home_btn_keydates);
		assertEquals("Key Dates", Screens.title(keyDates));
		assertTrue(page(keyDates).contains("Merit list: 28 June."));
		assertTrue(page(Screens.open(home, R.id.home_btn_meritunderstanding)).contains("a lower number is better"));
		assertEquals("<p>Shown disclaimer</p>", page(Screens.open(home, R.id.home_btn_disclaimer)));
	}

	@Test
	public void qaOpensTheFaqPage() throws Exception {
		Activity qa = Screens.open(Robolectric.buildActivity(Home.class).setup().get(), R.id.home_btn_qa);
		Activity faq = Screens.open(qa, R.id.qa_btn_faq);
		assertEquals("FAQ", Screens.title(faq));
		assertTrue(page(faq).contains("Who can apply?"));
	}

	@Test
	public void helperCallsReturnWhatTheirQueriesSelect() {
		// The helper only needs a context, so the activity is built but not set up.
		DataBaseHelperHTML html = new DataBaseHelperHTML(Robolectric.buildActivity(Home.class).get());
		assertEquals("GATE Stipend", html.getScholarship());
		// An unknown page name yields an empty string rather than null.
		assertEquals("", html.getHTML("no such page"));
	}
}
