/*
 * Packs several unrelated roles into one class. Its two fields, target and number, mean different
 * things depending on the constructor used: a compression format and quality for compressBitmap, a
 * map from CacheKey to size-ordered lists of weakly held bitmaps plus a put counter for put and
 * trimCache, a LongArray plus its used length for the id methods, and DialogParams plus a theme id
 * for build. Each method casts target to the type its role expects, so a mismatched instance
 * throws ClassCastException.
 */
package app.cache2

import accessibility.ViewCommand
import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertController.RecycleListView
import app.scanhistory.ColoredArrayAdapter
import bytes.BytesResource
import checks.Checks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.AppDialog
import dialog.DialogParams
import dialog.ItemClickHandler
import handles.Handle
import loading.LoadOptions
import resource.ResourceHolder
import transcode.Transcoder
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections

class BitmapCache : ViewCommand, Transcoder {
    /**
     * Role object whose runtime type is set by the constructor and must match the cast in
     * whichever method is called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role-dependent integer: quality, puts since the last trim, used length of the id array, or a
     * theme id.
     */
    @JvmField
    var number: Int = 0

    constructor()

    constructor(number: Int, target: Any?) {
        this.number = number
        this.target = target
    }

    constructor(format: Any?, quality: Int) {
        target = format
        number = quality
    }

