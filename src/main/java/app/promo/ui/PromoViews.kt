/*
 * Draws a promotional ride-count banner in two forms, plus a dialog frame to hold it.
 * showPromoCard works out numRides/totalNumRides and then picks either the compact 320×154dp
 * clickable card (showExternalLinkButton) or the taller showBannerCard. Both forms reuse
 * showRideCount, the animated showProgressBar and the colour values declared at top level.
 * showDialog wraps any column content in a fixed-size dialog and appends showCloseButton, whose
 * label lambda lives in ButtonContentLambda and reads primaryColor from here.
 */
@file:JvmName("PromoViews")

package app.promo.ui


import runtime.*
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import theme.appFontFamily

/**
 * An Int passed to RoundedCornerShape is a percent of the shorter side, so on the 154dp-high
 * compact card each corner radius is about 31dp.
 */
val cardShape: RoundedCornerShape = RoundedCornerShape(20)

val primaryColor: Color = Color(0xFFFF9425)

val surfaceColor: Color = Color(0xFF0CBA70)

val titleColor: Color = Color(0xFF063D41)

val progressTrackColor: Color = Color(0xFFE8F5EF)

val accentColor: Color = Color(0xFF626A6B)

@Composable
fun showDialog(
    w: Float,
    h: Float,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        // not the platform's default width, so the column keeps its fixed w×h
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // w and h are read as dp, so 320f and 500f give a 320×500dp column.
        Column(
            modifier = Modifier
                .width(w.dp)
                .height(h.dp)
        ) {
            // The caller's content fills the column first, and the close button is always appended
            // after it.
            content()
            showCloseButton(onDismiss)
        }
    }
}

@Composable
fun showExternalLinkButton(
    promo: Banners,
    progress: Float,
    onExternalViewClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes before the fixed size and the click handler. Padding passed in,
    // such as the 10dp start and 90dp top from showPromoCard, therefore lies outside the 320×154dp
    // clickable area.
    Surface(
        modifier = modifier
            .width(320.dp)
            .height(154.dp)
            .clickable(onClick = onExternalViewClick),
        shape = cardShape,
        color = packedColor(graphics.Colors.White),
        shadowElevation = 8.dp,
        border = BorderStroke(1.dp, surfaceColor.copy(alpha = 0.5f))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            showRideCount(promo, true)
            showProgressBar(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp),
                progressColor = surfaceColor,
                trackColor = progressTrackColor
            )
        }
    }
}

@Composable
fun showIcon(alpha: Float, scale: Float) {
    // The circle's diameter is alpha dp and the image inside it is scale dp. With showBannerCard's
    // 88 and 70, this leaves a 9dp ring of background on each side.
    Box(
        modifier = Modifier
            .size(alpha.dp)
            .clip(CircleShape)
            .background(Color(0xFFFFF7EE)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.carpool),
            contentDescription = null,
            modifier = Modifier.size(scale.dp)
        )
    }
}

@Composable
fun showCloseButton(onClick: () -> Unit) {
    // The button is full width and 54dp tall, so it spans the dialog column below the content.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp),
        shape = RoundedCornerShape(16),
        colors = ButtonDefaults.buttonColors(
            containerColor = packedColor(graphics.Colors.Unspecified),
            contentColor = primaryColor,
            disabledContainerColor = packedColor(graphics.Colors.Transparent),
            disabledContentColor = packedColor(graphics.Colors.Transparent)
        ),
        border = BorderStroke(1.5.dp, primaryColor),
        content = ButtonContentLambda.outlinedButtonContent
    )
}

@Composable
fun showRideCount(promo: Banners, compact: Boolean) {
    // The text shows numRides over totalNumRides, so 3 and 10 give "3/10". compact picks 22sp text
    // on 25sp lines; otherwise the text is 36sp on 42sp lines.
    val remaining = promo.numRides.toString()
    val total = promo.totalNumRides
    Text(
        text = "$remaining/$total",
        color = titleColor,
        fontSize = (if (compact) 22 else 36).sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = appFontFamily,
        lineHeight = (if (compact) 25 else 42).sp
    )
}

