package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

import com.jalnotra.mobile.leerlamano.model.PalmLine;

/**
 * Whenever an image in the panel is clicked, open the detail view of its palm line.
 *
 * @see com.jalnotra.mobile.leerlamano.PalmLinesPagerAdapter
 */
final class PalmLineClickListener implements View.OnClickListener
{
  // The adapter //
  private PalmLinesPagerAdapter adapter;
  // The line associated with the image //
  private PalmLine line;

  PalmLineClickListener(PalmLinesPagerAdapter adapter, PalmLine line)
  {
    this.adapter = adapter;
    this.line = line;
  }

  /**
   * View was clicked.
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    // Start the detail intent //
    Intent intent = new Intent(adapter.palmLines, PalmLineDetail.class);
    // The detail screen receives the line through the extras "id", "linea" and "information".
    intent.putExtra("id", line.getId());
    intent.putExtra("linea", line.getLine());
    intent.putExtra("information", line.getInformation());
    // SINGLE_TOP keeps a second PalmLineDetail from being created when one is already on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    adapter.palmLines.startActivity(intent);
  }
}
