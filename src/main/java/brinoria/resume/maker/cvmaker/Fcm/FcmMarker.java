/*
 * Declares an empty package-private class with no fields or methods.
 */
package brinoria.resume.maker.cvmaker.Fcm;

class FcmMarker {
}
