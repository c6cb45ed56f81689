/*
 * Holds helpers around a map and ride screen: Compose pieces that draw an incoming-ride panel with
 * accept and reject buttons, ride-history headers and drawer entries, plus conversions between
 * packed geometry, pager state, text-input state and platform types. The object also keeps
 * process-wide map state: initMapsSdk fills cameraUpdateDelegate and the renderer fields, and
 * newCameraPosition and newLatLngBounds read that delegate, so initMapsSdk must succeed first or
 * those calls fail. Other helpers read one GLES integer through a temporary EGL context, map
 * protocol strings to OkHttp Protocol values, and load Glide modules by class name through
 * reflection.
 */
package app.maps


import runtime.*
import d0.*
import A.B0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.RemoteException
import android.os.UserManager
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.driver.util.DriverUtils
import app.earnings.RemoteImage
import app.earnings.RideHeaderItem
import app.navigation.NavigationItem
import theme.appFontFamily
import c1.K_2
import com.bumptech.glide.module.GlideModule
import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.PolyUtil
import g0.j0_2
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.math.roundToLong
import okhttp3.Protocol

object RideMapHelpers {
    /**
     * Set once initMapsSdk has stored the delegates; after that, later calls skip all setup and
     * just return 0. Nothing in this object resets it.
     */
    @JvmField
    var rendererReady: Boolean = false

    /**
     * Starts at 1 and becomes 2 only when the renderer query in initMapsSdk replies 2; the log
     * line in initMapsSdk prints 1 as LEGACY and 2 as LATEST.
     */
    @JvmField
    var rendererType: Int = 1

    /**
     * Filled by initMapsSdk; both camera factories send their requests through it, so they cannot
     * succeed while it is still null.
     */
    @JvmField
    var cameraUpdateDelegate: M6.b_2? = null

    @JvmField
    var cachedInstance: F0.f_2? = null

