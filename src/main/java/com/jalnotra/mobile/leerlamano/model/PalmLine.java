/*
 * Immutable value for one palm line: its id, name, description text and image file name. Every
 * field is set once in the constructor and only read afterwards.
 */
package com.jalnotra.mobile.leerlamano.model;

/**
 * One palm line, as read from a row of the lineas table.
 */
public final class PalmLine
{
  // The line id //
  private final int id;
  // The line name //
  private final String line;
  // The information about the line //
  private final String information;
  // The image name in the assets folder "lineas/" //
  private final String image;

  /**
   * No argument is checked, so null strings are stored as given.
   */
  public PalmLine(int id, String line, String information, String image)
  {
    this.id = id;
    this.line = line;
    this.information = information;
    this.image = image;
  }

  public int getId()
  {
    return id;
  }

  public String getLine()
  {
    return line;
  }

  public String getInformation()
  {
    return information;
  }

  public String getImage()
  {
    return image;
  }
}
