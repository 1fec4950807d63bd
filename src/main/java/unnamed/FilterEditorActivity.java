/*
 * Base editor screen for one filter. onCreate chooses the FilterParameter to edit from saved
 * state, from a stack entry named in the launch arguments, or from a fresh default seeded from
 * stored preferences, and then checks that it matches the subclass's filter id. The public
 * filterParameter field is the shared value that choice parameters and sessions read while
 * editing. commitFilter writes bound style values back to preferences, builds a replace or append
 * change at filterIndex, applies it to the stack, logs analytics and a FilterData event, then sets
 * an OK result and finishes; cancel logs, sets a cancelled result and finishes.
 * onSaveInstanceState writes the same keys that onCreate reads back, with the parameter serialised
 * as JSON.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public abstract class FilterEditorActivity extends BaseFragment implements EditorCallbacks {
    public FilterParameter filterParameter;
    public ContentSettings filterStack;
    /**
     * When set, commit replaces the stack entry at filterIndex instead of appending a new one.
     */
    private boolean replaceFilter;
    /**
     * When set, onCreate wraps the parameter in a blend and commit skips merging it with the
     * existing stack entry.
     */
    private boolean blendingBrush;
    /**
     * These ids are copied into the selectedIdList of the FilterData event sent on commit.
     */
    public final Set selectedIds = new HashSet();
    /**
     * When set, the stack change built on commit is marked to bypass undo.
     */
    private boolean bypassUndoStack;
    public FilterSession filterSession;
    /**
     * Holds a SparseArray from parameter keys to preference key strings, or null when the subclass
     * binds none; it is read in both onCreate and commitFilter.
     */
    private ValueHolder styleBindings;
    protected int userSelectedStyle;
    /**
     * Integer.MIN_VALUE means no index has been chosen yet; onCreate replaces it with the slot
     * after the current stack position.
     */
    private int filterIndex;
    public ButtonHolder styleCatalog;

    public FilterEditorActivity() {
    	// Both fields start at sentinel values (Integer.MIN_VALUE and Integer.MAX_VALUE) that the
    	// save and restore code also uses as defaults.
    	filterIndex = 0x80000000;
    	userSelectedStyle = 0x7fffffff;
    	new VisualElementTracker(rootView);
    }

    public boolean isModified() {
        throw null;
    }

	protected FilterParameter getFilterParameter() {
        return filterParameter;
    }

    protected FilterParameter createDefaultParameter() {
        return FilterFactory.createFilterParameter(getFilterId());
    }

    protected ValueHolder createBindings() {
        return null;
    }

    @Override
    protected final void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        // Registering here lets other components look this editor up through the binder as its
        // EditorCallbacks.
        binder.register(EditorCallbacks.class, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HostActivity activity = getHostActivity();
        Bundle arguments = this.arguments;
        filterStack = EditSessionIds.create(activity, arguments);
        SharedPreferences sharedPreferences = null;
        int i = 0x80000000;
        boolean flag;
        // Saved state takes precedence over the arguments, so a recreated screen keeps its
        // in-progress edit instead of reloading from the stack.
        if(bundle != null) {
        	filterIndex = bundle.getInt("filter_index", 0x80000000);
            String string = bundle.getString("filter_parameter");
            SparseArray registeredFilters = FilterFactory.specsByType;
            FilterParameter parsed = null;
            try {
                // Reads a single balanced JSON object from the saved string.
                Reader reader = new StringReader(string);
                int read;
                do {
                    read = reader.read();
                } while (Character.isSpaceChar(read));
                if (read != '{') {
                    throw new IOException("Invalid JSON object start marker.");
                }
                StringBuilder builder = new StringBuilder(1024);
                builder.append('{');
                // Only braces are counted: for '{"a":{}}' depth goes 1, 2, 1, 0, and reading stops
                // at the final brace.
                int depth = 1;
                do {
                    int next = reader.read();
                    if (next == -1) {
                        // Input whose braces never balance reaches end of stream and throws here;
                        // the catch below then leaves parsed null.
                        throw new EOFException("Unexpected end of reader reached.");
                    }
                    builder.append((char) next);
                    if (next == '{') {
                        depth++;
                    } else if (next == '}') {
                        depth--;
                    }
                } while (depth > 0);
                parsed = FilterFactory.fromJson(new JSONObject(builder.toString()));
            } catch(Exception e) {
            }
            // Any parse failure, including a null saved string (StringReader rejects null), leaves
            // this null, so a fresh default parameter is created further down.
            filterParameter = parsed;
            if(filterParameter != null)
                filterParameter.setActiveParameterKey(bundle.getInt("active_parameter", 0));
            userSelectedStyle = bundle.getInt("user_selected_style", 0x7fffffff);
            blendingBrush = bundle.getBoolean("filter_blending_brush");
            replaceFilter = bundle.getBoolean("replace_filter");
            bypassUndoStack = bundle.getBoolean("bypass_undo_stack");
        } else if(arguments != null) {
            filterIndex = arguments.getInt("filter_index", 0x80000000);
            // Without a stack index the parameter stays null here and is created fresh below.
            if(filterIndex != 0x80000000) {
                filterParameter = filterStack.getParameterAt(filterIndex);
                replaceFilter = arguments.getBoolean("replace_filter");
                blendingBrush = arguments.getBoolean("filter_blending_brush");
            }
            bypassUndoStack = arguments.getBoolean("bypass_undo_stack");
        }
        // Bindings are created on every onCreate because commitFilter needs them as well.
        styleBindings = createBindings();
        if(filterParameter == null) {
        	filterParameter = createDefaultParameter();
            // Stored preferences seed the parameter only on a first launch that is not editing a
            // stack entry, so restored or re-edited parameters keep their own values.
            if(styleBindings != null && bundle == null && filterIndex == 0x80000000){
            	sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            	if(styleBindings.value != null) {
            		for(i = 0; i < ((SparseArray)styleBindings.value).size(); i++) {
                    	// For each binding, the stored int under the preference key is written to
                    	// the parameter key, using the current value as the default so a missing
                    	// preference changes nothing.
                    	filterParameter.setParameterInteger(((SparseArray)styleBindings.value).keyAt(i), sharedPreferences.getInt((String)((SparseArray)styleBindings.value).valueAt(i), filterParameter.getParameterInteger(((SparseArray)styleBindings.value).keyAt(i))));
                    }
            	}
            }
        }
        // A blending-brush edit wraps the parameter in a blend with no base; otherwise a
        // blending-compatible parameter is replaced by its unwrapped inner filter when unwrap
        // returns one, and any other parameter is kept as is.
        if(blendingBrush) {
        	filterParameter = BlendingFilters.blend(null, filterParameter);
        } else if(!BlendingFilters.isBlendingCompatible(filterParameter)) {
        	}else {
            FilterParameter param1 = BlendingFilters.unwrap(filterParameter);
            if(param1 != null) {
                filterParameter = param1;
            }
        } 
        // A new edit targets the slot just after the current stack position.
        if(filterIndex == 0x80000000) {
        	filterIndex = filterStack.currentIndex + 1;
        }
        flag = false;
        if(filterParameter.getFilterType() == getFilterId()) {
            flag = true;
        }
        // Throws when the chosen parameter's type differs from getFilterId, for example when the
        // argument index points at another filter's stack entry.
        Checks.checkArgument(flag, "Invalid filter type");
    }

    protected Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("filter_id", getFilterId());
        return intent;
    }

    public final void finishWithResult(int resultCode) {
        // This only sets the host result; callers finish the activity themselves.
        getHostActivity().setResult(resultCode, createResultIntent());
    }

    public void onUriReceived(Uri uri) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        String s;
        super.onSaveInstanceState(bundle);
        bundle.putInt("filter_index", filterIndex);
        // If JSON writing throws, null is stored, and onCreate's parse then falls back to a fresh
        // default parameter.
        s = null;
        try {
            FilterParameter filterParameter = this.filterParameter;
            StringWriter stringWriter = new StringWriter(1024);
            FilterFactory.writeJson(filterParameter, stringWriter);
            s = stringWriter.toString();
        } catch(IOException e) {
        }
        bundle.putString("filter_parameter", s);
        bundle.putInt("active_parameter", filterParameter.getActiveParameterKey());
        bundle.putInt("user_selected_style", getUserSelectedStyle());
        bundle.putBoolean("filter_blending_brush", blendingBrush);
        bundle.putBoolean("replace_filter", replaceFilter);
        bundle.putBoolean("bypass_undo_stack", bypassUndoStack);
    }

    protected abstract FilterSession createSession();

    protected abstract FilterUiDescription getFilterInfo();

    public final int getFilterId() {
        return getFilterInfo().filterId;
    }

    protected final FilterSession openSession() {
        // Any earlier session is released first so only one is held, and it is attached before
        // onSessionCreated runs so the hook sees an attached session.
        releaseSession();
        filterSession = createSession();
        filterSession.attach(getHostActivity());
        onSessionCreated(filterSession);
        return filterSession;
    }

    public final FilterResult getPreviousEntry() {
        // The entry just before filterIndex, which is the stack state this edit builds on.
        return filterStack.getEntryAt(filterIndex - 1);
    }

    @Override
    public final AnalyticsEvent getAnalyticsEvent() {
        ScreenType screentype = getFilterInfo().visualElementTag;
        ScreenType screentype1;
        if (screentype == null) {
            screentype1 = EventCodes.DEFAULT_SCREEN;
        } else {
            screentype1 = screentype;
        }
        return new AnalyticsEvent(screentype1);
    }

    protected int getUserSelectedStyle() {
        return userSelectedStyle;
    }

    protected FormatterSourceRegistry getFormatterRegistry() {
        return DefaultFormatterRegistry.INSTANCE;
    }

    public final FilterParameterFormatter getFormatter(int i) {
        FilterParameterFormatter filterParameterFormatter =
        		(FilterParameterFormatter)getFormatterRegistry().get(i);
        // Fails immediately when the registry has no formatter for the id, rather than returning
        // null.
        Checks.checkState(filterParameterFormatter != null);
        return filterParameterFormatter;
    }

    public final CharSequence describeParameter(int i, Object obj) {
        return getFormatter(i).getParameterDescription(getHostContext(), obj);
    }

    public final CharSequence getParameterValueText(int i, Object obj) {
        return getFormatter(i).getParameterValueString(getHostContext(), obj);
    }

    public CharSequence getDescription() {
        FilterUiDescription filterInfo = getFilterInfo();
        return filterInfo.getTitle(visualContext);
    }

    protected void populateEvent(ProtoBuilder builder) {
    }

    protected void commitFilter() {
        FilterParameter filterParameter;
        // Bound values are persisted under the same preference keys that onCreate reads, so the
        // next fresh editor for this filter starts from them.
        if(styleBindings != null) {
            HostActivity activity = getHostActivity();
            FilterParameter param = this.filterParameter;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            if(styleBindings.value != null){
                for(int i = 0; i < ((SparseArray)styleBindings.value).size(); i++) {
                    editor.putInt((String)((SparseArray)styleBindings.value).valueAt(i), param.getParameterInteger(((SparseArray)styleBindings.value).keyAt(i)));
                }
            }
            editor.apply();
        }
        int i = filterIndex;
        filterParameter = this.filterParameter;
        // Only a replacing, non-brush commit merges: if the stack entry being replaced is
        // blending-compatible, the edited parameter is blended onto it.
        if(!replaceFilter || blendingBrush){
        } else {
            FilterParameter stackParameter = filterStack.getParameterAt(i);
            if(BlendingFilters.isBlendingCompatible(stackParameter)) {
                filterParameter = BlendingFilters.blend(stackParameter, this.filterParameter);
            }
        }
        StackState stackstate;
        if(replaceFilter)
            stackstate = StackState.replace(i, filterParameter);
        else {
            // An append inserts a one-element list at filterIndex and sets the filter index of the
            // change to that same position.
            stackstate = StackState.append(i, Collections.singletonList(filterParameter));
            stackstate.setFilterIndex(i);
        }
        if(bypassUndoStack)
            stackstate.bypassUndo();
        filterStack.apply(stackstate);
        android.content.Context visualcontext = visualContext;
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEvent(new AnalyticsEvent(EventCodes.FILTER_APPLIED));
        builder.setVisualContext(visualContext);
        AppUtils.logVisualElementEvent(visualcontext, 4, builder);
        int j = getUserSelectedStyle();
        ProtoBuilder builder1 = FilterData.defaultInstance.newBuilder();
        Set set = selectedIds;
        // The builder's message must be mutable before each field write, so ensureMutable is
        // called whenever it is not.
        if(!builder1.message.isMutable())
            builder1.ensureMutable();
        FilterData filterdata = (FilterData)builder1.message;
        IntList intlist = filterdata.selectedIdList;
        // An unmodifiable id list is replaced by a mutable copy before selectedIds are added to
        // it.
        if(!intlist.isModifiable())
            filterdata.selectedIdList = ProtoMessage.mutableCopy(intlist);
        ProtoLists.addAll(set, filterdata.selectedIdList);
        int k = getFilterId();
        if(!builder1.message.isMutable())
            builder1.ensureMutable();
        ProtoMessage protomessage = builder1.message;
        FilterData filterdata1 = (FilterData)protomessage;
        // Bit 1 of presentFields marks filterId as set and bit 2 marks userSelectedStyle, each set
        // together with its field.
        filterdata1.presentFields = filterdata1.presentFields | 1;
        filterdata1.filterId = k;
        if(!protomessage.isMutable())
            builder1.ensureMutable();
        FilterData filterdata2 = (FilterData)builder1.message;
        filterdata2.presentFields = filterdata2.presentFields | 2;
        filterdata2.userSelectedStyle = j;
        // Subclasses can add their own fields here before the message is built.
        populateEvent(builder1);
        FilterDataEvent filterdataevent = new FilterDataEvent((FilterData)builder1.build());
        HostActivity activity1 = getHostActivity();
        ((ScanResultHandler)ServiceLocator.get(activity1, ScanResultHandler.class)).handle(activity1, filterdataevent);
        // -1 is Activity.RESULT_OK; cancel uses 0, which is RESULT_CANCELED.
        finishWithResult(-1);
        getHostActivity().finish();
    }

    public final void cancel() {
        android.content.Context visualcontext = visualContext;
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEvent(new AnalyticsEvent(EventCodes.FILTER_CANCELLED));
        builder.setVisualContext(visualcontext);
        AppUtils.logVisualElementEvent(visualcontext, 4, builder);
        finishWithResult(0);
        getHostActivity().finish();
    }

    protected final void releaseSession() {
        FilterSession session = filterSession;
        // Does nothing when no session is open, so repeated calls are harmless.
        if(session == null)
            return;
        session.release();
        filterSession = null;
    }

    protected void onSessionCreated(FilterSession session) {
    }

    public final void addSessionListener(ReadyCallback db) {
        FilterSession session = filterSession;
        // A listener added while no session is open is dropped and not replayed later.
        if(session != null)
            session.addListener(db);
    }

}
