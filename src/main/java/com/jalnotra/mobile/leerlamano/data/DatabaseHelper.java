package com.jalnotra.mobile.leerlamano.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Este helper nos permite acceder a una base de datos preexistente, ya que
 * mantiene la BD en una carpeta accesible y la maneja.
 */

final class DatabaseHelper extends SQLiteOpenHelper {

	/** Version de la base de datos */
	private static final int DATABASE_VERSION = 3;
	private static final String DB_NAME = "manos.sqlite";
	private static final String DB_PATH = "data/data/com.jalnotra.mobile.leerlamano/databases/manos.sqlite";
	private final Context context;
	private final String language;
	private SQLiteDatabase database;

	public DatabaseHelper(final Context context) {
		super(context, DatabaseHelper.DB_NAME, null,
				DatabaseHelper.DATABASE_VERSION);
		this.context = context;
		final Configuration configuration = this.context.getResources()
				.getConfiguration();
		// Two-letter language code of the current locale, for example "es", which picks the assets
		// subfolder.
		this.language = configuration.locale.getLanguage();
	}

	/**
	 * Función que copia los archivo en assets a la carpeta de base de datos. Si
	 * la version del idioma no existe usa la inglesa.
	 **/
	private void copyFromAssets() throws IOException {
		InputStream in = null;
		OutputStream out = null;
		final AssetManager am = this.context.getAssets();

		try {
			try {
				// For "es" this opens databases/es/manos.sqlite, and a missing language folder
				// falls back to English.
				final String fileName = "databases/" + this.language + "/"
						+ DatabaseHelper.DB_NAME;
				in = am.open(fileName);
			} catch (final FileNotFoundException e) {
				// Load default if language version does not exist
				final String fileName = "databases/en/" + DatabaseHelper.DB_NAME;
				in = am.open(fileName);
			}

			// Opening the output truncates any existing file, so each call replaces the whole
			// database.
			out = new FileOutputStream(DatabaseHelper.DB_PATH);

			final byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}

			out.flush();
			out.close();
			in.close();

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Crea la base de datos si no existe y copia la de assets a la carpeta
	 * privada del paquete.
	 **/
	public final void prepareDatabase() {
		final File dbPath = new File(DatabaseHelper.DB_PATH);

		// getReadableDatabase creates the databases folder, which FileOutputStream needs to exist.
		if (!dbPath.exists()) {
			this.getReadableDatabase();
		}

		try {
			this.copyFromAssets();
		} catch (final IOException e) {
			throw new Error("Error copying database");
		}
	}

	/**
	 * Opens its own read-only handle. NO_LOCALIZED_COLLATORS lets the copied file open without
	 * Android's locale metadata table.
	 */
	public final SQLiteDatabase openDatabase() {
		this.database = SQLiteDatabase
		.openDatabase(
				DatabaseHelper.DB_PATH,
								null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		return this.database;
	}

	@Override
	public final synchronized void close() {
		// Closes the separately opened handle before the helper's own connection.
		if (this.database != null) {
			this.database.close();
		}
		super.close();
	}

	/**
	 * Schema and data come from the copied asset file.
	 */
	@Override
	public final void onCreate(final SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion,
			final int newVersion) {
	}

}
