package app.belvolio.android.utils

private val googleImageSize = Regex("=w\\d+-h\\d+")

/**
 * Asks Google's image servers for a size-by-size pixel image by rewriting the URL's "=wW-hH"
 * part; any other URL is returned unchanged.
 */
fun String.thumbnail(size: Int): String = replace(googleImageSize, "=w$size-h$size")
