/*
 * Declares a single callback for an additional action.
 */
package com.sydedex

interface HippoAdditionalListener {
    fun onAdditionalAction()
}
