package app.sdk;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 用于获取参数 map
 *
 */
public interface ParamProvider {

    /**
     * 获取参数 map
     * @return 参数 map
     */
    @Nullable Map<? extends String, ? extends String> getParams(ParamKey key);
}
