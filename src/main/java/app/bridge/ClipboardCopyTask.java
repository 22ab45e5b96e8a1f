/*
 * Copies one fixed string to the system clipboard as plain text. MainActivity.JavaCopy posts it to
 * the UI thread, and run gets its context from the static MainActivity.app, so that field must
 * already be set.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class ClipboardCopyTask implements Runnable {
    final String text;

    ClipboardCopyTask(String copyText) {
        this.text = copyText;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) MainActivity.app.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("kk", this.text);
        clipboard.setPrimaryClip(clip);
    }
}
