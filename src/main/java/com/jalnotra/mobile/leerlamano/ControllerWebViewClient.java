package com.jalnotra.mobile.leerlamano;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The ControllerWebViewClient class extends the WebViewClient class.
 * <p/>
 * So this file is strictly bound to the WebViewController.
 *
 * @see android.webkit.WebView
 * @see android.webkit.WebViewClient
 */
final class ControllerWebViewClient extends WebViewClient
{
  /**
   * The WebViewController.
   */
  private WebViewController controller;

  /**
   * The constructor keeping a reference to the activity.
   *
   * @param controller the activity to use.
   */
  ControllerWebViewClient(WebViewController controller)
  {
    this.controller = controller;
  }

  /**
   * This method loads the new found url in the same view.
   *
   * @param view the view.
   * @param url  the url.
   * @return always true.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true after loading the url here keeps navigation inside this WebView, so no
    // external browser is opened.
    view.loadUrl(url);
    return true;
  }
}
