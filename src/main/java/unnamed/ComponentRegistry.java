package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;

import welrivio.root.RootModule$Generated;

/**
 * Two roles under one name. The application's registry creates its root ServiceLocator on first
 * use. A registry made with a parent is a node of the interaction-logging tree: registry maps
 * each key to the child node registered under it.
 */
public final class ComponentRegistry {
    public final Object parent;
    public final Object registry;
    private final boolean shareTaskRunner;
    private final ThreadLimit threadLimit;
    private ServiceLocator locator;

    public ComponentRegistry(Object parent) {
        this.parent = parent;
        this.registry = new HashMap();
        this.shareTaskRunner = false;
        this.threadLimit = null;
    }

    /**
     * With shareTaskRunner, the root locator binds a TaskRunner with threadLimit threads for the
     * modules' background work.
     */
    public ComponentRegistry(boolean shareTaskRunner, ThreadLimit threadLimit) {
        this.parent = null;
        this.registry = null;
        this.shareTaskRunner = shareTaskRunner;
        this.threadLimit = threadLimit;
    }

    /** The root locator for the application, made with the root modules on the first call. */
    public synchronized ServiceLocator getLocator(Context application) {
        if (locator == null) {
            locator = new ServiceLocator(application,
                    Arrays.asList(new RootModule$Generated(), new LibraryModule()));
            if (shareTaskRunner) {
                // The pool starts no thread until a task arrives.
                locator.register(TaskRunner.class, new TaskRunner(
                        Executors.newFixedThreadPool(threadLimit.threads, new NamedThreadFactory(2))));
            }
        }
        return locator;
    }
}
