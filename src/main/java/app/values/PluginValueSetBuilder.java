/*
 * Builds PluginValueSet objects over an Android SparseArray that maps int keys to boxed values,
 * with an optional fallback set behind it. A builder fills the array through chained put calls,
 * and build() hands that same array and the fallback to the private implementation without copying
 * them. Reads check the local array first and ask the fallback only when the key is missing or
 * holds null. Typed getters call get() on Supplier values and return the default unless the result
 * has exactly the requested boxed type. The global ThresholdConfig value changes how objectValue
 * treats lazy values and what sparseArray() returns.
 */
package app.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.zg.hf.xj_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import app.sdk.config.ThresholdConfig;

public class PluginValueSetBuilder {

    /** 空的PluginValueSet **/
    public static final PluginValueSet emptySet = withCapacity(0).build();
    /**
     * One shared stateless instance that maps a SparseArray describing a requested type to that
     * type's zero value.
     */
    public static final Function<SparseArray<Object>, Object> defaultFunction = new PluginDefaultFunction<>();
    /** 用来存储数据的key-value映射列表 */
    private final SparseArray<Object> values;
    /**
     * Stays null unless the builder came from withFallback; build() passes it on as is.
     */
    private PluginValueSet fallback;

    /**
     * Used only by withFallback, which always supplies a new array, so no null check is needed
     * here.
     */
    private PluginValueSetBuilder (SparseArray<Object> values, PluginValueSet fallback) {
        this.values = values;
        this.fallback = fallback;
    }

    /**
     * 构造方法
     * @param values 用来存储数据的key-value映射列表
     */
    private PluginValueSetBuilder (SparseArray<Object> values) {
        // A null array is replaced with an empty one, so the put methods and the built set never
        // see a null array.
        this.values = values == null ? new SparseArray<>() : values;
    }

    /**
     * 设置SparseArray入参的初始容量
     * @param capacity SparseArray初始容量
     * @return 返回的builder
     */
    public static final PluginValueSetBuilder withCapacity(int capacity) { return new PluginValueSetBuilder(new SparseArray<>(capacity)); }

    /**
     * 设置取值失败时的回退对象
     * @param fallback 取值失败的回退对象
     * @return 返回的builder
     */
    public static final PluginValueSetBuilder withFallback(PluginValueSet fallback) {
        // The new builder has an empty local array, so every read on the built set goes to the
        // fallback until something is put.
        return new PluginValueSetBuilder(new SparseArray<>(), fallback);
    }

    /**
     * 创建一个builder
     * @return 返回的builder
     */
    public static final PluginValueSetBuilder newBuilder() {
        // Unlike withFallback, this leaves fallback null, so built sets answer only from their own
        // array.
        return new PluginValueSetBuilder(new SparseArray<>());
    }

    /**
     * 设置Builder的SparseArray为入参
     * @param values 用来存储数据的key-value映射列表
     * @return 返回的builder
     */
    public static final PluginValueSetBuilder wrap(SparseArray<Object> values) { return new PluginValueSetBuilder(values); }

    /**
     * 构建PluginValueSet对象
     * @return 返回的PluginValueSet对象
     */
    public PluginValueSet build() {
        // The built set shares the builder's array, so a put on this builder after build() is
        // still visible through the built set.
        return new PluginValueSetImpl(values, fallback);
    }

    /**
     * 添加SparseArray中float类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putFloat(int key, float value) {
        // Each put autoboxes into the array and replaces any earlier value under the same key,
        // whatever its type.
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中double类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中String类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中boolean类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putBoolean (int key, boolean value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中object类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * 添加SparseArray中int类型的数据
     * @param key SparseArray中的key
     * @param value SparseArray中的value
     * @return 返回的builder对象
     */
    public PluginValueSetBuilder putInt (int key, int value) {
        values.put(key, value);
        return this;
    }

    /**
     * Readable view over a shared SparseArray and an optional fallback set; local entries hide
     * fallback entries with the same key.
     */
    private static final class PluginValueSetImpl implements PluginValueSet {

        //用来存储数据的key-value映射列表
        private final SparseArray<Object> values;
        private PluginValueSet fallback;

        private PluginValueSetImpl (SparseArray<Object> values, PluginValueSet fallback) {
            this.values = values;
            this.fallback = fallback;
        }

        //判断value是否为需要通过Supplier.get()取值的延迟值
        private boolean isLazyValue(Object value) {
            // With the threshold in [6803, 7000), a value that is both a Supplier and a ValueSet
            // stays as it is: at 6900 it comes back unchanged, while at 7000 get() would be called
            // on it. Functions are never treated as lazy, and null is never lazy.
            return isVersionInRange()
                    ? value != null && value instanceof Supplier && (!(value instanceof Function)) && !(value instanceof ValueSet)
                    : value != null && value instanceof Supplier && (!(value instanceof Function));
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
            Object value = values.get(key);
            if (value == null) {
                // The fallback is used only for a missing or null key; a local value of the wrong
                // array type returns null below and does not fall through.
                return fallback != null ? fallback.arrayValue(key, cls) : null;
            }

            Class<?> valueCls = value.getClass();
            // The element type only has to be assignable to cls, so with cls Object.class a
            // String[] is returned, but an int[] is not, because int.class is not assignable to
            // Object.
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
            // indexOfKey is negative when the key is absent, and then the fallback chain decides;
            // a key stored with a null value still counts as present.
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
            // With no local value and no fallback, the code goes on with null, which is not a
            // Double, so the result is 0.0.
            if (value == null && fallback != null) {
                return fallback.doubleValue(key);
            }

            // Any Supplier is unwrapped here, including ones that are also Functions; only
            // objectValue uses isLazyValue.
            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // The boxed type must match exactly: a value stored with putInt(k, 5) gives 0.0 here,
            // not 5.0.
            return value instanceof Double ? (double) value : 0.0d;
        }

