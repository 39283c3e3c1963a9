package app.util;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * Small holder of two or three objects picked by kind: a view binding (root, first, second; kinds
 * 15 onboarding buttons, 16 detail-information texts), a callback/executor pair (kind 12), or the
 * "explain reason" scope of a permission request (first = the Activity, second = a Runnable that
 * asks again).
 */
public final class ObfuscatedHolder {
    public final int kind;
    public Object root;
    public Object first;
    public Object second;

    public ObfuscatedHolder(Object root, Object first, Object second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ObfuscatedHolder(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ObfuscatedHolder(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Explain-scope form: tells the user which permissions are still missing and asks again when
     * they agree.
     */
    public void showPermissionRationale(List denied) {
        Activity activity = (Activity) this.first;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder("Aplikasi memerlukan izin berikut:");
        for (Object permission : denied) {
            String name = String.valueOf(permission);
            message.append("\n- ").append(name.substring(name.lastIndexOf('.') + 1));
        }
        final Runnable askAgain = (Runnable) this.second;
        new AlertDialog.Builder(activity)
                .setMessage(message.toString())
                .setPositiveButton("OK", (dialog, which) -> {
                    if (askAgain != null) {
                        askAgain.run();
                    }
                })
                .setNegativeButton("Batal", null)
                .show();
    }
}
