/*
 * Plays a bundled music track on a loop while the service runs. onCreate builds the player once,
 * each start request calls start on it, and onDestroy stops and releases it, so a stopService call
 * ends the music.
 */
package com.jalnotra.mobile.leerlamano.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.jalnotra.mobile.leerlamano.R;

/**
 * Clase que me activa el service de activar y hacer escuchar la musica de
 * fondo.
 */
public class BackgroundMusicService extends Service {

	private MediaPlayer player;

	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		// Start playing
		this.player.start();

		// START_STICKY asks the system to recreate the service if it kills it while started.
		return Service.START_STICKY;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.player = MediaPlayer.create(this, R.raw.spells_and_castles);
		this.player.setLooping(true); // Set looping
		this.player.setVolume(100, 100);
	}

	@Override
	public void onDestroy() {
		this.player.stop();
		this.player.release();
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void onStart(final Intent intent, final int startId) {
	}
}
