/*
 * Holds a user record decoded with kotlinx.serialization, where snake_case JSON keys are mapped
 * onto camelCase properties through SerialName and each link field is turned into a Ktor Url by
 * UrlSerializer rather than kept as a string.
 */
package app.belvolio.providers.github.models

import app.belvolio.providers.utils.UrlSerializer
import io.ktor.http.Url
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name, email and gravatarId have defaults, so only those keys may be missing from the input.
 * Every other property is required, and a missing login, id or URL key makes decoding fail. The
 * keys html_url and site_admin map to frontendUrl and admin.
 */
@Serializable
data class SimpleUser(
    val name: String? = null,
    val email: String? = null,
    val login: String,
    val id: Int,
    @SerialName("node_id") val nodeId: String,
    @SerialName("avatar_url") @Serializable(with = UrlSerializer::class)
    val avatarUrl: Url,
    @SerialName("gravatar_id") val gravatarId: String? = null,
    @Serializable(with = UrlSerializer::class)
    val url: Url,
    @SerialName("html_url") @Serializable(with = UrlSerializer::class)
    val frontendUrl: Url,
    @SerialName("followers_url") @Serializable(with = UrlSerializer::class)
    val followersUrl: Url,
    @SerialName("following_url") @Serializable(with = UrlSerializer::class)
    val followingUrl: Url,
    @SerialName("gists_url") @Serializable(with = UrlSerializer::class)
    val gistsUrl: Url,
    @SerialName("starred_url") @Serializable(with = UrlSerializer::class)
    val starredUrl: Url,
    @SerialName("subscriptions_url") @Serializable(with = UrlSerializer::class)
    val subscriptionsUrl: Url,
    @SerialName("organizations_url") @Serializable(with = UrlSerializer::class)
    val organizationsUrl: Url,
    @SerialName("repos_url") @Serializable(with = UrlSerializer::class)
    val reposUrl: Url,
    @SerialName("events_url") @Serializable(with = UrlSerializer::class)
    val eventsUrl: Url,
    @SerialName("received_events_url") @Serializable(with = UrlSerializer::class)
    val receivedEventsUrl: Url,
    val type: String,
    @SerialName("site_admin") val admin: Boolean,
)
