package i

// AppCompat's activity under the name the callers use.
typealias h_2 = androidx.appcompat.app.AppCompatActivity
