/*
 * Retrofit 1 converter that returns any response body as a String, whatever type was asked for, by
 * reading it line by line. Read failures are rethrown as ConversionException, so Retrofit treats
 * them as conversion errors. It only decodes: toBody returns null and builds no request body.
 */
package product.clicklabs.mivevex.driver.retrofit

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import retrofit.converter.ConversionException
import retrofit.converter.Converter
import retrofit.mime.TypedInput
import retrofit.mime.TypedOutput

class StringConverter : Converter {

    @Throws(ConversionException::class)
    override fun fromBody(typedInput: TypedInput, type: Type): Any? {
        var text: String? = null
        try {
            text = fromStream(typedInput.`in`())
        } catch (e: IOException) {
            throw ConversionException(e)
        }

        return text
    }

    override fun toBody(o: Any): TypedOutput? {
        return null
    }

    companion object {

        @Throws(IOException::class)
        fun fromStream(`in`: InputStream): String {
            // Decodes with the platform default charset; the body's declared content type is not
            // read.
            val reader = BufferedReader(InputStreamReader(`in`))
            val out = StringBuilder()
            // Every line, the last included, gets this separator appended, so "a\r\nb" comes back
            // as "a\nb\n" on Android.
            val newLine = System.getProperty("line.separator")
            reader
                    .lineSequence()
                    .forEach { line -> out.append(line).append(newLine) }
            return out.toString()
        }
    }
}
