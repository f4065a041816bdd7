/*
 * Drives the branch screens under Robolectric from Home: the branch list and its filter, a
 * branch's specializations, the colleges of a specialization and their filter, the direct jump to
 * a college detail when only one college offers the specialization, and a specialization no
 * college offers.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ixmelin.R;
import com.ixmelin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BranchesTest {
	/**
	 * Builds a fresh Home and taps its branches button, so each test starts from an unfiltered
	 * list.
	 */
	private Activity branches() throws Exception {
		return Screens.open(Robolectric.buildActivity(Home.class).setup().get(), R.id.home_btn_allbranches);
	}

	@Test
	public void branchesFilterAndOpenTheirSpecializations() throws Exception {
		final Activity branches = branches();
		assertEquals("ME/M.Tech Branches (5)", Screens.title(branches));
		// A row joins the visible texts: code and name, college count and total intake.
		assertEquals("(CO) Computer Engineering | In 3 Colleges | Intake : 69", Screens.rows(branches, R.id.allbranch_list1).get(0));

		Screens.type(branches, R.id.allbranch_tv_search, "mech");
		// Waits instead of asserting at once, because the filter's result reaches the title only
		// after the main looper runs again; the count drops from 5 to 1.
		Screens.await(() -> Screens.title(branches).equals("ME/M.Tech Branches (1)"));
		assertEquals(Arrays.asList("(ME) Mechanical Engineering | In 3 Colleges | Intake : 36"), Screens.rows(branches, R.id.allbranch_list1));

		final Activity specializations = Screens.tapRow(branches, R.id.allbranch_list1, 0);
		assertEquals(" Mechanical Engineering Specialization", Screens.title(specializations));
		assertEquals(Arrays.asList("CAD/CAM | In 1 Colleges | Intake : 9", "Thermal Engg. | In 2 Colleges | Intake : 27"),
				Screens.rows(specializations, R.id.spe_list1));
		// The trailing space still leaves one row, the Thermal Engg. one tapped next.
		Screens.type(specializations, R.id.spe_tv_search, "therm ");
		Screens.await(() -> Screens.rows(specializations, R.id.spe_list1).size() == 1);

		Activity colleges = Screens.tapRow(specializations, R.id.spe_list1, 0);
		assertEquals("Thermal Engg.", Screens.title(colleges));
		// College rows show name, intake and fee with a "/- " suffix; the second row is tapped to
		// open SRIT Vadodara's detail.
		assertEquals(Arrays.asList("GEC Ahmedabad | 9 | 1500/- ", "SRIT Vadodara | 18 | 75000/- "), Screens.rows(colleges, R.id.allbranch_list1));
		Activity detail = Screens.tapRow(colleges, R.id.allbranch_list1, 1);
		assertEquals("SRIT Vadodara", Screens.title(detail));
	}

	@Test
	public void collegesOfASpecializationFilterByName() throws Exception {
		Activity specializations = Screens.tapRow(branches(), R.id.allbranch_list1, 0);
		final Activity colleges = Screens.tapRow(specializations, R.id.spe_list1, 1);
		assertEquals("Software Engg.", Screens.title(colleges));
		Screens.type(colleges, R.id.allbranch_tv_search, "srit");
		Screens.await(() -> Screens.title(colleges).equals("Software Engg. (1)"));
		assertEquals(Arrays.asList("SRIT Vadodara | 18 | 75000/- "), Screens.rows(colleges, R.id.allbranch_list1));
	}

	@Test
	public void aSpecializationWithOneCollegeOpensItsDetailAtOnce() throws Exception {
		Activity branches = branches();
		// Row 3 of the unfiltered list is Mechanical Engineering, whose first specialization,
		// CAD/CAM, is offered in one college.
		Activity specializations = Screens.tapRow(branches, R.id.allbranch_list1, 3);
		assertEquals(" Mechanical Engineering Specialization", Screens.title(specializations));
		Activity colleges = Screens.tapRow(specializations, R.id.spe_list1, 0);
		// With a single college the colleges screen finishes itself and starts that college's
		// detail, SIE Surat.
		assertTrue(colleges.isFinishing());
		assertEquals("SIE Surat", Screens.title(Screens.start(Screens.nextStarted(1000))));
	}

	@Test
	public void aSpecializationNoCollegeOffersListsNoColleges() throws Exception {
		// Starts the colleges screen from an intent whose "Spe" extra names a specialization no
		// college offers; the list gets an adapter with no rows.
		Activity colleges = Screens.start(new Intent(branches(), Branchwise_Colleges.class).putExtra("Spe", "Robotics"));
		assertEquals(0, ((ListView) colleges.findViewById(R.id.allbranch_list1)).getAdapter().getCount());
	}
}
