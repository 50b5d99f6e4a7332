/*
 * Wraps a java.lang.reflect.Type so that wrappers compare, hash and print by that type. The
 * companion's wrap chooses a subclass by the kind of Type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectTypeWrapper : TypeAdapterFactory {

    abstract val javaType: Type

    override fun getAdapter(typeInfo: TypeInfo): TypeAdapter? {
        return super.getAdapter(typeInfo)
    }

    /**
     * The subclass is ignored, so two different wrapper subclasses holding equal types are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ReflectTypeWrapper && javaType == other.javaType

    override fun hashCode(): Int = javaType.hashCode()

    override fun toString(): String = "${javaClass.name}: $javaType"

    companion object {
        /**
         * 根据 [Type] 创建对应的类型包装器
         */
        fun wrap(type: Type): ReflectTypeWrapper = when {
            // Primitives are checked first, then generic or Class arrays, then wildcards. Any
            // other type, such as a parameterized type, gets ClassTypeWrapper.
            type is Class<*> && type.isPrimitive -> PrimitiveTypeWrapper(type)
            type is GenericArrayType || (type is Class<*> && type.isArray) -> GenericArrayTypeWrapper(type)
            type is WildcardType -> WildcardTypeWrapper(type)
            else -> ClassTypeWrapper(type)
        }
    }
}
