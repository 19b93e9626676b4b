/*
 * A KClass that keeps only the Java class. Every reflective property and isInstance call the
 * helper a(), which throws KotlinReflectionNotSupportedError. Only jClass, equals, hashCode and
 * toString work without throwing.
 */
package kotlin.jvm.internal

import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility
import kotlin.jvm.KotlinReflectionNotSupportedError

class d(jClass: Class<*>) : ClassBasedDeclarationContainer, KClass<Any> {
    private val a: Class<*> = jClass

    override val jClass: Class<*>
        get() = a

    override val simpleName: String?
        get() = a()

    override val qualifiedName: String?
        get() = a()

    override val members: Collection<KCallable<*>>
        get() = a()

    override val constructors: Collection<KFunction<Any>>
        get() = a()

    override val nestedClasses: Collection<KClass<*>>
        get() = a()

    override val annotations: List<Annotation>
        get() = a()

    /**
     * Even instance checks throw rather than answer.
     */
    override fun isInstance(value: Any?): Boolean = a()

    override val visibility: KVisibility?
        get() = a()

    override val objectInstance: Any?
        get() = a()

    override val isFinal: Boolean
        get() = a()

    override val isOpen: Boolean
        get() = a()

    override val isAbstract: Boolean
        get() = a()

    override val isSealed: Boolean
        get() = a()

    override val isData: Boolean
        get() = a()

    override val isInner: Boolean
        get() = a()

    override val isCompanion: Boolean
        get() = a()

    override val isFun: Boolean
        get() = a()

    override val isValue: Boolean
        get() = a()

    override val typeParameters: List<KTypeParameter>
        get() = a()

    override val supertypes: List<KType>
        get() = a()

    override val sealedSubclasses: List<KClass<out Any>>
        get() = a()

    /**
     * Returning Nothing lets one throwing helper satisfy every property type above, from Boolean
     * to List<KType>.
     */
    private fun a(): Nothing {
        throw KotlinReflectionNotSupportedError()
    }

    /**
     * javaObjectType maps a primitive class to its wrapper, so instances made for the primitive
     * int class and for java.lang.Integer compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both key on javaObjectType, so they stay consistent.
        return other is d && this.javaObjectType == other.javaObjectType
    }

    override fun hashCode(): Int {
        return this.javaObjectType.hashCode()
    }

    /**
     * Reads jClass rather than throwing, so logging an instance is safe even without reflection.
     */
    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
