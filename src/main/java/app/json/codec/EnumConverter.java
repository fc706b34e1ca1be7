/*
 * Converter that reads enum constants from JSON strings by exact name and writes them back as
 * their name. Input that is not a string, or a name that does not match, reads as null instead of
 * throwing.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import java.lang.reflect.Type;

/**
 * Enum类型处理的转换器，按枚举的名称读写
 * */
public final class EnumConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		return Enum.class.isAssignableFrom(type);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public final Object read(Object object, Type genericType) {
		if(!(object instanceof String)) {
			return null;
		}
		Class<?> type = TypeUtil.getRawClass(genericType);
		// A constant with a body is a subclass of its enum.
		if(!type.isEnum()) {
			// After this step, type is the declaring enum, so valueOf searches the right constant
			// set.
			type = type.getSuperclass();
		}
		try {
			// valueOf is case-sensitive, so "red" does not match RED; the resulting
			// IllegalArgumentException is turned into null.
			return Enum.valueOf((Class<Enum>) type, (String) object);
		}catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public final Object write(Object object) {
		// The cast holds because supports admits only enum types; the name is the exact string
		// that read accepts.
		return ((Enum<?>) object).name();
	}
}
