package com.google.android.apps.snapseed.activities.filterstack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.apps.snapseed.views.FitImageView;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidScheduler;
import unnamed.Builder;
import unnamed.ContentSettings;
import unnamed.DeferredAction;
import unnamed.DisposableBag;
import unnamed.DispatchingClickListener2;
import unnamed.EditSessionIds;
import unnamed.FilterListProvider;
import unnamed.FilterResult;
import unnamed.FilterStackModel;
import unnamed.FilterUiDescription;
import unnamed.IoScheduler;
import unnamed.LongPressDetector;
import unnamed.MultiplexConsumer;
import unnamed.NightModeActivity;
import unnamed.ProtoMessage;
import unnamed.R;
import unnamed.ScanResultHandler;
import unnamed.ScreenType;
import unnamed.ServiceLocator;
import unnamed.StackData;
import unnamed.StackDataEvent;
import unnamed.StackItemInteraction;
import unnamed.StackState;
import unnamed.ToggleStateListener;

/**
 * The edit stack of the session named in the intent: the photo at the step shown over a list of
 * cards, one for the original photo (tag -1) and one per filter (tag: its index). Tapping a card
 * shows that step; tapping the card shown opens its menu (brush, edit, remove, move up). A long
 * press on the photo shows it before any edit. Changes go to the session without undo steps:
 * Apply hands the final state back (request 102 of the edit screen) as one step, and back restores
 * the state the screen opened with.
 */
public class FilterStackActivity extends NightModeActivity {
    private static final int REQUEST_EDIT_STEP = 103;
    /** Any DispatchingClickListener2 action past the named ones saves and finishes. */
    private static final int ACTION_SAVE = 21;
    private static final int CONSUME_PREVIEW = 19;
    private static final int CONSUME_PREVIEW_ERROR = 20;
    private static final int CONSUME_STATE = 18;
    /** The brush filter, painted over another; it has no brush of its own. */
    private static final int BRUSH_FILTER_TYPE = 22;

    /** The states a long press compares: the step shown and the base before any edit. */
    public static final class CompareStates {
        public int originalStep = -1;
        public int currentStep = -1;
        private FilterResult state = FilterResult.EMPTY;

        public FilterResult getState() {
            return state;
        }

        public FilterResult getOriginalState() {
            return new FilterResult(state.filters, originalStep, state.baseIndex);
        }

        public List getFilterList() {
            return state.filters;
        }
    }

    /** Takes each new model; the cards are built again, animated, when the filters changed. */
    public final class StackCards {
        public void submit(FilterStackModel model, boolean animate) {
            boolean changed = stackModel == null || !stackModel.stackData.equals(model.stackData);
            stackModel = model;
            filterStack = model;
            if (!changed) {
                return;
            }
            if (animate) {
                itemContainer.post(new DeferredAction(FilterStackActivity.this, 7));
            } else {
                showFilterStack(model.getItemCount(), model.stackData);
            }
        }
    }

    public ContentSettings contentSettings;
    public FilterResult currentResult;
    private FilterResult openingState;
    public FilterStackModel stackModel;
    /** The same model, as the card menu reads it. */
    public FilterStackModel filterStack;
    public final StackCards stackAdapter = new StackCards();
    /** The states a long press compares. */
    public final CompareStates compareStates = new CompareStates();
    /** Whether the long press shows the original. */
    public boolean showingOriginal;
    /** Whether the preview is in place, so comparing may start. */
    public boolean previewLoaded;
    /** Set once a step was reset to its default parameters. */
    public boolean parametersChanged;
    public final DisposableBag subscriptions = new DisposableBag();
    /** The render of the preview under way, if any. */
    private final DisposableBag previewRender = new DisposableBag();
    private final LongPressDetector longPressDetector = new LongPressDetector();
    private final List interactions = new ArrayList();

