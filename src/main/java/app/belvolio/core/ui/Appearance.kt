/*
 * The look that items read from the composition: a colour palette and a type scale. The default
 * is a dark palette, so items render wherever they are placed.
 */
package app.belvolio.core.ui

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Immutable
data class ColorPalette(
    val background1: Color,
    val text: Color,
    val textSecondary: Color,
    val accent: Color
)

@Immutable
data class Typography(
    val xxs: TextStyle,
    val xs: TextStyle,
    val xxl: TextStyle
)

@Immutable
data class Appearance(
    val colorPalette: ColorPalette,
    val typography: Typography
)

val LocalAppearance = staticCompositionLocalOf {
    Appearance(
        colorPalette = ColorPalette(
            background1 = Color(0xFF1F2029),
            text = Color(0xFFE1E1E2),
            textSecondary = Color(0xFFA3A4A6),
            accent = Color(0xFF00C8FF)
        ),
        typography = Typography(
            xxs = TextStyle(fontSize = 12.sp),
            xs = TextStyle(fontSize = 14.sp),
            xxl = TextStyle(fontSize = 32.sp)
        )
    )
}
