/*
 * Runs on the main thread and passes the fetched config, plus the fields stored in its
 * PreInitCallback, into AdManager.handleConfig.
 */
package ad.core;

import app.config.VtbConfig;

class PreInitRunnable implements Runnable {
    final   PreInitCallback outer;
    final   VtbConfig config;

    PreInitRunnable(PreInitCallback outer, VtbConfig config) {
        this.outer = outer;
        this.config = config;
    }

    @Override
    public void run() {
        this.outer.adManager.handleConfig(this.outer.context, this.outer.needUserTrigger, this.config, this.outer.callback);
    }
}
