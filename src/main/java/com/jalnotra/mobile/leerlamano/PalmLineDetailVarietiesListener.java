package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * One click has registered. The user want to see the associated readings. PalmLineDetailVarietiesListener sends
 * the user on into Varieties activity.
 */
final class PalmLineDetailVarietiesListener implements View.OnClickListener
{
  // The detail view //
  private PalmLineDetail detail;
  // The id of the selected palm line //
  private int lineId;
  // The selected palm line name //
  private String lineName;

  /**
   * Keeps the palm line id and name that a click hands on to Varieties.
   */
  PalmLineDetailVarietiesListener(PalmLineDetail detail, int lineId, String lineName)
  {
    this.detail = detail;
    this.lineId = lineId;
    this.lineName = lineName;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(detail, Varieties.class);
    // The line id is sent as "linea_id" and the line name as "linea".
    intent.putExtra("linea_id", lineId);
    intent.putExtra("linea", lineName);
    // SINGLE_TOP keeps a second Varieties from being created when one is already on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    detail.startActivity(intent);
  }
}
