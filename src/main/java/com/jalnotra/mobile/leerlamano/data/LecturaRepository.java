/*
 * Reads rows of the lecturas table from the bundled SQLite database. open() must come first: it
 * builds a DatabaseHelper that copies the asset database into place and opens it read-only, and
 * close() releases both.
 */
package com.jalnotra.mobile.leerlamano.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LecturaRepository {

	private SQLiteDatabase database;

	private DatabaseHelper dbHelper;

	private final Context context;

	public LecturaRepository(final Context context) {
		this.context = context;
	}

	public final void open() {
		this.dbHelper = new DatabaseHelper(this.context);
		this.dbHelper.prepareDatabase();
		this.database = this.dbHelper.openDatabase();
	}

	public final void close() {
		this.dbHelper.close();
	}

	/**
	 * The cursor reads from the database opened in open(), so it must be used before close().
	 */
	public final Cursor getLecturas(final int lineaId) {
		final String query = "Select * from  lecturas where linea_id = '"
				+ lineaId + "'";
		return this.database.rawQuery(query, null);
	}

}
