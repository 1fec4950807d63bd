// Stands in for the reactive-streams runtime, under the names the code uses: Single.wrap.
package unnamed;

/** Gives any single-value source the operators of RxSingle. */
public final class RxSingleWrapper extends RxSingle {
    public RxSingleWrapper(RxSingleSource source) {
        super(source);
    }
}
