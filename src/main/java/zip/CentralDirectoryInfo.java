// Stands in for the zip reader's end-of-central-directory record: the directory's size and offset.
package zip;

/**
 * Both fields are public and mutable, with no check on sign or range.
 */
public class CentralDirectoryInfo {
    public long size;
    public long offset;
}
