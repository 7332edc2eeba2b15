package app.host

import android.content.Context
import android.content.SharedPreferences
import app.session.EmulatorSession
import game.nintendo.superbomberman.R
import java.io.File

/**
 * What the game screen gives the core: its preferences and the files of the saved states.
 */
class RetroHost(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("emulator", Context.MODE_PRIVATE)
    val paths = Paths(File(context.filesDir, "state1.bin"), File(context.filesDir, "state2.bin"))

    // The state loaded when the game is ready is the one that exit saves to.
    val storage = Storage(paths.stateFile)
    val fastSpeed = 2

    // Keeps the running session's speed and sound, which the next start reads back.
    fun attach(session: EmulatorSession) {
        prefs.edit()
            .putInt(context.getString(R.string.pref_frame_speed), session.retroView.frameSpeed)
            .putBoolean(context.getString(R.string.pref_audio_enabled), session.retroView.audioEnabled)
            .apply()
    }

    class Paths(val stateFile: File, val stateFile2: File)

    class Storage(val file: File)
}
