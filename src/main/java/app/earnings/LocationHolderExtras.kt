// Some selection and constraint helpers below use internal Compose APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.earnings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.throwInvalidConstraintsSizeException
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ride6.RydeAddress
import app.ride5.HomeActivityViewNavigationState
import app.ui.MediaTypeImpl
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.google.android.gms.internal.measurement.A1_2
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import component.ServiceComponent
import layoutinfo.ViewportLayoutInfo
import measureresult.ViewportMeasureResult
import modules.ServiceModule
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import providers.ManagerProvider
import services.ServiceManager
import services.ServiceManagerHolder
import theme.appFontFamily
import java.lang.reflect.InvocationTargetException
import kotlin.math.min

var primaryIconCache: f.c_2? = null
var secondaryIconCache: f.c_2? = null

/**
 * crossed is true only when spanObj.c() returns CROSSED. Both anchors come from
 * computeHandleOffset with the same SelectableInfo and boundary function. The start anchor uses
 * the raw start handle and the end anchor uses the raw end handle.
 */
fun LocationHolder.createSpanRange(spanObj: A1_2, spanObj2: BoundaryFunction): Selection {
    val crossed = spanObj.c() == CrossStatus.CROSSED
    val info = spanObj.v as SelectableInfo
    return Selection(
        computeHandleOffset(info, crossed, true, spanObj2),
        computeHandleOffset(info, crossed, false, spanObj2),
        crossed
    )
}

// Keeps the previous anchor while the handle moves within its line, otherwise snaps to a word boundary.
fun LocationHolder.resolveSelectionAnchor(
    left: A1_2,
    orientation: SelectableInfo,
    start: Selection.AnchorInfo
): Selection.AnchorInfo {
    // left.t says whether the dragged handle is the start handle. Its raw offset becomes
    // currentOffset and the other handle's raw offset becomes otherOffset.
    val isStartHandle = left.t
    val rawEnd = orientation.rawEndHandleOffset
    val rawStart = orientation.rawStartHandleOffset
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    // Both lazies are local to this call, so they need no locking. Each layout query runs only on
    // the return paths that read it.
    val threadSafetyMode = LazyThreadSafetyMode.NONE
    val currentLine = lazy(threadSafetyMode) {
        orientation.textLayoutResult.getLineForOffset(currentOffset)
    }
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val snappedAnchor = lazy(threadSafetyMode) {
        val wordBoundary = orientation.textLayoutResult.getWordBoundary(currentOffset)
        // The snap takes the word's start when isStartHandle differs from currentOffset >
        // otherOffset, and the word's end otherwise. For example, a start handle at 7 with the end
        // handle at 20, inside a word spanning 5 to 9, gives true xor false, so it snaps to 5.
        val snapped = if (isStartHandle xor (currentOffset > otherOffset)) wordBoundary.start else wordBoundary.end
        // If the snapped offset lies on another line than the handle, the raw offset is used
        // instead, so snapping never moves the anchor to a different line.
        if (currentLine.value == orientation.textLayoutResult.getLineForOffset(snapped)) {
            orientation.anchorForOffset(snapped)
        } else {
            orientation.anchorForOffset(currentOffset)
        }
    }
    if (start.selectableId != orientation.selectableId) {
        // A handle that moved into a different selectable always gets the word-snapped
        // anchor.
        return snappedAnchor.value
    }
    val previousOffset = orientation.rawPreviousHandleOffset
    // If the handle has not moved, the previous anchor is returned unchanged.
    if (currentOffset == previousOffset) {
        return start
    }
    val textLayout = orientation.textLayoutResult
    val previousLine = textLayout.multiParagraph.getLineForOffset(previousOffset)
    // Moving onto a different line than the previous offset always snaps to the word boundary.
    if (currentLine.value != previousLine) {
        return snappedAnchor.value
    }
    val anchorOffset = start.offset
    val wordBoundary = textLayout.getWordBoundary(anchorOffset)
    val crossStatus = if (rawStart < rawEnd) {
        CrossStatus.NOT_CROSSED
    } else if (rawStart > rawEnd) {
        CrossStatus.CROSSED
    } else {
        CrossStatus.COLLAPSED
    }
    // The crossed state flips which direction counts as expanding. For example, with a start
    // handle, a not-crossed range, previous offset 10 and current offset 8, true xor false is
    // true, so 8 < 10 makes expanding true.
    val expanding = if (isStartHandle xor (crossStatus == CrossStatus.CROSSED)) {
        currentOffset < previousOffset
    } else {
        currentOffset > previousOffset
    }
    // With no previous offset (-1) or an expanding move, the raw offset is kept when the old
    // anchor sat strictly inside a word, and the anchor snaps when it sat on a word edge. Every
    // non-expanding move falls through to the raw offset.
    if (previousOffset == -1 || currentOffset != previousOffset && expanding) {
        if (anchorOffset != wordBoundary.start && anchorOffset != wordBoundary.end) {
            return orientation.anchorForOffset(currentOffset)
        }
        return snappedAnchor.value
    }
    return orientation.anchorForOffset(currentOffset)
}

