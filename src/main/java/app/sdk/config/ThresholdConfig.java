/*
 * Process-wide lazily created singleton holding one positive integer threshold.
 */
package app.sdk.config;

public class ThresholdConfig {

    private int threshold;
    //懒汉单例
    private static volatile ThresholdConfig instance;
    /**
     * 懒汉加双重校验
     */
    public static ThresholdConfig getInstance() {
        if (instance ==null){
            synchronized (ThresholdConfig.class){
                if (instance ==null){
                    // The volatile field ensures other threads see the fully constructed instance
                    // once it is assigned.
                    instance =new ThresholdConfig();
                }
            }
        }
        return instance;
    }

    private ThresholdConfig(){ }

    /**
     * 设置当前阈值，非正数忽略
     */
    public void setThreshold(int threshold){
        // The value starts at 0 until a positive one is set; setThreshold(-5) keeps the prior
        // value, and setThreshold(8) stores 8.
        if (threshold<=0){
            return;
        }
        this.threshold=threshold;
    }

    public int getThreshold() {
        return threshold;
    }
}
