/*
 * Holds one top station's text, rank as a string, accent and gradient colours, seed video id, an
 * optional image URL, and artwork defaulting to globe.
 */
package app.belvolio.android.ui.screens.home

import androidx.compose.ui.graphics.Color

import app.belvolio.android.R

data class TopStationItem(
    val id: String,
    val rank: String,
    val tag: String,
    val title: String,
    val subtitle: String,
    val accentColor: Color,
    val gradientColors: List<Color>,
    val seedVideoId: String,
    val imageUrl: String? = null,
    /** Drawable resource for the station artwork */
    val iconRes: Int = R.drawable.globe
)
