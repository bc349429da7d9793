// Stand-in for the ad SDK's ad request: it takes the test devices and, like the stand-in banner, fetches nothing.
package com.google.ads;

public class ao
{
  /** The name that stands for the emulator as a test device. */
  public static final String a = "TEST_EMULATOR";

  /** Takes a test device. */
  public void b(String device)
  {
  }
}
