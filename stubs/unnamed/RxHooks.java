// Stands in for the reactive-streams runtime, under the names the code uses: RxJavaPlugins' hooks.
package unnamed;

/** The assembly and scheduler hooks; none is installed, so they stay null and nothing runs them. */
public final class RxHooks {
    public static RxHook observableAssemblyHook;
    public static RxHook singleAssemblyHook;
    public static RxHook maybeAssemblyHook;
    public static RxHook schedulerHook;

    private RxHooks() {
    }
}
