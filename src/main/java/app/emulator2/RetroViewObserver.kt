/*
 * Serves as an Rx Consumer and as a LiveData Observer, with behaviour set by which constructor
 * built it. As a Consumer it forwards key and motion input events to a GLRetroView. As an
 * Observer, when the value turns true it applies the host's frame speed and audio preferences to
 * the session's view. It then restores the saved emulator state from the host's storage file when
 * that file exists and is non-empty.
 */
package app.emulator2

import app.emulator.EmulatorViewModel
import app.input.InputEvent
import app.session.EmulatorSession
import io.reactivex.rxjava3.functions.Consumer
import com.swordfish.libretrodroid.GLRetroView
import game.nintendo.superbomberman.R
import java.io.FileInputStream
import androidx.lifecycle.Observer

class RetroViewObserver : Observer<Any?>, Consumer<Any> {

    /**
     * Both are typed Any: accept() needs the PrefsStore/GLRetroView constructor and onChanged()
     * the EmulatorViewModel/EmulatorSession one; the wrong pairing fails with ClassCastException.
     */
    private val owner : Any
    private val retroView : Any

    constructor(owner: EmulatorViewModel, retroView: EmulatorSession) : super() {
        this.owner = owner
        this.retroView = retroView
    }

    constructor(owner: PrefsStore, retroView: GLRetroView) : super() {
        this.owner = owner
        this.retroView = retroView
    }

    override fun accept(event: Any) {
        val view = this.retroView as GLRetroView
        val event = event as InputEvent

        if (event is InputEvent.KeyEvent) {
            view.sendKeyEvent(event.action, event.keyCode)
        } else if (event is InputEvent.MotionEvent) {
            // Motion actions 0, 1 and 2 pass through unchanged; any other action returns early and
            // the event is dropped.
            val action =
                when (event.action) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> return
                }
            view.sendMotionEvent(action, event.x, event.y)
        }
    }

    override fun onChanged(value: Any?) {

        val controller = this.owner as EmulatorViewModel
        val view = this.retroView as EmulatorSession

        // Only a Boolean true acts; false, null or any other value leaves the view untouched.
        if (value == true) {
            // With no host attached nothing is applied, including the state restore.
            controller.host?.let { host ->

                view.retroView.setFrameSpeed(
                    host.prefs.getInt(
                        host.context.getString(R.string.pref_frame_speed),
                        1
                    )
                )
                // Audio stays enabled unless the preference is stored as false.
                view.retroView.setAudioEnabled(
                    host.prefs.getBoolean(
                        host.context.getString(R.string.pref_audio_enabled),
                        true
                    )
                )

                if (host.storage.file.exists()) {
                    val state = FileInputStream(host.storage.file).use {
                        it.readBytes()
                    }
                    // An empty file is read but not passed to unserializeState.
                    if (state.isNotEmpty()) {
                        view.retroView.unserializeState(state)
                    }
                }
            }
        }
    }

}
