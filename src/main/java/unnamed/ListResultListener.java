package unnamed;

import java.util.List;

/** Receives a list of rendered results, such as style preview thumbnails. */
public interface ListResultListener {
    void onListResult(List results);
}
