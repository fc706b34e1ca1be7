package app.json.codec;

/**
 * Json写入转换器
 * */
public interface WriteConverter {

	/**
	 * 是否支持写入该类型
	 * */
	boolean supports(Class<?> type);

	/**
	 * 把对象转换为Json的值（简单类型、List或Map），不能处理时返回null
	 * */
	Object write(Object object);
}
