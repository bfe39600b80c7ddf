/*
 * Acts as one tag-driven object that serves many small interfaces, and groups unrelated static
 * helpers beside it. Each interface method switches on the instance's tag byte to choose its
 * behavior: equality, arrangement, spacing or its string name. The static helpers build text-field
 * color sets and cache them on a Palette, which is mutable state shared by every caller, or turn
 * hex text, UTF-8 text or a byte array into a ByteSeq. The render methods share one composer
 * protocol: open a restart group, fold change checks into dirty bit slots, run the body or skip
 * it, then close the group and attach a restart block that captures the same arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import javax.net.ssl.SSLSocket;

/**
 * Most interface methods read nothing but the tag, so two instances with equal tags behave the
 * same. The render and color methods ignore the tag completely.
 */
public final class SwitchPolicy implements EqualityPolicy, SocketAdapterFactory, WindowSizeSource, StateInitializer, ValuePredicate, SpacingSource, HorizontalArranger, VerticalArranger, StyleSource, CompositionEntry {
    /**
     * Selects the switch branch in equalValues (6), the arrangement methods (23, 24, other),
     * getSpacing and toString (6, 11, 12, 23, 24, 25). Any tag not listed in a switch falls to
     * that switch's default branch.
     */
    public final byte tag;

    /**
     * Tags 0 to 9 match no explicit case. These instances therefore compare with
     * CommonOps.areEqual, arrange with the space-evenly routine and print through Object.toString.
     */
    public static final SwitchPolicy Start = new SwitchPolicy((byte) 0);
    public static final SwitchPolicy End = new SwitchPolicy((byte) 1);
    public static final SwitchPolicy Top = new SwitchPolicy((byte) 2);
    public static final SwitchPolicy Bottom = new SwitchPolicy((byte) 3);
    public static final SwitchPolicy Center = new SwitchPolicy((byte) 4);
    public static final SwitchPolicy SpaceBetween = new SwitchPolicy((byte) 5);
    public static final SwitchPolicy SpaceAround = new SwitchPolicy((byte) 6);
    public static final SwitchPolicy SpaceEvenly = new SwitchPolicy((byte) 7);
    public static final SwitchPolicy Absolute = new SwitchPolicy((byte) 8);
    public static final SwitchPolicy Fill = new SwitchPolicy((byte) 9);

    /**
     * These constants are instances of other token types with their own tag values. No switch in
     * this class reads those tags.
     */
    public static final SelectorToken StartTag = new SelectorToken((byte) 0);
    public static final SelectorToken EndTag = new SelectorToken((byte) 1);
    public static final SelectorToken TopTag = new SelectorToken((byte) 2);
    public static final SelectorToken BottomTag = new SelectorToken((byte) 3);
    /**
     * Tag 11 is the only value that toString maps to "Center". No other method here has a case for
     * it.
     */
    public static final SwitchPolicy CenterTag = new SwitchPolicy((byte) 11);
    /**
     * Tag 12 prints as "StructuralEqualityPolicy". It compares through the default
     * CommonOps.areEqual branch of equalValues.
     */
    public static final SwitchPolicy StructuralPolicy = new SwitchPolicy((byte) 12);
    public static final SwitchPolicy ReferentialPolicy = new SwitchPolicy((byte) 13);
    public static final SwitchPolicy SpacePolicy = new SwitchPolicy((byte) 14);
    public static final KeyedToken HorizontalTag = new KeyedToken((byte) 9);
    public static final KeyedToken VerticalTag = new KeyedToken((byte) 10);
    public static final SwitchPolicy WeightPolicy = new SwitchPolicy((byte) 16);
    public static final KeyedToken SizeTag = new KeyedToken((byte) 14);
    public static final SwitchPolicy ContentPolicy = new SwitchPolicy((byte) 18);
    public static final HolderToken DefaultHolder = new HolderToken();

    public SwitchPolicy(byte tag) {
        this.tag = tag;
    }

    /**
     * Reads the Palette from the composer's Palettes.LOCAL and hands it to resolveCachedColors.
     * The outlined color set is therefore built at most once per palette, then reused or
     * refreshed. The flags argument is not read.
     */
    public static FieldColors resolveDefaultColors(UiComposer compose, int flags) {
        LocalKey key = Palettes.LOCAL;
        return resolveCachedColors((Palette) ((UiComposerImpl) compose).consume(key), compose);
    }

