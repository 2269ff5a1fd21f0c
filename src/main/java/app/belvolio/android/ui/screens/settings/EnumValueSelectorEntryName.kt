/*
 * Labels an enum value for a selector with its declared constant name.
 */
package app.belvolio.android.ui.screens.settings

import androidx.compose.runtime.Composable

val EnumValueSelectorEntryName: @Composable (Enum<*>) -> String = { it.name }
