/*
 * Finds a ZIP file's end-of-central-directory record by scanning backward from the end, then
 * returns the central directory's size and start offset.
 */
package zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public abstract class ZipEocdReader {
  public static CentralDirectoryInfo readEndOfCentralDirectory(RandomAccessFile raf) throws IOException {

    // 22 bytes is the smallest EOCD record, so the scan starts there.
    long offset = raf.length() - 22;
    if (offset < 0) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // A ZIP comment holds at most 65,535 bytes, so the scan stops 64 KiB before the first
    // candidate or at the start of the file.
    long stopPosition = Math.max(0L, offset - 0x10000);
    // The signature is byte-swapped because readInt is big-endian and ZIP is little-endian.
    int value = Integer.reverseBytes(0x06054b50);


    do {
      raf.seek(offset);
      if (raf.readInt() == value) {
        CentralDirectoryInfo eocd=new CentralDirectoryInfo();
        raf.skipBytes(2); // diskNumber;
        raf.skipBytes(2); // diskWithCentralDirectoryStart;
        raf.skipBytes(2); // numEntries;
        raf.skipBytes(2); // numEntries;
        // The mask treats these 32-bit little-endian fields as unsigned.
        eocd.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        eocd.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        return eocd;
      }
      offset--;
    } while (offset >= stopPosition);

    throw new ZipException("End Of Central Directory signature not found");
  }
}
