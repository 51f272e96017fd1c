/*
 * Glide calls applyOptions while it builds its singleton and registerComponents afterwards; each
 * call is passed straight to the one MyGlideModel made in the constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrolin.libbase.util.image.MyGlideModel;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from the app's @GlideModule (MyGlideModel): Glide loads
 * this class by name, applies the module's options and hands out the app's GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModel appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyGlideModel();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // MyGlideModel decides whether Glide also reads modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded from registration.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Returns a new factory on each call; Glide uses it to build every RequestManager.
        return new GeneratedRequestManagerFactory();
    }
}
