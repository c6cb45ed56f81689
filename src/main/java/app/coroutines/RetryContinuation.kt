/*
 * Returns owner.a called with two nulls and two zero floats.
 */
package app.coroutines

import A.A0_2

suspend fun retryContinuation(owner: A0_2): Any? =
    owner.a(null, null, 0.0f, 0.0f)
