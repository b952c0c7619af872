/*
 * Declares a generic interface over five parameter types and result R, extending BaseFunction<R>
 * with no members.
 */
package unnamed

interface FiveParamFunction<P1, P2, P3, P4, P5, R> : BaseFunction<R> {
}
