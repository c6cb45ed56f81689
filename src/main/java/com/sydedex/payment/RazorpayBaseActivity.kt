/*
 * Open subclass of FuguBaseActivity that adds no members of its own.
 */
package com.sydedex.payment

import com.sydedex.activity.FuguBaseActivity

open class RazorpayBaseActivity : FuguBaseActivity() {

}
