package com.garrolin.libbase.util.image;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Glide hands out the app's request manager (through the generated module), so every cover load gets the app's builder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderFactoryTest {

    @Test
    public void coverLoadsGoThroughTheAppsRequestBuilder() {
        com.orhanobut.hawk.Hawk.init(RuntimeEnvironment.getApplication()).build();
        Object builder = ImageLoaderFactory.with(RuntimeEnvironment.getApplication()).loadCover("http://127.0.0.1/cover.png", 4);
        assertTrue(builder instanceof GlideRequestBuilder);
    }
}
