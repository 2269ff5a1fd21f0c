/*
 * Ends the process with status 0 half a second after it is called.
 */
package app.belvolio.android.ui.screens.settings

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

private suspend fun exitAfterDelay() {
    delay(500L)
    // Posting at the front of the main queue makes the exit run before other pending main-thread
    // messages.
    Handler(Looper.getMainLooper()).postAtFrontOfQueue {
        exitProcess(0)
    }
}
