/*
 * Binder stub under the IOnMapReadyCallback descriptor that turns an incoming map-ready
 * transaction into a resumed continuation. O reads the delegate binder for transaction code 1 and
 * passes it to J, which wraps it in GoogleMapWrapper and resumes callback.a with success. Both
 * kind values resume the same way.
 */
package app.maps

import android.os.Parcel
import R8.y_2

class MapReadyCallbackStub(val callback: y_2, kind: Int) : M6.a_2, B6.c_2("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4) {

val kind: Int = kind


    override fun J(googleMapDelegate: M6.h_2?) {
        when(kind)
        {
            0 -> callback.a.resumeWith(Result.success(GoogleMapWrapper(googleMapDelegate)))
            else ->
                callback.a.resumeWith(Result.success(GoogleMapWrapper(googleMapDelegate)))   }

    }

    override fun O(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val binder = parcel.readStrongBinder()
            // A null binder gives a null delegate; an in-process local interface is used as is,
            // otherwise M6.h_2 is built from the binder and descriptor.
            val googleMapDelegate: M6.h_2? = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                if (localInterface is M6.h_2) localInterface
                else M6.h_2(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
            }
            H6.j.b(parcel)
            J(googleMapDelegate)
        reply.writeNoException()
        return true
    }
        // Any transaction code other than 1 is left unhandled by returning false.
        return false
    }
}
