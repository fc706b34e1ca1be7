/*
 * Reads a JSON array into a HashSet for any Set target. Each element is converted to the set's
 * first type argument, or to Object when the type is raw.
 */
package app.json.codec;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Set类型处理的转换器
 * */
public final class SetConverter implements ReadConverter {

    @Override
    public final boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public final Object read(Object object, Type genericType) {
        if(!object.getClass().equals(JSONArray.class)){
            return null;
        }
        JSONArray array = (JSONArray) object;
        // A HashSet loses the array's order, and equal converted elements collapse into one.
        Collection<Object> objectList = new HashSet<Object>();

        Type args = genericType instanceof ParameterizedType ?
                ((ParameterizedType)genericType).getActualTypeArguments()[0]: Object.class;
        for(int i = 0; i < array.length(); i++){
            Object value = JsonDeserializer.convert(array.opt(i), args);
            objectList.add(value);
        }
        return objectList;
    }
}
