package app.emulator2

import app.touch.InteractiveView

/**
 * One on-screen pad of the game screen.
 */
class PrefsStore(val view: InteractiveView)
