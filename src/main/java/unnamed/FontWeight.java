/*
 * A font weight value with a range check of 1 to 1000. It is ordered, compared and hashed only by
 * its integer weight. The static block builds the nine weights 100 to 900 once and exposes some of
 * them under both numeric and descriptive names, so Normal and W400 are the same instance.
 */
package unnamed;

import java.util.List;

public final class FontWeight implements Comparable {
    public static final FontWeight W400;
    public static final FontWeight W500;
    public static final FontWeight W600;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Bold;
    /**
     * Holds all nine weights, 100 through 900, in ascending order.
     */
    public static final List AllWeights;
    public final int weight;

    static {
        FontWeight w100 = new FontWeight(100);
        FontWeight w200 = new FontWeight(200);
        FontWeight w300 = new FontWeight(300);
        FontWeight w400 = new FontWeight(400);
        W400 = w400;
        FontWeight w500 = new FontWeight(500);
        W500 = w500;
        FontWeight w600 = new FontWeight(600);
        W600 = w600;
        FontWeight w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        Normal = w400;
        Medium = w500;
        SemiBold = w600;
        Bold = w700;
        AllWeights = LangUtils.listOf(w100, w200, w300, w400, w500, w600, w700, w800, w900);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The accepted range is 1 to 1000 inclusive. 1000 passes, while 0 and 1001 go to
        // throwIllegalArgument with the value in the message.
        if (1 <= weight && weight < 1001) {
            return;
        }
        PreconditionHelper.throwIllegalArgument("Font weight can be in range [1, 1000]. Current value: " + weight);
    }

    public final int compareWeight(FontWeight fontWeight) {
        return LangUtils.compare(this.weight, fontWeight.weight);
    }

    @Override
    public final int compareTo(Object other) {
        // The cast means comparing with a non-FontWeight throws ClassCastException.
        return compareWeight((FontWeight) other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        // The hash is the weight itself, which matches equals comparing only weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat("FontWeight(weight=", this.weight, ")");
    }
}
