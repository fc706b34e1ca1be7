/*
 * Reads JSON arrays into Collection types and writes any Iterable as a list of JSON values.
 * newCollection picks a concrete container for the requested type. read fills that container with
 * elements converted to the first type argument. write converts each element through
 * JsonSerializer.
 */
package app.json.codec;

import lib.common.json.util.TypeUtil;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * Collection类型处理的转换器
 * */
public final class CollectionConverter implements ReadConverter, WriteConverter{

	/**
	 * Takes the first listed implementation that the requested type can hold: List gives
	 * ArrayList, Set gives HashSet and SortedSet gives TreeSet. An unmatched class is created with
	 * its no-argument constructor, and any failure there becomes an IllegalArgumentException.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Collection<Object> newCollection(Class<?> type, Type genericType) {
        Collection<Object> result;
        
        // AbstractCollection and Collection are checked first because they are also supertypes of HashSet and would
        // otherwise get a HashSet.
        if (type == AbstractCollection.class || type == Collection.class) {
            result = new ArrayList<Object>();
        } else if (type.isAssignableFrom(HashSet.class)) {
            result = new HashSet<Object>();
        } else if (type.isAssignableFrom(LinkedHashSet.class)) {
        	result = new LinkedHashSet<Object>();
        } else if (type.isAssignableFrom(TreeSet.class)) {
        	result = new TreeSet<Object>();
        } else if (type.isAssignableFrom(ArrayList.class)) {
            result = new ArrayList<Object>();
        } else if (type.isAssignableFrom(EnumSet.class)) {
            Type itemType;
            
            // EnumSet.noneOf needs the element class, which is taken from the first type argument.
            if (genericType instanceof ParameterizedType) {
                itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }
            
            result = EnumSet.noneOf((Class<Enum>) itemType);
        } else {
        	try {
        		result = (Collection<Object>) type.newInstance();
        	}catch (Exception e) {
				throw new IllegalArgumentException("create instane error, class " + type.getName());
			}
        }
        return result;
    }
	
	@Override
	public final boolean supports(Class<?> type) {
		return Collection.class.isAssignableFrom(type);
	}

	@Override
	public final Object read(Object object, Type genericType) {
		if(!object.getClass().equals(JSONArray.class)){
			return null;
		}
		Class<?> type = TypeUtil.getRawClass(genericType);
		JSONArray array = (JSONArray) object;
		Collection<Object> objectList = newCollection(type, genericType);
		// Raw targets such as List.class throw. List<Integer> with [1,2], for example, gives an
		// ArrayList whose elements are each converted to Integer.
		if(genericType instanceof ParameterizedType) {
			ParameterizedType pType = (ParameterizedType)genericType;
			Type args = pType.getActualTypeArguments()[0];
			for(int i = 0; i < array.length(); i++){
				Object value = JsonDeserializer.convert(array.opt(i), args);
				objectList.add(value);
			}
		}else {
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}
		return objectList;
	}

	@Override
	public final Object write(Object object) {
		// Accepts any Iterable, although supports only matches Collection types. Null elements
		// become nulls in the list through toJsonValue.
		Iterable<?> sourceArray = (Iterable<?>) object;
		List<Object> list = new ArrayList<Object>();
		
		for (Object source : sourceArray) {
			list.add(JsonSerializer.toJsonValue(source));
		}
		return list;
	}

}
