/*
 * Saves and restores a view's scroll, selection, paging and animation fields through a Parcel, on
 * top of the base view state. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR routes the framework back to that constructor.
 */
package app.home.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedViewState : View.BaseSavedState {
    var scrollX = 0f
    var scrollY = 0f
    var expanded = false
    var progress = 0f
    var selectedIndex = 0
    var pageIndex = 0
    var itemCount = 0
    var visibleCount = 0
    var anchorIndex = 0
    var showHints = false
    var animating = false

    /**
     * Wraps the superclass state. All extra fields keep their defaults of zero or false until set.
     */
    constructor(parcelable: Parcelable) : super(parcelable)

    /**
     * The read order must match writeToParcel field for field. Any mismatch shifts every later
     * value. Booleans arrive as bytes, and any nonzero byte reads as true.
     */
    constructor(source: Parcel) : super(source) {
        scrollX = source.readFloat()
        scrollY = source.readFloat()
        expanded = source.readByte().toInt() != 0
        progress = source.readFloat()
        selectedIndex = source.readInt()
        pageIndex = source.readInt()
        itemCount = source.readInt()
        visibleCount = source.readInt()
        anchorIndex = source.readInt()
        showHints = source.readByte().toInt() != 0
        animating = source.readByte().toInt() != 0
    }

    /**
     * The base state is written first because the Parcel constructor calls super(source) before
     * reading these fields. A new field must be added in the same position in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(scrollX)
        out.writeFloat(scrollY)
        out.writeByte(if (expanded) 1 else 0)
        out.writeFloat(progress)
        out.writeInt(selectedIndex)
        out.writeInt(pageIndex)
        out.writeInt(itemCount)
        out.writeInt(visibleCount)
        out.writeInt(anchorIndex)
        out.writeByte(if (showHints) 1 else 0)
        out.writeByte(if (animating) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedViewState> = object : Parcelable.Creator<SavedViewState> {
            override fun createFromParcel(parcel: Parcel): SavedViewState = SavedViewState(parcel)

            override fun newArray(size: Int): Array<SavedViewState?> = arrayOfNulls(size)
        }
    }
}
