/*
 * File subclass that adds a public length field starting at -1.
 */
package zip;

import java.io.File;

public final class SizedFile extends File {
  public long cachedLength = -1;

  public SizedFile(File parent, String child) {
    super(parent, child);
  }

}
