/*
 * Manages speech model archives: it initializes an effect engine with device and app settings,
 * asks a resource provider for archives of one resource type, and extracts each into a per-model
 * directory under resourceDir. The TTS language and voice setters turn names into prefixed model
 * names; the check methods compare them with what is on disk and collect missing ones in
 * pendingModels, which fetchResource downloads and then clears. The ModelCheck runnables also fill
 * pendingModels from background threads. initResourceManager must run before the list and check
 * methods, since it creates the lists and the engine the provider calls need.
 */
package com.bytedance.speech;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import effect.DefaultJsonConverter;
import effect.DefaultNetworkClient;
import effect.EffectEngine;
import app.effect.JsonHelper;
import app.effect.TaskCallback;
import com.bytedance.speech.speechengine.SpeechResourceManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import resource.ResourceProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ModelResourceManager implements SpeechResourceManager {
    /**
     * Eagerly created instance returned by getInstance; callers using it share every field below,
     * including pendingModels.
     */
    public static final ModelResourceManager INSTANCE = new ModelResourceManager();

    // Model resource parameter
    public int resourceType = 2667;
    /**
     * Root for extracted models, each at resourceDir + "/" + modelName; set on every
     * initResourceManager call.
     */
    public String resourceDir;
    /**
     * Key into defaultVersions when the engine is initialized; a name that is not a key falls back
     * to the tts version.
     */
    public String engineName = "";
    public String deviceId = "";
    public String appId = "";
    public String appVersion = "";
    /**
     * Chooses the ONLINE or TEST model file environment at initialization.
     */
    public boolean useOnlineModel = true;
    public List<String> ttsVoiceModels;
    public List<String> ttsLanguageModels;
    /**
     * Model names found missing or not extractable; filled by the check methods and the ModelCheck
     * runnables, cleared after a successful fetchResource.
     */
    public List<String> pendingModels;

    /**
     * SDK version per engine name, read once by initResourceManager.
     */
    public final Map<String, String> defaultVersions = new HashMap<String, String>() {{
        put("tts", "1.1.7");
        put("asr", "1.0.3");
    }};

    /**
     * Prepended to every TTS model name and removed again when getResourcePath() reports voice
     * names.
     */
    public final String ttsResourcePrefix = "aispeech_tts_";

    public ModelResourceManager() {
    }

    public static ModelResourceManager getInstance() {
        return INSTANCE;
    }

    private String stripScheme(String fullPath) {
        int i = fullPath.indexOf("://");
        if (i >= 0) {
            return fullPath.substring(i + 3);
        }
        return "";
    }

    private void checkModelUpdates(String[] models, final CheckResouceUpdateListener listener) {
        // Without an initialized engine the provider cannot be asked, so the listener hears false
        // (nothing pending) at once.
        if (!EffectEngine.isInitialized()) {
            listener.onCheckResult(false);
            return;
        }
        String[] modelList = {
                "123189327619287461290782431488372412983472149837214"
        };
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        // The callback rechecks the given models on disk once the provider answers, filling
        // pendingModels before reporting.
        resourceProvider.fetchModels(resourceType, modelList, new ModelCheckCallback(this, models, listener));
    }

    private void downloadModels(String[] models, final FetchResourceListener listener) {
        new StringBuilder().append("There are ").append(models.length).append(" models need to be download. ");
        // Failure goes to the listener instead of being thrown when initialization has not run.
        if (!EffectEngine.isInitialized()) {
            listener.onFailed("Resource manager has not initialized.");
            return;
        }
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        resourceProvider.fetchModels(resourceType, models, new ResultCallback<String[]>() {
            @Override
            public void onSuccess(String[] modelPaths) {
                // Deletion and extraction run on AsyncTask's default executor, off the thread that
                // delivered the provider result.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        String errorMessage = "";
                        boolean ok = true;
                        // Models are handled in order and the loop stops at the first failure, so
                        // earlier models stay replaced and later ones untouched.
                        for (String name : models) {
                            new StringBuilder().append("Download model: ").append(name).append(" Path: ").append(resourceDir);
                            ResourceProvider resourceProvider = ResourceProvider.getInstance();
                            // The archive path is looked up again for each name rather than taken
                            // from modelPaths.
                            String compressPath = resourceProvider.getModelPath(resourceType, name);
                            if (compressPath == null || compressPath.equals("asset://not_found") || compressPath.equals("asset://md5_error")) {
                                ok = false;
                                errorMessage = "Failed to find valid model.";
                                break;
                            }
                            String compressPathStripped = stripScheme(compressPath);
                            String destination = resourceDir + "/" + name;
                            // Old contents are removed first so files dropped from a new archive
                            // do not linger; a missing directory counts as cleared.
                            if (!deleteRecursively(new File(destination))) {
                                ok = false;
                                errorMessage = "Failed to clear old models.";
                                break;
                            }
                            if (!unzipModel(new File(compressPathStripped), new File(destination))) {
                                new StringBuilder().append("Unarchive mode ").append(name).append(" failed!");
                                ok = false;
                                errorMessage = "Failed to unzip models.";
                                break;
                            }
                        }
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(errorMessage);
                        }
                    }
                });
            }

            @Override
            public void onResponse(@Nullable String[] result, @NonNull TaskCallback taskCallback) {
                // The provider reported a problem; its error message goes straight to the listener
                // and nothing is extracted.
                listener.onFailed(taskCallback.getErrorMessage());
            }
        });
    }

    /**
     * Deletes children before the directory itself because File.delete fails on a non-empty
     * directory; null or missing counts as success. Returns false at the first entry that cannot
     * be removed, leaving the rest in place.
     */
    private boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            // listFiles gives null on an I/O error; the children are then skipped and the final
            // delete decides the result.
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    if (!deleteRecursively(subFile)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Extracts the archive's entries under destination and returns true only when the entry list
     * is read to its end; a rejected entry, a directory failure or an exception leaves status
     * false and stops, possibly after some files were written.
     */
    private boolean unzipModel(File compressPath, File destination) {
        ZipInputStream zipInputStream = null;
        boolean status = false;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(compressPath)));
            ZipEntry zipEntry;
            // One 8 KB buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            while (true) {
                zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    status = true;
                    break;
                }
                File file = new File(destination, zipEntry.getName());
                // Reject entries that would be written outside the destination directory.
                String destinationPath = destination.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // Canonical paths resolve .. and links: with destination /m/a, an entry ../x
                // becomes /m/x, which neither equals /m/a nor starts with /m/a/, so extraction
                // stops with false. The separator suffix keeps a sibling such as /m/ab from
                // passing as inside /m/a.
                if (!filePath.equals(destinationPath) && !filePath.startsWith(destinationPath + File.separator)) {
                    status = false;
                    break;
                }
                // A directory entry is created itself, a file entry needs its parent; this also
                // creates destination on the first entry.
                File dir = zipEntry.isDirectory() ? file : file.getParentFile();
                String dirPath = dir == null ? "" : dir.getAbsolutePath();
                // mkdirs is tried only when the directory is missing; a null parent or failed
                // creation ends extraction.
                if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                    new StringBuilder().append("Failed to ensure directory: ").append(dirPath);
                    status = false;
                    break;
                }
                if (zipEntry.isDirectory()) {
                    continue;
                }
                // An existing file at this path is truncated and overwritten.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    while (true) {
                        // ZipInputStream.read returns only the current entry's bytes and -1 at its
                        // end, so each file gets exactly its own data.
                        int count = zipInputStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, count);
                    }
                } catch (FileNotFoundException ex) {
                    status = false;
                    break;
                } finally {
                    // The output file is closed even when a write throws; that IOException then
                    // reaches the outer catch.
                    fileOutputStream.close();
                }
            }
        } catch (FileNotFoundException ex) {
            // Status stays false.
        } catch (IOException ex) {
            // Status stays false.
        } catch (NullPointerException ex) {
            // Status stays false.
        } finally {
            try {
                if (zipInputStream != null)
                    zipInputStream.close();
            } catch (Exception ex) {
                // Closing errors are ignored.
            }
        }
        new StringBuilder().append("Decompress model status: ").append(status);
        return status;
    }

    @Override
    public boolean checkResourceDownload(String name) {
        new StringBuilder().append("CheckResourceDownload: ").append(name);
        if (!EffectEngine.isInitialized()) {
            return false;
        }

        // Look up the archive path of the model resource.
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        String compressPath = resourceProvider.getModelPath(resourceType, name);
        if (compressPath == null || compressPath.equals("asset://not_found") || compressPath.equals("asset://md5_error")) {
            new StringBuilder().append("Failed to find valid model under: ").append(compressPath);
            return false;
        }

        // Check if the model resource is already unzipped.
        File destPath = new File(resourceDir + "/" + name);
        if (!destPath.exists()) {
            String cp = stripScheme(compressPath);
            // Try to unzip model file.
            if (!unzipModel(new File(cp), destPath)) {
                new StringBuilder().append("Unarchive mode ").append(name).append(" failed!");
                return false;
            }
        }

        return true;
    }

    @Override
    public void checkResourceUpdate(String name, CheckResouceUpdateListener listener) {
        // Wraps the single name so it takes the same path as the list check.
        String[] models = {name};
        checkModelUpdates(models, listener);
    }

    @Override
    public void fetchResource(final FetchResourceListener listener) {
        // The no-argument check also refills pendingModels with every configured model that is not
        // usable.
        boolean isResourceReady = checkResourceDownload();
        // Return immediately if the resources are already ready.
        if (isResourceReady) {
            listener.onSuccess();
            return;
        }

        // Try fetch models if resources are not downloaded already.
        String[] models = new String[pendingModels.size()];
        downloadModels(pendingModels.toArray(models), new FetchResourceListener() {
            @Override
            public void onSuccess() {
                // Clear pending model list after all required models are ready.
                pendingModels.clear();
                listener.onSuccess();
            }
            @Override
            public void onFailed(String err) {
                // On failure pendingModels is kept, so a later fetchResource retries the same
                // names.
                listener.onFailed(err);
            }
        });
    }

    @Override
    public void fetchResourceByName(final String name, final FetchResourceListener listener) {
        String[] models = {name};
        // Downloads and re-extracts the named model even when it is already on disk, and leaves
        // pendingModels untouched.
        downloadModels(models, listener);
    }

    @Override
    public String getResourcePath(String name) {
        // Only builds the path; it does not check that the model exists.
        return resourceDir + "/" + name;
    }

    @Override
    public boolean initResourceManager(Context context, String deviceId, String appId,
                                       String appVersion, boolean useOnlineModel, String modelDirPath) {
        // Stored before the initialized check, so a later call can switch the model directory
        // without reinitializing. The model lists below are created only when the engine is not
        // yet initialized.
        resourceDir = modelDirPath;
        if (EffectEngine.isInitialized()) {
            return true;
        }

        // Get SDK version
        String version = defaultVersions.get("tts");
        // E.g. engineName "asr" selects "1.0.3"; the default empty name is not a key, so the tts
        // version "1.1.7" stays.
        if (defaultVersions.containsKey(engineName)) {
            version = defaultVersions.get(engineName);
        }

        // Initialize model resource lists.
        ttsVoiceModels = new ArrayList<>();
        ttsLanguageModels = new ArrayList<>();
        pendingModels = new ArrayList<>();

        // Initialize effect engine.
        EffectConfig config = new EffectConfig.Builder()
                .setHosts("https://effect.example")
                .setExtra(context)
                .setAccessKey("")
                .setChannel("test")
                .setSdkVersion(version)
                .setPlatform("android")
                .setDeviceType(Build.MODEL)
                .setDeviceId(deviceId)
                .setSceneId(appId)
                .setModelFileEnv(useOnlineModel ? EffectConfig.ModelFileEnv.ONLINE : EffectConfig.ModelFileEnv.TEST)
                .setAppVersion(appVersion)
                .setCarrierRegion(context.getFilesDir().getAbsolutePath())
                .setExtraParams(new EffectConfig.ExtraParams() {
                    @NonNull
                    @Override
                    public Map<String, String> getExtraParams() {
                        Map<String, String> ret = new HashMap<>();
                        // Each call builds a new map carrying the app id under sa_app_id.
                        ret.put("sa_app_id", appId);
                        return ret;
                    }
                })
                .setJsonConverter(new JsonHelper(new DefaultJsonConverter()))
                .setNetworkClient(new DefaultNetworkClient())
                .setExecutorService(new TaskExecutor() {
                    // A single worker thread runs the engine's tasks one at a time in submission
                    // order.
                    public final ExecutorService executor = Executors.newSingleThreadExecutor();
                    @Override
                    public void shutdown() {
                        executor.shutdown();
                    }

                    @Override
                    public void execute(@NonNull Runnable command) {
                        executor.execute(command);
                    }
                })
                .setPage(3)
                .setModelType(ModelType.ORIGIN)
                .build();
        EffectEngine.initialize(config);
        // Reports whether initialize took effect rather than assuming success.
        return EffectEngine.isInitialized();
    }

    @Override
    public boolean initResourceManager(Context context, String modelDir) {
        // Uses the values stored by the setters, so setDeviceId, setAppId, setAppVersion and
        // setUseOnlineModel must be called first to have any effect.
        return initResourceManager(context, deviceId, appId, appVersion,
                useOnlineModel, modelDir);
    }

    /**
     * Set TTS languages
     * @param languages language names such as "ZH_CN" or "CN_EN"
     */
    @Override
    public void setTtsLanguage(String[] languages) {
        // Replaces the previous languages; names the pattern rejects are skipped without error.
        ttsLanguageModels.clear();

        // Group 1 is the first two letter runs joined by - or _; optional _xx-yy parts may follow.
        Pattern p = Pattern.compile("([a-zA-Z]+(-|_)[a-zA-Z]+)(_[a-zA-Z]+-[a-zA-Z]+)*");
        for (String language : languages) {
            new StringBuilder().append("Origin language name: ").append(language);
            // CN_EN is mapped to the ZH_CN model.
            if (Objects.equals(language, "CN_EN")) {
                language = "ZH_CN";
            }
            Matcher m = p.matcher(language);
            if (!m.find()) {
                new StringBuilder().append("language name is not valid: ").append(language);
                continue;
            }
            // E.g. "ZH_CN" (also from "CN_EN") gives region "ZH-CN", lang "" and model
            // "aispeech_tts_zh-cn"; "EN_US_en-gb" gives region "EN-US", lang "_en-gb" and
            // "aispeech_tts_en-us_en-gb". The suffix is cut by length, which the one-for-one
            // replacement keeps equal to group 1.
            String region = m.group(1).replaceAll("_", "-");
            String lang = language.substring(region.length());
            String modelName = ttsResourcePrefix + region.toLowerCase() + lang.toLowerCase();
            // Two inputs that map to the same model, such as "CN_EN" and "ZH_CN", are kept once.
            if (!ttsLanguageModels.contains(modelName)) {
                ttsLanguageModels.add(modelName);
            }
        }
    }

    @Override
    public void setTtsVoiceType(String[] voiceTypes) {
        // Replaces previous voices; e.g. "female" becomes "aispeech_tts_female", and repeated
        // types are kept once.
        ttsVoiceModels.clear();
        for (String voiceType : voiceTypes) {
            String modelName = ttsResourcePrefix + voiceType;
            if (!ttsVoiceModels.contains(modelName)) {
                ttsVoiceModels.add(ttsResourcePrefix + voiceType);
            }
        }
    }

    @Override
    public void checkResourceUpdate(CheckResouceUpdateListener listener) {
        // Language models come first, then voices; retainAll drops pending names no longer
        // configured before the asynchronous recheck adds missing ones.
        List<String> models = new ArrayList<>(ttsLanguageModels);
        models.addAll(ttsVoiceModels);
        pendingModels.retainAll(models);
        String[] modelsArray = new String[models.size()];
        checkModelUpdates(models.toArray(modelsArray), listener);
    }

    @Override
    public String getResourcePath() {
        JsonObject m = new JsonObject();
        // ttsLanguageModels must hold at least one model, since the first one is the base path.
        m.addProperty("base", resourceDir + "/" + ttsLanguageModels.get(0));
        JsonArray voices = new JsonArray();
        for (String modelName : ttsVoiceModels) {
            File voiceModel = new File(resourceDir + "/" + modelName);
            // Voices not present on disk are left out of the list.
            if (voiceModel.exists()) {
                // E.g. "aispeech_tts_female" becomes key "female", giving output like
                // {"base":".../aispeech_tts_zh-cn","voice":[{"female":"/abs/.../aispeech_tts_female"}]}.
                modelName = modelName.substring(ttsResourcePrefix.length());
                JsonObject voiceJsonObj = new JsonObject();
                voiceJsonObj.addProperty(modelName, voiceModel.getAbsolutePath());
                voices.add(voiceJsonObj);
            }
        }
        m.add("voice", voices);
        return (new Gson()).toJson(m);
    }

    @Override
    public boolean checkResourceDownload() {
        List<String> models = new ArrayList<>(ttsLanguageModels);
        models.addAll(ttsVoiceModels);
        pendingModels.retainAll(models);
        for (String model : models) {
            if (!checkResourceDownload(model)) {
                if (!pendingModels.contains(model)) {
                    pendingModels.add(model);
                }
            }
        }
        return pendingModels.isEmpty();
    }

    @Override
    public void setEngineName(String engineName) {
        // Read only when initResourceManager next initializes the engine.
        this.engineName = engineName;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void setUseOnlineModel(boolean useOnlineModel) {
        this.useOnlineModel = useOnlineModel;
    }
}
