package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** rb job: the splash plays, the agreement is accepted, activation leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeActivityTest {

    @Test
    public void agreementThenActivationOpensMain() throws Exception {
        StubServer server = RbTestSupport.setUp();
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/raw/weclome_music1")),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        WelcomeActivity activity = RbTestSupport.start(WelcomeActivity.class, new Intent());

        // the splash GIF (a one-pixel placeholder) does not decode under Robolectric; its end shows the agreement
        activity.initAgumentDialog();
        RbTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) dialog.findViewById(R.id.dUserPrivate_CheckBox_Checked)).setChecked(true);
        dialog.findViewById(R.id.dUserPrivate_Layout_Yes).performClick();

        Intent[] next = new Intent[1];
        RbTestSupport.waitFor(() -> (next[0] = RbTestSupport.nextStarted()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(MainRbActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
