/*
 * Holds a resolver and an aa.i_2 built from resolverMax and 0. Equality ignores both fields: any
 * two TokenHolders are equal, and hashCode returns one class-wide value to match.
 */
package app.image;

public final  class TokenHolder {
    public final Resolver resolver;
    public final aa.i_2 limit;

    public TokenHolder(int resolverMax, Resolver resolver) {
        this.resolver = resolver;
        // The value is read but not used.
        int ignored = aa.j.a;
        limit = new aa.i_2(resolverMax, 0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TokenHolder;
    }

    @Override
    public final int hashCode() {
        return TokenHolder.class.hashCode();
    }
}
