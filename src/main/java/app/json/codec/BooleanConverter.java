/*
 * Converter for Boolean values. It reads a JSON boolean directly, or a string that, after
 * trimming, equals "true" or "false" in any case. Anything else, numbers included, becomes null.
 * Writing returns the value unchanged.
 */
package app.json.codec;

import java.lang.reflect.Type;

/**
 * Boolean类型处理的转换器
 * */
public final class BooleanConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		// Matches only the boxed Boolean class; boolean.class is not equal to it, so primitive
		// fields are not claimed.
		return Boolean.class.equals(type);
	}

	@Override
	public final Object read(Object object, Type genericType) {
		return toBoolean(object);
	}

	@Override
	public final Object write(Object object) {
		return object;
	}

	/**
	 * Json的布尔值或"true"/"false"文本转换为Boolean，其他值返回null
	 * */
	static Boolean toBoolean(Object object) {
		if(object instanceof Boolean) {
			return (Boolean) object;
		}
		if(object instanceof String) {
			// Trimming first lets " TRUE " read as true, while "1" or "yes" falls through to null.
			String text = ((String) object).trim();
			if("true".equalsIgnoreCase(text)) {
				return Boolean.TRUE;
			}else if("false".equalsIgnoreCase(text)) {
				return Boolean.FALSE;
			}
		}
		return null;
	}
}
