// Stand-in for MobTech SMSSDK (not served here): a plain stand-in; the app's own server sends its SMS codes.
package cn.smssdk;

/** Reported when the user interrupts sending a code. */
public class UserInterruptException extends Exception {
}
