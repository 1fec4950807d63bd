// Stands in for the reactive-streams runtime, under the names the code uses: a Consumer.
package unnamed;

/** Takes one value: an item, an error, or a subscription. */
public interface Consumer {
    void accept(Object value) throws Exception;
}
