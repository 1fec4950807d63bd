package unnamed;

/**
 * A no-op default, so subclasses override only what they need.
 */
public class PermissionCallbackBase implements PermissionCallback {

    @Override
    public void onPermissionResult(int requestCode, int[] grantResults) {
        // Empty base implementation, subclasses can choose to implement behavior
    }
}
