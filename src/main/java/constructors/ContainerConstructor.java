/*
 * Produces the fresh object Gson fills while reading JSON. The kind fixed at construction selects
 * one branch of construct, and each call returns a new instance. Kinds 14 and 10 read target. The
 * one-argument constructor leaves target null, so it suits only the kinds that ignore it.
 */
package constructors;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Gson object constructor picked by AppDataHelper.constructorFor: kind 14 runs the type's no-arg
 * constructor (target), kind 10 makes an empty EnumSet of the element type (target = the
 * declared type), the other kinds make an empty collection or map.
 */
public final class ContainerConstructor implements ObjectConstructor {
    public final int kind;
    public final Object target;

    public ContainerConstructor(int kind) {
        this(kind, null);
    }

    public ContainerConstructor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 14:
                // Any exception from the reflective call, whether thrown inside the constructor or
                // from access checks, is wrapped in one unchecked type naming the constructor.
                try {
                    return ((Constructor) target).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("Failed to invoke " + target + " with no args", e);
                }
            case 10: {
                Type type = (Type) target;
                // Only a parameterized type whose first argument is a concrete class works. For
                // example, EnumSet<Day> gives noneOf(Day.class), while a raw EnumSet or a
                // type-variable argument reaches the JsonIOException.
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                }
                throw new JsonIOException("Invalid EnumSet type: " + type);
            }
            case 17:
                return new ConcurrentHashMap();
            case 18:
                return new LinkedHashMap();
            case 19:
                return new TreeSet();
            case 20:
                return new ArrayDeque();
            case 21:
                return new ConcurrentSkipListMap();
            // Every kind not listed above, including unknown numbers, gets an empty ArrayList.
            default:
                return new ArrayList();
        }
    }
}
