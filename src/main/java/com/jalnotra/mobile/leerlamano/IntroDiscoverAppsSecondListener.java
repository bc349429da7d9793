package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * When a click is detected at this class it means that the user wants to see the discover apps screen.
 */
final class IntroDiscoverAppsSecondListener implements View.OnClickListener
{
  // The introduction instance //
  private Introduction introduction;

  /**
   * The default constructor.
   * @param introduction the introduction.
   */
  IntroDiscoverAppsSecondListener(Introduction introduction)
  {
    // Opens DiscoverApps exactly as IntroDiscoverAppsListener does, with the same flag.
    this.introduction = introduction;
  }

  /**
   * Click event has registered.
   *
   * @param v the view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(introduction, DiscoverApps.class);
    // SINGLE_TOP keeps a duplicate DiscoverApps off the top of the stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    introduction.startActivity(intent);
  }
}