    public View rootView;
    public FitImageView preview;
    /** The loading overlay over the preview. */
    public View overlayView;
    /** The card list, under the names its users give it. */
    public ViewGroup itemContainer;
    public ViewGroup cardContainer;
    /** The step hint over the preview. */
    public StepHintView hintText;
    public final Runnable hideHintRunnable = () -> hintText.hide();
    public PopupWindow menuPopup;
    public final View.OnClickListener opacityClickListener = view -> editStep((Integer) view.getTag(), true);
    public final View.OnClickListener infoClickListener = view -> editStep((Integer) view.getTag(), false);
    public final View.OnClickListener removeClickListener = new DispatchingClickListener2(this, 18);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_stack_activity);
        setTitle(R.string.filter_stack_title);
        contentSettings = EditSessionIds.fromExtras(this,
                savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        openingState = savedInstanceState != null
                ? FilterResult.fromBundle(getContentResolver(), savedInstanceState.getBundle("FilterStackOpeningState"))
                : contentSettings.getState();
        rootView = findViewById(R.id.filter_stack_root);
        preview = (FitImageView) findViewById(R.id.filter_stack_preview);
        overlayView = findViewById(R.id.filter_stack_loading);
        itemContainer = (ViewGroup) findViewById(R.id.filter_stack_cards);
        cardContainer = itemContainer;
        hintText = (StepHintView) findViewById(R.id.filter_stack_hint);
        findViewById(R.id.filter_stack_apply).setOnClickListener(new DispatchingClickListener2(this, ACTION_SAVE));
        longPressDetector.setListener(new ToggleStateListener(this, 0));
        preview.setOnTouchListener((view, event) -> {
            longPressDetector.handleTouch(event);
            return true;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscriptions.add(contentSettings.stateChanges.observeOn(AndroidScheduler.mainThread())
                .subscribe(new MultiplexConsumer(this, CONSUME_STATE)));
    }

    @Override
    protected void onStop() {
        subscriptions.clear();
        previewRender.clear();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EditSessionIds.saveToBundle(getContentResolver(), contentSettings, outState);
        outState.putBundle("FilterStackOpeningState", openingState.toBundle(getContentResolver()));
    }

    @Override
    public void onBackPressed() {
        applyStackChange(StackState.ofFilters(openingState.filters, openingState.selectedIndex).markReady());
        logStackData();
        super.onBackPressed();
    }

    /** A step edited in its tool comes back as the whole state. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EDIT_STEP || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        FilterResult state = FilterResult.fromBundle(getContentResolver(), data.getExtras().getBundle("EditSessionCurrentState"));
        if (state == null) {
            state = EditSessionIds.fromExtras(this, data.getExtras()).getState();
        }
        setFilterList(state.filters, state.selectedIndex);
    }

    /** Makes the change to the session, outside its undo history. */
    public void applyStackChange(StackState change) {
        contentSettings.apply(change.bypassUndo());
    }

    /** Hands the state shown back to the edit screen. */
    public void saveResult() {
        logStackData();
        Intent result = new Intent();
        Bundle extras = new Bundle();
        extras.putBundle("EditSessionCurrentState", contentSettings.getState().toBundle(getContentResolver()));
        result.putExtras(extras);
        setResult(RESULT_OK, result);
    }

    /** Replaces the stack by the filters, all shown. */
    public void setFilterList(List filters, boolean animate) {
        setFilterList(filters, filters.size() - 1);
    }

    private void setFilterList(List filters, int shown) {
        applyStackChange(StackState.ofFilters(filters, shown).markReady());
    }

    /** Moves the step one place earlier, or later; the step shown moves with it. */
    public void rearrangeFilter(int index, boolean later) {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        FilterResult state = contentSettings.getState();
        int other = later ? index + 1 : index - 1;
        if (other <= state.baseIndex || other >= state.filters.size()) {
            return;
        }
        logFilterAction(index, filterStack.typeAt(index), 3);
        List filters = new ArrayList(state.filters);
        filters.add(other, filters.remove(index));
        int shown = state.selectedIndex == index ? other : state.selectedIndex == other ? index : state.selectedIndex;
        setFilterList(filters, shown);
    }

    /** Opens the step in its tool, or its brush. */
    private void editStep(int index, boolean brush) {
        menuPopup.dismiss();
        int type = filterStack.typeAt(index);
        logFilterAction(index, type, brush ? 4 : 6);
        startActivityForResult(FilterActivity.createIntent(this, type, index, brush, contentSettings), REQUEST_EDIT_STEP);
    }

    /** The card menu of a step: bits 1/2 brush, 4/8 edit, 16/32 remove, 64/128 move (shown/enabled). */
    public int menuFlagsFor(int index) {
        if (index < 0) {
            return 0;
        }
        FilterResult state = contentSettings.getState();
        int flags = 4 | 8;
        if (index > state.baseIndex) {
            flags |= 1 | 16 | 32 | 64;
            if (filterStack.typeAt(index) != BRUSH_FILTER_TYPE) {
                flags |= 2;
            }
            if (index - 1 > state.baseIndex) {
                flags |= 128;
            }
        }
        return flags;
    }

    public static int visibilityFor(int flags, int bit) {
        return isFlagSet(flags, bit) ? View.VISIBLE : View.GONE;
    }

    public static boolean isFlagSet(int flags, int bit) {
        return (flags & bit) != 0;
    }

    /** Rebuilds the cards: the original photo, then each filter. */
    public void showFilterStack(int count, List filters) {
        itemContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int index = -1; index < count; index++) {
            View card = inflater.inflate(R.layout.filter_stack_card, itemContainer, false);
            card.setTag(index);
            card.setOnClickListener(new DispatchingClickListener2(this, 16));
            bindCard(card, stackModel.selectedIndex, filterAt(filters, index), index);
            updateCardSelection(card, stackModel.selectedIndex);
            itemContainer.addView(card);
        }
    }

    /** Rebinds the cards to the step shown. */
    public void showEntries(List filters, int selectedIndex) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View card = itemContainer.getChildAt(i);
            int index = (Integer) card.getTag();
            bindCard(card, selectedIndex, filterAt(filters, index), index);
            updateCardSelection(card, selectedIndex);
        }
    }

    /** Follows a new state of the session: what a long press compares, and the preview. */
    public void updateHistory(FilterResult state) {
        compareStates.state = state;
        compareStates.currentStep = state.selectedIndex;
        compareStates.originalStep = state.baseIndex;
        if (!showingOriginal) {
            renderPreview(state);
        }
    }

    /** Renders the state into the preview. */
    public void renderPreview(FilterResult state) {
        overlayView.setVisibility(View.VISIBLE);
        previewRender.clear();
        previewRender.add(contentSettings.render(this, state)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new MultiplexConsumer(this, CONSUME_PREVIEW), new MultiplexConsumer(this, CONSUME_PREVIEW_ERROR)));
    }

    /** The preview is in place: comparing may start and the overlay goes. */
    public void finishLoading() {
        previewLoaded = true;
        overlayView.post(new DeferredAction(this, 6));
    }

    /** Binds a card to the step shown: dimmed past it. */
    public void bindCard(View card, int step, FilterParameter filter, int index) {
        TextView title = (TextView) card.findViewById(R.id.filter_stack_card_title);
        title.setText(filter != null ? getFilterName(filter.getFilterType()) : getString(R.string.filter_stack_original));
        card.setAlpha(index <= step ? 1.0f : 0.4f);
    }

    /** The filter at index, null for the original photo. */
    public static FilterParameter filterAt(List filters, int index) {
        return index >= 0 && index < filters.size() ? (FilterParameter) filters.get(index) : null;
    }

    public void updateCardSelection(View card, int selectedIndex) {
        card.setSelected((Integer) card.getTag() == selectedIndex);
    }

    public String getFilterName(int type) {
        FilterUiDescription description = describe(type);
        return description != null ? description.getTitle(this).toString() : "";
    }

    public ScreenType eventForFilterType(int type) {
        FilterUiDescription description = describe(type);
        return description != null ? description.visualElementTag : new ScreenType(type);
    }

    private FilterUiDescription describe(int type) {
        FilterListProvider filters = ServiceLocator.getOptional(this, FilterListProvider.class);
        return filters != null ? filters.findItem(type) : null;
    }

    /** Keeps an action on a step (1 select, 2 remove, 3 move, 4 brush, 5 reset, 6 edit) for the log. */
    public void logFilterAction(int index, int type, int action) {
        Builder builder = StackItemInteraction.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        StackItemInteraction interaction = (StackItemInteraction) builder.message;
        interaction.filterType = type;
        interaction.filterPosition = index;
        interaction.filterAction = action;
        interactions.add(builder.build());
    }

    /** Logs the actions on the stack once the screen closes. */
    private void logStackData() {
        ScanResultHandler logger = ServiceLocator.getOptional(this, ScanResultHandler.class);
        if (logger == null) {
            return;
        }
        FilterResult state = contentSettings.getState();
        Builder builder = StackData.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        StackData data = (StackData) builder.message;
        data.totalElements = state.filters.size();
        data.unselectedElements = state.filters.size() - 1 - state.selectedIndex;
        data.interactions = ProtoMessage.mutableCopy(data.interactions);
        data.interactions.addAll(interactions);
        interactions.clear();
        logger.handle(this, new StackDataEvent((StackData) builder.build()));
    }
}
