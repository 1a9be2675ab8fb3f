/*
 * Robolectric tests drive MainActivity through lifecycle changes and synthetic touches on the beep
 * button, checking the button label, the counter text and whether beepTone is playing. launch
 * builds a fresh activity before each test and is called again mid-test to show the count survives
 * into a new activity.
 */
package com.ap.hamedia.censorbutton;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    TextView button, count;

    @Before
    public void launch() {
        // Supplies empty media info for any source, so the shadow player accepts whatever the
        // activity loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        button = (TextView) controller.get().findViewById(R.id.beepbutton);
        count = (TextView) controller.get().findViewById(R.id.swearCount);
    }

    String touch(int action) {
        // The event is at the origin with zero times; only the action varies.
        button.dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
        // Joins label, count and playing state, e.g. "$#!@ 1 true" after a first press.
        return button.getText() + " " + count.getText() + " " + controller.get().beepTone.isPlaying();
    }

    @Test
    public void launchShowsCountAndRequestsAd() {
        assertNotNull(controller.get().getSupportActionBar());
        assertEquals("0", count.getText());
        assertEquals("Starting ad request.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void pressBeepsAndCountsReleaseAndCancelPause() {
        Shadows.shadowOf(controller.get().beepTone).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Presses must still work after a pause/resume cycle.
        controller.pause().resume();
        assertEquals("$#!@ 1 true", touch(ACTION_DOWN));
        assertNotNull(count.getAnimation());
        assertEquals("BEEP 1 false", touch(ACTION_UP));
        assertEquals("$#!@ 2 true", touch(ACTION_DOWN));
        assertEquals("BEEP 2 false", touch(ACTION_CANCEL));
        touch(ACTION_DOWN);
        controller.pause();
        assertFalse(controller.get().beepTone.isPlaying());
        // Three presses before the pause must show up in the relaunched activity.
        launch();
        assertEquals("3", count.getText());
    }
}
