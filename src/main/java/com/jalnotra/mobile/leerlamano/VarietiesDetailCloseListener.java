package com.jalnotra.mobile.leerlamano;

import android.view.View;

/**
 * Close the detail view, when the popup window is clicked.
 * @see com.jalnotra.mobile.leerlamano.VarietiesDetailView
 */
final class VarietiesDetailCloseListener implements View.OnClickListener
{
  // The view //
  private VarietiesDetailView detailView;

  /**
   * Holds the popup activity that a tap will finish.
   */
  VarietiesDetailCloseListener(VarietiesDetailView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View v)
  {
    // Finishing returns to the activity underneath.
    detailView.finish();
  }
}
