/*
 * Robolectric tests of the screens that talk to a SOAP web service, run against a local
 * SoapService that is started before each test and stopped after it. They cover registration,
 * asking and listing questions, answers and their useful count, news, the about-screen update, the
 * disclaimer's version check and screen-view logging. Assertions read both what the service
 * recorded (users, questions, screen views, useful counts) and what the app wrote to its local
 * database helpers. A fixed ANDROID_ID is set first and reappears as the device identifier the
 * service receives. The last tests stop the service or remove the active network and check that
 * screens report a connection problem without finishing or storing data.
 */
package com.ixmelin.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ixmelin.R;
import com.ixmelin.Screens;
import com.ixmelin.databasehelper.AppVersion;
import com.ixmelin.databasehelper.DatabaseHelperAllCollege;
import com.ixmelin.databasehelper.DatabaseHelper_Registration;
import com.ixmelin.databasehelper.Update_Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import soapservice.SoapService;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private SoapService service;
	private Activity home;

	@Before
	public void startServiceAndHome() throws Exception {
		// The ID must be in place before any screen reads it, since it is sent as the device
		// identifier with registrations, questions and screen views.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		// A new service per test gives each test empty record lists; @After stops it even when a
		// test fails.
		service = Screens.startService();
		home = Robolectric.buildActivity(Home.class).setup().get();
	}

	@After
	public void stopService() {
		service.stop();
	}

	/**
	 * Fills all five fields and presses Register, so the whole form is revalidated on each call;
	 * callers break one field at a time to reach each check.
	 */
	private static void fill(Activity screen, String name, String code, String mobile, String email, String city) {
		((EditText) screen.findViewById(R.id.registration_ed_name)).setText(name);
		((EditText) screen.findViewById(R.id.registration_ed_code)).setText(code);
		((EditText) screen.findViewById(R.id.registration_ed_mob)).setText(mobile);
		((EditText) screen.findViewById(R.id.registration_ed_email)).setText(email);
		((EditText) screen.findViewById(R.id.registration_ed_city)).setText(city);
		screen.findViewById(R.id.registration_btn_register).performClick();
	}

	/**
	 * Returns the error set on that field, or null when there is none.
	 */
	private static CharSequence error(Activity screen, int fieldId) {
		return ((EditText) screen.findViewById(fieldId)).getError();
	}

	/**
	 * Writes a registration row straight into the local table without calling the service, so
	 * screens that require registration treat the user as registered. The mobile number is stored
	 * with the country code in front, as the registration screen stores it.
	 */
	private void register() throws Exception {
		new DatabaseHelper_Registration(home).Insert_Detail("device-7", "Asha Patel", "919876543210", "asha@mail.example", "Surat", "today");
	}

	/**
	 * Reads the HTML last given to loadData, unlike other checks here that read
	 * loadDataWithBaseURL.
	 */
	private static String web(Activity screen, int webId) {
		return shadowOf((WebView) screen.findViewById(webId)).getLastLoadData().data;
	}

	@Test
	public void registrationChecksEachFieldThenSendsAndStoresTheUser() throws Exception {
		Activity registration = Screens.start(new Intent(home, Registration.class));
		// Each call breaks one field (a two-letter name, a one-digit code, a five-digit mobile, an
		// email without @, a two-letter city), and the matching field error is checked.
		fill(registration, "Al", "91", "9876543210", "asha@mail.example", "Surat");
		assertEquals("Enter Proper Name", error(registration, R.id.registration_ed_name));
		fill(registration, "Asha Patel", "9", "9876543210", "asha@mail.example", "Surat");
		assertEquals("Enter Proper Code", error(registration, R.id.registration_ed_code));
		fill(registration, "Asha Patel", "91", "98765", "asha@mail.example", "Surat");
		assertEquals("Enter 10 digit Mobile Number", error(registration, R.id.registration_ed_mob));
		fill(registration, "Asha Patel", "91", "9876543210", "asha.mail.example", "Surat");
		assertEquals("Enter Proper Email", error(registration, R.id.registration_ed_email));
		fill(registration, "Asha Patel", "91", "9876543210", "asha@mail.example", "Su");
		assertEquals("Enter Proper City Name", error(registration, R.id.registration_ed_city));

		fill(registration, "Asha Patel", "91", "9876543210", "asha@mail.example", "Surat");
		// A valid form is sent to the service and the screen finishes only after the reply, so the
		// test waits for that.
		Screens.await(registration::isFinishing);
		Map<String, String> user = service.users.get(0);
		// The service receives the device ID as IMEI, the code and mobile joined into one number,
		// the app name and an empty remark; the same joined number is saved locally.
		assertEquals(Arrays.asList("device-7", "Asha Patel", "919876543210", "asha@mail.example", "Surat", "ME-2015", ""),
				Arrays.asList(user.get("IMEI"), user.get("Name"), user.get("MobileNo"), user.get("Email"), user.get("City"),
						user.get("AppName"), user.get("Remarks")));
		assertEquals("919876543210", new DatabaseHelper_Registration(home).Select_Detail().get(0).getMobile());

		Activity skipped = Screens.start(new Intent(home, Registration.class));
		// Skip finishes the screen at once, with no wait.
		skipped.findViewById(R.id.registration_btn_skip).performClick();
		assertTrue(skipped.isFinishing());
	}

	@Test
	public void askingNeedsARegistrationAndAProperQuestion() throws Exception {
		Activity qa = Screens.open(home, R.id.home_btn_qa);
		Activity ask = Screens.open(qa, R.id.qa_btn_askq);
		// Without a local registration, asking shows a dialog that Back does not dismiss. Its
		// positive button starts Registration and finishes the ask screen.
		assertEquals("For Q&A Registration is compulsory", Screens.dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Registration.class.getName(), Screens.nextStarted(1000).getComponent().getClassName());
		assertTrue(ask.isFinishing());

		register();
		ask = Screens.open(qa, R.id.qa_btn_askq);
		// Once registered, a two-letter question is refused with a dialog.
		Screens.type(ask, R.id.askq_ed_que, "ok");
		ask.findViewById(R.id.askq_btn_ask).performClick();
		assertEquals("Ask proper question", Screens.dialogMessage());
	}

	@Test
	public void anAskedQuestionIsListedUnderMyQuestionsAndNotYetAnswered() throws Exception {
		register();
		Activity qa = Screens.open(home, R.id.home_btn_qa);
		Activity ask = Screens.open(qa, R.id.qa_btn_askq);
		Screens.type(ask, R.id.askq_ed_que, "Is there a hostel at GPC Vadodara?");
		ask.findViewById(R.id.askq_btn_ask).performClick();
		assertEquals("Are you sure to ask this question?", Screens.dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.await(ask::isFinishing);
		// The service stores the question with the name and city joined by a comma, the mobile
		// number, the email, the device ID, the app name and the platform.
		assertEquals(Arrays.asList("Is there a hostel at GPC Vadodara?", "Asha Patel,Surat", "919876543210", "asha@mail.example",
				"device-7", "ME-2015", "Android"), service.question(4));

		final Activity mine = Screens.open(qa, R.id.qa_btn_myq);
		// The list is filled from the service asynchronously, so the test waits for the adapter to
		// be set.
		Screens.await(() -> ((ListView) mine.findViewById(R.id.myqa_list)).getAdapter() != null);
		assertEquals(Arrays.asList("Q. Is there a hostel at GPC Vadodara?"), Screens.rows(mine, R.id.myqa_list));
		final Activity answer = Screens.tapRow(mine, R.id.myqa_list, 0);
		Screens.await(() -> shadowOf((WebView) answer.findViewById(R.id.ans_web_ans)).getLastLoadData() != null);
		// An unanswered question shows only the "Q." prefix as its question page and a fixed
		// message as its answer.
		assertEquals("Q.", web(answer, R.id.ans_web_que));
		assertEquals("Your question is not answered yet.", web(answer, R.id.ans_web_ans));
	}

	@Test
	public void recentQuestionsShowTheirAnswerWhichCanBeCountedUseful() throws Exception {
		final Activity recent = Screens.open(Screens.open(home, R.id.home_btn_qa), R.id.qa_btn_recent);
		Screens.await(() -> ((ListView) recent.findViewById(R.id.myqa_list)).getAdapter() != null);
		assertEquals(Arrays.asList("Q. Is a GATE score needed for admission?", "Q. What are the fees of the government colleges?"),
				Screens.rows(recent, R.id.myqa_list));
		final Activity answer = Screens.tapRow(recent, R.id.myqa_list, 0);
		Screens.await(() -> shadowOf((WebView) answer.findViewById(R.id.ans_web_ans)).getLastLoadData() != null);
		// The answer screen wraps the Q. and A. prefixes in strong tags.
		assertTrue(web(answer, R.id.ans_web_que).endsWith("Q. </strong>Is a GATE score needed for admission?</p>"));
		assertTrue(web(answer, R.id.ans_web_ans).contains("A. </strong>No; GATE candidates get priority"));

		// The useful button sends a count, and the screen finishes once the call succeeds; the
		// service's count for id 2 is then 1.
		answer.findViewById(R.id.answer_btn_userfulcount).performClick();
		Screens.await(answer::isFinishing);
		assertEquals(1, service.usefulCount(2));
	}

	@Test
	public void newsIsListedByDateAndOpensItsLinkOrItsDetail() throws Exception {
		// Pinning the default zone to UTC keeps the rendered news days the same on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		final Activity news = Screens.open(home, R.id.home_btn_news);
		Screens.await(() -> ((ListView) news.findViewById(R.id.latestnews_list1)).getAdapter() != null);
		assertEquals(Arrays.asList("01 | Jun | 2026 | Online registration for ME/M.Tech opens", "28 | Jun | 2026 | Provisional merit list published"),
				Screens.rows(news, R.id.latestnews_list1));

		ListView list = news.findViewById(R.id.latestnews_list1);
		shadowOf(list).populateItems();
		// The first item carries a link, so clicking it starts a VIEW intent for that address
		// instead of a detail screen.
		shadowOf(list).performItemClick(0);
		Intent link = Screens.nextStarted(1000);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://admissions.example/registration", link.getDataString());

		final Activity detail = Screens.tapRow(news, R.id.latestnews_list1, 1);
		// The detail text arrives from the service asynchronously.
		Screens.await(() -> Screens.texts(detail).contains("Provisional merit list published"));
		assertTrue(Screens.texts(detail).contains("The provisional merit list is out. Check your merit number and raise any correction by 2 July."));
	}

	/**
	 * Depth-first search of the view tree for the first Button whose text equals text, returning
	 * null if there is none. The about screen builds its Update button in code without an id, so
	 * it can only be found by its text.
	 */
	private static Button button(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return (Button) view;
		}
		// The instanceof test in the loop condition makes leaf views skip the loop.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theAboutScreensUpdateRefillsTheDatabaseAndReturnsToTheDisclaimer() throws Exception {
		Activity about = Screens.open(home, R.id.home_btn_about);
		// The click starts Update; Screens.start then runs the captured intent.
		button(about.getWindow().getDecorView(), "Update").performClick();
		Activity update = Screens.start(Screens.nextStarted(1000));
		assertEquals(Update.class, update.getClass());
		// Update refills the database and then starts Disclaimer, which needs the longer wait.
		Intent next = Screens.nextStarted(5000);
		assertEquals(Disclaimer.class.getName(), next.getComponent().getClassName());
		// After the update there are five colleges instead of the initial four, and the stored
		// version is 12.
		assertEquals(5, new DatabaseHelperAllCollege(home).select_Allcollege().size());
		assertEquals(12, new AppVersion(home).Select_Detail());
		Activity disclaimer = Screens.start(next);
		// The updated disclaimer text goes into the static field, and the WebView shows it.
		assertTrue(Disclaimer.strWebforDashboard.contains("(revised list)"));
		assertTrue(shadowOf((WebView) disclaimer.findViewById(R.id.disclaimer_web)).getLastLoadDataWithBaseURL().data.contains("(revised list)"));
	}

	@Test
	public void aFailingUpdateStatementLeavesTheTablesAsTheyWere() throws Exception {
		try {
			// The second statement names a missing table, so an SQLException must escape; fail()
			// catches the case where it does not.
			new Update_Database(home).Insert_Detail(new ArrayList<>(Arrays.asList("INSERT INTO LOC_State VALUES (9, 'Goa')", "INSERT INTO Nowhere VALUES (1)")));
			fail();
		} catch (SQLException expected) {
		}
		// The college table still holds its initial four rows after the failed batch.
		assertEquals(4, new DatabaseHelperAllCollege(home).select_Allcollege().size());
	}

	@Test
	public void theDisclaimerStartsUpdateWhenTheDatabaseIsOlderThanTheApp() throws Exception {
		// Storing version 11 marks the database as older than the app, so Disclaimer finishes
		// itself and starts Update instead of showing.
		new AppVersion(home).Insert_Detail(11);
		Activity disclaimer = Robolectric.buildActivity(Disclaimer.class).setup().get();
		assertTrue(disclaimer.isFinishing());
		assertEquals(Update.class.getName(), Screens.nextStarted(1000).getComponent().getClassName());
	}

	@Test
	public void everyScreenViewReachesTheService() throws Exception {
		Screens.open(home, R.id.home_btn_allcollege);
		// Home logs its own view first, so the all-colleges view is the second record.
		Screens.await(() -> service.screenViews.size() >= 2);
		Map<String, String> view = service.screenViews.get(1);
		// The device ID is sent in the MobileNo field, the parameter is empty, and Remarks carries
		// 12.
		assertEquals(Arrays.asList("device-7", "Colleges All", "", "ME-2015", "12"), Arrays.asList(view.get("MobileNo"),
				view.get("ScreenName"), view.get("Parameter"), view.get("AppName"), view.get("Remarks")));
		assertTrue(Integer.parseInt(view.get("ScreenHeight")) > 0 && Integer.parseInt(view.get("ScreenWidth")) > 0);
		assertEquals("Home", service.screenViews.get(0).get("ScreenName"));
	}

	/**
	 * Waits until the latest dialog, the progress dialog here, stops showing.
	 */
	private static void awaitProgressDismissed() throws InterruptedException {
		Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void whenTheServiceGivesNoAnswerNoScreenCrashesOrClaimsSuccess() throws Exception {
		register();
		// A news detail is loaded while the service is still up; after the stop, each later call
		// reaches a dead service rather than a missing network.
		Screens.start(new Intent(home, News_Detail.class).putExtra("id", 99));
		awaitProgressDismissed();
		service.stop();
		String problem = "Connection Problem\nCheck Your Internet Connection";
		for (Class<?> screen : Arrays.asList(My_Qa.class, Recent_QA.class)) {
			final Activity questions = Screens.start(new Intent(home, screen));
			Screens.await(() -> ((ListView) questions.findViewById(R.id.myqa_list)).getAdapter() != null);
			// Each question list ends with an empty adapter instead of crashing.
			assertEquals(0, ((ListView) questions.findViewById(R.id.myqa_list)).getAdapter().getCount());
		}
		Screens.start(new Intent(home, News_Detail.class).putExtra("id", 2));
		awaitProgressDismissed();
		Activity answer = Screens.start(new Intent(home, Answer.class).putExtra("QID", "2"));
		awaitProgressDismissed();
		answer.findViewById(R.id.answer_btn_userfulcount).performClick();
		Screens.await(() -> problem.equals(ShadowToast.getTextOfLatestToast()));
		// A failed useful count shows the toast and keeps the screen open.
		assertFalse(answer.isFinishing());

		// Clearing toasts means the next wait can only succeed on a new toast.
		ShadowToast.reset();
		Activity ask = Screens.start(new Intent(home, Ask_Que.class));
		Screens.type(ask, R.id.askq_ed_que, "Any hostel?");
		ask.findViewById(R.id.askq_btn_ask).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.await(() -> problem.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ask.isFinishing());

		ShadowToast.reset();
		Activity registration = Screens.start(new Intent(home, Registration.class));
		fill(registration, "Ravi Shah", "91", "9898012345", "ravi@mail.example", "Rajkot");
		Screens.await(() -> problem.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(registration.isFinishing());
		// Only the row written by register() is present, so the failed registration stored nothing
		// locally.
		assertEquals(1, new DatabaseHelper_Registration(home).Select_Detail().size());

		Screens.start(new Intent(home, Update.class));
		// A failed update still moves on to Disclaimer and leaves the four initial colleges.
		assertEquals(Disclaimer.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
		assertEquals(4, new DatabaseHelperAllCollege(home).select_Allcollege().size());
	}

	@Test
	public void anUncaughtExceptionStillReachesTheHandlerInstalledBeforeTheNewsScreens() throws Exception {
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> reached = new ArrayList<>();
		// The default handler is JVM-wide, so the test installs its own and restores the earlier
		// one in finally to keep other tests unaffected.
		Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> reached.add(exception));
		try {
			Screens.start(new Intent(home, Latest_News.class));
			Screens.start(new Intent(home, News_Detail.class).putExtra("id", 2));
			RuntimeException crash = new RuntimeException("crash");
			// Whatever handler the news screens leave as the default must still pass the exception
			// on to the one installed here.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(Arrays.asList(crash), reached);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
	}

	@Test
	public void withoutANetworkEachOnlineScreenShowsAConnectionProblem() throws Exception {
		register();
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the screens treat the device as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		String problem = "Connection Problem\nCheck Your Internet Connection";
		for (Class<?> screen : Arrays.asList(My_Qa.class, Recent_QA.class, Latest_News.class, News_Detail.class)) {
			Screens.start(new Intent(home, screen));
			// The simple class name is the assertion message, so a failure names the screen.
			assertEquals(screen.getSimpleName(), problem, Screens.dialogMessage());
		}
		Screens.start(new Intent(home, Answer.class).putExtra("QID", "2"));
		assertEquals(problem, Screens.dialogMessage());
		Activity ask = Screens.start(new Intent(home, Ask_Que.class));
		Screens.type(ask, R.id.askq_ed_que, "Any hostel?");
		ask.findViewById(R.id.askq_btn_ask).performClick();
		assertEquals(problem, Screens.dialogMessage());
		Activity registration = Screens.start(new Intent(home, Registration.class));
		fill(registration, "Asha Patel", "91", "9876543210", "asha@mail.example", "Surat");
		assertEquals(problem, Screens.dialogMessage());
		// Offline registration never reaches the service.
		assertTrue(service.users.isEmpty());
	}
}
