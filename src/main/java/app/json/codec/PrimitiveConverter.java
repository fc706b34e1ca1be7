/*
 * Reads JSON values into primitive types, String and Character, and writes a Character as a
 * one-letter string. read maps null and JSONObject.NULL to null, then takes the text, the first
 * character, a boolean from BooleanConverter, or a number from NumberConverter.toNumber.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * 基本类型、字符和字符串处理的转换器
 * */
public final class PrimitiveConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		return type.isPrimitive() || String.class.equals(type) || Character.class.equals(type);
	}

	@Override
	public final Object read(Object object, Type genericType) {
		if(object == null || JSONObject.NULL.equals(object)) {
			return null;
		}
		Class<?> type = TypeUtil.getRawClass(genericType);
		if(String.class.equals(type)) {
			return object.toString();
		}else if(Character.class.equals(type) || char.class.equals(type)) {
			String text = object.toString();
			// Empty text gives null rather than a char, and "abc" gives 'a'.
			return text.length() > 0 ? text.charAt(0) : null;
		}else if(boolean.class.equals(type)) {
			return BooleanConverter.toBoolean(object);
		}
		// The remaining primitives, such as int or double, take the number path: "12" read as int
		// yields 12.
		return NumberConverter.toNumber(object, type);
	}

	@Override
	public final Object write(Object object) {
		// Boxed values never report isPrimitive(), so only String and Character get here.
		if(object instanceof Character) {
			return object.toString();
		}
		return object;
	}
}
