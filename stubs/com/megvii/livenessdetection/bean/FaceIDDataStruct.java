/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.livenessdetection), a service that cannot be reached here: the data of one
 * liveness detection (the delta to send for verification and the captured images by name).
 */
package com.megvii.livenessdetection.bean;

import java.util.HashMap;
import java.util.Map;

public class FaceIDDataStruct {
    public String delta;
    public Map<String, byte[]> images = new HashMap<>();
}
