package unnamed;

import java.util.Collections;

/**
 * The component's map of metric services by key; no service is added to it.
 */
public final class ContextSupplierHolder {
    public static final Provider instance = ProviderFactory.create(Collections.emptyMap());
}
