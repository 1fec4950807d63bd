// Stands in for the reactive-streams runtime: the Function type of the assembly hooks in RxHooks.
package unnamed;

public interface RxHook extends RxConsumer {
}
