/*
 * Value object pairing one user agent string with its list of used dates. Equality and hashing
 * cover both fields.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {

    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(ArrayList usedDates, String userAgent) {
        // A null user agent is rejected here, while usedDates is stored as given.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }
    
    @Override
    public boolean equals(Object o) {
 	   if (o == this) {
 	       return true;
 	   }
 	   if (!(o instanceof HeartBeatResult)) {
 	       return false;
 	   }
 	   HeartBeatResult other = (HeartBeatResult) o;
 	   return userAgent.equals(other.userAgent) && usedDates.equals(other.usedDates);
 	}

    @Override
 	public int hashCode() {
 	   // Mixes the two field hashes with the 1000003 multiplier. Int overflow simply wraps, so
 	   // large intermediate products are expected.
 	   int h = 1;
 	   h *= 1000003;
 	   h ^= userAgent.hashCode();
 	   h *= 1000003;
 	   h ^= usedDates.hashCode();
 	   return h;
 	}
     
    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + usedDates + "}";
    }
}
