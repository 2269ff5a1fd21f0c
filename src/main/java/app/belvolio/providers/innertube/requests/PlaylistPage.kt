package app.belvolio.providers.innertube.requests

import app.belvolio.providers.innertube.Innertube
import app.belvolio.providers.innertube.models.bodies.BrowseBody
import app.belvolio.providers.innertube.utils.at
import app.belvolio.providers.innertube.utils.from
import app.belvolio.providers.innertube.utils.list

/** Browses a playlist ("VL" and its id) and reads the songs of its shelf; a failed call fails the Result. */
suspend fun Innertube.playlistPage(body: BrowseBody): Result<Innertube.PlaylistOrAlbumPage> = runCatching {
    val response = post("browse", json.encodeToString(BrowseBody.serializer(), body))
    val shelf = response.at(
        "contents", "twoColumnBrowseResultsRenderer", "secondaryContents", "sectionListRenderer", "contents", 0,
        "musicPlaylistShelfRenderer", "contents"
    )
    Innertube.PlaylistOrAlbumPage(
        songsPage = Innertube.ItemsPage(
            shelf.list.mapNotNull { content ->
                content.at("musicResponsiveListItemRenderer")?.let { Innertube.SongItem.from(it) }
            }
        )
    )
}
