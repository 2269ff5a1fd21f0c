/*
 * Places a song at a position within a playlist, by their ids.
 */
package app.belvolio.android.models

data class SongPlaylistMap(
    val songId: String,
    val playlistId: Long,
    val position: Int
)
