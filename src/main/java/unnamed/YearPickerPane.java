/*
 * Composes the year picker pane: a column node whose semantics carry the pane title string,
 * holding the year grid with a divider below it. Values captured at construction feed the grid.
 * Lambdas are remembered in composer slots so they are rebuilt only when their inputs change.
 */
package unnamed;

import com.prinonex.android.R;

public final class YearPickerPane implements ContentLambda2 {
    public final long selectedMillis;
    public final StateRef yearState;
    public final TaskScope scope;
    public final PickerState pickerState;
    public final PickerCallbacks callbacks;
    public final PickerFormatter formatter;
    public final PickerListener listener;
    public final DateLimits dateLimits;
    public final PickerColors colors;

    public YearPickerPane(long selectedMillis, StateRef yearState, TaskScope scope, PickerState pickerState, PickerCallbacks callbacks, PickerFormatter formatter, PickerListener listener, DateLimits dateLimits, PickerColors colors) {
        this.selectedMillis = selectedMillis;
        this.yearState = yearState;
        this.scope = scope;
        this.pickerState = pickerState;
        this.callbacks = callbacks;
        this.formatter = formatter;
        this.listener = listener;
        this.dateLimits = dateLimits;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        PaneScope paneScope = (PaneScope) scopeArg;
        ComposeContext composeContext = (ComposeContext) composerArg;
        ((Number) changedArg).intValue();

        // The semantics lambda is keyed on the looked-up title text; the EMPTY marker means the
        // slot was never filled, which also forces a build.
        String stringResource = ComposeSupport.stringResource(composeContext, R.string.m3c_date_picker_year_picker_pane_title);
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        boolean changed = composer.changed(stringResource);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker composerKey = ComposeMarkers.EMPTY;
        if (changed || rememberedValue == composerKey) {
            rememberedValue = new StringLambda(stringResource, (byte) 5);
            composer.updateRememberedValue(rememberedValue);
        }

        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UiModifier contentDescription = SemanticsSupport.semantics(modifier, false, (Function1Lambda) rememberedValue);
        ColumnPolicy rememberBoxMeasurePolicy = ColumnSupport.columnPolicy(CommonKt.TOP_ARRANGEMENT, ComposeNodes.START, composer, 0);
        int compoundKeyHash = CommonKt.compositeKeyHash(composer);
        LocalMap currentCompositionLocalMap = composer.currentLocalMap();
        UiModifier materializedModifier = UtilKt.materialize(composer, contentDescription);

        // A new node is created only while the composer is inserting; on recomposition the
        // existing node is reused and then updated.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.DEFAULT);
        } else {
            composer.useNode();
        }

        ComposeSupport.updateNode(composer, ComposeNodes.SET_MEASURE_POLICY, rememberBoxMeasurePolicy);
        ComposeSupport.updateNode(composer, ComposeNodes.SET_LOCAL_MAP, currentCompositionLocalMap);

        NodeSetter skippingControl = ComposeNodes.SET_KEY_HASH;
        // The key hash is written only on first insertion or when the stored value differs from
        // the current one.
        if (composer.inserting || !CommonKt.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            StringBuilderUtil.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, skippingControl);
        }

        ComposeSupport.updateNode(composer, ComposeNodes.SET_MODIFIER, materializedModifier);

        ShapeSpec shape = YearPickerKt.SHAPE;
        // The grid height is 336 minus PickerDimens.RESERVED_HEIGHT, with 12 passed as padding
        // through UtilKt.padding.
        UiModifier paneModifier = UtilKt.padding(SizeSupport.height(modifier, 336.0f - PickerDimens.RESERVED_HEIGHT), 12.0f, 0.0f, 2);
        StateRef selectedYearRaw = this.yearState;

        // The click lambda depends on five inputs and is rebuilt if yearState, pickerState or
        // formatter changed, or if the scope or callbacks instance changed; otherwise the
        // remembered one is reused.
        boolean invalid = composer.changed(selectedYearRaw);
        invalid |= composer.changedInstance(this.scope);
        invalid |= composer.changed(this.pickerState);
        invalid |= composer.changedInstance(this.callbacks);
        invalid |= composer.changed(this.formatter);

        Object onYearClick = composer.rememberedValue();
        if (invalid || onYearClick == composerKey) {
            onYearClick = new ClickLambda(this.scope, this.yearState, this.pickerState, this.callbacks, this.formatter, (byte) 4);
            composer.updateRememberedValue(onYearClick);
        }

        Function1Lambda onYearClickLambda = (Function1Lambda) onYearClick;

        YearPickerKt.yearPicker(paneModifier, this.selectedMillis, onYearClickLambda, this.listener, this.dateLimits, this.callbacks, this.colors, composer, 6);
        // The divider uses the colors' dividerColor and is emitted after the grid, so it sits
        // below the grid inside the column.
        ComposeBox.divider(null, 0.0f, this.colors.dividerColor, composer, 0, 3);

        // Closes the column node opened by startReusableNode once both children are emitted, then
        // returns Unit.
        composer.endNode(true);
        return UnitResult.INSTANCE;
    }
}
