/*
 * Checks that PipHandler's enter and exit methods return exactly the Boolean each callback
 * returns; the two values differ, so a swap would fail.
 */
package app.belvolio.android.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class PipHandlerTest {
    @Test
    fun enterAndExitReturnWhatTheCallbacksReturn() {
        val handler = PipHandler(enterPip = { true }, exitPip = { false })
        assertEquals(true, handler.enterPictureInPictureMode())
        assertEquals(false, handler.exitPictureInPictureMode())
    }
}
