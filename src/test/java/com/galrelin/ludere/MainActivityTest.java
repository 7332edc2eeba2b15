package com.galrelin.ludere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithGridStartButtonAndHiddenLabel() {
        System.setProperty("stub.origin", "http://127.0.0.1:1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Game", activity.getTitle());
        assertEquals(View.VISIBLE, activity.gridView.getVisibility());
        assertEquals("Start", activity.startGameButton.getText().toString());
        assertEquals(View.GONE, activity.noTextView.getVisibility());
        assertNull(activity.gridView.getAdapter());
    }
}
