// Stands in for the generated binder modules of the libraries the app is built with (their own
// modules are not part of this program): it binds the library services that the code looks up
// and no app module binds.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class LibraryModule implements ModuleBinder {

    @Override
    public void registerDefaults(ServiceLocator serviceLocator) {
    }

    @Override
    public void bind(Context context, Class type, ServiceLocator serviceLocator) {
        if (type == ActivityLifecycleTracker.class) {
            serviceLocator.register(ActivityLifecycleTracker.class,
                    new ActivityLifecycleTracker((Application) context.getApplicationContext()));
        } else if (type == FeedbackServiceClient.class) {
            serviceLocator.register(FeedbackServiceClient.class, new FeedbackServiceClient(context));
        }
    }
}
