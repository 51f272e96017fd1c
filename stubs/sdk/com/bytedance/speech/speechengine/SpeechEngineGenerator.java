// Stand-in for the ByteDance speech engine SDK: hands out engines; the environment needs no set-up.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }

    public static boolean PrepareEnvironment(Context context, Application application) {
        return context != null;
    }
}
