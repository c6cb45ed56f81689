package obvalin.metering.datastructure;

/**
 * How long the GPS has been silent, in minutes: under two, two to four, over four, over six.
 */
public enum GpsState {
    ZERO_TWO, TWO_LESS_FOUR, GREATER_FOUR, GREATER_SIX;

    public int getOrdinal() {
        return ordinal();
    }
}
