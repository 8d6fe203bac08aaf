/*
 * Reads object fields by reflection: wrap holds a target, findField locates a field by name on the
 * target's class or its ancestors, and getField or getFieldValue return the value. Failures
 * surface as the unchecked ReflectionException.
 */
package com.evmedor.track;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * 反射工具类
 */
public class Reflector {
    private final Object target;
    private final boolean isClass;

    private Reflector(Object target) {
        this.target = target;
        this.isClass = false;
    }

    public static class ReflectionException extends RuntimeException {
        /**
         * The first argument becomes the exception message; getField passes the target's class
         * name.
         */
        public ReflectionException(String clz, Throwable e) {
            super(clz, e);
        }

        public ReflectionException(Throwable e) {
            super(e);
        }
    }

    /**
     * 非公开成员设为可访问
     */
    public static<T extends AccessibleObject> T makeAccessible(T ao) {
        if (ao == null)
            return null;

        if (ao instanceof Member) {
            Member m = (Member) ao;

            // Public members of public classes are returned untouched, and all others get
            // setAccessible(true).
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isPublic(m.getDeclaringClass().getModifiers()))
                return ao;
        }

        if (!ao.isAccessible())
            ao.setAccessible(true);

        return ao;
    }

    private Field findField(String fieldName) throws ReflectionException {
        // isClass is always false from the only constructor, so this is the target's runtime
        // class.
        Class<?> clz = getTargetClass();
        try {
            //public fields
            return clz.getField(fieldName);
        } catch (NoSuchFieldException e) {
            //look in clz and ancestors
            while (true) {
                try {
                    // Declared fields include private ones but not inherited ones, hence the climb
                    // through superclasses.
                    return makeAccessible(clz.getDeclaredField(fieldName));
                } catch (NoSuchFieldException ignored) {
                    clz = clz.getSuperclass();
                    if (clz == null) {
                        // Reaching the root with no match throws, with the original getField
                        // failure as the cause.
                        throw new ReflectionException(e);
                    }
                }
            }
        }

    }

    public static Reflector wrap(Object target) {
        return new Reflector(target);
    }

    public Reflector getField(String fieldName) throws ReflectionException {
        try {
            // The field value is wrapped in a new Reflector. A null value wraps null, and
            // getObject then returns null.
            return wrap(findField(fieldName).get(target));
        } catch (Exception e) {
            // Any failure, including a null target, is rethrown with the target class name.
            throw new ReflectionException(target.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject() {
        return (T) target;
    }

    public <T> T getFieldValue(String fieldName) throws ReflectionException {
        return getField(fieldName).<T> getObject();
    }

    @Override
    public boolean equals(Object toCheck) {
        if (!(toCheck instanceof Reflector))
            return false;

        // Equality and hashCode delegate to the wrapped target.
        return target.equals(((Reflector) toCheck).getObject());
    }

    public Class<?> getTargetClass() {
        if (isClass) {
            return (Class<?>) target;
        }

        return target.getClass();
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return target.toString();
    }
}
