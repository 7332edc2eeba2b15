/*
 * Builds Handlers on a given looper, optionally asynchronous, and keeps a wrapped main-looper
 * instance that is created once when the object is initialized.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Handler wrapper on the main looper, or null when it cannot be created.
    private val mainHandler = runCatching {
        AsyncHandler(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    /**
     * For async handlers, API 28 and later call Handler.createAsync by reflection. Older versions
     * try the three-argument constructor and fall back to a plain Handler only if that constructor
     * is missing.
     */
    fun createHandler(looper: Looper, async: Boolean) = if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }
}
