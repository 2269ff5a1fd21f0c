/*
 * Finds the playlist saved under a fixed name, opening it through the callback, or clearing the
 * importing URL state when none exists.
 */
package app.belvolio.android.ui.screens.home

import androidx.compose.runtime.MutableState

import app.belvolio.android.Database
import app.belvolio.android.models.Playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importYouTubePlaylist(
    onPlaylistClick: (Playlist) -> Unit,
    importingUrlState: MutableState<String>
) {
    // The lookup runs on the IO dispatcher, off the caller's thread.
    val playlist = withContext(Dispatchers.IO) {
        Database.playlistByName("YouTube Imported")
    }
    if (playlist != null) {
        onPlaylistClick(playlist)
    } else {
        importingUrlState.value = ""
    }
}
