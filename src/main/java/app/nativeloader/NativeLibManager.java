/*
 * Loads a native library once per process. It tries the system loader first; if that throws
 * UnsatisfiedLinkError, it copies the library out of the installed APK into a private folder under
 * the app's files directory and loads it from there by absolute path. loadLibrary drives the flow:
 * getLibFile and getLibDir build the target path, extractLibrary unzips the matching lib/<abi>/
 * entry, and the static loadedLibs list records names that loaded so later calls return at once.
 * loadLibrary is synchronized on the class, so calls to it never touch that shared list at the
 * same time.
 */
package app.nativeloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import util.FileUtil;

public class NativeLibManager {
    private static final String libDirName = "libso";
    /**
     * Names passed to loadLibrary that loaded by either route; a name is added only after a load
     * call returns without throwing.
     */
    private static List<String> loadedLibs = new ArrayList<>();

    private static File getLibFile(Context context, String libName) {
        // mapLibraryName adds the platform prefix and suffix, so on Android "foo" becomes
        // "libfoo.so" and the result is <filesDir>/libso/libfoo.so, or null when getLibDir finds
        // no directory.
        String fileName = System.mapLibraryName(libName);
        File libDir = getLibDir(context);
        return libDir != null ? new File(libDir, fileName) : null;
    }

    private static File getLibDir(Context context) {
        // Returns null when there is no context or files directory, and then loadLibrary gives up
        // after the system loader fails; otherwise the folder is created on first use so
        // extraction has somewhere to write.
        if (context != null && context.getFilesDir() != null) {
            File libDir = new File(context.getFilesDir(), libDirName);
            if (!libDir.exists()) {
                FileUtil.makeDirs(libDir.getAbsolutePath());
            }

            return libDir;
        } else {
            return null;
        }
    }

    // Falls back to extracting the library from the APK when the system loader cannot find it.
    public static synchronized boolean loadLibrary(Context context, String libName) {
        // A name already recorded returns true without calling the loader again.
        if (loadedLibs.contains(libName)) {
            return true;
        }
        try {
            System.loadLibrary(libName);
            loadedLibs.add(libName);
        } catch (UnsatisfiedLinkError e) {
            // The system lookup failed, so fall back to a private copy; with no target path there
            // is nowhere to extract to.
            File libFile = getLibFile(context, libName);
            if (libFile == null) {
                return false;
            }

            // Any earlier copy is deleted so the file is rewritten from the APK before each
            // fallback load.
            if (libFile.exists()) {
                libFile.delete();
            }

            // extractLibrary returns null on success and a message otherwise; a message means the
            // copy cannot be used and the call reports false.
            String error = extractLibrary(context, libName, libFile);
            if (error != null) {
                StringBuilder message = new StringBuilder();
                message.append(e.getMessage());
                message.append("[");
                message.append(error);
                message.append("]");
                return false;
            }

            try {
                // Loads by absolute path, bypassing the library search path; the name is recorded
                // only if this succeeds.
                System.load(libFile.getAbsolutePath());
                loadedLibs.add(libName);
            } catch (Throwable loadError) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    // Copies the library out of the APK's lib/<abi>/ folder; returns an error message, or null on success.
    private static String extractLibrary(Context context, String libName, File target) {
        FileOutputStream output = null;
        InputStream input = null;
        ZipFile apk = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            apk = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
            // The first lookup uses the device's primary ABI, e.g. lib/arm64-v8a/libfoo.so.
            String abi = Build.CPU_ABI;
            ZipEntry entry = apk.getEntry("lib/" + abi + "/" + System.mapLibraryName(libName));
            if (entry == null) {
                // Retry with the ABI name cut at its first '-'.
                int dashIndex = abi.indexOf('-');
                // For "arm64-v8a" dashIndex is 5 and the retry path is lib/arm64/libfoo.so; with
                // no dash (-1) or a dash at index 0 the full ABI is kept, so the retry looks up
                // the same path again.
                String entryPath = "lib/" + abi.substring(0, dashIndex <= 0 ? abi.length() : dashIndex) + "/"
                        + System.mapLibraryName(libName);
                entry = apk.getEntry(entryPath);
                if (entry == null) {
                    return "Library entry not found:" + entryPath;
                }
            }
            target.createNewFile();
            input = apk.getInputStream(entry);
            output = new FileOutputStream(target);
            // Copies in 16 KiB chunks; read returns -1 at end of stream, and a result of 0 also
            // ends the loop.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            // 493 is mode 0755
            FileUtil.chmod(target.getAbsolutePath(), 493);
            return null;
        } catch (Throwable e) {
            // Any throwable from opening the APK, copying or chmod is turned into its message for
            // the caller.
            return e.getMessage();
        } finally {
            // Closes in reverse order of opening, whether the copy succeeded or not; each may
            // still be null if an earlier step threw.
            FileUtil.closeQuietly(output);
            FileUtil.closeQuietly(input);
            FileUtil.closeZipFile(apk);
        }
    }
}