    // Bits 1 and 2 of defaultsMask mark the first two colors as not given.
    public static FieldColors colorsWithOverrides(long textColor, long unfocusedTextColor, long containerColor, long unfocusedContainerColor, long cursorColor, long indicatorColor, long unfocusedIndicatorColor, UiComposerImpl composer, int defaultsMask) {
        // A set bit replaces the caller's color with ColorValue.UNSPECIFIED. For example,
        // defaultsMask 3 blanks both text colors, while 2 blanks only the unfocused one.
        long focusedText = (defaultsMask & 1) != 0 ? ColorValue.UNSPECIFIED : textColor;
        long unfocusedText = (defaultsMask & 2) != 0 ? ColorValue.UNSPECIFIED : unfocusedTextColor;
        long unspecified = ColorValue.UNSPECIFIED;
        // Starts from the cached filled color set and passes it to copy. The caller's colors fill
        // positions 1, 2, 5, 6, 9, 12 and 13, position 11 gets null, and every other slot gets
        // UNSPECIFIED.
        return buildColors((Palette) composer.consume(Palettes.LOCAL), (SelectionColors) composer.consume(SelectionColorsLocals.LOCAL))
                .copy(focusedText, unfocusedText, unspecified, unspecified, containerColor, unfocusedContainerColor, unspecified, unspecified, cursorColor, unspecified, null, indicatorColor, unfocusedIndicatorColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
    }

    /**
     * Only even-length input is decoded, two hex characters per byte. An odd length reaches
     * Errors.fail, and if that call returns, the method returns null.
     */
    public static ByteSeq decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] bytes = new byte[size];
            for (int index = 0; index < size; index++) {
                int offset = index * 2;
                // The first character of each pair supplies the high nibble. For digit values 1
                // and 15, high is 1 << 4 = 16, and the byte becomes 16 + 15 = 31.
                int high = CharOps.hexValue(hex.charAt(offset)) << 4;
                // The byte cast wraps sums above 127 to negative values. For example, 255 is
                // stored as -1.
                bytes[index] = (byte) (CharOps.hexValue(hex.charAt(offset + 1)) + high);
            }
            return new ByteSeq(bytes);
        }
        Errors.fail("Unexpected hex string: ".concat(hex));
        return null;
    }

    @Override
    public float getSpacing() {
        switch (tag) {
            case 23: return 0.0f;
            case 24: return 0.0f;
            default: return 0.0f;
        }
    }
    @Override
    public boolean isConscryptSocket(SSLSocket sslSocket) {
        // True when the socket's runtime class name begins with one fixed package prefix.
        // Subclasses outside that package fail the test even if they extend such a class.
        return StringOps.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }
    @Override
    public SocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> javaClass;
        // The concrete class is kept in javaClass so the error message can name the socket type
        // the search started from.
        Class<?> clazz = javaClass = sslSocket.getClass();
        // Walk up to the OpenSSLSocketImpl superclass.
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();
            // getSuperclass returns null after Object. Reaching null means no ancestor has the
            // simple name OpenSSLSocketImpl, so the loop ends with an AssertionError instead of
            // running forever.
            if (clazz == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + javaClass);
            }
        }
        // The adapter is built from the matching ancestor class, not from the socket's own
        // subclass.
        return new SocketClassAdapter(clazz);
    }
    @Override
    public void clearState(ClearableState state) {
        state.clear();
    }
    @Override
    public WindowSize computeWindowSize(Context context, WindowRequest options) {
        // WindowManager.getCurrentWindowMetrics needs Android API level 30. The bounds it returns
        // are in pixels, and the display density is sent along so the result can convert them.
        WindowManager wm = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowSize(wm.getCurrentWindowMetrics().getBounds(), density);
    }
    @Override
    public void arrangeWithDirection(ScreenDensity density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions) {
        // Tag 23 centers the children, 24 puts the space between them, and every other tag spaces
        // them evenly. The last argument is true for every direction except Ltr, which asks the
        // helper to place the children in reverse order.
        LayoutDir ltr = LayoutDir.Ltr;
        switch (tag) {
            case 23:
                if (layoutDirection == ltr) CommonOps.arrangeCenter(totalSize, sizes, outPositions, false);
                else CommonOps.arrangeCenter(totalSize, sizes, outPositions, true);
                return;
            case 24:
                if (layoutDirection == ltr) CommonOps.arrangeSpaceBetween(totalSize, sizes, outPositions, false);
                else CommonOps.arrangeSpaceBetween(totalSize, sizes, outPositions, true);
                return;
            default:
                if (layoutDirection == ltr) CommonOps.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
                else CommonOps.arrangeSpaceEvenly(totalSize, sizes, outPositions, true);
        }
    }
    @Override
    public void arrangeWithoutDirection(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions) {
        // Uses the same tag-to-routine mapping as arrangeWithDirection, but always passes false,
        // so children are never placed in reverse order.
        switch (tag) {
            case 23:
                CommonOps.arrangeCenter(totalSize, sizes, outPositions, false);
                return;
            case 24:
                CommonOps.arrangeSpaceBetween(totalSize, sizes, outPositions, false);
                return;
            default:
                CommonOps.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
        }
    }
    public void renderToggle(boolean focused, InteractionStream interactions, FieldColors colors, OutlineShape shape, UiComposer composer, int changed) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(-818661242);
        // Each parameter owns a 3-bit slot holding 4 when changed and 2 when unchanged. focused
        // uses bits 1 to 3, the constant false bits 4 to 6, interactions bits 7 to 9, colors bits
        // 13 to 15 and shape bits 16 to 18. Bits from the incoming changed value are kept by the
        // OR.
        int dirty = changed | (c.changedBoolean(focused) ? 4 : 2) | (c.changedBoolean(false) ? 32 : 16) | (c.changedValue(interactions) ? 256 : 128) | (c.changedValue(colors) ? 16384 : 8192) | (c.changedValue(shape) ? 131072 : 65536);
        // Mask 0x2492493 keeps bit 0 plus the low bit of nine slots. The body may be skipped only
        // when that masked value equals 0x2492492, meaning every such slot reads unchanged. A slot
        // holding 4 clears its low bit and forces the body to run.
        if (c.shouldRun(dirty & 1, (dirty & 0x2492493) != 0x2492492)) {
            c.startDefaults();
            // A set bit 0 in changed means the caller supplied no defaults to recompute. When the
            // composer also reports defaults as valid, the defaults group is skipped.
            if ((changed & 1) != 0 && !c.defaultsInvalid()) {
                c.skipToGroupEnd();
            }
            c.endDefaults();
            // (dirty >> 6) & 14 moves the interactions slot from bits 7 to 9 down to bits 1 to 3.
            // This is the slot position collectFocused receives for its first argument.
            boolean hasFocus = ((Boolean) StateOps.collectFocused(interactions, c, (dirty >> 6) & 14).getValue()).booleanValue();
            // When focused is false, disabledContainerColor wins. Otherwise the current focus
            // state picks between the focused and unfocused container colors.
            long color = !focused ? colors.disabledContainerColor : hasFocus ? colors.focusedContainerColor : colors.unfocusedContainerColor;
            ValueState animated = ColorAnimations.animate(color, StateOps.motionSpec(MotionToken.FastEffects, c), c);
            // The fill receives a reference to the animated state's getValue rather than a color
            // captured now, so it reads the state through that reference.
            PropertyRef clipData = new PropertyRef(animated, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 4);
            ShapeFill fill = new ShapeFill(shape, new ColorSupplier(clipData), (byte) 9);
            Layouts.box(CommonOps.backgroundWith(BaseModifier.EMPTY, fill).then(new IndicatorElement(focused, interactions, colors, shape)), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        // A null scope means no restart block is needed. Otherwise the block captures this
        // instance, the same arguments and the original changed value.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainerRestart(this, focused, interactions, colors, shape, changed);
        }
    }
    public void renderAnimatedToggle(boolean focused, boolean enabled, InteractionStream interactions, UiModifier modifier, FieldColors colors, OutlineShape shape, float focusedSize, float unfocusedSize, UiComposer composer, int changed, int flags) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(1035477640);
        // Uses the same 3-bit slot layout as renderToggle: focused in bits 1 to 3, enabled in 4 to
        // 6, interactions in 7 to 9.
        int dirty = changed | (c.changedBoolean(focused) ? 4 : 2) | (c.changedBoolean(enabled) ? 32 : 16) | (c.changedValue(interactions) ? 256 : 128);
        int dirty2 = dirty;
        // Bit 8 of flags means the caller left modifier at its default. The slot is then set to
        // 0xc00 with no change check, and modifier becomes BaseModifier.EMPTY once defaults run.
        if ((flags & 8) != 0) {
            dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= c.changedValue(modifier) ? 2048 : 1024;
        }
        int dirty3 = dirty2 | (c.changedValue(colors) ? 16384 : 8192) | (c.changedValue(shape) ? 131072 : 65536);
        // Both size slots are checked only when changed does not already encode them. A size still
        // to be defaulted (flags 64 or 128) is recorded as unchanged without being compared.
        if ((changed & 0x180000) == 0) {
            dirty3 |= (flags & 64) == 0 && c.changedFloat(focusedSize) ? 0x100000 : 0x80000;
        }
        if ((changed & 0xc00000) == 0) {
            dirty3 |= (flags & 128) == 0 && c.changedFloat(unfocusedSize) ? 0x800000 : 0x400000;
        }
        if (c.shouldRun(dirty3 & 1, (dirty3 & 0x2492493) != 0x2492492)) {
            c.startDefaults();
            // Defaults are applied when the caller asks for them or the composer reports them
            // invalid. Missing arguments become EMPTY, 2.0f and 1.0f.
            if ((changed & 1) == 0 || c.defaultsInvalid()) {
                if ((flags & 8) != 0) {
                    modifier = BaseModifier.EMPTY;
                }
                if ((flags & 64) != 0) {
                    // -0x380001 equals ~0x380000, which clears bits 19 to 21, the focusedSize
                    // slot. The defaulted size is then not treated as caller-supplied.
                    dirty3 &= -0x380001;
                    focusedSize = 2.0f;
                }
                if ((flags & 128) != 0) {
                    // -0x1c00001 equals ~0x1c00000, which clears bits 22 to 24, the unfocusedSize
                    // slot.
                    dirty3 &= -0x1c00001;
                    unfocusedSize = 1.0f;
                }
            } else {
                // Defaults are still valid here, so the group is skipped. The size slots are
                // cleared anyway, which keeps the dirty bits identical on both paths.
                c.skipToGroupEnd();
                if ((flags & 64) != 0) {
                    dirty3 &= -0x380001;
                }
                if ((flags & 128) != 0) {
                    dirty3 &= -0x1c00001;
                }
            }
            c.endDefaults();
            boolean hasFocus = ((Boolean) StateOps.collectFocused(interactions, c, (dirty3 >> 6) & 14).getValue()).booleanValue();
            // The indicator color depends on focused, enabled and the live focus state together.
            // The choice itself is made inside FieldColors.indicatorColor.
            long bgColor = colors.indicatorColor(focused, enabled, hasFocus);
            MotionSpec colorSpec = StateOps.motionSpec(MotionToken.FastEffects, c);
            ValueState bgAnim;
            // Only a focused toggle animates its indicator color. Otherwise latestState holds the
            // plain color. Each branch sits in a group with its own key, and every startGroup is
            // closed by endGroup(false) on the same path.
            if (focused) {
                c.startGroup(-1674507999);
                bgAnim = ColorAnimations.animate(bgColor, colorSpec, c);
                c.endGroup(false);
            } else {
                c.startGroup(-1674427244);
                bgAnim = StateOps.latestState(new ColorValue(bgColor), c);
                c.endGroup(false);
            }
            MotionSpec dpSpec = StateOps.motionSpec(MotionToken.FastSpatial, c);
            ValueState border;
            if (focused) {
                c.startGroup(-1674245832);
                // The border width target follows focus. With the default sizes it is 2.0 dp when
                // focus is held and 1.0 dp otherwise.
                float target = hasFocus ? focusedSize : unfocusedSize;
                MotionSpec defaultSpec = ValueAnimations.DEFAULT_SPEC;
                // Animates the width as a DpValue, converting through Commons.DP_CONVERTER with
                // the FastSpatial spec and the label "DpAnimation".
                border = ValueAnimations.animate(new DpValue(target), Commons.DP_CONVERTER, dpSpec, null, "DpAnimation", c, 0, 8);
                c.endGroup(false);
            } else {
                c.startGroup(-1674063769);
                // An unfocused toggle always uses unfocusedSize at once, whatever the current
                // focus state is.
                border = StateOps.latestState(new DpValue(unfocusedSize), c);
                c.endGroup(false);
            }
            float borderSize = ((DpValue) border.getValue()).value;
            // Combines the current animated color and width into one StrokeSpec held in state. Its
            // width and brush feed the border below.
            ValueState finalBg = StateOps.latestState(FilledFieldTokens.strokeOf(((ColorValue) bgAnim.getValue()).value, borderSize), c);
            // Precedence is: not focused gives disabledContainerColor, enabled gives
            // errorContainerColor, and otherwise focus picks focused or unfocused. For example,
            // focused=true with enabled=true yields errorContainerColor, even while focus is held.
            long borderColor = !focused ? colors.disabledContainerColor : enabled ? colors.errorContainerColor : hasFocus ? colors.focusedContainerColor : colors.unfocusedContainerColor;
            ValueState borderAnim = ColorAnimations.animate(borderColor, StateOps.motionSpec(MotionToken.FastEffects, c), c);
            StrokeSpec bd = (StrokeSpec) finalBg.getValue();
            float w = bd.width;
            PaintBrush brush = bd.brush;
            // The border element is chained onto modifier before the background is added, so the
            // background is appended after the border in the modifier chain.
            UiModifier borderMod = modifier.then(new BorderElement(w, brush, shape));
            PropertyRef clipData = new PropertyRef(borderAnim, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 3);
            Layouts.box(CommonOps.backgroundWith(borderMod, new ShapeFill(shape, new ColorSupplier(clipData), (byte) 9)), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new IndicatorRestart(this, focused, enabled, interactions, modifier, colors, shape, focusedSize, unfocusedSize, changed, flags);
        }
    }
    public void renderTextField(String value, SlotLambda onValueChange, boolean enabled, boolean readOnly, TextTransform textStyle, InteractionStream interactions, SlotLambda trailingIcon, SlotLambda label, SlotLambda message, OutlineShape shape, FieldColors colors, ContentPadding padding, SlotLambda modifier, UiComposer composer, int changed) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(1806980801);
        int dirty = changed;
        // A slot already filled in by the caller through changed is trusted and not compared
        // again. Only slots left at zero are checked against the composer.
        if ((changed & 6) == 0) {
            dirty |= c.changedValue(value) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(readOnly) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changedValue(textStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changedValue(interactions) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Slots 6 and 7 of the first word are checked against the constants false and null,
            // not against parameters.
            dirty |= c.changedBoolean(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= c.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= c.changedInstance(trailingIcon) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= c.changedInstance(label) ? 536870912 : 268435456;
        }
        // A second dirty word, dirty1, covers message in bits 1 to 3, three null slots, shape in
        // bits 13 to 15 and colors in bits 16 to 18. The constants 0x6000000 and 0xc80000 pre-fill
        // the higher slots.
        int dirty1 = 0x6000000 | (c.changedInstance(message) ? 4 : 2) | (c.changedInstance(null) ? 32 : 16) | (c.changedInstance(null) ? 256 : 128) | (c.changedInstance(null) ? 2048 : 1024) | (c.changedValue(shape) ? 16384 : 8192) | (c.changedValue(colors) ? 131072 : 65536) | 0xc80000;
        // The first word uses mask 0x12492493, which covers ten slots. The body runs if either
        // word holds a changed slot or bit 0 of changed is set.
        if (c.shouldRun(dirty & 1, ((dirty & 0x12492493) != 0x12492492) || (dirty1 & 0x2492493) != 0x2492492)) {
            c.startDefaults();
            if ((changed & 1) == 0 || c.defaultsInvalid()) {
                // Whenever defaults are recomputed, padding is reset to 16 on each side. modifier
                // is replaced at the same time by a remembered ContainerContent built from
                // enabled, interactions, colors and shape. The caller's values for these two are
                // used only when defaults are skipped.
                padding = new FixedPadding(16.0f, 16.0f, 16.0f, 16.0f);
                ComposableBlock defaultModifier = Composables.remember(417908150, new ContainerContent(enabled, interactions, colors, shape, (byte) 2), c);
                // Clears bits 19 to 21 of dirty1 on both paths, so that slot reads the same
                // whichever branch ran.
                dirty1 &= -0x380001;
                modifier = defaultModifier;
            } else {
                c.skipToGroupEnd();
                dirty1 &= -0x380001;
            }
            c.endDefaults();
            // Re-map the text only when the value or the transform changed.
            boolean inputChanged = (dirty & 0xe) == 4 || (dirty & 0xe000) == 16384;
            // On first composition the slot holds SlotMarker.EMPTY, which forces the text to be
            // mapped once. Later compositions reuse the stored MappedText.
            Object mm = c.rememberedValue();
            if (inputChanged || mm == SlotMarker.EMPTY) {
                mm = textStyle.filter(new StyledText(value));
                c.updateRememberedValue(mm);
            }
            String text = ((MappedText) mm).text.plain;
            FieldDecoration interactionOuter = new FieldDecoration();
            c.startGroup(-1353131191);
            c.endGroup(false);
            // shifted and moved repack the parameter slots into the two flag words decorate
            // expects. For example, dirty << 3 & 0x380 moves onValueChange from bits 4 to 6 to
            // bits 7 to 9, and shifted & 0x70000 moves trailingIcon from bits 25 to 27 down to
            // bits 16 to 18.
            int shifted = dirty >> 9;
            int moved = dirty1 << 21;
            // Passes FieldStyle.Filled with focused fixed at false. trailingIcon, label and
            // message fill the sixth to eighth argument positions.
            DecorationBoxes.decorate(FieldStyle.Filled, text, onValueChange, interactionOuter, null, trailingIcon, label, message, null, readOnly, enabled, false, interactions, padding, colors, modifier, c,
                    dirty << 3 & 0x380 | 6 | 0x70000 & shifted | shifted & 0x380000 | moved & 0x1c00000 | moved & 0xe000000
                    | moved & 0x70000000,
                    dirty >> 3 & 0xe000 | (dirty & 0x380 | (dirty1 >> 9 & 0xe | dirty >> 6 & 0x70) | shifted & 0x1c00)
                    | dirty1 << 3 & 0x380000 | 0xc00000);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new FilledFieldRestart(this, value, onValueChange, enabled, readOnly, textStyle, interactions, trailingIcon, label, message, shape, colors, padding, modifier, changed);
        }
    }
    public void renderOutlinedField(String value, SlotLambda onValueChange, boolean enabled, boolean readOnly, TextTransform textStyle, InteractionStream interactions, boolean focused, SlotLambda trailingIcon, SlotLambda label, SlotLambda message, SlotLambda technical, FieldColors colors, ContentPadding padding, ComposableBlock content, UiComposer composer, int changed) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(-1732281618);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= c.changedValue(value) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(readOnly) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changedValue(textStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changedValue(interactions) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Unlike the filled field, focused gets a real slot here, bits 19 to 21. It is also
            // passed through to decorate.
            dirty |= c.changedBoolean(focused) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= c.changedInstance(trailingIcon) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= c.changedInstance(label) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= c.changedInstance(null) ? 536870912 : 268435456;
        }
        // dirty1 holds message, two null slots, technical in bits 10 to 12 and colors in bits 13
        // to 15. The constants pre-fill the remaining slots.
        int dirty1 = 0xd80000 | (c.changedInstance(message) ? 4 : 2) | (c.changedInstance(null) ? 32 : 16) | (c.changedInstance(null) ? 256 : 128) | (c.changedInstance(technical) ? 2048 : 1024) | (c.changedValue(colors) ? 16384 : 8192) | 0x10000;
        // The second word uses mask 0x492493, which is one slot fewer than the filled field's
        // 0x2492493.
        if (c.shouldRun(dirty & 1, ((dirty & 0x12492493) != 0x12492492) || (dirty1 & 0x492493) != 0x492492)) {
            c.startDefaults();
            if ((changed & 1) == 0 || c.defaultsInvalid()) {
                padding = new FixedPadding(16.0f, 16.0f, 16.0f, 16.0f);
                // -0x70001 equals ~0x70000, which clears bits 16 to 18 of dirty1 after padding is
                // reset to 16 on each side.
                dirty1 &= -0x70001;
            } else {
                c.skipToGroupEnd();
                dirty1 &= -0x70001;
            }
            c.endDefaults();
            // Re-map the text only when the value or the transform changed.
            boolean inputChanged = (dirty & 0xe) == 4 || (dirty & 0xe000) == 16384;
            Object mm = c.rememberedValue();
            if (inputChanged || mm == SlotMarker.EMPTY) {
                mm = textStyle.filter(new StyledText(value));
                c.updateRememberedValue(mm);
            }
            String text = ((MappedText) mm).text.plain;
            FieldDecoration interactionOuter = new FieldDecoration();
            ComposableBlock iCon;
            // With no trailing icon, an empty group is opened and closed. Otherwise the icon is
            // wrapped in a remembered SlotWrapper inside a group with a different key, so the two
            // cases never share a group key.
            if (trailingIcon == null) {
                c.startGroup(1927058812);
                c.endGroup(false);
                iCon = null;
            } else {
                c.startGroup(1927058813);
                iCon = Composables.remember(-1459717586, new SlotWrapper(trailingIcon, (byte) 2), c);
                c.endGroup(false);
            }
            int shifted = dirty >> 9;
            int moved = dirty1 << 21;
            // Same repacking as the filled field, except that dirty1 is shifted left by 6 rather
            // than 3 when bits 19 to 21 of the high word are built.
            int flagsLow = dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | moved & 0x1c00000 | moved & 0xe000000
                    | moved & 0x70000000;
            int flagsHigh = shifted & 0x1c00 | (dirty & 0x380 | (dirty1 >> 9 & 0xe | dirty >> 6 & 0x70)) | dirty >> 3 & 0xe000
                    | dirty1 << 6 & 0x380000 | 0xc00000;
            DecorationBoxes.decorate(FieldStyle.Outlined, text, onValueChange, interactionOuter, iCon, label, null, message, technical, readOnly, enabled, focused, interactions, padding, colors, content, c, flagsLow, flagsHigh);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new OutlinedFieldRestart(this, value, onValueChange, enabled, readOnly, textStyle, interactions, focused, trailingIcon, label, message, technical, colors, padding, content, changed);
        }
    }

    public static FieldColors buildColors(Palette colors, SelectionColors scheme) {
        // Palette.filledFieldColors is shared by every caller that holds the same palette. A
        // cached set is returned as-is when its selection colors equal scheme. Otherwise a copy
        // carrying the new scheme replaces the cache and is returned.
        FieldColors cached = colors.filledFieldColors;
        if (cached != null) {
            return CommonOps.areEqual(cached.selectionColors, scheme) ? cached : (colors.filledFieldColors = FieldColors.withSelectionColors(cached, scheme));
        }
        // The first call builds the set from tokens and stores it. Most entries come in groups of
        // four: focused, normal, disabled and error, with each disabled color's alpha set to its
        // token opacity. The caret pair and scheme sit between the container and indicator groups.
        return (colors.filledFieldColors = new FieldColors(
                Palettes.colorFor(colors, FilledFieldTokens.focusedInputColor),
                Palettes.colorFor(colors, FilledFieldTokens.inputColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledInputColor), FilledFieldTokens.disabledInputOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorInputColor),
                Palettes.colorFor(colors, FilledFieldTokens.containerColor),
                Palettes.colorFor(colors, FilledFieldTokens.containerColor),
                Palettes.colorFor(colors, FilledFieldTokens.containerColor),
                Palettes.colorFor(colors, FilledFieldTokens.containerColor),
                Palettes.colorFor(colors, FilledFieldTokens.caretColor),
                Palettes.colorFor(colors, FilledFieldTokens.errorCaretColor),
                scheme,
                Palettes.colorFor(colors, FilledFieldTokens.focusedIndicatorColor),
                Palettes.colorFor(colors, FilledFieldTokens.indicatorColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledIndicatorColor), FilledFieldTokens.disabledIndicatorOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorIndicatorColor),
                Palettes.colorFor(colors, FilledFieldTokens.focusedLeadingIconColor),
                Palettes.colorFor(colors, FilledFieldTokens.leadingIconColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledLeadingIconColor), FilledFieldTokens.disabledLeadingIconOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorLeadingIconColor),
                Palettes.colorFor(colors, FilledFieldTokens.focusedTrailingIconColor),
                Palettes.colorFor(colors, FilledFieldTokens.trailingIconColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledTrailingIconColor), FilledFieldTokens.disabledTrailingIconOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorTrailingIconColor),
                Palettes.colorFor(colors, FilledFieldTokens.focusedLabelColor),
                Palettes.colorFor(colors, FilledFieldTokens.labelColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledLabelColor), FilledFieldTokens.disabledLabelOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorLabelColor),
                Palettes.colorFor(colors, FilledFieldTokens.placeholderColor),
                Palettes.colorFor(colors, FilledFieldTokens.placeholderColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledInputColor), FilledFieldTokens.disabledInputOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.placeholderColor),
                Palettes.colorFor(colors, FilledFieldTokens.focusedSupportingColor),
                Palettes.colorFor(colors, FilledFieldTokens.supportingColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.disabledSupportingColor), FilledFieldTokens.disabledSupportingOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.errorSupportingColor),
                Palettes.colorFor(colors, FilledFieldTokens.prefixColor),
                Palettes.colorFor(colors, FilledFieldTokens.prefixColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.prefixColor), FilledFieldTokens.disabledInputOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.prefixColor),
                Palettes.colorFor(colors, FilledFieldTokens.suffixColor),
                Palettes.colorFor(colors, FilledFieldTokens.suffixColor),
                ColorValue.withAlpha(Palettes.colorFor(colors, FilledFieldTokens.suffixColor), FilledFieldTokens.disabledInputOpacity),
                Palettes.colorFor(colors, FilledFieldTokens.suffixColor)
        ));
    }
    public static ByteSeq encodeUtf8(String text) {
        ByteSeq bytes = new ByteSeq(text.getBytes(TextCharsets.UTF_8));
        // The source string is stored on the ByteSeq next to its encoded bytes.
        bytes.utf8 = text;
        return bytes;
    }
    public static FieldColors resolveCachedColors(Palette cache, UiComposer composer) {
        // Follows the same caching rule as buildColors, but on Palette.outlinedFieldColors, and it
        // reads the selection colors from the composer instead of taking a parameter.
        FieldColors cached = cache.outlinedFieldColors;
        if (cached == null) {
            UiComposerImpl c = (UiComposerImpl) composer;
            c.startGroup(390452338);
            c.endGroup(false);
            cached = null;
        } else {
            UiComposerImpl c = (UiComposerImpl) composer;
            c.startGroup(390452339);
            SelectionColors currentScheme = (SelectionColors) c.consume(SelectionColorsLocals.LOCAL);
            // A cached set whose selection colors differ from the current ones is replaced in the
            // palette. Later calls with the same selection colors then return it unchanged.
            if (!CommonOps.areEqual(cached.selectionColors, currentScheme)) {
                cached = FieldColors.withSelectionColors(cached, currentScheme);
                cache.outlinedFieldColors = cached;
            }
            c.endGroup(false);
        }
        if (cached == null) {
            UiComposerImpl c = (UiComposerImpl) composer;
            c.startGroup(-1788321191);
            // Outlined fields keep all four containers transparent.
            long transparent = ColorValue.TRANSPARENT;
            // Disabled input, icon, label, placeholder, supporting, prefix and suffix colors get
            // alpha 0.38. The disabled outline gets 0.12.
            FieldColors created = new FieldColors(
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedInputColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.inputColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledInputColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorInputColor),
                    transparent, transparent, transparent, transparent,
                    Palettes.colorFor(cache, OutlinedFieldTokens.caretColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorCaretColor),
                    (SelectionColors) c.consume(SelectionColorsLocals.LOCAL),
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedOutlineColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.outlineColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledOutlineColor), 0.12f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorOutlineColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedLeadingIconColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.leadingIconColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledLeadingIconColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorLeadingIconColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedTrailingIconColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.trailingIconColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledTrailingIconColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorTrailingIconColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedLabelColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.labelColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledLabelColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorLabelColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.placeholderColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.placeholderColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledInputColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.placeholderColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.focusedSupportingColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.supportingColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.disabledSupportingColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.errorSupportingColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.prefixColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.prefixColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.prefixColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.prefixColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.suffixColor),
                    Palettes.colorFor(cache, OutlinedFieldTokens.suffixColor),
                    ColorValue.withAlpha(Palettes.colorFor(cache, OutlinedFieldTokens.suffixColor), 0.38f),
                    Palettes.colorFor(cache, OutlinedFieldTokens.suffixColor)
            );
            // Stores the new set before returning it, so the next call for this palette takes the
            // cached path.
            cache.outlinedFieldColors = created;
            c.endGroup(false);
            return created;
        }
        // Reached only when a cached set exists, possibly just refreshed above. An empty keyed
        // group still opens and closes here.
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startGroup(-1788515437);
        c.endGroup(false);
        return cached;
    }
    public static ByteSeq fromBytes(byte[] data) {
        ByteSeq empty = ByteSeq.EMPTY;
        int length = data.length;
        // The range checked starts at offset 0 and spans the whole array.
        Commons.checkRange(data.length, 0L, length);
        return new ByteSeq(ArrayOps.copyRange(data, 0, length));
    }

    @Override
    public boolean equalValues(Object left, Object right) {
        switch (tag) {
            // Tag 6 compares by identity, so two equal but distinct objects count as different.
            // Every other tag defers to CommonOps.areEqual.
            case 6:
                return left == right;
            default:
                return CommonOps.areEqual(left, right);
        }
    }
    @Override
    public boolean neverEqual(Object left, Object right) {
        // Returns false for every tag and every pair of arguments.
        return false;
    }

    public void renderDrawable(Drawable drawable, UiComposer composer, int changed) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(257732500);
        // Only one slot is used: drawable in bits 1 to 3, holding 4 when the instance changed and
        // 2 when it did not.
        int dirty = (c.changedInstance(drawable) ? 4 : 2) | changed;
        // Mask 3 keeps bit 0 and bit 1. The value equals 2 only for an unchanged drawable with bit
        // 0 clear, and only then may the body be skipped.
        if (c.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            UiModifier fixedSize = Sizing.size(BaseModifier.EMPTY, Dimens.DEFAULT_SIZE);
            // The draw callback is rebuilt only when the drawable instance changes or the slot is
            // still empty. Otherwise the remembered DrawableDraw is reused.
            boolean changedFlag = c.changedInstance(drawable);
            Object callback = c.rememberedValue();
            if (changedFlag || callback == SlotMarker.EMPTY) {
                callback = new DrawableDraw(drawable, (byte) 10);
                c.updateRememberedValue(callback);
            }
            // The box is sized to Dimens.DEFAULT_SIZE and draws the drawable behind its content.
            Layouts.box(CommonOps.drawBehindWith(fixedSize, (DrawLambda) callback), c, 0);
        } else {
            c.skipToGroupEnd();
        }

        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original changed value and this instance with the
            // drawable, under DrawableRestart tag 27.
            scope.block = new DrawableRestart((byte) 27, changed, this, drawable);
        }
    }

    @Override
    public String toString() {
        // Only tags 6, 11, 12, 23, 24 and 25 have fixed names. Any other tag falls back to
        // Object.toString.
        switch (tag) {
            case 6: return "ReferentialEqualityPolicy";
            case 11: return "Center";
            case 12: return "StructuralEqualityPolicy";
            case 23: return "Arrangement#Center";
            case 24: return "Arrangement#SpaceBetween";
            case 25: return "Arrangement#SpaceEvenly";
            default: return super.toString();
        }
    }

}
