/*
 * Turns JSON text or parsed org.json values into Java objects. convert asks each registered
 * ReadConverter, in order, whether it supports the target's raw class, and the first non-null
 * result wins. parse detects arrays and objects by their brackets and passes any other text on as
 * a plain string.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json的反序列化处理器
 * */
public final class JsonDeserializer {

	/**转换器集合*/
	public static List<ReadConverter> readers = new ArrayList<ReadConverter>();
	
	static {
		// Order matters here. SetConverter comes before CollectionConverter, so Set targets become
		// HashSets, and BeanConverter, which accepts every type, comes last.
		readers.add(new PrimitiveConverter());
		readers.add(new NumberConverter());
		readers.add(new BooleanConverter());
		readers.add(new EnumConverter());
		readers.add(new SetConverter());
		readers.add(new CollectionConverter());	
		readers.add(new ArrayConverter());
		readers.add(new BeanConverter());
	}
	
    @SuppressWarnings("unchecked")
    public static final <T> T convert(Object object, Type genericType) {

        for (ReadConverter reader : readers) {
            if (reader.supports(TypeUtil.getRawClass(genericType))) {
                Object result = reader.read(object, genericType);
                if (result != null) {
                    return (T) result;
                }
            }
        }

        // Returns null when no converter supports the type or every supporting converter returned
        // null.
        return null;
    }
	
    /**
     * 解析Json文本为指定类型的对象
     * */
	public static final Object parse(String json, Type genericType) throws JSONException {
		if (json == null || json.length() == 0) {
			return null;
		}
		
		// Length is checked before trimming, so whitespace-only text reaches convert as an empty
		// string.
		json = json.trim();
		Object jsonObj = null;
		if(json.startsWith("[") && json.endsWith("]")) {
		    jsonObj = new JSONArray(json);
		}else if(json.startsWith("{") && json.endsWith("}")) {
		    jsonObj = new JSONObject(json);
		}else{
		    return convert(json, genericType);
        }
		
		return convert(jsonObj, genericType);
	}
}
