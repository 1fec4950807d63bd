package unnamed;

/** The session of the brush editor. */
public class StandardRenderPipeline extends RenderPipeline {
}
