/*
 * Empty class with no fields or methods, so it holds no user data.
 */
package inseq.adopterandroid.User;

public class UserProfile {}
