/*
 * Timer task that makes a single reconnect attempt to Google Play billing and then cancels itself.
 */
package app.pay;

import java.util.TimerTask;

class ConnectTask extends TimerTask {
    final GooglePayManager manager;

    ConnectTask(GooglePayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.connectGooglePlay();
        cancel();
    }
}
