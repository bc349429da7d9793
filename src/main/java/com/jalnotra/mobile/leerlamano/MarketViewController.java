package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * This activity has no layout. It only forwards to a view intent for the "url" extra, and finishes.
 */
public class MarketViewController extends Activity {

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The launching intent must carry extras. If extras are null, this line throws a
		// NullPointerException, and a missing "url" key throws one on the next line.
		String url = getIntent().getExtras().getString("url");
		// An empty URL falls back to a fixed store listing.
		if (url.equals("")) {
			url = "market://details?id=com.example.mobile.amor";
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// SINGLE_TOP reuses the target activity if it is already at the top of the stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		startActivity(intent);
		// Back from the store returns to the screen below, not to this empty one.
		finish();
	}

	/*
	 * Called when an application loses focus.
	 */
	@Override
	protected void onPause() {
		// Obtain the Application Context.
		Context context = getApplicationContext();
		// Obtain a reference to the system Activity Manager.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Retrieve the status of the currently running Activities.
		List<RunningTaskInfo> runningTasks = activityManager
				.getRunningTasks(1);

		// If any task is running, inspect the one on top.
		if (!runningTasks.isEmpty()) {
			// Retrieve the Activity at the head of the list.
			ComponentName topActivity = runningTasks.get(0).topActivity;

			// If the Activity at the head of the list is not part of this
			// Application,
			// we know we have left the Application, so stop the music.
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				// Stop the service that plays the music.
				stopService(new Intent(MarketViewController.this,
						BackgroundMusicService.class));
			}
		}

		// Ensure the superclass implementation of onPause() is executed.
		super.onPause();
	}
	
	/**
	 * Music stops every time this activity starts. There is no onResume here, so it is not
	 * restarted while this screen is visible.
	 */
	@Override
	protected void onStart(){
		stopService(new Intent(MarketViewController.this,
				BackgroundMusicService.class));
		super.onStart();
	}

}
