/*
 * Top-level helpers that mostly stand alone: Compose UI (a Glide image wrapper, a history list
 * screen, a bordered bar chart), a scroll-constraint check, stream and file copying, URI-to-path
 * resolution, date and elapsed-time formatting, a database file move, and small value lookups. The
 * two copyToFile overloads meet in the InputStream version, and closeQuietly closes streams for
 * them and for the URI code. getFilePathFromUri sends provider lookups through getDataColumn and,
 * if no path comes back, copies the content into cacheDir. Both date functions use java.time on
 * API level O and above and SimpleDateFormat below it.
 */
package app.dispatch3


import runtime.*
import d0.*
import A.B0_2
import A.B_2
import A.n0_2
import S0.L0_2
import X8.v_2
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.datastore.preferences.protobuf.ByteString
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import components.ScreenParts
import datetime.DateTimeCompat
import files.FileUtils
import history.HistoryViewModel
import j3.y_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import layouts.Modifiers

/**
 * Skips loading when L0_2.a.current is set and previewPlaceholder is nonzero, and draws that
 * resource with x6.a_2.d instead. Otherwise it applies requestOptions to the builder, loads the
 * model, and passes the model, the request and X8.o_2 to x6.a_2.b. X8.o_2 bundles the request
 * type, the plugin component, the options, the three slot contents, the model lambda, the state
 * callback and the builder.
 */
@Composable
fun GlideImageContent(
    imageModel: () -> Any?,
    modifier: Modifier,
    glideRequestType: v_2 = v_2.DRAWABLE,
    requestBuilder: @Composable () -> RequestBuilder<*> = X8.j.s,
    requestOptions: @Composable () -> BaseRequestOptions<*> = X8.k.s,
    component: V8.a_2 = run {
        // Built on every composition, but only the first instance is kept.
        val pluginComponent = V8.a_2(ArrayList<Any>().toMutableList())
        X8.b_2.a.invoke(pluginComponent, currentComposer, 48)
        remember { pluginComponent }
    },
    imageOptions: U8.p_2,
    onImageStateChanged: X8.l_2 = X8.l_2.s,
    previewPlaceholder: Int,
    loading: o0.c_2,
    success: o0.c_2,
    failure: o0.c_2
) {
    // In inspection mode a set placeholder is drawn instead of loading the image.
    if (L0_2.a.current && previewPlaceholder != 0) {
        // Zero is excluded by the condition above, so only a real resource id reaches
        // painterResource.
        val painter = ComposeHelpers.painterResource(previewPlaceholder)
        x6.a_2.d(
            painter,
            imageOptions.b,
            modifier,
            imageOptions.a,
            imageOptions.c,
            imageOptions.e,
            imageOptions.d
        )
        // Returning here means no Glide request is built and imageModel is never invoked on this
        // path.
        return
    }

    // This value reaches x6.a_2.b wrapped by U8.q; load() below invokes imageModel again for the
    // request itself.
    val currentImageModel = imageModel()
    // The options are applied before load(). The unchecked cast to RequestBuilder<Any> lets a
    // model of any type be loaded.
    val glideRequest = requestBuilder()
        .apply(requestOptions())
        .load(imageModel()) as RequestBuilder<Any>

    x6.a_2.b(
        U8.q(currentImageModel),
        modifier,
        imageOptions,
        glideRequestType,
        U8.q(glideRequest),
        U8.q(null),
        X8.o_2(
            glideRequestType,
            component,
            imageOptions,
            loading,
            failure,
            imageModel,
            success,
            onImageStateChanged,
            requestBuilder
        )
    )
}

/**
 * The screen reads uiState through collectAsState, so each new emission recomposes it. It shows a
 * progress indicator while state.isLoading is true. A ConstraintLayout pins the back button to the
 * top-start corner and hangs the list from the button's bottom edge. Each row shows
 * item.toString() and passes that same string to onHistoryDetailClicked.
 */
