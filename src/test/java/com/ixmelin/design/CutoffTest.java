/*
 * Robolectric tests of the cutoff search screen opened from Home: each test fills the merit number
 * and spinners, presses Show, and checks the result rows, the result title or the validation
 * dialog. A private helper opens a fresh search screen, so every scenario starts from the form's
 * defaults. Another helper picks spinner entries by their shown text. Result rows are compared as
 * the strings Screens.rows produces, so the expected lists depend on the college data the app
 * ships with.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixmelin.R;
import com.ixmelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CutoffTest {
	/**
	 * Builds and sets up a new Home activity on each call and opens the cutoff screen from it, so
	 * selections from an earlier scenario never carry over.
	 */
	private Activity search() throws Exception {
		return Screens.open(Robolectric.buildActivity(Home.class).setup().get(), R.id.home_btn_cutoff);
	}

	/**
	 * Selects the entry whose toString equals item. If nothing matches, the selection is left
	 * unchanged. If several match, the last one wins, because the loop does not stop at the first
	 * hit.
	 */
	private static void select(Activity screen, int spinnerId, String item) {
		Spinner spinner = screen.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(item)) {
				spinner.setSelection(i);
			}
		}
		// Idling the main looper delivers pending selection callbacks, so the screen reacts (for
		// example by showing specializations) before the test reads its views.
		ShadowLooper.idleMainLooper();
	}


	@Test
	public void searchShowsClosingRanksAtOrBeyondTheMeritNumber() throws Exception {
		Activity search = search();
		Screens.type(search, R.id.cbselection_ed_meritno, "500");
		select(search, R.id.cbselection_sp_category1, "SC");
		select(search, R.id.cbselection_sp_branch, "Computer");
		// Choosing a branch reveals the specialization section.
		assertEquals(View.VISIBLE, search.findViewById(R.id.cbselection_ll_spe).getVisibility());
		final Activity results = Screens.open(search, R.id.cbselection_btn_show);
		// Merit 500 in SC and Computer gives four rows with closing ranks 900, 2100 and 3000, then
		// one row with no rank ("--").
		assertEquals("4 Records Found", Screens.title(results));
		assertEquals(Arrays.asList("Computer Engg. | GEC, Ahmedabad | 900", "Software Engg. | SRIT, Vadodara | 2100",
				"Software Engg. | SIE, Surat | 3000", "Computer Engg. | SRIT, Vadodara | --"), Screens.rows(results, R.id.college_list));

		// Filtering the list by text happens asynchronously, so the test waits until only the
		// Surat row remains before tapping it; the detail title is the college's name.
		Screens.type(results, R.id.collegebranch_search, "surat");
		Screens.await(() -> Screens.rows(results, R.id.college_list).size() == 1);
		assertEquals("SIE Surat", Screens.title(Screens.tapRow(results, R.id.college_list, 0)));
	}

	@Test
	public void collegeTypeAndChosenSpecializationsNarrowTheResults() throws Exception {
		Activity search = search();
		select(search, R.id.cbselection_sp_collegetype1, "Gov.");
		select(search, R.id.cbselection_sp_branch, "Civil");
		// Clearing the specializations leaves all of them unchecked, so only the one checked below
		// is searched.
		search.findViewById(R.id.radioclear).performClick();
		ListView specializations = search.findViewById(R.id.cbselection_branch_list);
		// populateItems makes the ListView create its row views, without which getChildAt(0) would
		// return null.
		shadowOf(specializations).populateItems();
		assertEquals(Arrays.asList("Structural Engg.", "Transportation Engg."), Screens.rows(search, R.id.cbselection_branch_list));
		// With only Structural Engg. checked and the default merit number, the two Gov. colleges
		// ranked 200 and 600 are returned.
		specializations.getChildAt(0).findViewById(R.id.list_ch_specialization).performClick();
		Activity results = Screens.open(search, R.id.cbselection_btn_show);
		assertEquals(Arrays.asList("Structural Engg. | GEC, Ahmedabad | 200", "Structural Engg. | GPC, Vadodara | 600"),
				Screens.rows(results, R.id.college_list));

		// A second fresh form: merit 5000 with EC and default filters matches nothing, so Show
		// leaves a dialog instead of a result list.
		search = search();
		Screens.type(search, R.id.cbselection_ed_meritno, "5000");
		select(search, R.id.cbselection_sp_branch, "EC");
		Screens.open(search, R.id.cbselection_btn_show);
		assertEquals("Sorry college not found", Screens.dialogMessage());
	}

	@Test
	public void showExplainsWhatIsMissingAndResetClearsTheForm() throws Exception {
		Activity search = search();
		// With no branch chosen, Show stops at the branch check.
		search.findViewById(R.id.cbselection_btn_show).performClick();
		assertEquals("Select Branch", Screens.dialogMessage());

		select(search, R.id.cbselection_sp_branch, "Mechanical");
		// A branch with every specialization cleared fails the next check.
		search.findViewById(R.id.radioclear).performClick();
		search.findViewById(R.id.cbselection_btn_show).performClick();
		assertEquals("Select any Specialization", Screens.dialogMessage());

		Screens.type(search, R.id.cbselection_ed_meritno, "");
		search.findViewById(R.id.cbselection_btn_show).performClick();
		// Each failed check only shows a dialog; the null from nextStarted shows that no activity
		// was started within the short wait.
		assertEquals("Enter Merit No.", Screens.dialogMessage());
		assertNull(Screens.nextStarted(100));

		select(search, R.id.cbselection_sp_category1, "ST");
		// Reset restores merit "1", OPEN, All and the branch placeholder, and hides the
		// specialization section again.
		search.findViewById(R.id.cbselection_btn_reset).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("1", "OPEN", "All", "Select Branch"), Arrays.asList(
				((EditText) search.findViewById(R.id.cbselection_ed_meritno)).getText().toString(), ((Spinner) search.findViewById(R.id.cbselection_sp_category1)).getSelectedItem().toString(),
				((Spinner) search.findViewById(R.id.cbselection_sp_collegetype1)).getSelectedItem().toString(),
				((Spinner) search.findViewById(R.id.cbselection_sp_branch)).getSelectedItem().toString()));
		assertEquals(View.GONE, search.findViewById(R.id.cbselection_ll_spe).getVisibility());
	}
}
