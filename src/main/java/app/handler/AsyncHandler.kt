package app.handler

import android.os.Handler

/** A handler together with its name and whether posted work may run at once. */
class AsyncHandler(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
