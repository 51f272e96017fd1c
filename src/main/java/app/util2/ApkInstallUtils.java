/*
 * Helpers for app updates: read this app's own version name, compare dotted version strings by
 * their numbers, hand an APK to the system installer, and open the per-app "install unknown apps"
 * settings page. The last three public methods only delegate to the first ones, unchanged.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.files.AssetReader;

import java.io.File;
import java.util.List;

public class ApkInstallUtils {
    /**
     * Looks up this package's own PackageInfo. On any exception it prints the stack trace and
     * returns a fixed Chinese text instead of a version, so callers get a non-null string either
     * way.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }

    /**
     * Returns 0, 1 or -1 by comparing the dot-separated parts as integers, not as text. For
     * example "1.10" vs "1.9" gives 10-9=1, so the result is 1. A part that is not a number throws
     * NumberFormatException, and a null version1 throws NullPointerException at equals.
     */
    public static int compareVersions(String version1, String version2) {
        // Equal strings return at once, without parsing any part.
        if (version1.equals(version2)) {
            return 0;
        }

        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.min(parts1.length, parts2.length);
        int i = 0;
        int diff = 0;
        while (i < length) {
            diff = Integer.parseInt(parts1[i]) - Integer.parseInt(parts2[i]);
            if (diff != 0) {
                break;
            }
            i++;
        }

        if (diff == 0) {
            while (i < parts1.length) {
                if (Integer.parseInt(parts1[i]) > 0) {
                    return 1;
                }
                i++;
            }

            while (i < parts2.length) {
                if (Integer.parseInt(parts2[i]) > 0) {
                    return -1;
                }
                i++;
            }

            return 0;
        }

        return diff > 0 ? 1 : -1;
    }//比较版本号

    /**
     * Builds a VIEW intent with the APK MIME type and the URI from AssetReader.getUri. It grants
     * URI access to each package that can handle the intent, then starts it only if some activity
     * resolves. Any Throwable is swallowed, and a long toast suggests updating through an app
     * market instead.
     */
    public static void installApk(Context context, @NonNull String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            final File file = new File(filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(AssetReader.getUri(filePath), "application/vnd.android.package-archive");
            // Each matching activity's package gets read and write grants on the URI, so the
            // installer can open the file.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                    context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    AssetReader.getUri(filePath),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            // When no activity resolves, nothing is started and no toast is shown.
            if (list.size() > 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            ToastUtils.showLongToast("安装更新失败，可前往应用市场更新");
        }
    }

    //打开允许安装未知来源应用的设置页
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestInstallPermission(Activity activity,int code) {
        // The "package:" URI limits the settings page to this app. The activity gets the outcome
        // in onActivityResult under the given request code.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        activity.startActivityForResult(intent,code);
    } //8.0需要用户授权开启允许安装未知来源程序,

    public static String getVersionName(Context context) {
        return getAppVersionName(context);
    }

    public static int compareVersion(String version1, String version2) {
        return compareVersions(version1, version2);
    }

    public static void install(Context context, @NonNull String filePath) {
        installApk(context, filePath);
    }
}
