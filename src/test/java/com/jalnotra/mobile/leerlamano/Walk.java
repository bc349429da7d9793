/*
 * Moves between screens as a user would. launch builds Introduction. After a tap, started reads
 * the intent that screen queued and checks its target class. follow builds that class from the
 * same intent, so its extras carry over. Each call to started consumes one queued intent.
 */
package com.jalnotra.mobile.leerlamano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Walks the app as a user does: each screen is built from the intent that the one before started. */
final class Walk
{
  /** The flags of a back button: return to the screen below, finishing those above it. */
  static final int BACK_FLAGS = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;

  static Introduction launch()
  {
    return Robolectric.buildActivity(Introduction.class).setup().get();
  }

  /** The screen that the last tap on {@code from} started, checked to be of the given type. */
  static <T extends Activity> T follow(Activity from, Class<T> type)
  {
    // Building from the recorded intent lets the new screen read the extras the tap put in it.
    return Robolectric.buildActivity(type, started(from, type)).setup().get();
  }

  static Intent started(Activity from, Class<?> type)
  {
    Intent next = shadowOf(from).getNextStartedActivity();
    // Fails with the expected class name if another screen was started. If nothing was started,
    // next is null and this throws NullPointerException.
    assertEquals(type.getName(), next.getComponent().getClassName());
    return next;
  }

  static String text(Activity activity, int id)
  {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
