// RegionPickerKt's lambda bodies and restart blocks, each forwarding to the public static forwarder the file has.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.prinonex.core.RegionRecord
import com.prinonex.ui.components.RegionPickerKt

// --- RegionPickerKt's lambdas ---

/** Case 9: the cloud regions, from the core. */
class RegionsLoader(private val tag: Byte) : () -> Any? {
    /**
     * Calls RegionPickerKt.loadCloudRegions anew on every invocation and returns its result
     * untyped.
     */
    override fun invoke(): Any? = RegionPickerKt.loadCloudRegions()
}

/** Case 18: the self-hosted flag's first value. */
class InitLambda(private val current: RegionRecord?, private val value: String, private val tag: Byte) : Action0 {
    /**
     * Builds the initial state from the current record, which may be null, and the entered text.
     */
    override fun invoke(): Any? = RegionPickerKt.createRegionErrorState(current, value)
}

/** Case 14: draws a region's flag. */
class DrawLambda(private val iso2: String, private val tag: Byte) : Action1 {
    /**
     * Wraps the raw DrawScope in DrawingScope, whose draw calls take packed longs, before drawing
     * the flag for iso2; any other argument type throws ClassCastException.
     */
    override fun invoke(scope: Any?): Any? = RegionPickerKt.drawRegionFlag(iso2, DrawingScope(scope as DrawScope))
}

/** Case 2: a choice card's semantics. */
class ChoiceSemantics(private val label: String, private val selected: Boolean, private val tag: Byte) : Action1 {
    /**
     * Expects the SemanticProps that SemanticModifiers.semantics passes to its block.
     */
    override fun invoke(props: Any?): Any? = RegionPickerKt.applyChoiceSemantics(label, selected, props as SemanticProps)
}

/** Picking a cloud region, or the self-hosted row. */
class RegionChoiceAction private constructor(
    private val onSelect: Action1, private val region: RegionRecord?, private val state: MutableValue, private val cloud: Boolean,
) : Action0 {
    /**
     * Cloud choice: the region is non-null and the cloud flag is true.
     */
    constructor(onSelect: Action1, region: RegionRecord, state: MutableValue) : this(onSelect, region, state, true)

    /**
     * Self-hosted choice: the record comes first and may be null; the different parameter order
     * keeps the two constructors' JVM signatures apart.
     */
    constructor(current: RegionRecord?, onSelect: Action1, state: MutableValue) : this(onSelect, current, state, false)

    /**
     * The flag set by the constructor picks the handler; both get onSelect, the record and the
     * shared state.
     */
    override fun invoke(): Any? =
        if (cloud) RegionPickerKt.onCloudRegionSelected(onSelect, region, state) else RegionPickerKt.onSelfHostedSelected(onSelect, region, state)
}

// --- restart blocks ---

class RadioMarkRestart(private val changed: Int, private val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Compose calls restart blocks like this with a fresh composer when the scope must
        // recompose; each replays its captured arguments, here selected before changed.
        RegionPickerKt.radioMarkScope(selected, changed, composer, force)
    }
}

class RegionCardRestart(
    private val region: RegionRecord, private val selected: Boolean, private val modifier: UiModifier, private val onSelect: Action0,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Replays the card's record, selection, modifier, click action and changed flags.
        RegionPickerKt.regionCardScope(region, selected, modifier, onSelect, changed, composer, force)
    }
}

/** Case 0 after the plain tile, case 1 after the drawn flag. */
class RegionFlagRestart(
    private val iso2: String, private val sizeDp: Float, private val changed: Int, private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Tag 0 reruns regionFlagScope; any other tag, such as 1, reruns regionFlagFallbackScope
        // with the same arguments.
        if (tag.toInt() == 0) RegionPickerKt.regionFlagScope(iso2, sizeDp, changed, defaults, composer, force)
        else RegionPickerKt.regionFlagFallbackScope(iso2, sizeDp, changed, defaults, composer, force)
    }
}

class RegionPickerRestart(
    private val value: String, private val onSelect: Action1, private val selfHostedMode: Boolean, private val onSelfHostedSelect: Action0?,
    private val changed: Int, private val defaults: Int, private val tag: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // onSelfHostedSelect may be null and is passed through as captured.
        RegionPickerKt.regionPickerScope(value, onSelect, selfHostedMode, onSelfHostedSelect, changed, defaults, composer, force)
    }
}

class SelfHostedRowRestart(private val selected: Boolean, private val onSelect: Action0, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Replays the self-hosted row's selection and click action.
        RegionPickerKt.selfHostedRowScope(selected, onSelect, changed, composer, force)
    }
}
