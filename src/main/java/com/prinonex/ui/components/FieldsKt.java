/*
 * Compose form components for Prinonex screens. FormField emits a full-width column holding a
 * muted label and an outlined text field, and FieldKind decides the field's keyboard options, line
 * limits, text style and password masking. Password kinds keep a saveable visibility flag that a
 * toggle slot flips. FieldHint emits a small muted line of text. Each composable opens a restart
 * group, compares its arguments with the last run to decide whether it can skip, and registers a
 * scope lambda that re-invokes it with the same resolved arguments. The small static helpers are
 * the bodies of the lambdas those composables hand to Compose.
 */
package com.prinonex.ui.components;

import com.prinonex.ui.theme.TypeKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Locale;

import unnamed.TextKt;
import unnamed.LayoutNodes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.VisualTransformation;
import unnamed.UiConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import unnamed.ColorDefaults;
import unnamed.ModifierCompanion;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import unnamed.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.Content;
import androidx.compose.foundation.text.KeyboardOptions;
import unnamed.ComposeNodeHelper;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import unnamed.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.SizeModifiers;
import androidx.compose.material3.Typography;
import unnamed.OutlinedFieldParts;
import unnamed.TypographyLocal;
import unnamed.TextStyles;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ComposerMarkers;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.OutlinedFieldParts;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import unnamed.ColumnLayout;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.SemanticsModifiers;
import androidx.compose.runtime.Composer;
import unnamed.ComposableLambdas;
import androidx.compose.ui.graphics.Shape;
import unnamed.OutlinedFieldParts;
import androidx.compose.ui.text.TextStyle;
import unnamed.Shapes;
import unnamed.AppState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.SnapshotStateKt;

public final class FieldsKt {

