/*
 * Holds the SDK's hook lists, its crash callback and a string parameter map. SdkInitializer writes
 * the callback and parameters through the package-private setters, and other code reads them
 * through the public getters.
 */
package app.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 回调注册器
 *
 */
public class HookRegistry {

    //按 key 查找的参数提供者
    private Map<ParamKey, List<ParamProvider>> paramProviders = new HashMap<>();
    //参数 map
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * Copy-on-write lists let readers iterate while other threads add hooks, without a
     * ConcurrentModificationException.
     */
    private final List<Object> startHooks = new CopyOnWriteArrayList<>();
    private final List<Object> crashListeners = new CopyOnWriteArrayList<>();
    private final List<Object> extraHooks = new CopyOnWriteArrayList<>();
    private final List<Object> pageHooks = new CopyOnWriteArrayList<>();

    //异常回调
    private CrashFilter crashCallback = null;

    @NonNull
    public List<Object> getPageHooks() {
        // Returns the live list rather than a copy, so callers add or remove hooks on it directly.
        return pageHooks;
    }

    @NonNull
    public List<Object> getCrashListeners() {
        return crashListeners;
    }

    @Nullable
    public CrashFilter getCrashCallback() {
        return crashCallback;
    }

    //参数 map
    public Map<String, String> getParamMap() {
        return paramMap;
    }

    @Nullable
    public List<ParamProvider> getParamProviders(ParamKey key) {
        return paramProviders.get(key);
    }

    void setCrashCallback(final CrashFilter callback) {
        // Replaces any earlier callback; a null argument clears it.
        this.crashCallback = callback;
    }

    //合并参数到参数 map
    void putParams(Map<? extends String, ? extends String> params) {
        // Incoming keys overwrite existing ones, e.g. putting {a=2} over {a=1} leaves a=2.
        paramMap.putAll(params);
    }
}
