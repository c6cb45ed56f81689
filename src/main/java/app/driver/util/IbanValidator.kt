/*
 * Checks payout account details: the check passes when at least one of the IBAN or ooredooAccount
 * is non-blank and valid. The IBAN is stripped of spaces and dashes and uppercased. It is then
 * matched against a per-country length from ibanLengths and checked by mod-97. The other account
 * only needs exactly 8 characters.
 */
package app.driver.util

import java.util.Locale

object IbanValidator {
    // Country codes mapped to their IBAN lengths
    @JvmField
    val ibanLengths = mapOf(
        "AD" to 24, "AE" to 23, "AL" to 28, "AT" to 20, "AZ" to 28, "BA" to 20, "BE" to 16, "BG" to 22,
        "BH" to 22, "BI" to 16, "BR" to 29, "BY" to 28, "CH" to 21, "CR" to 22, "CY" to 28, "CZ" to 24,
        "DE" to 22, "DK" to 18, "DO" to 28, "EE" to 20, "EG" to 29, "ES" to 24, "FI" to 18, "FO" to 18,
        "FR" to 27, "GB" to 22, "GE" to 22, "GI" to 23, "GL" to 18, "GR" to 27, "GT" to 28, "HR" to 21,
        "HU" to 28, "IE" to 22, "IL" to 23, "IQ" to 23, "IS" to 26, "IT" to 27, "JO" to 30, "KW" to 30,
        "KZ" to 20, "LB" to 28, "LC" to 32, "LI" to 21, "LT" to 20, "LU" to 20, "LV" to 21, "LY" to 25,
        "MC" to 27, "MD" to 24, "ME" to 22, "MK" to 19, "MR" to 27, "MT" to 31, "MU" to 30, "NL" to 18,
        "NO" to 15, "PK" to 24, "PL" to 28, "PS" to 29, "PT" to 25, "QA" to 29, "RO" to 24, "RS" to 22,
        "SA" to 24, "SC" to 31, "SE" to 24, "SI" to 19, "SK" to 24, "SM" to 27, "SO" to 23, "ST" to 25,
        "SV" to 28, "TL" to 23, "TN" to 24, "TR" to 26, "UA" to 29, "VA" to 22, "VG" to 24, "XK" to 20
    )

    @JvmStatic
    fun isValidPaymentAccount(iban: String, ooredooAccount: String): Boolean {
        val isValidIban = if (iban.isBlank()) {
            true
        } else {
            var cleanIban = iban
            cleanIban = cleanIban.replace(" ", "")
            cleanIban = cleanIban.replace("-", "")
            cleanIban = cleanIban.uppercase(Locale.ROOT)

            val hasValidFormat = cleanIban.length in 15..34 &&
                cleanIban.all { Character.isDigit(it) || it in 'A'..'Z' }
            if (hasValidFormat) {
                val countryCode = cleanIban.substring(0, 2)
                // An unknown country code gives 0, which never equals a length already limited to
                // 15..34, so the IBAN fails.
                val expectedLength = ibanLengths[countryCode] ?: 0
                
                if (cleanIban.length == expectedLength) {
                    // Mod-97 check on the rearranged number, letters written as their numeric values
                    var rearranged = ""
                    // Moving the first four characters to the end puts the country code and check
                    // digits last, so an IBAN starting with GB82 becomes a string ending in GB82.
                    rearranged += cleanIban.drop(4)
                    rearranged += cleanIban.take(4)
                    
                    val numericString = StringBuilder(rearranged.length * 2)
                    for (j in rearranged.indices) {
                        val c = rearranged[j]
                        if (Character.isDigit(c)) {
                            numericString.append(c)
                        } else {
                            // Each letter becomes a two-digit number from A as 10 to Z as 35, so G
                            // becomes 16 and B becomes 11.
                            numericString.append(c.code - 'A'.code + 10)
                        }
                    }

                    val numStr = numericString.toString()
                    var remainder = 0
                    // The remainder is taken one digit at a time, so it stays below 97 and never
                    // overflows Int; for the digits 1, 2, 3 it goes 1, 12, then 123 % 97 = 26.
                    for (l in numStr.indices) {
                        remainder = (numStr[l].code - 48 + remainder * 10) % 97
                    }
                    remainder == 1
                } else {
                    false
                }
            } else {
                false
            }
        }

        val isValidOoredoo = if (ooredooAccount.isBlank()) true else ooredooAccount.length == 8

        // If both fields are blank the result is false. A blank field counts as valid above but is
        // excluded here, so an invalid IBAN still passes when a valid 8-character account is
        // given.
        return (!iban.isBlank() && isValidIban) || (!ooredooAccount.isBlank() && isValidOoredoo)
    }
}
