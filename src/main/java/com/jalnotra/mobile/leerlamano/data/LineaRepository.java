/*
 * Lists the rows of the lineas table from the bundled SQLite database in the same order of calls:
 * open() copies the asset database into place and opens it read-only before getLineas can run, and
 * close() releases it.
 */
package com.jalnotra.mobile.leerlamano.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LineaRepository {

	private SQLiteDatabase database;

	private DatabaseHelper dbHelper;

	private final Context context;

	public LineaRepository(final Context context) {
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
	 * Returns the id, linea, informacion and imagen columns of every row, sorted by id.
	 */
	public final Cursor getLineas() {

		return this.database.query("lineas", new String[] {
				"id", "linea",
				"informacion", "imagen" }, null,
				null, null, null, "id", null);
	}
}
