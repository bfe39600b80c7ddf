/*
 * Immutable description of a switch that creates and updates a ye2 node. g builds a fresh node
 * from all six fields. h pushes the fields into an existing node, calling v41.H only when checked
 * differs from the node's Q. equals and hashCode cover every field, so two descriptions with the
 * same values compare equal.
 */
package unnamed;

final class SwitchElement extends o61 {
    public final boolean checked;
    public final d81 interactionSource;
    public final boolean enabled;
    public final boolean hasIcon;
    public final qs1 colors;
    public final dh0 onCheckedChange;

    public SwitchElement(boolean checked, d81 interactionSource, boolean enabled, boolean hasIcon, qs1 colors, dh0 onCheckedChange) {
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.hasIcon = hasIcon;
        this.colors = colors;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Requires an exact class match rather than instanceof. interactionSource may be null and
        // is compared through zp.g, while onCheckedChange must be the very same instance.
        if (other == null || SwitchElement.class != other.getClass()) return false;
        SwitchElement element = (SwitchElement) other;
        return checked == element.checked
                && zp.g(interactionSource, element.interactionSource)
                && enabled == element.enabled
                && hasIcon == element.hasIcon
                && colors.equals(element.colors)
                && onCheckedChange == element.onCheckedChange;
    }

    @Override
    public final i61 g() {
        qs1 colors = this.colors;
        dh0 onCheckedChange = this.onCheckedChange;
        boolean checked = this.checked;
        d81 interactionSource = this.interactionSource;
        boolean enabled = this.enabled;
        boolean hasIcon = this.hasIcon;
        return new ye2(checked, interactionSource, enabled, hasIcon, colors, onCheckedChange);
    }

    @Override
    public final void h(i61 node) {
        ye2 switchNode = (ye2) node;
        // The comparison must happen before Q is overwritten, or a change would never be detected.
        boolean checkedChanged = switchNode.Q != checked;
        switchNode.Q = checked;
        if (checkedChanged) {
            v41.H(switchNode);
        }
        switchNode.R = onCheckedChange;
        id1 lastState = switchNode.S;
        // Nulls fill two of g1's parameters, and the node's current S is passed back in as the
        // last argument.
        switchNode.g1(interactionSource, null, enabled, hasIcon, null, colors, lastState);
    }

    @Override
    public final int hashCode() {
        // Folds checked, interactionSource (0 when null), enabled, hasIcon, colors.a and
        // onCheckedChange in that order. The 961 equals 31 times 31.
        int result = Boolean.hashCode(checked) * 31;
        d81 interactionSource = this.interactionSource;
        int interactionSourceHash = interactionSource != null ? interactionSource.hashCode() : 0;
        return onCheckedChange.hashCode() + e5.b(
                colors.a,
                ud2.b(ud2.b((result + interactionSourceHash) * 961, 31, enabled), 31, hasIcon),
                31);
    }
}
