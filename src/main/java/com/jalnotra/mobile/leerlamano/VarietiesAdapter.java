package com.jalnotra.mobile.leerlamano;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotra.mobile.leerlamano.model.Variety;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The VarietiesAdapter is the adapter for our ListView for the Varieties activity.
 *
 * @see com.jalnotra.mobile.leerlamano.Varieties
 */
final class VarietiesAdapter extends BaseAdapter
{
  private Varieties varieties;
  // The items //
  private ArrayList items;
  // The inflater //
  private LayoutInflater inflater;

  /**
   * items must hold Variety objects, because getView casts each one.
   */
  public VarietiesAdapter(Varieties varieties, Activity activity, ArrayList items)
  {
    this.varieties = varieties;
    this.items = items;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * The method returns the total number of items.
   *
   * @return the size of items array.
   */
  @Override
  public final int getCount()
  {
    return items.size();
  }

  /**
   * Return the item at an index.
   *
   * @param index the index.
   * @return the items at index.
   */
  @Override
  public final Object getItem(int index)
  {
    return items.get(index);
  }

  /**
   * The item id.
   *
   * @param index the index.
   * @return the item id
   */
  @Override
  public final long getItemId(int index)
  {
    // Every row reports id 0, so item ids cannot tell rows apart.
    return 0;
  }

  /**
   * This method returns the view that displays the item at the specified position in the data set.
   *
   * @param index       the index.
   * @param convertView the converted view.
   * @param parent      the supporting parent viewgroup.
   * @return the view item.
   */
  @Override
  public final View getView(int index, View convertView, ViewGroup parent)
  {
    // Holder one //
    ViewHolder viewHolder;

    // A recycled row already carries its ViewHolder in its tag, so inflation and findViewById run
    // only for new rows.
    if(convertView == null)
    {
      // We create an instance //
      viewHolder = new ViewHolder(this);

      // Inflate layout //
      convertView = inflater.inflate(R.layout.varities_row, null);

      viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_type);
      viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_palm_icon);

      // Set the tag //
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // Get the item at index //
    Variety item = (Variety) items.get(index);

    // Update the textview //
    viewHolder.textView.setText(item.getType());

    // Update the image //
    try
    {
      // The line id indexes Varieties.readings and must be within its bounds. For example, lineId
      // 1 reads "lecturas/" + readings[1] + "/" + image.
      InputStream stream = varieties.getAssets().open("lecturas/" + Varieties.readings[item.getLineId()] + "/" + item.getImage());
      viewHolder.imageView.setImageDrawable(Drawable.createFromStream(stream, null));
      stream.close();
    }
    catch(IOException e)
    {
      // A missing image is only logged; the recycled row keeps whatever drawable it showed before.
      e.printStackTrace();
    }

    return convertView;
  }
}
