/*
 * Declares callbacks for payment success and payment failure.
 */
package com.sydedex

interface PrePaymentCallBack {
    fun onPaymentSuccess()
    fun onPaymentfailed()
}
