/*
 * Sets up the frames filter editor around a single chooser for frame type key 223. The static
 * block builds the descriptor, lists key 221 as the only parameter key, registers formatters for
 * 221, 222 and 223, and holds the 23 frame icons. bindToolPanel creates the icon chooser, its
 * FrameTypeListener and the tool button. onFilterReset shows the panel from those three fields, so
 * bindToolPanel must have run first. createBindings ties key 223 to the stored
 * "frames_last_frame_type" value.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class FramesFragment extends FilterEditorFragment {
    public static final FilterUiDescription DESCRIPTOR;
    private static final crx frameFormatters;
    private static final int[] frameIcons;
    private static final cru availableFrames;
    private View frameContainer;
    public IndexedChoiceParameter frameAdapter;
    public FrameTypeListener frameListener;

    static {
        FilterInfoBuilder builder = FilterUiDescription.newBuilder(17);
        builder.setIcon(R.drawable.ic_filter_frame);
        builder.setTitle(R.string.category_frames);
        builder.filterClass = FramesFragment.class;
        builder.summary = EventCodes.FRAMES;
        DESCRIPTOR = builder.build();
        availableFrames = cru.r(221);
        // Keys 221 and 222 share the same light leak title, while 223 renders its value through
        // INDEX_VALUE_FORMATTER with the frame type format string.
        frameFormatters = crx.g(221, FilterParameterFormatter.createIntFormatter(R.string.frames_lightleak), 222,
                FilterParameterFormatter.createIntFormatter(R.string.frames_lightleak), 223, new FilterParameterFormatter(R.string
                        .frames_frame_type, FilterParameterFormatter.INDEX_VALUE_FORMATTER, R.string.frames_frame_type_format));
        // Twenty-three icons, handed in this order to the key 223 chooser built in bindToolPanel.
        frameIcons = new int[]{R.drawable.frame_type_shuffle, R.drawable.frame_type_retro, R.drawable.frame_type_film, R
                .drawable.frame_type_oldpc, R.drawable.frame_type_album, R.drawable.frame_type_instant, R.drawable.frame_type_mosaic,
                R.drawable.frame_type_airmail, R.drawable.frame_type_record, R.drawable.frame_type_retro_frame, R.drawable
                .frame_type_split, R.drawable.frame_type_boardframe, R.drawable.frame_type_iace, R.drawable.frame_type_neo, R
                .drawable.frame_type_film_frame, R.drawable.frame_type_scene, R.drawable.frame_type_hipster, R.drawable
                .frame_type_cinema, R.drawable.frame_type_vintage, R.drawable.frame_type_polaroid, R.drawable.frame_type_neon, R
                .drawable.frame_type_jade, R.drawable.frame_type_classic};
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        // Unlike the style fragments, this chooser is built here rather than in onSettingsChanged,
        // so each binding replaces both it and the listener with new instances.
        this.frameAdapter = new IndexedChoiceParameter(this, 223, frameIcons);
        this.frameListener = new FrameTypeListener(this);
        this.frameContainer = controller.addToolButton(R.drawable.ic_lightleak, getText(R.string.frames_frame_type), new
                ClickHandler(this, controller, 13));
    }

    @Override
    public final cru getParameterKeys() {
        return availableFrames;
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult builder = new MediaResult();
        builder.put(223, "frames_last_frame_type");
        return builder.build();
    }

    @Override
    public final void onFilterReset() {
        this.toolPanel.showPanelWithParameter(this.frameContainer, this.frameAdapter, this.frameListener);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return DESCRIPTOR;
    }

    @Override
    protected final crx getFormatterRegistry() {
        return frameFormatters;
    }
}
