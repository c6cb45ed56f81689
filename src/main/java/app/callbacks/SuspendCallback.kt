/*
 * Declares a suspending callback that processes a p0_2 input together with a c_2 value.
 */
package app.callbacks

import L0.c_2
import R0.m_2
import R0.p0_2

interface SuspendCallback : m_2 {
    suspend fun process(input: p0_2, value: c_2)
}
