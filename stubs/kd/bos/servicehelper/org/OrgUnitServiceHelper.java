// Stand-in for Cosmic.
package kd.bos.servicehelper.org;

public class OrgUnitServiceHelper {
    public static long getRootOrgId() { return 100000L; }
}
