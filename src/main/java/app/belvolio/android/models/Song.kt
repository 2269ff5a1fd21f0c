/*
 * A song row as Database.insert stores it, one property per Song column, with the same
 * nullability.
 */
package app.belvolio.android.models

data class Song(
    val id: String,
    val title: String,
    val artistsText: String?,
    val durationText: String?,
    val thumbnailUrl: String?,
    val likedAt: Long?,
    val totalPlayTimeMs: Long,
    val loudnessBoost: Float?,
    val blacklisted: Boolean,
    val explicit: Boolean
)