@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel = viewModel(),
    onBackPressed: () -> Unit,
    onHistoryDetailClicked: (String) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    ComposeHelpers.stringResource(2132083004)
    // The list width comes from the configuration's width in dp, so it follows configuration
    // changes such as rotation.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val isRefreshing = state.isLoading

    // The indicator is emitted before the ConstraintLayout, as a sibling of it, and only while
    // loading.
    if (isRefreshing) {
        ScreenParts.LoadingProgress()
    }

    ConstraintLayout(
        modifier = Modifiers.background(
            Modifier.fillMaxSize(),
            ComposeHelpers.colorResource(2131099770),
            RectangleShape
        )
    ) {
        // Two references are created for the two constrained children; each constrainAs call needs
        // its own reference.
        val (backButton, historyList) = createRefs()
        IconButton(
            onClick = onBackPressed,
            modifier = Modifier.constrainAs(backButton) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        LazyColumn(
            state = listState,
            modifier = Modifier
                .width(screenWidthDp.dp)
                .constrainAs(historyList) {
                    // Linking the list's top to the button's bottom keeps the first row from
                    // overlapping the back button.
                    top.linkTo(backButton.bottom)
                    start.linkTo(parent.start)
                }
        ) {
            // No key is given, so rows are identified by position. Duplicate items render and
            // click identically because both use toString().
            items(state.items) { item ->
                Text(
                    text = item.toString(),
                    modifier = Modifier.clickable { onHistoryDetailClicked(item.toString()) }
                )
            }
        }
    }
}

/**
 * Wraps F7.b_2.a in a Box whose modifier starts from k3.s_2.h and goes through
 * Modifiers.background with a transparent color. The caller's modifier is passed to j on the
 * result. The Int overload of RoundedCornerShape takes a percent, so the corners are 12% of the
 * shorter side.
 */
@Composable
fun BarChart(
    modifier: Modifier,
    barItems: ArrayList<*>,
    v: Float
) {

    // k3.s_2.h is given a fresh Modifier, 1, the dark_dice_color resource and RectangleShape; the
    // result is a Modifier used as the base chain below.
    val borderColor = k3.s_2.h(Modifier, 1, ComposeHelpers.colorResource(R.color.dark_dice_color), RectangleShape)

    val shape = RoundedCornerShape(12)
    val clippedBorders =
        Modifiers.background(
            borderColor,
            graphics.Colors.Transparent,
            shape
        ).j(modifier)

    Box(modifier = clippedBorders) {
        // The items and v are passed through unchanged, together with a per-item lambda that does
        // nothing.
        F7.b_2.a(
            barItems,
            { pos, item -> },
            v
        )
    }
}

/**
 * The vertical direction checks the value p1.a_2.g extracts from the packed constraints, and any
 * other direction checks p1.a_2.h. Int.MAX_VALUE is the value Compose constraints use for an
 * unbounded maximum, so only an infinite bound sends the message to D.a_2.c.
 */
fun checkScrollConstraints(
    constraints: Long,
    dir: B0_2
) {
    if (dir == B0_2.Vertical) {
        val height = p1.a_2.g(constraints)
        if (height == Int.MAX_VALUE) {
            D.a_2.c(
                "Vertically scrollable component was measured with an" +
                    " infinity maximum height constraints, which is " +
                    "disallowed. One of the common reasons is nesting layouts" +
                    " like LazyColumn and Column(Modifier.verticalScroll()). " +
                    "If you want to add a header before the list of items plea" +
                    "se add a header as a separate item() before the" +
                    " main items() inside the LazyColumn scope. There could " +
                    "be other reasons for this to happen: your " +
                    "ComposeView was added into a LinearLayout with some " +
                    "weight, you applied Modifier.wrapContentSize(unbounded " +
                    "= true) or wrote a custom layout. Please try to remove" +
                    " the source of infinite constraints in the hierarchy a" +
                    "bove the scrolling container."
            )
        }
    } else {
        val width = p1.a_2.h(constraints)
        if (width == Int.MAX_VALUE) {
            D.a_2.c(
                "Horizontally scrollable component was measured with an" +
                    " infinity maximum width constraints, which is " +
                    "disallowed. One of the common reasons is nesting" +
                    " layouts like LazyRow and Row(Modifier.horizontalScroll(" +
                    ")). If you want to add a header before the list" +
                    " of items please add a header as a separate item() before" +
                    " the main items() inside the LazyRow scope. There could " +
                    "be other reasons for this to happen: your " +
                    "ComposeView was added into a LinearLayout with some " +
                    "weight, you applied Modifier.wrapContentSize(unbounded " +
                    "= true) or wrote a custom layout. Please try to remove" +
                    " the source of infinite constraints in the hierarchy" +
                    " above the scrolling container."
            )
        }
    }
}

