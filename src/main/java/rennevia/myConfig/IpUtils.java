/*
 * Finds a local IPv4 address as text. It prefers the address of the current Wi-Fi connection and
 * otherwise scans the network interfaces. intIP2StringIP formats the integer form that Wi-Fi
 * reports.
 */
package rennevia.myConfig;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 本机IP地址（支付下单时上报）
 */
public class IpUtils {

    /*
     * WIFI 时取WIFI分配的地址，否则取第一个非回环的IPv4地址；取不到时返回 null
     * */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An address of 0 means Wi-Fi is on but has no address yet, so the interface scan is
            // tried instead.
            if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                return intIP2StringIP(wifiInfo.getIpAddress());
            }
        }
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The first non-loopback IPv4 address found wins. IPv6 addresses are skipped,
                    // and which address comes first depends on the order the system enumerates
                    // interfaces.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 整数形式的IP（小端）转为 a.b.c.d
     * */
    public static String intIP2StringIP(int ip) {
        // The lowest byte is the first octet: 0x0101A8C0 becomes 192.168.1.1. Masking with 0xFF
        // after each shift also drops the sign bits that >> copies in when the last octet is above
        // 127.
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
}
