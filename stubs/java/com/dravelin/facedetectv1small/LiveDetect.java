package com.dravelin.facedetectv1small;

/**
 * Plain stand-in for the face-liveness device SDK (a native vendor library, not served anywhere): the
 * outcomes of one liveness step.
 */
public class LiveDetect {

    public enum THIDMovementLiveState {
        NoFace, NotSingleFace, IsLive, Bad3DStructure, BadColor, BadContinuity, FaceDetectError,
        BadMovementType, LiveDetectError
    }
}
