/*
 * Configuration supplied at initialization, handed to SdkState.setup and from there to
 * AppInfoProvider.
 */
package app.sdk;

import java.util.List;
import java.util.Map;

public interface InitParams {

    String getAppKey();

    String getChannel();

    String getRegion();

    List<String> getTags();

    Map<String, Integer> getCounters();

    Map<String, Object> getMetadata();

    Map<String, Object> getCustomData();
}
