// Adapter for R8's name of kotlin.Function, the type every function value has: the same type.
package c4

typealias b_2 = Function<*>
