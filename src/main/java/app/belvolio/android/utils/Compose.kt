/*
 * Small Compose helpers: a text style with another colour, and a scroll to the end.
 */
package app.belvolio.android.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

fun TextStyle.color(color: Color) = copy(color = color)

suspend fun ScrollState.smoothScrollToBottom() = animateScrollTo(maxValue)
