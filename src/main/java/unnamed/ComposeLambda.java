/*
 * Packs many different composable calls into a single Function2. kind picks the call, arg0 to arg2
 * hold its captured arguments and flags holds an extra int. invoke(composer, changed) casts these
 * back and forwards them. Some constructors take kind explicitly, and others fix it to 14, 9, 5 or
 * 24 while placing their arguments in the slots the matching branch reads. Some branches pass
 * flags and the caller's changed value straight to a helper and return its result; the others
 * compute the changed value with ChangedFlags.update and return UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.prinonex.autofill.AutofillActivity;
import com.prinonex.core.ItemSummary;
import com.prinonex.ui.components.CardsKt;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.ItemEditorKt;
import com.prinonex.ui.screens.ItemFilesKt;
import com.prinonex.ui.screens.OpenFile;
import com.prinonex.ui.screens.SecurityKt;
import com.prinonex.ui.screens.WelcomeKt;

import java.util.List;

public final class ComposeLambda implements Function2 {

    /**
     * Picks the branch of invoke; the explicit-kind constructors take it from b, and the others
     * fix it.
     */
    public final byte kind;
    /**
     * arg0 to arg2 hold the captured arguments; their real types depend on kind, and invoke
     * restores them by casting.
     */
    public final Object arg0;
    /**
     * Reaches the helpers either as a plain argument or, in most unit-returning branches, as
     * ChangedFlags.update(flags | 1).
     */
    public final int flags;
    public final Object arg1;
    public final Object arg2;

    /**
     * General form, used when the arguments arrive in slot order.
     */
    public ComposeLambda(Object first, Object second, Object third, int flags, byte b) {
        kind = b;
        arg0 = first;
        arg1 = second;
        arg2 = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 14: the SearchBar goes to arg0, and second and third are later handed to
     * SettingsPane.pane without casting.
     */
    public ComposeLambda(SearchBar searchBar, Object second, int flags, Object third, int unused) {
        kind = 14;
        this.arg0 = searchBar;
        this.arg1 = second;
        this.flags = flags;
        this.arg2 = third;
    }

    /**
     * Swaps the first two slots: the String lands in arg0 and second in arg1. Kinds 3, 19 and 23
     * read this layout.
     */
    public ComposeLambda(Object second, String first, Object third, int flags, byte b) {
        kind = b;
        arg1 = second;
        arg0 = first;
        arg2 = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 9 and keeps flags for the positional argument of ItemDetails.details.
     */
    public ComposeLambda(Modifier modifier, int flags, Function1 onChange, Navigator navigator, int unused) {
        kind = 9;
        this.arg0 = modifier;
        this.flags = flags;
        this.arg1 = onChange;
        this.arg2 = navigator;
    }

    /**
     * Fixes kind 5, the scrollPanel branch.
     */
    public ComposeLambda(ScrollPanel panel, PanelConfig config, ComposableBlock content, int flags) {
        kind = 5;
        this.arg0 = panel;
        this.arg1 = config;
        this.arg2 = content;
        this.flags = flags;
    }

    /**
     * Fixes kind 24, which has no case of its own and runs the default branch. Each parameter goes
     * to the slot named after it, so welcomeActions receives third, first, second in that order.
     */
    public ComposeLambda(Content third, Content first, Content second, int flags) {
        kind = 24;
        this.arg2 = third;
        this.arg0 = first;
        this.arg1 = second;
        this.flags = flags;
    }

    /**
     * In every branch anyState is cast to Composer and anyTemplate to Integer. A kind paired with
     * slots of other types fails here with ClassCastException.
     */
    @Override
    public final Object invoke(Object anyState, Object anyTemplate) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            // arg0 is the text, arg1 the AppState and arg2 the action; flags and changed pass
            // unchanged to accountRow, whose result is returned.
            case 0:
                {
                    String text = (String) arg0;
                    AppState state = (AppState) arg1;
                    Content action = (Content) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return AccountKt.accountRow(text, state, action, this.flags, composer, changed);
                }
            // Re-runs slotPanel with the captured slot, alignment and content, sending
            // ChangedFlags.update(flags | 1) as its changed value.
            case 1:
                {
                    PanelSlot slot = (PanelSlot) arg0;
                    PanelAlignment alignment = (PanelAlignment) arg1;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    PanelLayouts.slotPanel(slot, alignment, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Calls the static showLogins with the activity, the list and the selection callback.
            case 2:
                {
                    AutofillActivity activity = (AutofillActivity) arg0;
                    List list = (List) arg1;
                    Function1 onSelect = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return AutofillActivity.showLogins(activity, list, onSelect, this.flags, composer, changed);
                }
            // Reads the activity from arg1 and the text from arg0, the layout of the constructor
            // whose second parameter is a String.
            case 3:
                {
                    AutofillActivity activity = (AutofillActivity) arg1;
                    String text = (String) arg0;
                    Function1 callback = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return AutofillActivity.showUnlocking(activity, text, callback, this.flags, composer, changed);
                }
            // Same pattern as case 1, for a Modifier, a SurfaceStyle and content.
            case 4:
                {
                    Modifier modifier = (Modifier) arg0;
                    SurfaceStyle style = (SurfaceStyle) arg1;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    Surfaces.surface(modifier, style, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Branch reached through the ScrollPanel constructor.
            case 5:
                {
                    ScrollPanel panel = (ScrollPanel) arg0;
                    PanelConfig config = (PanelConfig) arg1;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    PanelLayouts.scrollPanel(panel, config, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // cardColumn gets the scope, the list and the per-item ContentLambda2, plus flags and
            // changed unchanged.
            case 6:
                {
                    ColumnScope scope = (ColumnScope) arg0;
                    List list = (List) arg1;
                    ContentLambda2 itemContent = (ContentLambda2) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return CardsKt.cardColumn(scope, list, itemContent, this.flags, composer, changed);
                }
            // arg0 is the ComposableBlock itself; arg1 and arg2 become its first two arguments
            // without casting.
            case 7:
                {
                    ComposableBlock content = (ComposableBlock) arg0;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    content.invoke(arg1, arg2, composer, ChangedFlags.update(flags) | 1);
                    return unit;
                }
            // RowContent, Modifier and content go to Rows.row, then unit is returned.
            case 8:
                {
                    RowContent row = (RowContent) arg0;
                    Modifier modifier = (Modifier) arg1;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    Rows.row(row, modifier, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // flags goes to details as its second argument, and the changed value is the constant
            // ChangedFlags.update(7).
            case 9:
                {
                    Modifier modifier = (Modifier) arg0;
                    Function1 onChange = (Function1) arg1;
                    Navigator navigator = (Navigator) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    int changed = ChangedFlags.update(7);
                    ItemDetails.details(modifier, this.flags, onChange, navigator, composer, changed);
                    return unit;
                }
            // DialogState, DialogText and the dismiss callback go to Dialogs.dialog.
            case 10:
                {
                    DialogState state = (DialogState) arg0;
                    DialogText text = (DialogText) arg1;
                    Content onDismiss = (Content) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    Dialogs.dialog(state, text, onDismiss, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Two strings and an onChange callback are forwarded with flags and changed.
            case 11:
                {
                    String text = (String) arg0;
                    String text2 = (String) arg1;
                    Function1 onChange = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return ItemEditorKt.editorField(text, text2, onChange, this.flags, composer, changed);
                }
            // Three strings from arg0, arg1 and arg2 go to editorSummary.
            case 12:
                {
                    String text = (String) arg0;
                    String text2 = (String) arg1;
                    String text3 = (String) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return ItemEditorKt.editorSummary(text, text2, text3, this.flags, composer, changed);
                }
            // OpenFile, Context and Toasts go to openFileDialog.
            case 13:
                {
                    OpenFile file = (OpenFile) arg0;
                    Context context = (Context) arg1;
                    Toasts toasts = (Toasts) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return ItemFilesKt.openFileDialog(file, context, toasts, this.flags, composer, changed);
                }
            // flags is passed positionally alongside arg1 and arg2 without casting, and the
            // changed value is ChangedFlags.update(1).
            case 14:
                {
                    SearchBar searchBar = (SearchBar) arg0;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    int changed = ChangedFlags.update(1);
                    SettingsPane.pane(searchBar, this.arg1, this.flags, this.arg2, composer, changed);
                    return unit;
                }
            // Calls content on the ItemContent in arg0, passing arg1 without casting and the block
            // from arg2.
            case 15:
                {
                    ItemContent itemContent = (ItemContent) arg0;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    itemContent.content(arg1, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Listing, ListBackend and a change callback go to ListPanes.listPane.
            case 16:
                {
                    Listing listing = (Listing) arg0;
                    ListBackend backend = (ListBackend) arg1;
                    Function1 onChange = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).intValue();
                    ListPanes.listPane(listing, backend, onChange, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Same shape as case 16, with a ListLoadState in arg1.
            case 17:
                {
                    Listing listing = (Listing) arg0;
                    ListLoadState loadState = (ListLoadState) arg1;
                    Function1 onChange = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).intValue();
                    ListPanes.loadStatePane(listing, loadState, onChange, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Same as case 15, but on an OverlayContent.
            case 18:
                {
                    OverlayContent overlay = (OverlayContent) arg0;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    overlay.content(arg1, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Reads the ItemSummary from arg1 and the text from arg0, like case 3.
            case 19:
                {
                    ItemSummary summary = (ItemSummary) arg1;
                    String text = (String) arg0;
                    Content action = (Content) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return SecurityKt.renderFlaggedRow(summary, text, action, this.flags, composer, changed);
                }
            // Modifier, the Divider in arg1 and content go to IconButton.iconButton.
            case 20:
                {
                    Modifier modifier = (Modifier) arg0;
                    Divider style = (Divider) arg1;
                    ComposableBlock content = (ComposableBlock) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    IconButton.iconButton(modifier, style, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // ToolbarState, a Modifier and a Function2 content go to Toolbars.toolbar.
            case 21:
                {
                    ToolbarState state = (ToolbarState) arg0;
                    Modifier modifier = (Modifier) arg1;
                    Function2 content = (Function2) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    Toolbars.toolbar(state, modifier, content, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Launches the KeyedEffect in arg0, keyed on the Object[] in arg1, with the block in
            // arg2.
            case 22:
                {
                    KeyedEffect effect = (KeyedEffect) arg0;
                    Object[] keys = (Object[]) arg1;
                    Function1 block = (Function1) arg2;
                    Composer composer = (Composer) anyState;
                    ((Integer) anyTemplate).getClass();
                    effect.launch(keys, block, composer, ChangedFlags.update(flags | 1));
                    return unit;
                }
            // Takes the AppState from arg1 and two strings from arg0 and arg2 for welcomeField.
            case 23:
                {
                    AppState state = (AppState) arg1;
                    String text = (String) arg0;
                    String text2 = (String) arg2;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return WelcomeKt.welcomeField(state, text, text2, this.flags, composer, changed);
                }
            // Runs for kind 24 and for any kind outside 0 to 23.
            default:
                {
                    Content third = (Content) arg2;
                    Content first = (Content) arg0;
                    Content second = (Content) arg1;
                    Composer composer = (Composer) anyState;
                    int changed = (Integer) anyTemplate;
                    return WelcomeKt.welcomeActions(third, first, second, this.flags, composer, changed);
                }
        }
    }
}
