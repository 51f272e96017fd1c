/*
 * Runs off the calling thread after a successful fetch and adds each requested model that is not
 * usable locally to the manager's shared pending list once.
 */
package com.bytedance.speech;

public class ModelCheckFallbackRunnable implements Runnable {
    public final ModelCheckCallback callback;

    public ModelCheckFallbackRunnable(ModelCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Check if local model resources are available.
        for (String model : callback.models) {
            if (!callback.manager.checkResourceDownload(model)) {
                if (!callback.manager.pendingModels.contains(model)) {
                    callback.manager.pendingModels.add(model);
                }
            }
        }
        // True means something is pending, counting names left from earlier checks, not only this
        // batch.
        callback.listener.onCheckResult(!callback.manager.pendingModels.isEmpty());
    }
}
