/*
 * Creates objects by reflection. createInstance tries public constructors in turn and takes the
 * first one whose arity equals the argument count and whose parameters each accept the matching
 * argument, comparing primitive parameters through their box type. When none fits and every
 * argument is null, it falls back to the no-arg constructor. createGenericInstance resolves a
 * class from a generic superclass's type argument and passes it on. Failures inside createInstance
 * are printed and give null.
 */
package com.garrolin.libbase.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

public class ReflectUtils {

    // 判断参数值是否与目标形参兼容
    private static boolean isArgumentCompatible(Class<?> paramType, Object paramValue) {
        // Null fits any reference parameter but never a primitive one.
        if (paramValue == null) return !paramType.isPrimitive();
        return isAssignable(paramType, paramValue.getClass());
    }

    private static boolean isAssignable(Class<?> paramType, Class<?> paramValueType) {
        // 处理基本类型与包装类型
        if (paramType.isPrimitive()) {
            // An int parameter accepts an Integer but not a Long, because no widening is applied.
            return toWrapperClass(paramType).isAssignableFrom(paramValueType);
        }
        return paramType.isAssignableFrom(paramValueType);
    }

    // 基本类型转包装类
    private static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == byte.class) return Byte.class;
        if (primitiveClass == short.class) return Short.class;
        if (primitiveClass == int.class) return Integer.class;
        if (primitiveClass == long.class) return Long.class;
        if (primitiveClass == float.class) return Float.class;
        if (primitiveClass == double.class) return Double.class;
        if (primitiveClass == boolean.class) return Boolean.class;
        if (primitiveClass == char.class) return Character.class;
        return primitiveClass;
    }

    @SuppressWarnings("unchecked")
    public static <T> T createInstance(Class<?> clazz, Object... paramList) {
        T result = null;
        try {
            // Only an explicit null array lands here. Calling with no varargs passes an empty
            // array, which a no-arg constructor matches in the search below.
            if (paramList == null) {
                result = (T) clazz.newInstance();
            } else {
                Constructor<?>[] constructors = clazz.getConstructors();
                Constructor<?> constructor = null;

                for (Constructor<?> item : constructors) {
                    Annotation[][] annotations = item.getParameterAnnotations();
                    // The length of the parameter-annotation array serves as the constructor's
                    // arity.
                    if (annotations.length != paramList.length) continue;

                    Class<?>[] parameterTypes = item.getParameterTypes();
                    boolean match = true;

                    // 逐个检查参数类型是否匹配
                    for (int i = 0; i < parameterTypes.length; i++) {
                        Class<?> paramType = parameterTypes[i];
                        Object paramValue = paramList[i];

                        if (!isArgumentCompatible(paramType, paramValue)) {
                            match = false;
                            break;
                        }
                    }

                    if (match) {
                        constructor = item;
                        break;
                    }
                }

                if (constructor != null) {
                    result = (T) constructor.newInstance(paramList);
                } else {
                    // This is the fallback when nothing matched. The exception thrown otherwise is
                    // caught below, so the caller just gets null.
                    if (!isEmptyParams(paramList)) {
                        throw new IllegalArgumentException("未找到符合的构造函数：" + describeParams(paramList));
                    } else {
                        result = (T) clazz.newInstance();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T createGenericInstance(Class<?> clazz, int index, Object... paramList) {
        ParameterizedType superClass = (ParameterizedType) clazz.getGenericSuperclass();
        // For example, class A extends Base<Foo, Bar> with index 1 gives Bar. These casts are
        // outside any try, so a non-parameterized superclass or a non-class type argument throws
        // ClassCastException to the caller.
        Class<?> t = (Class<?>) superClass.getActualTypeArguments()[index];
        return createInstance(t, paramList);
    }

    // 辅助方法：生成参数描述
    private static String describeParams(Object[] params) {
        if (params == null) return "params empty";
        StringBuilder sb = new StringBuilder();
        for (Object param : params) {
            // Each argument gets its own line, so (1, null) gives the lines ---java.lang.Integer
            // and ---null.
            sb.append("\n").append("---");
            if (param == null) sb.append("null");
            else sb.append(param.getClass().getName());
        }
        return sb.toString();
    }

    private static boolean isEmptyParams(Object[] paramList) {
        // True for an empty array or one holding only nulls.
        if (paramList == null) return true;
        else {
            for (Object o : paramList) {
                if (o != null) return false;
            }
            return true;
        }

    }
}
