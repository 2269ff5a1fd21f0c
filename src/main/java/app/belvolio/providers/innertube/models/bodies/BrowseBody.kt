/*
 * The JSON body of a browse request, with the default client context.
 */
package app.belvolio.providers.innertube.models.bodies

import app.belvolio.providers.innertube.models.Context
import kotlinx.serialization.Serializable

@Serializable
data class BrowseBody(
    val context: Context = Context(),
    val browseId: String
)
