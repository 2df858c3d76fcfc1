/*
 * Declares entry points implemented in native code. PayUtil calls grantTools with the purchased
 * product code after a successful purchase.
 */
package lanvonex.garbevan.paytools;

public class GrantTools {

    public static native void grantTools(int payValue);
    public static native void share(boolean open);
    public static native void pauseGame();
    public static native void resumeGame();
    public static native void facebook(String id);
    public static native void videoEnd(int payValue);
    public static native void adEnd();
    public static native void setPackageName(String packname);
}
