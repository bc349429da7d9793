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
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * Detail screen for one palm line. Title, text and id come from the launching intent.
 */
public class PalmLineDetail extends Activity {

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.palm_lines_details);

		TextView tvTitle = (TextView) findViewById(R.id.tv_palm_line_title);
		TextView tvInformation = (TextView) findViewById(R.id.tv_palm_line_information);
		Button btnVarieties = (Button) findViewById(R.id.btn_varientes);
		LinearLayout palmLineDetail = (LinearLayout) findViewById(R.id.ll_palm_line_detail);
		// Tapping anywhere on the detail layout fires the close listener.
		palmLineDetail.setOnClickListener(new PalmLineDetailCloseListener(
				this));

		AdBannerController adBannerController = new AdBannerController(this);
		adBannerController.showAds();

		Intent i = getIntent();
		// Missing "linea" or "information" extras give null values here.
		String linea = i.getStringExtra("linea");
		String information = i.getStringExtra("information");
		// This defaults to 0 when the launching intent has no "id" extra.
		final int lineId = i.getIntExtra("id", 0);

		tvTitle.setText(linea);
		tvInformation.setText(information);

		// The varieties listener receives the line id and title read above, so they must be read
		// before this point.
		btnVarieties
				.setOnClickListener(new PalmLineDetailVarietiesListener(
						PalmLineDetail.this, lineId, linea));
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
			// Where the platform lists only this app's own tasks, this screen is
			// still on top when the user leaves.
			if (!topActivity.getPackageName().equals(context.getPackageName())
					|| topActivity.getClassName().equals(getClass().getName())) {
				// Stop the service that plays the music.
				stopService(new Intent(PalmLineDetail.this,
						BackgroundMusicService.class));
			}
		}

		// Ensure the superclass implementation of onPause() is executed.
		super.onPause();
	}

	/**
	 * Music restarts on resume unless the stored "playMusic" flag is false.
	 */
	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(PalmLineDetail.this,
				BackgroundMusicService.class);

		SharedPreferences prefs = getSharedPreferences(
				"MusicPreferences", MODE_PRIVATE);
		boolean musicOn = prefs.getBoolean("playMusic", true);
		if (musicOn) {
			startService(musicIntent);
		}
		super.onResume();
	}
}
