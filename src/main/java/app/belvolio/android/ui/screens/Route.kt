/*
 * Marks functions as routes; SOURCE retention drops the mark after compilation.
 */
package app.belvolio.android.ui.screens

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Route
