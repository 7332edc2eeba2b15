/*
 * Robolectric tests of the Android-side parts: HandlerFactory's handlers around a sync barrier,
 * ElevatingFabImpl's padding, elevation and z for a FloatingActionButton, FabPreDrawListener's
 * rotation check, and ChipOutlineProvider. Each test instance shares one button and one fab, and
 * the fab's updateFromViewRotation is overridden to count its calls in rotations.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import app.fab.*;
import app.handler.HandlerFactory;
import app.ui.chip.ChipOutlineProvider;
import com.google.android.material.chip.*;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryPartsTest {
    private final FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication());
    private int rotations;
    private final ElevatingFabImpl fab = new ElevatingFabImpl(button, new FloatingActionButton.ShadowDelegateImpl(button)) {
        public void updateFromViewRotation() { rotations++; }
    };

    @Test
    public void asyncHandlerPassesSyncBarrierAndPlainHandlerWaits() {
        Looper looper = Looper.getMainLooper();
        var ran = new ArrayList<>();
        // A sync barrier holds back synchronous messages but lets asynchronous ones through, so
        // only the handler made with true should run before it is removed.
        int barrier = looper.getQueue().postSyncBarrier();
        HandlerFactory.INSTANCE.createHandler(looper, false).post(() -> ran.add("plain"));
        HandlerFactory.INSTANCE.createHandler(looper, true).post(() -> ran.add("async"));
        shadowOf(looper).idle();
        assertEquals(List.of("async"), ran);
        looper.getQueue().removeSyncBarrier(barrier);
        shadowOf(looper).idle();
        assertEquals(List.of("async", "plain"), ran);
    }

    @Test
    public void fabPaddingWithAndWithoutCompatPadding() {
        fab.elevation = 4;
        fab.pressedTranslationZ = 8.5f;
        // Padding comes from the elevation values only while compatPadding is on; turning it off
        // drops the padding to 0.
        button.compatPadding = true;
        fab.onCompatShadowChanged();
        assertEquals(13, button.getPaddingLeft());
        button.compatPadding = false;
        fab.onCompatShadowChanged();
        assertEquals(0, button.getPaddingTop());
        Rect rect = new Rect();
        // This subclass shares the first fab's shadow delegate but turns off bounds expansion
        // before getPadding is read.
        new ElevatingFabImpl(button, fab.shadowViewDelegate) {
            public boolean shouldExpandBoundsForA11y() { return false; }
        }.getPadding(rect);
        assertEquals(new Rect(-28, -28, -28, -28), rect);
    }

    @Test
    public void fabElevationComesFromTheView() {
        // The fab reads its elevation back from the view rather than from its own field.
        button.setElevation(5);
        assertEquals(5, fab.getElevation(), 0);
    }

    private void assertZ(float elevation, float translationZ) {
        assertEquals(elevation, button.getElevation(), 0);
        assertEquals(translationZ, button.getTranslationZ(), 0);
    }

    @Test
    public void fabStateListAnimatorFollowsPressedAndEnabled() {
        button.compatPadding = true;
        fab.elevation = 4;
        fab.pressedTranslationZ = 8;
        // The three values replace the ones set above, which changes the padding again.
        fab.onElevationsChanged(3, 6, 9);
        assertEquals(12, button.getPaddingRight());
        button.setPressed(true);
        // jumpToCurrentState skips the animation, so elevation and z are final at once.
        button.getStateListAnimator().jumpToCurrentState();
        assertZ(3, 9);
        button.setEnabled(false);
        button.getStateListAnimator().jumpToCurrentState();
        // Disabled beats pressed: both values drop to 0.
        assertZ(0, 0);
    }

    @Test
    public void fabOnApi21AppliesElevationFromViewState() {
        int sdk = Build.VERSION.SDK_INT;
        // Fakes SDK 21 through reflection; the finally block restores it so later tests see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            fab.elevation = 4;
            fab.hoveredFocusedTranslationZ = 6;
            fab.pressedTranslationZ = 8;
            button.setPressed(true);
            button.setHovered(true);
            fab.onDrawableStateChanged(null);
            // Pressed takes precedence over hovered, which holds z at the pressed value until the
            // press ends.
            assertZ(4, 8);
            button.setPressed(false);
            fab.onDrawableStateChanged(null);
            assertZ(4, 6);
            button.setHovered(false);
            fab.onDrawableStateChanged(null);
            assertZ(4, 0);
            button.setEnabled(false);
            fab.onDrawableStateChanged(null);
            assertZ(0, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void preDrawCallsRotationChangeOncePerChange() {
        FabPreDrawListener listener = new FabPreDrawListener(fab);
        // The listener lets drawing go on; the first two calls make one rotation update, and the
        // count rises again only after the rotation changes.
        assertTrue(listener.onPreDraw());
        listener.onPreDraw();
        assertEquals(1, rotations);
        button.setRotation(90);
        listener.onPreDraw();
        listener.onPreDraw();
        assertEquals(2, rotations);
    }

    @Test
    public void chipOutlineComesFromDrawableOrIsTransparent() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        Outline outline = new Outline();
        outline.setAlpha(1);
        // With no chip drawable the outline is made fully transparent.
        provider.getOutline(chip, outline);
        assertEquals(0, outline.getAlpha(), 0);
        chip.chipDrawable = new ChipDrawable(Color.GREEN);
        chip.chipDrawable.setBounds(0, 0, 100, 40);
        provider.getOutline(chip, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 100, 40), rect);
        // The radius is half the 40 px height, so the outline is a pill over the drawable's
        // bounds.
        assertEquals(20, outline.getRadius(), 0);
    }
}
