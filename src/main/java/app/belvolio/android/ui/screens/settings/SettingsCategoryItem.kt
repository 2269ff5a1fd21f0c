/*
 * Bundles an id, title, description, icon resource and Compose accent color into one immutable
 * record compared by value.
 */
package app.belvolio.android.ui.screens.settings

import androidx.compose.ui.graphics.Color

data class SettingsCategoryItem(
    val id: Int,
    val title: String,
    val description: String,
    val iconRes: Int,
    val accentColor: Color
)
