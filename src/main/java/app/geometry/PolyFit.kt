/*
 * Fits a polynomial of degree up to 2 to sample points and feeds pointer positions into a pair of
 * x and y sample windows. polyFit builds powers of x, turns them into orthonormal columns with
 * Gram-Schmidt, keeps the projections as an upper triangular R and solves by back substitution.
 * addSample appends historical and current positions to both windows, splitting each packed
 * position into its x and y floats.
 */
package app.geometry


import runtime.*
import d0.*
import kotlin.math.sqrt

abstract class PolyFit {
    companion object {
         /**
          * Loops over a's indices, so b must be at least as long as a.
          */
         fun dot(a: FloatArray, b: FloatArray): Float {
             var result = 0f
            for (i in a.indices) {
                result += a[i] * b[i]
            }
            return result
        }

         // Least-squares polynomial fit (degree at most 2) via Gram-Schmidt QR decomposition; coefficients go to a.
         fun polyFit(xs: FloatArray, ys: FloatArray, n: Int, a: FloatArray) {
             var degree = 0

             if(n==0)
                O0.a_2.a("At least one point must be provided")
             // Degree is min(2, n - 1): one point gives a constant, two a line, three or more a
             // quadratic.
             degree = if (2 < n) 2 else n - 1
             val aa: Array<FloatArray>
            // Row j holds each x raised to j; for x = 3 the column reads 1, 3, 9.
            aa = Array<FloatArray>(degree + 1) { FloatArray(n) }
            for (i in 0 until  n) {
                aa[0][i] = 1.0f
                for (j in 1 until degree + 1) {
                    aa[j][i] = aa[j - 1][i] * xs[i]
                }
            }
            val aQ = Array<FloatArray>(degree + 1) { FloatArray(n) }
            val aR = Array<FloatArray>(degree + 1) { FloatArray(degree + 1) }
            for (i in 0 until degree + 1) {
                val qi = aQ[i]
                val xi = aa[i]
                System.arraycopy(xi, 0, qi, 0, n)
                // Each projection is taken from the already reduced qi, removing the parts along
                // earlier orthonormal columns one at a time.
                for (j in 0 until i) {
                    val qj = aQ[j]
                    val dot = dot(qi, qj)
                    for (k in 0 until n) {
                        qi[k] = qi[k] - dot * qj[k]
                    }
                }
                var norm=sqrt(dot(qi, qi).toDouble()).toFloat()
                // The floor stops a division by zero when a column depends on earlier ones, as
                // when all xs are equal.
                norm = if (norm < 1.0E-6f) 1.0E-6f else norm
                for (j in 0 until n) {
                    qi[j] = qi[j] * (1.0f / norm)
                }
                val ri = aR[i]
                // R is upper triangular: entries left of the diagonal are zero and ri[j] is qi
                // dotted with power column j.
                for (j in 0 until i) {
                    ri[j] = 0.0f
                }
                for (j in i until degree + 1) {
                    ri[j] = dot(qi, aa.get(j))
                }
            }
            // Back substitution from the highest degree: a[i] = (qi·ys − sum of ri[k]·a[k] for k >
            // i) / ri[i]; a needs degree + 1 slots. For xs {0, 1} and ys {1, 3} this gives a[1] =
            // 2 and a[0] = 1, so y = 1 + 2x.
            for (i in degree downTo 0) {
                var value = dot(aQ[i], ys)
                val ri = aR[i]
                for (k in degree downTo i + 1) {
                    value -= ri[k] * a.get(k)
                }
                a[i] = value / ri[i]
            }
        }
         fun addSample(sampleWindow: SampleWindow, pointerInputChange: L0.t_2, offset: Long) {
            val resetNeeded = L0.s_2.a(pointerInputChange)
            val ySamples = sampleWindow.ySamples
            val xSamples = sampleWindow.xSamples
            // When the L0.s_2.a check is true, both windows' sample arrays go through x6.a_2.D and
            // their indices and timestamp are zeroed before any new sample is added.
            if (resetNeeded) {
                val xReset = xSamples
                x6.a_2.D(xReset.samples, null)
                xReset.index = 0
                val yReset = ySamples
                x6.a_2.D(yReset.samples, null)
                yReset.index = 0
                sampleWindow.lastTimestamp = 0
            }
            val ended = L0.s_2.c(pointerInputChange)
            val time = pointerInputChange.b
            if (!ended) {
                val list = pointerInputChange.k ?: emptyList()
                val size = list.size
                // Historical entries are added before the current position, each with its own
                // timestamp.
                for (index in  0 until size) {
                    val historicalChange = list.get(index)
                    val historicalTime = historicalChange.a
                    // Positions pack x in the high 32 bits and y in the low 32 bits.
                    val historicalPosition = y0.b_2.g(historicalChange.c, offset)
                    xSamples.addDataPoint(
                        java.lang.Float.intBitsToFloat(
                            (historicalPosition shr 32).toInt()
                        ), historicalTime
                    )
                    ySamples.addDataPoint(java.lang.Float.intBitsToFloat(historicalPosition.toInt()), historicalTime)
                }
                val position = y0.b_2.g(pointerInputChange.l, offset)
                xSamples.addDataPoint(java.lang.Float.intBitsToFloat((position shr 32).toInt()), time)
                ySamples.addDataPoint(java.lang.Float.intBitsToFloat(position.toInt()), time)
            }
            // Unless the L0.s_2.c check holds and more than 40 has passed since lastTimestamp,
            // only the time is recorded; with lastTimestamp 100 and time 150 the gap of 50 leads
            // to the windows being reset.
            if (!L0.s_2.c(pointerInputChange) || time - sampleWindow.lastTimestamp <= 40) {
                sampleWindow.lastTimestamp = time
                return
            }
            val xStale = xSamples
            x6.a_2.D(xStale.samples, null)
            xStale.index = 0
            val yStale = ySamples
            x6.a_2.D(yStale.samples, null)
            yStale.index = 0
            sampleWindow.lastTimestamp = 0
            sampleWindow.lastTimestamp = time
        }
    }

}
