/*
 * Lays out a square pad area inside the view, places each TouchElement in it, draws the elements
 * and routes touches to them. Each motion event becomes the list of pointers still down, which
 * goes to one TouchDispatcher per element; the TouchEvents they collect are posted to the shared
 * EventBus, and the view redraws when any dispatcher reports a change. Ups shorter than the
 * long-press timeout count as taps, numbered 1 to 3, and go with downs to the gesture handler.
 * Margins, gravity and offsets are kept in delegate objects that are read and written with the
 * PropertyRef constants.
 */
package app.touch

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.draw.FittedTextDrawer
import app.draw.StrokePaint
import app.events.EventBus
import app.reflect.PropertyRef
import app.theme.Theme
import element.TouchElement
import event.TouchEvent
import pointer.Pointer

/**
 * An on-screen pad: it places its elements in a square area (margins, then gravity and offset),
 * draws them and hands them the touches, and posts what they emit to the view model's events.
 */
class InteractiveView(
    context: Context,
    private val events: EventBus,
    val elements: List<TouchElement>,
    private val theme: Theme,
) : View(context) {
    /**
     * One dispatcher per element, in element order; each motion event gives every one of them the
     * same pointer list.
     */
    val touchDispatchers = elements.map { TouchDispatcher(it, null, 2) }
    /**
     * The square the elements are laid out in, in view pixels; onLayout sets it in place each time
     * and the object is never replaced.
     */
    val area = RectF()
    private val strokePaint = StrokePaint(theme)
    private val textDrawer = FittedTextDrawer()
    private val gestureHandler = GestureEventHandler(this)
    /**
     * Sees every motion event first, before the pointer list is built and dispatched.
     */
    private val longPressDetector = GestureDetector(context, TouchGestureListener(this))
    /**
     * Installed as this view's accessibility delegate in init and offered every hover event before
     * the view's own handling.
     */
    val explorationHelper = TouchExplorationHelper(this, this)
    /**
     * tapCount runs 1, 2, 3 for taps in quick succession; lastTapTime is the up time of the last
     * counted tap and stays 0 until the first tap.
     */
    private var tapCount = 0
    private var lastTapTime = 0L

    /**
     * Defaults are margins of 0 px, gravity 0.5 on both axes, which centres the square, and
     * offsets of 0.
     */
    private val marginLeftProperty = FirstIntViewObserver(this, 0, this)
    private val marginTopProperty = SecondIntViewObserver(this, 0, this)
    private val marginRightProperty = ThirdIntViewObserver(this, 0, this)
    private val marginBottomProperty = FourthIntViewObserver(this, 0, this)
    private val gravityXProperty = FirstFloatViewObserver(this, 0.5f, this)
    private val gravityYProperty = SecondFloatViewObserver(this, 0.5f, this)
    private val offsetXProperty = ThirdFloatViewObserver(this, 0f, this)
    private val offsetYProperty = FourthFloatViewObserver(this, 0f, this)

    /**
     * Each accessor goes through its delegate with the matching PropertyRef, and the cast assumes
     * the delegate hands back an Int or a Float.
     */
    var marginLeft: Int
        get() = marginLeftProperty.getValue(this, MARGIN_LEFT) as Int
        set(value) = marginLeftProperty.setValue(this, MARGIN_LEFT, value)
    var marginTop: Int
        get() = marginTopProperty.getValue(this, MARGIN_TOP) as Int
        set(value) = marginTopProperty.setValue(this, MARGIN_TOP, value)
    var marginRight: Int
        get() = marginRightProperty.getValue(this, MARGIN_RIGHT) as Int
        set(value) = marginRightProperty.setValue(this, MARGIN_RIGHT, value)
    var marginBottom: Int
        get() = marginBottomProperty.getValue(this, MARGIN_BOTTOM) as Int
        set(value) = marginBottomProperty.setValue(this, MARGIN_BOTTOM, value)
    var gravityX: Float
        get() = gravityXProperty.getValue(this, GRAVITY_X) as Float
        set(value) = gravityXProperty.setValue(this, GRAVITY_X, value)
    var gravityY: Float
        get() = gravityYProperty.getValue(this, GRAVITY_Y) as Float
        set(value) = gravityYProperty.setValue(this, GRAVITY_Y, value)
    var offsetX: Float
        get() = offsetXProperty.getValue(this, OFFSET_X) as Float
        set(value) = offsetXProperty.setValue(this, OFFSET_X, value)
    var offsetY: Float
        get() = offsetYProperty.getValue(this, OFFSET_Y) as Float
        set(value) = offsetYProperty.setValue(this, OFFSET_Y, value)

    init {
        accessibilityDelegate = explorationHelper
    }

    /**
     * Uses the view's own width and height, not the passed bounds. Example: a 1000x600 view with
     * zero margins gives w=1000, h=600, size=600, x=0+400*0.5=200 and y=0, so the area is 200..800
     * by 0..600. Gravity 0 pushes the square left or up, gravity 1 pushes it right or down, and an
     * offset moves it by a fraction of size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = width - marginLeft - marginRight
        val h = height - marginTop - marginBottom
        val size = minOf(w, h).toFloat()
        val x = marginLeft + (w - size) * gravityX + offsetX * size
        val y = marginTop + (h - size) * gravityY + offsetY * size
        area.set(x, y, x + size, y + size)
        // Must follow area.set, because each element maps its fractional placement onto this area.
        elements.forEach { it.layout(area) }
    }

    /**
     * Elements are drawn in list order, so later ones paint over earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        elements.forEach {
            // The one shared paint has its stroke width reset from each element's rect before that
            // element draws.
            strokePaint.updateStrokeWidth(it.rect)
            it.draw(canvas, strokePaint, textDrawer, theme)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        longPressDetector.onTouchEvent(event)
        // The pointer going up, or all of them on cancel, is no longer down.
        val lifted = when (event.actionMasked) {
            // actionIndex is the index of the pointer that is lifting, and the filter below drops
            // it. On ACTION_UP only that last pointer is left, so the list comes out empty, which
            // is how the dispatchers see that every pointer is gone.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> event.actionIndex
            // On cancel the filter rejects every index and the list is empty; on downs and moves
            // NONE_LIFTED matches no index, so every pointer is kept.
            MotionEvent.ACTION_CANCEL -> ALL_LIFTED
            else -> NONE_LIFTED
        }
        val pointers = (0 until event.pointerCount).filter { lifted != ALL_LIFTED && it != lifted }
            .map { Pointer(event.getPointerId(it), event.getX(it), event.getY(it)) }
        val outEvents = ArrayList<TouchEvent>()
        // map is eager, so every dispatcher runs even after an earlier one has reported a change;
        // any then triggers one invalidate.
        if (touchDispatchers.map { it.dispatchPoints(pointers, outEvents) }.any { it }) invalidate()
        // Events are posted in the order the dispatchers added them.
        handleEvents(outEvents)

        when (event.actionMasked) {
            // Only the first pointer's down reaches the gesture handler, with tap count 0; later
            // pointers arrive as ACTION_POINTER_DOWN and are not passed.
            MotionEvent.ACTION_DOWN -> gestureHandler.invoke(event.x, event.y, 0, isEnabled)
            // A tap is an up before the long press; taps that follow within the double-tap
            // timeout count on up to three.
            MotionEvent.ACTION_UP -> if (event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()) {
                // Compares this tap's down with the previous tap's up. Example: a previous up at
                // 1000 ms, this down at 1200 ms and a 300 ms timeout give again=true. An up that
                // comes too late to count as a tap updates neither tapCount nor lastTapTime.
                val again = event.downTime - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
                // With again, the count runs 1 to 2, 2 to 3 and 3 back to 1; a tap that is not
                // quick enough starts over at 1.
                tapCount = if (again) tapCount % 3 + 1 else 1
                lastTapTime = event.eventTime
                gestureHandler.invoke(event.x, event.y, tapCount, isEnabled)
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Falls back to View's own hover handling only when the helper does not handle the event.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        explorationHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    fun handleEvents(events: List<TouchEvent>) {
        events.forEach { this.events.post(it) }
    }

    companion object {
        /**
         * Negative sentinels, so neither can collide with a real pointer index, which is 0 or
         * more.
         */
        private const val NONE_LIFTED = -1
        private const val ALL_LIFTED = -2
        val MARGIN_LEFT = PropertyRef<Int>("marginLeft")
        val MARGIN_TOP = PropertyRef<Int>("marginTop")
        val MARGIN_RIGHT = PropertyRef<Int>("marginRight")
        val MARGIN_BOTTOM = PropertyRef<Int>("marginBottom")
        val GRAVITY_X = PropertyRef<Float>("gravityX")
        val GRAVITY_Y = PropertyRef<Float>("gravityY")
        val OFFSET_X = PropertyRef<Float>("offsetX")
        val OFFSET_Y = PropertyRef<Float>("offsetY")

        /**
         * A static accessor, so Java code can call InteractiveView.getTouchDispatchers(view).
         */
        @JvmStatic
        fun getTouchDispatchers(view: InteractiveView): List<TouchDispatcher> = view.touchDispatchers
    }
}
