// Stand-in for Firebase Authentication: the outcome of a sign-in or sign-up.
package com.google.firebase.auth;

/**
 * Lacks Firebase's getCredential and getAdditionalUserInfo.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
