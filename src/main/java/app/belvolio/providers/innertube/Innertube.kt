/*
 * The app's client of YouTube Music's innertube API: the items it reads and the HTTP calls that
 * the request functions (package requests) make. The server is YouTube Music unless the system
 * property belvolio.innertube.url names another base URL.
 */
package app.belvolio.providers.innertube

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object Innertube {
    private val client by lazy { HttpClient(CIO) { expectSuccess = true } }

    internal val json = Json { encodeDefaults = true }

    private val baseUrl get() = System.getProperty("belvolio.innertube.url") ?: "https://music.youtube.com"

    /** Posts a JSON body to an endpoint such as "browse" and parses the answer. */
    internal suspend fun post(endpoint: String, body: String): JsonElement {
        val response = client.post("$baseUrl/youtubei/v1/$endpoint?prettyPrint=false") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return json.parseToJsonElement(response.bodyAsText())
    }

    enum class SearchFilter(val value: String) {
        Song("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
    }

    data class Info<T>(val name: String?, val endpoint: T?)

    data class WatchEndpoint(val videoId: String?)

    data class BrowseEndpoint(val browseId: String?)

    data class Thumbnail(val url: String, val width: Int?, val height: Int?)

    data class SongItem(
        val info: Info<WatchEndpoint>?,
        val authors: List<Info<BrowseEndpoint>>?,
        val durationText: String?,
        val explicit: Boolean,
        val thumbnail: Thumbnail?
    ) {
        companion object
    }

    data class AlbumItem(
        val info: Info<BrowseEndpoint>?,
        val authors: List<Info<BrowseEndpoint>>?,
        val year: String?,
        val thumbnail: Thumbnail?
    )

    data class ItemsPage<T>(val items: List<T>?)

    data class PlaylistOrAlbumPage(val songsPage: ItemsPage<SongItem>?)
}
