package app.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LibraryLoader {
    // Guards against concurrent loads; reset once loading has finished.
    private static AtomicBoolean loaded = new AtomicBoolean(false);

    public static synchronized void load(String libName) {
        // Only the caller that flips the flag loads; a call arriving mid-load waits for it to
        // finish, and the flag is cleared after so later calls load again.
        if (loaded.compareAndSet(false, true)) {
            System.loadLibrary(libName);
            loaded.set(false);
        }
    }
}
