/*
 * Receives the outcome of a resource provider model fetch and turns either outcome into a
 * background recheck of local models. It holds the manager, the requested names and the listener
 * for the runnables it queues on AsyncTask's default executor: success queues
 * ModelCheckFallbackRunnable, a response queues ModelCheckRunnable.
 */
package com.bytedance.speech;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.effect.TaskCallback;
import com.bytedance.speech.speechengine.SpeechResourceManager;

public class ModelCheckCallback implements ResultCallback<String[]> {
    public final ModelResourceManager manager;
    public final String[] models;
    public final SpeechResourceManager.CheckResouceUpdateListener listener;

    public ModelCheckCallback(ModelResourceManager manager, String[] models, SpeechResourceManager.CheckResouceUpdateListener listener) {
        this.manager = manager;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String[] result) {
        AsyncTask.execute(new ModelCheckFallbackRunnable(this));
    }

    @Override
    public void onResponse(@Nullable String[] result, @NonNull TaskCallback task) {
        AsyncTask.execute(new ModelCheckRunnable(this));
    }
}
