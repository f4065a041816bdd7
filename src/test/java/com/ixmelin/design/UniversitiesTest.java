/*
 * Robolectric test of the universities flow from Home. The list starts with two universities and
 * is filtered by search text. Tapping a row opens that university's detail with its fields and its
 * colleges, and tapping a college opens that college's screen.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixmelin.R;
import com.ixmelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniversitiesTest {
	@Test
	public void universitiesSearchDetailAndItsColleges() throws Exception {
		Activity universities = Screens.open(Robolectric.buildActivity(Home.class).setup().get(), R.id.home_btn_alluniversity);
		assertEquals("Universities", Screens.title(universities));
		assertEquals(Arrays.asList("TVU", "WTU"), Screens.rows(universities, R.id.alluniversity_list1));
		// Lowercase "w" still keeps WTU, so the filter ignores case; TVU has no w and drops out.
		Screens.type(universities, R.id.alluniversity_tv_search, "w");
		assertEquals(Arrays.asList("WTU"), Screens.rows(universities, R.id.alluniversity_list1));

		// After filtering, row 0 is WTU.
		Activity wtu = Screens.tapRow(universities, R.id.alluniversity_list1, 0);
		assertEquals("WTU", Screens.title(wtu));
		List<String> texts = Screens.texts(wtu);
		assertTrue(texts.containsAll(Arrays.asList("Western Technological University", "State", "University Road, Ahmedabad",
				"0790000001", "www.wtu.example", "info@wtu.example")));
		assertEquals(Arrays.asList("GEC Ahmedabad", "SRIT Vadodara"), Screens.rows(wtu, R.id.universitydetail_list1));
		// The second college row opens a screen titled with that college's name.
		assertEquals("SRIT Vadodara", Screens.title(Screens.tapRow(wtu, R.id.universitydetail_list1, 1)));
	}
}