/**
 * A helper method to quietly close a [Closeable]. An [IOException] thrown while closing
 * is ignored.
 *
 * @param closeable Closeable to quietly close.
 */
fun closeQuietly(closeable: Closeable?) {
    // A null argument returns at once. Only IOException is swallowed; runtime exceptions from
    // close() still propagate.
    closeable ?: return
    try {
        closeable.close()
    } catch (ignore: IOException) {
    }
}

/**
 * Every edge is inclusive, with a..c bounding x and b..d bounding y. With a=0, b=0, c=10, d=5, the
 * point (10, 5) is inside and (10.1, 5) is not. If a > c, no point matches.
 */
fun y0.c_2.contains(x: Float, y: Float): Boolean {
    return x >= a && x <= c && y >= b && y <= d
}

/**
 * A helper method that copies the given [InputStream] resource to the given [File].
 * The [InputStream] is left open.
 *
 * @param file [File] to receive the copy.
 * @param inputStream [InputStream] to be copied.
 * @return `true` if the copy completes without a problem.
 */
fun copyToFile(file: File, inputStream: InputStream): Boolean {
    // Disk writes are allowed on the calling thread so StrictMode doesn't flag the copy. The
    // previous policy is restored in finally on both the success and the failure path.
    val oldMode: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        // Append is false, so an existing file is truncated before writing.
        output = FileOutputStream(file, /*append = */ false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // Only bytesRead bytes are written, so the last partial chunk isn't padded. A 2500-byte
        // stream writes 1024, 1024 and then 452 bytes.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    } catch (e: IOException) {
        // On failure the file may already hold the bytes written before the error; the caller only
        // sees false.
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(oldMode)
    }
    return true
}

/**
 * Unlike the InputStream overload, this one closes the stream it opened. A NotFoundException from
 * openRawResource is not caught and propagates to the caller.
 */
fun copyToFile(file: File, resources: Resources, id: Int): Boolean {
    var `in`: InputStream? = null
    try {
        `in` = resources.openRawResource(id)
        return copyToFile(/*file = */file, /*inputStream = */`in`)
    } finally {
        closeQuietly(`in`)
    }
}

/**
 * Escapes the bytes C-style; bytes outside the printable ASCII range become a backslash
 * followed by three octal digits.
 */
