package app.host

import android.app.Activity

/**
 * Ends the game screen.
 */
class ExitRunnable(private val host: RetroHost) : Runnable {
    override fun run() {
        (host.context as Activity).finish()
    }
}
