/*
 * Imports a playlist, chosen by a pasted Spotify or YouTube link, into a local playlist named
 * "Spotify Imported" or "YouTube Imported". The URL parsers pick the source, and the source's
 * import function fetches the track data and writes Song and SongPlaylistMap rows through
 * Database. A Spotify import first scrapes titles and artists from the embed page, then matches
 * each one with a YouTube Music song search. Network and database work runs on the IO dispatcher
 * and every toast is sent on Main.
 */
package app.belvolio.android.utils

import android.content.Context
import app.belvolio.android.Database
import app.belvolio.android.models.Playlist
import app.belvolio.android.models.Song
import app.belvolio.android.models.SongPlaylistMap
import app.belvolio.providers.innertube.Innertube
import app.belvolio.providers.innertube.models.bodies.BrowseBody
import app.belvolio.providers.innertube.models.bodies.SearchBody
import app.belvolio.providers.innertube.requests.playlistPage
import app.belvolio.providers.innertube.requests.searchPage
import app.belvolio.providers.innertube.utils.from
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ImportManager {

    // ─────────────────────────────────────────────────────────────
    // PUBLIC ENTRY
    // ─────────────────────────────────────────────────────────────

    suspend fun importPlaylistToFavorites(context: Context, url: String) {
        // All work below, including the blocking HTTP read and the Database calls, runs on the IO
        // dispatcher, so callers may invoke this from the main thread.
        withContext(Dispatchers.IO) {
            val spotifyId = extractSpotifyPlaylistId(url)
            val youtubeId = extractYouTubePlaylistId(url)

            // Spotify is checked first, so a string that matches both parsers is imported as
            // Spotify.
            when {
                spotifyId != null -> importSpotifyPlaylist(context, spotifyId)
                youtubeId != null -> importYouTubePlaylist(context, youtubeId)
                else -> withContext(Dispatchers.Main) {
                    context.toast("Invalid or unsupported playlist URL.")
                }
            }
        }
    }

    /**
     * Returns the id of the playlist with this name, inserting one if none is found, so repeated
     * imports append to the same playlist rather than creating new ones. It is not suspending and
     * runs on whatever thread calls it; here that is always the IO context.
     */
    fun getOrCreatePlaylist(name: String): Long {
        // Does this playlist already exist?
        val existing = Database.playlistByName(name)
        return existing?.id ?: Database.insert(Playlist(name = name))
    }

    // ─────────────────────────────────────────────────────────────
    // YOUTUBE MUSIC — via Innertube playlistPage
    // ─────────────────────────────────────────────────────────────

    private suspend fun importYouTubePlaylist(context: Context, playlistId: String) {
        withContext(Dispatchers.Main) {
            context.toast("Importing YouTube playlist...")
        }

        // Ensure VL prefix (YouTube playlist browse format)
        val browseId = if (playlistId.startsWith("VL")) playlistId else "VL$playlistId"

        // A null result or a failed Result both end up as null items below, and both lead to the
        // same failure toast.
        val result = Innertube.playlistPage(
            BrowseBody(
                browseId = browseId
            )
        )

        val playlistPage = result?.getOrNull()
        val items = playlistPage?.songsPage?.items
        if (items.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                context.toast("Failed to import playlist or playlist is empty.")
            }
            return
        }

        var addedCount = 0
        val nowTimestamp = System.currentTimeMillis()
        val custPlaylistId = getOrCreatePlaylist("YouTube Imported")
        val firstPosition = Database.nextPosition(custPlaylistId)

        // Each row's position in the playlist is the song's index in the page, counted on from the
        // playlist's last row, so a skipped item leaves a gap in the positions.
        items.forEachIndexed { index, songItem ->
            // Skip items without a video id
            val songId = songItem.info?.endpoint?.videoId ?: return@forEachIndexed
            val name = songItem.info?.name ?: ""
            val artist = songItem.authors?.joinToString { it.name ?: "" }
            val thumb = songItem.thumbnail?.url

            val dbSong = Song(
                songId,
                name,
                artist,
                songItem.durationText,
                thumb,
                (index + nowTimestamp), // Offset by index so each song gets a distinct timestamp
                0L,
                null,
                false,
                songItem.explicit
            )
            Database.insert(dbSong)
            Database.insert(SongPlaylistMap(songId, custPlaylistId, firstPosition + index))
            addedCount++
        }

        withContext(Dispatchers.Main) {
            // Items skipped for lacking a video id are not counted.
            context.toast("Added $addedCount songs to YouTube Imported playlist")
        }
    }

    // ─────────────────────────────────────────────────────────────
    // SPOTIFY — parse embed page JSON, then match on YouTube Music
    // ─────────────────────────────────────────────────────────────

    private suspend fun importSpotifyPlaylist(context: Context, playlistId: String) {
        withContext(Dispatchers.Main) {
            context.toast("Fetching Spotify playlist...")
        }

        // Returns an empty list on a network failure or a parse failure, which leads to the early
        // return below.
        val tracks = fetchSpotifyPlaylistTracks(playlistId)
        if (tracks.isEmpty()) {
            withContext(Dispatchers.Main) {
                context.toast("Could not read Spotify playlist tracks.")
            }
            return
        }

        withContext(Dispatchers.Main) {
            context.toast("Matching ${tracks.size} tracks with YouTube Music...")
        }

        var importedCount = 0
        val nowTimestamp = System.currentTimeMillis()
        val custPlaylistId = getOrCreatePlaylist("Spotify Imported")
        val firstPosition = Database.nextPosition(custPlaylistId)

        // Each track makes one search request, one after another, so the import time grows with
        // the playlist length.
        tracks.forEachIndexed { index, (title, artists) ->

            // Search YouTube Music for each track
            val searchResult = Innertube.searchPage(
                SearchBody(
                    query = "$title $artists",
                    params = Innertube.SearchFilter.Song.value
                ),
                Innertube.SongItem.Companion::from
            )

            // Only the top song result is used. If there are no results or the result has no video
            // id, the track is skipped without counting it, though its index is still used up.
            searchResult?.getOrNull()?.items?.firstOrNull()?.let { item ->
                val songId = item.info?.endpoint?.videoId ?: return@let
                // Missing fields fall back to the Spotify title and artists, so a match with no
                // author list still keeps the original artist string.
                val name = item.info?.name ?: title
                val artistsStr = item.authors?.joinToString { it.name ?: "" } ?: artists
                val thumb = item.thumbnail?.url

                val dbSong = Song(
                    songId,
                    name,
                    artistsStr,
                    item.durationText,
                    thumb,
                    (index + nowTimestamp),
                    0L,
                    null,
                    false,
                    item.explicit
                )
                Database.insert(dbSong)
                Database.insert(SongPlaylistMap(songId, custPlaylistId, firstPosition + index))
                importedCount++
            }
        }

        withContext(Dispatchers.Main) {
            context.toast("Imported $importedCount / ${tracks.size} tracks to Spotify Imported playlist")
        }
    }

    /**
     * Allows keys the code doesn't read in the page JSON, so added fields there don't cause parse
     * errors.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns (title, artist) pairs in page order and never throws. A failed fetch yields an empty
     * list, and a failed parse yields the tracks collected before the error.
     */
    private fun fetchSpotifyPlaylistTracks(playlistId: String): List<Pair<String, String>> {
        val tracks = mutableListOf<Pair<String, String>>()
        val html = try {
            val connection = URL("${System.getProperty("belvolio.spotify.url") ?: "https://open.spotify.com"}/embed/playlist/$playlistId")
                .openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = true
            connection.setRequestProperty(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
            )
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // A non-2xx response makes inputStream throw, which the catch turns into an empty
            // result.
            connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return tracks
        }

        try {
            // Without DOTALL, '.' doesn't match line breaks, so the script content must sit on one
            // line for the match to succeed, and the lazy group stops at the first closing script
            // tag.
            val pattern = Pattern.compile("<script id=\"__NEXT_DATA__\" type=\"application/json\">(.*?)</script>")
            val matcher = pattern.matcher(html)
            if (matcher.find()) {
                val jsonStr = matcher.group(1)
                val jsonObj = json.parseToJsonElement(jsonStr).jsonObject
                
                // Any missing key on this path gives null and an empty list. A key that holds the
                // wrong JSON type throws, and the catch below handles it.
                val trackList = jsonObj["props"]?.jsonObject
                    ?.get("pageProps")?.jsonObject
                    ?.get("state")?.jsonObject
                    ?.get("data")?.jsonObject
                    ?.get("entity")?.jsonObject
                    ?.get("trackList")?.jsonArray
                    
                if (trackList != null) {
                    for (trackObj in trackList) {
                        val track = trackObj.jsonObject
                        val title = track["title"]?.jsonPrimitive?.content ?: ""
                        val artist = track["subtitle"]?.jsonPrimitive?.content ?: ""
                        // Tracks with a blank title are dropped, while a blank artist is kept as
                        // an empty string.
                        if (title.isNotBlank()) {
                            tracks.add(Pair(title, artist))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        return tracks
    }

    // ─────────────────────────────────────────────────────────────
    // URL PARSERS
    // ─────────────────────────────────────────────────────────────

    /**
     * Extracts the playlist ID from the "list=" query parameter of a YouTube URL.
     */
    private fun extractYouTubePlaylistId(input: String): String? {
        // Takes the list parameter from anywhere in the query, for example
        // "watch?v=x&list=PLab_c-1" gives "PLab_c-1", and the match stops at the first character
        // outside the class.
        val listRegex = Regex("[?&]list=([a-zA-Z0-9_-]+)")
        return listRegex.find(input)?.groupValues?.get(1)
    }

    /**
     * Accepts both the web path and the URI form. For "open.spotify.com/playlist/abc123?si=x" the
     * result is "abc123", because '?' ends the alphanumeric group.
     */
    private fun extractSpotifyPlaylistId(input: String): String? =
        Regex("(?:spotify\\.com/playlist/|spotify:playlist:)([a-zA-Z0-9]+)")
            .find(input)?.groupValues?.get(1)
}
