/*
 * Declares a final subclass of AbstractFilterBase that adds no members.
 */
package unnamed;

public final class FilterTypeO extends AbstractFilterBase {}
