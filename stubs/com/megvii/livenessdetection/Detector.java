/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.livenessdetection), a service that cannot be reached here: the liveness
 * detector. Without a licence it detects nothing, so its data holds no delta and no images.
 */
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

public class Detector {
    private final FaceIDDataStruct data = new FaceIDDataStruct();

    public FaceIDDataStruct getFaceIDDataStruct() {
        return data;
    }
}
