/*
 * Draws the body of an earnings card inside a ConstraintLayout, choosing one of two arrangements
 * from an integer mode fixed at construction. The class holds the mode, an EarningStatesModel that
 * supplies the icon and value, and a subtitle string. Content is an extension on
 * ConstraintLayoutScope, so it must be called from within a ConstraintLayout, where mode 0 creates
 * references and links its children to the parent.
 */
package app.earnings.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import home.EarningStatesModel
import app.resources.StyleResources
import theme.AppFont

/**
 * All three values are private vals captured once, so showing a different mode or text means
 * building a new instance.
 */
internal class CardContentLambda(
    private val mode: Int,
    private val item: EarningStatesModel,
    private val subtitle: String
) {

        /**
         * Only mode 0 uses the constraint references; any other value, including negatives, falls
         * through to the centred column.
         */
        @Composable
        fun ConstraintLayoutScope.Content() {
            when (mode)
            {
                0 ->
                {
                    // Icon on the left, title and value stacked beside it
                    val (image, column) = createRefs()
                    // Pinned at 40dp to the parent's top-start corner; the column is placed
                    // relative to this image, so changing these links moves both.
                    Image(
                        painter = painterResource(item.iconId),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp).constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                    )
                    Column(
                        modifier = Modifier.constrainAs(column) {
                            // Starts at the image's end edge with no margin and shares the image's
                            // top, so the text sits flush against the icon.
                            start.linkTo(image.end)
                            top.linkTo(image.top)
                        }
                    ) {
                        // The value comes first, at 12sp bold in the shared style font; the
                        // subtitle follows 12dp lower at 14sp regular.
                        Text(
                            text = item.value,
                            style = TextStyle(
                                color = colorResource(2131100023),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = StyleResources.fontFamily
                            )
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = this@CardContentLambda.subtitle,
                            style = TextStyle(
                                color = colorResource(2131099689),
                                fontSize = 14.sp,
                                fontFamily = FontFamily(AppFont.font(null, 14))
                            )
                        )
                    }
                }
                else ->
                {
                    // Icon, title and value stacked in one column
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon is smaller than in mode 0 (35dp versus 40dp) and is centred by
                        // the column's horizontal alignment.
                        Image(
                            painter = painterResource(item.iconId),
                            contentDescription = "",
                            modifier = Modifier.size(35.dp)
                        )
                        // Gaps of 8dp separate the icon, value and subtitle; here the subtitle is
                        // the emphasised line at 16sp bold, while the value is 12sp and centred.
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = item.value,
                            style = TextStyle(
                                color = colorResource(2131099689),
                                fontSize = 12.sp,
                                fontFamily = StyleResources.fontFamily,
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = this@CardContentLambda.subtitle,
                            style = TextStyle(
                                color = colorResource(2131100025),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(AppFont.font(null, 14))
                            )
                        )
                    }
                }
            }
        }
}
