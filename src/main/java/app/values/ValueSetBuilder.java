/*
 * Builds ValueSet objects over an Android SparseArray of int keys to boxed values. A builder fills
 * the array through chained put calls, and build() wraps that same array and the builder's
 * fallback in the private implementation without copying them. Reads check the local array first,
 * ask the fallback only when the key is missing or null, unwrap Supplier values, and return the
 * default unless the result has exactly the requested boxed type. Shared instances supply an empty
 * set, a Bridge that answers every call with a zero value, and a Function that maps a requested
 * type to its zero value.
 */
package app.values;

import android.annotation.TargetApi;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ValueSetBuilder {

    public static final ValueSet emptySet = withCapacity(0).build();

    /**
     * The stateless bridge can be shared; it ignores its arguments and only looks at the requested
     * class.
     */
    public static final Bridge bridge = new DefaultBridge();

    /**
     * Same mapping as in PluginValueSetBuilder: the entry under key -99999985 picks which zero
     * value is returned.
     */
    public static final Function<SparseArray<Object>, Object> defaultFunction = new DefaultValueFunction<>();

    //用来存储数据的key-value映射列表
    private final SparseArray<Object> values;

    /**
     * Passed to every set this builder builds.
     */
    private ValueSet fallback;

    /**
     * 构造方法
     * @param values 用来存储数据的key-value映射列表
     */
    private ValueSetBuilder (SparseArray<Object> values) {
        // A null array becomes an empty one, so wrap(null) is the same as newBuilder().
        this.values = values == null ? new SparseArray<Object>() : values;
    }

    /**
     * 设置SparseArray入参的初始容量
     * @param capacity SparseArray初始容量
     * @return ValueSetBuilder 返回的builder
     */
    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    /**
     * 设置Builder的SparseArray为入参
     * @param values 用来存储数据的key-value映射列表
     * @return 返回一个ValueSetBuilder
     */
    public static final ValueSetBuilder wrap(SparseArray<Object> values) {
        // The caller's array is kept by reference, so changes made to it later, by either side,
        // are seen by the built set.
        return new ValueSetBuilder(values);
    }

    /**
     * 创建一个builder
     * @return ValueSetBuilder 返回的builder
     */
    public static final ValueSetBuilder newBuilder() { return new ValueSetBuilder(new SparseArray<Object>()); }

    /**
     * 构建ValueSet对象
     * @return 返回的ValueSet对象
     */
    public ValueSet build() { return new ValueSetImpl(values, fallback); }

    /**
     * 添加SparseArray中float类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putFloat(int key, float value) {
        // Each put autoboxes into the shared array and replaces any earlier value under the same
        // key, whatever its type.
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中double类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中object类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中String类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中long类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中int类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中boolean类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return ValueSetBuilder 返回的builder对象
     */
    public ValueSetBuilder putBoolean (int key, boolean value) {
        values.put(key, value);
        return this;
    }

    /**
     * Readable view over a shared SparseArray and an optional fallback; local keys hide fallback
     * keys, and only the local array can be changed, through remove.
     */
    private static final class ValueSetImpl implements ValueSet {

        //用来存储数据的key-value映射列表
        private final SparseArray<Object> values;

        private ValueSet fallback;

        private ValueSetImpl (SparseArray<Object> values, ValueSet fallback) {
            this.values = values;
            this.fallback = fallback;
        }

        /**
         * 返回SparseArray中的一个数组对象
         * @param key SparseArray中的key
         * @param cls 一个数组中子元素的类型
         * @param <T> 要返回的数组对象类型
         * @return 返回一个数组<T>，且该数组的子元素为T类型
         */
        @Override
        public <T> T[] arrayValue(int key, Class<T> cls) {
            // Unlike the typed getters, this does not unwrap Suppliers; a Supplier stored here is
            // not an array, so it gives null.
            Object value = values.get(key);
            if (value == null) {
                return fallback == null ? null : fallback.arrayValue(key, cls);
            }

            Class<?> valueCls = value.getClass();
            // The element type only has to be assignable to cls, so a String[] matches
            // Object.class, while an int[] matches nothing but int.class.
            if (valueCls.isArray() && cls.isAssignableFrom(valueCls.getComponentType())) {
                return (T[]) value;
            }
            return null;
        }

        /**
         * 查询SparseArray中的一个boolean类型的元素，如果查询不到则返回false
         * @param key SparseArray中的key
         * @return 布尔值类型的元素
         */
        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        /**
         * 判断一个key值是否在SparseArray中
         * @param key SparseArray中的key
         * @return 如果key在SparseArray中则返回true；反之则返回false
         */
        @Override
        public boolean containsKey(int key) {
            // A negative index means the key is absent, and then the fallback chain decides; a key
            // stored with a null value still counts.
            int index = values.indexOfKey(key);
            if (index < 0 && fallback != null) {
                return fallback.containsKey(key);
            }
            return index >= 0;
        }

        /**
         * 查询SparseArray中的一个doule类型的元素，如果查询不到则返回0
         * @param key SparseArray中的key
         * @return double类型的元素
         */
        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            // With no local value and no fallback, null falls through and 0.0 is returned.
            if (value == null && fallback != null) { return fallback.doubleValue(key); }

            // Every Supplier is unwrapped, including ones that are also Functions or ValueSets.
            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // The type must match exactly, so a value stored with putFloat(k, 1.5f) gives 0.0
            // here.
            return value instanceof Double ? (double) value : 0.0d;
        }

        /**
         * 查询SparseArray中的一个float类型的元素，如果查询不到则返回0.0f
         * @param key SparseArray中的key
         * @return float类型的元素
         */
        @Override
        public float floatValue(int key) {
            return floatValue(key, 0.0f);
        }

        /**
         * 获取key所对应的int对象，如果没有则返回0
         * @param key SparseArray中的key
         * @return int型元素
         */
        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        /**
         * SparseArray返回key列表
         * @return 返回key的Set集合
         */
        @Override
        public Set<Integer> keys() {
            // Union of local and fallback keys, with shared keys counted once: local {1,2} and
            // fallback {2,3} give size 3.
            final int size = values.size();
            HashSet<Integer> keySet = new HashSet<>();
            for (int i = 0; i < size; i++) {
                keySet.add(values.keyAt(i));
            }
            if (fallback != null) {
                keySet.addAll(fallback.keys());
            }

            return keySet;
        }

        /**
         * long型返回SparseArray中的元素，默认为0
         * @param key SparseArray中的key
         * @return long型元素
         */
        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        /**
         * 返回一个SparseArray中的指定类型的元素
         * @param key SparseArray中的key
         * @param cls 元素类型
         * @param <T> 要返回的元素类型
         * @return 返回一个要指定类型的元素
         */
        @Override
        public <T> T objectValue(int key, Class<T> cls) {
            // A null result from the fallback is returned as is; no default applies to objects.
            Object value = values.get(key);
            if (value == null) {
                return fallback == null ? null : fallback.objectValue(key, cls);
            }

            // Unlike the plugin version, this has no threshold check, so every Supplier is
            // evaluated before the type test.
            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return cls.isInstance(value) ? (T) value : null;
        }

        //返回SparseArray的长度
        @Override
        public int size() {
            // Counted on every call, since puts through the builder and removals change the array.
            return keys().size();
        }

        /**
         * @return 返回合并了回退对象数据的SparseArray副本
         */
        @Override
        public SparseArray<Object> sparseArray() {
            // Fallback entries go in first so local entries replace them on a shared key: fallback
            // {2:1} and local {2:7} give {2:7}.
            SparseArray<Object> tmp = new SparseArray<>();
            if (fallback != null) {
                SparseArray<Object> fallbackSA = fallback.sparseArray();
                if (fallbackSA != null && fallbackSA.size() > 0) {
                    for (int i = 0; i < fallbackSA.size(); i++) {
                        tmp.put(fallbackSA.keyAt(i), fallbackSA.valueAt(i));
                    }
                }
            }

            // The values are copied by reference, so Suppliers stay unevaluated and mutable
            // objects are shared with this set.
            if (values != null && values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    tmp.put(values.keyAt(i), values.valueAt(i));
                }
            }
            return tmp;
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public boolean booleanValue(int key, boolean def) {
            Object value = values.get(key);
            // The caller's default travels down the fallback chain and is what the last set
            // returns for a missing key.
            if (value == null && fallback != null) { return fallback.booleanValue(key, def); }

            // A Supplier that returns null or a non-Boolean gives def.
            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Boolean ? (boolean) value : def;
        }

        @Override
        public float floatValue(int key, float def) {
            Object value = values.get(key);
            if (value == null && fallback != null) { return fallback.floatValue(key, def); }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // A value stored with putDouble gives def here, since a Double is never a Float.
            return value instanceof Float ? (float) value : def;
        }

        @Override
        public int intValue(int key, int def) {
            Object value = values.get(key);
            if (value == null && fallback != null) { return fallback.intValue(key, def); }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Integer ? (int) value : def;
        }

        @Override
        public long longValue(int key, long def) {
            Object value = values.get(key);
            if (value == null && fallback != null) { return fallback.longValue(key, def); }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Long ? (long) value : def;
        }

        @Override
        public String stringValue(int key, String def) {
            Object value = values.get(key);
            // With no local value and no fallback, null falls through and def is returned below.
            if (value == null) {
                if (fallback != null) {
                    return fallback.stringValue(key, def);
                }
            }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // Only String instances count; other CharSequence types give def.
            return value instanceof String ? value.toString() : def;
        }

        /**
         * 查询SparseArray是否为空
         * @return 如果SparseArray为空则返回true；反之则返回false
         */
        @Override
        public boolean isEmpty() {
            // size() counts the union of local and fallback keys, so a set with an empty array but
            // a non-empty fallback is not empty.
            return size() <= 0;
        }

        /**
         * 从SparseArray中移除指定key对应的元素
         * @param key SparseArray中的key
         */
        @Override
        public void remove(int key) {
            // Keys that also exist in the fallback stay readable after this.
            values.remove(key);
        }
    }

    /**
     * java.util.function.Function exists on Android only from API 24, hence the target level.
     */
    @TargetApi(24)
    private static final class DefaultValueFunction<T, R> implements Function<T, R>{
        @Override
        public R apply(T t) {
            if (!(t instanceof SparseArray)) {
                return null;
            }

            // The entry must be a Class or null; a boxed or primitive type gives its zero value,
            // and anything else gives null.
            Class cls = (Class) ((SparseArray) t).get(-99999985);
            if (cls == Boolean.class || cls == boolean.class) {
                return (R) Boolean.valueOf(false);
            }

            if (cls == Integer.class || cls == int.class) {
                return (R) Integer.valueOf(0);
            }

            if (cls == Long.class || cls == long.class) {
                return (R) Long.valueOf(0L);
            }

            if (cls == Double.class || cls == double.class) {
                return (R) Double.valueOf(0.0);
            }

            if (cls == Float.class || cls == float.class) {
                return (R) Float.valueOf(0f);
            }
            return null;
        }
    }

    /**
     * Stand-alone Bridge whose answers depend only on the requested class, never on type or args.
     */
    private static final class DefaultBridge implements Bridge {

        @Override
        public <T> T call(int type, ValueSet args, Class<T> cls) {
            // Both the boxed and the primitive class match, so boolean.class and Boolean.class
            // both give false; any other class, String included, gives null.
            if (cls == Boolean.class || cls == boolean.class) {
                return (T) Boolean.valueOf(false);
            }

            if (cls == Integer.class || cls == int.class) {
                return (T) Integer.valueOf(0);
            }

            if (cls == Long.class || cls == long.class) {
                return (T) Long.valueOf(0L);
            }

            if (cls == Double.class || cls == double.class) {
                return (T) Double.valueOf(0.0);
            }

            if (cls == Float.class || cls == float.class) {
                return (T) Float.valueOf(0f);
            }
            return null;
        }

        @Override
        public ValueSet values() {
            // Every call returns the same shared empty set, not a new one.
            return ValueSetBuilder.emptySet;
        }
    }
}
