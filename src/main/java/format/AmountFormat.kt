package format

import java.text.NumberFormat

/** The amount in the device locale's number format, two decimals. */
fun Double.formatAmount(): String {
    val format = NumberFormat.getNumberInstance()
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    return format.format(this)
}
