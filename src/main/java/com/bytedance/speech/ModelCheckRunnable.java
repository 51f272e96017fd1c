/*
 * Queued when the fetch delivers a response, it does the fallback runnable's work: each requested
 * model not usable locally joins pendingModels once, then the listener hears whether anything is
 * pending.
 */
package com.bytedance.speech;

public class ModelCheckRunnable implements Runnable {
    public final ModelCheckCallback callback;

    public ModelCheckRunnable(ModelCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Check if local model resources are available.
        for (String model : callback.models) {
            // checkResourceDownload may extract an archive here as a side effect.
            if (!callback.manager.checkResourceDownload(model)) {
                if (!callback.manager.pendingModels.contains(model)) {
                    callback.manager.pendingModels.add(model);
                }
            }
        }
        callback.listener.onCheckResult(!callback.manager.pendingModels.isEmpty());
    }
}
