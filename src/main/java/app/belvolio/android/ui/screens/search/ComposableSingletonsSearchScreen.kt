/*
 * Holds one shared composable lambda that draws the search placeholder text in the extra-large
 * typography, tinted from the current appearance palette.
 */
package app.belvolio.android.ui.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.belvolio.android.R
import app.belvolio.android.utils.color
import app.belvolio.core.ui.LocalAppearance

object ComposableSingletonsSearchScreen {
    // Single-line search placeholder drawn in the secondary text colour
    internal val searchPlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        BasicText(
            text = stringResource(R.string.search_placeholder),
            style = LocalAppearance.current.typography.xxl.color(LocalAppearance.current.colorPalette.textSecondary),
            maxLines = 1
        )
    }
}