fun LocationHolder.computeHandleOffset(
    paragraphLayout: SelectableInfo, isStart: Boolean, value: Boolean, anchor: BoundaryFunction
): Selection.AnchorInfo {
    // value picks the raw start offset when true and the raw end offset when false. The boundary
    // around that offset then comes from the given BoundaryFunction.
    val handleOffset = if (value) paragraphLayout.rawStartHandleOffset else paragraphLayout.rawEndHandleOffset
    val boundary = with(anchor) { paragraphLayout.getBoundary(handleOffset) }
    // createSpanRange passes its crossed flag as isStart. In a non-crossed selection, the start
    // handle (false xor true) takes boundary.start and the end handle takes boundary.end, so both
    // grow outward. In a crossed selection this is reversed.
    val offset = if (isStart.xor(value)) boundary.start else boundary.end
    return paragraphLayout.anchorForOffset(offset)
}

/**
 * The result keeps anchor's selectableId but takes the new offset and the bidi run direction found
 * at that offset.
 */
fun LocationHolder.withOffsetMapping(anchor: Selection.AnchorInfo, staticLayout: SelectableInfo, offset: Int): Selection.AnchorInfo {
    val direction = staticLayout.textLayoutResult.getBidiRunDirection(offset)
    return Selection.AnchorInfo(direction, offset, anchor.selectableId)
}

fun LocationHolder.createFormDataPart(
    name: String,
    filename: String?,
    body: RequestBody
): MultipartBody.Part {
    // The filename clause is added only when filename is non-null. Both name and filename are
    // written through MediaTypeImpl.appendQuotedString.
    val disposition = buildString {
        append("form-data; name=")
        MediaTypeImpl.appendQuotedString(name, this)
        if (filename != null) {
            append("; filename=")
            MediaTypeImpl.appendQuotedString(filename, this)
        }
    }
    val headers =
        Headers.Builder().apply {
            // addUnsafeNonAscii accepts non-ASCII characters in the header value, so file names
            // with such characters do not fail header validation.
            addUnsafeNonAscii("Content-Disposition", disposition)
        }.build()

    // The headers built above contain only Content-Disposition, so both lookups return null and
    // the else branch creates the part.
    return when {
        headers["Content-Type"] != null -> {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }

        headers["Content-Length"] != null -> {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }

        else -> {
            MultipartBody.Part.create(headers, body)
        }
    }
}

// Builds the manager once per process from the application context.
fun LocationHolder.createServiceManager(activity: AppCompatActivity): ServiceManager {
    val context: Context = activity
    // The holder is checked and filled while holding the lock on ServiceManagerHolder's class, so
    // concurrent first calls build only one ServiceComponent. The module gets the application
    // context, falling back to the activity only if that is null.
    val component = synchronized(ServiceManagerHolder::class.java) {
        if (ServiceManagerHolder.instance == null) {
            val module = ServiceModule(activity.applicationContext ?: context, false)
            ServiceManagerHolder.instance = ServiceComponent(module)
        }
        ServiceManagerHolder.instance!!
    }
    // Every call asks the shared component's provider for a manager and casts the result.
    return (component.provider as ManagerProvider).provide() as ServiceManager
}

// Fits the height first and limits the width to what the remaining bits can hold.
fun LocationHolder.packMinConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
    // For example, minHeight 100 and maxHeight 10000 give maxConstraint 10000. That is below
    // 32767, so the width limit is 65534, and a maxWidth of 100000 is cut to 65534.
    val minHeight2: Int = min(minHeight, 262142)
    val maxHeight2: Int = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
    // An unbounded max height is sized by minHeight2 instead, so the finite minimum picks the
    // width tier.
    val maxConstraint: Int = if (maxHeight2 == Int.MAX_VALUE) minHeight2 else maxHeight2
    val someBits: Int = when {
        maxConstraint < 8191 -> 262142
        maxConstraint < 32767 -> 65534
        maxConstraint < 65535 -> 32766
        maxConstraint < 262143 -> 8190
        else -> throwInvalidConstraintsSizeException(maxConstraint)
    }
    // An unbounded max width stays Int.MAX_VALUE. Only finite widths, and minWidth always, are
    // capped to the tier limit.
    val maxWidth2: Int = if (maxWidth != Int.MAX_VALUE) min(someBits, maxWidth) else Int.MAX_VALUE
    return Constraints(
        minWidth = min(someBits, minWidth),
        maxWidth = maxWidth2,
        minHeight = minHeight2,
        maxHeight = maxHeight2
    )
}

