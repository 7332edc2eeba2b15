package app.input

import android.view.InputDevice
import android.view.KeyEvent

/**
 * The keys a hardware gamepad holds down, and the combination among them that opens the menu.
 */
class GamepadKeyState {
    val pressedKeys = HashSet<Int>()
    var onCombo: () -> Unit = {}

    // The controller port of the event's device; 0 when the device has no controller number.
    fun mapKeyCode(event: KeyEvent): Int =
        maxOf((InputDevice.getDevice(event.deviceId)?.controllerNumber ?: 0) - 1, 0)

    companion object {
        // Keys left to the system: back opens the menu through the activity, volume stays with it.
        val IGNORED_KEYS = setOf(
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_MUTE,
        )
        val COMBO = setOf(KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_SELECT)
    }
}
