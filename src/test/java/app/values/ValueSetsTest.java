/*
 * Exercises the key-value containers made by PluginValueSetBuilder and ValueSetBuilder, the static
 * RequestBridge handler, ThresholdConfig and ResultBuilder. RobolectricTestRunner supplies the
 * Android SparseArray they store values in. Most tests build values through a builder and read
 * them back through the PluginValueSet, ValueSet or Result interfaces. RequestBridge and
 * ThresholdConfig keep process-wide state. The first test installs a static handler and clears it
 * at its end, and the threshold test leaves 6900 set.
 */
package app.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import app.sdk.config.ThresholdConfig;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.gromore.bridge.RequestBridge;
import com.bytedance.sdk.openadsdk.zg.hf.xj_2;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueSetsTest {

    @Test
    public void requestBridgeHandsTheBuiltArrayToTheHandler() {
        AtomicReference<SparseArray<Object>> got = new AtomicReference<>();
        // The handler is static, so it stores the array it receives in an AtomicReference the
        // lambda can capture, and returns null.
        RequestBridge.setResultHandler(array -> {
            got.set(array);
            return null;
        });
        RequestBridge.getInstance().sendRequest("slot-1", "3");
        assertEquals("slot-1", got.get().get(20000));
        assertEquals("3", got.get().get(20001));
        // Besides the two request arguments at keys 20000 and 20001, the built array is expected
        // to hold the Integer 10000 and the class Void under two fixed negative keys.
        assertEquals(10000, got.get().get(-99999987));
        assertSame(Void.class, got.get().get(-99999985));
        RequestBridge.setResultHandler(null);
    }

    @Test
    public void pluginSetPrefersLocalValuesAndMergesOverFallback() {
        PluginValueSet fallback = PluginValueSetBuilder.newBuilder().putString(1, "a").putString(2, "b").putInt(5, 9).build();
        // Local puts shadow the fallback: key 2 reads "c" here, while keys 1 and 5 are answered by
        // the fallback set.
        PluginValueSet set = PluginValueSetBuilder.withFallback(fallback)
                .putString(2, "c").putObject(3, (Supplier<Integer>) () -> 7).build();
        assertEquals("c", set.stringValue(2));
        assertEquals("a", set.stringValue(1));
        assertEquals(9, set.intValue(5));
        // A Supplier stored with putObject is resolved when read, so key 3 gives the 7 it supplies
        // both as an int and as a typed object.
        assertEquals(7, set.intValue(3));
        assertEquals(Integer.valueOf(7), set.objectValue(3, Integer.class));
        // size counts distinct keys over both layers: local 2 and 3 plus fallback 1, 2 and 5 make
        // four, with key 2 counted once.
        assertEquals(4, set.size());
        assertTrue(set.containsKey(1));
        SparseArray<Object> merged = set.sparseArray();
        assertEquals("a", merged.get(1));
        assertEquals("c", merged.get(2));
        // Removing the local key 2 uncovers the fallback's "b" instead of making the key absent.
        set.remove(2);
        assertEquals("b", set.stringValue(2));
        assertEquals("d", set.stringValue(8, "d"));
    }

    @Test
    public void sizeFollowsPutsAndRemovalsAfterItWasRead() {
        // The built set reads the builder's live storage, so a put made on the builder after
        // build, and after size was already read, still changes size.
        PluginValueSetBuilder plugin = PluginValueSetBuilder.newBuilder().putInt(1, 1);
        PluginValueSet pluginSet = plugin.build();
        assertEquals(1, pluginSet.size());
        plugin.putInt(2, 2);
        assertEquals(2, pluginSet.size());
        pluginSet.remove(1);
        pluginSet.remove(2);
        assertTrue(pluginSet.isEmpty());

        ValueSetBuilder builder = ValueSetBuilder.newBuilder();
        ValueSet set = builder.build();
        assertTrue(set.isEmpty());
        builder.putLong(4, 5L);
        assertFalse(set.isEmpty());
        assertEquals(1, set.size());
    }

    @Test
    public void thresholdPicksTheWrappedArrayAndTheLazyRule() {
        SparseArray<Object> inner = new SparseArray<>();
        inner.put(1, "x");
        xj_2<Object> wrapped = new xj_2<>(PluginValueSetBuilder.wrap(inner).build());
        PluginValueSet set = PluginValueSetBuilder.wrap(wrapped).build();
        assertTrue(set.sparseArray() instanceof xj_2);

        // A named local class, rather than a lambda, checks that such a Supplier object is also
        // resolved on read.
        class LazySet implements Supplier<String> {
            public String get() {
                return "lazy";
            }
        }
        ThresholdConfig.getInstance().setThreshold(6900);
        // A negative threshold is expected to be ignored, leaving the earlier 6900.
        ThresholdConfig.getInstance().setThreshold(-1);
        assertEquals(6900, ThresholdConfig.getInstance().getThreshold());
        PluginValueSet lazySet = PluginValueSetBuilder.newBuilder()
                .putObject(1, new LazySet()).build();
        assertEquals("lazy", lazySet.objectValue(1, String.class));
        // With the threshold now at 6900, the same set is expected to return an array other than
        // the xj_2 instance that still holds "x" at key 1.
        assertFalse(set.sparseArray() instanceof xj_2);
        assertEquals("x", set.sparseArray().get(1));
    }

    @Test
    public void defaultsAnswerByRequestedClass() {
        // The bridge's default answer depends on the requested class: FALSE for Boolean, a zero
        // Long for primitive long, and null for String.
        assertEquals(Boolean.FALSE, ValueSetBuilder.bridge.call(1, null, Boolean.class));
        assertEquals(Long.valueOf(0), ValueSetBuilder.bridge.call(1, null, long.class));
        assertNull(ValueSetBuilder.bridge.call(1, null, String.class));
        assertSame(ValueSetBuilder.emptySet, ValueSetBuilder.bridge.values());
        SparseArray<Object> request = new SparseArray<>();
        // int.class goes under the key that carries Void.class in the bridge test; both default
        // functions answer 0 for it, and ValueSetBuilder's answers null for an empty array.
        request.put(-99999985, int.class);
        assertEquals(0, PluginValueSetBuilder.defaultFunction.apply(request));
        assertEquals(0, ValueSetBuilder.defaultFunction.apply(request));
        assertNull(ValueSetBuilder.defaultFunction.apply(new SparseArray<>()));

        // A Result built with no setters is a failure with code -1 and an empty, non-null value
        // set.
        Result failed = ResultBuilder.create().build();
        assertFalse(failed.isSuccess());
        assertEquals(-1, failed.code());
        assertTrue(failed.values().isEmpty());
        Result ok = ResultBuilder.create().setSuccess(true).setCode(0).setMessage("m")
                .setValues(ValueSetBuilder.newBuilder().putLong(4, 5L).build()).build();
        assertEquals(5L, ok.values().longValue(4));
        assertEquals("m", ok.message());
    }
}
