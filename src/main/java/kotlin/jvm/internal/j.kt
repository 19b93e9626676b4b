/*
 * Lambda base class that carries its arity, is Serializable, and prints itself through
 * Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal

import java.io.Serializable

abstract class j<R> (override val arity: Int) : Serializable, FunctionBase<R> {

    override fun toString(): String = Reflection.renderLambdaToString(this)

}
