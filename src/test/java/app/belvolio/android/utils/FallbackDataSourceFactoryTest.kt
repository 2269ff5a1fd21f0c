/*
 * Checks that FallbackDataSourceFactory's sources open the upstream source first and turn to the
 * fallback only when that open throws. Each test builds a factory from an upstream factory and a
 * fallback lambda, creates one source, then opens it and reads it with readAll. The failing
 * upstream is a FileDataSource aimed at a path that doesn't exist.
 */
package app.belvolio.android.utils

import android.net.Uri
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FallbackDataSourceFactoryTest {
    private val missing = DataSpec(Uri.parse("file:///nonexistent/song.opus"))
    private val failing = DataSource.Factory { FileDataSource() }
    private val bytes = "fallback bytes".toByteArray()

    /**
     * Reads until read returns -1 (end of input), filling a single 64-byte buffer from offset
     * length, which is sized for the 14-byte payload.
     */
    private fun DataSource.readAll(): ByteArray {
        val buffer = ByteArray(64)
        var length = 0
        while (true) {
            val read = read(buffer, length, buffer.size - length)
            if (read == -1) return buffer.copyOf(length)
            length += read
        }
    }

    @Test
    fun failedOpenReadsFromTheFallback() {
        val source = FallbackDataSourceFactory(failing) { ByteArrayDataSource(bytes) }.createDataSource()
        assertEquals(bytes.size.toLong(), source.open(missing))
        assertArrayEquals(bytes, source.readAll())
        assertEquals(missing.uri, source.uri)
        source.close()
    }

    @Test
    fun workingUpstreamNeverCreatesTheFallback() {
        // The fallback lambda throws if it is ever called, so a pass shows the fallback is only
        // built after the upstream fails.
        val factory = FallbackDataSourceFactory({ ByteArrayDataSource(bytes) }) { error("fallback created") }
        val source = factory.createDataSource()
        source.open(DataSpec(Uri.parse("data:upstream")))
        assertArrayEquals(bytes, source.readAll())
    }

    @Test
    fun bothFailingThrowsTheUpstreamError() {
        val source = FallbackDataSourceFactory(failing) { error("fallback failed") }.createDataSource()
        // When creating the fallback also throws, the caller still gets the upstream
        // FileDataSourceException, not the IllegalStateException from error.
        assertThrows(FileDataSource.FileDataSourceException::class.java) { source.open(missing) }
    }
}
