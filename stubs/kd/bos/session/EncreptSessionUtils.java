// Stand-in for Cosmic.
package kd.bos.session;

import java.util.UUID;

public class EncreptSessionUtils {
    public static String generateTicketUrl(String url) { return url + "?ticket=" + UUID.randomUUID(); }
}
