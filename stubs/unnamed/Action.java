// Stands in for the reactive-streams runtime, under the names the code uses: an Action.
package unnamed;

/** Work without input or result, e.g. what a completion runs. */
public interface Action {
    void run() throws Exception;
}
