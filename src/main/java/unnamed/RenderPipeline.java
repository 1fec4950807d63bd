package unnamed;

/** A filter session whose preview view the brush and mask editors place themselves (getView). */
public abstract class RenderPipeline extends FilterSession {
}
