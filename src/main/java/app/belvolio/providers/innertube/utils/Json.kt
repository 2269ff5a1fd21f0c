package app.belvolio.providers.innertube.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Follows object keys (String) and array indices (Int); null where the path breaks off. */
internal fun JsonElement?.at(vararg path: Any): JsonElement? = path.fold(this) { element, key ->
    if (key is Int) (element as? JsonArray)?.getOrNull(key) else (element as? JsonObject)?.get(key)
}

internal val JsonElement?.list: List<JsonElement> get() = this as? JsonArray ?: emptyList()

internal val JsonElement?.text: String? get() = (this as? JsonPrimitive)?.contentOrNull
