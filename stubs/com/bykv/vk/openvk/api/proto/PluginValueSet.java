// Stand-in for the CSJ ad SDK's proto interface (not served by any registry): a value set handed across the plugin boundary.
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet extends ValueSet {
}
