package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * When a click is detected at this class it means that the user wants to return back to the palm lines overview.
 */
final class VarietiesClickListener implements View.OnClickListener
{
  private Varieties varieties;

  VarietiesClickListener(Varieties varieties)
  {
    this.varieties = varieties;
  }

  /**
   * Click event has registered.
   *
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(varieties, PalmLines.class);
    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing PalmLines and reuses
    // that instance instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    varieties.startActivity(intent);
  }
}
