/*
 * Checks under Robolectric that the app starts as MainApplication with its resources, and with an
 * open database that stores and finds a playlist.
 */
package app.belvolio.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.belvolio.android.models.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun startsWithItsDatabaseAndResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(context is MainApplication)
        assertEquals("Search songs, albums, artists", context.getString(R.string.search_placeholder))
        assertNotNull(context.getDrawable(R.drawable.star))

        // The fresh database must hold no such playlist before the insert.
        assertNull(Database.playlistByName("Road Trip"))
        val id = Database.insert(Playlist(name = "Road Trip"))
        // The id returned by insert must match the one read back.
        assertEquals(Playlist(id, "Road Trip"), Database.playlistByName("Road Trip"))
    }
}
