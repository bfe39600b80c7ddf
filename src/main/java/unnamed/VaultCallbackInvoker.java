/*
 * One-argument callback that passes its argument to the Vault function picked by kind and returns
 * that function's result unchanged.
 */
package unnamed;

import kotlin.Unit;
import com.prinonex.core.RustBuffer;
import com.prinonex.core.Vault;

/**
 * Each kind calls one Vault function. The argument type depends on the kind: Unit, Long,
 * RustBuffer.ByValue, or Byte for kind 22. Passing the wrong type throws ClassCastException.
 */
public final class VaultCallbackInvoker implements dh0 {
    public final byte kind;

    public VaultCallbackInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is required for kinds 0, 5, 10, 12, 14, 18, 20 and 25. RustBuffer.ByValue is
        // required for 3, 7, 8, 16 and 27. Long is required for every other kind from 1 to 28
        // except 22.
        switch (this.kind) {
            case 0:
                return Vault.u7((Unit) obj);
            case 1:
                return Vault.I4((Long) obj);
            case 2:
                return Vault.G1((Long) obj);
            case 3:
                return Vault.f2((RustBuffer.ByValue) obj);
            case 4:
                return Vault.Z2((Long) obj);
            case 5:
                return Vault.h7((Unit) obj);
            case 6:
                return Vault.Y0((Long) obj);
            case 7:
                return Vault.Z5((RustBuffer.ByValue) obj);
            case 8:
                return Vault.a((RustBuffer.ByValue) obj);
            case 9:
                return Vault.x((Long) obj);
            case 10:
                return Vault.F7((Unit) obj);
            case 11:
                return Vault.O((Long) obj);
            case 12:
                return Vault.o6((Unit) obj);
            case 13:
                return Vault.j7((Long) obj);
            case 14:
                return Vault.g7((Unit) obj);
            case 15:
                return Vault.Q3((Long) obj);
            case 16:
                return Vault.f5((RustBuffer.ByValue) obj);
            case 17:
                return Vault.I1((Long) obj);
            case 18:
                return Vault.R((Unit) obj);
            case 19:
                return Vault.y1((Long) obj);
            case 20:
                return Vault.D5((Unit) obj);
            case 21:
                return Vault.q7((Long) obj);
            case 22:
                // Only a Byte is accepted here. A Long throws ClassCastException even when its
                // value would fit in a byte.
                return Vault.u4((Byte) obj);
            case 23:
                return Vault.c6((Long) obj);
            case 24:
                return Vault.s((Long) obj);
            case 25:
                return Vault.t1((Unit) obj);
            case 26:
                return Vault.n((Long) obj);
            case 27:
                return Vault.r6((RustBuffer.ByValue) obj);
            case 28:
                return Vault.U0((Long) obj);
            // Kind 29 and any other unlisted value call Vault.s1, which needs a Unit argument.
            default:
                return Vault.s1((Unit) obj);
        }
    }
}
