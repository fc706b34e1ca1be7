package lib.common.json.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Json 转换用到的类型工具
 */
public final class TypeUtil {

    private TypeUtil() {}

    /**
     * The class behind a generic type: List&lt;String&gt; gives List, String[] written as T[]
     * gives the array class of T's bound, a type variable or wildcard gives its first upper bound.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Class<?> component = getRawClass(((GenericArrayType) type).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        } else if (type instanceof TypeVariable) {
            return getRawClass(((TypeVariable<?>) type).getBounds()[0]);
        } else if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /**
     * 是否为可直接写成 Json 值的简单类型：基本类型及其包装类、字符串
     */
    public static boolean isSimpleType(Class<?> clazz) {
        return clazz.isPrimitive()
                || CharSequence.class.isAssignableFrom(clazz)
                || Number.class.isAssignableFrom(clazz)
                || Boolean.class == clazz
                || Character.class == clazz;
    }
}
