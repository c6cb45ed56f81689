package H5

/** The app's font family. */
object b_2 {
    @JvmField val a = com.bumptech.glide.d_2.b(com.google.android.gms.internal.measurement.v1_2.b(null, 14))
}
