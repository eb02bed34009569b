// Part of the stand-in for the image compression library the app calls as compress.* (a Luban-style
// compressor), which no registry here serves. Decides which paths are compressed; others are passed on as they are.
package compress;

public interface CompressFilter {
    boolean accept(String path);
}
