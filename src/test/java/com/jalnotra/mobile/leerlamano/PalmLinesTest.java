/*
 * Walks from the home hand image into the palm-line pager, a line's detail, the line's readings
 * and one reading's detail. It checks text, image colours and navigation against the database the
 * app ships. Each screen is built from the intent the screen before it started, through Walk.
 * AsyncTask loading runs inline, so pages and lists are filled when setup returns. Images are
 * compared by the colour of pixel (1, 1) rather than by file name.
 */
package com.jalnotra.mobile.leerlamano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Palm lines, a line's detail, its readings and a reading's detail, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class PalmLinesTest
{
  @Before
  public void runLoadTasksInline()
  {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private static PalmLines openPalmLines()
  {
    Introduction intro = Walk.launch();
    intro.findViewById(R.id.imgV_manohome).performClick();
    return Walk.follow(intro, PalmLines.class);
  }

  private static View page(PalmLines lines, int position)
  {
    // Asks the adapter for each page directly, so pages the pager has not laid out can be checked
    // too. instantiateItem returns the page object, which here is the view.
    return (View) lines.viewPager.getAdapter().instantiateItem(lines.viewPager, position);
  }

  private static int colour(Drawable drawable)
  {
    // The cast means any drawable other than a BitmapDrawable fails the test with a
    // ClassCastException.
    return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
  }

  private static Varieties openReadings(PalmLines lines, int position)
  {
    // Taps the page at that position, follows to PalmLineDetail, then taps btn_varientes and
    // follows to Varieties. Position 0 is Life line and position 2 is Heart line.
    page(lines, position).performClick();
    PalmLineDetail detail = Walk.follow(lines, PalmLineDetail.class);
    detail.findViewById(R.id.btn_varientes).performClick();
    return Walk.follow(detail, Varieties.class);
  }

  private static String type(ListView list, int position)
  {
    // Passing no recycled view makes the adapter inflate a fresh row for that position.
    View row = list.getAdapter().getView(position, null, list);
    return ((TextView) row.findViewById(R.id.tv_type)).getText().toString();
  }

  @Test
  public void handOpensOnePagePerLineInIdOrderAndBackReturns()
  {
    PalmLines lines = openPalmLines();

    String[] names = {"Life line", "Head line", "Heart line", "Fate line"};
    // Expected pixel colours of each page's image, in the same order as the names.
    int[] colours = {0xffc62828, 0xff1565c0, 0xffad1457, 0xff2e7d32};
    assertEquals(names.length, lines.viewPager.getAdapter().getCount());
    // A positive height shows the pager was laid out, not just filled.
    assertTrue(lines.viewPager.getHeight() > 0);
    for (int i = 0; i < names.length; i++)
    {
      View page = page(lines, i);
      assertEquals(names[i], ((TextView) page.findViewById(R.id.tv_palm_line_text)).getText());
      assertEquals(colours[i], colour(page.findViewById(R.id.iv_palm_line_image).getBackground()));
    }
    // Jumps without animation to the last index, count − 1 = 3, which the pager must accept.
    lines.viewPager.setCurrentItem(names.length - 1, false);
    assertEquals(names.length - 1, lines.viewPager.getCurrentItem());

    lines.findViewById(R.id.btn_volver).performClick();
    // The back button must start Introduction with SINGLE_TOP and CLEAR_TOP set.
    assertEquals(Walk.BACK_FLAGS, Walk.started(lines, Introduction.class).getFlags());
  }

  @Test
  public void pageOpensItsLineDetailThatClosesOnTap()
  {
    PalmLines lines = openPalmLines();
    // Position 2 is the third line by id, Heart line.
    page(lines, 2).performClick();
    PalmLineDetail detail = Walk.follow(lines, PalmLineDetail.class);

    assertEquals("Heart line", Walk.text(detail, R.id.tv_palm_line_title));
    assertEquals("Runs across the top of the palm, below the fingers. It tells of feelings and love.",
        Walk.text(detail, R.id.tv_palm_line_information));
    // A tap anywhere on the outer layout must finish the detail screen.
    detail.findViewById(R.id.ll_palm_line_detail).performClick();
    assertTrue(detail.isFinishing());
  }

  @Test
  public void readingsListShowsOnlyThatLinesReadings()
  {
    Varieties life = openReadings(openPalmLines(), 0);

    assertEquals("Life line", Walk.text(life, R.id.tv_line_title));
    // Requires a dialog to have been created, and it must be dismissed once loading finishes.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    ListView list = life.varietiesList;
    // Life line shows three readings, while Heart line below shows two. Each list holds only its
    // own line's rows.
    assertEquals(3, list.getAdapter().getCount());
    assertTrue(list.getHeight() > 0);
    assertEquals("Long and deep", type(list, 0));
    assertEquals("Short", type(list, 1));
    assertEquals("Broken", type(list, 2));
    View row = list.getAdapter().getView(1, null, list);
    // Row 1, "Short", must show its reading icon.
    assertEquals(0xffff8a65, colour(((ImageView) row.findViewById(R.id.iv_palm_icon)).getDrawable()));

    Varieties heart = openReadings(openPalmLines(), 2);
    assertEquals(2, heart.varietiesList.getAdapter().getCount());
    assertEquals("Long", type(heart.varietiesList, 0));

    life.findViewById(R.id.btn_try_other_lines).performClick();
    assertEquals(Walk.BACK_FLAGS, Walk.started(life, PalmLines.class).getFlags());
  }

  @Test
  public void readingOpensItsMeaningAndImageThatCloseOnTap()
  {
    // Heart line's readings; item 1 is the second one.
    Varieties heart = openReadings(openPalmLines(), 2);
    shadowOf(heart.varietiesList).performItemClick(1);
    VarietiesDetailView detail = Walk.follow(heart, VarietiesDetailView.class);

    assertEquals("Feelings kept to oneself.", Walk.text(detail, R.id.tv_meaning));
    assertEquals(0xffba68c8, colour(((ImageView) detail.findViewById(R.id.iv_readings_image)).getDrawable()));
    detail.findViewById(R.id.ll_varities_outer).performClick();
    assertTrue(detail.isFinishing());
  }

  @Test
  public void readingWithoutIdOpensNothing()
  {
    Varieties life = openReadings(openPalmLines(), 0);
    // Appends a fourth row built from 0 and 1. The adapter is notified so position 3 exists before
    // the click.
    life.addVariety(0, 1, "Unknown", "long.png", "None");
    life.adapter.notifyDataSetChanged();

    // A click at position 3 with no view and row id 0 must start no activity.
    life.varietiesList.performItemClick(null, 3, 0);
    assertNull(shadowOf(life).getNextStartedActivity());
  }

  @Test
  @Config(qualifiers = "fr")
  public void languageWithoutDatabaseGetsTheEnglishOne()
  {
    // Deletes any database copy already at this path, so the screen under the fr qualifier must
    // set one up again.
    new File("data/data/com.jalnotra.mobile.leerlamano/databases/manos.sqlite").delete();
    PalmLines lines = Robolectric.buildActivity(PalmLines.class).setup().get();

    // The same four English lines as the default locale.
    assertEquals(4, lines.viewPager.getAdapter().getCount());
    assertEquals("Life line", ((TextView) page(lines, 0).findViewById(R.id.tv_palm_line_text)).getText());
  }
}
