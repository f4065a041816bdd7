package com.ixmelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmelin.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import soapservice.SoapService;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the launcher and the tests: starts the activities the app asks for and reads
 * what a screen shows.
 */
public final class Screens {
	private Screens() {
	}

	/** The next activity the app starts within the given time, or null. */
	public static Intent nextStarted(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			ShadowLooper.idleMainLooper();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	/** Starts the activity the intent names, as Android would. */
	public static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps the view (a button of the screen) and starts the activity that the tap asks for. */
	public static Activity open(Activity from, int viewId) throws Exception {
		from.findViewById(viewId).performClick();
		return start(nextStarted(2000));
	}

	/** Taps the row of the list and starts the activity that the tap asks for. */
	public static Activity tapRow(Activity from, int listId, int position) throws Exception {
		ListView list = from.findViewById(listId);
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
		return start(nextStarted(2000));
	}

	/** The visible texts of each row of the list, joined by " | ". */
	public static List<String> rows(Activity activity, int listId) {
		ListView list = activity.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<String> texts = new ArrayList<>();
			collect(list.getAdapter().getView(i, null, list), texts);
			rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	/** Types the text into the field, as the keyboard would. */
	public static void type(Activity activity, int fieldId, String text) {
		((EditText) activity.findViewById(fieldId)).setText(text);
		ShadowLooper.idleMainLooper();
	}

	/** Waits, running the main looper, until the condition holds (as after a filter's worker). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			Thread.sleep(20);
		}
	}

	/** Starts the web service stand-in on the port the app's URL names. */
	public static SoapService startService() throws IOException {
		URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.URL));
		return SoapService.start(url.getPort(), Paths.get("stubs/service/soapservice"));
	}

	/** The message of the dialog shown last. */
	public static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The title the screen's action bar shows. */
	public static String title(Activity activity) {
		return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
	}

	/** The visible texts of the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		ShadowLooper.idleMainLooper();
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
