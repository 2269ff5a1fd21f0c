/*
 * Posts a search and gathers the items of every music shelf on the first tab, keeping those that
 * fromRenderer can read. A step missing from the path yields an empty list rather than an error,
 * so an unexpected answer gives an empty page. Errors from encoding, posting, parsing or
 * fromRenderer fail the Result.
 */
package app.belvolio.providers.innertube.requests

import app.belvolio.providers.innertube.Innertube
import app.belvolio.providers.innertube.models.bodies.SearchBody
import app.belvolio.providers.innertube.utils.at
import app.belvolio.providers.innertube.utils.list
import kotlinx.serialization.json.JsonElement

/**
 * Searches, and reads each result's musicResponsiveListItemRenderer with fromRenderer, shelf after
 * shelf; a failed call fails the Result.
 */
suspend fun <T : Any> Innertube.searchPage(
    body: SearchBody,
    fromRenderer: (JsonElement) -> T?
): Result<Innertube.ItemsPage<T>> = runCatching {
    val response = post("search", json.encodeToString(SearchBody.serializer(), body))
    val shelves = response.at(
        "contents", "tabbedSearchResultsRenderer", "tabs", 0, "tabRenderer", "content", "sectionListRenderer", "contents"
    )
    Innertube.ItemsPage(
        shelves.list.flatMap { it.at("musicShelfRenderer", "contents").list }
            .mapNotNull { content -> content.at("musicResponsiveListItemRenderer")?.let(fromRenderer) }
    )
}
