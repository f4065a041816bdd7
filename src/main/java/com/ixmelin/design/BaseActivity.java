/*
 * Base activity for the app's screens. It adds an action-bar Up arrow that behaves like Back,
 * locks portrait orientation, and provides shared helpers. Those helpers cover connectivity
 * checks, a single reusable toast, HTML loading into WebViews, and switching between a list and
 * its empty-state text.
 */
package com.ixmelin.design;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Static, so one toast is shared by every activity built on this class.
	 */
	static Toast toast = null;

	public static void Log(String tag, String msg) {
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes an AppCompat theme with an action bar, because getSupportActionBar() returns
		// null otherwise.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}


	public boolean onSupportNavigateUp() {
		// Routes the Up arrow through onBackPressed, so subclasses that override Back, such as
		// Answer, get the same behaviour from Up.
		onBackPressed();
		return true;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only tells whether any network is active, not whether the internet can actually be
		// reached.
		return cm.getActiveNetworkInfo() != null;
	}


	/**
	 * Blocks the calling thread for up to 6000 ms while a host-name lookup runs on its own thread;
	 * a failed lookup, an interruption or a timeout all return false.
	 */
	public boolean isInternetAvailable() {
		InetAddress inetAddress = null;
		try {
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
				public InetAddress call() {
					try {
						return InetAddress.getByName("google.com");
					} catch (UnknownHostException e) {
						return null;
					}
				}
			});
			// shutdown lets the already submitted lookup finish but accepts no new tasks, so the
			// thread ends after the lookup.
			executor.shutdown();

			inetAddress = future.get(6000L, TimeUnit.MILLISECONDS);
			future.cancel(true);
		} catch (InterruptedException e) {
		} catch (ExecutionException e) {
		} catch (TimeoutException e) {
		}

		return inetAddress != null;
	}

	public boolean checkInternet() {
		// && short-circuits, so the slow DNS lookup only runs when a network is active.
		return isOnline() && isInternetAvailable();
	}

	public void ToastShow(String msg) {
		if(toast != null) {
			// Cancelling the earlier toast makes the new message replace it instead of waiting in
			// the queue behind it.
			toast.cancel();
		}

		toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	public void setWebViewData(WebView web, String data) {
		web.getSettings().setJavaScriptEnabled(true);
		// A null base URL loads the HTML with no origin for resolving relative links.
		web.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
	}

	public void setEmptyList(final ListView lst, final TextView tvEmpty, final int count) {
		// Posts the change to the UI thread, so background threads can call this method too.
		runOnUiThread(new Runnable() {
			public void run() {
				// A count of zero or below shows the empty text and hides the list.
				if(count <= 0) {
					lst.setVisibility(View.GONE);
					tvEmpty.setVisibility(View.VISIBLE);
				} else {
					lst.setVisibility(View.VISIBLE);
					tvEmpty.setVisibility(View.GONE);
				}

			}
		});
	}
}