fun escapeBytes(input: ByteString): String {
    // The input size is only a starting capacity; escapes make the output longer.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b: Byte = input.a(i)
        // b.toInt() sign-extends, so bytes 0x80 and above become negative ints and never match
        // these cases.
        when (b.toInt()) {
            0x07 -> builder.append("\\a")
            0x08 -> builder.append("\\b")
            0x0C -> builder.append("\\f")
            0x0A -> builder.append("\\n")
            0x0D -> builder.append("\\r")
            0x09 -> builder.append("\\t")
            0x0B -> builder.append("\\v")
            0x5C -> builder.append("\\\\")
            0x27 -> builder.append("\\\'")
            0x22 -> builder.append("\\\"")
            else -> {
                // Signed bytes 0x80 to 0xFF are negative and fail the lower bound, and 0x7F fails
                // the upper one, so both take the octal branch.
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Three octal digits come from bit groups 7-6, 5-3 and 2-0. For 0xFF (int -1),
                    // these give 3, 7 and 7, producing "\377". 0x1B gives "\033".
                    builder.append(((b.toInt() ushr 6 and 3) + '0'.code).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + '0'.code).toChar())
                    builder.append(((b.toInt() and 7) + '0'.code).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun formatTimestampDate(timestamp: String): String {
    /**
     * Formats a timestamp string to a readable date format
     * @param timestamp The timestamp string to format
     * @return Formatted date string, or the timestamp itself if it can't be parsed
     */
    return try {
        // Both branches produce a date in the system time zone; below API level O the output
        // SimpleDateFormat uses the default zone. The older pattern requires exactly three
        // fractional-second digits and a literal Z. Any other shape throws, and the catch returns
        // the input unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Instant.parse(timestamp)
            val date = instant.atZone(ZoneId.systemDefault()).toLocalDate()
            date.format(DateTimeCompat.dateFormatter())
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = inputFormat.parse(timestamp)
            outputFormat.format(date!!)
        }
    } catch (e: Exception) {
        timestamp
    }
}

/**
 * Extension function to get theme colors
 */
fun Context.getThemeColor(attr: Int, defaultColor: Int): Int {
    // Index 0 of the TypedArray is the single requested attribute; defaultColor comes back when
    // the theme doesn't define it.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        return typedArray.getColor(0, defaultColor)
    } finally {
        // The TypedArray is recycled in finally, so it is released even if getColor throws. It
        // must not be used after this.
        typedArray.recycle()
    }
}

/**
 * Queries only the "_data" column and returns its value from the first row. It returns null when
 * the query yields no cursor, when there are no rows, or when anything throws. A null uri makes
 * uri!! throw inside the try, so that case is printed and also ends in null. The cursor is closed
 * in finally.
 */
fun getDataColumn(context: ContextWrapper, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Checks run in this order: document URIs by provider authority, then content URIs, then file
 * URIs. If none yields a path, the content is copied into cacheDir and the copy's path is
 * returned.
 */
fun getFilePathFromUri(context: ContextWrapper, uri: Uri): String? {
    var filePath: String? = null

    if (DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if ("com.android.externalstorage.documents" == uri.getAuthority()) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Trailing empty pieces are dropped. "primary:Download/a.pdf" splits into "primary"
            // and "Download/a.pdf", giving the external storage root plus "/Download/a.pdf". A
            // bare "primary" gives the root with a trailing slash.
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]

            if ("primary".equals(type, ignoreCase = true)) {
                if (split.size > 1) {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/"
                }
            } else {
                // For another volume, "ABCD-1234:Music/x.mp3" becomes
                // "storage/ABCD-1234/Music/x.mp3". If no file exists there, the path falls back to
                // /storage/sdcard/ plus the part after the colon.
                filePath = "storage/" + docId.replace(":", "/")
                if (!File(filePath).exists()) {
                    filePath = "/storage/sdcard/" + split[1]
                }
            }
        } else if ("com.android.providers.downloads.documents" == uri.getAuthority()) {
            var fileName: String? = null
            var cursor: Cursor? = null
            try {
                // The display name is tried first against the external Download folder; that path
                // is returned only if the file actually exists there.
                cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
            if (fileName != null) {
                val file = File(Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName)
                if (file.exists()) {
                    return (Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName)
                }
            }
            val id = DocumentsContract.getDocumentId(uri)
            // Only the part after the first colon is used as the numeric id; if it is not digits,
            // filePath stays null and the cache-copy fallback below runs.
            val idStr = if (id.contains(":")) id.split(":")[1] else id
            val contentUri = Uri.parse("content://downloads/public_downloads")
            val idNum = idStr.toLongOrNull()
            if (idNum != null) {
                val contentUriWithId = ContentUris.withAppendedId(contentUri, idNum)
                filePath = getDataColumn(context, contentUriWithId, null, null)
            }
        } else if ("com.android.providers.media.documents" == uri.getAuthority()) {
            // "image:57" selects the images collection, with "_id=?" bound to "57". A type other
            // than image, video or audio leaves contentUri null. getDataColumn then returns null,
            // and the cache copy below runs.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]

            var contentUri: Uri? = null
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }
            val selectionArgs = arrayOf(split[1])
            filePath = getDataColumn(context, contentUri, "_id=?", selectionArgs)
        }
    } else if ("content".equals(uri.getScheme()!!, ignoreCase = true)) {
        if ("com.google.android.apps.photos.content" == uri.getAuthority()) {
            // For this authority the last path segment is used directly as the path, without
            // querying.
            filePath = uri.getLastPathSegment()
        } else {
            filePath = getDataColumn(context, uri, null, null)
        }
    } else if ("file".equals(uri.getScheme()!!, ignoreCase = true)) {
        filePath = uri.getPath()
    }

    if (filePath == null) {
        // Copy the content into the cache directory and use the path of the copy
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var cacheFile: File? = null
        try {
            // The copy is named by FileUtils.getFileName. If FileUtils.createFile returns null,
            // the function returns null before any stream is written.
            val fileName = FileUtils.getFileName(uri)
            inputStream = context.contentResolver.openInputStream(uri)

            cacheFile = FileUtils.createFile(context.cacheDir, fileName)
            if (cacheFile == null) return null
            outputStream = FileOutputStream(cacheFile)
            // openInputStream can return null. In that case an empty cache file is still created,
            // but filePath stays null.
            val hasInput = inputStream != null
            if (inputStream != null) {
                inputStream.copyTo(outputStream, 4 * 1024)
            }
            // The streams are closed and nulled here so the finally block doesn't close them a
            // second time. An IOException from the copy or from close() leaves filePath null.
            closeQuietly(inputStream)
            inputStream = null
            outputStream.close()
            outputStream = null
            if (hasInput) {
                filePath = cacheFile.path
            }
        } catch (e: IOException) {
        } finally {
            closeQuietly(inputStream)
            closeQuietly(outputStream)
        }

        return filePath
    }
    return filePath
}

