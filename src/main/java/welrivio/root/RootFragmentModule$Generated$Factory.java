/*
 * Factory whose create call returns a new RootFragmentModule$Generated each time.
 */
package welrivio.root;

import unnamed.FragmentModuleFactory;

public final class RootFragmentModule$Generated$Factory implements FragmentModuleFactory {
    @Override
    public final RootFragmentModule$Generated create() {
        return new RootFragmentModule$Generated();
    }
}
