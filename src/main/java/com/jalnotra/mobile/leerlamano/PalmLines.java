package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;

import com.jalnotra.mobile.leerlamano.model.PalmLine;
import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.data.LineaRepository;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager screen listing palm lines. The repository is open for the whole life of the activity.
 */
public class PalmLines extends Activity {
	ViewPager viewPager;
	/**
	 * This is a raw list that holds the PalmLine objects appended by addLine.
	 */
	ArrayList items;
	LineaRepository lineaRepository;

	/**
	 * This needs items to be non-null, so it may be called only after onCreate has created the
	 * list.
	 */
	final void addLine(int id, String linea, String information, String image) {
		PalmLine line = new PalmLine(id, linea, information, image);
		items.add(line);
	}

	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.palm_lines);

		// The repository is opened here and closed in onDestroy, so it stays open while the load
		// task runs.
		lineaRepository = new LineaRepository(this);
		lineaRepository.open();

		AdBannerController adBannerController = new AdBannerController(this);
		adBannerController.showAds();

		viewPager = (ViewPager) findViewById(R.id.ViewPagerPalmLines);

		Button btnVolver = (Button) findViewById(R.id.btn_volver);
		btnVolver.setOnClickListener(new PalmLinesIntroductionListener(this));

		// The list must exist before the load task starts, because addLine on a null list throws.
		items = new ArrayList();

		// The task is started last, so the views, the repository and the list are all set up.
		new PalmLinesLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		// This pairs with open() in onCreate.
		lineaRepository.close();
		super.onDestroy();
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
				stopService(new Intent(PalmLines.this,
						BackgroundMusicService.class));
			}
		}

		// Ensure the super-class implementation of onPause() is executed.
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(PalmLines.this,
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
