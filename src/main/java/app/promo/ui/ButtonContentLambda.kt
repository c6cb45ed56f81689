/*
 * Holds three composable content lambdas as fields of one object, so the same slot content can be
 * passed to buttons and cards without being rebuilt at each call site. The two RowScope lambdas
 * fill button content slots with a single label. showCloseButton in PromoViews uses
 * outlinedButtonContent, which in turn reads that file's top-level primaryColor. The ColumnScope
 * lambda stacks two texts inside a tinted, padded block.
 */
package app.promo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.myapplication.R
import theme.AppFont
import theme.appFontFamily

object ButtonContentLambda
{
    // The colour is fixed to primaryColor instead of the button's content colour, so the label
    // matches the 1.5dp border that showCloseButton draws in the same colour.
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.promo_title_upper)
        Text(
            text = title,
            color = primaryColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            lineHeight = 20.sp
        )
    }

    // The inner Column fills the width and paints its background before the padding is applied, so
    // the tint reaches the edges while the text sits 16dp in from the sides and 14dp from the top
    // and bottom.
    val elevatedCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFF3E0))
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            val instantText = stringResource(R.string.promo_title_instant)
            Text(
                text = instantText,
                style = TextStyle(
                    color = Color(0xFFB45309),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(AppFont.font(null, 14))
                )
            )
            // Its top padding places this text 6dp below the first one; the numeric weights 700
            // and 400 are the same as Bold and Normal.
            val overviewText = stringResource(R.string.promo_title_overview)
            Text(
                text = overviewText,
                modifier = Modifier.padding(top = 6.dp),
                style = TextStyle(
                    // colour resource referenced by its raw id
                    color = colorResource(2131099689),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(AppFont.font(null, 14))
                )
            )
        }
    }

    // No colour is set here, so the label takes the content colour that the enclosing button
    // supplies.
    val buttonContent: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.promo_act_button_text)
        Text(
            text = text,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }
}
