package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.data.AdBannerController;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The VarietiesDetail activity is displaying the full image and the meaning for a selected varieties element.
 */
public class VarietiesDetailView extends Activity
{
  /**
   * Builds the detail popup from the "image" and "meaning" extras; the image is read from the
   * assets folder "lecturas/".
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // requestWindowFeature below must run before setContentView, or Android throws when the
    // feature is requested.
    super.onCreate(savedInstanceState);

    // Remember to remove title and name bar from all activities //
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Set a custom layout for this dialog //
    setContentView(R.layout.varieties_detail_view);

    // The reading meaning and the reading image //
    TextView readingMeaning = (TextView) findViewById(R.id.tv_meaning);
    ImageView readingImage = (ImageView) findViewById(R.id.iv_readings_image);

    // Popup closing //
    LinearLayout popup = (LinearLayout) findViewById(R.id.ll_varities_outer);
    // A tap anywhere on the outer layout finishes this activity, which closes the popup.
    popup.setOnClickListener(new VarietiesDetailCloseListener(this));

    // Get the values from the Intent //
    Intent i = getIntent();
    String varietyImage = i.getStringExtra("image");
    String varietyMeaning = i.getStringExtra("meaning");

    AdBannerController adBanner = new AdBannerController(this);
    adBanner.showAds();

    // Set the textviews //
    readingMeaning.setText(varietyMeaning);
    // Set the drawables //
    try
    {
      // If the asset is missing, the IOException is swallowed and the popup shows only the text.
      InputStream stream = getAssets().open("lecturas/" + varietyImage);
      readingImage.setImageDrawable(Drawable.createFromStream(stream, null));
      stream.close();
    }
    catch(IOException e)
    {}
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
    // Music is stopped only when the top task's top activity is from another package or is still
    // this screen, so moving between this app's screens keeps it playing.
    Context context = getApplicationContext();
    ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
    List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);

    // getRunningTasks can return an empty list; then nothing is stopped.
    if(!runningTasks.isEmpty())
    {
      // Check to see if the top activity belongs to us //
      ComponentName topActivity = runningTasks.get(0).topActivity;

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
   * Whenever the activity starts we should start the service, UNLESS the user has turned it off.
   */
  @Override
  protected void onResume()
  {
    Intent intent = new Intent(this, BackgroundMusicService.class);
    SharedPreferences preferences = getSharedPreferences("MusicPreferences", MODE_PRIVATE);

    // Defaults to true, so music plays until "playMusic" has been stored as false, as
    // MusicToggleListener does.
    if(preferences.getBoolean("playMusic", true))
    {
      startService(intent);
    }
    super.onResume();
  }
}
