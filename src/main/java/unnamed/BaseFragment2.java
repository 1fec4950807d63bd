package unnamed;

/** The fragment base under the name the panel fragments use for it. */
public abstract class BaseFragment2 extends BaseFragment {
}
