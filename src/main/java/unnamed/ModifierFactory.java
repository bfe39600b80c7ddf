/*
 * Maps an effect scope argument to an EffectResult over the stored owner. Kind 0 builds result
 * kind 1, and any other kind builds result kind 0.
 */
package unnamed;

public final class ModifierFactory implements Function1Lambda {
    public final byte kind;
    public final EffectOwner source;

    public ModifierFactory(EffectOwner source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        EffectOwner owner = this.source;
        EffectScope scope = (EffectScope) obj;
        switch (kind) {
            case 0:
                return new EffectResult(owner, (byte) 1);
            default:
                return new EffectResult(owner, (byte) 0);
        }
    }
}
