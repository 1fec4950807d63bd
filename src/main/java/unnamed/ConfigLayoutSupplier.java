package unnamed;

/**
 * Supplies a layout config built from whether the activity's current configuration is a tablet one.
 */
public final class ConfigLayoutSupplier implements ConfigProvider {
  private final Provider activityProvider;

  public ConfigLayoutSupplier(Provider activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Reads the configuration on every call rather than caching the tablet flag.
   */
  @Override
  public final ConfigValue get() {
    // activityProvider must be a ContextHolder, otherwise the cast fails.
    boolean isTablet = AppUtils.isTablet(
        ((ContextHolder) activityProvider).getContext().getResources().getConfiguration());
    return new DefaultLayoutConfig(isTablet, 1);
  }
}
