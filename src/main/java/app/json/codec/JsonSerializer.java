/*
 * Turns Java objects into JSON text. toJsonValue runs the object through the WriteConverters in
 * order and produces simple values, lists or maps. toJson then wraps that result in org.json to
 * render it.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Json序列化的工具类
 * */
public final class JsonSerializer {

	/**json写入转换器集合*/
	private static List<WriteConverter> writers = new ArrayList<WriteConverter>();
	
	static {
		// There is no SetConverter here, so sets are written by CollectionConverter, and
		// BeanConverter, placed last, accepts any class.
		writers.add(new PrimitiveConverter());
		writers.add(new NumberConverter());
		writers.add(new BooleanConverter());
		writers.add(new EnumConverter());
		writers.add(new CollectionConverter());
		writers.add(new ArrayConverter());
		writers.add(new BeanConverter());
	}
	
	/**
	 * 对象转换为Json字符串
	 *
	 * @param object 待序列化的对象
	 * @return 序列化后的字符串
	 * */
	public static String toJson(Object object) {
		if(object == null) {
			return null;
		}
		
		Object result = toJsonValue(object);

		// A simple result is quoted as a string, so abc becomes "abc". Lists from the collection
		// and array writers become a JSONArray, and bean maps become a JSONObject.
		if (TypeUtil.isSimpleType(result.getClass())) {
			return JSONObject.quote(result.toString());
		} else if (Collection.class.isAssignableFrom(result.getClass())) {
            return new JSONArray((List<?>) result).toString();
		}else if(Map.class.isAssignableFrom(result.getClass())) {
            return new JSONObject((Map<?, ?>) result).toString();
        }
		
		throw new IllegalArgumentException("Unsupported Class : " + result.getClass());
	}

	/**
	 * 对象转换为Json类型的对象
	 * */
	public static Object toJsonValue(Object object) {
		if(object == null) {
			return null;
		}
		
		Object result;
		for (WriteConverter writer : writers) {
			if (writer.supports(object.getClass())) {
				result = writer.write(object);
				if (result != null) {
					return result;
				}
			}
		}

		// Reached only when every writer that supported the class returned null.
		throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
	}
}
