/*
 * Converts between Java arrays and JSON arrays. Reading fills a typed array from a JSONArray and
 * writing turns any array into a list of JSON values. Each element goes back through
 * JsonDeserializer.convert or JsonSerializer.toJsonValue, so nested elements use the full
 * converter chain.
 */
package app.json.codec;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 对Array类型处理的转换器
 * */
public final class ArrayConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		return type.isArray();
	}

	@Override
	public final Object read(Object object, Type genericType) {
		// Anything other than a JSONArray yields null, which lets JsonDeserializer try the next
		// reader.
		if(!object.getClass().equals(JSONArray.class)){
			return null;
		}
		JSONArray array = (JSONArray) object;
		if(genericType instanceof GenericArrayType) {
			throw new IllegalArgumentException("Does not support generic array!");
		}else {
			// Only a plain Class gets here. The length comes from array.length(), and each element is
			// converted to the component type through the full reader chain.
			Class<?> compType = ((Class<?>)genericType).getComponentType();
			Object objectArr = Array.newInstance(compType, array.length());
			int i = 0;
			int size = Array.getLength(objectArr);
			while(i < size){
				Object sObj = JsonDeserializer.convert(array.opt(i), compType);
				Array.set(objectArr, i++, sObj);
			}
			return objectArr;
		}
	}

	@Override
	public final Object write(Object object) {
		// Array.getLength and Array.get also handle primitive arrays; an int[3], for example,
		// gives three boxed Integers to toJsonValue.
		int length = Array.getLength(object);
		List<Object> list = new ArrayList<Object>();
		for(int i = 0; i < length; i++){
			Object obj = Array.get(object, i);
			list.add(JsonSerializer.toJsonValue(obj));
		}
		return list;
	}
}
