/*
 * A composable slot body that draws a text field decoration box, with kind choosing the variant.
 * Kind 0 uses the outlined field defaults and passes a remembered container lambda; any other kind
 * uses the plain field defaults. Both paths first fold whether the slot argument changed into the
 * changed bits, then either call the decoration box or skip to the end of the group. The two
 * constructors differ only in the kind they set and in the order of fieldColors and interaction.
 */
package unnamed;

public final class ContentSlotLambda implements ContentLambda2 {
    public final byte kind;
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyleValue textStyle;
    public final FieldShape shape;
    public final Function2Lambda leading;
    public final Function2Lambda trailing;
    public final Function2Lambda placeholder;
    public final InteractionValue interaction;
    public final FieldColors fieldColors;

    /**
     * Sets kind 1, so invoke takes the plain decoration box path.
     */
    public ContentSlotLambda(String text, boolean enabled, boolean readOnly, TextStyleValue textStyle, FieldShape shape, Function2Lambda leading, Function2Lambda trailing, Function2Lambda placeholder, InteractionValue interaction, FieldColors fieldColors) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.shape = shape;
        this.leading = leading;
        this.trailing = trailing;
        this.placeholder = placeholder;
        this.fieldColors = fieldColors;
        this.interaction = interaction;
    }

    /**
     * Sets kind 0, the outlined path. fieldColors comes before interaction here, the reverse of
     * the other constructor.
     */
    public ContentSlotLambda(String text, boolean enabled, boolean readOnly, TextStyleValue textStyle, FieldShape shape, Function2Lambda leading, Function2Lambda trailing, Function2Lambda placeholder, FieldColors fieldColors, InteractionValue interaction) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.shape = shape;
        this.leading = leading;
        this.trailing = trailing;
        this.placeholder = placeholder;
        this.interaction = interaction;
        this.fieldColors = fieldColors;
    }

    @Override
    public final Object invoke(Object slot, Object composer, Object flags) {
        UnitResult unitResult = UnitResult.INSTANCE;
        byte kind = this.kind;
        // The value 2 marks the slot as unchanged; it is OR-ed in when the composer reports no
        // change.
        int unchangedFlag = 2;
        ComposerHandle composerHandle = (ComposerHandle) composer;
        int changed = ((Number) flags).intValue();
        switch (kind) {
            case 0:
                Function2Lambda it = (Function2Lambda) slot;
                // Mask 6 holds the slot's change state. If the caller left those bits at 0, the
                // composer is asked, and 4 (changed) or 2 (unchanged) is set.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerInstance) composerHandle).changed(it) ? 4 : 2;
                }
                // Skippable only when no relevant parameter bits changed
                boolean dirty = true;
                // Under mask 19 only the result 18 makes the body skippable. For example, changed
                // 18 gives dirty false, while changed 20 masks to 16 and stays dirty.
                if ((changed & 19) == 18) {
                    dirty = false;
                }
                // shouldExecute receives the lowest bit and the dirty flag. When it returns false,
                // skipToGroupEnd runs instead of the decoration box.
                if (((ComposerInstance) composerHandle).shouldExecute(changed & 1, dirty)) {
                    SharedObjects defaults = SharedObjects.outlinedFieldDefaults;
                    boolean isEnabled = this.enabled;
                    FieldShape fieldShape = this.shape;
                    FieldColors colors = this.fieldColors;
                    // The container lambda is remembered with the composer under a fixed integer
                    // key. It is built from the enabled flag, shape, colors and interaction.
                    ComposableLambdaHolder container = ComposeSurface.rememberComposableLambda(-656940872, new ContainerLambda(isEnabled, fieldShape, colors, this.interaction, (byte) 1), (ComposerInstance) composerHandle);
                    // (changed << 3) & 112 moves the slot's change bits up three places for the
                    // callee. For example, changed 4 becomes 32.
                    defaults.decorationBoxWithContainer(this.text, it, isEnabled, this.readOnly, this.textStyle, fieldShape, false, this.leading, this.trailing, this.placeholder, null, colors, null, container, (ComposerInstance) composerHandle, (changed << 3) & 112);
                    return unitResult;
                }
                ComposerInstance skipped = (ComposerInstance) composerHandle;
                skipped.skipToGroupEnd();
                return unitResult;
            default:
                Function2Lambda it2 = (Function2Lambda) slot;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerInstance) composerHandle).changed(it2) ? 4 : unchangedFlag;
                }
                boolean dirty2 = true;
                if ((changed & 19) == 18) {
                    dirty2 = false;
                }
                // Same skip rule as the outlined path, written as an early return.
                if (!((ComposerInstance) composerHandle).shouldExecute(changed & 1, dirty2)) {
                    ComposerInstance skipped2 = (ComposerInstance) composerHandle;
                    skipped2.skipToGroupEnd();
                    return unitResult;
                }
                // Receives the same shifted change bits as the outlined path. Interaction and
                // colors are passed directly, and two trailing optional arguments are passed as
                // null.
                SharedObjects.fieldDefaults.decorationBox(this.text, it2, this.enabled, this.readOnly, this.textStyle, this.shape, this.leading, this.trailing, this.placeholder, this.interaction, this.fieldColors, null, null, (ComposerInstance) composerHandle, (changed << 3) & 112);
                return unitResult;
        }
    }
}
