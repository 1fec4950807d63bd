package unnamed;

/**
 * Supplies a layout config built from whether the activity's current configuration is a tablet one.
 */
public final class ConfigLayoutSupplier implements ConfigProvider {
  private final ActivityProvider activityProvider;

  public ConfigLayoutSupplier(ActivityProvider activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Reads the configuration on every call rather than caching the tablet flag.
   */
  @Override
  public final ConfigValue provide() {
    // activityProvider must be an ActivityHolder, otherwise the cast fails.
    boolean isTablet = AppUtils.isTablet(
        ((ActivityHolder) activityProvider).getActivity().getResources().getConfiguration());
    return new DefaultLayoutConfig(isTablet, 1);
  }
}
