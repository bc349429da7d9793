package com.jalnotra.mobile.leerlamano;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views in the row's tag, so getView skips findViewById on recycled rows.
 */
final class ViewHolder
{
  // The text view //
  TextView textView;
  // The image //
  ImageView imageView;

  // The adapter //
  private VarietiesAdapter adapter;

  /**
   * Default constructor
   *
   * @param adapter the adapter that owns this holder.
   */
  ViewHolder(VarietiesAdapter adapter)
  {
    this.adapter = adapter;
  }
}
