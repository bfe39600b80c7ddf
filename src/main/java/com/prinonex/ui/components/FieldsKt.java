package com.prinonex.ui.components;

import com.prinonex.ui.theme.TypeKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Locale;

import unnamed.ad2;
import unnamed.aw0;
import unnamed.bi0;
import unnamed.bm2;
import unnamed.c4;
import unnamed.ci2;
import unnamed.cu;
import unnamed.d91;
import unnamed.dh0;
import unnamed.f02;
import unnamed.fq;
import unnamed.g61;
import unnamed.hi1;
import unnamed.ht;
import unnamed.i02;
import unnamed.i2;
import unnamed.i3;
import unnamed.i52;
import unnamed.ig0;
import unnamed.is;
import unnamed.j61;
import unnamed.k7;
import unnamed.kq;
import unnamed.le;
import unnamed.lp1;
import unnamed.m22;
import unnamed.mh2;
import unnamed.mq;
import unnamed.oh2;
import unnamed.oi;
import unnamed.oj1;
import unnamed.ot;
import unnamed.pt;
import unnamed.pw;
import unnamed.qb1;
import unnamed.qn;
import unnamed.sg0;
import unnamed.tq;
import unnamed.tu0;
import unnamed.ua2;
import unnamed.uu0;
import unnamed.uw;
import unnamed.vq;
import unnamed.vz1;
import unnamed.wn;
import unnamed.wq0;
import unnamed.ws1;
import unnamed.wu0;
import unnamed.xd2;
import unnamed.xs1;
import unnamed.zm0;
import unnamed.zp;
import unnamed.zw;

public final class FieldsKt {

