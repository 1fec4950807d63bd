/*
 * In-process Binder carrying the service object; ExportServiceConnection casts to it to reach the
 * service.
 */
package unnamed;

import android.os.Binder;

import com.google.android.apps.snapseed.core.SaveFilteredImageLocalService;

public final class ServiceBinder extends Binder {
    final SaveFilteredImageLocalService service;

    public ServiceBinder(SaveFilteredImageLocalService service) {
        this.service = service;
    }
}
