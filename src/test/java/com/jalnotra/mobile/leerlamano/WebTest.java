/*
 * Tests the screens that leave the palm content. Info opens the website in WebViewController. The
 * tests cover the web view's settings, link handling and load progress. DiscoverApps opens store
 * listings through MarketViewController. Web pages are checked by the last URL the web view was
 * asked to load. Store listings are checked by the ACTION_VIEW intent MarketViewController starts.
 */
package com.jalnotra.mobile.leerlamano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The info screen, the web page and the discover-apps screen. */
@RunWith(RobolectricTestRunner.class)
public class WebTest
{
  private static WebViewController web(String url)
  {
    // The address travels as the "url" extra, the same key passed to MarketViewController.
    return Robolectric.buildActivity(WebViewController.class, new Intent().putExtra("url", url)).setup().get();
  }

  private static String loaded(WebViewController controller)
  {
    // Reads the last URL the web view's shadow recorded a load for.
    return shadowOf((WebView) controller.findViewById(R.id.webview)).getLastLoadedUrl();
  }

  private static Uri storeAddress(Intent intent)
  {
    MarketViewController market = Robolectric.buildActivity(MarketViewController.class, intent).setup().get();
    // MarketViewController must finish itself during setup, leaving only the view intent it
    // started.
    assertTrue(market.isFinishing());
    Intent view = shadowOf(market).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    return view.getData();
  }

  @Test
  public void infoOpensTheWebsiteAndGoesBack()
  {
    Introduction intro = Walk.launch();
    intro.findViewById(R.id.btn_info).performClick();
    Info info = Walk.follow(intro, Info.class);

    info.findViewById(R.id.imv_info_logo).performClick();
    WebViewController controller = Walk.follow(info, WebViewController.class);
    // The logo must open the site's address inside the app's web screen.
    assertEquals("http://manos.example/", loaded(controller));

    info.findViewById(R.id.btn_info_volver).performClick();
    assertEquals(Walk.BACK_FLAGS, Walk.started(info, Introduction.class).getFlags());
  }

  @Test
  public void webPageLoadsWithScriptAndFollowsLinksInPlace()
  {
    WebViewController controller = web("http://manos.example/");
    WebView webView = (WebView) controller.findViewById(R.id.webview);

    // The top menu must be hidden for this page.
    assertEquals(View.GONE, controller.webViewTopMenu.getVisibility());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    assertTrue(webView.getSettings().getUserAgentString().contains("Android 2.0"));
    // True means the client took the link itself. The next line shows the same web view then
    // loaded it.
    assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://manos.example/lines"));
    assertEquals("http://manos.example/lines", loaded(controller));
  }

  @Test
  public void emptyAddressLoadsTheHomePage()
  {
    // An empty url extra must fall back to the home address.
    assertEquals("http://palmapp.example/", loaded(web("")));
  }

  @Test
  public void loadProgressShowsInTheWindowsBar()
  {
    WebViewController controller = web("http://manos.example/");
    WebView webView = (WebView) controller.findViewById(R.id.webview);

    // Calls the installed chrome client directly: 40 percent must appear as 4000 on the window's
    // 10000-step bar.
    shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
    // The window's horizontal bar belongs to the platform's decor, not the app's layout, so it is
    // found by its android id name.
    int barId = Resources.getSystem().getIdentifier("progress_horizontal", "id", "android");
    ProgressBar bar = (ProgressBar) controller.getWindow().getDecorView().findViewById(barId);
    assertEquals(4000, bar.getProgress());
  }

  @Test
  public void discoverAppsOpensEachStoreListingAndGoesBack()
  {
    Introduction intro = Walk.launch();
    intro.findViewById(R.id.tv_discover_app).performClick();
    // The discover-apps text only has to start DiscoverApps. The screen itself is built from the
    // logo button's intent.
    Walk.started(intro, DiscoverApps.class);
    intro.findViewById(R.id.btn_logo_er).performClick();
    DiscoverApps apps = Walk.follow(intro, DiscoverApps.class);

    int[] entries = {R.id.ll_app_title1, R.id.ll_app_title2, R.id.ll_app_title3};
    // Package suffixes the three entries must open, in order.
    String[] links = {"tarot", "suenos", "horoscopo"};
    for (int i = 0; i < entries.length; i++)
    {
      apps.findViewById(entries[i]).performClick();
      Intent market = Walk.started(apps, MarketViewController.class);
      assertEquals("market://details?id=com.example.mobile." + links[i], storeAddress(market).toString());
    }

    apps.findViewById(R.id.btn_discover_apps_volver).performClick();
    assertEquals(Walk.BACK_FLAGS, Walk.started(apps, Introduction.class).getFlags());
  }

  @Test
  public void emptyStoreAddressOpensTheDefaultListing()
  {
    // An empty url extra must open the default listing.
    assertEquals("market://details?id=com.example.mobile.amor", storeAddress(new Intent().putExtra("url", "")).toString());
  }
}
