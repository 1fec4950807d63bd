package unnamed;

/** Common base of the filter type markers FilterTypeI..FilterTypeO; declares nothing. */
public abstract class AbstractFilterBase {
}
