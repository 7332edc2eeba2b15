package app.input

import event.TouchEvent

/**
 * Input for the emulator core, as the on-screen pads emit it.
 */
sealed class InputEvent : TouchEvent {
    data class KeyEvent(val action: Int, val keyCode: Int) : InputEvent()

    data class MotionEvent(val action: Int, val x: Float, val y: Float) : InputEvent()
}
