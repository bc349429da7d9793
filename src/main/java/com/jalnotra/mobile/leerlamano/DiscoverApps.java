package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * Screen with three app entries and a back button. The music service keeps running while the user
 * moves between screens of this package.
 */
public class DiscoverApps extends Activity {

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.discover_apps);

		Button btnV = (Button) findViewById(R.id.btn_discover_apps_volver);

		LinearLayout appsTitle1 = (LinearLayout) findViewById(R.id.ll_app_title1);
		LinearLayout appsTitle2 = (LinearLayout) findViewById(R.id.ll_app_title2);
		LinearLayout appsTitle3 = (LinearLayout) findViewById(R.id.ll_app_title3);
		// Each title row has its own listener class, and each listener gets this activity.
		appsTitle1.setOnClickListener(new DiscoverAppsMarketListenerOne(this));
		appsTitle2.setOnClickListener(new DiscoverAppsMarketListenerTwo(this));
		appsTitle3.setOnClickListener(new DiscoverAppsMarketListenerThree(this));
		btnV.setOnClickListener(new DiscoverAppsIntroductionListener(this));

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
			// Application we
			// know that we have left the Application, so stop the music.
			// Where the platform lists only this app's own tasks, this screen is
			// still on top when the user leaves.
			if (!topActivity.getPackageName().equals(context.getPackageName())
					|| topActivity.getClassName().equals(getClass().getName())) {
				// Stop the service that plays the music.
				stopService(new Intent(DiscoverApps.this, BackgroundMusicService.class));
			}
		}

		// Ensure the super-class implementation of onPause() is executed.
		super.onPause();
	}

	/**
	 * Music restarts on every return to this screen unless the user switched it off. Starting a
	 * service that is already running does not create a second instance.
	 */
	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(DiscoverApps.this,
				BackgroundMusicService.class);

		// The file name and key must match those used by the other
		// screens. A missing key counts as music on.
		SharedPreferences prefs = getSharedPreferences(
				"MusicPreferences", MODE_PRIVATE);
		boolean musicOn = prefs.getBoolean("playMusic", true);
		if (musicOn) {
			startService(musicIntent);
		}
		super.onResume();
	}

}
