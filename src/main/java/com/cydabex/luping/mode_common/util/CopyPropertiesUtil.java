/*
 * Copies property values between two objects by reflection, pairing each source method whose name
 * contains get with a target method named set plus the same suffix. The two filtering variants
 * differ only in how they check names: one skips an exclude list, the other copies only an include
 * list. Both skip null values and empty collections, so the target keeps its old value there.
 */
package com.cydabex.luping.mode_common.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 通过get/set方法反射复制对象的属性值。
 */
public class CopyPropertiesUtil {

	/**
	 * 复制source属性值到target里，忽略source为空的属性
	 *
	 * @param source
	 * @param target
	 * @throws Exception
	 */
	public static void copyProperties(Object source, Object target)
			throws Exception {
		copyPropertiesExclude(source, target, null);
	}

	/**
	 * 复制source属性值到target里，忽略source为空的属性
	 *
	 * @param source
	 * @param target
	 * @param excludsArray
	 *            排除属性列表
	 * @throws Exception
	 */
	public static void copyPropertiesExclude(Object source, Object target,
			String[] excludsArray) throws Exception {
		List<String> excludesList = null;
		if (excludsArray != null && excludsArray.length > 0) {
			excludesList = Arrays.asList(excludsArray); // 构造列表对象
		}

		// getDeclaredMethods sees only methods declared on the class itself, not inherited getters
		// or setters.
		Method[] sourceMethods = source.getClass().getDeclaredMethods();
		Method[] targetMethods = target.getClass().getDeclaredMethods();
		for (int i = 0; i < sourceMethods.length; i++) {
			Method sourceMethod = sourceMethods[i];
			String srcMethodName = sourceMethod.getName();

			if (srcMethodName.contains("get")) { // 只处理含get的方法

				// Any name containing getId is skipped, so getIdNumber is skipped as well as
				// getId.
				if (srcMethodName.contains("getId")) {
					continue;
				}

				// 排除列表检测
				if (excludesList != null
						&& excludesList.contains(srcMethodName.substring(3)
								.toLowerCase())) {
					continue;
				}

				Method targetMethod = findMethodByName(targetMethods,
						"set" + srcMethodName.substring(3));

				if (targetMethod != null) {
					Object obj = sourceMethod.invoke(source);

					if (obj != null
							&& (!(obj instanceof Collection) || ((Collection<?>) obj)
									.size() > 0)) {
						targetMethod.invoke(target, obj);
					}
				}
			}
		}

	}

	/**
	 * 复制source属性值到target里，忽略source为空的属性
	 *
	 * @param source
	 * @param target
	 * @param includsArray
	 *            包含属性列表
	 * @throws Exception
	 */
	public static void copyPropertiesInclude(Object source, Object target,
			String[] includsArray) throws Exception {
		List<String> includsList = null;
		if (includsArray != null && includsArray.length > 0) {
			includsList = Arrays.asList(includsArray); // 构造列表对象
		} else {
			// A null or empty include array copies nothing.
			return;
		}
		Method[] sourceMethods = source.getClass().getDeclaredMethods();
		Method[] targetMethods = target.getClass().getDeclaredMethods();
		for (int i = 0; i < sourceMethods.length; i++) {
			Method sourceMethod = sourceMethods[i];
			String srcMethodName = sourceMethod.getName();

			if (srcMethodName.contains("get")) { // 只处理含get的方法
				String str = srcMethodName.substring(3); // 去除get,得到属性名
				// Only the first letter is lowercased here, so getUserName matches the include
				// entry userName, unlike the exclude check.
				String str1 = str.substring(0, 1).toLowerCase(); // 第一个字母转成小写
				str = str1 + str.substring(1); // 转换后的属性名

				// 包含列表检测
				if (includsList.contains(str)) {
					Method targetMethod = findMethodByName(targetMethods, "set"
							+ srcMethodName.substring(3));
					if (targetMethod != null) {
						Object obj = sourceMethod.invoke(source);

						if (obj != null
								&& (!(obj instanceof Collection) || ((Collection<?>) obj)
										.size() > 0)) {
							targetMethod.invoke(target, obj);
						}
					}
				}
			}
		}

	}

	/**
	 * 根据方法名称从方法数组里找方法对象
	 *
	 * @param targetMethods
	 * @param name
	 * @return
	 */
	public static Method findMethodByName(Method[] targetMethods, String name) {
		// Matches by name alone and returns the first method found. Parameter types are not
		// checked, so a setter whose type does not fit makes invoke throw, and that exception
		// reaches the caller.
		for (int i = 0; i < targetMethods.length; i++) {
			if (targetMethods[i].getName().equals(name)) {
				return targetMethods[i];
			}
		}
		return null;
	}

}
