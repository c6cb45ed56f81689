package cylezo

import java.util.NoSuchElementException

// Iterates from UInt.MAX_VALUE by `step` up to the end value `first`
class UIntRangeIterator(
    private val first: UInt,
    private val step: Int) : Iterator<UInt> {

    // hasNext: yes if any elements
    private var hasMore = if (step > 0) UInt.MAX_VALUE <= first else UInt.MAX_VALUE >= first
    // Value returned by the next call; starts at UInt.MAX_VALUE (-1 unsigned)
    private var nextValue = if (hasMore) UInt.MAX_VALUE else first

    /**
     * Stays true until the end value has been returned once, because next() clears it only on that
     * final element.
     */
    override fun hasNext(): Boolean = hasMore

    override fun next(): UInt {
        val value = nextValue
        // Comparing for equality rather than ordering lets the walk wrap past zero without
        // stopping early, but it ends only when a step lands exactly on first.
        if (value == first) { // Reached the end value?
            if (!hasMore) throw NoSuchElementException() // Already returned
            hasMore = false // Return it once; not more next time
        } else {
            // Negative steps wrap through toUInt, so adding them subtracts modulo 2^32; for
            // example, with step -1, MAX_VALUE becomes MAX_VALUE - 1.
            nextValue += step.toUInt() // advance by step
        }
        return value // current one
    }
}
