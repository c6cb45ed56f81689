/*
 * Wraps content in MaterialTheme with a color scheme chosen from the dark flag and the Android
 * version, plus one fixed typography. Dynamic schemes are used on Android 12 (API 31) or newer
 * when dynamicColor is true. Otherwise the two fixed schemes below apply. Outside edit mode it
 * also registers a SideEffect built from the view and the dark flag.
 */
package app.resources

import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.home.ui.ActionLambda
import theme.AppFont

/**
 * Fallback dark scheme, used only when dynamic color is off or unavailable.
 */
private val darkColorScheme = darkColorScheme(
    primary = DarkPrimary,
    secondary = DarkSecondary,
    tertiary = DarkTertiary,
    background = Color.Black,
    onBackground = Color.White,
    surface = Color.Black,
    onSurface = Color.White
)

private val lightColorScheme = lightColorScheme(
    primary = LightPrimary,
    secondary = LightSecondary,
    tertiary = LightTertiary,
    background = Color.White,
    onBackground = Color(0xFFFF9425),
    surface = Color.White,
    onSurface = Color.Black
)

/**
 * darkTheme defaults to the system setting: uiMode is masked with UI_MODE_NIGHT_MASK and compared
 * with UI_MODE_NIGHT_YES, so only an explicit night mode yields true.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The version check must guard the dynamic scheme calls, because those platform APIs need
        // API 31.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) {
                dynamicDarkColorScheme(context)
            } else {
                dynamicLightColorScheme(context)
            }
        }

        else -> {
            if (darkTheme) darkColorScheme else lightColorScheme
        }
    }

    val view = LocalView.current
    // isInEditMode is true in tooling previews, so the side effect is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so it is reapplied whenever
        // darkTheme changes.
        SideEffect(ActionLambda(view, darkTheme, 1))
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

// One font family shared by all text styles below
private val fontFamily = FontFamily(AppFont.font(FontWeight.Normal, 12))

/**
 * Only four styles are set and the rest keep Material defaults. The fixed colors in bodyMedium and
 * bodyLarge apply under both schemes unless a caller overrides them.
 */
private val typography = Typography(
    titleLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight(700),
        fontSize = 32.sp,
        lineHeight = 36.sp,
        textAlign = TextAlign.Center,
    ),
    bodyMedium = TextStyle(
        color = Color(0xFF7F7F7F),
        fontFamily = fontFamily,
        fontWeight = FontWeight(400),
        fontSize = 14.sp,
        lineHeight = 22.sp,
        textAlign = TextAlign.Center,
    ),
    bodyLarge = TextStyle(
        color = Color(0xFFFFFFFF),
        fontFamily = fontFamily,
        fontWeight = FontWeight(600),
        fontSize = 18.sp,
        lineHeight = 22.sp,
    ),
    bodySmall = TextStyle(
        fontFamily = fontFamily,
    ),
)