    /**
     * Renders one labelled input; label, value and onValueChange are required, while modifier,
     * placeholder, kind, onClear and enabled fall back to ModifierCompanion.INSTANCE, "", PLAIN,
     * null and true when their bit in composerDefaultBits (8, 16, 32, 64, 128) is set. Edits are
     * not stored here: the caller owns value and must feed back what onValueChange delivers.
     */
    public static final void FormField(
            String label,
            String value,
            Function1 onValueChange,
            Modifier modifier,
            String placeholder,
            FieldKind kind,
            Function0 onClear,
            boolean enabled,
            Composer composer,
            int composerChangedBits,
            int composerDefaultBits) {
        // Only the three required parameters are null-checked; the optional ones may be null when
        // their default bit replaces them.
        if (label == null) throw new NullPointerException("label");
        if (value == null) throw new NullPointerException("value");
        if (onValueChange == null) throw new NullPointerException("onValueChange");
        Composer composer2 = composer;
        // The restart group brackets everything up to endRestartGroup, so the two calls must stay
        // paired on both the skip and the run path.
        composer2.startRestartGroup(1209814234);
        // Each parameter owns a 3-bit slot above force bit 0, at shift 1+3i; "same" is 1 and
        // "different" is 2 inside the slot, so label gives 2 or 4, value 16 or 32, onValueChange
        // 128 or 256. A slot already filled by the caller is kept and not compared again.
        int dependentChanged = (composerChangedBits & 6) == 0
                ? (composer2.changed(label) ? 4 : 2) | composerChangedBits : composerChangedBits;
        dependentChanged |= (composerChangedBits & 48) == 0 ? (composer2.changed(value) ? 32 : 16) : dependentChanged;
        dependentChanged |= (composerChangedBits & 384) == 0 ? (composer2.changedInstance(onValueChange) ? 256 : 128) : dependentChanged;
        // A defaulted parameter gets its whole slot set (3072 is 0b011 shifted by 10), which marks
        // it as unchanging so it never blocks skipping.
        if ((composerDefaultBits & 8) != 0) {
            dependentChanged |= 3072;
        } else if ((composerChangedBits & 3072) == 0) {
            dependentChanged |= composer2.changed(modifier) ? 2048 : 1024;
        }
        if ((composerDefaultBits & 16) != 0) {
            dependentChanged |= 24576;
        } else if ((composerChangedBits & 24576) == 0) {
            dependentChanged |= composer2.changed(placeholder) ? 16384 : 8192;
        }
        if ((composerDefaultBits & 32) != 0) {
            dependentChanged |= 196608;
        } else if ((composerChangedBits & 196608) == 0) {
            // kind is compared by ordinal, with -1 standing for null, so two equal enum constants
            // always count as unchanged.
            dependentChanged |= composer2.changed(kind == null ? -1 : kind.ordinal())
                    ? 131072 : 65536;
        }
        if ((composerDefaultBits & 64) != 0) {
            dependentChanged |= 1572864;
        } else if ((composerChangedBits & 1572864) == 0) {
            dependentChanged |= composer2.changedInstance(onClear) ? 1048576 : 524288;
        }
        if ((composerDefaultBits & 128) != 0) {
            dependentChanged |= 12582912;
        } else if ((composerChangedBits & 12582912) == 0) {
            dependentChanged |= composer2.changed(enabled) ? 8388608 : 4194304;
        }

        FieldKind resolvedKind;
        Function0 resolvedOnClear;
        boolean resolvedEnabled;
        Modifier resolvedModifier;
        String resolvedPlaceholder;
        // The "same" patterns of the eight slots sum to 2+16+128+1024+8192+65536+524288+4194304 =
        // 4793490, and the mask adds force bit 0. The body runs unless every slot has its "same"
        // bit and the force bit is clear; otherwise skipToGroupEnd keeps the previous output.
        if (!composer2.shouldExecute(
                (4793491 & dependentChanged) != 4793490, dependentChanged & 1)) {
            composer2.skipToGroupEnd();
            // On the skip path the raw arguments stand in for the resolved ones, so the restart
            // lambda captures exactly what was passed.
            resolvedModifier = modifier;
            resolvedPlaceholder = placeholder;
            resolvedKind = kind;
            resolvedOnClear = onClear;
            resolvedEnabled = enabled;
        } else {
            // Defaults are resolved only on the run path, and a defaulted argument's incoming
            // value is ignored, even when it is non-null.
            Modifier modifier2 = (composerDefaultBits & 8) != 0 ? ModifierCompanion.INSTANCE : modifier;
            String placeholder2 = (composerDefaultBits & 16) != 0 ? "" : placeholder;
            FieldKind kind2 = (composerDefaultBits & 32) != 0 ? FieldKind.PLAIN : kind;
            Function0 onClear2 = (composerDefaultBits & 64) != 0 ? null : onClear;
            boolean enabled2 = (composerDefaultBits & 128) == 0 ? enabled : true;
            PrinonexColors c = Prinonex.INSTANCE.getColors(composer2, 6);
            // whether the password text is shown
            Object visibleInit = composer2.rememberedValue();
            // The state factory is remembered once per slot, so the same Function0 instance
            // reaches rememberSaveable on every recomposition.
            if (visibleInit == ComposerMarkers.EMPTY) {
                visibleInit = (Function0) FieldsKt::createVisibleState;
                composer2.updateRememberedValue(visibleInit);
            }
            // With no inputs, the visibility flag is created once by createVisibleState, starting
            // false, and survives recomposition and saved-state restore. It is kept for every kind
            // but read only when the kind is a password kind.
            final MutableState visible = (MutableState) RememberSaveableKt.rememberSaveable(
                    new Object[]{}, (Function0) visibleInit, composer2, 48);
            // PASSWORD and NEW_PASSWORD share masking, the toggle and one keyboard type code;
            // nothing else in this method tells them apart.
            boolean isPassword = kind2 == FieldKind.PASSWORD || kind2 == FieldKind.NEW_PASSWORD;
            Modifier modifier3 = modifier2.then(SizeModifiers.FILL_MAX_WIDTH);
            MeasurePolicy k = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.START, composer2, 0);
            int $changed = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap s = composer2.getCurrentCompositionLocalMap();
            Modifier e = PaddingKt.materializeModifier(composer2, modifier3);
            ComposeUiNode.COMPANION.getClass();
            // The column node is created on first insertion and reused afterwards. Measure policy,
            // locals, key hash and modifier must be set before the label and field are emitted as
            // its children, up to endNode.
            composer2.startReusableNode();
            if (composer2.getInserting()) composer2.createNode(LayoutNodes.CONSTRUCTOR); else composer2.useNode();
            ComposeNodeHelper.set(composer2, UiConstants.SET_MEASURE_POLICY, k);
            ComposeNodeHelper.set(composer2, UiConstants.SET_RESOLVED_LOCALS, s);
            ComposeNodeHelper.set(composer2, UiConstants.SET_COMPOSITE_KEY_HASH, Integer.valueOf($changed));
            ComposeNodeHelper.updateKeyHash(composer2);
            ComposeNodeHelper.set(composer2, UiConstants.SET_MODIFIER, e);
            // label above the field
            TextKt.Text(label, PaddingKt.paddingDefault(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 6.0f, 7),
                    c.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    TextStyles.copy(((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge(), 0L, 0L, FontWeight.Companion.getNormal(), null, 0L, 0L, null, 16777211),
                    composer2, (dependentChanged & 14) | 48, 0, 131064);
            // placeholder only when one is given
            Function2 placeholderPainter;
            // The default placeholder "" takes the else branch, so no placeholder slot is passed
            // to the field.
            if (placeholder2.length() > 0) {
                // Both branches open and close a replace group with distinct keys, so a switch
                // between having and lacking a placeholder swaps only this group and keeps the
                // slot layout of the code that follows intact.
                composer2.startReplaceGroup(-1769202962);
                placeholderPainter = ComposableLambdas.rememberComposableLambda(1025843759, (Function2) (composer3, changed3) -> placeholderContent(c, placeholder2, (Composer) composer3, (Integer) changed3), composer2);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(989330457);
                composer2.endReplaceGroup();
                placeholderPainter = null;
            }
            // Resulting pairs: PASTED gets singleLine false and maxLines 4, SECRET_KEY gets false
            // and 1, and every other kind gets true and 1.
            boolean singleLine = kind2 != FieldKind.SECRET_KEY
                    && kind2 != FieldKind.PASTED;
            int maxLines = kind2 == FieldKind.PASTED ? 4 : 1;
            // This code is passed to the field separately from the keyboard type chosen further
            // down; only SECRET_KEY and PASTED get non-default values.
            int keyboardTypeCode;
            switch (kind2) {
                case SECRET_KEY:
                    keyboardTypeCode = 2;
                    break;
                case PASTED:
                    keyboardTypeCode = 8;
                    break;
                default:
                    keyboardTypeCode = 1;
                    break;
            }
            // monospace style for keys, numbers and pasted text
            TextStyle textStyle;
            // SECRET_KEY, NUMBER and PASTED use TypeKt.getMonoBody; all other kinds read bodyLarge
            // from the current typography local.
            if (kind2 == FieldKind.SECRET_KEY
                    || kind2 == FieldKind.NUMBER
                    || kind2 == FieldKind.PASTED) {
                composer2.startReplaceGroup(-1769187860);
                composer2.endReplaceGroup();
                textStyle = TypeKt.getMonoBody();
            } else {
                composer2.startReplaceGroup(-1769186611);
                textStyle = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyLarge();
                composer2.endReplaceGroup();
            }
            // Masking applies only while a password kind has visible set to false. A new
            // PasswordVisualTransformation is built on each run of the body.
            VisualTransformation visualTransformation = isPassword
                    && !((Boolean) visible.getValue())
                    ? new PasswordVisualTransformation() : VisualTransformation.Companion.getNone();
            // Example: EMAIL yields 6, URL 5, both password kinds 7, NUMBER 3; PLAIN, SECRET_KEY
            // and PASTED fall to 1.
            int keyboardTypeCode2;
            switch (kind2) {
                case EMAIL:
                    keyboardTypeCode2 = 6;
                    break;
                case URL:
                    keyboardTypeCode2 = 5;
                    break;
                case PASSWORD:
                case NEW_PASSWORD:
                    keyboardTypeCode2 = 7;
                    break;
                case NUMBER:
                    keyboardTypeCode2 = 3;
                    break;
                default:
                    keyboardTypeCode2 = 1;
                    break;
            }
            // The first flag is 1 only for SECRET_KEY and the second is true only for PLAIN. The
            // action code is 7 when an onClear callback exists and 6 when it does not.
            KeyboardOptions keyboardOptions = OutlinedFieldParts.keyboardOptions(
                    kind2 == FieldKind.SECRET_KEY ? 1 : 0,
                    kind2 == FieldKind.PLAIN,
                    keyboardTypeCode2,
                    onClear2 != null ? 7 : 6,
                    112);
            // This final copy exists so the lambda below can capture the resolved callback.
            final Function0 resolvedOnClear2 = onClear2;
            Object actionsKey = composer2.rememberedValue();
            // The action lambda is rebuilt only when onClear's slot reads "different" (0b010
            // shifted by 19 = 1048576) or on first composition. Otherwise the remembered lambda
            // keeps the onClear it captured earlier.
            if ((dependentChanged & 3670016) == 1048576 || actionsKey == ComposerMarkers.EMPTY) {
                actionsKey = (Function1) it -> invokeKeyboardAction(resolvedOnClear2, (KeyboardActionScope) it);
                composer2.updateRememberedValue(actionsKey);
            }
            // Only the first of the six action slots is filled; the other five stay null.
            KeyboardActions keyboardActions = new KeyboardActions(
                    (Function1) actionsKey, null, null, null, null, null);
            // visibility toggle for password fields that hold text
            Function2 supportingTextBlock = null;
            // The toggle appears only for a password kind whose value is non-empty. Clearing the
            // text removes the toggle but leaves the visible flag unchanged.
            if (isPassword && value.length() > 0) {
                composer2.startReplaceGroup(990778654);
                supportingTextBlock = ComposableLambdas.rememberComposableLambda(-2143697332, (Function2) (composer3, changed3) -> visibilityToggle(label, visible, (Composer) composer3, (Integer) changed3), composer2);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(991123994);
                composer2.endReplaceGroup();
            }
            // Corner radius of 12 for the outlined field's shape.
            Shape shape = Shapes.rounded(12.0f);
            // field colors from the Prinonex palette
            long colorsHash = c.getAccent_0d7_KjU();
            long colorsHash2 = c.getBorder_0d7_KjU();
            long colorsHash3 = c.getCard_0d7_KjU();
            long colorsHash4 = c.getCard_0d7_KjU();
            long colorsHash5 = c.getInset_0d7_KjU();
            long colorsHash6 = c.getAccent_0d7_KjU();
            long colorsHash7 = c.getText_0d7_KjU();
            long colorsHash8 = c.getText_0d7_KjU();
            // Every color slot not given a palette color receives ColorDefaults.UNSPECIFIED.
            long faint = ColorDefaults.UNSPECIFIED;

            // Starts from the library's default outlined colors and overrides some slots: text
            // twice, card twice, inset, accent twice and border take palette colors, and one slot
            // is null.
            TextFieldColors fieldColors = OutlinedFieldParts.copy(OutlinedFieldParts.colors(composer2, 0),
                    colorsHash7, colorsHash8, faint, faint, colorsHash3,
                    colorsHash4, colorsHash5, faint, colorsHash6, faint,
                    null, colorsHash, colorsHash2,
                    faint, faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint);
            Object pastedEffectKey = composer2.rememberedValue();
            // The semantics lambda is rebuilt when label's slot reads "different" (value 4 under
            // mask 14) or on first composition. It sets the label as the field's content
            // description.
            if ((dependentChanged & 14) == 4 || pastedEffectKey == ComposerMarkers.EMPTY) {
                pastedEffectKey = (Function1) it -> labelSemantics(label, (SemanticsPropertyReceiver) it);
                composer2.updateRememberedValue(pastedEffectKey);
            }
            // The flags move the value and onValueChange slots (bits 4 to 9) down to bits 1 to 6
            // and the enabled slot (bits 22 to 24) down to bits 10 to 12. This lets the field
            // reuse this method's comparisons for those arguments.
            OutlinedFieldParts.field(value, onValueChange, SemanticsModifiers.semantics(SizeModifiers.FILL_MAX_WIDTH, false, (Function1) pastedEffectKey), enabled2, textStyle, null,
                    placeholderPainter, supportingTextBlock, visualTransformation, keyboardOptions, keyboardActions,
                    singleLine, keyboardTypeCode, maxLines, shape, fieldColors, composer2,
                    dependentChanged >> 3 & 126 | dependentChanged >> 12 & 7168, 0, 1064272);
            // Closes the column node opened by startReusableNode.
            composer2.endNode();
            // The restart lambda receives resolved values, so later restarts see the defaults as
            // explicit arguments.
            resolvedModifier = modifier2;
            resolvedPlaceholder = placeholder2;
            resolvedKind = kind2;
            resolvedOnClear = onClear2;
            resolvedEnabled = enabled2;
        }
        // A null scope means nothing read during this run can trigger a restart, so no lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final String label2 = label;
            final String value2 = value;
            final Function1 onValueChange2 = onValueChange;
            final Modifier modifier4 = resolvedModifier;
            final String placeholder3 = resolvedPlaceholder;
            final FieldKind kind3 = resolvedKind;
            final Function0 onClear3 = resolvedOnClear;
            final boolean enabled3 = resolvedEnabled;
            // Bit 0 is ORed into the original changed bits before updateChangedFlags, so the
            // restarted call executes its body instead of skipping. The original default bits are
            // passed unchanged.
            endRestartGroup.updateScope((composer4, changed) -> {
                FormField(label2, value2, onValueChange2, modifier4, placeholder3,
                        kind3, onClear3, enabled3, (Composer) composer4,
                        RecomposeScopeImplKt.updateChangedFlags(composerChangedBits | 1), composerDefaultBits);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Body of the first keyboard action; it does nothing beyond the null check when no onClear was
     * given.
     */
    public static Unit invokeKeyboardAction(Function0 onClear, KeyboardActionScope it) {
        if (it == null) throw new NullPointerException("it");
        if (onClear != null) onClear.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Slot content for the placeholder, drawn in the palette's faint text color with default
     * layout settings.
     */
    public static Unit placeholderContent(PrinonexColors c, String placeholder, Composer composer, int composerChangedBits) {
        // The body is skipped only when bit 1 is set and bit 0 is clear, meaning the caller
        // reports that nothing changed.
        boolean isSkipping = (composerChangedBits & 3) != 2;
        int changedBits = composerChangedBits & 1;
        Composer composer2 = composer;
        if (composer2.shouldExecute(isSkipping, changedBits)) {
            // placeholder text in the faint color
            TextKt.Text(placeholder, null, c.getTextFaint_0d7_KjU(),
                    0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer2, 0, 0, 262138);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the text as the content description; a null receiver is rejected before the call.
     */
    public static Unit labelSemantics(String text, SemanticsPropertyReceiver clipboard) {
        if (clipboard == null) throw new NullPointerException("clipboard");
        SemanticsPropertiesKt.setContentDescription(clipboard, text);
        return Unit.INSTANCE;
    }

    /**
     * Restart body for FieldHint: it calls FieldHint again with the force bit added to the
     * original changed bits. The changed argument the scope supplies is ignored.
     */
    public static Unit restartFieldHint(String label, Modifier modifier, int composerChangedBits, int composerDefaultBits, Composer composer, int changed) {
        FieldHint(label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(composerChangedBits | 1), composerDefaultBits);
        return Unit.INSTANCE;
    }

    /**
     * Shows text in the muted palette color with bodySmall style, padded from the given modifier,
     * which defaults to ModifierCompanion.INSTANCE when default bit 2 is set.
     */
    public static final void FieldHint(
            String text,
            Modifier modifier,
            Composer composer,
            int composerChangedBits,
            int composerDefaultBits) {
        if (text == null) throw new NullPointerException("text");
        Composer composer2 = composer;
        composer2.startRestartGroup(-1966481926);
        // Slot encoding as in FormField: text gives 4 if changed and 2 if the same, and modifier
        // gives 32 or 16 unless defaulted, in which case it gets 48.
        int dependentChanged = (composerChangedBits & 6) == 0
                ? composerChangedBits | (composer2.changed(text) ? 4 : 2) : composerChangedBits;
        if ((composerDefaultBits & 2) != 0) {
            dependentChanged |= 48;
        } else if ((composerChangedBits & 48) == 0) {
            dependentChanged |= composer2.changed(modifier) ? 32 : 16;
        }
        // 18 is the "same" pattern for both slots (2+16), and the mask 19 adds force bit 0. The
        // body runs when either argument differs or a restart is forced.
        if (!composer2.shouldExecute(
                (dependentChanged & 19) != 18, dependentChanged & 1)) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier2 = (composerDefaultBits & 2) != 0 ? ModifierCompanion.INSTANCE : modifier;
            TextStyle hintStyle = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodySmall();
            Modifier modifier3 = PaddingKt.paddingDefault(modifier2, 0.0f, 6.0f, 0.0f, 0.0f, 13);
            TextKt.Text(text, modifier3, Prinonex.INSTANCE.getColors(
                            composer2, 6).getTextMuted_0d7_KjU(),
                    0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, hintStyle, composer2,
                    dependentChanged & 14, 0, 131064);
            // The parameter is overwritten so that the restart lambda captures the resolved
            // modifier rather than a possibly defaulted one.
            modifier = modifier2;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier4 = modifier;
            // On the skip path modifier still holds the caller's argument, which the restart then
            // passes back unchanged.
            endRestartGroup.updateScope((composer4, changed) -> restartFieldHint(text, modifier4, composerChangedBits, composerDefaultBits, (Composer) composer4, (Integer) changed));
        }
    }

    /**
     * Initial visibility is false, so password fields start masked; structural equality means
     * setting the same value again does not count as a change.
     */
    public static MutableState createVisibleState() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Slot content for the visibility toggle of password fields; it reads the shared flag that
     * FormField also reads to choose masking.
     */
    public static Unit visibilityToggle(String label, MutableState visible, Composer composer, int composerChangedBits) {
        boolean isSkipping = (composerChangedBits & 3) != 2;
        int changedBits = composerChangedBits & 1;
        Composer composer2 = composer;
        if (composer2.shouldExecute(isSkipping, changedBits)) {
            boolean isVisible = (Boolean) visible.getValue();
            // The icon shows the action the tap will take: eye-off while the text is shown and eye
            // while it is masked.
            ImageVector icon = isVisible
                    ? PrinonexIcons.INSTANCE.getEyeOff()
                    : PrinonexIcons.INSTANCE.getEye();
            // Example: label "New Password" while masked gives "Show new password"; Locale.ROOT
            // keeps the lowercasing independent of the device locale.
            String contentDescription = ((Boolean) visible.getValue()).booleanValue()
                    ? "Hide ".concat(label.toLowerCase(Locale.ROOT))
                    : "Show ".concat(label.toLowerCase(Locale.ROOT));
            // The click handler captures the state object, so it is rebuilt only when a different
            // MutableState instance arrives.
            boolean visibleChanged = composer2.changed(visible);
            Object toggleAction = composer2.rememberedValue();
            if (visibleChanged || toggleAction == ComposerMarkers.EMPTY) {
                toggleAction = new Content(() -> toggleVisible(visible));
                composer2.updateRememberedValue(toggleAction);
            }
            // The remembered Content handler is what flips the flag; the toggle itself stores no
            // state.
            ButtonsKt.IconAction_FHprtrg(new AppState(icon), contentDescription,
                    (Content) toggleAction, null, 0L, false,
                    composer2, 0, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Flips the flag, which changes FormField's masking and the toggle's icon and description on
     * their next recomposition.
     */
    public static Unit toggleVisible(MutableState visible) {
        visible.setValue(!(Boolean) visible.getValue());
        return Unit.INSTANCE;
    }

    /**
     * Ignores both Composer arguments and returns the same mono style FormField uses for
     * SECRET_KEY, NUMBER and PASTED.
     */
    public static final TextStyle getMonoCode(Composer composer, int changed) {
        return TypeKt.getMonoBody();
    }
}
