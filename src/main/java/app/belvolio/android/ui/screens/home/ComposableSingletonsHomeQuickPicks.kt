/*
 * Holds reusable composable lambdas for the home quick-picks area. Two of them emit four or six
 * song-item placeholders inside a column, and two draw the same star drawable at 16 dp, each
 * tinted with its own fixed color. Setters are private, so callers always get the lambda instances
 * assigned here.
 */
package app.belvolio.android.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.belvolio.android.R
import app.belvolio.android.ui.items.SongItemPlaceholder
import app.belvolio.core.ui.Dimensions

object ComposableSingletonsHomeQuickPicks {
    /**
     * Loops i over 0..3 to emit four placeholders at the standard song thumbnail size; the
     * ColumnScope receiver means it must be called inside a Column.
     */
    internal var shimmerFourItems: @Composable ColumnScope.() -> Unit = {
        for (i in 0..3) {
            SongItemPlaceholder(
                thumbnailSize = Dimensions.thumbnails.song,
            )
        }
    }
        private set

    /**
     * Same as the four-item version, but 0..5 yields six placeholders.
     */
    internal var shimmerSixItems: @Composable ColumnScope.() -> Unit = {
        for (i in 0..5) {
            SongItemPlaceholder(
                thumbnailSize = Dimensions.thumbnails.song,
            )
        }
    }
        private set

    internal var starIconCyan: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.star,
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color(0xFF00F0FF)),
        )
    }
        private set

    /**
     * A null contentDescription marks the star as decorative for accessibility services.
     */
    internal var starIconPurple: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.star,
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color(0xFFA855F7)),
        )
    }
        private set
}
