package product.clicklabs.jugnoo.driver.datastructure;

/** The "flag" values the driver API answers with. */
public enum ApiResponseFlags {
    INVALID_ACCESS_TOKEN(101),
    ACTION_COMPLETE(143),
    ACTION_FAILED(144);

    public final int kOrdinal;

    ApiResponseFlags(int kOrdinal) {
        this.kOrdinal = kOrdinal;
    }
}
