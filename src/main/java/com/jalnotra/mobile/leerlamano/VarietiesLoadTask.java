package com.jalnotra.mobile.leerlamano;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

/**
 * VarietiesLoadTask is an extension of the abstract class AsyncTask.
 */
final class VarietiesLoadTask extends AsyncTask
{
  private Varieties varieties;
  // The progress dialog //
  private final ProgressDialog progressDialog;

  /**
   * The progress dialog is bound to the Varieties activity and shown before the load starts.
   */
  VarietiesLoadTask(Varieties varieties)
  {
    this.varieties = varieties;
    progressDialog = new ProgressDialog(varieties);
  }

  /**
   * This method loads all varieties.
   *
   * @return the status string.
   */
  private String loadVarieties(Integer... id)
  {
    // The output string //
    String status = null;

    try {
      // id[0] is the palm line id passed to execute; other elements are ignored.
      Cursor cursor = varieties.lecturaRepository.getLecturas(id[0].intValue());
      // An empty cursor skips the loop and still reports "Success" with no varieties added.
      if(cursor.moveToFirst()) {
        do {
          int readingId = cursor.getInt(cursor.getColumnIndex("id"));
          String readingType = cursor.getString(cursor.getColumnIndex("tipo"));
          String readingMeaning = cursor.getString(cursor.getColumnIndex("significado"));
          String image = cursor.getString(cursor.getColumnIndex("imagen"));

          // Rows are appended in cursor order, so the list shows them in query order.
          varieties.addVariety(readingId, varieties.lineId, readingType, image, readingMeaning);
        }
        while(cursor.moveToNext());
      }

      cursor.close();
      // Status stays null if any exception is thrown before this point.
      status = "Success";
    }
    catch(Exception ignored)
    {}

    return status;
  }

  /**
   * This method invokes loadVarieties, that takes one parameter at runtime.
   *
   * @param params the parameters
   * @return the status message
   */
  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The status message //
    return loadVarieties((Integer) params[0]);
  }

  /**
   * Dismisses the progressdialog, creates an adapter, fill the ListView and sets an click listener.
   * @param result the result of the background load.
   */
  @Override
  protected final void onPostExecute(Object result)
  {
    if(progressDialog.isShowing())
    {
      progressDialog.dismiss();
    }

    // Runs whatever the status is. The adapter is built over varieties.varieties, so the list
    // shows whatever rows were added before any failure.
    varieties.adapter = new VarietiesAdapter(varieties, varieties, varieties.varieties);
    varieties.varietiesList.setAdapter(varieties.adapter);
    varieties.adapter.notifyDataSetChanged();
    // The item click listener is set only after the adapter is in place.
    varieties.varietiesList.setOnItemClickListener(varieties);
  }

  // Decide what to do prior to the background load //
  @Override
  protected final void onPreExecute()
  {
    // Displays the loading information on the progress dialog //
    progressDialog.setMessage("Loading...");
    progressDialog.show();
  }
}
