/*
 * Exercises the game screen through the state recorded on the core view: key forwarding, the
 * start-plus-select menu, touch control visibility, the menu's entries and the save slots kept as
 * state1.bin and state2.bin in the files directory. Each test builds its own activity with open,
 * which idles the main looper so setup has finished. held builds expected key sets on a fresh
 * GLRetroView, so comparisons use the core's own representation. choose picks menu entries by
 * position, so the tests depend on the menu's item order.
 */
package com.galrelin.ludere.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;

import com.swordfish.libretrodroid.GLRetroView;

import game.nintendo.superbomberman.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * A and B are 96 and 97, the codes in the core's key log entries; START and SELECT are 108 and
     * 109.
     */
    private static final int A = KeyEvent.KEYCODE_BUTTON_A, B = KeyEvent.KEYCODE_BUTTON_B;
    private static final int START = KeyEvent.KEYCODE_BUTTON_START, SELECT = KeyEvent.KEYCODE_BUTTON_SELECT;

    private static GameActivity open() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GLRetroView core(GameActivity activity) {
        return activity.viewModel.getSession().getRetroView();
    }

    private static AlertDialog menu(GameActivity activity) {
        return activity.viewModel.getDialog().dialog;
    }

    private static void key(GameActivity activity, int action, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    private static void choose(GameActivity activity, int item) {
        // item is a list position: below, 0 resets, 1 and 2 save and load slot one, 3 and 4 do the
        // same for slot two, 5 turns sound off, 6 changes speed and 7 exits.
        menu(activity).show();
        menu(activity).getListView().performItemClick(null, item, item);
    }

    private static void addGamepad(Context context) {
        InputManager manager = context.getSystemService(InputManager.class);
        // The key event below names device 7 so that it comes from this gamepad, and an attached
        // gamepad also hides the touch controls.
        shadowOf(manager).addInputDevice(new InputDevice.Builder().setId(7).setControllerNumber(2)
                .setSources(InputDevice.SOURCE_GAMEPAD).build());
    }

    private static Set<Integer> held(int... keyCodes) {
        // A throwaway core used as a yardstick: pressing keyCodes on it gives the heldKeys set the
        // real core should hold.
        GLRetroView view = new GLRetroView(RuntimeEnvironment.getApplication());
        for (int keyCode : keyCodes) view.sendKeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        return view.heldKeys;
    }

    @Test
    public void readyTakesSpeedSoundAndSavedStateFromTheHost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Committed before open, so the activity finds speed 3 and sound off when it starts.
        context.getSharedPreferences("emulator", Context.MODE_PRIVATE).edit()
                .putInt(context.getString(R.string.pref_frame_speed), 3)
                .putBoolean(context.getString(R.string.pref_audio_enabled), false).commit();
        // A state taken with B held is written as slot one. After open, a core holding exactly B
        // shows the slot was loaded at start.
        GLRetroView saved = new GLRetroView(context);
        saved.sendKeyEvent(KeyEvent.ACTION_DOWN, B);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "state1.bin"))) {
            out.write(saved.serializeState());
        }
        GameActivity activity = open();
        assertTrue(activity.viewModel.getSession().getMenuAvailable().getValue());
        assertEquals(3, core(activity).getFrameSpeed());
        assertFalse(core(activity).getAudioEnabled());
        assertEquals(held(B), core(activity).heldKeys);
    }

    @Test
    public void gamepadKeysReachTheCoreAndStartWithSelectOpensTheMenu() {
        GameActivity activity = open();
        key(activity, KeyEvent.ACTION_DOWN, A);
        key(activity, KeyEvent.ACTION_UP, A);
        // Volume up must not reach the log, so the three entries are A down, A up and B up.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        addGamepad(activity);
        // The arguments are down and event time 0, ACTION_UP, B, no repeat or meta state, device 7
        // and scan code 0. This device's event is logged with 1 in the last field, where the
        // events above have 0.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, B, 0, 0, 7, 0));
        assertEquals("[key 0 96 0, key 1 96 0, key 1 97 1]", core(activity).received.toString());
        key(activity, KeyEvent.ACTION_DOWN, A);
        key(activity, KeyEvent.ACTION_DOWN, START);
        key(activity, KeyEvent.ACTION_DOWN, SELECT);
        assertFalse(menu(activity).isShowing());
        key(activity, KeyEvent.ACTION_UP, A);
        // With A, START and SELECT all down the menu is still hidden; it shows only on the release
        // of A that follows.
        assertTrue(menu(activity).isShowing());
    }

    @Test
    public void keysStopWhenTheMenuIsUnavailableAndTheComboNeedsItTrue() {
        GameActivity activity = open();
        // With the menu flag false, key events do not reach the core at all.
        activity.viewModel.getSession().getMenuAvailable().setValue(false);
        key(activity, KeyEvent.ACTION_DOWN, A);
        assertTrue(core(activity).received.isEmpty());
        activity.viewModel.getSession().getMenuAvailable().setValue(null);
        key(activity, KeyEvent.ACTION_DOWN, START);
        key(activity, KeyEvent.ACTION_DOWN, SELECT);
        // null lets both presses through, yet the menu stays hidden.
        assertEquals(2, core(activity).received.size());
        assertFalse(menu(activity).isShowing());
    }

    @Test
    public void touchControlsShowOnATouchscreenOnly() {
        GameActivity activity = open();
        View pad = activity.findViewById(R.id.gamepadLayout), buttons = activity.findViewById(R.id.touchLayout);
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Removing the touchscreen feature hides the pad.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        activity.viewModel.updateTouchControls(activity, activity.findViewById(R.id.gamepadLayout), activity.findViewById(R.id.touchLayout));
        assertEquals(View.GONE, pad.getVisibility());
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        addGamepad(activity);
        // With the touchscreen back but a gamepad attached, both views are hidden.
        activity.viewModel.updateTouchControls(activity, activity.findViewById(R.id.gamepadLayout), activity.findViewById(R.id.touchLayout));
        assertEquals(View.GONE, pad.getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());
    }

    @Test
    public void menuResetsSavesLoadsTwoSlotsMutesFastForwardsAndBackOpensIt() throws Exception {
        GameActivity activity = open();
        key(activity, KeyEvent.ACTION_DOWN, A);
        // Slot one is saved with A held, reset clears every held key, and loading slot one
        // restores A.
        choose(activity, 1);
        choose(activity, 0);
        assertTrue(core(activity).heldKeys.isEmpty());
        choose(activity, 2);
        assertEquals(held(A), core(activity).heldKeys);
        key(activity, KeyEvent.ACTION_DOWN, B);
        // Slot two gets A and B, reset clears them, and loading slot two brings both back.
        choose(activity, 3);
        choose(activity, 0);
        choose(activity, 4);
        assertEquals(held(A, B), core(activity).heldKeys);
        // Loading an empty state2.bin then leaves the held keys unchanged.
        new FileOutputStream(new File(activity.getFilesDir(), "state2.bin")).close();
        choose(activity, 4);
        assertEquals(held(A, B), core(activity).heldKeys);
        choose(activity, 5);
        assertFalse(core(activity).getAudioEnabled());
        // Speed goes to 2 and then back to 1, and no choice leaves the menu open.
        choose(activity, 6);
        assertEquals(2, core(activity).getFrameSpeed());
        choose(activity, 6);
        assertEquals(1, core(activity).getFrameSpeed());
        assertFalse(menu(activity).isShowing());
        // A full back press, down then up, opens the menu.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertTrue(menu(activity).isShowing());
    }

    @Test
    public void exitSavesSlotOneEndsASecondLaterAndTheNextStartResumes() {
        GameActivity activity = open();
        key(activity, KeyEvent.ACTION_DOWN, A);
        // Exit does not finish the activity at once. After 1000 ms of looper time it is finishing,
        // and a new open restores A from the slot it saved.
        choose(activity, 7);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
        assertEquals(held(A), core(open()).heldKeys);
    }
}