    /**
     * Draws a title and a divider and, unless the ride status is 2, a row with the rider photo, a
     * label and the rider name on the left and the accept and reject buttons on the right. Both
     * buttons pass the same ride object to DriverUtils.showIncomingRide and differ only in the
     * second argument.
     */
    @Composable
    @JvmStatic
    fun showIncomingRide(
        text: String,
        incomingRidePushModelCompanion: LastRide
    ) {
        val status = incomingRidePushModelCompanion.status
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                color = colorResource(id = 2131101086),
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight(800), fontFamily = appFontFamily)
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = colorResource(id = 2131100032)
            )

            // Status 2 shows no rider details or actions
            if (status != 2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Kotlin's toString() on a null image or name yields the text "null", so a
                        // missing value reaches RemoteImage and Text as that literal string.
                        RemoteImage(
                            incomingRidePushModelCompanion.userImage.toString(),
                            Modifier.size(40.dp).clip(RoundedCornerShape(20.dp)),
                            2131231271,
                            true
                        )
                        Column(verticalArrangement = Arrangement.Bottom) {
                            Text(
                                text = stringResource(id = 2132083609),
                                modifier = Modifier,
                                color = colorResource(id = 2131101086),
                                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = appFontFamily)
                            )
                            Text(
                                text = incomingRidePushModelCompanion.userName.toString(),
                                color = colorResource(id = 2131099689),
                                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(600), fontFamily = appFontFamily)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The accept button passes 0 as the second argument; the reject button
                        // below passes 1.
                        iconButton(
                            modifier = Modifier.padding(end = 10.dp),
                            R.drawable.accept_ride,
                            stringResource(id = 2132083317),
                            onClick = {
                                DriverUtils.showIncomingRide(incomingRidePushModelCompanion, 0)
                            }
                        )
                        iconButton(
                            modifier = Modifier,
                            R.drawable.reject_ride,
                            stringResource(id = 2132082831)
                        ) {
                            DriverUtils.showIncomingRide(incomingRidePushModelCompanion, 1)
                        }
                    }
                }
            }

        }

    }

    /**
     * Builds a new p1.d_2 from 1.0f and 1.0f on every call; nothing is cached.
     */
    @JvmStatic
    public fun unitDensity(): p1.d_2 {
        val density = p1.d_2(1.0f, 1.0f)
        return density
    }

    /**
     * Draws a 45 dp clickable tile holding a 20 dp tinted icon. The clip with 22 dp corners comes
     * before the background, so the fill is drawn nearly round, and clickable comes after size, so
     * the whole tile takes taps, not just the icon.
     */
    @Composable
    @JvmStatic
    fun iconButton(
        modifier: Modifier,
        drawableId: Int,
        text: String,
        onClick: () -> Unit
    ) {

        Row(
            modifier = modifier
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(id = 2131099688), RectangleShape)
                .size(45.dp)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = "Icon/ massage",
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = 2131101110)
            )
        }
    }

    /**
     * Wraps RideHeaderItem in a rounded card with 6 dp outer padding and hands the clicked Trips
     * on to onRideHeaderClick unchanged.
     */
    @Composable
    @JvmStatic
    fun rideHistoryHeader(
        historyItemModel: Trips,
        onRideHeaderClick: (Trips) -> Unit
    ) {

            Card(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                RideHeaderItem(
                    rideHistoryModel = historyItemModel, onSectionClick = { onRideHeaderClick(it) })
            }

    }


    /**
     * Renders one drawer entry that is never shown as selected, followed by a full-width 1 dp
     * divider; the label is navigationItem.toString(), and a click passes the item to
     * onClick.invoke.
     */
    @Composable
    @JvmStatic
    fun navigationItem(
        navigationItem: NavigationItem,
        onClick: A.o_2
    ) {
            NavigationDrawerItem(
                label = { Text(text = navigationItem.toString()) },
                selected = false,
                onClick = { onClick.invoke(navigationItem) },
                icon = {
                    Icon(painter = painterResource(id = navigationItem.icon), contentDescription = null)
                },
                shape = RectangleShape,
                colors = NavigationDrawerItemDefaults.colors(
                    unselectedContainerColor = colorResource(id = 2131100691)
                )
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PaddingValues(horizontal = 16.dp)),
                thickness = 1.dp,
                color = colorResource(id = 2131100032)
            )

    }



    // Offset and size are packed as two float bit patterns (x/width high, y/height low)
    @JvmStatic
    public fun toRect(offset: Long, size: Long): y0.c_2
    {
        // Shifting right by 32 takes the high half and masking with 0xFFFFFFFF takes the low half;
        // Float.fromBits reinterprets each 32-bit half as a float rather than converting the
        // integer value.
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        // For offset x 10, y 20 and size width 30, height 40, this gives left 10, top 20, right 40
        // and bottom 60.
        val right = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((size shr 32).toInt())
        val bottom = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt())
        return y0.c_2(left, top, right, bottom)
    }

    /**
     * Builds a full snapshot rather than a partial update: the whole text is reported from
     * startOffset 0, and partialStartOffset -1 together with partialEndOffset at the text length
     * marks the entire text as replaced.
     */
    @JvmStatic
    public fun toExtractedText(value: h1.x_2): ExtractedText
    {
        val extractedText = ExtractedText()
        val text = value.a.t_3
        extractedText.text = text
        extractedText.startOffset = 0
        extractedText.partialEndOffset = text.length
        extractedText.partialStartOffset = -1
        val selection = value.b
        extractedText.selectionStart = c1.M_2.f(selection)
        extractedText.selectionEnd = c1.M_2.e(selection)
        // 1 marks single-line text
        extractedText.flags = if (value.a.t_3.contains('\n')) 0 else 1
        return extractedText
    }

    /**
     * Adds j() times n() as a whole Long to the j0_2 value found at pagerState.d.d times n(),
     * rounded to the nearest Long. For example j() 3, n() 100 and h() 0.25 give 300 + 25 = 325.
     * The cast throws ClassCastException if that value is not a j0_2.
     */
    @JvmStatic
    fun pageScrollOffset(pagerState: J.G_2): Long {
        val pageOffset = pagerState.j().toLong() * pagerState.n()
        return ((pagerState.d.d as j0_2).h() * pagerState.n()).roundToLong() + pageOffset
    }

    /**
     * Unpacks one float from the Long returned by o(): the high 32 bits when the orientation is
     * B0_2.Horizontal, the low 32 bits otherwise.
     */
    @JvmStatic
    fun mainAxisOffset(pagerState: J.b_2): Float {
        if (pagerState.k().e == B0_2.Horizontal) {
            return Float.fromBits((pagerState.o() shr 32).toInt())
        }
        return Float.fromBits((pagerState.o() and 0xFFFFFFFFL).toInt())
    }

    /**
     * Matching is exact and case-sensitive: "h2" maps to HTTP_2 and "h2_prior_knowledge" to
     * H2_PRIOR_KNOWLEDGE, while any unlisted value, including an uppercase spelling, throws
     * IOException naming it.
     */
    @JvmStatic
    fun fromProtocolString(protocol: String): Protocol {
        if (protocol == "http/1.0") {
            return Protocol.HTTP_1_0
        }
        if (protocol == "http/1.1") {
            return Protocol.HTTP_1_1
        }
        if (protocol == "h2_prior_knowledge") {
            return Protocol.H2_PRIOR_KNOWLEDGE
        }
        if (protocol == "h2") {
            return Protocol.HTTP_2
        }
        if (protocol == "spdy/3.1") {
            return Protocol.SPDY_3
        }
        // Only "quic" gets past this check, so it is the last accepted value.
        if (protocol != "quic") {
            throw IOException("Unexpected protocol: $protocol")
        }
        return Protocol.QUIC
    }

    /**
     * Builds a temporary EGL display, a small pbuffer surface and a context only to read one GLES
     * integer. It then unbinds and destroys them and terminates the display, so nothing stays
     * current on the calling thread.
     */
    @JvmStatic
    public fun queryMaxTextureSize(): Int {
        val max: Int
        val display: EGLDisplay = EGL14.eglGetDisplay(0)
        val versionList = IntArray(2)
        // The EGL version numbers are written into versionList[0] and versionList[1]; neither is
        // read afterwards.
        EGL14.eglInitialize(display, versionList, 0, versionList, 1)
        val attrList = intArrayOf(12351, 12430, 12329, 0, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE)
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfig = IntArray(1)
        EGL14.eglChooseConfig(display, attrList, 0, configs, 0, 1, numConfig, 0)
        // With no matching config no context can be built, so the display is terminated and 0 is
        // returned in place of a queried value.
        if (numConfig[0] == 0) {
            EGL14.eglTerminate(display)
            return 0
        }
        val config: EGLConfig? = configs[0]
        val surface: EGLSurface? = EGL14.eglCreatePbufferSurface(display, config, intArrayOf(12375, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE), 0)
        val ctxAttr = intArrayOf(12440, 2, EGL14.EGL_NONE)
        val eglContext: EGLContext? = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttr, 0)
        // glGetIntegerv reads from whichever context is current on this thread, so the new context
        // has to be bound before the query.
        EGL14.eglMakeCurrent(display, surface, surface, eglContext)
        val maxSize = IntArray(1)
        GLES20.glGetIntegerv(3379, maxSize, 0)
        max = maxSize[0]
        val noSurface: EGLSurface? = EGL14.EGL_NO_SURFACE
        // Unbinding comes first because EGL delays destroying a surface or context while it is
        // still current.
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, surface)
        EGL14.eglDestroyContext(display, eglContext)
        EGL14.eglTerminate(display)
        return max
    }

    // Uses the paragraph direction when the offset shares a line with a neighbouring character
    @JvmStatic
    fun textDirectionAt(layoutResult: K_2, offset: Int): n1.j {
        val layoutInput = layoutResult.a
        if (layoutInput.a.t_3.length != 0) {
            val paragraphs = layoutResult.b
            val line = paragraphs.d(offset)
            // The check looks at both neighbours: at offset 0 only offset + 1 is compared, and at
            // an offset equal to the text length only offset - 1. Empty text skips the check and
            // goes straight to h(offset).
            if (offset != 0 && line == paragraphs.d(offset - 1) || offset != layoutInput.a.t_3.length && line == paragraphs.d(offset + 1)) {
                return layoutResult.a(offset)
            }
        }
        return layoutResult.h(offset)
    }

    /**
     * Synchronized, so two concurrent first calls cannot both run setup. Returns 0 on success or
     * when setup already happened, and the Play services error code when the creator cannot be
     * obtained.
     */
    @JvmStatic
    @Synchronized
    public fun initMapsSdk(context: Context?): Int
    {
        q6.B_2.i(context, "Context is null")
        Log.d("c", "preferredRenderer: null")
        if (!rendererReady) {
            // If this throws GooglePlayServicesNotAvailableException, its errorCode is returned
            // and rendererReady stays false, so a later call tries the whole setup again.
            val creator: M6.g_2 = try {
                com.bumptech.glide.c_2.A(context)
            } catch (e: GooglePlayServicesNotAvailableException) {
                return e.errorCode
            }
            try {
                val delegate = creator.Q()
                q6.B_2.h(delegate)
                cameraUpdateDelegate = delegate
                val descriptorDelegate = creator.U()
                // The second delegate goes into k3.s_2.a only while that slot is still null, so a
                // value already stored there is kept.
                if (k3.s_2.a == null) {
                    q6.B_2.i(descriptorDelegate, "delegate must not be null")
                    k3.s_2.a = descriptorDelegate
                }
            } catch (e: RemoteException) {
                // A RemoteException here is rethrown as the unchecked RuntimeRemoteException
                // before rendererReady is set, so the next call starts over.
                throw RuntimeRemoteException(e)
            }
            // From this point on a RemoteException is only logged: the renderer query and the
            // request that follows it are best-effort and do not undo initialization.
            rendererReady = true
            try {
                val reply = creator.c(creator.M(), 9)
                val rendererCode = reply.readInt()
                reply.recycle()
                // Any reply other than 2 leaves rendererType at its current value.
                if (rendererCode == 2) {

                    rendererType = 2
                }
                val contextWrapper = y6.d_2(context)
                val request = creator.M()
                H6.j.d(request, contextWrapper)
                request.writeInt(0)
                creator.O(request, 10)
            } catch (e: RemoteException) {
                Log.e("c", "Failed to retrieve renderer type or log initialization.", e)
            }
            Log.d("c", "loadedRenderer: ${if (rendererType == 1) "LEGACY" else if (rendererType == 2) "LATEST" else "null"}")
        }
        return 0
    }

    /**
     * Tests the negated delta when p() is true and the pager's main-axis offset otherwise, and
     * returns true when that value is not greater than zero. For example, delta 5 with p() true
     * tests -5 and returns true, and a NaN offset also returns true because NaN > 0 is false.
     */
    @JvmStatic
    fun hasNoForwardOffset(pagerState: J.b_2, delta: Float): Boolean {
        return !((if (pagerState.p()) -delta else mainAxisOffset(pagerState)) > 0.0f)
    }

    /**
     * UserManager.isUserUnlocked exists only from API 24, so this needs that level or higher.
     */
    @JvmStatic
    fun isUserUnlocked(context: Context): Boolean {
        return context.getSystemService(UserManager::class.java).isUserUnlocked
    }

    /**
     * Writes the position into the request from the shared delegate, sends it with code 7 and
     * wraps the strong binder read from the reply in T3.d_2. The reply is recycled only after the
     * binder has been read from it, and a RemoteException surfaces as the unchecked
     * RuntimeRemoteException.
     */
    @JvmStatic
    public fun newCameraPosition(position: CameraPosition?): T3.d_2
    {
        q6.B_2.i(position, "cameraPosition must not be null")
        return try {
            val delegate = cameraUpdateDelegate
            q6.B_2.i(delegate, "CameraUpdateFactory is not initialized")
            val request = delegate!!.M()
            H6.j.c(request, position)
            val parcel = delegate.c(request, 7)
            val wrapper = y6.d_2.Q(parcel.readStrongBinder())
            parcel.recycle()
            T3.d_2(wrapper)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Makes the same round trip as newCameraPosition but with code 10, and the padding int is
     * written into the request after the bounds.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds?, padding: Int): T3.d_2 {
        try {
            val delegate = cameraUpdateDelegate
            q6.B_2.i(delegate, "CameraUpdateFactory is not initialized")
            val request = delegate!!.M()
            H6.j.c(request, bounds)
            request.writeInt(padding)
            val parcel = delegate.c(request, 10)
            val wrapper = y6.d_2.Q(parcel.readStrongBinder())
            parcel.recycle()
            return T3.d_2(wrapper)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reflection failures go through throwModuleError with the class name, and a missing class
     * becomes IllegalArgumentException wrapping the cause. The RuntimeException thrown for an
     * instance that is not a GlideModule is not one of the caught types, so it propagates
     * unchanged.
     */
    @JvmStatic
    fun loadGlideModule(className: String): GlideModule {
        var cls: Class<*>

        try {
            cls = Class.forName(className)
            try {

                // Needs a no-argument constructor; without one NoSuchMethodException is raised and
                // reported through throwModuleError.
                val newInstance = cls.getDeclaredConstructor().newInstance()
                if (newInstance !is GlideModule) {
                    throw RuntimeException("Expected instanceof GlideModule, but found: $newInstance")
                }
                return newInstance
            } catch (e2: InstantiationException) {
                throwModuleError(cls, e2)
            } catch (e3: IllegalAccessException) {
                throwModuleError(cls, e3)
            } catch (e4: NoSuchMethodException) {
                throwModuleError(cls, e4)
            } catch (e5: InvocationTargetException) {
                throwModuleError(cls, e5)
            }
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
    }

    /**
     * Declared to return Nothing, so the catch blocks that call it need no return value after the
     * call.
     */
    @JvmStatic
    fun throwModuleError(cls: Class<*>, e3: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $cls", e3)
    }
}
