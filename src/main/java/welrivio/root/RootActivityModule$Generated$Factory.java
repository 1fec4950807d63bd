/*
 * Factory whose create call returns a new RootActivityModule$Generated each time.
 */
package welrivio.root;

import unnamed.ActivityModuleFactory;

public final class RootActivityModule$Generated$Factory implements ActivityModuleFactory {
    @Override
    public final RootActivityModule$Generated create() {
        return new RootActivityModule$Generated();
    }
}
