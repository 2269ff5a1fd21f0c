/*
 * Decodes a GitHub user JSON object into SimpleUser with kotlinx.serialization, using a Json set
 * to ignore unknown keys. One test checks that snake_case keys land in camelCase properties, that
 * link fields become Ktor Url values, and that absent optional fields come out null. The other
 * checks that leaving out the required login key throws.
 */
package app.belvolio.providers.github.models

import io.ktor.http.Url
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SimpleUserTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val api = "https://api.github.com/users/octo"
    private val user = """
        {"login": "octo", "id": 42, "node_id": "MDQ6VXNlcjQy", "avatar_url": "https://avatars.githubusercontent.com/u/42",
         "url": "$api", "html_url": "https://github.com/octo", "followers_url": "$api/followers",
         "following_url": "$api/following{/other_user}", "gists_url": "$api/gists{/gist_id}",
         "starred_url": "$api/starred{/owner}{/repo}", "subscriptions_url": "$api/subscriptions",
         "organizations_url": "$api/orgs", "repos_url": "$api/repos", "events_url": "$api/events{/privacy}",
         "received_events_url": "$api/received_events", "type": "User", "site_admin": false, "followers": 7}
    """

    @Test
    fun decodesSnakeCaseKeysAndLinksAsUrls() {
        val decoded = json.decodeFromString(SimpleUser.serializer(), user)
        assertEquals("MDQ6VXNlcjQy", decoded.nodeId)
        assertEquals(Url("https://github.com/octo"), decoded.frontendUrl)
        // reposUrl is a Url, so encodedPath yields only the path of the api.github.com repos link.
        assertEquals("/users/octo/repos", decoded.reposUrl.encodedPath)
        assertEquals(false, decoded.admin)
        assertNull(decoded.name)
        assertNull(decoded.gravatarId)
    }

    @Test
    fun missingRequiredKeyFails() {
        assertThrows(SerializationException::class.java) {
            // The replace removes the login pair together with its comma and space, so the rest
            // stays valid JSON and only the missing key can cause the failure.
            json.decodeFromString(SimpleUser.serializer(), user.replace("\"login\": \"octo\", ", ""))
        }
    }
}
