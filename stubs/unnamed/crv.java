// Stands in for Guava's ImmutableMap.Builder under its shortened name: d is put, b is build.
package unnamed;

public final class crv extends DecodeHintsBuilder {
    crv() {
    }

    public crv d(Object key, Object value) {
        put(key, value);
        return this;
    }

    public SmallMap b() {
        return build();
    }
}
