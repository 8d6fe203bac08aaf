/*
 * Resolves host names for OkHttp through an HTTP lookup at HttpConfig.getHost() plus "d?dn=",
 * using the response text as the address. It uses system DNS instead in three cases: the device's
 * Wi-Fi DNS servers match the listed prefixes, the device is detected as an emulator, or the HTTP
 * lookup or parsing yields nothing.
 */
package consumer.ttpc.com.httpmodule.utils;

import consumer.ttpc.com.httpmodule.config.HttpConfig;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {
  private final static Dns SYSTEM = Dns.SYSTEM;
  /**
   * Reads the least significant byte as the first octet, matching DhcpInfo's storage. For i = 258
   * (0x102) the octets are 2, 1, 0 and 0.
   */
  public static String intToIp(int i) {
    return (i & 0xFF) + "." +
        ((i >> 8) & 0xFF) + "." +
        ((i >> 16) & 0xFF) + "." +
        (i >> 24 & 0xFF);
  }

  /**
   * Returns "dns1;dns2" from the current DHCP info, or "" when no Application can be obtained or
   * the Wi-Fi service is missing.
   */
  public String getDns(){
    Application application = null;
    try {
      application =EmulatorUtil.getApplication();
    } catch (Exception e) {
      e.printStackTrace();
      application = null;
    }
    if (application==null){
      return "";
    }
    WifiManager wifi = (WifiManager)application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    if (wifi!=null){
      DhcpInfo dhcpInfo = wifi.getDhcpInfo();
      String dns1 = intToIp(dhcpInfo.dns1);
      String dns2 = intToIp(dhcpInfo.dns2);
      return dns1 + ";" +  dns2;
    }
    return "";
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
      List<InetAddress> lookup = null;
      String dns = getDns();
      if (!TextUtils.isEmpty(dns)){
        // startsWith tests only the first server in the "dns1;dns2" string, while contains
        // searches both, so the exclusion applies if either server matches.
        if ((dns.startsWith("172.16.2")||
            dns.startsWith("10.29.242")||
            dns.startsWith("10.29.249")||
            dns.startsWith("172.16.10"))&&
               !dns.contains("172.16.2.45")){
          return SYSTEM.lookup(hostname);
        }
      }

      boolean isEmulator=false;
      // 如果是模拟器手机，不走httpDns
      try {
        // Any failure while detecting an emulator counts as "not an emulator", so the HTTP lookup
        // is still attempted.
        isEmulator = EmulatorUtil.isEmulator(EmulatorUtil.getApplication());
      } catch (Exception e) {
        e.printStackTrace();
        isEmulator=false;
      }
      if (isEmulator){
        return  SYSTEM.lookup(hostname);
      }

      String result = null;
      try {
        // The hostname is appended without URL encoding.
        String address=HttpConfig.getHost() + "d?dn=";
        // 腾讯DNSPod公共DNS的IP地址。
        URL url = new URL(address+hostname); //创建 一个URL对象。
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Each of the connect and read phases waits at most 2000 ms before the lookup falls back.
        urlConnection.setConnectTimeout(2000);
        urlConnection.setReadTimeout(2000);
        DataInputStream dis = new DataInputStream(urlConnection.getInputStream());
        byte[] buffer = new byte[500];
        StringBuilder sb = new StringBuilder();
        int ch;
        while ((ch = dis.read(buffer))!=-1) {
          // Each chunk is decoded separately with the platform default charset.
          sb.append(new String(buffer,0,ch));
        }

        result = sb.toString();
        //任务完成，关闭连接。
        urlConnection.disconnect();
        dis.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

      if (result!=null&&!result.equals("")){
        try {
          // The whole response body is passed as one string. An IP literal parses directly; any
          // other text triggers a normal name lookup or throws, and both outcomes fall back to
          // system DNS below.
          InetAddress[] addressArray = InetAddress.getAllByName(result);
          if(addressArray!=null){
            lookup= Arrays.asList(addressArray);
          }
          if (lookup!=null&&lookup.size()>0){
            return lookup;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Reached when the HTTP lookup fails, returns empty text or yields no addresses.
      return  SYSTEM.lookup(hostname);
  }
}
