/*
 * Wraps an animation spec but supplies its own fixed start and end values. convert and isSameValue
 * are answered by the delegate unchanged, while getStartValue and getEndValue return the values
 * stored here.
 */
package unnamed;

public final class DelegatingAnimationSpec implements AnimationSpecBase {
    public final AnimationSpecBase delegate;
    public final Object startValue;
    public final Object endValue;

    public DelegatingAnimationSpec(AnimationSpecBase delegate, Object startValue, Object endValue) {
        this.delegate = delegate;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final AnimVector convert(AnimVector vector, VectorConverterSpec converter) {
        return this.delegate.convert(vector, converter);
    }

    @Override
    public final Object getStartValue() {
        return this.startValue;
    }

    @Override
    public final boolean isSameValue(Object first, Object second) {
        return this.delegate.isSameValue(first, second);
    }

    @Override
    public final Object getEndValue() {
        return this.endValue;
    }
}
