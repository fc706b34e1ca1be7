/*
 * Converts JSON numbers and numeric text into a requested numeric class, boxed or primitive, and
 * passes values through unchanged when writing. read resolves the raw class of the generic type
 * and hands off to toNumber, which PrimitiveConverter also calls for its primitive targets.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Number类型处理的转换器
 * */
public final class NumberConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		// Primitive classes such as int.class are not assignable to Number, so they fail here and
		// are left to PrimitiveConverter.
		return Number.class.isAssignableFrom(type);
	}

	@Override
	public final Object read(Object object, Type genericType) {
		return toNumber(object, TypeUtil.getRawClass(genericType));
	}

	@Override
	public final Object write(Object object) {
		return object;
	}

	/**
	 * 把Json的数字或数字文本转换为指定的数字类型（包装类或基本类型），不能转换时返回null
	 * */
	static Object toNumber(Object object, Class<?> type) {
		BigDecimal value;
		if(object instanceof BigDecimal) {
			value = (BigDecimal) object;
		}else if(object instanceof Number || object instanceof String) {
			try {
				// Parsing goes through BigDecimal after trimming: " 12 " gives 12, while "abc"
				// throws and yields null.
				value = new BigDecimal(object.toString().trim());
			}catch (NumberFormatException e) {
				return null;
			}
		}else {
			return null;
		}
		if(type == Integer.class || type == int.class) {
			// The narrowing calls cut off fractions and overflow bits without error: "3.9" gives
			// 3, and 3000000000 read as int wraps to a negative value.
			return value.intValue();
		}else if(type == Long.class || type == long.class) {
			return value.longValue();
		}else if(type == Double.class || type == double.class) {
			return value.doubleValue();
		}else if(type == Float.class || type == float.class) {
			return value.floatValue();
		}else if(type == Short.class || type == short.class) {
			return value.shortValue();
		}else if(type == Byte.class || type == byte.class) {
			return value.byteValue();
		}else if(type == BigInteger.class) {
			return value.toBigInteger();
		}else if(type == BigDecimal.class || type == Number.class) {
			return value;
		}
		// Any target class not listed above yields null.
		return null;
	}
}