    /**
     * Labelled text field whose keyboard, masking, line limit and style follow from kind; value
     * must be hoisted by the caller through onValueChange.
     */
    public static final void FormField(
            String label,
            String value,
            dh0 onValueChange,
            j61 modifier,
            String placeholder,
            FieldKind kind,
            sg0 onClear,
            boolean enabled,
            pt composer,
            int composerChangedBits,
            int composerDefaultBits) {
        // Label, value and onValueChange have no defaults, so a null fails at once instead of
        // inside the composition.
        if (label == null) throw new NullPointerException("label");
        if (value == null) throw new NullPointerException("value");
        if (onValueChange == null) throw new NullPointerException("onValueChange");
        bi0 composer2 = (bi0) composer;
        composer2.a0(1209814234);
        // Each parameter owns a bit pair in the changed mask; a caller-supplied pair is kept,
        // otherwise the bits are set from whether the argument changed since the last composition.
        int dependentChanged = (composerChangedBits & 6) == 0
                ? (composer2.f(label) ? 4 : 2) | composerChangedBits : composerChangedBits;
        dependentChanged |= (composerChangedBits & 48) == 0 ? (composer2.f(value) ? 32 : 16) : dependentChanged;
        dependentChanged |= (composerChangedBits & 384) == 0 ? (composer2.h(onValueChange) ? 256 : 128) : dependentChanged;
        // A bit in composerDefaultBits means the argument was omitted, so its changed pair is
        // fixed and the value is swapped for a default below.
        if ((composerDefaultBits & 8) != 0) {
            dependentChanged |= 3072;
        } else if ((composerChangedBits & 3072) == 0) {
            dependentChanged |= composer2.f(modifier) ? 2048 : 1024;
        }
        if ((composerDefaultBits & 16) != 0) {
            dependentChanged |= 24576;
        } else if ((composerChangedBits & 24576) == 0) {
            dependentChanged |= composer2.f(placeholder) ? 16384 : 8192;
        }
        if ((composerDefaultBits & 32) != 0) {
            dependentChanged |= 196608;
        } else if ((composerChangedBits & 196608) == 0) {
            // Kind is compared by ordinal, with null mapped to -1, so a null kind still gets a
            // stable key.
            dependentChanged |= composer2.d(kind == null ? -1 : kind.ordinal())
                    ? 131072 : 65536;
        }
        if ((composerDefaultBits & 64) != 0) {
            dependentChanged |= 1572864;
        } else if ((composerChangedBits & 1572864) == 0) {
            dependentChanged |= composer2.h(onClear) ? 1048576 : 524288;
        }
        if ((composerDefaultBits & 128) != 0) {
            dependentChanged |= 12582912;
        } else if ((composerChangedBits & 12582912) == 0) {
            dependentChanged |= composer2.g(enabled) ? 8388608 : 4194304;
        }

        FieldKind resolvedKind;
        sg0 resolvedOnClear;
        boolean resolvedEnabled;
        j61 resolvedModifier;
        String resolvedPlaceholder;
        // Skips the whole body when nothing tracked has changed and recomposition may skip,
        // reusing the given arguments for the restart lambda.
        if (!composer2.Q(
                dependentChanged & 1, (4793491 & dependentChanged) != 4793490)) {
            composer2.T();
            resolvedModifier = modifier;
            resolvedPlaceholder = placeholder;
            resolvedKind = kind;
            resolvedOnClear = onClear;
            resolvedEnabled = enabled;
        } else {
            j61 modifier2 = (composerDefaultBits & 8) != 0 ? g61.a : modifier;
            // An omitted placeholder becomes empty, which turns off the placeholder slot further
            // down.
            String placeholder2 = (composerDefaultBits & 16) != 0 ? "" : placeholder;
            FieldKind kind2 = (composerDefaultBits & 32) != 0 ? FieldKind.PLAIN : kind;
            sg0 onClear2 = (composerDefaultBits & 64) != 0 ? null : onClear;
            // An omitted enabled flag means the field is enabled.
            boolean enabled2 = (composerDefaultBits & 128) == 0 ? enabled : true;
            PrinonexColors c = Prinonex.INSTANCE.getColors(composer2, 6);
            // whether the password text is shown
            Object visibleInit = composer2.L();
            if (visibleInit == ot.a) {
                visibleInit = new cu((byte) 25);
                composer2.i0(visibleInit);
            }
            final d91 visible = (d91) uw.H(
                    new Object[]{}, (sg0) visibleInit, composer2, 48);
            // Both password kinds share masking and the visibility toggle.
            boolean isPassword = kind2 == FieldKind.PASSWORD || kind2 == FieldKind.NEW_PASSWORD;
            j61 modifier3 = modifier2.d(m22.a);
            vq k = tq.a(zp.g, c4.s, composer2, 0);
            int $changed = Long.hashCode(composer2.T);
            oj1 s = composer2.l();
            j61 e = k7.x(composer2, modifier3);
            ht.b.getClass();
            composer2.c0();
            if (composer2.S) composer2.k(aw0.T); else composer2.l0();
            i52.u(composer2, c4.B, k);
            i52.u(composer2, c4.A, s);
            i52.u(composer2, c4.C, Integer.valueOf($changed));
            i52.r(composer2);
            i52.u(composer2, c4.z, e);
            // label above the field
            ad2.b(label, k7.E(g61.a, 0.0f, 0.0f, 0.0f, 6.0f, 7),
                    c.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0,
                    xd2.a(((mh2) composer2.j(oh2.a)).m, 0L, 0L, ig0.j, null, 0L, 0L, null, 16777211),
                    composer2, (dependentChanged & 14) | 48, 0, 131064);
            // placeholder only when one is given
            is placeholderPainter;
            // Each branch opens and closes its own group so slot positions stay stable when the
            // placeholder appears or disappears.
            if (placeholder2.length() > 0) {
                composer2.Z(-1769202962);
                placeholderPainter = wq0.K(1025843759, new qn(placeholder2, c, (byte) 1), composer2);
                composer2.q(false);
            } else {
                composer2.Z(989330457);
                composer2.q(false);
                placeholderPainter = null;
            }
            // Secret keys and pasted text may wrap; pasted text is capped at 4 lines and every
            // other kind at 1.
            boolean singleLine = kind2 != FieldKind.SECRET_KEY
                    && kind2 != FieldKind.PASTED;
            int maxLines = kind2 == FieldKind.PASTED ? 4 : 1;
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
            xd2 textStyle;
            if (kind2 == FieldKind.SECRET_KEY
                    || kind2 == FieldKind.NUMBER
                    || kind2 == FieldKind.PASTED) {
                composer2.Z(-1769187860);
                composer2.q(false);
                textStyle = TypeKt.getMonoBody();
            } else {
                composer2.Z(-1769186611);
                textStyle = ((mh2) composer2.j(oh2.a)).j;
                composer2.q(false);
            }
            // Masking applies only to password kinds while the toggle is off; otherwise the text
            // is shown unchanged.
            bm2 visualTransformation = isPassword
                    && !((Boolean) visible.getValue())
                    ? new hi1() : qb1.A;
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
            wu0 keyboardOptions = new wu0(
                    kind2 == FieldKind.SECRET_KEY ? 1 : 0,
                    kind2 == FieldKind.PLAIN,
                    keyboardTypeCode2,
                    onClear2 != null ? 7 : 6,
                    112);
            final sg0 resolvedOnClear2 = onClear2;
            Object actionsKey = composer2.L();
            // The action is rebuilt only when onClear itself changed or none is cached yet, so a
            // changed callback is never left stale.
            if ((dependentChanged & 3670016) == 1048576 || actionsKey == ot.a) {
                actionsKey = new le(resolvedOnClear2, (byte) 1);
                composer2.i0(actionsKey);
            }
            uu0 keyboardActions = new uu0(
                    (dh0) actionsKey, null, 62);
            // visibility toggle for password fields that hold text
            is supportingTextBlock = null;
            // The toggle only appears for a password field that already holds text, so an empty
            // field shows no eye icon.
            if (isPassword && value.length() > 0) {
                composer2.Z(990778654);
                supportingTextBlock = wq0.K(-2143697332, new i3(label, visible, (byte) 10), composer2);
                composer2.q(false);
            } else {
                composer2.Z(991123994);
                composer2.q(false);
            }
            ws1 shape = xs1.b(12.0f);
            // field colors from the Prinonex palette
            long colorsHash = c.getAccent_0d7_KjU();
            long colorsHash2 = c.getBorder_0d7_KjU();
            long colorsHash3 = c.getCard_0d7_KjU();
            long colorsHash4 = c.getCard_0d7_KjU();
            long colorsHash5 = c.getInset_0d7_KjU();
            long colorsHash6 = c.getAccent_0d7_KjU();
            long colorsHash7 = c.getText_0d7_KjU();
            long colorsHash8 = c.getText_0d7_KjU();
            // Every state this palette leaves out uses the same shared color.
            long faint = fq.g;

            ua2 fieldColors = qb1.t((kq) composer2.j(mq.a), composer2).a(
                    colorsHash7, colorsHash8, faint, faint, colorsHash3,
                    colorsHash4, colorsHash5, faint, colorsHash6, faint,
                    null, colorsHash, colorsHash2,
                    faint, faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint, faint,
                    faint, faint, faint, faint, faint);
            Object pastedEffectKey = composer2.L();
            // Rebuilt only when the label changed, since the label is the only thing it captures.
            if ((dependentChanged & 14) == 4 || pastedEffectKey == ot.a) {
                pastedEffectKey = new oi(label, (byte) 8);
                composer2.i0(pastedEffectKey);
            }
            pw.l(value, onValueChange, vz1.b(m22.a, false, (dh0) pastedEffectKey), enabled2, textStyle, null,
                    placeholderPainter, supportingTextBlock, visualTransformation, keyboardOptions, keyboardActions,
                    singleLine, keyboardTypeCode, maxLines, shape, fieldColors, composer2,
                    dependentChanged >> 3 & 126 | dependentChanged >> 12 & 7168, 0, 1064272);
            composer2.q(true);
            resolvedModifier = modifier2;
            resolvedPlaceholder = placeholder2;
            resolvedKind = kind2;
            resolvedOnClear = onClear2;
            resolvedEnabled = enabled2;
        }
        // The restart lambda re-runs this function with the resolved arguments, so defaults chosen
        // on the first pass are kept.
        lp1 endRestartGroup = composer2.s();
        if (endRestartGroup != null) {
            final String label2 = label;
            final String value2 = value;
            final dh0 onValueChange2 = onValueChange;
            final j61 modifier4 = resolvedModifier;
            final String placeholder3 = resolvedPlaceholder;
            final FieldKind kind3 = resolvedKind;
            final sg0 onClear3 = resolvedOnClear;
            final boolean enabled3 = resolvedEnabled;
            // Bit 1 is forced into the changed mask when restarting.
            endRestartGroup.d = (composer4, changed) -> {
                FormField(label2, value2, onValueChange2, modifier4, placeholder3,
                        kind3, onClear3, enabled3, (pt) composer4,
                        uw.S(composerChangedBits | 1), composerDefaultBits);
                return ci2.a;
            };
        }
    }

