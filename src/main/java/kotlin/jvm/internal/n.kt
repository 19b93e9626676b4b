/*
 * Declaration container tied to a Java class and a module name. Reading members throws
 * KotlinReflectionNotSupportedError.
 */
package kotlin.jvm.internal

import kotlin.reflect.KCallable

@SinceKotlin("1.1")
class n(jClass: Class<*>, moduleName: String) : ClassBasedDeclarationContainer {
    private val a: Class<*> = jClass
    private val b: String = moduleName

    override val jClass: Class<*>
        get() = a

    override val members: Collection<KCallable<*>>
        get() = throw kotlin.jvm.KotlinReflectionNotSupportedError()

    /**
     * Equality and hash use jClass only, so instances with the same class but different module
     * names are equal.
     */
    override fun equals(other: Any?): Boolean = other is n && jClass == other.jClass

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
