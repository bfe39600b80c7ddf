/*
 * Value record pairing a package name with an insertion-ordered set of fingerprints; equals,
 * hashCode and toString all use both fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class PrivilegedApp {
    public final String packageName;
    public final LinkedHashSet fingerprints;

    public PrivilegedApp(String str, LinkedHashSet linkedHashSet) {
        this.packageName = str;
        this.fingerprints = linkedHashSet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivilegedApp)) {
            return false;
        }
        PrivilegedApp privilegedApp = (PrivilegedApp) obj;
        // Set equality ignores insertion order, so the same fingerprints in a different order
        // still compare equal; a null packageName throws NullPointerException.
        return this.packageName.equals(privilegedApp.packageName) && this.fingerprints.equals(privilegedApp.fingerprints);
    }

    public final int hashCode() {
        // Example: a package hash of 2 and a set hash of 5 give 2*31+5 = 67.
        int hash = this.packageName.hashCode() * 31;
        return this.fingerprints.hashCode() + hash;
    }

    public final String toString() {
        String str = this.packageName;
        LinkedHashSet linkedHashSet = this.fingerprints;
        StringBuilder sb = new StringBuilder();
        sb.append("PrivilegedApp(packageName=");
        sb.append(str);
        sb.append(", fingerprints=");
        sb.append(linkedHashSet);
        sb.append(")");
        return sb.toString();
    }
}
