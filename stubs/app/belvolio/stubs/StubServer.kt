/*
 * Stand-in for the two servers that the playlist import reads and that can't be reached here:
 * YouTube Music's innertube API and Spotify's playlist embed page. It serves the catalog file
 * stubs/catalog.json, computing every answer from the request:
 *   POST /youtubei/v1/browse {"browseId": "VL<id>"}: the playlist's songs; an unknown id is a 404.
 *   POST /youtubei/v1/search {"query": ...}: the songs whose title and artists hold every word.
 *   GET /embed/playlist/<id>: the embed page with the playlist's track list; an unknown id is a 404.
 * The app reaches it through the system properties belvolio.innertube.url and belvolio.spotify.url.
 * Start it by hand with main (see the README), or from a test with StubServer(catalog).
 */
package app.belvolio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StubServer(catalogFile: File, port: Int = 0) : AutoCloseable {
    private val catalog = Json.parseToJsonElement(catalogFile.readText()).jsonObject
    private val songs = catalog.getValue("songs").jsonArray.map { it.jsonObject }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/youtubei/v1/browse") { exchange ->
            val id = request(exchange).string("browseId").removePrefix("VL")
            val videoIds = catalog.getValue("youtubePlaylists").jsonObject[id]?.jsonArray
            if (videoIds == null) return@createContext exchange.answer(404, "application/json", "{}")
            val items = videoIds.mapNotNull { videoId -> songs.find { it.string("videoId") == videoId.jsonPrimitive.content } }
            exchange.answer(200, "application/json", path(
                "contents", "twoColumnBrowseResultsRenderer", "secondaryContents", "sectionListRenderer",
                "contents[]", "musicPlaylistShelfRenderer", "contents", value = renderers(items, inSearch = false)
            ))
        }
        server.createContext("/youtubei/v1/search") { exchange ->
            val wanted = words(request(exchange).string("query"))
            val items = songs.filter { song -> words(song.string("title") + " " + song.strings("artists").joinToString(" ")).containsAll(wanted) }
            exchange.answer(200, "application/json", path(
                "contents", "tabbedSearchResultsRenderer", "tabs[]", "tabRenderer", "content", "sectionListRenderer",
                "contents[]", "musicShelfRenderer", "contents", value = renderers(items, inSearch = true)
            ))
        }
        server.createContext("/embed/playlist/") { exchange ->
            val tracks = catalog.getValue("spotifyPlaylists").jsonObject[exchange.requestURI.path.substringAfterLast('/')]
                ?: return@createContext exchange.answer(404, "text/html", "<html></html>")
            val trackList = buildJsonArray {
                tracks.jsonArray.forEach { addJsonObject { put("title", it.string("title")); put("subtitle", it.string("artist")) } }
            }
            val data = path("props", "pageProps", "state", "data", "entity", "trackList", value = trackList)
            exchange.answer(200, "text/html", "<html><body><script id=\"__NEXT_DATA__\" type=\"application/json\">$data</script></body></html>")
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun request(exchange: HttpExchange) = Json.parseToJsonElement(exchange.requestBody.reader().readText())

    private fun HttpExchange.answer(status: Int, type: String, body: Any) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /** Nests value under the keys; a key ending in "[]" holds a one-element array. */
    private fun path(vararg keys: String, value: JsonElement): JsonElement = keys.foldRight(value) { key, inner ->
        val element = if (key.endsWith("[]")) JsonArray(listOf(inner)) else inner
        JsonObject(mapOf(key.removeSuffix("[]") to element))
    }

    private fun text(vararg runs: JsonElement) = buildJsonObject { put("text", buildJsonObject { put("runs", JsonArray(runs.toList())) }) }

    private fun run(text: String, endpoint: JsonElement? = null) = buildJsonObject {
        put("text", text)
        if (endpoint != null) put("navigationEndpoint", endpoint)
    }

    /** A song as a musicResponsiveListItemRenderer; search results carry the duration as the last run. */
    private fun renderers(items: List<JsonObject>, inSearch: Boolean) = buildJsonArray {
        for (song in items) addJsonObject {
            val artists = song.strings("artists").flatMapIndexed { index, name ->
                val artist = run(name, path("browseEndpoint", "browseId", value = JsonPrimitive("UC${name.filter(Char::isLetterOrDigit)}")))
                if (index == 0) listOf(artist) else listOf(run(", "), artist)
            }
            val duration = run(song.string("duration"))
            put("musicResponsiveListItemRenderer", buildJsonObject {
                put("flexColumns", buildJsonArray {
                    val title = run(song.string("title"), path("watchEndpoint", "videoId", value = song.getValue("videoId")))
                    add(buildJsonObject { put("musicResponsiveListItemFlexColumnRenderer", text(title)) })
                    val second = if (inSearch) artists + run(" • ") + duration else artists
                    add(buildJsonObject { put("musicResponsiveListItemFlexColumnRenderer", text(*second.toTypedArray())) })
                })
                if (!inSearch) put("fixedColumns", buildJsonArray {
                    add(buildJsonObject { put("musicResponsiveListItemFixedColumnRenderer", text(duration)) })
                })
                put("thumbnail", path("musicThumbnailRenderer", "thumbnail", "thumbnails[]", value = buildJsonObject {
                    put("url", song.string("thumbnail")); put("width", 60); put("height", 60)
                }))
                if (song.string("explicit") == "true") put("badges", buildJsonArray {
                    add(path("musicInlineBadgeRenderer", "icon", "iconType", value = JsonPrimitive("MUSIC_EXPLICIT_BADGE")))
                })
            })
        }
    }

    private fun JsonElement.string(key: String) = jsonObject.getValue(key).jsonPrimitive.content

    private fun JsonElement.strings(key: String) = jsonObject.getValue(key).jsonArray.map { it.jsonPrimitive.content }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter(String::isNotEmpty).toSet()
}

/** Serves stubs/catalog.json (or the file given first) on 127.0.0.1, port 8080 (or the one given second). */
fun main(args: Array<String>) {
    val server = StubServer(File(args.getOrElse(0) { "stubs/catalog.json" }), args.getOrElse(1) { "8080" }.toInt())
    println("Stub server on ${server.url}: run the app with -Dbelvolio.innertube.url=${server.url} -Dbelvolio.spotify.url=${server.url}")
}
