/*
 * Checks the college screens reached from Home: the college list with its search and count title,
 * the detail screen's hidden rows, fee line and intake table with totals, the link to the
 * university screen, and the closing-ranks screen opened from a detail.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixmelin.R;
import com.ixmelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollegesTest {
	private Activity home() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	@Test
	public void allCollegesSearchAndOpenDetail() throws Exception {
		Activity colleges = Screens.open(home(), R.id.home_btn_allcollege);
		assertEquals("ME/M.Tech Colleges (4)", Screens.title(colleges));
		// Rows show name and fee; SIE Surat's fee shows as " -".
		assertEquals(Arrays.asList("GEC Ahmedabad | 1500", "GPC Vadodara | 1500", "SIE Surat |  -", "SRIT Vadodara | 75000"),
				Screens.rows(colleges, R.id.allcollegedetail_list1));

		Screens.type(colleges, R.id.allcollegedetail_tv_search, "BARODA");
		// No row text contains "BARODA", yet two colleges remain, so the search matches more than
		// the shown name; the title count follows the filter at once, without Screens.await.
		assertEquals("ME/M.Tech Colleges (2)", Screens.title(colleges));
		// Surrounding spaces and lower case still find "SIE Surat".
		Screens.type(colleges, R.id.allcollegedetail_tv_search, " sie ");
		assertEquals(Arrays.asList("SIE Surat |  -"), Screens.rows(colleges, R.id.allcollegedetail_list1));

		Activity detail = Screens.tapRow(colleges, R.id.allcollegedetail_list1, 0);
		assertEquals("SIE Surat", Screens.title(detail));
	}

	@Test
	public void collegeDetailHidesMissingRowsAndTotalsTheIntake() throws Exception {
		// Row 3 is SRIT Vadodara.
		Activity srit = Screens.tapRow(Screens.open(home(), R.id.home_btn_allcollege), R.id.allcollegedetail_list1, 3);
		List<String> texts = Screens.texts(srit);
		assertTrue(texts.contains("Shree Ram Institute of Technology, Vadodara"));
		assertTrue(texts.contains("Old Padra Road, Vadodara"));
		// Phone and email rows are hidden for SRIT, while SIE Surat below shows its phone but
		// hides its website.
		assertEquals(View.GONE, srit.findViewById(R.id.collegedetail_ll_phone).getVisibility());
		assertEquals(View.GONE, srit.findViewById(R.id.collegedetail_ll_email).getVisibility());
		assertTrue(texts.contains("75000 (Self-Finance)"));
		assertTrue(texts.contains("WTU"));
		// branch, specialization, intake, vacant; "-2" for shift 2, "--" for a null vacant
		String table = String.join(" ", texts);
		assertTrue(table, table.contains("CO Computer Engineering 24 --"));
		assertTrue(table, table.contains("CO-2 Software Engineering 18 5"));
		// The Total row covers every intake row of SRIT, including rows this test does not check.
		assertTrue(table, table.contains("Total :  60 11"));

		Activity sie = Screens.tapRow(Screens.open(home(), R.id.home_btn_allcollege), R.id.allcollegedetail_list1, 2);
		texts = Screens.texts(sie);
		// SIE Surat's fee part reads "*" instead of a number.
		assertTrue(texts.contains("* (Self-Finance)"));
		assertEquals(View.GONE, sie.findViewById(R.id.collegedetail_ll_website).getVisibility());
		assertEquals(View.VISIBLE, sie.findViewById(R.id.collegedetail_ll_phone).getVisibility());
		assertTrue(String.join(" ", texts).contains("CE Transportation Engineering 9 9"));

		// Tapping the university value on the detail opens the university screen.
		Activity university = Screens.open(sie, R.id.collegedetail_tv_university_value);
		assertTrue(Screens.texts(university).contains("Tapi Valley University"));
	}

	@Test
	public void allClosingShowsVacantRanksUnderTheAppTitle() throws Exception {
		Activity sie = Screens.tapRow(Screens.open(home(), R.id.home_btn_allcollege), R.id.allcollegedetail_list1, 2);
		Activity closing = Screens.open(sie, R.id.collegedetail_btn_allclosing);
		assertEquals("Closing Ranks", Screens.title(closing));
		assertTrue(Screens.texts(closing).contains("Last year's closing rank of each branch: OPEN, SEBC, SC, ST, EWS"));
		// Columns follow the heading's categories; "Vac." fills a category without a closing rank.
		assertEquals(Arrays.asList("CAD/CAM | 1500 | 2000 | Vac. | Vac. | 1700",
				"Software Engg. | 1300 | 1800 | 3000 | 3500 | 1400",
				"Transportation Engg. | Vac. | Vac. | Vac. | Vac. | Vac."), Screens.rows(closing, R.id.closing_list));
	}
}
