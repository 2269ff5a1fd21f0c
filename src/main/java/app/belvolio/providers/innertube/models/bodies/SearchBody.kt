/*
 * The JSON body of a search request: the query, its filter params and the client context.
 */
package app.belvolio.providers.innertube.models.bodies

import app.belvolio.providers.innertube.models.Context
import kotlinx.serialization.Serializable

@Serializable
data class SearchBody(
    val context: Context = Context(),
    val query: String,
    val params: String
)
