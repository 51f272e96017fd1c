// Stand-in for Sophix (hot patch): the stub Application that would load the real one named by @SophixEntry.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
