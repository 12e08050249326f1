// Stand-in for the recognised-text result of an on-device ML text-recognition SDK, which no
// registry serves.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
