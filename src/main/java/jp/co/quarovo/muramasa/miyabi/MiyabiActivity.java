/*
 * Forwards the activity's lifecycle, back-key and activity-result events to native code in the
 * Miyabi library, which is loaded during creation. Pause and resume are also reported to SmartBeat
 * before the native handler runs.
 */
package jp.co.quarovo.muramasa.miyabi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smrtbeat.SmartBeat;

public class MiyabiActivity extends Activity {
    long Miyabi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library must be loaded before the first native call below, otherwise CreateCallback
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("Miyabi");
        CreateCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DestroyCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        SmartBeat.notifyOnPause(this);
        PauseCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartBeat.notifyOnResume(this);
        ResumeCallback();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish-on-back does not happen and native code alone
        // decides what back does.
        BackCallback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback(requestCode, resultCode, data);
    }

    native void CreateCallback();
    native void DestroyCallback();
    native void BackCallback();
    native void PauseCallback();
    native void ResumeCallback();
    native void ActivityResultCallback(int requestCode, int resultCode, Intent data);
}