        /**
         * 查询SparseArray中的一个float类型的元素，如果查询不到则返回0.0f
         * @param key SparseArray中的key
         * @return float类型的元素
         */
        @Override
        public float floatValue(int key) { return floatValue(key, 0.0f); }

        @Override
        public int intValue(int key) { return intValue(key, 0); }

        @Override
        public Set<Integer> keys() {
            // Union of local and fallback keys, with shared keys counted once: local {1,2} and
            // fallback {2,3} give {1,2,3} and size 3.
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

        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override
        public <T> T objectValue(int key, Class<T> cls) {
            // A null result from the fallback is returned as is; no default applies to objects.
            Object value = values.get(key);
            if (value == null) {
                return fallback == null ? null : fallback.objectValue(key, cls);
            }

            // cls.isInstance accepts subclasses, so asking for Object.class returns any non-null
            // stored value.
            value = isLazyValue(value) ? ((Supplier) value).get() : value;
            return cls.isInstance(value) ? (T) value : null;
        }

        //返回SparseArray的长度
        @Override
        public int size() {
            // Counted on every call, since puts through the builder and removals change the array.
            return keys().size();
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Below threshold 6803, if the local array or the fallback's array is an xj_2, the
            // result is an xj_2 built from this set instead of a merged copy.
            if (ThresholdConfig.getInstance().getThreshold() < 6803 && isSparseWrapped()) {
                return new xj_2<>(this);
            }

            SparseArray<Object> tmp = new SparseArray<>();
            // The fallback entries go in first, so local entries written afterwards replace them:
            // fallback {1:"a"} and local {1:"b"} give {1:"b"}.
            if (fallback != null) {
                SparseArray<Object> fallbackSA = fallback.sparseArray();
                if (fallbackSA != null && fallbackSA.size() > 0) {
                    for (int i = 0; i < fallbackSA.size(); i++) {
                        tmp.put(fallbackSA.keyAt(i), fallbackSA.valueAt(i));
                    }
                }
            }

            // Stored values are copied as they are, so Suppliers stay unevaluated in the copy.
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
            // The default is passed down the fallback chain, so the last set in the chain returns
            // the caller's default.
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.booleanValue(key, def);
            }

            // A Supplier that returns null, or returns a non-Boolean such as an Integer, gives
            // def.
            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Boolean ? (boolean) value : def;
        }

        @Override
        public float floatValue(int key, float def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.floatValue(key, def);
            }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // A value stored with putDouble gives def here, because a Double is never a Float.
            return value instanceof Float ? (float) value : def;
        }

        @Override
        public int intValue(int key, int def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.intValue(key, def);
            }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Integer ? (int) value : def;
        }

        @Override
        public long longValue(int key, long def) {
            Object value = values.get(key);
            if (value == null && fallback != null) {
                return fallback.longValue(key, def);
            }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            return value instanceof Long ? (long) value : def;
        }

        @Override
        public String stringValue(int key, String def) {
            Object value = values.get(key);
            // With no local value and no fallback, null falls through below and def is returned.
            if (value == null) {
                if (fallback != null) {
                    return fallback.stringValue(key, def);
                }
            }

            value = value instanceof Supplier ? ((Supplier) value).get() : value;
            // Only real String instances count; a StringBuilder or another CharSequence gives def.
            return value instanceof String ? value.toString() : def;
        }

        /**
         * 查询SparseArray是否为空
         * @return 如果SparseArray为空则返回true；反之则返回false
         */
        @Override
        public boolean isEmpty() {
            // Because size() counts the union of keys, a set whose own array is empty is not empty
            // when its fallback has keys.
            return size() <= 0;
        }

        /**
         * 从SparseArray中移除指定key对应的元素
         * @param key SparseArray中的key
         */
        @Override
        public void remove(int key) {
            // Only the local array changes, so a key that is also in the fallback stays visible
            // through containsKey and the getters.
            values.remove(key);
        }

        private boolean isSparseWrapped() {
            if (values instanceof xj_2) {
                return true;
            }
            // This builds the fallback's whole sparseArray() just to test its type, and for a
            // fallback of this class that can mean a merged copy.
            if (fallback != null && fallback.sparseArray() instanceof xj_2) {
                return true;
            }
            return false;
        }

        private boolean isVersionInRange() {
            // The range is half-open: 6803 is inside and 7000 is outside.
            return ThresholdConfig.getInstance().getThreshold() >= 6803 && ThresholdConfig.getInstance().getThreshold() < 7000;
        }
    }

    /**
     * The entry under key -99999985 must be a Class or null; a boxed or primitive type gives its
     * zero value, and anything else, including null, gives null.
     */
    private static final class PluginDefaultFunction<T, R> implements Function<T, R> {

        @Override
        public R apply(T t) {
            if (!(t instanceof SparseArray)) {
                return null;
            }
            // Input that is not a SparseArray returns null before anything is read.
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
}
