/*
 * Routes gamepad key events and a dialog menu to the running emulator session, and decides whether
 * the on-screen control layouts are shown. handleKey forwards keys to the session's retro view and
 * tracks held keys. When the held keys match the combo, gamepadState's onCombo calls
 * showMenuIfReady, which attaches the session to the host and shows the dialog. MenuClickListener
 * maps a dialog item index back to its label and runs reset, save or load state, mute, fast
 * forward or exit. session, host and dialog are assigned from outside and must be set before keys
 * or menu items have any effect.
 */
package app.emulator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.view.Display
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.AndroidViewModel

import app.emulator2.PrefsStore
import app.events.EventBus
import app.host.ExitRunnable
import app.host.RetroHost
import app.input.GamepadKeyState
import app.session.EmulatorSession

import java.io.FileInputStream
import java.io.FileOutputStream

import game.nintendo.superbomberman.R

class EmulatorViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until assigned; while null, handleKey returns false and every menu action does nothing.
     */
    var session: EmulatorSession? = null
    /**
     * Supplies the state file paths and the fast speed; save, load, fast forward and exit all
     * return early while it is null.
     */
    var host: RetroHost? = null
    var gamepadPrefs: PrefsStore? = null
    var touchPrefs: PrefsStore? = null
    var dialog: androidx.appcompat.app.AlertDialog? = null

    val resources: Resources = application.resources
    var events = EventBus()
    /**
     * The combo callback is wired at construction, so a matching key set reaches showMenuIfReady
     * without any extra setup by the caller.
     */
    val gamepadState = GamepadKeyState().apply {
        onCombo = { showMenuIfReady() }
    }

    /**
     * Returns false with no session and null for ignored keys. Otherwise it returns true,
     * including when the key was not forwarded because the menu flag is false.
     */
    fun handleKey(keyCode: Int, event: KeyEvent): Boolean? {
        val s = session ?: return false
        val gs = gamepadState

        // Keys in the ignored set are left unhandled.
        if (keyCode in GamepadKeyState.IGNORED_KEYS) return null

        // Forward to the core unless the session flag is false.
        if (s.menuAvailable.value != false) {
            val retroKey = gs.mapKeyCode(event)
            s.retroView.sendKeyEvent(event.action, keyCode, retroKey)

            // Track pressed keys for the menu combo.
            when (event.action) {
                KeyEvent.ACTION_DOWN -> gs.pressedKeys.add(keyCode)
                KeyEvent.ACTION_UP -> gs.pressedKeys.remove(keyCode)
            }
            // Compared by equality, not containment, so the menu opens only when the held keys
            // equal COMBO; releasing any one of them breaks the match.
            if (gs.pressedKeys == GamepadKeyState.COMBO) {
                gs.onCombo()
            }
        }
        return true
    }

    fun showMenuIfReady() {
        // Requires the flag to be exactly true, so a null flag lets keys through in handleKey but
        // never opens the menu here.
        if (session?.menuAvailable?.value == true) {
            session?.let { host?.attach(it) }
            dialog?.show()
        }
    }

    // Touch controls are shown only on a touchscreen, non-presentation display with no gamepad attached.
    fun updateTouchControls(
        activity: Activity,
        gamepadLayout: FrameLayout,
        touchLayout: FrameLayout,
    ) {
        val hasConfig = activity.resources.getBoolean(R.bool.config_gamepad)
        // hasConfig is already folded in here, so hasTouchscreen is false whenever the resource
        // flag is off.
        val hasTouchscreen = hasConfig && activity.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) == true
        var isTouchMode = false

        if (hasConfig && hasTouchscreen) {
            // On API 30 and later the activity's own display is used; earlier versions fall back
            // to the window manager's default display.
            val wm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display!!
            } else {
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            }
            val displayId = wm.displayId
            val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val display = displayManager.getDisplay(displayId)
            // Kotlin's infix and binds tighter than ==, so the flags are masked first and then
            // compared.
            val isPresentation = display.flags and Display.FLAG_PRESENTATION == Display.FLAG_PRESENTATION

            if (!isPresentation) {
                // Touch mode holds only when no input device reports gamepad source bits; a single
                // connected gamepad switches it off.
                isTouchMode = InputDevice.getDeviceIds().none { id ->
                    InputDevice.getDevice(id).sources and
                        InputDevice.SOURCE_GAMEPAD ==
                        InputDevice.SOURCE_GAMEPAD
                }
            }
        }

        // Both layouts always receive the same visibility: VISIBLE in touch mode, GONE otherwise.
        val visibility = if (isTouchMode) View.VISIBLE else View.GONE
        gamepadLayout.visibility = visibility
        touchLayout.visibility = visibility
    }

    /**
     * Inner class, so it reads and changes the view model's session and host directly.
     */
    inner class MenuClickListener : DialogInterface.OnClickListener {
        val context = getApplication<Application>().applicationContext
        /**
         * Order matters because onClick looks up the label at position which: index 1 means save
         * state and index 7 means exit.
         */
        val labels = arrayOf(
            context.getString(R.string.menu_reset),
            context.getString(R.string.menu_save_state),
            context.getString(R.string.menu_load_state),
            context.getString(R.string.menu_save_state_2),
            context.getString(R.string.menu_load_state_2),
            context.getString(R.string.menu_mute),
            context.getString(R.string.menu_fast_forward),
            context.getString(R.string.menu_exit),
        )

        override fun onClick(di: DialogInterface, which: Int) {
            // Throws unless `which` is in 0..7.
            val option = labels[which]
            // Each branch resolves its string again and compares it to the label; if two labels
            // resolved to the same text, the first branch would win.
            when (option) {
                context.getString(R.string.menu_reset) -> session?.retroView?.reset()
                context.getString(R.string.menu_save_state) -> {
                    val s = session ?: return
                    val h = host ?: return
                    // Overwrites stateFile with the current serialized state; the second slot
                    // below does the same with stateFile2.
                    FileOutputStream(h.paths.stateFile).use {
                        it.write(s.retroView.serializeState())
                    }
                }
                context.getString(R.string.menu_load_state) -> {
                    val s = session ?: return
                    val h = host ?: return
                    if (h.paths.stateFile.exists()) {
                        val bytes = FileInputStream(h.paths.stateFile).use { it.readBytes() }
                        // A missing or empty file leaves the running state untouched.
                        if (bytes.isNotEmpty()) s.retroView.unserializeState(bytes)
                    }
                }
                context.getString(R.string.menu_save_state_2) -> {
                    val s = session ?: return
                    val h = host ?: return
                    FileOutputStream(h.paths.stateFile2).use {
                        it.write(s.retroView.serializeState())
                    }
                }
                context.getString(R.string.menu_load_state_2) -> {
                    val s = session ?: return
                    val h = host ?: return
                    if (h.paths.stateFile2.exists()) {
                        val bytes = FileInputStream(h.paths.stateFile2).use { it.readBytes() }
                        if (bytes.isNotEmpty()) s.retroView.unserializeState(bytes)
                    }
                }
                context.getString(R.string.menu_mute) -> {
                    session?.let { s ->
                        val rv = s.retroView
                        // Each selection flips audio between on and off.
                        rv.audioEnabled = !rv.audioEnabled
                    }
                }
                context.getString(R.string.menu_fast_forward) -> {
                    val s = session ?: return
                    val host = host ?: return
                    val rv = s.retroView
                    // Example: with fastSpeed 4, speed 1 becomes 4 and speed 4 becomes 1. Any
                    // speed other than 1 resets to 1.
                    rv.frameSpeed = if (rv.frameSpeed == 1) host.fastSpeed else 1
                }
                context.getString(R.string.menu_exit) -> {
                    val s = session ?: return
                    val h = host ?: return
                    // Exit saves into the first slot, the same file that the load state item
                    // reads.
                    FileOutputStream(h.paths.stateFile).use {
                        it.write(s.retroView.serializeState())
                    }
                    // Handler() binds to the calling thread's looper, so ExitRunnable runs there
                    // one second after the save.
                    Handler().postDelayed(ExitRunnable(h), 1000)
                }
            }
        }
    }
}
