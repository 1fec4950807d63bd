package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The surface the editor preview renders on. Render tasks queued here run one after another on
 * the render thread; while paused, queued tasks are dropped.
 */
public class PreviewSurfaceView {

    private static final ExecutorService RENDER_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "preview-render");
        thread.setDaemon(true);
        return thread;
    });

    public volatile boolean paused;

    public void queueEvent(Runnable task) {
        if (!paused) {
            RENDER_THREAD.execute(task);
        }
    }
}
