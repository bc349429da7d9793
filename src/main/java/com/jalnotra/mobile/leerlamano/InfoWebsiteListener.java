package com.jalnotra.mobile.leerlamano;

import android.content.Intent;
import android.view.View;

/**
 * Opens WebViewController on the address held in the manos_website string resource.
 */
final class InfoWebsiteListener implements View.OnClickListener
{
  private Info info;

  InfoWebsiteListener(Info info)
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
    Intent intent = new Intent(info, WebViewController.class);
    // getText returns a CharSequence, which is stored under "url" as the extra.
    intent.putExtra("url", info.getText(R.string.manos_website));

    info.startActivity(intent);
  }
}
