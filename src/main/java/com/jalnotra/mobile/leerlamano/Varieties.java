package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.model.Variety;
import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.data.LecturaRepository;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the readings for one line. It is its own item-click handler for the list.
 */
public class Varieties extends Activity implements OnItemClickListener {

	int lineId = 0;
	LecturaRepository lecturaRepository;
	ListView varietiesList;
	ArrayList varieties;
	VarietiesAdapter adapter;
	/**
	 * This is static, so all instances share it. onCreate replaces it with the resource array, so
	 * the initial 11 null slots are only seen before the first onCreate.
	 */
	static String[] readings = new String[11];

	final void addVariety(int id, int lineId, String type, String image,
			String meaning) {
		Variety lectura = new Variety(id, lineId, type, image, meaning);
		varieties.add(lectura);
	}

	// Called when the activity is first created.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This is replaced by the layout set below, so only views of the varieties layout are
		// found.
		setContentView(R.layout.introduction);

		lecturaRepository = new LecturaRepository(this);
		lecturaRepository.open();
		setContentView(R.layout.varieties);
		// This lookup must follow the second setContentView, or it would search the wrong layout.
		TextView tvLineTitle = (TextView) findViewById(R.id.tv_line_title);

		// onItemClick indexes this by lineaId, so every line id must be a valid index into the
		// resource array.
		readings = getResources().getStringArray(R.array.lecturas_array);
		Button btnTryOtherReading = (Button) findViewById(R.id.btn_try_other_lines);
		btnTryOtherReading.setOnClickListener(new VarietiesClickListener(this));

		AdBannerController adBannerController = new AdBannerController(this);
		adBannerController.showAds();

		Intent i = getIntent();
		// This defaults to 0 when the extra is missing.
		lineId = i.getIntExtra("linea_id", 0);
		String title = i.getStringExtra("linea");
		tvLineTitle.setText(title);

		varieties = new ArrayList();

		new VarietiesLoadTask(this).execute(lineId);
		varietiesList = (ListView) findViewById(R.id.listVarieties);

	}

	@Override
	protected void onDestroy() {
		lecturaRepository.close();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The adapter must be assigned before any click, or this line throws a
		// NullPointerException.
		Variety lectura = (Variety) adapter.getItem(position);

		// Entries with an id of 0 or below open nothing.
		if (lectura.getId() > 0) {
			Intent intent = new Intent(Varieties.this,
					VarietiesDetailView.class);
			// The path is the line's folder name plus the image name, for example "dir" and
			// "a.png" give "dir/a.png".
			intent.putExtra("image",
					readings[lectura.getLineId()] + "/"
							+ lectura.getImage());
			intent.putExtra("meaning", lectura.getMeaning());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Music stops only when the top task belongs to another package or still shows this screen.
	 * Moving to a screen of this app keeps it playing.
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
			// Application
			// we know we have left the Application, so stop the music.
			// Where the platform lists only this app's own tasks, this screen is
			// still on top when the user leaves.
			if (!topActivity.getPackageName().equals(context.getPackageName())
					|| topActivity.getClassName().equals(getClass().getName())) {
				// Stop the service that plays the music.
				stopService(new Intent(Varieties.this,
						BackgroundMusicService.class));
			}
		}

		// Ensure the superclass implementation of onPause() is executed.
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Instigate the service that controls and plays the music.
		Intent musicIntent = new Intent(Varieties.this,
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
