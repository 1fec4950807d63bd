/*
 * One click listener serves many buttons by switching on an integer type fixed at construction.
 * Type 0 records a look and inserts a pending stack into the local stacks list. Type 1 starts an
 * activity. The other types ask a tool panel controller to show a panel built from fields of the
 * owning fragment or panel. Each case casts owner and target to the classes it expects, so a type
 * paired with the wrong objects throws a ClassCastException on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value not matched by a case falls to the default branch.
     */
    private final int type;
    public final Object target;
    public final Object owner;

    /**
     * In this generic constructor the first argument becomes owner and the second becomes target,
     * the reverse of the two typed constructors below.
     */
    public ClickHandler(Object owner, Object target, int i) {
        this.type = i;
        this.owner = owner;
        this.target = target;
    }

    /**
     * For type 0, the activity is the target whose list is updated and the component is the owner
     * passed to the record call.
     */
    public ClickHandler(LocalStacksActivity localStacksActivity, ActivityComponent activityComponent, int i) {
        this.type = i;
        this.target = localStacksActivity;
        this.owner = activityComponent;
    }

    /**
     * For panel types, the fragment is the owner whose fields supply the panel contents and the
     * controller is the target that shows it.
     */
    public ClickHandler(FilterEditorFragment fragment, ToolPanelController controller, int i) {
        this.type = i;
        this.target = controller;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LocalStacksActivity localStacksActivity = (LocalStacksActivity) this.target;
                // The look is recorded before the pending check, so this runs on every click even
                // when nothing is inserted.
                localStacksActivity.lookRepository.record(AnalyticsProvider.create(), (ActivityComponent) this.owner);
                FilterStackProto filterStackProto = localStacksActivity.pendingLook;
                if (filterStackProto != null) {
                    StackAdapter stackAdapter = localStacksActivity.lookAdapter;
                    // The index must lie between 0 and the list size; with five stacks and
                    // lastRequest 2 the stack lands at index 2 and items 2 to 4 move to 3 to 5.
                    int i = localStacksActivity.lastRequest;
                    stackAdapter.stacks.add(i, filterStackProto);
                    stackAdapter.notifyItemInserted(i);
                    // Cleared so that a second click does not insert the same stack again.
                    localStacksActivity.pendingLook = null;
                    return;
                }
                return;
            // Type 1: the owner activity launches the target intent.
            case 1:
                ((BaseActivity) this.owner).startActivity((Intent) this.target);
                return;
            case 2:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((BlackAndWhiteToolPanel) this.owner).primaryControl, ((BlackAndWhiteToolPanel) this.owner).autoButtonListener);
                return;
            case 3:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((BlackAndWhiteToolPanel) this.owner).iconSelector, ((BlackAndWhiteToolPanel) this.owner).iconListener);
                return;
            case 4:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((TiltEditor) this.owner).optionSelector, ((TiltEditor) this.owner).optionListener);
                return;
            case 5:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((ParameterEditFragment) this.owner).itemAdapter, ((ParameterEditFragment) this.owner).selectionListener);
                return;
            case 6:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((CurvesToolFragment) this.owner).styleSelector, ((CurvesToolFragment) this.owner).curveHelper);
                return;
            case 7:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((CurvesToolFragment) this.owner).channelSelector, ((CurvesToolFragment) this.owner).presetHelper);
                return;
            // The only panel case that ignores the clicked view; it shows the fragment's overlay
            // button together with its seek bar.
            case 8:
                ((ToolPanelController) this.target).showPanelWithContent(((GradientToolFragment) this.owner).overlayButton, ((GradientToolFragment) this.owner).seekBarView);
                return;
            // Builds a new StyleChangeListener around the fragment on every click instead of
            // reusing a field.
            case 9:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((GradientToolFragment) this.owner).selector, new StyleChangeListener(((GradientToolFragment) this.owner)));
                return;
            case 10:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((DramaFilterFragment) this.owner).styleParameter, ((DramaFilterFragment) this.owner).styleListener);
                return;
            case 11:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((PresetSkinToningFragment) this.owner).styleParameter, ((PresetSkinToningFragment) this.owner).presetListener);
                return;
            case 12:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((PresetSkinToningFragment) this.owner).presetAdapter, ((PresetSkinToningFragment) this.owner).skinToningListener);
                return;
            case 13:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((FramesFragment) this.owner).frameAdapter, ((FramesFragment) this.owner).frameListener);
                return;
            case 14:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((GlamourGlowFragment) this.owner).styleParameter, ((GlamourGlowFragment) this.owner).styleListener);
                return;
            case 15:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((GrainyFilmFragment) this.owner).styleParameter, ((GrainyFilmFragment) this.owner).styleListener);
                return;
            case 16:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((PointFilterFragment) this.owner).toolbarHelper, ((PointFilterFragment) this.owner).styleListener);
                return;
            case 17:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((HdrScapeFilterFragment) this.owner).toolbarHelper, ((HdrScapeFilterFragment) this.owner).styleListener);
                return;
            case 18:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((PresetTool) this.owner).presetSlider, ((PresetTool) this.owner).presetListener);
                return;
            case 19:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((ToolFragment) this.owner).valueListener, new ToggleListener((ToolFragment) this.owner));
                return;
            // Any unmatched type, including a negative one, opens the fragment's mode selector.
            default:
                ((ToolPanelController) this.target).showPanelWithParameter(view, ((ToolFragment) this.owner).modeSelector, ((ToolFragment) this.owner).modeChangeListener);
                return;
        }
    }
}
