/*
 * Click handler that starts MarketViewController from the DiscoverApps activity and passes the
 * second market link under "url".
 */
package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

final class DiscoverAppsMarketListenerTwo implements View.OnClickListener
{
  private DiscoverApps discoverApps;

  DiscoverAppsMarketListenerTwo(DiscoverApps discoverApps)
  {
    this.discoverApps = discoverApps;
  }

  /**
   * Click event registered.
   *
   * @param v the clicked view.
   */
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(discoverApps, MarketViewController.class);
    // The resource is resolved through the held activity at click time, so the link follows that
    // activity's current locale configuration.
    intent.putExtra("url", discoverApps.getText(R.string.discover_app_market_link_2));

    discoverApps.startActivity(intent);
  }
}
