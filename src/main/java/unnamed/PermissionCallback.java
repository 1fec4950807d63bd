package unnamed;

/** Receives the runtime-permission results of the activity it is registered with. */
public interface PermissionCallback extends ActivityListener {
    void onPermissionResult(int requestCode, int[] grantResults);
}
