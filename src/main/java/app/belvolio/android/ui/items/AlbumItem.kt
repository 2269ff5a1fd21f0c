/*
 * Draws an album as a rounded, bordered card that holds a shadowed square thumbnail above a column
 * of title, authors and a year badge. Two overloads turn a stored Album or an Innertube.AlbumItem
 * into plain strings and pass them to the third overload, which does all the drawing inside
 * ItemContainer. The alternative flag goes to ItemContainer. It also tightens the card padding,
 * limits the title to one line and hides the authors.
 */
package app.belvolio.android.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.belvolio.android.models.Album
import app.belvolio.android.utils.thumbnail
import app.belvolio.core.ui.LocalAppearance
import app.belvolio.providers.innertube.Innertube
import coil3.compose.AsyncImage

/**
 * Passes the stored album's thumbnail URL, title, authors text and year straight to the
 * string-based overload.
 */
@Composable
fun AlbumItem(
    album: Album,
    thumbnailSize: Dp,
    modifier: Modifier = Modifier,
    alternative: Boolean = false
) {
    AlbumItem(
        album.thumbnailUrl,
        album.title,
        album.authorsText,
        album.year,
        thumbnailSize,
        modifier,
        alternative
    )
}

@Composable
fun AlbumItem(
    album: Innertube.AlbumItem,
    thumbnailSize: Dp,
    modifier: Modifier = Modifier,
    alternative: Boolean = false
) {
    // Author names are joined with no separator, and an author with a null name adds an empty
    // string, so names "A" and "B" become "AB". A null authors list gives a null authors line,
    // which the card then leaves out.
    AlbumItem(
        album.thumbnail?.url,
        album.info?.name,
        album.authors?.joinToString("") { it.name ?: "" },
        album.year,
        thumbnailSize,
        modifier,
        alternative
    )
}

@Composable
fun AlbumItem(
    thumbnailUrl: String?,
    title: String?,
    authors: String?,
    year: String?,
    thumbnailSize: Dp,
    modifier: Modifier = Modifier,
    alternative: Boolean = false
) {
    // The card's modifiers run in order: clip, background, border, then padding, so the padding
    // sits inside the border. The alternative layout uses 6 dp of padding and the other uses 4 dp.
    ItemContainer(
        alternative = alternative,
        thumbnailSize = thumbnailSize,
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(LocalAppearance.current.colorPalette.background1)
            .border(
                1.dp,
                LocalAppearance.current.colorPalette.textSecondary.copy(alpha = 0.1f),
                RoundedCornerShape(18.dp)
            )
            .padding(if (alternative) 6.dp else 4.dp)
    ) {
        // The colorPalette and typography values come from the current appearance by
        // destructuring.
        val (colorPalette, typography) = LocalAppearance.current

        // The shadow is applied before the clip, so it draws outside the thumbnail's 14 dp
        // corners. That radius is smaller than the card's 18 dp.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(14.dp),
                    spotColor = colorPalette.accent.copy(alpha = 0.3f)
                )
                .clip(RoundedCornerShape(14.dp))
                .border(1.dp, colorPalette.textSecondary.copy(alpha = 0.15f), RoundedCornerShape(14.dp))
                .size(thumbnailSize)
        ) {
            AsyncImage(
                model = thumbnailUrl?.thumbnail(with(LocalDensity.current) { thumbnailSize.roundToPx() }),
                contentDescription = null,
                modifier = Modifier.size(thumbnailSize),
                contentScale = ContentScale.Crop
            )
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null title adds no text at all, and the 4 dp spacing then applies only between the
            // remaining children.
            title?.let {
                BasicText(
                    text = it,
                    style = typography.xs.copy(
                        color = colorPalette.text,
                        fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (alternative) 1 else 2
                )
            }

            // Authors appear only in the standard layout, and even there only when the text is not
            // null.
            if (!alternative) {
                authors?.let {
                    BasicText(
                        text = it,
                        style = typography.xs.copy(
                            color = colorPalette.textSecondary,
                            fontSize = 12.sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }

            // The year badge is padded on the outside, then clipped and tinted with the accent at
            // 18% alpha, then padded on the inside so the text clears the tinted edge.
            year?.let {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(colorPalette.accent.copy(alpha = 0.18f))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    BasicText(
                        text = it,
                        style = typography.xxs.copy(
                            color = colorPalette.accent,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun AlbumItemPlaceholder(
    thumbnailSize: Dp,
    modifier: Modifier = Modifier,
    alternative: Boolean = false
) {
    // Mirrors AlbumItem: the thumbnail, then the title, authors (standard layout only) and year.
    ItemContainer(alternative = alternative, thumbnailSize = thumbnailSize, modifier = modifier) {
        ShapePlaceholder(Modifier.size(thumbnailSize), RoundedCornerShape(14.dp))
        TextPlaceholder()
        if (!alternative) TextPlaceholder()
        TextPlaceholder()
    }
}
