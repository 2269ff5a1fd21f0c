package app.belvolio.providers.innertube.models

import kotlinx.serialization.Serializable

/** The client that every innertube request says it comes from: YouTube Music's web client. */
@Serializable
data class Context(val client: Client = Client()) {
    @Serializable
    data class Client(val clientName: String = "WEB_REMIX", val clientVersion: String = "1.20241111.01.00")
}
