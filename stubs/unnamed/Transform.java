// Stands in for the reactive-streams runtime: the Function under the name PipelineStep implements.
package unnamed;

public interface Transform extends RxConsumer {
}
