/*
 * Checks both city lists reached from Home, the bank one and the help centre one, which share the
 * same list and search field ids: their filtering, the screens a tapped city opens, repeated
 * queries on one helper, and a city without centres.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixmelin.R;
import com.ixmelin.Screens;
import com.ixmelin.databasehelper.DatabaseHelpercityforbank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
	private Activity home() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	@Test
	public void bankCitiesFilterAndListTheirBranches() throws Exception {
		Activity cities = Screens.open(home(), R.id.home_btn_bank);
		assertEquals(Arrays.asList("Ahmedabad (2)", "Vadodara (1)"), Screens.rows(cities, R.id.cityforbank_list1));
		Screens.type(cities, R.id.cityforbank_ed_cityname, "VAD");
		// "VAD" matches "Vadodara", so the filter ignores case; no wait is needed because typing
		// already ran the main looper.
		assertEquals(Arrays.asList("Vadodara (1)"), Screens.rows(cities, R.id.cityforbank_list1));

		// A new cities screen is opened so row 0 is Ahmedabad again, not the filtered Vadodara.
		Activity banks = Screens.tapRow(Screens.open(home(), R.id.home_btn_bank), R.id.cityforbank_list1, 0);
		// The title keeps the row's count suffix.
		assertEquals("Branches in Ahmedabad (2)", Screens.title(banks));
		assertEquals(Arrays.asList("Co-operative Bank, Navrangpura | Navrangpura, Ahmedabad", "National Bank, Maninagar | Maninagar, Ahmedabad"),
				Screens.rows(banks, R.id.bankandhelpcenter_banklist));
	}

	@Test
	public void helpCentreCitiesFilterAndListTheirCentres() throws Exception {
		Activity cities = Screens.open(home(), R.id.home_btn_helpcenter);
		assertEquals(Arrays.asList("Ahmedabad (1)", "Surat (2)"), Screens.rows(cities, R.id.cityforbank_list1));
		Screens.type(cities, R.id.cityforbank_ed_cityname, "sur");
		assertEquals(Arrays.asList("Surat (2)"), Screens.rows(cities, R.id.cityforbank_list1));

		Activity centres = Screens.tapRow(cities, R.id.cityforbank_list1, 0);
		// The title keeps "(2)" while the lookup uses "Surat" alone.
		assertEquals("Cyber Centers in Surat (2)", Screens.title(centres));
		assertEquals(Arrays.asList("SIE Surat Help Centre | Athwa Lines, Surat", "Surat Cyber Centre | Ring Road, Surat"),
				Screens.rows(centres, R.id.bankandhelpcenter_banklist));
	}

	@Test
	public void askingOneHelperTwiceGivesTheCitiesOnce() throws Exception {
		DatabaseHelpercityforbank helper = new DatabaseHelpercityforbank(home());
		String query = "select distinct City as city from BankBranch ORDER BY City";
		// The first call's result is discarded; the second must still give the two cities, not
		// four, so results do not pile up across calls on one helper.
		helper.select_City(query);
		assertEquals(2, helper.select_City(query).size());
	}

	@Test
	public void aCityWithoutCentresHidesTheList() throws Exception {
		// Vadodara is not among the help centre cities, so its lookup comes back empty.
		Intent intent = new Intent(home(), HelpCenter_Detail.class).putExtra("city", "Vadodara (0)");
		Activity centres = Screens.start(intent);
		assertEquals(View.GONE, centres.findViewById(R.id.bankandhelpcenter_llbank).getVisibility());
	}
}
