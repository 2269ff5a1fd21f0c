/*
 * Data for one home hero card: id, badge, title and subtitle are required, the image URL is
 * optional, and the gradient defaults to three fixed colors.
 */
package app.belvolio.android.ui.screens.home

import androidx.compose.ui.graphics.Color

data class HeroCardItem(
    val id: String,
    val badge: String,
    val hiResText: String = "LOSSLESS MASTER",
    val title: String,
    val subtitle: String,
    val imageUrl: String? = null,
    val gradientColors: List<Color> = listOf(Color(0xFF0F172A), Color(0xFF1E1B4B), Color(0xFF311042))
)
