/*
 * Thumbnail sizes in dp; playlists share the album size.
 */
package app.belvolio.core.ui

import androidx.compose.ui.unit.dp

object Dimensions {
    object thumbnails {
        val song = 54.dp
        val album = 108.dp
        val playlist = album
    }
}
