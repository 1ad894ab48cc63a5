// Stand-in for Cosmic.
package kd.bos.login.utils;

public class StringUtils {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
