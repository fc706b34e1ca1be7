/*
 * Maps plain objects to and from JSON objects by reflecting over declared instance fields, from
 * the concrete class up through its superclasses. Reading builds the bean with its no-argument
 * constructor and fills the fields named as keys. Writing gathers non-null field values into a
 * sorted map. Failures are rethrown unchanged through rethrow.
 */
package app.json.codec;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * javabean的转换类
 * */
public final class BeanConverter implements ReadConverter, WriteConverter {

	@Override
	public final boolean supports(Class<?> type) {
		// Accepts every type, so it is registered last in both converter lists and acts as the
		// fallback.
		return true;
	}

	@Override
	public final Object read(Object object, Type genericType) {
	    if(!object.getClass().equals(JSONObject.class)){
	        return null;
        }
		JSONObject obj = (JSONObject) object;
		Class<?> cls = (Class<?>) genericType;
		
		Object javaBean = null;
		try {
			javaBean = cls.newInstance();		
			do{			
				Field[] fields = cls.getDeclaredFields();
				if(fields != null && fields.length > 0){
					for(Field f : fields){
						if(Modifier.isStatic(f.getModifiers())){
							continue;
						}
						String name = f.getName();
	                    // A key missing from the JSON leaves the constructor's value in place. A
	                    // key that matches same-named fields in a class and its superclass sets
	                    // both.
	                    Type type = f.getGenericType();
	                    //jsonObject包含有对应的value
	                    if(obj.has(name)){
	                        f.setAccessible(true);
	                        Object itemObj = obj.opt(name);
	                        Object src = JsonDeserializer.convert(itemObj, type);
	                        f.set(javaBean, src);
	                    }
					}
				}
				if(cls.equals(Object.class)){
					break;
				}else{
					cls = cls.getSuperclass();
				}
			} while(true);
		} catch (Throwable e) {
			throw rethrow(e);
		}		
		return javaBean;
	}

	@Override
	public final Object write(Object object) {
		try {
			Map<String, Object> map = new TreeMap<String, Object>();
			Class<?> cls = object.getClass();
			
			do{	
				Field[] fields = cls.getDeclaredFields();
				if(cls.equals(Object.class)){
					break;
				}
				if(fields != null && fields.length > 0){
					for(Field f : fields){
						if(f == null || Modifier.isStatic(f.getModifiers())){
							continue;
						}
						String name = f.getName();
						boolean isAsce = true;
						// Skips the hidden reference that an inner class keeps to its enclosing
						// instance.
						if("this$0".equals(name)) {
							continue;
						}
						Object fieldValue = null;
						if(!f.isAccessible()){
							isAsce = false;
							f.setAccessible(true);
						}
						fieldValue = f.get(object);
						// Null fields are left out of the map entirely instead of being written as
						// JSON null.
						if(fieldValue == null){
							continue;
						}
						if(!isAsce) {
							f.setAccessible(false);
						}
						fieldValue = JsonSerializer.toJsonValue(fieldValue);
						if(fieldValue != null){
							map.put(f.getName(), fieldValue);
						}					
					}
				}
				cls = cls.getSuperclass();
			} while(true);		
			return map;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * 不经包装地重新抛出任意异常
	 * */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so checked exceptions escape without wrapping. The
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
