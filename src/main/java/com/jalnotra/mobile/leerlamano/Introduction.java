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
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * Entry screen. It owns the music toggle, starts playback on creation and stops it when it is
 * finished or destroyed.
 */
public class Introduction extends Activity {
	Button musicButton;
	Intent serviceIntent;
	/**
	 * This is overwritten in onCreate from preferences. onResume reads its own local copy and
	 * never updates this field.
	 */
	boolean musicOn = false;
	SharedPreferences preferences;

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.introduction);

		musicButton = (Button) findViewById(R.id.btn_music_menu);
		ImageView imgShowPalmLines = (ImageView) findViewById(R.id.imgV_manohome);
		Button btnDiscoverApps = (Button) findViewById(R.id.btn_logo_er);
		Button btnInfo = (Button) findViewById(R.id.btn_info);
		TextView tvDiscoverApp = (TextView) findViewById(R.id.tv_discover_app);

		// This is reset to match the preference just below, so it only shows until then.
		musicButton.setBackgroundResource(R.drawable.altavoz);

		serviceIntent = new Intent(Introduction.this,
				BackgroundMusicService.class);

		// Retrieve the music preference if previously set.
		preferences = getSharedPreferences(
				"MusicPreferences", MODE_PRIVATE);
		// A missing preference counts as music on, so a first launch plays music.
		musicOn = preferences.getBoolean("playMusic", true);

		// The button image has to reflect the stored preference, so the toggle shows the current
		// state.
		if (musicOn) {
			musicButton.setBackgroundResource(R.drawable.altavoz);
			startService(serviceIntent);
		} else {
			musicButton.setBackgroundResource(R.drawable.altavoz_off);
		}

		// Register event listeners.
		musicButton.setOnClickListener(new MusicToggleListener(this));
		imgShowPalmLines.setOnClickListener(new IntroPalmLinesListener(this));
		tvDiscoverApp
				.setOnClickListener(new IntroDiscoverAppsSecondListener(this));
		btnDiscoverApps.setOnClickListener(new IntroDiscoverAppsListener(this));
		btnInfo.setOnClickListener(new IntroInfoClickListener(this));

		AdBannerController adBannerController = new AdBannerController(this);
		adBannerController.showAds();

	}

	/**
	 * Leaving the entry screen for good ends playback, even if other screens are still open.
	 */
	@Override
	public void onDestroy() {
		// Stop the service that plays the music.
		stopService(new Intent(Introduction.this, BackgroundMusicService.class));

		super.onDestroy();
	}

	/*
	 * Called when an application loses focus.
	 */
	@Override
	protected void onPause() {
		// When finishing, for example after back is pressed, music stops whatever the running-task
		// check below returns.
		if (this.isFinishing()) {
			// Stop the service that plays the music.
			stopService(new Intent(Introduction.this,
					BackgroundMusicService.class));
		}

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
				stopService(new Intent(Introduction.this,
						BackgroundMusicService.class));
			}
		}

		// Ensure the super-class implementation of onPause() is executed.
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(Introduction.this,
				BackgroundMusicService.class);

		SharedPreferences prefs = getSharedPreferences(
				"MusicPreferences", MODE_PRIVATE);
		// This local shadows the field, so the field keeps the value read in onCreate.
		boolean musicOn = prefs.getBoolean("playMusic", true);
		if (musicOn) {
			startService(musicIntent);
		}
		super.onResume();
	}

}
