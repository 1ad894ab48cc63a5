// Stand-in for Cosmic: always public cloud.
package kd.bos.servicehelper.license;

public class LicenseServiceHelper {
    public static String getPubTenantType() { return "true"; }
}
