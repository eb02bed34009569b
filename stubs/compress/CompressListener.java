// Part of the stand-in for the image compression library the app calls as compress.* (a Luban-style
// compressor), which no registry here serves. All callbacks arrive on the main thread; onSuccess once per path.
package compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