    /**
     * Keyboard action handler; calls onClear when one was given and otherwise does nothing.
     */
    public static ci2 invokeKeyboardAction(sg0 onClear, tu0 it) {
        if (it == null) throw new NullPointerException("it");
        if (onClear != null) onClear.invoke();
        return ci2.a;
    }

    /**
     * Draws the placeholder text in the faint theme color unless composition can skip it.
     */
    public static ci2 placeholderContent(PrinonexColors c, String placeholder, pt composer, int composerChangedBits) {
        boolean isSkipping = (composerChangedBits & 3) != 2;
        int changedBits = composerChangedBits & 1;
        bi0 composer2 = (bi0) composer;
        if (composer2.Q(changedBits, isSkipping)) {
            // placeholder text in the faint color
            ad2.b(placeholder, null, c.getTextFaint_0d7_KjU(),
                    0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer2, 0, 0, 262138);
        } else {
            composer2.T();
        }
        return ci2.a;
    }

    /**
     * Passes the text and the clipboard on to f02.f; a null clipboard is rejected before the call.
     */
    public static ci2 labelSemantics(String text, i02 clipboard) {
        if (clipboard == null) throw new NullPointerException("clipboard");
        f02.f(text, clipboard);
        return ci2.a;
    }

    public static ci2 restartFieldHint(String label, j61 modifier, int composerChangedBits, int composerDefaultBits, pt composer, int changed) {
        FieldHint(label, modifier, composer, uw.S(composerChangedBits | 1), composerDefaultBits);
        return ci2.a;
    }