// Fits the width first and limits the height to what the remaining bits can hold.
fun LocationHolder.packMaxConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
    // This mirrors packMinConstraints with the axes swapped. For example, maxWidth 1000 is below
    // 8191, so heights may reach 262142, while maxWidth 100000 leaves heights a limit of 8190.
    val minWidth2: Int = min(minWidth, 262142)
    val maxWidth2: Int = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    val maxConstraint: Int = if (maxWidth2 == Int.MAX_VALUE) minWidth2 else maxWidth2
    val someBits: Int = when {
        maxConstraint < 8191 -> 262142
        maxConstraint < 32767 -> 65534
        maxConstraint < 65535 -> 32766
        maxConstraint < 262143 -> 8190
        else -> throwInvalidConstraintsSizeException(maxConstraint)
    }
    // An unbounded max height stays Int.MAX_VALUE, while minHeight is always capped to the tier
    // limit.
    val maxHeight2: Int = if (maxHeight != Int.MAX_VALUE) min(someBits, maxHeight) else Int.MAX_VALUE
    return Constraints(
        minWidth = minWidth2,
        maxWidth = maxWidth2,
        minHeight = min(someBits, minHeight),
        maxHeight = maxHeight2
    )
}

fun LocationHolder.viewportMainAxisSize(info: ViewportLayoutInfo): Int {
    // viewportSize() returns a Long holding two 32-bit sizes. Vertical orientation reads the low
    // half and any other orientation reads the high half. For example, 0x0000043800000780 gives
    // 1920 when vertical and 1080 otherwise.
    return (if (info.orientation == Orientation.Vertical) info.viewportSize() and 0xffffffffL else info.viewportSize() shr 32).toInt()
}

fun LocationHolder.resultMainAxisSize(result: ViewportMeasureResult): Int {
    // Uses the same split as viewportMainAxisSize, applied to a measure result's viewport size.
    return (if (result.orientation == Orientation.Vertical) result.viewportSize() and 0xffffffffL else result.viewportSize() shr 32).toInt()
}

@Composable
fun LocationHolder.EditButtonCard(
    viewState: HomeActivityViewNavigationState,
    onEditClick: () -> Unit,
) {
    // Draws a full-width, 134 dp high area painted with a drawable resource scaled with Inside. A
    // tap anywhere forwards to onEditClick, and the layout has no children.
    ConstraintLayout(
        modifier = Modifier
            .height(134.dp)
            .fillMaxWidth()
            .paint(painterResource(2131230921), contentScale = ContentScale.Inside)
            .clickable { onEditClick() }
    ) {
    }
}

@Composable
fun LocationHolder.InputField(
    viewModel: Modifier = Modifier,
    label: String,
    value: String,
    keyboardType: String = "text",
    placeholder: String,
    visualTransformation: Boolean,
    trailingIcon: (String, String) -> Unit,
) {
    // remember seeds the field once from value. Later changes to value do not reset the text
    // already held here.
    val textState = remember { mutableStateOf(TextFieldValue(value)) }
    // "int" selects the number keyboard, "email" selects the email keyboard, and any other string,
    // including the default "text", selects the plain text keyboard.
    val inputType = when (keyboardType) {
        "int" -> KeyboardType.Number
        "email" -> KeyboardType.Email
        else -> KeyboardType.Text
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .then(viewModel)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(2131230915),
                contentDescription = null,
                modifier = Modifier.size(23.dp),
                tint = Color.Unspecified
            )
            Text(
                text = label,
                modifier = Modifier.padding(start = 10.dp),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = colorResource(2131101103),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = appFontFamily
                )
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Each edit stores the new value locally and then calls trailingIcon with placeholder and
        // the new text, so the caller learns every change keyed by placeholder. A
        // visualTransformation of true disables the field.
        OutlinedTextField(
            value = textState.value,
            onValueChange = { newValue ->
                textState.value = newValue
                trailingIcon(placeholder, newValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.dp, colorResource(2131101104)), RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 8.dp),
            readOnly = false,
            enabled = !visualTransformation,
            textStyle = TextStyle(
                color = colorResource(2131101103),
                fontSize = 16.sp,
                fontFamily = appFontFamily
            ),
            label = { Text(text = label) },
            keyboardOptions = KeyboardOptions(keyboardType = inputType),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(2131101103),
                unfocusedTextColor = colorResource(2131101103),
                focusedLabelColor = colorResource(2131101144),
                unfocusedLabelColor = colorResource(2131101144),
                cursorColor = colorResource(2131099689),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = colorResource(2131101104),
                unfocusedBorderColor = colorResource(2131101104)
            )
        )
    }
}

@Composable
fun LocationHolder.RemoteImage(
    imageUrl: String,
    modifier: Modifier,
    onVoipPushReceived: Int,
    onIncomingCall: Boolean = false,
) {
    // onIncomingCall chooses Crop over Fit, and the success image repeats the same choice.
    val contentScale = if (onIncomingCall) ContentScale.Crop else ContentScale.Fit
    // onVoipPushReceived is a drawable id used both as the preview placeholder and as the image
    // shown on failure. A spinner centred in the box is shown while the image loads.
    GlideImage(
        imageModel = { imageUrl },
        modifier = modifier,
        imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = contentScale),
        previewPlaceholder = onVoipPushReceived,
        loading = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
        success = { _, painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (onIncomingCall) ContentScale.Crop else ContentScale.Fit
            )
        },
        failure = {
            Image(
                painter = painterResource(onVoipPushReceived),
                contentDescription = null
            )
        }
    )
}
