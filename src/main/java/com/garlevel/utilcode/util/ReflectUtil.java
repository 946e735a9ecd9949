/*
 * Wraps a Class together with a receiver object so fields, methods and constructors can be reached
 * by reflection, including non-public ones declared further up the superclass chain. A wrapper
 * comes from a static factory: a class name resolved through forName or loadClass, a Class, or an
 * instance. Field reads, method calls and constructors then return wrappers around their results,
 * so calls can be chained. Each wrapper keeps its own caches of looked-up fields and methods, and
 * getReflectInstance can replace the wrapped object in place. Checked reflection exceptions are
 * rethrown as the unchecked ReflectException.
 */
package com.garlevel.utilcode.util;

import android.content.Context;

import androidx.collection.ArrayMap;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 类的反射工具类，用于调用一些系统私有类的函数和变量，不过基本就只能用于调用一些系统类的私有数据无法直接访问的对象和函数，并且避免自己的函数代码随处散落了。
 *
 */

public class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    /**
     * 包装的类的反射对象
     */
    private Class mType;

    /**
     * 被反射的类的实例对象
     */
    private Object mObject;

    /**
     * 获取过的成员变量缓存，防止重复上次反射获取。
     */
    private ArrayMap<String, Field> mFieldMap;

    /**
     * 获取过的成员函数缓存，防止重复上次反射获取。
     */
    private ArrayMap<String, Method> mMethodMap;

    /**
     * Uses the Class itself as the receiver, so static fields and methods work at once; instance
     * members first need an object, for example from getReflectInstance.
     */
    private ReflectUtil(Class type) {
        this(type, type);
    }

    /**
     * Every wrapper starts with empty caches, so lookups done through one wrapper are not reused
     * by the wrappers it returns.
     */
    private ReflectUtil(Class type, Object object) {
        mType = type;
        mObject = object;
        mFieldMap = new ArrayMap<>();
        mMethodMap = new ArrayMap<>();
    }

    /**
     * <p>使用{@link Class#forName(String)}获取类的Class对象。</p>
     * <p>如果需要指定类加载器，则推荐使用@{@link #forName(String, ClassLoader)}方法。</p>
     *
     * @param name 类名
     *
     * @return 对应类的Class对象
     *
     * @throws ReflectException 反射异常，如无法通过反射获取对应的Class类
     */
    public static Class forName(String name)
            throws ReflectException {
        try {
            // The one-argument Class.forName resolves through the loader that loaded ReflectUtil
            // and runs the class's static initializers.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * <p>获取类的Class对象。使用{@link Class#forName(String, boolean, ClassLoader)}，第二个参数强制初始化。</p>
     * <p>一般情况下用于动态加载的类所在类库或apk的类库。</p>
     *
     * @param name        类名
     * @param classLoader 指定的类加载器。
     *
     * @return 对应类的Class对象
     *
     * @throws ReflectException 反射异常，如无法通过反射获取对应的Class类
     */
    public static Class forName(String name, ClassLoader classLoader)
            throws ReflectException {
        try {
            // Passing true runs the static initializers right away, so a failure in them surfaces
            // during this call rather than on first use.
            return Class.forName(name, true, classLoader);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * <p>获取类的Class对象。</p>
     * <p>一般情况下用于动态加载的类所在类库或apk的类库，在运用这个函数获取{@link Class}后，其相关的类方法，变量的初始化，会由该类库的
     * 类加载器确定。</p>
     *
     * @param name        类名
     * @param classLoader 指定的类加载器。
     *
     * @return 对应类的Class对象
     *
     * @throws ReflectException 反射异常，如无法通过反射获取对应的Class类
     */
    public static Class classLoaderLoadClass(String name, ClassLoader classLoader) throws ReflectException {
        try {
            // ClassLoader.loadClass does not initialize the class, so its static initializers run
            // only on first active use; classLoader must not be null.
            return classLoader.loadClass(name);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }


    /**
     * @param name 准备反射的类名。
     *
     * @return 该类的反射对象
     */
    public static ReflectUtil reflectType(String name) throws ReflectException {
        return reflectType(forName(name));
    }

    /**
     * @param name        准备反射的类名。
     * @param classLoader 指定的类加载器。
     *
     * @return 该类的反射对象
     */
    public static ReflectUtil reflectType(String name, ClassLoader classLoader) throws ReflectException {
        return reflectType(forName(name, classLoader));
    }

    /**
     * @param name        准备反射的类名。
     * @param classLoader 指定的类加载器。
     *
     * @return 该类的反射对象
     */
    public static ReflectUtil reflectTypeByLoadClass(String name, ClassLoader classLoader) throws ReflectException {
        return reflectType(classLoaderLoadClass(name, classLoader));
    }

    /**
     * @param name    准备反射的类名。
     * @param context 用于获取指定的类加载器。
     *
     * @return 该类的反射对象
     */
    public static ReflectUtil reflectTypeByLoadClass(String name, Context context) throws ReflectException {
        // context must not be null; its getClassLoader result decides where the class is searched.
        return reflectType(classLoaderLoadClass(name, context.getClassLoader()));
    }

    /**
     *
     * <p>获得类的反射{@link ReflectUtil}对象。</p>
     * <p>注意，如果你好不容易获得了一个指定的类的反射对象，不要使用{@link #reflectObject(Object)}。</p>
     *
     * @param type 准备反射的类。
     */
    public static ReflectUtil reflectType(Class type) {
        return new ReflectUtil(type);
    }

    /**
     * 获得对象实例的反射对象，对象为null时类型为Object。
     */
    public static ReflectUtil reflectObject(Object object) {
        // A null object yields a wrapper of type Object holding null, so later lookups search only
        // Object's members.
        return new ReflectUtil(object == null ? Object.class : object.getClass(), object);
    }

    /**
     * 使用@{@link Constructor#newInstance(Object...)} 调用反射构造时，
     * 传入已获得{@link #mType}的构造函数参数列表(parameterTypes)，以及实例化参数(重载所在)。
     *
     * @param parameterTypes 构造方法的参数列表
     * @param args           所对应的参数。
     * @param newObject      是否返回新的反射对象。
     *
     * @return 返回类的反射{@link ReflectUtil}对象。
     * 1、如果newObject为false且构造函数属于该类，返回当前对象，{@link #mObject}对应为构造出来的对象。
     * 2、否则，返回包装构造出来的对象的新的反射对象。
     */
    public ReflectUtil getReflectInstance(Class[] parameterTypes, Object[] args, boolean newObject)
            throws ReflectException {
        try {
            // getDeclaredConstructor matches parameterTypes exactly, with no boxing or widening,
            // so {int.class} does not find a constructor taking Integer; accessible makes private
            // constructors callable.
            Constructor constructor = accessible(getType().getDeclaredConstructor(parameterTypes));

            // On this branch the wrapper itself is changed: mObject is replaced, and the field and
            // method caches stay valid because the type is the same.
            if (!newObject && constructor.getDeclaringClass() == getType()) {
                mObject = getInstance(constructor, args);
                return this;
            } else {
                // With newObject true, this wrapper keeps its old object, and a fresh wrapper with
                // empty caches is returned.
                return new ReflectUtil(constructor.getDeclaringClass(), getInstance(constructor, args));
            }

        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        }
    }


    private Object getInstance(Constructor constructor, Object[] args)
            throws ReflectException {
        try {
            // Catching Exception folds InstantiationException, IllegalAccessException,
            // IllegalArgumentException and InvocationTargetException, which carries the
            // constructor's own exception, into ReflectException.
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }


    public ReflectUtil getReflectField(String name)
            throws ReflectException {
        Field field = getField(name);

        try {
            // The result is typed by the field's declared type, not by the runtime class of its
            // value: a field declared as Object that holds a String gives a wrapper of type
            // Object. For a static field the receiver is ignored.
            return new ReflectUtil(field.getType(), field.get(getObject()));
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }


    public ReflectUtil setReflectField(String name, Object value)
            throws ReflectException {
        Field field = getField(name);
        try {
            // For a primitive field the value is unboxed, so an int field needs an Integer; a
            // value of the wrong type makes set throw, and that is wrapped below.
            field.set(getObject(), value);
        } catch (Exception e) {
            throw new ReflectException(e);
        }
        // Returns this so several setReflectField calls can be chained.
        return this;
    }


    private Field getField(String name) throws ReflectException {
        // The cache is keyed by the field name alone, so the first field found under a name is
        // reused for every later lookup on this wrapper.
        if (mFieldMap.containsKey(name)) {
            return mFieldMap.get(name);
        } else {
            Class type = getType();

            Field field;
            try {
                // getField finds public fields only, including inherited ones, so a miss falls
                // through to the declared-field walk below.
                field = accessible(getType().getField(name));
                mFieldMap.put(name, field);
                return field;
            } catch (NoSuchFieldException e) {

                // 沿继承链向上查找声明的成员变量，包括private修饰的变量。
                do {
                    try {
                        // getDeclaredField sees fields of any modifier but only those of one
                        // class, hence the walk upward through getSuperclass.
                        field = accessible(type.getDeclaredField(name));
                        mFieldMap.put(name, field);
                        return field;
                    } catch (NoSuchFieldException e2) {
                        type = type.getSuperclass();
                        if (type == null) {
                            // The reported cause is the first NoSuchFieldException from getField,
                            // not the one from the last superclass tried.
                            throw new ReflectException(e);
                        }
                    }
                } while (true);
            }
        }
    }


    public ReflectUtil invokeMethod(String name, Class[] parameterTypes, Object... args)
            throws ReflectException {
        // parameterTypes must match the declared parameter types exactly, and args are passed to
        // Method.invoke in that order.
        Method method = getMethod(name, parameterTypes);
        try {
            if (method.getReturnType() == Void.class) {
                method.invoke(getObject(), args);
                return reflectType(Void.class);
            } else {
                // The result is wrapped by its runtime class, so a null return gives a wrapper of
                // type Object; exceptions thrown by the method arrive wrapped in
                // InvocationTargetException.
                return reflectObject(method.invoke(getObject(), args));
            }
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }


    private Method getMethod(String name, Class[] parameterTypes) throws ReflectException {
        // Methods are cached under the name plus the parameter type names, so each overload gets
        // its own entry.
        String signature = getMethodSignature(name, parameterTypes);

        if (mMethodMap.containsKey(signature)) {
            return mMethodMap.get(signature);
        } else {
            Class type = getType();

            Method method;
            try {
                // As in getField, public methods including inherited ones are tried first, then
                // the declared methods of each class up the chain.
                method = accessible(type.getMethod(name, parameterTypes));
                mMethodMap.put(signature, method);
                return method;
            } catch (NoSuchMethodException e) {
                // 沿继承链向上查找声明的成员函数，包括private修饰的函数。
                do {
                    try {
                        method = accessible(type.getDeclaredMethod(name, parameterTypes));
                        mMethodMap.put(signature, method);
                        return method;
                    } catch (NoSuchMethodException e1) {
                        type = type.getSuperclass();
                        if (type == null) {
                            throw new ReflectException(e);
                        }
                    }
                } while (true);
            }
        }
    }


    /**
     * Returns its argument after setAccessible(true), so non-public members can be used; null is
     * passed through.
     */
    private <T extends AccessibleObject> T accessible(T accessible) {
        if (accessible == null) {
            return null;
        }

        if (!accessible.isAccessible()) {
            accessible.setAccessible(true);
        }

        return accessible;
    }


    private String getMethodSignature(String name, Class[] parameterTypes) {
        // A null parameter array and an empty one both give "name()", so they share one cache
        // entry.
        if (parameterTypes == null || parameterTypes.length < 1) {
            return name + "()";
        }

        StringBuilder signature = new StringBuilder();
        signature.append(name);
        signature.append("(");

        for (Class type : parameterTypes) {
            // For example, "foo" with {String.class, int.class} builds
            // "foo($java.lang.String$int)".
            signature.append("$").append(type.getName());
        }
        signature.append(")");

        return signature.toString();
    }


    public Class getType() {
        return mType;
    }


    public <T> T getObject() {
        // Unchecked cast: a wrong T shows up as ClassCastException at the caller's assignment, not
        // here.
        return (T) mObject;
    }




    public Class getArrayItemType() {
        // Class.getComponentType returns null when the wrapped type is not an array.
        return getType().getComponentType();
    }

    public boolean isArray() {
        return getType().isArray();
    }


    /**
     * Unchecked, so callers are not forced to catch it even where methods declare it.
     */
    public static class ReflectException extends RuntimeException {

        public ReflectException(String message) {
            super(message);
        }

        public ReflectException(String message, Throwable cause) {
            super(message, cause);
        }

        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
