/*
 * Drives the two on-screen control views of a freshly started game screen with synthetic touch and
 * hover events, then checks what reaches the core by reading the string log kept on the core view.
 * Every test starts from startGame, which builds the activity and idles the main looper before it
 * reads the views. The helpers send, tap and redrawn wrap event delivery and the check for a
 * redraw. The last test skips MotionEvents and drives a TouchDispatcher directly with Pointer
 * lists.
 */
package app.touch;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeProvider;
import app.emulator.EmulatorViewModel;
import app.input.InputEvent;
import com.galrelin.ludere.views.GameActivity;
import com.swordfish.libretrodroid.GLRetroView;
import element.TouchElement;
import event.TouchEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pointer.Pointer;

@RunWith(RobolectricTestRunner.class)
public class InteractiveViewTest {
    private InteractiveView dpad, buttons;
    private List<String> received;

    @Before
    public void startGame() {
        EmulatorViewModel model = Robolectric.buildActivity(GameActivity.class).setup().get().viewModel;
        // Runs what setup posted to the main looper before the views and the log are read.
        idle();
        dpad = model.getGamepadPrefs().getView();
        buttons = model.getTouchPrefs().getView();
        received = ((GLRetroView) model.getSession().getRetroView()).received;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean send(InteractiveView v, int action, long down, long time, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        // Only hover codes reach ACTION_HOVER_MOVE (7) or above here, and they go to
        // dispatchHoverEvent. DOWN, MOVE and UP (0 to 2) go to dispatchTouchEvent.
        return action >= ACTION_HOVER_MOVE ? v.dispatchHoverEvent(e) : v.dispatchTouchEvent(e);
    }

    private void tap(long t, float x, float y) {
        send(buttons, ACTION_DOWN, t, t, x, y);
        send(buttons, ACTION_UP, t, t + 50, x, y);
    }

    private boolean redrawn(long ms) {
        // The flag is cleared before idling, so true means a redraw came from work the main looper
        // ran within ms, not from an invalidate made before this call.
        shadowOf(buttons).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return shadowOf(buttons).wasInvalidated();
    }

    @Test
    public void dpadSendsStickWhileMovingAndCentresOnRelease() {
        send(dpad, ACTION_DOWN, 0, 0, 40, 120);
        send(dpad, ACTION_MOVE, 0, 10, 120, 80);
        send(dpad, ACTION_UP, 0, 20, 120, 80);
        // The expected values fit a pad centred at (80, 80) with an 80-pixel reach: the down at
        // (40, 120) gives -0.5, 0.5, the move to (120, 80) gives 0.5, 0.0, and the release centres
        // the stick.
        assertEquals(List.of("motion 0 -0.5 0.5", "motion 0 0.5 0.0", "motion 0 0.0 0.0"), received);
    }

    @Test
    public void dpadFollowsOnlyACapturedPointerOutsideIt() {
        send(dpad, ACTION_DOWN, 0, 0, 200, -40); // lands outside: not captured
        send(dpad, ACTION_UP, 0, 10, 200, -40);
        assertEquals(List.of(), received);
        send(dpad, ACTION_DOWN, 0, 20, 80, 80);
        send(dpad, ACTION_MOVE, 0, 30, -80, 400);
        send(dpad, ACTION_UP, 0, 40, -80, 400);
        // The move to (-80, 400) lies 160 and 320 pixels from the centre, two and four times the
        // reach, and comes out as -1.0, 1.0, so each axis is clamped on its own.
        assertEquals(List.of("motion 0 0.0 0.0", "motion 0 -1.0 1.0", "motion 0 0.0 0.0"), received);
    }

    @Test
    public void tapsAndLongPressPressTheButtonUnderTheFinger() {
        // hold outlasts the platform long-press timeout by 100 ms, so the press on B passes the
        // long-press point before the release.
        long t = SystemClock.uptimeMillis(), hold = ViewConfiguration.getLongPressTimeout() + 100;
        send(buttons, ACTION_DOWN, t, t, 40, 120); // long press on B
        assertTrue(redrawn(hold));
        send(buttons, ACTION_UP, t, t + hold, 40, 120);
        for (int i = 0; i < 4; i++) tap(t + 1000 + 100 * i, 128, 72); // 1, 2, 3 taps, then 1 again, on A
        assertTrue(redrawn(0));
        tap(t + 1400, 150, 150); // on no button
        assertFalse(redrawn(0));
        // 97 is KEYCODE_BUTTON_B and 96 is KEYCODE_BUTTON_A. The long press gives one down/up pair
        // on B, each of the four taps on A gives one pair whatever its tap count, and the tap on
        // no button adds nothing.
        assertEquals(List.of("key 0 97 0", "key 1 97 0", "key 0 96 0", "key 1 96 0", "key 0 96 0",
                "key 1 96 0", "key 0 96 0", "key 1 96 0", "key 0 96 0", "key 1 96 0"), received);
    }

    @Test
    public void disabledPadTakesNoTaps() {
        buttons.setEnabled(false);
        tap(SystemClock.uptimeMillis(), 128, 72);
        assertEquals(List.of(), received);
    }

    @Test
    public void elementsAreVirtualViewsFoundByHover() {
        AccessibilityNodeProvider provider = buttons.getAccessibilityNodeProvider();
        // View.NO_ID and the provider's HOST_VIEW_ID are both -1, so this asks for the host node,
        // whose children are the element ids 0 to 3.
        assertEquals(4, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) names.add(provider.createAccessibilityNodeInfo(i).getContentDescription().toString());
        assertEquals(List.of("SELECT", "START", "A", "B"), names);
        Rect bounds = new Rect();
        provider.createAccessibilityNodeInfo(2).getBoundsInParent(bounds);
        // A's bounds (96, 40)-(160, 104) are centred on (128, 72), the point where the tap and
        // hover tests aim at A. The point (150, 150) lies below them.
        assertEquals(new Rect(96, 40, 160, 104), bounds);

        assertTrue(send(buttons, ACTION_HOVER_MOVE, 0, 0, 128, 72));
        assertEquals(2, buttons.getExplorationHelper().hoveredId);
        send(buttons, ACTION_HOVER_MOVE, 0, 10, 150, 150); // on no node
        assertEquals(Integer.MIN_VALUE, buttons.getExplorationHelper().hoveredId);
    }

    @Test
    public void layoutPropertiesMoveTheElementsAndRedraw() {
        InteractiveView p = dpad;
        Runnable[] changes = {() -> p.setMarginLeft(20), () -> p.setMarginRight(10), () -> p.setGravityY(1f),
                () -> p.setMarginTop(40), () -> p.setMarginBottom(30), () -> p.setGravityX(0f),
                () -> p.setOffsetX(0.25f), () -> p.setOffsetY(-0.25f)};
        // rect is read once and then compared after each change, so the element must update this
        // RectF in place. A new object would leave rect stale and fail the next assertNotEquals.
        RectF rect = p.getElements().get(0).rect;
        for (Runnable change : changes) {
            RectF before = new RectF(rect);
            shadowOf(p).clearWasInvalidated();
            change.run();
            // This is checked before idling, so each setter must invalidate at once, while the
            // rect is compared only after the looper has run.
            assertTrue(shadowOf(p).wasInvalidated());
            idle();
            assertNotEquals(before, rect);
        }
        assertEquals(new RectF(42.5f, 17.5f, 132.5f, 107.5f), rect);
    }

    @Test
    public void boundPassedWithBit2ClearFiltersUncapturedPointers() {
        TouchElement pad = dpad.getElements().get(0);
        // The bound accepts only points with x below 80.
        TouchDispatcher dispatcher = new TouchDispatcher(pad, (x, y) -> x < 80, 0);
        List<TouchEvent> out = new ArrayList<>();
        // The first touch at x = 120 fails the bound, so nothing is captured, dispatchPoints
        // returns false and out stays empty.
        assertFalse(dispatcher.dispatchPoints(List.of(new Pointer(0, 120, 80)), out));
        dispatcher.dispatchPoints(List.of(new Pointer(0, 40, 80)), out); // captured, then followed outside
        // This is the same pointer id and position that was refused at first, now followed because
        // it was captured at x = 40. The two events give -0.5 and 0.5 on the x axis.
        dispatcher.dispatchPoints(List.of(new Pointer(0, 120, 80)), out);
        assertEquals(List.of(new InputEvent.MotionEvent(0, -0.5f, 0f), new InputEvent.MotionEvent(0, 0.5f, 0f)), out);
    }
}
