/*
 * Adds no members to ParameterChangeListener; it only names that type.
 */
package unnamed;

public interface ParameterTarget extends ParameterChangeListener {}
