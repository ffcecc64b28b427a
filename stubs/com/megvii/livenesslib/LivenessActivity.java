/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.livenesslib), a service that cannot be reached here: the liveness-check screen.
 * Without a licence the check cannot be made, so it is refused: the screen closes at once with
 * RESULT_CANCELED and its detector holds no data.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

import com.megvii.livenessdetection.Detector;

public class LivenessActivity extends Activity {
    private static Detector detector = new Detector();

    public static Detector getDetector() {
        return detector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detector = new Detector();
        setResult(RESULT_CANCELED);
        finish();
    }
}
