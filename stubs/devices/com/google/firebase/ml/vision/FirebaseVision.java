// Stand-in for the entry point of an on-device ML text-recognition SDK, which no registry serves;
// its recognizer hands photos to the tesseract OCR program (see FirebaseVisionTextRecognizer).
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();
    private final FirebaseVisionTextRecognizer onDeviceTextRecognizer = new FirebaseVisionTextRecognizer();

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return onDeviceTextRecognizer;
    }
}
