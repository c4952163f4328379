// Stand-in for androidx.profileinstaller's receiver: that package is served only as an AAR, which the
// main code cannot compile against here. It installs no profile; onReceive does nothing.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
