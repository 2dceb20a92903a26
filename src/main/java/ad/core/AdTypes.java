/*
 * Integer codes for ad types. showAd matches config adType values 1 to 4 against them.
 */
package ad.core;

public class AdTypes {

    public static int TYPE_REWARD = 3;
    public static int TYPE_CHAPIN = 1;
    public static int TYPE_FULLSCREEN = 2;

    public static int TYPE_MINE = 5;

    public static int TYPE_HOME = 0;

    public static int TYPE_RANDOM = 4;
}
