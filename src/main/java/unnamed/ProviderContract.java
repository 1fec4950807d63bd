package unnamed;

/**
 * Entry point of the component for the performance-telemetry client.
 */
public interface ProviderContract {

    AssetLoader getAssetLoader();
}
