/*
 * Part of the in-memory Realtime Database replacement (stand-in; the real SDK's mapper is internal):
 * turns values into the stored form and back, following the real SDK's documented rules. Stored
 * form: String, Boolean, Long, Double, or a sorted map of child key to stored value (never empty).
 * A POJO is stored by its public getters (getX/isX) and public fields, named with the leading
 * capitals lower-cased (getUid -> "uid"); null properties are left out. Reading a POJO back needs a
 * no-argument constructor and uses setters (setX) or public fields; unknown keys are skipped.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ClassMapper {
    private ClassMapper() {
    }

    /** Keys as the real database orders them: integer keys first, by value, then the rest. */
    static int compareKeys(String a, String b) {
        // Any key of one to ten digits with an optional minus sign counts as an integer key here,
        // so "01", "-0" and numbers past the 32-bit range sort as numbers; the real database
        // orders such keys as strings.
        Long x = asIndex(a);
        Long y = asIndex(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long asIndex(String key) {
        return key.matches("-?[0-9]{1,10}") ? Long.valueOf(key) : null;
    }

    private static Map<String, Object> newNode() {
        return new TreeMap<>(ClassMapper::compareKeys);
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-string map keys are turned into strings with String.valueOf here; the SDK's
                // mapper throws for a map with non-string keys.
                putChild(node, String.valueOf(entry.getKey()), toPlain(entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(node, String.valueOf(i), toPlain(list.get(i)));
            }
        } else {
            // An array has no getters or fields to find here, so it is stored as nothing (null);
            // the SDK's mapper throws instead and asks for a List.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                // Annotations such as @Exclude and @PropertyName are not read here, unlike the
                // SDK's mapper, so every public getter and field is stored under its derived name.
                boolean getter = (name.startsWith("get") && name.length() > 3 && !name.equals("getClass"))
                        || (name.startsWith("is") && name.length() > 2);
                if (getter && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())) {
                    putChild(node, propertyName(name), toPlain(invoke(method, value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    try {
                        putChild(node, propertyName(field.getName()), toPlain(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.toString());
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not call " + method.getName() + ": " + e.getCause());
        }
    }

    /** getUid / setUid / uid -> "uid"; getURL -> "url" (the leading capitals lower-cased). */
    static String propertyName(String memberName) {
        String name = memberName;
        for (String prefix : new String[] {"get", "set", "is"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()
                    && Character.isUpperCase(name.charAt(prefix.length()))) {
                name = name.substring(prefix.length());
                break;
            }
        }
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** Sets value at parts[i..] under node; returns the new node (null once it is empty). */
    @SuppressWarnings("unchecked")
    static Object put(Object node, String[] parts, int i, Object value) {
        if (i == parts.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : newNode();
        Object child = put(map.get(parts[i]), parts, i + 1, value);
        if (child == null) {
            map.remove(parts[i]);
        } else {
            map.put(parts[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = newNode();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** A stored map whose keys are 0..n-1 reads back as a List, the rest as a HashMap. */
    static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        boolean list = true;
        int i = 0;
        for (Object key : map.keySet()) {
            list &= key.equals(String.valueOf(i++));
        }
        if (list) {
            List<Object> out = new ArrayList<>();
            for (Object child : map.values()) {
                out.add(toJava(child));
            }
            return out;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put((String) entry.getKey(), toJava(entry.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        return (T) convert(node, (Type) type);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return toJava(node);
        }
        if (raw == String.class) {
            if (node instanceof String) {
                return node;
            }
        } else if (raw == Boolean.class || raw == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
        } else if (node instanceof Number && isNumber(raw)) {
            return number((Number) node, raw);
        } else if (raw.isEnum() && node instanceof String) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) {
                    return constant;
                }
            }
        } else if (List.class.isAssignableFrom(raw)) {
            Type element = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            // Any stored map becomes a list of its values in key order here; the SDK's mapper
            // throws when a List is asked for and the stored value did not read back as a list.
            if (node instanceof Map) {
                for (Object child : ((Map<?, ?>) node).values()) {
                    out.add(convert(child, element));
                }
                return out;
            }
        } else if (Map.class.isAssignableFrom(raw)) {
            Type element = typeArgument(type, 1);
            Map<String, Object> out = new HashMap<>();
            if (node instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    out.put((String) entry.getKey(), convert(entry.getValue(), element));
                }
                return out;
            }
        } else if (node instanceof Map && !isNumber(raw)) {
            return toBean((Map<?, ?>) node, raw);
        }
        throw new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                + " to " + raw.getName());
    }

    private static Object toBean(Map<?, ?> node, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName()
                    + " does not define a no-argument constructor.");
        }
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            String key = (String) entry.getKey();
            Method setter = null;
            for (Method method : raw.getMethods()) {
                if (method.getName().startsWith("set") && method.getParameterCount() == 1
                        && key.equals(propertyName(method.getName()))) {
                    setter = method;
                }
            }
            if (setter != null) {
                invoke(setter, bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                continue;
            }
            // A key with no matching setter or field is dropped silently here; the SDK's mapper
            // logs a warning for it unless the class is marked @IgnoreExtraProperties.
            for (Field field : raw.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && key.equals(propertyName(field.getName()))) {
                    try {
                        field.set(bean, convert(entry.getValue(), field.getGenericType()));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.toString());
                    }
                }
            }
        }
        return bean;
    }

    private static boolean isNumber(Class<?> raw) {
        return Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != boolean.class && raw != char.class);
    }

    private static Object number(Number n, Class<?> raw) {
        double d = n.doubleValue();
        if (raw == Integer.class || raw == int.class) {
            if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                return n.intValue();
            }
            throw new DatabaseException("Numeric value out of 32-bit integer range: " + d);
        }
        if (raw == Long.class || raw == long.class) {
            if (n instanceof Long || (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE)) {
                return n.longValue();
            }
            throw new DatabaseException("Numeric value out of 64-bit long range: " + d);
        }
        if (raw == Double.class || raw == double.class) {
            return n.doubleValue();
        }
        if (raw == Float.class || raw == float.class) {
            return n.floatValue();
        }
        // Short and byte targets are narrowed here; the SDK's mapper throws, since it does not
        // deserialize to short or byte.
        if (raw == Short.class || raw == short.class) {
            return n.shortValue();
        }
        if (raw == Byte.class || raw == byte.class) {
            return n.byteValue();
        }
        return n;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }
}