    /**
     * Compresses into memory using target as the CompressFormat and number as quality. The input
     * holder is recycled only after compress has finished reading the bitmap, so callers must not
     * use resource afterwards.
     */
    override fun compressBitmap(resource: ResourceHolder, options: LoadOptions?): ResourceHolder {
        val os = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            target as Bitmap.CompressFormat,
            number,
            os
        )
        resource.recycle()
        return BytesResource(os.toByteArray())
    }

    /**
     * Keeps each key's list in descending size order. The scan skips larger entries and stops at
     * the first entry no larger than size, replacing it when it holds this same bitmap and
     * inserting before it otherwise. For example, sizes [300, 200, 100] plus 150 become [300, 200,
     * 150, 100], and a size below all entries is appended.
     */
    @Synchronized
    fun put(
        key: CacheKey?,
        bitmap: Bitmap,
        map: MutableMap<String, String>,
        size: Int
    ) {
        val list = (target as MutableMap<CacheKey?, ArrayList<ScanHistoryItem>>).getOrPut(key) { ArrayList() }
        val bitmapId: Int = System.identityHashCode(bitmap)
        // Overwrite similar bitmaps or add this new one.
        val item = ScanHistoryItem(bitmapId, WeakReference(bitmap), map, size)
        val count = list.size
        for (i in 0 until count) {
            val existing = list[i]
            if (size < existing.size) {
                continue
            }
            if (existing.identityHashCode == bitmapId && existing.bitmap.get() === bitmap) {
                list[i] = item
            } else {
                list.add(i, item)
            }
            // Post-increment compares the old count. Starting from 0, puts one to ten leave number
            // at 10, and the eleventh sees 10 >= 10, so a trim runs on every eleventh put and
            // resets the count.
            if (number++ >= TRIM_THRESHOLD) {
                trimCache()
            }
            return
        }
        list.add(item)
        if (number++ >= TRIM_THRESHOLD) {
            trimCache()
        }
    }

    constructor(handle: Handle, number: Int) {
        Checks.notNull(handle)
        this.target = handle
        this.number = number
    }

    override fun onViewClick(view: View): Boolean {
        (target as BottomSheetBehavior<*>).L(number)
        return true
    }

    /**
     * Kind 3 sets a one-element list holding null with number 1. Kind 11 sets JPEG at quality 100
     * for compressBitmap. Any other value gives an empty LinkedHashMap for put, with number left
     * at 0.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                number = 1
                target = Collections.singletonList<Any?>(null)
            }
            11 -> {
                target = Bitmap.CompressFormat.JPEG
                number = 100
            }
            else -> target = LinkedHashMap<CacheKey?, ArrayList<ScanHistoryItem>>()
        }
    }

    /**
     * number keeps the theme id resolved from 0, which build passes to AppDialog, while the
     * wrapper's theme is resolved again from that id.
     */
    constructor(context: Context) {
        val themeResId: Int = AppDialog.resolveDialogTheme(context, 0)

        this.number = themeResId
        this.target = DialogParams(
            ContextThemeWrapper(
                context,
                AppDialog.resolveDialogTheme(context, themeResId)
            )
        )
    }

    /**
     * Set-like append that ignores duplicates. A full array grows to max(count + 1, twice its
     * size): an array of size 4 holding 4 ids grows to 8, and an empty one grows to 1.
     */
    fun addId(l: Long) {
        if (containsId(l)) {
            return
        }
        var count: Int = this.number
        var arr: LongArray = target as LongArray
        if (count >= arr.size) {
            val n: Int = maxOf((count + 1), arr.size * 2)
            arr = Arrays.copyOf(arr, n)
            target = arr
        }
        arr[count] = l
        if (count >= this.number) {
            count += 1
            this.number = count
        }
    }

    /**
     * Resets the put counter, drops entries whose bitmaps were collected, and removes any key left
     * empty. A one-entry list is removed when its only bitmap is gone.
     */
    fun trimCache() {
        number = 0
        (target as MutableMap<CacheKey?, ArrayList<ScanHistoryItem>>).values.iterator().run {
            while (hasNext()) {
                val list = next()
                if (list.size <= 1) {
                    if (list.firstOrNull()?.bitmap?.get() == null) {
                        remove()
                    }
                    continue
                }
                var removed = 0
                var index = 0
                val count = list.size
                while (index < count) {
                    // removeAt shifts later entries left, so the live index lags by the removals
                    // so far. If the first of three is collected, index 1 then reads position 0.
                    val i = index - removed
                    val item = list[i]
                    val bitmapRef = item.bitmap
                    val bitmap = bitmapRef.get()
                    if (bitmap == null) {
                        // Drop the entry since its bitmap has been collected.
                        list.removeAt(i)
                        ++removed
                    }
                    ++index
                }
                if (list.size == 0) {
                    remove()
                }
            }
        }
    }

    fun containsId(l: Long): Boolean {
        val count: Int = this.number
        var i = 0
        while (i < count) {
            val id2: Long = (target as LongArray)[i]
            if (l == id2) {
                return true
            }
            ++i
        }
        return false
    }

    /**
     * Creates an AppDialog themed with number and copies the set params into its controller. A
     * custom title view wins: title and icon are applied only when it is null.
     */
    fun build(): AppDialog {
        val params: DialogParams = (target as DialogParams)
        val dialog: AppDialog = AppDialog(params.context, number)
        val alert = dialog.controller
        params.customTitleView?.let {
           alert.customTitleView = it
        } ?: run {

            params.title?.let {
                alert.title = it
                alert.titleView?.text = it
            }
            params.icon?.let {
                alert.icon = it
                alert.iconView?.let { iv -> iv.visibility = View.VISIBLE
                    iv.setImageDrawable(it)

                }
            }
        }
        params.message?.let {
            alert.message = it
            alert.messageView?.text = it
        }
        // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        params.positiveButtonText?.let { alert.setButton(-1, it, params.positiveButtonListener) }
        params.negativeButtonText?.let { alert.setButton(-2, it, params.negativeButtonListener) }
        if (params.adapter != null) {
            val listView = params.inflater.inflate(
                alert.listLayout,
                null
            ) as RecycleListView
            val layout: Int =
                if (params.isSingleChoiceItems) alert.singleChoiceItemLayout else alert.listItemLayout
            val adapter: ListAdapter? = params.adapter ?: ColoredArrayAdapter(params.context, layout, android.R.id.text1, null)
            alert.adapter = adapter
            alert.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickHandler(params, alert))
            }
            if (params.isSingleChoiceItems) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            alert.listView = listView
        }
        params.view?.let {
            alert.view = it
            alert.viewSpacingSpecified = false
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(params.onCancelListener)
        dialog.setOnDismissListener(params.onDismissListener)
        params.onKeyListener?.let { dialog.setOnKeyListener(it) }
       return dialog
    }

    /**
     * Removes the first match by shifting later ids left one slot and decrementing the count,
     * which keeps order. An absent id changes nothing.
     */
    fun removeId(l: Long) {
        val count: Int = this.number
        var i = 0
        while (i < count) {
            val id2: Long = (target as LongArray)[i]
            if (l == id2) {
                val newCount: Int = this.number - 1
                var j = i
                while (j < newCount) {
                    val arr = target as LongArray
                    arr[j] = arr[j + 1]
                    ++j
                }
                this.number--
                return
            }
            ++i
        }
    }

    companion object {
        private const val TRIM_THRESHOLD = 10
    }
}
