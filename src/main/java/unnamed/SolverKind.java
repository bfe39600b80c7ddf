/*
 * Two solver choices: Lsq2 with ordinal 0 and Impulse with ordinal 1.
 */
package unnamed;

public enum SolverKind {
    Lsq2,
    Impulse
}
