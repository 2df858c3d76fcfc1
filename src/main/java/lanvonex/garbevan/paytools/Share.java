/*
 * Opens the Facebook share flow through FacebookUtils on the activity held in
 * AppActivity.mActivity.
 */
package lanvonex.garbevan.paytools;

import com.green.poker.AppActivity;
import com.garbevan.ads_sdk_facebook.FacebookUtils;

public class Share {
    public static void share(){
        FacebookUtils.getInstance().shareFacebook(AppActivity.mActivity);
    }
}
