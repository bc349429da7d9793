// Stand-in for the ad SDK's ad size: only the banner size that the app asks for.
package com.google.ads;

public class as
{
  /** The banner size. */
  public static final as a = new as();
}
