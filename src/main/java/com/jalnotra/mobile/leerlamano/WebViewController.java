package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.List;

/**
 * Shows a web page in a WebView. The address comes from the "url" extra.
 */
public class WebViewController extends Activity
{
  RelativeLayout webViewTopMenu;

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // requestFeature must come before setContentView; setFeatureInt is only valid after it.
    getWindow().requestFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.webviewlayout);
    getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
    // Get the intent from parent activity, and get the extras from intent //

    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    String url = extras.getString("url");
    // An empty "url" extra falls back to a fixed home address.
    if(url.equals(""))
    {
      url = "http://palmapp.example/";
    }

    // Display the web view //

    WebView webview = (WebView) findViewById(R.id.webview);

    webViewTopMenu = (RelativeLayout) findViewById(R.id.webview_top_menu);
    webViewTopMenu.setVisibility(View.GONE);

    // Links are kept inside this WebView rather than handed to another app.
    webview.setWebViewClient(new ControllerWebViewClient(this));

    WebSettings webSettings = webview.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setTextSize(WebSettings.TextSize.LARGER);
    webSettings.setFantasyFontFamily("cursive");
    // We need to set the user agent String//
    String userAgent = "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17";
    webSettings.setUserAgentString(userAgent);

    webview.loadUrl(url);

    // The chrome client is attached after loadUrl, so progress events fired before this call are
    // not reported to it.
    webview.setWebChromeClient(new ControllerWebChromeClient(this, this));
  }

  /**
   * Whenever the activity breaks, and we lose focus on the app, stop the music service.
   * @see android.app.Service
   * @see android.app.Activity
   * @see android.app.ActivityManager
   */
  @Override
  protected void onPause()
  {
    Context context = getApplicationContext();
    ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
    List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);

    if(!runningTasks.isEmpty())
    {
      // Check to see if the top activity belongs to us //
      ComponentName topActivity = runningTasks.get(0).topActivity;

      // Where the platform lists only this app's own tasks, this screen is still on top when the user leaves //
      if(!topActivity.getPackageName().equals(context.getPackageName())
         || topActivity.getClassName().equals(getClass().getName()))
      {
        Intent intent = new Intent(this, BackgroundMusicService.class);
        stopService(intent);
      }
    }

    super.onPause();
  }

  /**
   * Whenever the activity starts we should stop the music service.
   */
  @Override
  protected void onStart()
  {
    // Background music is stopped every time this screen starts, whatever the stored preference.
    Intent i = new Intent(this, BackgroundMusicService.class);
    stopService(i);
    super.onStart();
  }
}
