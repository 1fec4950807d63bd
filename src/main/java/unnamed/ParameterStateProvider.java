package unnamed;

import java.util.List;

/**
 * The interface defining the method of providing the state of a filter parameter.
 */
public interface ParameterStateProvider {
  /**
   * Provides the state of the filter parameter at the given index, based on the given list of
   * FilterParameters.
   *
   * @param parameters The list of FilterParameters that are used to provide the current state.
   * @param index The index of the filter parameter whose state is queried.
   * @return The state of the filter parameter at the given index.
   */
  int getParameterState(List parameters, int index);
}
