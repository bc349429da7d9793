/*
 * Click handler that starts MarketViewController from the DiscoverApps activity and hands it the
 * first market link. The sibling listeners differ only in which string resource they read.
 */
package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

final class DiscoverAppsMarketListenerOne implements View.OnClickListener
{
  private DiscoverApps discoverApps;

  DiscoverAppsMarketListenerOne(DiscoverApps discoverApps)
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
    // getText yields a CharSequence, so the link is stored under "url" through the CharSequence
    // overload of putExtra.
    intent.putExtra("url", discoverApps.getText(R.string.discover_app_market_link_1));

    discoverApps.startActivity(intent);
  }
}
