/*
 * Checks ZipEocdReader.readEndOfCentralDirectory against a zip written by ZipOutputStream and
 * against files that are not zips. read opens each file read-only and closes it after the call,
 * even when the call throws.
 */
package zip;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipEocdReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CentralDirectoryInfo read(File file) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            return ZipEocdReader.readEndOfCentralDirectory(raf);
        }
    }

    @Test
    public void readsCentralDirectoryOfRealZip() throws Exception {
        File file = tmp.newFile("a.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.setComment("comment");
            for (String name : new String[] {"one.bin", "two.bin"}) {
                zip.putNextEntry(new ZipEntry(name));
                // Each entry holds 300 zero bytes, compressed to a size the test does not fix, so
                // the directory's end is checked against the file length instead of a fixed
                // offset.
                zip.write(new byte[300]);
            }
        }
        CentralDirectoryInfo info = read(file);
        // Each entry has a 46-byte directory header plus its 7-character name; the directory ends
        // where the 22-byte record and the comment begin.
        assertEquals(2 * (46 + 7), info.size);
        assertEquals(file.length() - 22 - 7, info.offset + info.size);
    }

    @Test
    public void rejectsShortFileAndFileWithoutRecord() throws Exception {
        // The empty file is shorter than the 22-byte record; the 100-byte file is long enough but
        // holds no record signature.
        File shortFile = tmp.newFile("short");
        File noRecord = tmp.newFile("plain");
        try (FileOutputStream out = new FileOutputStream(noRecord)) {
            out.write(new byte[100]);
        }
        assertThrows(ZipException.class, () -> read(shortFile));
        assertThrows(ZipException.class, () -> read(noRecord));
    }
}
