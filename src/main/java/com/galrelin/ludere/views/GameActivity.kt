/*
 * Builds the game screen in onCreate: the emulator view model, the core's GLRetroView in its
 * layout, a D-pad pad and a four-button pad each wrapped in PrefsStore, and the pause menu dialog.
 * Both pads post to the model's single EventBus, which has one RetroViewObserver subscriber. Key
 * events go to the model's handleKey and fall back to the default handling when it returns null,
 * while back asks the model for the menu.
 */
package com.galrelin.ludere.views

import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.emulator.EmulatorViewModel
import app.emulator2.PrefsStore
import app.emulator2.RetroViewObserver
import app.host.RetroHost
import app.session.EmulatorSession
import app.theme.Theme
import app.touch.InteractiveView
import com.swordfish.libretrodroid.GLRetroView
import compat.CompatActivity
import element.ButtonElement
import element.DpadElement
import game.nintendo.superbomberman.R

/**
 * The game screen: the core's view, the two on-screen pads and the pause menu.
 */
class GameActivity : CompatActivity() {
    lateinit var viewModel: EmulatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_activity)
        // A new model on every onCreate; its session and host are set before the pads and the menu
        // are built.
        val model = EmulatorViewModel(application)
        viewModel = model
        val session = EmulatorSession(GLRetroView(this))
        findViewById<FrameLayout>(R.id.retroLayout).addView(session.retroView)
        model.session = session
        model.host = RetroHost(this)

        val gamepadLayout = findViewById<FrameLayout>(R.id.gamepadLayout)
        val touchLayout = findViewById<FrameLayout>(R.id.touchLayout)
        // toInt() is needed because these hex literals exceed Int's range and are typed as Long.
        val theme = Theme(Color.WHITE, 0x80606060.toInt(), 0xC0303030.toInt())
        // The D-pad's placement of 0..1 on both axes fills the whole pad square.
        val dpad = DpadElement(RectF(0f, 0f, 1f, 1f), "D-pad")
        model.gamepadPrefs = PrefsStore(InteractiveView(this, model.events, listOf(dpad), theme))
        // Placements are fractions of the pad square: SELECT and START share the top 15 percent,
        // and the rects of A and B overlap in height from 0.55 to 0.65.
        val buttons = listOf(
            ButtonElement(RectF(0.05f, 0f, 0.45f, 0.15f), "SELECT", KeyEvent.KEYCODE_BUTTON_SELECT),
            ButtonElement(RectF(0.55f, 0f, 0.95f, 0.15f), "START", KeyEvent.KEYCODE_BUTTON_START),
            ButtonElement(RectF(0.6f, 0.25f, 1f, 0.65f), "A", KeyEvent.KEYCODE_BUTTON_A),
            ButtonElement(RectF(0.1f, 0.55f, 0.5f, 0.95f), "B", KeyEvent.KEYCODE_BUTTON_B),
        )
        model.touchPrefs = PrefsStore(InteractiveView(this, model.events, buttons, theme))
        gamepadLayout.addView(model.gamepadPrefs!!.view)
        touchLayout.addView(model.touchPrefs!!.view)
        // One subscriber for both pads, so each event reaches the core once.
        model.events.subscribe(RetroViewObserver(model.gamepadPrefs!!, session.retroView))
        model.updateTouchControls(this, gamepadLayout, touchLayout)

        val menu = model.MenuClickListener()
        // The same listener object supplies the item labels and handles the clicks.
        model.dialog = AlertDialog.Builder(this).setItems(menu.labels, menu).create()
        // observeForever registers without a lifecycle owner, so the observer is not removed when
        // the activity stops.
        session.menuAvailable.observeForever(RetroViewObserver(model, session))
        // The core runs once its view is attached.
        session.retroView.post { session.menuAvailable.value = true }
    }

    /**
     * A null from handleKey means the key was not taken, and the elvis falls back to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        viewModel.handleKey(keyCode, event) ?: super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        viewModel.handleKey(keyCode, event) ?: super.onKeyUp(keyCode, event)

    @Deprecated("The back key opens the pause menu.")
    override fun onBackPressed() {
        viewModel.showMenuIfReady()
    }
}