/**
 * Parses the string as a local date-time, interprets it in GMT, and returns the whole seconds from
 * then until now. A time in the future gives a negative count. Below API level O, integer division
 * truncates, so a 1999 ms gap returns 1. Neither branch catches a parse failure.
 */
fun secondsSince(gmtString: String): Long {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val startDateTime = ZonedDateTime.of(
            LocalDateTime.parse(gmtString, DateTimeCompat.dateTimeFormatter()),
            DateTimeCompat.gmtZone()
        )
        val duration = ChronoUnit.SECONDS.between(startDateTime, ZonedDateTime.now())
        return duration
    } else {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT")
        val startDate = format.parse(gmtString) ?: return 0L
        return (Date().time - startDate.time) / 1000
    }
}

fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The process and thread ids in the prefix keep concurrent callers on separate names.
    // createNewFile succeeds only if the file is absent, so the first unused suffix from 0 to 99
    // is returned. If every suffix fails, or cacheDir is null, the result is null; an IOException
    // only moves on to the next suffix.
    val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
        }
    }
    return null
}

/**
 * Runs only when the database exists under the default database directory. It moves the database
 * and each suffixed companion named in k3.p_2.b into noBackupFilesDir. mutableMapOf keeps
 * insertion order, so the companions are moved before the main file. A pair is moved only if its
 * source exists. A failed renameTo is logged through y_2.e() rather than thrown, and an existing
 * target is overwritten after a log line.
 */
