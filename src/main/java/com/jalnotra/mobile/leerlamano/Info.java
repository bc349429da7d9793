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
import android.widget.ImageView;

import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * Information screen with a back button and a logo that opens the website listener. Music is
 * stopped in onPause only when the top task belongs to another package or still shows this screen.
 */
public class Info extends Activity {

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the feature request throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info);

		Button btnV = (Button) findViewById(R.id.btn_info_volver);
		ImageView imgV = (ImageView) findViewById(R.id.imv_info_logo);
		btnV.setOnClickListener(new InfoIntroductionListener(this));
		imgV.setOnClickListener(new InfoWebsiteListener(this));

		// The banner is set up after setContentView, so the layout is already in place.
		AdBannerController adBannerController = new AdBannerController(this);
		adBannerController.showAds();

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
				stopService(new Intent(Info.this, BackgroundMusicService.class));
			}
		}

		// Ensure the super-class implementation of onPause() is executed.
		super.onPause();
	}

	/**
	 * Music restarts on each resume when the shared "playMusic" flag is true or has never been
	 * written.
	 */
	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(Info.this, BackgroundMusicService.class);

		SharedPreferences prefs = getSharedPreferences(
				"MusicPreferences", MODE_PRIVATE);
		boolean musicOn = prefs.getBoolean("playMusic", true);
		if (musicOn) {
			startService(musicIntent);
		}
		super.onResume();
	}

}
