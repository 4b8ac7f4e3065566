/*
 * Holds the one app-wide flavor switch that Singleton's flavor checks read.
 */
package inseq.adopterandroid;

/**
 * The build's flavor. HUMAN is the adopter app; a test may set another.
 */
public class Constants {
    public static Singleton.Type type = Singleton.Type.HUMAN;
}
