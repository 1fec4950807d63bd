package unnamed;

/** Size class of a logged count; the proto stores the bucket's number. */
public enum ItemSizeBucket {
    SIZE_0, SIZE_1_3, SIZE_4_6, SIZE_7_9, SIZE_10_14, SIZE_15_19, SIZE_20_29, SIZE_30_49, SIZE_50_99,
    SIZE_100_AND_MORE, SIZE_UNKNOWN;

    /** The bucket with the given number, or null when there is none. */
    public static ItemSizeBucket forNumber(int number) {
        ItemSizeBucket[] buckets = values();
        return number >= 0 && number < buckets.length ? buckets[number] : null;
    }
}
