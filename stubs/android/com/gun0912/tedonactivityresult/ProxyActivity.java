// Stand-in for TedOnActivityResult's com.gun0912.tedonactivityresult.ProxyActivity (not served):
// it takes the newest queued request from m, starts its intent for a result, and finishes when
// the result comes back.
package com.gun0912.tedonactivityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayDeque;

import proxy.ProxyRequest;

public class ProxyActivity extends Activity {
    /** Requests waiting to be started, newest first. */
    public static ArrayDeque<ProxyRequest> m;

    public ProxyRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = m == null ? null : m.poll();
        if (request == null || request.intent == null) {
            finish();
            return;
        }
        startActivityForResult(request.intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
