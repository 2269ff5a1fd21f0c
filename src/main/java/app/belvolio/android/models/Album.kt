/*
 * Holds an album's title, thumbnail URL, year and authors text, each optional.
 */
package app.belvolio.android.models

data class Album(
    val title: String?,
    val thumbnailUrl: String?,
    val year: String?,
    val authorsText: String?
)
