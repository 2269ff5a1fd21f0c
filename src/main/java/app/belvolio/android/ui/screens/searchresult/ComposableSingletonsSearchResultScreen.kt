/*
 * Holds five fixed composable lambdas, each drawing a loading placeholder for one search result
 * kind: song, album, artist, video or playlist. Each val is built once, when the object is first
 * accessed, and the same instance is reused by every caller.
 */
package app.belvolio.android.ui.screens.searchresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.belvolio.android.ui.items.AlbumItemPlaceholder
import app.belvolio.android.ui.items.ArtistItemPlaceholder
import app.belvolio.android.ui.items.PlaylistItemPlaceholder
import app.belvolio.android.ui.items.SongItemPlaceholder
import app.belvolio.android.ui.items.VideoItemPlaceholder
import app.belvolio.core.ui.Dimensions

object ComposableSingletonsSearchResultScreen {
    internal val songPlaceholder: @Composable () -> Unit =
        {
            SongItemPlaceholder(thumbnailSize = Dimensions.thumbnails.song)
        }

    internal val albumPlaceholder: @Composable () -> Unit =
        {
            AlbumItemPlaceholder(thumbnailSize = Dimensions.thumbnails.album)
        }

    /**
     * Unlike the song, album and playlist placeholders, the artist size is a literal 64 dp rather
     * than a value from Dimensions.
     */
    internal val artistPlaceholder: @Composable () -> Unit =
        {
            ArtistItemPlaceholder(thumbnailSize = 64.dp)
        }

    /**
     * 128 by 72 dp gives a 16:9 frame, since 128 / 72 ≈ 1.78.
     */
    internal val videoPlaceholder: @Composable () -> Unit =
        {
            VideoItemPlaceholder(
                thumbnailWidth = 128.dp,
                thumbnailHeight = 72.dp
            )
        }

    internal val playlistPlaceholder: @Composable () -> Unit =
        {
            PlaylistItemPlaceholder(thumbnailSize = Dimensions.thumbnails.playlist)
        }
}
