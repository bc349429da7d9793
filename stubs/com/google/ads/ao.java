// Stand-in for the ad SDK's ad request: it keeps the test devices it is given.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class ao
{
  /** The name that stands for the emulator as a test device. */
  public static final String a = "TEST_EMULATOR";

  private final Set<String> testDevices = new HashSet<String>();

  /** Adds a test device. */
  public void b(String device)
  {
    testDevices.add(device);
  }
}
