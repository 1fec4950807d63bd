// Stands in for the reactive-streams runtime: the Function under its rewritten name (plugin hooks).
package unnamed;

public interface dve extends RxConsumer {
}
