/*
 * Loading placeholders of the items: a plain shape of the item's thumbnail size and grey bars
 * where its text lines go.
 */
package app.belvolio.android.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.belvolio.core.ui.LocalAppearance

/**
 * The fill is the palette's secondary text colour at 20% alpha; clipping before background gives
 * the fill the shape, and the size comes only from the modifier passed in.
 */
@Composable
internal fun ShapePlaceholder(modifier: Modifier, shape: Shape = RoundedCornerShape(4.dp)) =
    Spacer(modifier.clip(shape).background(LocalAppearance.current.colorPalette.textSecondary.copy(alpha = 0.2f)))

/**
 * A 96 by 14 dp bar; 4 dp of padding above and below make each line take 22 dp.
 */
@Composable
internal fun TextPlaceholder() = ShapePlaceholder(Modifier.padding(vertical = 4.dp).size(width = 96.dp, height = 14.dp))

/**
 * The thumbnail shape sits left of a column of text bars, centred vertically; the row is as high
 * as the larger of the thumbnail and lines times 22 dp, plus 8 dp of row padding.
 */
@Composable
private fun RowPlaceholder(thumbnail: Modifier, shape: Shape, lines: Int, modifier: Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier.padding(vertical = 4.dp, horizontal = 16.dp)
    ) {
        ShapePlaceholder(thumbnail, shape)
        Column { repeat(lines) { TextPlaceholder() } }
    }
}

/**
 * Two lines beside a rounded square: with a 54 dp thumbnail the bars take 44 dp, so the row is 54
 * plus 8, that is 62 dp, high.
 */
@Composable
fun SongItemPlaceholder(thumbnailSize: Dp, modifier: Modifier = Modifier) =
    RowPlaceholder(Modifier.size(thumbnailSize), RoundedCornerShape(4.dp), 2, modifier)

/**
 * A circle with a single text line beside it.
 */
@Composable
fun ArtistItemPlaceholder(thumbnailSize: Dp, modifier: Modifier = Modifier) =
    RowPlaceholder(Modifier.size(thumbnailSize), CircleShape, 1, modifier)

/**
 * The thumbnail is a rectangle given by width and height, with two lines beside it.
 */
@Composable
fun VideoItemPlaceholder(thumbnailWidth: Dp, thumbnailHeight: Dp, modifier: Modifier = Modifier) =
    RowPlaceholder(Modifier.size(thumbnailWidth, thumbnailHeight), RoundedCornerShape(4.dp), 2, modifier)

/**
 * Laid out as a card rather than a row: the thumbnail on top and two bars below, in a column
 * exactly thumbnailSize wide.
 */
@Composable
fun PlaylistItemPlaceholder(thumbnailSize: Dp, modifier: Modifier = Modifier, alternative: Boolean = false) =
    ItemContainer(alternative, thumbnailSize, modifier) {
        ShapePlaceholder(Modifier.size(thumbnailSize))
        TextPlaceholder()
        TextPlaceholder()
    }
