/*
 * Holds the arguments of one Form2.render call so that invoke can repeat the call with a new
 * composer. invoke re-marks the saved changed flags and passes every other stored value back
 * unchanged.
 */
package unnamed;

// Composable lambda that re-invokes Form2.render with the captured arguments.
public final class ConfiguredInvoker implements Function2 {
    public final String name;
    public final Modifier modifier;
    public final TextStyling style;
    public final byte byteFlag;
    public final boolean enabled;
    public final int count;
    public final boolean toggle;
    public final int changed;
    public final short defaults;

    public ConfiguredInvoker(String name, Modifier modifier, TextStyling style, int byteFlag, boolean enabled, int count, int toggle, int changed, int defaults) {
        this.name = name;
        this.modifier = modifier;
        this.style = style;
        // Only the low 8 bits of byteFlag are kept, so 300 is stored as 44.
        this.byteFlag = (byte) byteFlag;
        this.enabled = enabled;
        this.count = count;
        // Any nonzero toggle becomes true; invoke passes it back as 1, so a toggle of 5 returns as
        // 1.
        this.toggle = toggle != 0;
        this.changed = changed;
        // defaults is narrowed to 16 bits, so 70000 is stored as 4464.
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArgument).getClass();
        // Bit 0 is forced on before the flags are updated, so a saved value of 4 is passed in as
        // 5.
        int updatedChanged = RecompositionUtils.updateChangedFlags(changed | 1);
        Form2.render(name, modifier, style, byteFlag, enabled, count, toggle ? 1 : 0, currentComposer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
