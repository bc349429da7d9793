/*
 * Tests the background-music rules shared by every screen, and the ad banner's effect on the
 * music. Each test writes the app's "MusicPreferences" file, key playMusic, to set the music
 * choice before building a screen. It then inspects the services that screen started or stopped.
 * AsyncTask work runs inline so screens finish loading during setup. Whether a pause means the
 * user left the app is simulated by setting the ActivityManager's running tasks, whose top
 * activity the screens look at.
 */
package com.jalnotra.mobile.leerlamano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.LinearLayout;

import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Background music across the screens, and the ad banner that stops it. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest
{
  /**
   * The screens that must resume and pause music. DiscoverApps is listed here but not in
   * AD_SCREENS, so its banner is never checked.
   */
  private static final Class<?>[] MUSIC_SCREENS = {Introduction.class, PalmLines.class, PalmLineDetail.class,
      Varieties.class, VarietiesDetailView.class, Info.class, DiscoverApps.class};
  private static final Class<?>[] AD_SCREENS = {Introduction.class, PalmLines.class, PalmLineDetail.class,
      Varieties.class, VarietiesDetailView.class, Info.class};

  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Robolectric starts each test with a fresh application, so playMusic is absent unless a test
   * writes it.
   */
  private final SharedPreferences preferences = app.getSharedPreferences("MusicPreferences", Context.MODE_PRIVATE);

  @Before
  public void runLoadTasksInline()
  {
    // Runs AsyncTask work on the calling thread at once, so background loading is done when setup
    // returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private static boolean isMusic(Intent intent)
  {
    // Accepts null because getNextStartedService and getNextStoppedService return null when
    // nothing is queued. In that case the result is false.
    return intent != null && intent.getComponent().getClassName().equals(BackgroundMusicService.class.getName());
  }

  private static int background(Introduction intro)
  {
    // Identifies the speaker icon by resource id: altavoz for music on, altavoz_off for off.
    return shadowOf(intro.musicButton.getBackground()).getCreatedFromResId();
  }

  @SuppressWarnings("unchecked")
  private static ActivityController<Activity> build(Class<?> screen)
  {
    // The unchecked cast lets one loop build any screen class. setup runs create, start,
    // postCreate, resume and visible, so the screen's resume-time music decision has already
    // happened.
    return Robolectric.buildActivity((Class<Activity>) screen).setup();
  }

  /**
   * Replaces the running task list with one task whose top activity is the given component.
   */
  private void topTask(String packageName, String className)
  {
    RunningTaskInfo task = new RunningTaskInfo();
    task.topActivity = new ComponentName(packageName, className);
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
  }

  @Test
  public void buttonTogglesStoredChoiceIconAndService()
  {
    Introduction intro = Walk.launch();
    // Robolectric records started services for the whole application, so the launch's own start is
    // dropped first. After that, the later check sees only the second click's start.
    shadowOf(intro).clearStartedServices();

    intro.musicButton.performClick();
    // A default of true means this passes only if false was actually stored.
    assertFalse(preferences.getBoolean("playMusic", true));
    assertEquals(R.drawable.altavoz_off, background(intro));
    assertTrue(isMusic(shadowOf(intro).getNextStoppedService()));

    intro.musicButton.performClick();
    // A default of false here, so true must have been written by the second click.
    assertTrue(preferences.getBoolean("playMusic", false));
    assertEquals(R.drawable.altavoz, background(intro));
    assertTrue(isMusic(shadowOf(intro).getNextStartedService()));
  }

  @Test
  public void launchWithMusicOffShowsItOffAndStartsNothing()
  {
    preferences.edit().putBoolean("playMusic", false).commit();
    Introduction intro = Walk.launch();

    assertEquals(R.drawable.altavoz_off, background(intro));
    assertNull(shadowOf(intro).getNextStartedService());
  }

  @Test
  public void serviceLoopsTheTuneUntilDestroyed()
  {
    // Registers a 1000 ms duration and a zero preparation delay for the tune's resource URI.
    // ShadowMediaPlayer needs media info for a data source before it can use it.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
        + R.raw.spells_and_castles), new ShadowMediaPlayer.MediaInfo(1000, 0));
    // A one-element array lets the lambda hand back the player the service creates.
    MediaPlayer[] created = new MediaPlayer[1];
    ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

    // startCommand(0, 1) passes flags 0 and start id 1. The player must be playing and looping
    // right afterwards.
    BackgroundMusicService service = Robolectric.buildService(BackgroundMusicService.class).create().startCommand(0, 1).get();
    assertTrue(created[0].isPlaying());
    assertTrue(created[0].isLooping());

    // After onDestroy the player must be released, which is state END.
    service.onDestroy();
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
  }

  @Test
  public void everyScreenResumesMusicOnlyWhenItIsOn()
  {
    for (Class<?> screen : MUSIC_SCREENS)
    {
      // Music stored off: building the screen must start no service.
      preferences.edit().putBoolean("playMusic", false).commit();
      assertNull(screen.getName(), shadowOf(build(screen).get()).getNextStartedService());

      // Cleared preferences must count as music on, so the screen must start the service.
      preferences.edit().clear().commit();
      Activity on = build(screen).get();
      assertTrue(screen.getName(), isMusic(shadowOf(on).getNextStartedService()));
      // Started services are recorded application-wide, so without this clear the next screen's
      // music-off check would see this start.
      shadowOf(on).clearStartedServices();
    }
  }

  @Test
  public void everyScreenPausesMusicOnlyWhenTheUserLeavesTheApp()
  {
    for (Class<?> screen : MUSIC_SCREENS)
    {
      // This app's package on top stands for moving to another of its screens, so the pause must
      // not stop the music.
      topTask(app.getPackageName(), "Top");
      ActivityController<Activity> controller = build(screen).pause();
      assertNull(screen.getName(), shadowOf(controller.get()).getNextStoppedService());

      // Another package on top stands for leaving the app. The resume then pause must stop the
      // service.
      topTask("com.example.other", "Top");
      controller.resume().pause();
      assertTrue(screen.getName(), isMusic(shadowOf(controller.get()).getNextStoppedService()));

      // A platform that lists only this app's tasks still shows this screen on top.
      topTask(app.getPackageName(), screen.getName());
      controller.resume().pause();
      assertTrue(screen.getName(), isMusic(shadowOf(controller.get()).getNextStoppedService()));
    }
  }

  @Test
  public void musicStopsWhenIntroductionEndsAndWhenStoreOrWebPageStarts()
  {
    ActivityController<Introduction> intro = Robolectric.buildActivity(Introduction.class).setup();
    // finish comes before pause, so this pause belongs to the screen ending and must stop the
    // music even with no task list set.
    intro.get().finish();
    intro.pause();
    assertTrue(isMusic(shadowOf(intro.get()).getNextStoppedService()));
    // Destroying Introduction must stop the service again, recorded as a second stop.
    intro.stop().destroy();
    assertTrue(isMusic(shadowOf(intro.get()).getNextStoppedService()));

    for (Class<? extends Activity> screen : Arrays.asList(MarketViewController.class, WebViewController.class))
    {
      // Only create and start, with no resume, so the stop must already happen by then. An empty
      // url extra is enough.
      Activity started = Robolectric.buildActivity(screen, new Intent().putExtra("url", "")).create().start().get();
      assertTrue(screen.getName(), isMusic(shadowOf(started).getNextStoppedService()));
    }
  }

  @Test
  public void everyBannerStopsMusicWhenClicked()
  {
    for (Class<?> screen : AD_SCREENS)
    {
      // setup has resumed the screen, so its banner must already be in the ad area.
      Activity activity = build(screen).get();
      LinearLayout ads = (LinearLayout) activity.findViewById(R.id.adLinearLayout);
      assertEquals(screen.getName(), 1, ads.getChildCount());

      // Clicking the banner runs the listener the screen gave AdView, and that listener must stop
      // the music service.
      ads.getChildAt(0).performClick();
      assertTrue(screen.getName(), isMusic(shadowOf(activity).getNextStoppedService()));
    }
  }
}
