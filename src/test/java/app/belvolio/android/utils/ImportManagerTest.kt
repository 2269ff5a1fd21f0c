/*
 * Drives playlist import through importLink, which returns the toasts a link shows, and through
 * playlistRows, which lists a playlist's stored songs as pipe-separated rows. Imported playlists
 * persist across the calls within a test, so repeat imports show up in the rows. The last test
 * calls the screen functions importSpotifyPlaylist and importYouTubePlaylist directly, passing a
 * playlist callback and a Compose state that holds the link.
 */
package app.belvolio.android.utils

import androidx.compose.runtime.mutableStateOf
import app.belvolio.android.importLink
import app.belvolio.android.models.Playlist
import app.belvolio.android.playlistRows
import app.belvolio.android.ui.screens.home.importSpotifyPlaylist
import app.belvolio.android.ui.screens.home.importYouTubePlaylist
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportManagerTest {
    @Test
    fun youTubeLinkImportsThePlaylistInItsOrder() {
        // The v and index parameters don't pick a starting song: all 3 songs of PLbelvolioMix01
        // are added, in the playlist's own order rather than by id.
        assertEquals(
            listOf("Importing YouTube playlist...", "Added 3 songs to YouTube Imported playlist"),
            importLink("https://music.youtube.com/watch?v=vid00000009&list=PLbelvolioMix01&index=2")
        )
        assertEquals(
            listOf(
                "vid00000003 | Low Tide | The Harbour Lights | 2:58 | 0",
                "vid00000001 | Night Drive | Nova Lane | 3:41 | 0",
                "vid00000002 | Paper Lanterns | Kito Marr, Nova Lane | 4:05 | 1"
            ),
            playlistRows("YouTube Imported")
        )
    }

    @Test
    fun spotifyLinkImportsTheTopMatchOfEachTrackAndAgainAddsNothing() {
        val toasts = listOf(
            "Fetching Spotify playlist...",
            "Matching 3 tracks with YouTube Music...",
            "Imported 2 / 3 tracks to Spotify Imported playlist"
        )
        assertEquals(toasts, importLink("https://open.spotify.com/playlist/5mixTape42?si=4f2a9c"))
        // The web URL with its si query and the spotify: URI name the same playlist, and the
        // second import reports the same 2 / 3 count.
        assertEquals(toasts, importLink("spotify:playlist:5mixTape42"))
        // Only the two matched tracks are stored, each once, even though the playlist was imported
        // twice.
        assertEquals(
            listOf(
                "vid00000002 | Paper Lanterns | Kito Marr, Nova Lane | 4:05 | 1",
                "vid00000003 | Low Tide | The Harbour Lights | 2:58 | 0"
            ),
            playlistRows("Spotify Imported")
        )
    }

    @Test
    fun unsupportedOrUnknownLinksOnlyToast() {
        // A link from an unsupported host is rejected before any fetch, so it produces a single
        // toast.
        assertEquals(listOf("Invalid or unsupported playlist URL."), importLink("https://example.com/playlist/5mixTape42"))
        assertEquals(
            listOf("Importing YouTube playlist...", "Failed to import playlist or playlist is empty."),
            importLink("https://www.youtube.com/playlist?list=PLmissing")
        )
        assertEquals(
            listOf("Fetching Spotify playlist...", "Could not read Spotify playlist tracks."),
            importLink("https://open.spotify.com/playlist/missing7")
        )
    }

    @Test
    fun importedPlaylistOpensElseTheImportingUrlClears() = runBlocking {
        val opened = mutableListOf<Playlist>()
        val importingUrl = mutableStateOf("")
        importLink("https://music.youtube.com/playlist?list=PLbelvolioMix01")

        importingUrl.value = "spotify:playlist:5mixTape42"
        importSpotifyPlaylist({ opened += it }, importingUrl)
        // The Spotify import ends by clearing the link state, and per the final assertion it never
        // calls the callback.
        assertEquals("", importingUrl.value)

        importingUrl.value = "https://music.youtube.com/playlist?list=PLbelvolioMix01"
        importYouTubePlaylist({ opened += it }, importingUrl)
        // Only the YouTube import reached the callback, and it passed the playlist named YouTube
        // Imported.
        assertEquals(listOf("YouTube Imported"), opened.map { it.name })
    }
}
