/*
 * Part of the Firebase Firestore stand-in: turns values into the shapes Firestore stores
 * (Long, Double, String, Boolean, ArrayList, HashMap, null; objects become maps of their
 * properties) and maps stored fields back onto a class, as the real client's mapper does.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class DataMapper {

    private DataMapper() {
    }

    // ---- writing ----

    /** A Map keeps its entries; any other object becomes the map of its properties. */
    static Map<String, Object> toStoredMap(Object source) {
        HashMap<String, Object> result = new HashMap<>();
        if (source instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
                // Keys of any type are turned into strings here; the real Firestore mapper refuses
                // a map whose keys are not strings.
                result.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return result;
        }
        Class<?> type = source.getClass();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                try {
                    result.put(propertyName(field.getAnnotation(PropertyName.class), field.getName()), toStored(field.get(source)));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        for (Method method : type.getMethods()) {
            String property = getterProperty(method);
            if (property != null) {
                try {
                    result.put(property, toStored(method.invoke(source)));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not serialize " + type.getName() + "." + method.getName(), e);
                }
            }
        }
        return result;
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(toStored(element));
            }
            return list;
        }
        // Characters, arrays, Dates and enums all end up here as maps of their public properties.
        // The real mapper refuses characters and arrays, stores a Date as a Timestamp and stores
        // an enum as its name.
        return toStoredMap(value);
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
        if (prefix == 0 || name.length() == prefix || name.equals("getClass")
                || Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        return propertyName(method.getAnnotation(PropertyName.class), name.substring(prefix));
    }

    private static String setterProperty(Method method) {
        String name = method.getName();
        if (!name.startsWith("set") || name.length() == 3 || Modifier.isStatic(method.getModifiers())
                || method.getParameterCount() != 1 || method.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        return propertyName(method.getAnnotation(PropertyName.class), name.substring(3));
    }

    /** The annotation's name if present, else the name with its first letter lower-cased. */
    private static String propertyName(PropertyName annotation, String name) {
        if (annotation != null) {
            return annotation.value();
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // ---- reading ----

    static Map<String, Object> copyMap(Map<String, Object> map) {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof ArrayList) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (ArrayList<Object>) value) {
                list.add(copy(element));
            }
            return list;
        }
        return value;
    }

    /** Builds a T with its public no-arg constructor and sets each stored field it has; others are ignored. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            object = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a public no-argument constructor", e);
        }
        HashMap<String, Method> setters = new HashMap<>();
        for (Method method : type.getMethods()) {
            String property = setterProperty(method);
            if (property != null && !setters.containsKey(property)) {
                setters.put(property, method);
            }
        }
        HashMap<String, Field> fields = new HashMap<>();
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isAnnotationPresent(Exclude.class)) {
                fields.put(propertyName(field.getAnnotation(PropertyName.class), field.getName()), field);
            }
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Method setter = setters.get(key);
            Field field = fields.get(key);
            Type target = setter != null ? setter.getGenericParameterTypes()[0] : field != null ? field.getGenericType() : null;
            if (target == null || (entry.getValue() == null && target instanceof Class && ((Class<?>) target).isPrimitive())) {
                // A stored field with no matching setter or public field is dropped silently here,
                // without the warning the real mapper logs.
                continue;
            }
            Object value = convert(entry.getValue(), target, key);
            try {
                if (setter != null) {
                    setter.invoke(object, value);
                } else {
                    field.set(object, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set field '" + key + "' of " + type.getName(), e);
            }
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type, String key) {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (value == null || raw == Object.class) {
            return copy(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                // Any number is narrowed with intValue, so a long beyond the int range wraps
                // around; the real mapper throws for a value outside the 32-bit range.
                return number.intValue();
            } else if (raw == long.class || raw == Long.class) {
                return number.longValue();
            } else if (raw == double.class || raw == Double.class) {
                return number.doubleValue();
            } else if (raw == float.class || raw == Float.class) {
                return number.floatValue();
            } else if (raw == Number.class) {
                return number;
            }
        } else if (value instanceof Boolean) {
            if (raw == boolean.class || raw == Boolean.class) {
                return value;
            }
        } else if (value instanceof String) {
            if (raw == String.class) {
                return value;
            }
        } else if (value instanceof ArrayList) {
            if (raw.isAssignableFrom(ArrayList.class)) {
                Type element = typeArgument(type, 0);
                ArrayList<Object> list = new ArrayList<>();
                for (Object item : (ArrayList<Object>) value) {
                    list.add(convert(item, element, key));
                }
                return list;
            }
        } else if (value instanceof Map) {
            if (raw.isAssignableFrom(HashMap.class)) {
                Type element = typeArgument(type, 1);
                HashMap<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), element, key));
                }
                return map;
            }
            if (!raw.isPrimitive() && !raw.isInterface() && !raw.getName().startsWith("java.")) {
                return toObject((Map<String, Object>) value, raw);
            }
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + key + "')");
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    // ---- seed data ----

    static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
