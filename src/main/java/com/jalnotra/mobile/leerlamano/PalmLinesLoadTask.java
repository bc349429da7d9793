package com.jalnotra.mobile.leerlamano;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

/**
 * PalmLinesLoadTask is an implementation of the AsyncTask class.
 *
 * @see android.os.AsyncTask
 */
final class PalmLinesLoadTask extends AsyncTask
{
  // The palmlines instance //
  private PalmLines palmLines;
  // The progress dialog //
  private final ProgressDialog progressDialog;

  PalmLinesLoadTask(PalmLines palmLines)
  {
    this.palmLines = palmLines;
    // The dialog is bound to the PalmLines activity, and the same instance is shown and then
    // dismissed.
    progressDialog = new ProgressDialog(palmLines);
  }

  /**
   * This method loads all palm lines and their image names from the database.
   *
   * @return a status string.
   */
  private String loadPalmLines()
  {
    // The passed message //
    String status = null;

    try
    {
      // Each row becomes one pager page through addLine, in cursor order.
      Cursor cursor = palmLines.lineaRepository.getLineas();
      // An empty cursor adds no lines but still yields "Success", so the pager has zero pages.
      if(cursor.moveToFirst())
      {
        do
        {
          int id = cursor.getInt(cursor.getColumnIndex("id"));
          String linea = cursor.getString(cursor.getColumnIndex("linea"));
          String information = cursor.getString(cursor.getColumnIndex("informacion"));
          String image = cursor.getString(cursor.getColumnIndex("imagen"));

          palmLines.addLine(id, linea, information, image);
        }
        while(cursor.moveToNext());
      }

      cursor.close();
      // Any exception leaves status null. Rows added before the failure stay in palmLines.items.
      status = "Success";
    }
    catch(Exception ignored)
    {}

    return status;
  }

  /**
   * Calls loadPalmLines() method.
   *
   * @param params dummy parameter.
   * @return a status string.
   */
  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Any arguments passed to execute are ignored.
    return loadPalmLines();
  }

  /**
   * After load of the palm lines, sets up the view pager with a new adapter.
   *
   * @param result the result of the background load.
   */
  @Override
  protected final void onPostExecute(Object result)
  {
    if(progressDialog.isShowing())
    {
      progressDialog.dismiss();
    }

    // Runs even when loading failed; the pager then shows whatever items were added.
    PalmLinesPagerAdapter palmLinesPagerAdapter = new PalmLinesPagerAdapter(palmLines, palmLines, palmLines.items);
    palmLines.viewPager.setAdapter(palmLinesPagerAdapter);
    palmLinesPagerAdapter.notifyDataSetChanged();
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
