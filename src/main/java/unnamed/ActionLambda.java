/*
 * A single callback class whose behaviour is chosen by the kind byte; each case casts target and
 * the invoke argument to the types that case expects. Kind 0 sets a selection flag and wraps the
 * chip, kind 1 sets a layer's alpha, kind 2 hands off to a region semantics helper, and any other
 * kind fills slider semantics with an optional disabled marker, a rounded state description and a
 * set-progress action.
 */
package unnamed;

import com.prinonex.ui.components.RegionPickerKt;

public final class ActionLambda implements Function1Lambda {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ActionLambda(Object target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets the same three fields as the other constructor. Only the parameter order differs, so
     * both accept the same kind values.
     */
    public ActionLambda(boolean flag, Object target, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                SelectionState selectionState = (SelectionState) this.target;
                Chip chip = (Chip) value;
                selectionState.setSelected(this.flag);
                return new ChipSelectionResult(chip, selectionState);

            case 1:
                Content alphaProvider = (Content) this.target;
                ((LayerScope) value).setAlpha(this.flag ? 1.0f : ((Number) alphaProvider.invoke()).floatValue());
                return unitResult;

            case 2:
                String regionId = (String) this.target;
                return RegionPickerKt.applyRegionSemantics(regionId, this.flag, (SemanticsReceiver) value);

            default:
                SliderStateHolder viewModel = (SliderStateHolder) this.target;
                SemanticsReceiver semantics = (SemanticsReceiver) value;
                // The disabled marker is set only when flag is false. An enabled slider gets no
                // marker at all.
                if (!this.flag) {
                    PropertyRef[] properties = SemanticsProps.properties;
                    semantics.set(SemanticsKeys.disabled, unitResult);
                }

                // Value rounded to two decimals
                float volumePercent =
                        MathUtils.roundToInt(viewModel.valueState.getFloatValue() * 100.0f) / 100.0f;
                // The value is scaled, rounded and scaled back. For example, 0.4567 becomes 45.67,
                // rounds to 46 and returns as 0.46, which is the description text.
                SemanticsProps.setStateDescription(String.valueOf(volumePercent), semantics);

                // The progress action is built over the same view model that supplied the value
                // above.
                ProgressActionLambda progressAction = new ProgressActionLambda(viewModel, (byte) 1);
                semantics.set(SemanticsActions.setProgress, new AccessibilityActionValue(null, progressAction));
                return unitResult;
        }
    }
}
