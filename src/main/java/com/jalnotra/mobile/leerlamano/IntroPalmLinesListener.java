package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * When a click is detected at this class it means that the user wants to see the palm lines overview.
 */
final class IntroPalmLinesListener implements View.OnClickListener
{
  private Introduction introduction;

  IntroPalmLinesListener(Introduction introduction)
  {
    this.introduction = introduction;
  }

  /**
   * Click event has registered.
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(introduction, PalmLines.class);
    // SINGLE_TOP keeps repeated taps from stacking PalmLines on top of itself.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    introduction.startActivity(intent);
  }
}