fun migrateWorkDatabase(context: Context) {
    val previousDatabase = context.getDatabasePath("androidx.work.workdb")
    if (previousDatabase.exists()) {
        y_2.e().a(k3.p_2.a, "Migrating WorkDatabase to the no-backup directory")
        val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
        val newDatabasePath = File(context.getNoBackupFilesDir(), "androidx.work.workdb")
        val databaseExtensions = k3.p_2.b
        val pathsToMigrate = mutableMapOf<File, File>()
        for (databaseExtension in databaseExtensions) {
            val oldPath = File(oldDatabasePath.path + databaseExtension)
            val newPath = File(newDatabasePath.path + databaseExtension)
            pathsToMigrate[oldPath] = newPath
        }
        pathsToMigrate[oldDatabasePath] = newDatabasePath
        for ((oldPath, newPath) in pathsToMigrate) {
            if (oldPath.exists()) {
                if (newPath.exists()) {
                    y_2.e()
                        .h(
                            k3.p_2.a, "Over-writing contents of $newPath"
                        )
                }
                val didRenameSucceed = oldPath.renameTo(newPath)
                y_2.e()
                    .a(
                        k3.p_2.a, if (didRenameSucceed) "Migrated ${oldPath}to $newPath" else "Renaming $oldPath to $newPath failed"
                    )
            }
        }
    }
}

fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    return try {
        // The whole file is mapped read-only, from offset 0 to the channel's size. A mapping stays
        // valid after its channel closes, so both use blocks can release the stream and
        // descriptor. Only IOException, including a missing file, becomes null; other exceptions
        // propagate.
        context.contentResolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
            if (parcelFileDescriptor == null) {
                null
            } else {
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { openCam2Input ->
                    val fd = openCam2Input.channel
                    val startOffset = 0L
                    val declaredLength = fd.size()

                    fd.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
                }
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Builds a saver from c_2 and a context-keyed remembered n0_2, then passes them with the
 * navigators, spread as the inputs array, to p0.l_2.e. The result is cast to NavHostController.
 * The loop hands each navigator to controller.b.s.a on every run of this function, not only the
 * first.
 */
@Composable
fun rememberImageLoader(vararg loaders: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    val saver = c_2(25, D2.v_2(0, 0.toByte()), B_2(context, 4))
    val init = remember(context) { n0_2(context, 3) }
    val controller = p0.l_2.e(arrayOf<Any?>(*loaders), saver, init) as NavHostController
    for (loader in loaders) {
        controller.b.s.a(loader)
    }
    return controller
}

/**
 * Offers [request] to the channel; if that attempt returns a failure result the send is
 * repeated while blocking the current thread.
 */
fun U9.v_2.awaitResult(request: U8.h_2) {
    // Any result other than U9.k returns at once. Otherwise runBlocking blocks the calling thread
    // until the U9.n_2 block finishes, which stalls the main thread if called there.
    val result = f(request)
    if (result !is U9.k) {
        return
    }
    runBlocking(EmptyCoroutineContext, U9.n_2(this, request, null))
}

/**
 * Casts m to a List and casts the element at currentItemPosition to H.q, returning p when
 * isLastItemDefault is true and q otherwise. An index out of range or an element of another type
 * throws.
 */
fun selectItemValue(isLastItemDefault: Boolean, mPreviousSelector: H.p_2, currentItemPosition: Int): Int {
    if (isLastItemDefault) {
        return ((mPreviousSelector.m as List<*>)[currentItemPosition] as H.q).p
    } else {
        return ((mPreviousSelector.m as List<*>)[currentItemPosition] as H.q).q
    }
}

// Returns the value whose index (value - 1) equals likeStyle, or 1 if there is none
fun findMatchingValue(likeStyle: Int): Int {
    // likeStyle 0 returns 1, 1 returns 2, and 2 returns 3; any other value, such as -1 or 5, also
    // returns 1.
    val values = intArrayOf(1, 2, 3)
    values.forEach {
        if ((it - 1) == likeStyle) { return it }
    }

    return 1
}

/**
 * Bytes are signed, so -65 is 0xBF and UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65. This
 * returns true for ASCII (0 to 127) and for lead bytes 0xC0 to 0xFF (-64 to -1).
 */
fun Byte.isNotContinuationByte(): Boolean = this > (-65).toByte()
