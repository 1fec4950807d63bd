package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/** A ParameterStateProvider that enables every parameter of a known type. */
public class DefaultParameterStateProvider implements ParameterStateProvider {
  /**
   * True only for an index in [0, size); an empty list always yields false.
   */
  protected static final boolean isValidIndex(List parameters, int index) {
    return (!parameters.isEmpty() && index >= 0 && index < parameters.size());
  }

  @Override
  public int getParameterState(List parameters, int index) {
    // Parameters at invalid indices get state 0; known parameter types are enabled.
    if (!isValidIndex(parameters, index)) {
      return 0;
    }
    FilterParameter filterParameter = (FilterParameter) parameters.get(index);
    int parameterType = ParameterTypeUtil.getType(filterParameter);
    // Any parameter type in ParameterRegistry.knownTypes gets 220, any other type 252.
    return ParamRegistry.knownTypes.contains(parameterType)
        ? 220
        : 252;
  }
}
