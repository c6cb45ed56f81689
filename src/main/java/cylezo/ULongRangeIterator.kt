package cylezo

import java.util.NoSuchElementException

// Iterates from ULong.MAX_VALUE by `step` up to the end value `first`
class ULongRangeIterator(
    private val first: ULong,
    private val step: Long) : Iterator<ULong> {

    // hasNext: yes if any elements
    private var hasMore = if (step > 0) ULong.MAX_VALUE <= first else ULong.MAX_VALUE >= first
    // Value returned by the next call; starts at ULong.MAX_VALUE (-1 unsigned)
    private var nextValue = if (hasMore) ULong.MAX_VALUE else first

    /**
     * Stays true until the end value has been returned once, because next() clears it only on that
     * final element.
     */
    override fun hasNext(): Boolean = hasMore

    override fun next(): ULong {
        val value = nextValue
        // Only an exact match with first ends the walk; a step that skips past first keeps
        // iterating and wraps modulo 2^64.
        if (value == first) { // Reached the end value?
            if (!hasMore) throw NoSuchElementException() // Already returned
            hasMore = false // Return it once; not more next time
        } else {
            // Negative steps wrap through toULong, so adding one subtracts modulo 2^64.
            nextValue += step.toULong() // advance by step
        }
        return value // current one
    }
}
