package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.model.PalmLine;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The PalmLinesPagerAdapter serves as an image representation of the palm lines section of the application.
 *
 * @see com.jalnotra.mobile.leerlamano.PalmLines
 */
final class PalmLinesPagerAdapter extends PagerAdapter
{
  // The activity //
  final PalmLines palmLines;
  // The array of items //
  private ArrayList items;
  // The inflater //
  private LayoutInflater inflater;

  /**
   * items must hold PalmLine objects; there is one page per item.
   */
  public PalmLinesPagerAdapter(PalmLines palmLines, Activity activity, ArrayList items)
  {
    this.palmLines = palmLines;
    this.items = items;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Returns the number of pages.
   *
   * @return the number of pages.
   */
  @Override
  public final int getCount()
  {
    return items.size();
  }

  // This method instantiates the page for the position on the view//
  @Override
  public final Object instantiateItem(View collection, int position)
  {
    // Inflates the view //
    View rowView = inflater.inflate(R.layout.palm_line_row, null);

    // Each call inflates a fresh page, so pages are not recycled.
    ImageView imageView = (ImageView) rowView.findViewById(R.id.iv_palm_line_image);
    TextView textView = (TextView) rowView.findViewById(R.id.tv_palm_line_text);

    // PalmLine object //
    PalmLine line = (PalmLine) items.get(position);

    // Try and load the images //
    try
    {
      // A missing asset in "lineas/" leaves the page with no background image.
      InputStream stream = palmLines.getAssets().open("lineas/" + line.getImage());
      Drawable imageDrawable = Drawable.createFromStream(stream, null);
      stream.close();
      imageView.setBackgroundDrawable(imageDrawable);
    }
    catch(IOException e)
    {}

    // Attaches a click listener to the row view //
    rowView.setOnClickListener(new PalmLineClickListener(this, line));

    // A bit of text //
    textView.setText(line.getLine());

    ((ViewPager) collection).addView(rowView, 0);

    // Return the view as an object //
    return rowView;
  }

  /**
   * The page object is the view itself, so reference identity is enough to match them.
   */
  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    return (view == object);
  }


  // Removes a view from the container //
  @Override
  public final void destroyItem(View collection, int position, Object view)
  {
    ((ViewPager) collection).removeView((View) view);
  }
}
