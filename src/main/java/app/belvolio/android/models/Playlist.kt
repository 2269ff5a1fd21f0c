/*
 * A playlist row whose id defaults to 0, for rows not yet inserted.
 */
package app.belvolio.android.models

data class Playlist(
    val id: Long = 0,
    val name: String
)
