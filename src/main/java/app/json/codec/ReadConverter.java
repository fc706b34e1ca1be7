package app.json.codec;

import java.lang.reflect.Type;

/**
 * Json读取转换器
 * */
public interface ReadConverter {

	/**
	 * 是否支持转换为该类型
	 * */
	boolean supports(Class<?> type);

	/**
	 * 把Json的值转换为指定类型的对象，不能处理时返回null
	 * */
	Object read(Object object, Type genericType);
}
