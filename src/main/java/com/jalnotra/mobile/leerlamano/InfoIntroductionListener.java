package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * Goes back to the introduction.
 *
 * @see Info
 */
final class InfoIntroductionListener implements View.OnClickListener
{
  private Info info;

  InfoIntroductionListener(Info info)
  {
    this.info = info;
  }

  /**
   * The click event has been registered.
   * @param v the click view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(info, Introduction.class);
    // Returns to an existing Introduction, clearing the screens above it, instead of starting a
    // new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    info.startActivity(intent);
  }
}