    /**
     * Small muted hint text placed 6dp under a field; modifier defaults when its bit is set in
     * composerDefaultBits.
     */
    public static final void FieldHint(
            String text,
            j61 modifier,
            pt composer,
            int composerChangedBits,
            int composerDefaultBits) {
        if (text == null) throw new NullPointerException("text");
        bi0 composer2 = (bi0) composer;
        composer2.a0(-1966481926);
        int dependentChanged = (composerChangedBits & 6) == 0
                ? composerChangedBits | (composer2.f(text) ? 4 : 2) : composerChangedBits;
        if ((composerDefaultBits & 2) != 0) {
            dependentChanged |= 48;
        } else if ((composerChangedBits & 48) == 0) {
            dependentChanged |= composer2.f(modifier) ? 32 : 16;
        }
        // Mask 19 covers the force bit and the two-bit pairs for text and modifier; 18 means both
        // are unchanged, so the body may be skipped.
        if (!composer2.Q(
                dependentChanged & 1, (dependentChanged & 19) != 18)) {
            composer2.T();
        } else {
            j61 modifier2 = (composerDefaultBits & 2) != 0 ? g61.a : modifier;
            xd2 hintStyle = ((mh2) composer2.j(oh2.a)).l;
            j61 modifier3 = k7.E(modifier2, 0.0f, 6.0f, 0.0f, 0.0f, 13);
            ad2.b(text, modifier3, Prinonex.INSTANCE.getColors(
                            composer2, 6).getTextMuted_0d7_KjU(),
                    0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, hintStyle, composer2,
                    dependentChanged & 14, 0, 131064);
            // Written back so the restart lambda receives the resolved modifier.
            modifier = modifier2;
        }
        lp1 endRestartGroup = composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new wn(text, modifier, composerChangedBits, composerDefaultBits, (byte) 2);
        }
    }

    /**
     * Password text starts hidden.
     */
    public static d91 createVisibleState() {
        return zw.G(Boolean.FALSE);
    }

    public static ci2 visibilityToggle(String label, d91 visible, pt composer, int composerChangedBits) {
        boolean isSkipping = (composerChangedBits & 3) != 2;
        int changedBits = composerChangedBits & 1;
        bi0 composer2 = (bi0) composer;
        if (composer2.Q(changedBits, isSkipping)) {
            boolean isVisible = (Boolean) visible.getValue();
            zm0 icon = isVisible
                    ? PrinonexIcons.INSTANCE.getEyeOff()
                    : PrinonexIcons.INSTANCE.getEye();
            // The description is built from the lowercased label, so a label "Password" becomes
            // "Show password" or "Hide password".
            String contentDescription = ((Boolean) visible.getValue()).booleanValue()
                    ? "Hide ".concat(label.toLowerCase(Locale.ROOT))
                    : "Show ".concat(label.toLowerCase(Locale.ROOT));
            // The toggle action is recreated when a different state object is passed in, so it
            // never flips a stale state.
            boolean visibleChanged = composer2.f(visible);
            Object toggleAction = composer2.L();
            if (visibleChanged || toggleAction == ot.a) {
                toggleAction = new i2(visible, (byte) 23);
                composer2.i0(toggleAction);
            }
            ButtonsKt.IconAction_FHprtrg(icon, contentDescription,
                    (sg0) toggleAction, null, 0L, false,
                    composer2, 0, 56);
        } else {
            composer2.T();
        }
        return ci2.a;
    }

    /**
     * Flips the shared flag; this changes both the masking and the icon.
     */
    public static ci2 toggleVisible(d91 visible) {
        visible.setValue(!(Boolean) visible.getValue());
        return ci2.a;
    }

    public static final xd2 getMonoCode(pt composer, int changed) {
        return TypeKt.getMonoBody();
    }
}
