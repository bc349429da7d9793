/*
 * Immutable value for one reading of a palm line. It holds its own id, the id of the line it
 * belongs to, a type label, an image file name and its meaning text. Nothing can change after
 * construction.
 */
package com.jalnotra.mobile.leerlamano.model;

/**
 * One reading of a palm line, as read from a row of the lecturas table.
 */
public final class Variety
{
  // The reading id //
  private final int id;
  // The id of the palm line the reading belongs to //
  private final int lineId;
  // The reading type //
  private final String type;
  // The image name in the line's folder under "lecturas/" //
  private final String image;
  // The meaning of the reading //
  private final String meaning;

  /**
   * Arguments are stored unchecked. Nothing here confirms that lineId matches an existing line.
   */
  public Variety(int id, int lineId, String type, String image, String meaning)
  {
    this.id = id;
    this.lineId = lineId;
    this.type = type;
    this.image = image;
    this.meaning = meaning;
  }

  public int getId()
  {
    return id;
  }

  public int getLineId()
  {
    return lineId;
  }

  public String getType()
  {
    return type;
  }

  public String getImage()
  {
    return image;
  }

  public String getMeaning()
  {
    return meaning;
  }
}
