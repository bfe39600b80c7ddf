/*
 * A three-argument callback; implementations here receive a slot or entry, a composer and a flags
 * value.
 */
package unnamed;

public interface ContentLambda2 extends FunctionBase {
    Object invoke(Object entry, Object composer, Object flags);
}
