package com.jalnotra.mobile.leerlamano;

import android.view.View;

/**
 * Close the detail view, when the popup window is clicked.
 * @see com.jalnotra.mobile.leerlamano.PalmLineDetail
 */
final class PalmLineDetailCloseListener implements View.OnClickListener
{
  // The parent detail view //
  private PalmLineDetail detail;

  /**
   * Holds the detail activity that a tap will finish.
   */
  PalmLineDetailCloseListener(PalmLineDetail detail)
  {
    this.detail = detail;
  }

  @Override
  public final void onClick(View v)
  {
    // Finishing the detail screen returns to the palm lines pager underneath.
    detail.finish();
  }
}
