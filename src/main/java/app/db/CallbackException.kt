/*
 * Wraps a thrown cause in an unchecked exception that also carries a ConfigReader value.
 */
package app.db

class CallbackException(val callbackName: ConfigReader, override val cause: Throwable) :
    RuntimeException(cause)
