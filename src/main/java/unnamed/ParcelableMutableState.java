/*
 * Snapshot-backed mutable value that can also be written to a Parcel. It keeps a chain of m42
 * records starting at state and reads the current value through g42.s. setValue skips the write
 * when the policy judges the old and new values equivalent. b resolves two competing changes by
 * keeping the current record only if the policy accepts it against the applied one. writeToParcel
 * stores the value followed by code 0, 1 or 2 for one of three recognized policies.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends h62 implements Parcelable, l42 {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new vh1((byte) 0);
    public final n42 policy;
    public m42 state;

    public ParcelableMutableState(Object value, n42 policy) {
        this.policy = policy;
        a42 snapshot = g42.h();
        // The first record is stamped with snapshot.g(). Outside a zi0 snapshot, a second record
        // stamped 1 and holding the same value is chained behind it.
        m42 record = new m42(snapshot.g(), value);
        if (!(snapshot instanceof zi0)) {
            record.b = new m42(1L, value);
        }
        this.state = record;
    }

    @Override
    public final i62 a() {
        return this.state;
    }

    @Override
    public final i62 b(i62 previous, i62 current, i62 applied) {
        // Returns null when the policy treats the current and applied values as different.
        if (this.policy.c(((m42) current).c, ((m42) applied).c)) {
            return current;
        }
        return null;
    }

    @Override
    public final void d(i62 value) {
        this.state = (m42) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final n42 e() {
        return this.policy;
    }

    @Override
    public final Object getValue() {
        return ((m42) g42.s(this.state, this)).c;
    }

    @Override
    public final void setValue(Object value) {
        m42 current = (m42) g42.f(this.state);
        // An equivalent value returns before locking, so no record is written and g42.l is not
        // called.
        if (this.policy.c(current.c, value)) {
            return;
        }
        m42 record = this.state;
        a42 snapshot;
        // The record is located and written while holding g42.c, so concurrent setters do not
        // interleave on the chain. g42.l runs after the lock is released.
        synchronized (g42.c) {
            snapshot = g42.h();
            ((m42) g42.n(record, this, snapshot, current)).c = value;
        }
        g42.l(snapshot, this);
    }

    @Override
    public final String toString() {
        Object value = ((m42) g42.f(this.state)).c;
        return "MutableState(value=" + value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(getValue());
        int policyCode;
        if (this.policy.equals(c4.f0)) {
            policyCode = 0;
        } else if (this.policy.equals(qb1.u)) {
            policyCode = 1;
        } else {
            if (!this.policy.equals(qb1.l)) {
                // For any other policy, c.r is called and the method returns before a policy code
                // is written.
                c.r("Only known types of MutableState's SnapshotMutationPolicy are supported");
                return;
            }
            policyCode = 2;
        }
        parcel.writeInt(policyCode);
    }
}
