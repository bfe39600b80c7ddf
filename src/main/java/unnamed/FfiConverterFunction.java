/*
 * A one-argument function whose kind byte selects one of thirty branches. Kinds 0 to 5 and 7 to 16
 * pass a Long or a buffer to free or lift helpers for vaults, device requests, connector keys,
 * accounts and recovery. Kinds 6, 17, 18 and 20 call semantics helpers, and 19 builds animation
 * specs. Kinds 21 onward convert between boxed numbers, dp values, packed offsets or sizes, and
 * one- or two-dimensional vectors; the default case handles 29 and any unlisted value.
 */
package unnamed;

import com.prinonex.core.RustBuffer;
import com.prinonex.core.Vault;
import com.prinonex.core.PrinonexCoreKt;
import com.prinonex.ui.PrinonexRootKt;
import com.prinonex.ui.screens.VaultSharingKt;
import com.prinonex.ui.theme.PrinonexMarkKt;

public final class FfiConverterFunction implements Function1Lambda {
    public final byte kind;

    public FfiConverterFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            // Kinds 0 to 5 pair a free call with a lift call for each of three vault paths: local,
            // from folder and from sync folder.
            case 0:
                return ((Vault.Companion) null).freeCreateLocal((Long) obj);

            case 1:
                return ((Vault.Companion) null)
                        .liftCreateLocalVault((Long) obj);

            case 2:
                return ((Vault.Companion) null)
                        .freeOpenFromFolder((Long) obj);

            case 3:
                return ((Vault.Companion) null)
                        .liftOpenFromFolderVault((Long) obj);

            case 4:
                return ((Vault.Companion) null)
                        .freeOpenFromSyncFolder((Long) obj);

            case 5:
                return ((Vault.Companion) null)
                        .liftOpenFromSyncFolderVault((Long) obj);

            case 6:
                return VaultSharingKt.applySharingSemantics((SemanticsReceiver) obj);

            case 7:
                // Kinds 7 to 16 alternate between a free call taking a Long and a lift call taking
                // a Long or a buffer.
                return PrinonexCoreKt.freeDeviceRequest((Long) obj);

            case 8:
                return PrinonexCoreKt.liftDeviceRequestAttempt(
                        (Long) obj);

            case 9:
                return PrinonexCoreKt.freeKeyFromConnector(
                        (Long) obj);

            case 10:
                return PrinonexCoreKt.liftKeyFromConnectorResult(
                        (RustBuffer.ByValue) obj);

            case 11:
                return PrinonexCoreKt.freeCreateAccount(
                        (Long) obj);

            case 12:
                return PrinonexCoreKt.liftCreateAccountResult(
                        (RustBuffer.ByValue) obj);

            case 13:
                return PrinonexCoreKt.freeRecovery(
                        (Long) obj);

            case 14:
                return PrinonexCoreKt.liftRecoveryAttempt(
                        (Long) obj);

            case 15:
                return PrinonexCoreKt.freeFamilyRecovery(
                        (Long) obj);

            case 16:
                return PrinonexCoreKt.liftFamilyRecoveryAttempt(
                        (Long) obj);

            case 17:
                return PrinonexMarkKt.applyMarkSemantics((SemanticsReceiver) obj);

            case 18:
                return PrinonexMarkKt.applyMarkTitleSemantics((SemanticsReceiver) obj);

            case 19:
                return PrinonexRootKt.defaultAnimationSpecs((AnimationSpecBase) obj);

            case 20:
                return PrinonexRootKt.applyTrueSemanticsFlag(
                        (SemanticsReceiver) obj);

            case 21:
                // A Float becomes a one-dimensional vector; kind 22 does the same for an Integer.
                float floatValue = (Float) obj;
                return new Vector1D(floatValue);

            case 22:
                int intValue = (Integer) obj;
                return new Vector1D(intValue);

            case 23:
                Vector1D vector = (Vector1D) obj;
                // The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return (int) vector.value;

            case 24:
                // Kinds 24 and 25 are inverses that copy the single value across between a dp
                // value and a vector.
                DpValue dpConverter = (DpValue) obj;
                return new Vector1D(dpConverter.value);

            case 25:
                Vector1D intOffsetConverter = (Vector1D) obj;
                return new DpValue(intOffsetConverter.value);

            case 26:
                // Unpack two floats stored as raw bits in one long
                PackedOffset packed = (PackedOffset) obj;
                // x comes from the high 32 bits and y from the low 32. For example, packed
                // 0x3F80000040000000 gives x 1.0 and y 2.0.
                float x = Float.intBitsToFloat(
                        (int) (packed.packedValue >> 32));
                float y = Float.intBitsToFloat(
                        (int) (packed.packedValue & 0xffffffffL));
                return new Vector2D(x, y);

            case 27:
                Vector2D offset = (Vector2D) obj;
                // Masking to 32 bits stops a negative y's sign extension from overwriting x's half
                // during the OR. Kind 27 is the exact inverse of kind 26.
                long xb = Float.floatToRawIntBits(offset.x) & 0xffffffffL;
                long yb = Float.floatToRawIntBits(offset.y) & 0xffffffffL;
                // For example, x 1.0 and y -1.0 pack to 0x3F800000BF800000.
                return new PackedOffset((xb << 32) | yb);

            case 28:
                PackedSize sizePacked = (PackedSize) obj;
                // Sizes use the same layout as offsets: width in the high half, height in the low
                // half.
                float width = Float.intBitsToFloat(
                        (int) (sizePacked.packedValue >> 32));
                float height = Float.intBitsToFloat(
                        (int) (sizePacked.packedValue & 0xffffffffL));
                return new Vector2D(width, height);

            default:
                Vector2D size = (Vector2D) obj;
                // Packs width and height the way kind 27 packs an offset, so kind 28 reverses it.
                long pw = Float.floatToRawIntBits(size.x) & 0xffffffffL;
                long ph = Float.floatToRawIntBits(size.y) & 0xffffffffL;
                return new PackedSize((pw << 32) | ph);
        }
    }
}
