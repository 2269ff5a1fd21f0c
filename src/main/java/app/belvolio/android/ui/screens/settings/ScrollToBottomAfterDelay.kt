/*
 * Waits half a second, then smoothly scrolls the given scroll state to its bottom.
 */
package app.belvolio.android.ui.screens.settings

import androidx.compose.foundation.ScrollState
import app.belvolio.android.utils.smoothScrollToBottom
import kotlinx.coroutines.delay

private suspend fun scrollToBottomAfterDelay(scrollState: ScrollState) {
    delay(500L)
    scrollState.smoothScrollToBottom()
}
