package app.belvolio.providers.innertube.utils

import app.belvolio.providers.innertube.Innertube
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

private val duration = Regex("\\d+(:\\d{2})+")

/**
 * Reads a song from a musicResponsiveListItemRenderer, as playlists and search results list them:
 * the first column holds the title run with the video id, the second the artist runs (those that
 * link to a browse page, before the first " • "); the duration is the fixed column's text or, in
 * search results, the second column's last run. Null when the renderer has no title run.
 */
fun Innertube.SongItem.Companion.from(renderer: JsonElement): Innertube.SongItem? {
    fun column(index: Int) =
        renderer.at("flexColumns", index, "musicResponsiveListItemFlexColumnRenderer", "text", "runs").list

    val title = column(0).firstOrNull() ?: return null
    val runs = column(1)
    val authors = runs.takeWhile { it.at("text").text != " • " }
        .mapNotNull { run ->
            run.at("navigationEndpoint", "browseEndpoint", "browseId").text?.let {
                Innertube.Info(run.at("text").text, Innertube.BrowseEndpoint(it))
            }
        }
    val durationText = renderer.at("fixedColumns", 0, "musicResponsiveListItemFixedColumnRenderer", "text", "runs", 0, "text").text
        ?: runs.lastOrNull().at("text").text?.takeIf(duration::matches)
    val thumbnail = renderer.at("thumbnail", "musicThumbnailRenderer", "thumbnail", "thumbnails").list
        .maxByOrNull { it.at("width")?.jsonPrimitive?.intOrNull ?: 0 }
        ?.let {
            Innertube.Thumbnail(
                url = it.at("url").text ?: return@let null,
                width = it.at("width")?.jsonPrimitive?.intOrNull,
                height = it.at("height")?.jsonPrimitive?.intOrNull
            )
        }

    return Innertube.SongItem(
        info = Innertube.Info(
            title.at("text").text,
            Innertube.WatchEndpoint(title.at("navigationEndpoint", "watchEndpoint", "videoId").text)
        ),
        authors = authors,
        durationText = durationText,
        explicit = renderer.at("badges").list.any {
            it.at("musicInlineBadgeRenderer", "icon", "iconType").text == "MUSIC_EXPLICIT_BADGE"
        },
        thumbnail = thumbnail
    )
}
