/*
 * Forwards a WebView's page-load progress to the hosting activity's window progress bar. It scales
 * WebChromeClient's 0–100 percentage into the bar's range. The activity is fixed at construction
 * and used on every progress callback. For example, 40 percent becomes 4000.
 */
package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The ControllerWebChromeClient class extends the WebChromeClient class.
 * <p/>
 * So this file is strictly bound to the WebViewController.
 *
 * @see android.webkit.WebView
 * @see android.webkit.WebChromeClient
 */
final class ControllerWebChromeClient extends WebChromeClient
{
  /**
   * The activity whose window shows the progress bar.
   */
  private Activity activity;

  /**
   * The constructor keeping a reference to the activity.
   *
   * @param controller the controller, which is also the activity.
   * @param activity   the activity to use.
   */
  ControllerWebChromeClient(WebViewController controller, Activity activity)
  {
    // Kept for the client's whole life. onProgressChanged dereferences it on every call, so a null
    // activity fails at the first progress report.
    this.activity = activity;
  }

  /**
   * This method reports the page's load progress to the window's progress bar.
   *
   * @param view     the view.
   * @param progress the progress, 0 to 100.
   */
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    // The window's progress bar runs from 0 to 10000.
    activity.setProgress(progress * 100);
  }
}
