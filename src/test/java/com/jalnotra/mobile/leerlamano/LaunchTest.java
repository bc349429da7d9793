/*
 * Builds the Introduction screen through Walk.launch with no stored music choice and checks it
 * right after startup. Its four entry views must exist. The music button must show the speaker-on
 * drawable. BackgroundMusicService must be the started service. The ad area must hold exactly one
 * AdView.
 */
package com.jalnotra.mobile.leerlamano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: its launcher, Introduction, comes up with its views, music and banner. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
  @Test
  public void introductionOpensWithMusicOnAndBanner()
  {
    Introduction intro = Walk.launch();

    assertNotNull(intro.findViewById(R.id.imgV_manohome));
    assertNotNull(intro.findViewById(R.id.btn_logo_er));
    assertNotNull(intro.findViewById(R.id.btn_info));
    assertNotNull(intro.findViewById(R.id.tv_discover_app));
    // getCreatedFromResId names the drawable resource the background came from, so the icon is
    // compared by id rather than by pixels.
    assertEquals(R.drawable.altavoz, shadowOf(intro.musicButton.getBackground()).getCreatedFromResId());
    // getNextStartedService also removes this intent from the recorded queue.
    Intent started = shadowOf(intro).getNextStartedService();
    assertEquals(BackgroundMusicService.class.getName(), started.getComponent().getClassName());
    LinearLayout ads = (LinearLayout) intro.findViewById(R.id.adLinearLayout);
    assertEquals(1, ads.getChildCount());
    // Exact class equality, so a subclass of AdView in the banner slot would fail.
    assertEquals(AdView.class, ads.getChildAt(0).getClass());
  }
}