@Composable
fun showBannerCard(promo: Banners, progress: Float, maxHeight: Float) {
    // maxHeight is used directly as dp, minus 100 and never below 280dp. For example, 600 gives
    // 500dp, and showPromoCard's default of 120 gives 280dp.
    val columnMaxHeight = (maxHeight - 100).dp.coerceAtLeast(280.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = columnMaxHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Surface(
            shape = CircleShape,
            color = surfaceColor.copy(alpha = 0.1f)
        ) {
            // A null imageUrl is replaced by an empty string, so the model passed to AsyncImage is
            // never null.
            AsyncImage(
                model = promo.imageUrl ?: "",
                contentDescription = null,
                contentScale = ContentScale.Crop,
                // sized like the icon below: unsized, an image that didn't load took the whole card
                modifier = Modifier.size(88.dp)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        showIcon(88f, 70f)

        Spacer(modifier = Modifier.height(18.dp))

        showRideCount(promo, false)

        Spacer(modifier = Modifier.height(14.dp))

        showProgressBar(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp),
            progressColor = surfaceColor,
            trackColor = progressTrackColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A null title or description is drawn as empty text rather than left out, so the spacers
        // around it keep their place.
        Text(
            text = promo.title ?: "",
            color = titleColor,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 31.sp
        )

        // For a maxHeight of 600, the description below gets at most 190dp (600 − 410). The
        // default of 120 would give −290, so the description falls back to its floor.
        Spacer(modifier = Modifier.height(10.dp))

        // the description scrolls inside whatever height is left, but never less than 72dp
        Text(
            text = promo.description ?: "",
            // kept off the card's rounded edges
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .heightIn(max = (maxHeight - 410).dp.coerceAtLeast(72.dp))
                .verticalScroll(rememberScrollState()),
            color = Color(0xFF333839),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

    }
}

@Composable
fun showProgressBar(
    progress: Float,
    modifier: Modifier,
    progressColor: Color,
    trackColor: Color,
    durationMillis: Int = 600
) {
    // Clamping keeps the fill fraction within 0..1, so 1.5 draws a full bar and −0.2 draws an
    // empty one.
    val clampedProgress = progress.coerceIn(0f, 1f)
    // On first composition the state starts at the target value. Later changes to progress animate
    // from the current value over durationMillis with a tween.
    val animatedProgress by animateFloatAsState(
        targetValue = clampedProgress,
        animationSpec = tween(durationMillis),
        label = "progress"
    )

    // The outer clip rounds the ends of the track and also clips the inner fill. A partial fill
    // therefore has a rounded left end and a square right edge.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(trackColor)
    ) {
        // fillMaxWidth takes the animated fraction of the track's width. Inside the compact card's
        // 16dp padding the track is 288dp wide, so 0.3 draws an 86.4dp fill.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .background(progressColor)
        )
    }
}

@Composable
fun showPromoCard(
    promo: Banners,
    isOpen: Boolean = false,
    onExternalViewClick: (Banners) -> Unit,
    hasActiveRide: Boolean = false,
    startOffsetPx: Float = 200f,
    maxHeightPx: Float = 120f
) {

    // This is float division, so 3 rides of 10 give 0.3. A totalNumRides of 0 does not throw: it
    // gives Infinity, or NaN when numRides is also 0.
    val progress = promo.numRides.toFloat() / promo.totalNumRides
    // The compact clickable card shows only while there is no active ride and the card is not
    // open. Either flag being true switches to the full banner card.
    if (!hasActiveRide && !isOpen) {
        showExternalLinkButton(
            promo = promo,
            progress = progress,
            onExternalViewClick = { onExternalViewClick(promo) },
            modifier = Modifier.padding(start = 10.dp, top = 90.dp)
        )
    } else {
        showBannerCard(promo, progress, maxHeightPx)
    }
}
