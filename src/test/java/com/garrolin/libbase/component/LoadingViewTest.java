package com.garrolin.libbase.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.garrolin.libbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource path end to end: the layout from the generated R, bound by the checked-in _ViewBinding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingViewTest {

    @Test
    public void inflatesItsLayoutAndBindsTheAnimationView() {
        LoadingView view = new LoadingView(RuntimeEnvironment.getApplication());
        assertNotNull(view.mAnimationView);
        assertSame(view.findViewById(R.id.animation_view), view.mAnimationView);
    }
}
