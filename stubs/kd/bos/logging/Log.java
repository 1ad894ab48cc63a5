// Stand-in for Cosmic.
package kd.bos.logging;

public class Log {
    public void info(String msg) { System.err.println(msg); }
    public void error(Throwable t) { t.printStackTrace(); }
}
