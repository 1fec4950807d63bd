/*
 * Routes clicks from many screens through one listener. The constructor stores a mode number and a
 * target object, and onClick switches on the mode, casts the target to the type that branch
 * expects, and calls into it. Modes 0 and 1 act on a stack row in the local stacks screen, 2 to 4
 * on activities including the QR look share screen, 5 to 19 on editor, histogram and crop targets,
 * and any other mode toggles a curves panel. Mode and target must be paired by whoever builds the
 * listener, since a wrong pairing fails with a ClassCastException only at click time.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ShareQrLookActivity;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.Map;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. It is fixed at construction.
     */
    private final int mode;
    /**
     * Object the chosen branch casts and acts on. Its required type depends on mode.
     */
    public final Object target;

    /**
     * Overload for fragment targets. The row argument is stored as the mode, exactly as in the
     * general constructor below.
     */
    public ActionClickListener(FilterEditorFragment target, int row) {
        this.mode = row;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Removes the tapped stack from the list and starts a session for it. The stack
            // becomes the pending stack, the click is logged, the row is removed, a child
            // component is created and registered under the current session holder, and a progress
            // holder with a cancel button is shown.
            case 0: {
                final StackViewHolder viewHolder = (StackViewHolder) this.target;
                FilterStackProto stack = viewHolder.stack;
                StackAdapter adapter = viewHolder.adapter;
                // The activity reads the pending stack back through lookAdapter below, so this
                // adapter must be the activity's lookAdapter for the tapped stack to be the one
                // acted on.
                adapter.pendingStack = stack;
                AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
                builder.addEvent(new AnalyticsEvent(EventCodes.STACK_ACTION));
                builder.addEvent(new AnalyticsEvent(EventCodes.SCREEN_LOCAL_STACKS));
                LocalStacksActivity localStacksActivity = adapter.activity;
                builder.attach(localStacksActivity);
                AppUtils.logVisualElementEvent(localStacksActivity, 4, builder);
                FilterStackProto pendingStack = localStacksActivity.lookAdapter.pendingStack;
                // Any existing session is released before the new look is recorded and a new one
                // is started.
                localStacksActivity.releaseSession();
                localStacksActivity.pendingLook = pendingStack;

                // Index of the stack before removal. For example, removing the third of five
                // stacks stores 2, and a stack not in the list gives -1.
                localStacksActivity.lastRequest = localStacksActivity.lookAdapter.stacks.indexOf(pendingStack);

                StackAdapter adapter2 = localStacksActivity.lookAdapter;
                // The offset must be read before remove, because afterwards indexOf would return
                // -1. The adapter is then told which position disappeared.
                int removedOffset = adapter2.stacks.indexOf(pendingStack);
                adapter2.stacks.remove(pendingStack);
                adapter2.notifyRemoved(removedOffset);
                // -2 is passed when touch exploration is on and 0 otherwise. The value goes to
                // LookSessionHolder.create below.
                int accessibilityFlag = !AccessibilityAnnouncer.isTouchExplorationEnabled2(localStacksActivity) ? 0 : -2;
                ActivityComponent activityComponent = localStacksActivity.activityComponent;

                // Builds a resolver over the activity component, keyed by the session key id,
                // which creates the child component for this session.
                ComponentRegistry componentRegistry = new ComponentRegistry(activityComponent);
                int relativeACPosition = EventCodes.SESSION_KEY.id;
                IntroTracker tourStateAdverb = IntroTracker.keyFor(relativeACPosition);
                ComponentResolver componentResolver = new ComponentResolver(componentRegistry, tourStateAdverb);
                ComponentRegistry registry = componentResolver.registry;

                LookSessionHolder key = localStacksActivity.sessionHolder;

                // The current session must not be registered yet
                boolean flag = ((Map) registry.registry).get(key) == null;
                Checks.checkNotPresent(flag);
                ActivityComponent component = (ActivityComponent) registry.parent;
                // Resolves a new component from the parent's scope. The next lines attach a
                // ComponentHolder to it.
                ActivityComponent componentA2 = componentResolver.resolve(component.scope);

                ActivityComponent parentComponent = componentA2;
                ComponentHolder component2 = new ComponentHolder(parentComponent);
                parentComponent.holder = component2;
                ComponentHolder holder = parentComponent.holder;
                // The holder kind is the parent descriptor's kind mapped through
                // MathUtils.toIndex. A result of 0 falls back to 1, so kind is never 0.
                int diffCutValue = holder.parent.descriptor().kind;
                int positionValue = MathUtils.toIndex(diffCutValue);
                holder.kind = positionValue != 0 ? positionValue : 1;
                ActivityComponent componentB = componentA2;

                // The new component is mapped under the activity's current session holder. That
                // holder is replaced only further down, so the key is the holder that existed
                // before this click.
                ComponentRegistry registry2 = componentResolver.registry;
                LookSessionHolder sessionHolder = localStacksActivity.sessionHolder;
                ((Map) registry2.registry).put(sessionHolder, componentB);

                ActivityComponent componentNode = (ActivityComponent) registry.parent;
                ComponentHolder parent = componentNode.holder;
                // Registered as a child of the parent component's holder and moved to stage 2
                // before the progress holder is created.
                parent.register(componentB);
                componentB.setStage(2);

                // The new holder carries the creating text and the accessibility value computed
                // above, and it replaces the activity's session holder.
                LookSessionHolder sessionHold = LookSessionHolder.create(localStacksActivity, R.string.ss_creating, accessibilityFlag);

                localStacksActivity.sessionHolder = sessionHold;
                LookSessionHolder holding = localStacksActivity.sessionHolder;

                // Observers and the cancel button are wired before show. The export listener and
                // the cancel handler both receive the new component.
                holding.addObserver(localStacksActivity.sessionObserver);
                holding.addObserver(new ExportDialogListener(componentB));
                holding.setButton(R.string.ss_cancel, new ClickHandler(localStacksActivity, componentB, 0));
                holding.show();
                break;
            }
            // Renames the tapped stack. It marks the stack pending, logs the rename click,
            // releases any session and opens the name dialog prefilled with the stack's current
            // label. The listener is built with the activity and the stack.
            case 1: {
                final StackViewHolder viewHolder2 = (StackViewHolder) this.target;
                FilterStackProto stack2 = viewHolder2.stack;
                StackAdapter adapter2 = viewHolder2.adapter;
                adapter2.pendingStack = stack2;
                AnalyticsEventBuilder localStacksActivity2 = new AnalyticsEventBuilder();
                localStacksActivity2.addEvent(new AnalyticsEvent(EventCodes.STACK_RENAME));
                localStacksActivity2.addEvent(new AnalyticsEvent(EventCodes.SCREEN_LOCAL_STACKS));
                LocalStacksActivity localStacksActivity = adapter2.activity;
                localStacksActivity2.attach(localStacksActivity);
                AppUtils.logVisualElementEvent(localStacksActivity, 4, localStacksActivity2);
                FilterStackProto pendingStack = localStacksActivity.lookAdapter.pendingStack;
                localStacksActivity.releaseSession();
                DialogUtil.showStackNameDialog(localStacksActivity, new StackNameListener(localStacksActivity, pendingStack), pendingStack.label, R.layout.stack_rename_dialog, R.string.name_hint_rename, R.string.ss_rename, EventCodes.STACK_DELETE);
                break;
            }
            case 2:
                ((BaseActivity) this.target).finish();
                break;
            // Logs the click through the share screen's analytics before finishing the activity.
            case 3:
                ((ShareQrLookActivity) this.target).analytics.logClick(AnalyticsProvider.get(), view);
                // finish
                ((BaseActivity) this.target).finish();
                break;
            // Disables the share container and shows the spinner. It then maps the share
            // repository on the IO scheduler and delivers the outcome on the main thread to two
            // ResultHandler instances, built with 6 and 7.
            case 4: {
                ShareQrLookActivity thisActivity = ((ShareQrLookActivity) this.target);
                thisActivity.analytics.logClick(AnalyticsProvider.get(), view);
                ShareQrLookActivity shareLook = thisActivity;
                View container = shareLook.findViewById(R.id.share_activity_container);
                container.setEnabled(false);
                View progress = shareLook.findViewById(R.id.spinner);
                progress.setVisibility(View.VISIBLE);
                CardSubscription subscription = ((ShareQrLookActivity) this.target).shareService.repository
                        .map(new ActionDispatcher(this.target, 5))
                        .subscribeOn(IoScheduler.get())
                        .observeOn(AndroidScheduler.get())
                        .subscribe(new ResultHandler(this.target, 6), new ResultHandler(this.target, 7));
                // The subscription is kept in the activity's subscription list.
                thisActivity.subscriptions.add(subscription);
                break;
            }
            // A null styleCatalog is skipped, so the click does nothing when no catalog exists.
            case 5:
                ButtonHolder btn = ((FilterEditorFragment) this.target).styleCatalog;
                if (btn != null) {
                    btn.dismiss();
                }
                break;
            case 6:
                ((FilterEditorFragment) this.target).commitFilter();
                break;
            case 7:
                ((FilterEditorActivity) this.target).cancel();
                break;
            // Rebinds the tool controller to the current parameter and keys. A selected view
            // cancels the snap. Otherwise, if the fragment has several parameters and a gesture
            // controller, it rebinds again and either recomputes the snap or opens the tool
            // dialog.
            case 8:
                FilterEditorFragment fragment = (FilterEditorFragment) this.target;
                fragment.toolController.bind(fragment.getFilterParameter(), fragment.getParameterKeys());
                if (view.isSelected()) {
                    fragment.gestureController.cancelSnap();
                } else if ((fragment.hasMultipleParameters()) && (fragment.gestureController != null)) {
                    fragment.toolController.bind(fragment.getFilterParameter(), fragment.getParameterKeys());
                    // Under touch exploration a dialog takes the place of the gesture snap.
                    if ((!AccessibilityAnnouncer.isTouchExplorationEnabled2(fragment.context))) {
                        SnapOverlay gestureController2 = fragment.gestureController;
                        gestureController2.snapping = gestureController2.computeSnap();
                    } else {
                        fragment.toolBinding.showDialog(fragment.context);
                    }
                }
                break;
            case 9:
                ((HistogramFragment) this.target).setHistogramShown(true);
                break;
            case 10:
                ((HistogramFragment) this.target).setHistogramShown(false);
                break;
            case 11:
                ButtonHolder btn2 = ((ParameterEditFragment) this.target).styleCatalog;
                if (btn2 != null) {
                    btn2.dismiss();
                }
                break;
            case 12:
                ((ParameterEditFragment) this.target).commitFilter();
                break;
            case 13:
                ((FilterEditorActivity) this.target).cancel();
                break;
            // Moves the preset one step up, clamped at the last step, and applies that step's
            // amount. For example, with 5 steps and index 4, the increment gives 5, min keeps 4,
            // and step 4 is applied again.
            case 14: {
                ParameterEditFragment frag = (ParameterEditFragment) this.target;
                ParameterPreset option = frag.getCurrentOption();
                option.index = Math.min(++option.index, option.steps.length - 1);
                frag.applyAmount(option.steps[option.index]);
                frag.updateLabels(option);
            }
            break;
            // Moves one step down, clamped at 0, so index 0 stays 0 and step 0 is reapplied.
            case 15: {
                ParameterEditFragment frag2 = (ParameterEditFragment) this.target;
                ParameterPreset option = frag2.getCurrentOption();
                option.index = Math.max(--option.index, 0);
                frag2.applyAmount(option.steps[option.index]);
                frag2.updateLabels(option);
            }
            break;
            // Toggles integer parameter 902 between 0 and 1, refreshes state and the brush button,
            // then applies a new amount derived from the preset.
            case 16: {
                ParameterEditFragment target2 = (ParameterEditFragment) this.target;
                ParameterStateHolder filterState = target2.filterState;

                int brushToggle;
                // Read and write happen under the parameter's lock, so other code synchronizing on
                // the same object never sees them split.
                synchronized (filterState.parameter) {
                    brushToggle = filterState.parameter.getParameterInteger(902) == 0 ? 1 : 0;
                    filterState.parameter.setParameterInteger(902, brushToggle);
                }

                // The cached value is dropped once the parameter has changed.
                filterState.cachedValue = null;
                ((FilterEditorActivity) this.target).addSessionListener(null);

                // The button is selected exactly when the new value is 1.
                target2.brushButton.setSelected(brushToggle != 0);

                float value = ParameterPreset.STEPS[4];

                ParameterPreset option = target2.getCurrentOption();
                // The amount is the fifth entry of ParameterPreset.STEPS minus the preset's
                // current value. For example, an entry of 1.0 and a current value of 0.25 give
                // 0.75.
                float diff = value - option.getValue();
                // Select the preset step matching the new amount, if any
                int i = 0;
                while (true) {
                    float[] steps = option.steps;
                    if (i >= steps.length) {
                        break;
                    }
                    // The 0.01 tolerance absorbs float rounding, and the first close step wins.
                    // With no match the index is left as it was.
                    if (Math.abs(steps[i] - diff) < 0.01) {
                        option.index = i;
                        break;
                    }
                    i++;
                }
                // The amount is applied even when no step matched.
                target2.applyAmount(diff);
                target2.updateLabels(option);
                break;
            }
            // A selected blend toggle writes 0 to parameter 931 and becomes unselected. Otherwise
            // 1 is written and it becomes selected. addSessionListener is then called with null.
            case 17: {
                FilterEditorActivity target3 = ((FilterEditorActivity) this.target);
                FilterParameter filterParameter = target3.filterParameter;
                ParameterEditFragment frag3 = (ParameterEditFragment) this.target;
                int invert = frag3.blendToggle.isSelected() ? 0 : 1;
                filterParameter.setParameterInteger(931, invert);
                frag3.blendToggle.setSelected(invert == 1);
                ((FilterEditorActivity) this.target).addSessionListener(null);
            }
            break;
            // Passes the clicked view, the crop editor's aspect ratios and its ratio listener to
            // the tool panel.
            case 18:
                CropEditor cropEditor = (CropEditor) this.target;
                ToolPanelController controller = ((FilterEditorFragment) this.target).toolPanel;
                controller.showPanelWithParameter(view, cropEditor.aspectRatios, cropEditor.ratioListener);
                break;
            // Flips parameter 40, so 1 becomes 0 and any other value becomes 1. The aspect ratio
            // stored in parameter 42 is then reapplied with true.
            case 19: {
                FilterEditorActivity target4 = ((FilterEditorActivity) this.target);
                FilterParameter filterParameter = target4.filterParameter;
                int aspectToggle = filterParameter.getParameterInteger(40);
                int invertedAspect = aspectToggle == 1 ? 0 : 1;
                filterParameter.setParameterInteger(40, invertedAspect);
                int aspectRation = filterParameter.getParameterInteger(42);
                CropEditor target5 = (CropEditor) this.target;
                target5.applyAspectRatio(aspectRation, true);
            }
            break;
            // Any other mode toggles the curve panel and resets it only when toggleCurvePanel
            // returns true.
            default:
                if (((CurvesToolFragment) this.target).toggleCurvePanel()) {
                    ((CurvesToolFragment) this.target).resetCurvePanel();
                }
                break;
        }
    }

    /**
     * General form. The caller must choose a mode whose branch casts to the target's actual type.
     */
    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

}
