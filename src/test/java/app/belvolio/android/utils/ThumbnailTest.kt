/*
 * Checks String.thumbnail: a googleusercontent URL has its w60-h60 size rewritten to the requested
 * 240, and an i.ytimg.com URL comes back unchanged.
 */
package app.belvolio.android.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ThumbnailTest {
    @Test
    fun resizesGoogleImageUrlsOnly() {
        assertEquals(
            "https://lh3.googleusercontent.com/abc=w240-h240-l90-rj",
            "https://lh3.googleusercontent.com/abc=w60-h60-l90-rj".thumbnail(240)
        )
        assertEquals("https://i.ytimg.com/vi/abc/hqdefault.jpg", "https://i.ytimg.com/vi/abc/hqdefault.jpg".thumbnail(240))
    }
}
