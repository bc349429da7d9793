// Stand-in for the ad SDK's banner view: it shows a plain grey bar and loads no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
  public AdView(Activity activity, as size, String adUnitId)
  {
    super(activity);
    setBackgroundColor(0xFF888888);
    setMinimumHeight(50);
  }

  /** Measures as a banner: the width that it is given and its own minimum height, not all the room offered. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  /** Takes the ad request; the stand-in fetches nothing. */
  public void a(ao request)
  {
  }

  /** Keeps the listener and calls its a() when the banner is clicked, as an ad taking the user away does. */
  public void a(final x listener)
  {
    setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        listener.a();
      }
    });
  }
}
