package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * When a click is detected at this class it means that the user wants to return back to the introduction.
 */
final class DiscoverAppsIntroductionListener implements View.OnClickListener
{
  private DiscoverApps discoverApps;

  DiscoverAppsIntroductionListener(DiscoverApps discoverApps)
  {
    this.discoverApps = discoverApps;
  }

  /**
   * Click event has registered.
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(discoverApps, Introduction.class);
    // CLEAR_TOP with SINGLE_TOP returns to the existing Introduction and finishes the screens
    // above it.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    discoverApps.startActivity(intent);
  }
}
