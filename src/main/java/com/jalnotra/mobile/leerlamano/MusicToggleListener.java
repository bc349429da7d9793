package com.jalnotra.mobile.leerlamano;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Toggles background music and stores the choice under "playMusic".
 */
final class MusicToggleListener implements View.OnClickListener
{
  private Introduction introduction;

  MusicToggleListener(Introduction introduction)
  {
    this.introduction = introduction;
  }

  /**
   * Whenever the music button has been toggled, start and stop the music service.
   * @param v the clicked view.
   */
  @Override
  public final void onClick(View v)
  {
    // Now we have to toggle the music on/off or off/on //
    SharedPreferences.Editor editor = introduction.preferences.edit();

    // Now let's start/stop the musicservice and toggle button graphics//
    if(introduction.musicOn)
    {
      // Turning music off stores false, swaps the button image and stops the service straight
      // away.
      editor.putBoolean("playMusic", false);
      introduction.musicButton.setBackgroundResource(R.drawable.altavoz_off);
      introduction.stopService(introduction.serviceIntent);
    }
    else
    {
      editor.putBoolean("playMusic", true);
      introduction.musicButton.setBackgroundResource(R.drawable.altavoz);
      introduction.startService(introduction.serviceIntent);
    }
    // commit writes synchronously, so the read below already sees the new value.
    editor.commit();
    // musicOn is re-read from preferences so it always matches what was just stored.
    introduction.musicOn = introduction.preferences.getBoolean("playMusic", true);
  }
}
