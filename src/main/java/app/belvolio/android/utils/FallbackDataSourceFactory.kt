/*
 * Wraps a Media3 data source factory so that each created source opens through an upstream source
 * and, when that open throws, tries the same DataSpec on a source from a second factory. Reading,
 * headers, URI and closing then go to the source that opened; listeners go to the upstream source.
 */
package app.belvolio.android.utils

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

class FallbackDataSourceFactory(
    private val upstream: DataSource.Factory,
    private val fallback: DataSource.Factory,
) : DataSource.Factory {

    /**
     * Each call wraps a fresh upstream source in a new Source; fallback sources are created only
     * inside open.
     */
    override fun createDataSource(): Source {
        return Source(upstream.createDataSource())
    }

    inner class Source(
        private var parent: DataSource
    ) : DataSource {

        // Tries the upstream source first; if it fails to open, opens a source from the fallback
        // factory, which serves the rest, and rethrows the original error if that fails too.
        override fun open(dataSpec: DataSpec): Long {
            return try {
                parent.open(dataSpec)
            } catch (upstreamError: Throwable) {
                upstreamError.printStackTrace()

                try {
                    fallback.createDataSource().let { source -> source.open(dataSpec).also { parent = source } }
                } catch (fallbackError: Throwable) {
                    fallbackError.printStackTrace()
                    // Callers see the upstream error, not the fallback's, when both opens fail.
                    throw upstreamError
                }
            }
        }

        override fun getResponseHeaders(): Map<String, List<String>> {
            return parent.responseHeaders
        }

        override fun addTransferListener(transferListener: TransferListener) {
            parent.addTransferListener(transferListener)
        }

        override fun close() {
            parent.close()
        }

        override fun getUri(): Uri? {
            return parent.uri
        }

        override fun read(
            buffer: ByteArray,
            offset: Int,
            readLength: Int
        ): Int {
            // Returns whatever the opened source returns, including its end-of-input result.
            return parent.read(buffer, offset, readLength)
        }

    }

}
