package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * When a click is detected at this class it means that the user wants to return back to the introduction.
 */
final class PalmLinesIntroductionListener implements View.OnClickListener
{
  private PalmLines palmLines;

  PalmLinesIntroductionListener(PalmLines palmLines)
  {
    this.palmLines = palmLines;
  }

  /**
   * Click event has registered.
   *
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(palmLines, Introduction.class);
    // Reuses an existing Introduction, finishing the screens above it instead of stacking a new
    // one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    palmLines.startActivity(intent);
  }
}
